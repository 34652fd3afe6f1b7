package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's IEntityModifier: changes an entity over time. onUpdate returns the
 * seconds that it used.
 */
public interface IEntityModifier
{
	public float onUpdate(float pSecondsElapsed, IEntity pItem);

	public boolean isFinished();

	public void reset();
}
