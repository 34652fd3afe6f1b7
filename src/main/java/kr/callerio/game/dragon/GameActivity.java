/*
 * Boots the game on a fixed 800 x 480 landscape engine, then serves as the bridge that scenes call
 * for platform services. onCreateResources hands the engine, camera and vertex buffer manager to
 * ResourcesManager before loading textures and reading the stored best score into it. Scenes are
 * built only after that, so BaseScene finds them filled in. onCreateScene then asks SceneManager
 * for the menu scene, and the back key goes to whichever scene SceneManager holds as current. The
 * best score lives both in private preferences and in ResourcesManager.gameBestScore, and
 * saveBestScore writes both.
 */
package kr.callerio.game.dragon;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.PlayGames;

import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Starts the engine on an 800 x 480 landscape camera, loads the resources and shows the main menu.
 * It also keeps the best score and speaks to the leaderboard, achievements, ads and the store.
 */
public class GameActivity extends BaseGameActivity
{
	/**
	 * The tests read this same file and key, so renaming either stops the stored best score from
	 * being found.
	 */
	private static final String PREFERENCES_NAME = "dragon";
	private static final String BEST_SCORE_KEY = "bestScore";
	private static final String LEADERBOARD_ID = "leaderboard_best_score";
	private static final int REQUEST_LEADERBOARD = 1;
	private static final String INTERSTITIAL_AD_UNIT_ID = "interstitial_game_over";

	// An achievement is unlocked once a game's score reaches its score.
	private static final int[] ACHIEVEMENT_SCORES = { 100, 300, 500, 1000 };
	/**
	 * Matched to ACHIEVEMENT_SCORES by index, so both arrays must keep the same length and order;
	 * unlockAchievements indexes this one with the other's loop bound.
	 */
	private static final String[] ACHIEVEMENT_IDS = { "achievement_score_100", "achievement_score_300",
			"achievement_score_500", "achievement_score_1000" };

	private Camera camera;
	private InterstitialAd interstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Kept in a field because onCreateResources passes this same instance to ResourcesManager,
		// from which every scene takes its camera.
		camera = new Camera(0, 0, 800, 480);
		// RatioResolutionPolicy keeps the 800:480 aspect on any screen size instead of stretching
		// the view.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		// Must come before loadResources, which builds its atlases and font from the activity
		// stored here.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
		// Defaults to 0 on a first run; the restart test relies on this read to see a saved best
		// survive a new activity.
		ResourcesManager.getInstance().gameBestScore = getPreferences().getInt(BEST_SCORE_KEY, 0);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		SceneManager.getInstance().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		// The first ad is requested at startup so that one may already be loaded by the first game
		// over.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back is always consumed here, and the current scene decides what it means.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private SharedPreferences getPreferences()
	{
		return getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
	}

	public void saveBestScore(int score)
	{
		// The score is stored as given, with no comparison to the old best; the in-memory copy is
		// updated too, so scenes see the new value at once, even though apply() writes to disk
		// later.
		getPreferences().edit().putInt(BEST_SCORE_KEY, score).apply();
		ResourcesManager.getInstance().gameBestScore = score;
	}

	public void displayLeaderboard()
	{
		// Opens the leaderboard screen as a new activity; the tests check only the intent's
		// action.
		startActivityForResult(PlayGames.getLeaderboardsClient(this).getLeaderboardIntent(LEADERBOARD_ID), REQUEST_LEADERBOARD);
	}

	public void submitScore(int score)
	{
		PlayGames.getLeaderboardsClient(this).submitScore(LEADERBOARD_ID, score);
	}

	public void unlockAchievements(int score)
	{
		// Every threshold the score reaches is unlocked, not only the highest: a score of 350
		// unlocks the 100 and 300 ids, in that order, and skips 500 and 1000.
		for (int i = 0; i < ACHIEVEMENT_SCORES.length; i++)
		{
			if (score >= ACHIEVEMENT_SCORES[i])
			{
				PlayGames.getAchievementsClient(this).unlock(ACHIEVEMENT_IDS[i]);
			}
		}
	}

	public void displayInterstitlal()
	{
		// The ad is handled on the UI thread, because this method may be called from engine code.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				// A new ad is requested after every call, whether or not one was shown, so the
				// next game over has its own; when none was loaded, nothing is shown.
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void rateMarket()
	{
		// The package name comes from the running app, so the store link follows the app id.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	public void dialogForExit()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// "Yes" finishes the activity; "No" only cancels the dialog and leaves the current
				// scene as it was.
				new AlertDialog.Builder(GameActivity.this)
						.setMessage("Do you want to exit?")
						.setPositiveButton("Yes", (dialog, which) -> finish())
						.setNegativeButton("No", (dialog, which) -> dialog.cancel())
						.show();
			}
		});
	}
}
