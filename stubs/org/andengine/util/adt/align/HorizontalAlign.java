package org.andengine.util.adt.align;

/**
 * Stand-in for AndEngine's HorizontalAlign.
 */
public enum HorizontalAlign
{
	/**
	 * Only CENTER; AndEngine also has LEFT and RIGHT.
	 */
	CENTER
}
