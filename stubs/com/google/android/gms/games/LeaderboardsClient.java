package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Games services' LeaderboardsClient: keeps the submitted scores for a
 * run to read, and gives the intent of the leaderboard screen at once instead of through a Task.
 */
public class LeaderboardsClient
{
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	private final List<Long> mSubmittedScores = new ArrayList<Long>();

	public void submitScore(final String pLeaderboardId, final long pScore)
	{
		// Unlike the real client, the board ID is dropped.
		mSubmittedScores.add(pScore);
	}

	public List<Long> getSubmittedScores()
	{
		return mSubmittedScores;
	}

	public Intent getLeaderboardIntent(final String pLeaderboardId)
	{
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
	}
}
