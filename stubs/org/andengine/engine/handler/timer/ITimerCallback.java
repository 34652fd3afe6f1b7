package org.andengine.engine.handler.timer;

/**
 * Stand-in for AndEngine's ITimerCallback, called by a TimerHandler when its time has passed.
 */
public interface ITimerCallback
{
	public void onTimePassed(TimerHandler pTimerHandler);
}
