/*
 * Holds private position integers and two AnimatedSprite references; no methods.
 */
package kr.callerio.game.dragon.object;

import org.andengine.entity.sprite.AnimatedSprite;

public class Enemy {

	private int positionX;
	private int positionY;

	private AnimatedSprite enemyImage;
	private AnimatedSprite energy;
	
}
