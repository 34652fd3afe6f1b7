package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's MoveXModifier: moves an entity's x.
 */
public class MoveXModifier extends SingleValueSpanEntityModifier
{
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX)
	{
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pX)
	{
		pItem.setX(pX);
	}
}
