package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end
 * over a duration. Its first step sets the start value, then calls onModifierStarted; the step
 * that reaches the end calls onModifierFinished. reset() rewinds it.
 */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier
{
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue)
	{
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	protected void onModifierStarted(final IEntity pItem)
	{
	}

	protected void onModifierFinished(final IEntity pItem)
	{
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		if (mFinished)
		{
			return 0;
		}
		if (!mStarted)
		{
			mStarted = true;
			onSetValue(pItem, mFromValue);
			onModifierStarted(pItem);
		}
		final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
		if (mSecondsElapsed >= mDuration)
		{
			mFinished = true;
			onModifierFinished(pItem);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
