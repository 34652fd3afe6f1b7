package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager. No glyph is drawn, so it holds nothing.
 */
public class FontManager
{
}
