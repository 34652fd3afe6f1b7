package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene: buildAnimations lays the items out in a column centred on the
 * camera, the first on top; lifting a touch over an item, the last added first, clicks it.
 */
public class MenuScene extends Scene
{
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera)
	{
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem)
	{
		// The item is only listed here; AndEngine's MenuScene also attaches it as a child and
		// registers it as a touch area.
		mMenuItems.add(pMenuItem);
	}

	public int getMenuItemCount()
	{
		return mMenuItems.size();
	}

	public IMenuItem getMenuItem(final int pIndex)
	{
		return mMenuItems.get(pIndex);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener)
	{
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void buildAnimations()
	{
		float overallHeight = 0;
		for (IMenuItem menuItem : mMenuItems)
		{
			overallHeight += menuItem.getHeight();
		}
		float top = mCamera.getCenterY() + overallHeight / 2;
		for (IMenuItem menuItem : mMenuItems)
		{
			menuItem.setPosition(mCamera.getCenterX(), top - menuItem.getHeight() / 2);
			top -= menuItem.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		for (int i = mMenuItems.size() - 1; i >= 0; i--)
		{
			final IMenuItem menuItem = mMenuItems.get(i);
			final float localX = pSceneTouchEvent.getX() - menuItem.getX() + menuItem.getWidth() / 2;
			final float localY = pSceneTouchEvent.getY() - menuItem.getY() + menuItem.getHeight() / 2;
			if (localX >= 0 && localX <= menuItem.getWidth() && localY >= 0 && localY <= menuItem.getHeight())
			{
				if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null)
				{
					return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY);
				}
				return true;
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener
	{
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
