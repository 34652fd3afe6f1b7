package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler: something that the engine or an entity updates once a
 * frame.
 */
public interface IUpdateHandler
{
	public void onUpdate(float pSecondsElapsed);
}
