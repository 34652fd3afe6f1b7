/*
 * Checks the game-over scene that follows a game ended with the back key: the score and best-score
 * texts, the new-best marker, saving and submitting, achievements, replay with an interstitial,
 * the leaderboard item and the exit dialog. A flying game scores one point per second, and
 * gameOverAfter uses that to choose the final score. The submitted scores and the interstitial
 * show count are read before an action, and unlocked achievements are cleared, so results from
 * earlier games do not affect the counts.
 */
package kr.callerio.game.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;

import java.util.Arrays;
import java.util.List;

import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.scene.GameOverScene;
import kr.callerio.game.dragon.scene.GameScene;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GameOverSceneTest extends GameTestSupport
{
	/**
	 * Menu ids of the two game-over items these tests tap.
	 */
	private static final int GAMEOVER_PLAY = 1;
	private static final int GAMEOVER_RANK = 2;

	/** Plays a game whose score is the seconds given, then leaves it with the back key. */
	private GameOverScene gameOverAfter(int seconds)
	{
		// A height of 470 keeps the dragon above every enemy lane, so no hit cuts the game short.
		startFlying(470);
		// The wait is sized so that the game ends with exactly the given score; 2 gives the score
		// of 2 asserted below.
		idle(500 + seconds * 1000 + 600);
		pressBack();
		// Back reaches game over after a tenth of a second, and 150 ms leaves room for that.
		idle(150);
		return (GameOverScene) engine.getScene();
	}

	@Test
	public void aNewBestScoreIsShownMarkedSavedSubmittedAndKeptAcrossARestart()
	{
		// The same list reference is checked after the game, so it must reflect submissions made
		// later.
		List<Long> submitted = PlayGames.getLeaderboardsClient(activity).getSubmittedScores();
		int submittedBefore = submitted.size();
		GameOverScene gameOver = gameOverAfter(2);

		assertEquals(2, ResourcesManager.gameScore);
		assertEquals("Score\n2", gameOver.scoreText.getText().toString());
		assertEquals("Best Score\n2", gameOver.bestScoreText.getText().toString());
		assertTrue(gameOver.newBestScore.isVisible());
		assertEquals(submittedBefore + 1, submitted.size());
		assertEquals(2L, (long) submitted.get(submitted.size() - 1));
		assertEquals(2, activity.getSharedPreferences("dragon", Context.MODE_PRIVATE).getInt("bestScore", 0));

		// Clearing the in-memory best shows that the value read on the new activity's setup comes
		// from preferences.
		ResourcesManager.getInstance().gameBestScore = 0;
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals(2, ResourcesManager.getInstance().gameBestScore);
	}

	@Test
	public void aTieOrALowerScoreHidesTheMarkerAndKeepsTheBest()
	{
		// A score of 0 ties the starting best of 0, which must not count as a new best.
		GameOverScene tie = gameOverAfter(0);
		assertFalse(tie.newBestScore.isVisible());
		assertEquals("Best Score\n0", tie.bestScoreText.getText().toString());

		// Raises the stored best above anything the short replay below can score.
		activity.saveBestScore(5);
		tapMenuItem(GAMEOVER_PLAY);
		idle(1200);
		pressBack();
		idle(150);
		GameOverScene lower = (GameOverScene) engine.getScene();
		assertFalse(lower.newBestScore.isVisible());
		assertEquals("Best Score\n5", lower.bestScoreText.getText().toString());
		assertEquals(5, activity.getSharedPreferences("dragon", Context.MODE_PRIVATE).getInt("bestScore", 0));
	}

	@Test
	public void achievementsUnlockForEveryScoreThatTheGameReached()
	{
		GameOverScene gameOver = gameOverAfter(0);
		AchievementsClient achievements = PlayGames.getAchievementsClient(activity);
		// Cleared so that unlocks from the game just played do not count.
		achievements.getUnlockedAchievements().clear();
		// 99 is one below the lowest threshold; 350 passes 100 and 300 only, and those must arrive
		// in that order.
		ResourcesManager.gameScore = 99;
		gameOver.updateScoreText();
		assertTrue(achievements.getUnlockedAchievements().isEmpty());

		ResourcesManager.gameScore = 350;
		gameOver.updateScoreText();
		assertEquals(Arrays.asList("achievement_score_100", "achievement_score_300"),
				Arrays.asList(achievements.getUnlockedAchievements().toArray()));
	}

	@Test
	public void playShowsAnInterstitialThenANewGame()
	{
		gameOverAfter(0);
		// Read before the tap, so only this replay's show is counted.
		int shown = InterstitialAd.getShowCount();
		tapMenuItem(GAMEOVER_PLAY);

		assertEquals(shown + 1, InterstitialAd.getShowCount());
		assertTrue(engine.getScene() instanceof GameScene);
		// The new game starts with the dragon back at y 250, still waiting for the first tap.
		assertEquals(250, player().getY(), 0.01);
	}

	@Test
	public void rankAsksForTheLeaderboard()
	{
		gameOverAfter(0);
		tapMenuItem(GAMEOVER_RANK);

		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void backKeyAsksBeforeExitingNoStaysAndYesEndsTheActivity()
	{
		GameOverScene gameOver = gameOverAfter(0);
		// Back on this scene opens the exit dialog instead of leaving.
		pressBack();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A short idle lets the dismissal take effect.
		idle(20);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// Declining leaves the same scene on screen.
		assertEquals(gameOver, engine.getScene());

		pressBack();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(20);
		assertTrue(activity.isFinishing());
	}
}
