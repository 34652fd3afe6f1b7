package com.google.android.gms.games;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Google Play Games services' AchievementsClient: keeps the unlocked achievements for
 * a run to read.
 */
public class AchievementsClient
{
	private final Set<String> mUnlockedAchievements = new LinkedHashSet<String>();

	public void unlock(final String pAchievementId)
	{
		mUnlockedAchievements.add(pAchievementId);
	}

	public Set<String> getUnlockedAchievements()
	{
		return mUnlockedAchievements;
	}
}
