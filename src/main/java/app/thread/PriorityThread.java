/*
 * Thread that sets its own Android priority to 9, below default, before running its work.
 */
package app.thread;

public final class PriorityThread extends Thread {
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
