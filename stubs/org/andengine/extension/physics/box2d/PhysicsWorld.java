package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's PhysicsWorld over the real Box2D World: each update steps the world by
 * the time that passed, then runs the registered physics connectors.
 */
public class PhysicsWorld implements IUpdateHandler
{
	protected static final int VELOCITY_ITERATIONS = 8;
	protected static final int POSITION_ITERATIONS = 8;

	protected final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep)
	{
		mWorld = new World(pGravity, pAllowSleep);
	}

	public Body createBody(final BodyDef pBodyDef)
	{
		return mWorld.createBody(pBodyDef);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector)
	{
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public ArrayList<PhysicsConnector> getPhysicsConnectors()
	{
		return mPhysicsConnectors;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		onUpdatePhysicsConnectors(pSecondsElapsed);
	}

	protected void onUpdatePhysicsConnectors(final float pSecondsElapsed)
	{
		for (PhysicsConnector physicsConnector : mPhysicsConnectors.toArray(new PhysicsConnector[0]))
		{
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}
}
