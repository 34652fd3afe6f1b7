package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's ParallaxBackground: layers that shift by the parallax value times their
 * own factor.
 */
public class ParallaxBackground extends Background
{
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue)
	{
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity)
	{
		mParallaxEntities.add(pParallaxEntity);
	}

	public ParallaxEntity getParallaxEntity(final int pIndex)
	{
		return mParallaxEntities.get(pIndex);
	}

	public static class ParallaxEntity
	{
		private final float mParallaxFactor;
		private final IEntity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity)
		{
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}

		/**
		 * How far the layer has shifted, in pixels.
		 */
		public float getOffset(final ParallaxBackground pParallaxBackground)
		{
			// Never wrapped here; AndEngine's drawing wraps it by the layer's width.
			return pParallaxBackground.mParallaxValue * mParallaxFactor;
		}
	}
}
