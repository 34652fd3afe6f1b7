package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Sprite: an entity as large as its texture region. Nothing is drawn, so
 * preDraw is never called here.
 */
public class Sprite extends Entity
{
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion()
	{
		return mTextureRegion;
	}

	/**
	 * Empty here; AndEngine's binds the texture and shader.
	 */
	protected void preDraw(final GLState pGLState, final Camera pCamera)
	{
	}
}
