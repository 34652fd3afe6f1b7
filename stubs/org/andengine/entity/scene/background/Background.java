package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Background: a plain colour, which does not change with time.
 */
public class Background implements IUpdateHandler
{
	private final Color mColor;

	public Background(final float pRed, final float pGreen, final float pBlue)
	{
		mColor = new Color(pRed, pGreen, pBlue);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
	}
}
