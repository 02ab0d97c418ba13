/*
 * Immutable holder pairing a label's text with its float size.
 */
package app.model2;

public final class LabelMetrics
{
	public final String text;
	public final float size;

	public LabelMetrics(final String text, final float size)
	{
		this.text = text;
		this.size = size;
	}
}
