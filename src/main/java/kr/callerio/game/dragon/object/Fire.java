/*
 * Builds a pool of five hidden fire sprites. Each sprite is bound to a kinematic Box2D body whose
 * position is copied onto the sprite every physics step. A body is pushed right at a fixed speed
 * only while its canFire flag is set.
 */
package kr.callerio.game.dragon.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import kr.callerio.game.dragon.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Fire {
	private Sprite[] fireSprites;
	/**
	 * Parallel to fireSprites by index; a true entry makes that sprite's body move on each update.
	 */
	private boolean[] canFire;
	private int numFireSprites = 5;
	private int fireOffset = 45;

	public Fire(final float pX, final float pY,
			final VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld physicsWorld) {

		fireSprites = new Sprite[numFireSprites];
		canFire = new boolean[numFireSprites];

		for (int i = 0; i < numFireSprites; i++) {
			fireSprites[i] = new Sprite(pX + fireOffset, pY, ResourcesManager
					.getInstance().dragon_fire_0_region,
					pVertexBufferObjectManager);
			canFire[i] = false;
			final Body body = PhysicsFactory.createBoxBody(physicsWorld, fireSprites[i], BodyDef.BodyType.KinematicBody,
					PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f));
			// The anonymous connector can only capture a final local, not the changing loop
			// counter.
			final int index = i;
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(fireSprites[i], body, true, false){
				@Override
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);
					if(canFire[index]){
						// Sets x speed to 30 world units per second and keeps the body's current y
						// speed.
						body.setLinearVelocity(new Vector2(30, body.getLinearVelocity().y));
					}
				}
			});
			fireSprites[i].setVisible(false);
		}
	}


}
