package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's MoveYModifier: moves an entity's y.
 */
public class MoveYModifier extends SingleValueSpanEntityModifier
{
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY)
	{
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pY)
	{
		pItem.setY(pY);
	}
}
