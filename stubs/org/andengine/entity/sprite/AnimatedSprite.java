package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: plays frames of given durations, once or in a loop. A
 * single play stops running when its last frame has had its time.
 */
public class AnimatedSprite extends Sprite
{
	private boolean mAnimationRunning;
	private boolean mAnimationLoop;
	private long mAnimationDuration;
	private float mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop)
	{
		// Tile indices are ignored and no frame is shown; only the summed durations decide when a
		// single play ends.
		mAnimationDuration = 0;
		for (long frameDuration : pFrameDurations)
		{
			mAnimationDuration += frameDuration;
		}
		mAnimationLoop = pLoop;
		mAnimationProgress = 0;
		mAnimationRunning = true;
	}

	public boolean isAnimationRunning()
	{
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning && !mAnimationLoop)
		{
			mAnimationProgress += pSecondsElapsed * 1000;
			mAnimationRunning = mAnimationProgress < mAnimationDuration;
		}
	}
}
