package app.events;

import logging.LogListener;

/** Told of a change in a watched folder: the FileObserver event, the file's path and the folder. */
public interface ChangeListener extends LogListener {
    void onFileChanged(int event, String filePath, String filesDir);

    @Override
    default void onLog(int level, String tag, String message) {
        onFileChanged(level, tag, message);
    }
}
