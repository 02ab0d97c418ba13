/*
 * Wraps a ThreadPoolExecutor and implements ExecutorService by forwarding each call straight to
 * it, adding no checks or timing of its own. Submitting, bulk invocation, shutdown and termination
 * queries all act on the wrapped pool, so lifecycle rules are those of ThreadPoolExecutor: after
 * shutdown new tasks are rejected, and awaitTermination blocks until tasks finish, the timeout
 * passes or the thread is interrupted.
 */
package app.thread;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimedExecutorService implements ExecutorService {
    /**
     * Ten seconds converted to milliseconds, 10000, computed once when the class loads.
     */
    public static final long SHUTDOWN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int sequence;
    /**
     * Fixed at construction and read by every method below, so one wrapper always drives the same
     * pool.
     */
    public final ExecutorService delegate;

    public TimedExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        // Only a ThreadPoolExecutor can be passed in, though it is kept under the wider
        // ExecutorService type.
        this.delegate = threadPoolExecutor;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        // Returns the pool's own text, which for ThreadPoolExecutor includes its run state and its
        // pool, active, queued and completed task counts.
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        // Tasks not finished when the timeout passes are cancelled, and the list still holds one
        // future per task in input order.
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Returns the result of one task that finished without throwing, or throws
        // TimeoutException if none does in time.
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
