/*
 * Thread factory that builds threads through a delegate factory and names each from a fixed
 * prefix, its name and a running count. The runnable is wrapped together with this factory before
 * the delegate builds the thread.
 */
package app.thread;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.MultiCallback;
import app.executor.BaseThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final ThreadFactory delegate;
    public final UncaughtHandler exceptionHandler;
    public final String name;
    /**
     * getAndIncrement makes numbering start at 0 and stay unique under concurrent calls; with name
     * "source" the threads are glide-source-thread-0, then glide-source-thread-1.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(BaseThreadFactory delegate, String name, boolean daemon) {
        MultiCallback defaultExceptionHandler = UncaughtHandler.DEFAULT_EXCEPTION_HANDLER;
        this.delegate = delegate;
        this.name = name;
        this.exceptionHandler = defaultExceptionHandler;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new j_2(10, this, runnable));
        String str = this.name;
        AtomicInteger atomicInteger = this.threadCount;
        newThread.setName("glide-" + str + "-thread-" + atomicInteger.getAndIncrement());
        return newThread;
    }
}
