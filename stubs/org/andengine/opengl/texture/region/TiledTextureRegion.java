package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles, columns by rows. Its
 * width and height are those of one tile.
 */
public class TiledTextureRegion extends TextureRegion
{
	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows)
	{
		super(pWidth / pTileColumns, pHeight / pTileRows);
	}
}
