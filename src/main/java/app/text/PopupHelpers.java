/*
 * Holds one shared PageFetcher, created when this class is initialized.
 */
package app.text;

public abstract class PopupHelpers {
    public static final PageFetcher helper = new PageFetcher();
}
