/*
 * Holds public state for a game object: id, status, speed, hp, mp and three AnimatedSprite slots.
 * Every action method has an empty body, so calling one here does nothing.
 */
package kr.callerio.game.dragon.object;

import org.andengine.entity.sprite.AnimatedSprite;

public class BaseObject {

	public int id;
	public int status;
	public int speed;
	public AnimatedSprite mBody;
	public AnimatedSprite mAccessory;
	public AnimatedSprite mSkill;

	public int hp;
	public int mp;

	public void move() {

	}

	public void stop() {

	}

	public void jump() {

	}

	public void skill(int direction, int action_id) {

	}

	public void onDamaged(int action_id) {

	}

	public void onDie(int action_id) {

	}
}
