package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's Font. No glyph is drawn, so loading it does nothing.
 */
public class Font
{
	public void load()
	{
	}
}
