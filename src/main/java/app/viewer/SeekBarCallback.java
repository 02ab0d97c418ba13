package app.viewer;

/** What a viewer's page bar reports to: the screen it sits on (see {@link SeekBarListener}). */
public interface SeekBarCallback {
}
