package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity. There is no GL surface: onCreate makes the engine
 * from onCreateEngineOptions, then runs onCreateResources, onCreateScene and onPopulateScene and
 * gives the scene to the engine. The engine runs while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface
{
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		// This runs at once on the UI thread; AndEngine waits for the GL surface and runs these
		// steps there.
		onCreateResources(() -> onCreateScene(pScene -> onPopulateScene(pScene, () -> mEngine.setScene(pScene))));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause()
	{
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine()
	{
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager()
	{
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager()
	{
		return mEngine.getFontManager();
	}
}
