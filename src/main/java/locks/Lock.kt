package locks

import java.util.concurrent.locks.ReentrantLock

/** The lock around the storage watcher's shared state. */
class Lock : ReentrantLock()
