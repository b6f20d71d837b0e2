/*
 * Wraps one ThreadPoolExecutor of daemon threads named NetThread0, NetThread1 and so on, next to
 * three HashMaps keyed by Object: connections, c and futures. The maps are package-visible plain
 * HashMaps and none of them is synchronized, so code that reaches them from several threads has to
 * guard access itself.
 */
package t0;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetThreadPool {
    private final ThreadPoolExecutor executor;
    final HashMap<Object, HttpURLConnection> connections;
    final HashMap<Object, Object> c;
    final HashMap<Object, Future<?>> futures;

    public NetThreadPool(int threads) {
        // Integer.MAX_VALUE selects a cached pool: no core threads, and a SynchronousQueue that
        // hands each task straight to a thread. Any other count gives a fixed pool with an
        // unbounded queue. A count of zero or less makes ThreadPoolExecutor throw.
        boolean isCachedPool = threads == Integer.MAX_VALUE;
        // Example: a count of 4 gives core and maximum 4 with an unbounded queue, so a fifth task
        // waits. Because an unbounded queue never fills, such a pool never grows past its core
        // size.
        this.executor = new ThreadPoolExecutor(isCachedPool ? 0 : threads, threads, 60, TimeUnit.SECONDS, isCachedPool ? new SynchronousQueue() : new LinkedBlockingQueue(), new ThreadFactory() {
            // Starts at 0 and counts for the pool's whole life, so threads created after idle ones
            // time out get new, higher numbers.
            AtomicInteger threadCount = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "NetThread" + this.threadCount.getAndIncrement());
                t.setDaemon(true);
                return t;
            }
        });
        // Lets the fixed pool's idle threads exit after 60 seconds. The threads are daemons, so
        // they never keep the process alive.
        this.executor.allowCoreThreadTimeOut(!isCachedPool);
        this.connections = new HashMap<>();
        this.c = new HashMap<>();
        this.futures = new HashMap<>();
    }
}
