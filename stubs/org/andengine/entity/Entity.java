package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Entity and Shape (GLES2-AnchorCenter): a node of the entity tree whose
 * position is the point at its anchor, by default its centre, with size, scale, visibility, tag,
 * colour, children, entity modifiers and update handlers. Invisible entities are still updated.
 * Nothing is drawn.
 */
public class Entity implements IEntity
{
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private boolean mVisible = true;
	private int mTag;
	private Color mColor = Color.WHITE;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity()
	{
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getX()
	{
		return mX;
	}

	@Override
	public float getY()
	{
		return mY;
	}

	@Override
	public void setX(final float pX)
	{
		mX = pX;
	}

	@Override
	public void setY(final float pY)
	{
		mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	@Override
	public float getWidth()
	{
		return mWidth;
	}

	@Override
	public float getHeight()
	{
		return mHeight;
	}

	public void setWidth(final float pWidth)
	{
		mWidth = pWidth;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY)
	{
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setAnchorCenterX(final float pAnchorCenterX)
	{
		mAnchorCenterX = pAnchorCenterX;
	}

	public void setScale(final float pScale)
	{
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(final boolean pVisible)
	{
		mVisible = pVisible;
	}

	public int getTag()
	{
		return mTag;
	}

	public void setTag(final int pTag)
	{
		mTag = pTag;
	}

	public void setColor(final Color pColor)
	{
		mColor = pColor;
	}

	public Entity getParent()
	{
		return mParent;
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity)
	{
		// A child that has a parent is moved here; AndEngine throws IllegalStateException instead.
		pEntity.detachSelf();
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachSelf()
	{
		if (mParent == null)
		{
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier)
	{
		mEntityModifiers.add(pEntityModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Compares the bounding boxes, scale included, in the coordinates of the parent.
	 */
	public boolean collidesWith(final Entity pOther)
	{
		// Boxes of entities under different parents are compared as if in one space; AndEngine
		// converts both to scene coordinates and counts rotation.
		return Math.abs(getBoundsCenterX() - pOther.getBoundsCenterX()) * 2 < mWidth * mScaleX + pOther.mWidth * pOther.mScaleX
				&& Math.abs(getBoundsCenterY() - pOther.getBoundsCenterY()) * 2 < mHeight * mScaleY + pOther.mHeight * pOther.mScaleY;
	}

	private float getBoundsCenterX()
	{
		return mX + (0.5f - mAnchorCenterX) * mWidth;
	}

	private float getBoundsCenterY()
	{
		return mY + (0.5f - mAnchorCenterY) * mHeight;
	}

	public final void onUpdate(final float pSecondsElapsed)
	{
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Runs the modifiers (finished ones are dropped), then the update handlers, then the children.
	 * Each list is copied first, so a step may attach, detach or register.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		for (IEntityModifier entityModifier : mEntityModifiers.toArray(new IEntityModifier[0]))
		{
			entityModifier.onUpdate(pSecondsElapsed, this);
		}
		mEntityModifiers.removeIf(IEntityModifier::isFinished);
		for (IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0]))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : mChildren.toArray(new Entity[0]))
		{
			child.onUpdate(pSecondsElapsed);
		}
	}
}
