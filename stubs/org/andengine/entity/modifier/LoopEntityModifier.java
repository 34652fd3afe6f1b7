package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's LoopEntityModifier, endless form: each time its modifier finishes, it
 * rewinds it, so the next pass starts (and calls onModifierStarted) again with the time left.
 */
public class LoopEntityModifier implements IEntityModifier
{
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier)
	{
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0)
		{
			final float secondsUsed = mEntityModifier.onUpdate(secondsLeft, pItem);
			secondsLeft -= secondsUsed;
			if (mEntityModifier.isFinished())
			{
				mEntityModifier.reset();
			}
			else if (secondsUsed <= 0)
			{
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished()
	{
		return false;
	}

	@Override
	public void reset()
	{
		mEntityModifier.reset();
	}
}
