package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: the root entity with a background and an optional child scene.
 * A touch goes to the child scene first, then, if it did not take it, to the touch listener.
 */
public class Scene extends Entity
{
	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Background getBackground()
	{
		return mBackground;
	}

	public void setBackground(final Background pBackground)
	{
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled)
	{
		mBackgroundEnabled = pBackgroundEnabled;
	}

	public Scene getChildScene()
	{
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene)
	{
		mChildScene = pChildScene;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener)
	{
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent))
		{
			return true;
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		if (mBackgroundEnabled)
		{
			mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null)
		{
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}
}
