package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TextureRegion: the size of an image in a texture atlas.
 */
public class TextureRegion
{
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final float pWidth, final float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}
}
