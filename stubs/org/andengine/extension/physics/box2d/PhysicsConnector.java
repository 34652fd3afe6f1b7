package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's PhysicsConnector: after each physics step it puts its entity where its
 * body is, PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT pixels a metre. Entities here do not
 * rotate, so the rotation flag is not used.
 */
public class PhysicsConnector implements IUpdateHandler
{
	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation)
	{
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
	}

	public IEntity getEntity()
	{
		return mEntity;
	}

	public Body getBody()
	{
		return mBody;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		if (mUpdatePosition)
		{
			final Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT);
		}
	}
}
