/*
 * Shared list of five zoom levels, 10 to 50 in steps of ten, built once when the class loads.
 */
package app.model2;

import java.util.ArrayList;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

public abstract class ZoomPresets
{
	public static final ArrayList zoomLevels;

	static
	{
		StringDecoder.decode("xb3f");
		zoomLevels = CoroutineUtils.arrayListOf(new Integer[]{10, 20, 30, 40, 50});
	}
}
