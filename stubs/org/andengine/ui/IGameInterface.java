package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's IGameInterface: the steps by which a game activity sets itself up,
 * each of which hands on through its callback.
 */
public interface IGameInterface
{
	/**
	 * AndEngine's interface also has onGameCreated, onResumeGame, onPauseGame and onGameDestroyed.
	 */
	public EngineOptions onCreateEngineOptions();

	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	public interface OnCreateResourcesCallback
	{
		public void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback
	{
		public void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback
	{
		public void onPopulateSceneFinished();
	}
}
