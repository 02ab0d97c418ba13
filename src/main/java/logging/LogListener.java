package logging;

/** Receives the storage watcher's raw events: the event mask, the folder and the file name. */
public interface LogListener {
    void onLog(int level, String tag, String message);
}
