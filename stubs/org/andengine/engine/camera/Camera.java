package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's Camera: its size, its centre, the HUD it carries and the entity it
 * chases. When bounds are enabled the centre stays where the whole view fits inside them.
 */
public class Camera
{
	private final float mWidth;
	private final float mHeight;
	private float mCenterX;
	private float mCenterY;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;
	private boolean mBoundsEnabled;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		if (mHUD != null)
		{
			mHUD.onUpdate(pSecondsElapsed);
		}
		if (mChaseEntity != null)
		{
			setCenter(mChaseEntity.getX(), mChaseEntity.getY());
		}
	}

	public float getCenterX()
	{
		return mCenterX;
	}

	public float getCenterY()
	{
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY)
	{
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		if (mBoundsEnabled)
		{
			mCenterX = Math.max(mBoundsXMin + mWidth / 2, Math.min(mBoundsXMax - mWidth / 2, mCenterX));
			mCenterY = Math.max(mBoundsYMin + mHeight / 2, Math.min(mBoundsYMax - mHeight / 2, mCenterY));
		}
	}

	/**
	 * AndEngine keeps these bounds on BoundCamera rather than Camera; this stub puts them on
	 * Camera itself, and setCenter clamps to them once they are enabled.
	 */
	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax)
	{
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled)
	{
		mBoundsEnabled = pBoundsEnabled;
	}

	public HUD getHUD()
	{
		return mHUD;
	}

	public void setHUD(final HUD pHUD)
	{
		mHUD = pHUD;
	}

	public void setChaseEntity(final IEntity pChaseEntity)
	{
		mChaseEntity = pChaseEntity;
	}
}
