package com.google.android.gms.games;

import android.app.Activity;

/**
 * Stand-in for Google Play Games services (v2), whose player is signed in as the game starts: it
 * hands out the clients that keep what was asked of them. Nothing reaches a server.
 */
public class PlayGames
{
	private static final LeaderboardsClient sLeaderboardsClient = new LeaderboardsClient();
	private static final AchievementsClient sAchievementsClient = new AchievementsClient();

	public static LeaderboardsClient getLeaderboardsClient(final Activity pActivity)
	{
		return sLeaderboardsClient;
	}

	public static AchievementsClient getAchievementsClient(final Activity pActivity)
	{
		return sAchievementsClient;
	}
}
