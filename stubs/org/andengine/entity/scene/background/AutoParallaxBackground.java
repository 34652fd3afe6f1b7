package org.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine's AutoParallaxBackground: the parallax value grows by the change rate
 * each second, so the layers scroll by themselves.
 */
public class AutoParallaxBackground extends ParallaxBackground
{
	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond)
	{
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
	}
}
