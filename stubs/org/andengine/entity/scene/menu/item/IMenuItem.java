package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's IMenuItem: an entity of a MenuScene with an id.
 */
public interface IMenuItem extends IEntity
{
	/**
	 * Only the id here; AndEngine's IMenuItem also declares onSelected and onUnselected.
	 */
	public int getID();
}
