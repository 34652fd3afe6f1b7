package kr.callerio.game.dragon.manager;

import kr.callerio.game.dragon.base.BaseScene;
import kr.callerio.game.dragon.scene.GameOverScene;
import kr.callerio.game.dragon.scene.GameScene;
import kr.callerio.game.dragon.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Creates the scenes, shows them on the engine and keeps the one shown for the back key.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * The scene shown, used for the back key. gameScene is kept apart so the game-over timer can
	 * dispose the game that was played.
	 */
	private BaseScene currentScene;
	private GameScene gameScene;

	public enum SceneType
	{
		SCENE_MENU,
		SCENE_GAME,
		SCENE_GAMEOVER
	}

	public void createMenuScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// At start the first scene goes to the engine through the creation callback, not through
		// setScene().
		currentScene = new MainMenuScene();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void loadGameScene(final Engine mEngine)
	{
		gameScene = new GameScene();
		setScene(mEngine, gameScene);
	}

	/**
	 * After the given seconds the game scene is disposed and the game-over scene shown, with its
	 * score texts brought up to date.
	 */
	public void loadGameOverScene(final Engine mEngine, float seconds)
	{
		mEngine.registerUpdateHandler(new TimerHandler(seconds, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// The timer is taken off the engine so it is not kept after it fires.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// gameScene is the one made by the last loadGameScene(), so a game must have been
				// loaded before this runs.
				gameScene.disposeScene();
				GameOverScene gameOverScene = new GameOverScene();
				setScene(mEngine, gameOverScene);
				gameOverScene.updateScoreText();
			}
		}));
	}

	private void setScene(Engine mEngine, BaseScene scene)
	{
		mEngine.setScene(scene);
		currentScene = scene;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
}
