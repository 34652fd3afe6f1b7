package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Stand-in for AndEngine's ScaleMenuItemDecorator: stands in the menu for the item that it wraps,
 * with its id and size. Nothing is drawn, so the scales of selection are not kept.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem
{
	private final int mID;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale)
	{
		// The wrapped item's place and size are copied once; AndEngine's decorator passes moves on
		// to the wrapped item.
		super(pMenuItem.getX(), pMenuItem.getY(), pMenuItem.getWidth(), pMenuItem.getHeight());
		mID = pMenuItem.getID();
	}

	@Override
	public int getID()
	{
		return mID;
	}
}
