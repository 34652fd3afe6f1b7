package org.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity: what modifiers, connectors, menus and the camera read and set
 * on an entity.
 */
public interface IEntity
{
	public float getX();

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setPosition(float pX, float pY);

	public float getWidth();

	public float getHeight();
}
