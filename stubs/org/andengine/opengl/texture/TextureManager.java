package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager. No texture is sent to a GPU, so it holds nothing.
 */
public class TextureManager
{
}
