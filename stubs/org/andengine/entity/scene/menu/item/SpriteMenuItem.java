package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's SpriteMenuItem: a sprite with a menu id.
 */
public class SpriteMenuItem extends Sprite implements IMenuItem
{
	private final int mID;

	public SpriteMenuItem(final int pID, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		mID = pID;
	}

	@Override
	public int getID()
	{
		return mID;
	}
}
