package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas. No texture is sent to a GPU, so loading it does
 * nothing.
 */
public class BitmapTextureAtlas
{
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight)
	{
	}

	public void load()
	{
	}
}
