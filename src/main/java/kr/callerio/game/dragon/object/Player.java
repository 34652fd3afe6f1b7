/*
 * The dragon's constructor builds a dynamic box body that cannot rotate and makes the given camera
 * chase the sprite. A connector copies the body's position, but not its angle, onto the sprite
 * after each physics step. The same connector then checks whether the dragon has died or dropped
 * below y 0. Subclasses decide what onDie does, and jump changes only the vertical velocity.
 */
package kr.callerio.game.dragon.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import kr.callerio.game.dragon.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The dragon: a box body in the physics world that the camera chases. Once it is dead or has
 * fallen below the screen, every physics update calls onDie().
 */
public abstract class Player extends AnimatedSprite
{
	/**
	 * jump() sets this as the vertical speed, replacing any fall speed, so every jump starts with
	 * the same upward velocity.
	 */
	private static final float JUMP_VELOCITY = 12;

	public Body body;
	public boolean isAlive = true;
	/**
	 * Left for subclasses, since onDie itself can be reached on many updates.
	 */
	protected boolean isOnDieCalled = false;

	public Player(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld)
	{
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
		createPhysics(physicsWorld);
		camera.setChaseEntity(this);
	}

	public abstract void onDie();

	private void createPhysics(PhysicsWorld physicsWorld)
	{
		// Zero density, elasticity and friction.
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		body.setFixedRotation(true);

		// The flags copy the position but not the rotation, which, together with fixed rotation,
		// keeps the sprite upright.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false)
		{
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				// The position is synced first, so the check below sees this step's y.
				super.onUpdate(pSecondsElapsed);
				if (!isAlive || getY() < 0)
				{
					onDie();
				}
			}
		});
	}

	public void setRunning()
	{
		// Loops frames 0 to 2 at 100 ms each.
		animate(new long[] { 100, 100, 100 }, 0, 2, true);
	}

	public void jump()
	{
		// The horizontal velocity is kept as it was.
		body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, JUMP_VELOCITY));
	}
}
