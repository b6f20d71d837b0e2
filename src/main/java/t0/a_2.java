package t0;

import java.net.HttpURLConnection;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import u0.k_2;

public class a_2 {
    private final ThreadPoolExecutor a;
    final k_2<Object, HttpURLConnection> b;
    final k_2<Object, Object> c;
    final k_2<Object, Future<?>> d;

    public a_2(int threads) {
        // Integer.MAX_VALUE selects a cached pool: no core threads, and a SynchronousQueue that
        // hands each task straight to a thread. Any other count gives a fixed pool with an
        // unbounded queue. A count of zero or less makes ThreadPoolExecutor throw.
        boolean isCachedPool = threads == Integer.MAX_VALUE;
        this.a = new ThreadPoolExecutor(isCachedPool ? 0 : threads, threads, 60, TimeUnit.SECONDS, isCachedPool ? new SynchronousQueue() : new LinkedBlockingQueue(), new ThreadFactory() {
            AtomicInteger a = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "NetThread" + this.a.getAndIncrement());
                t.setDaemon(true);
                return t;
            }
        });
        // Lets the fixed pool's idle threads exit after 60 seconds. The threads are daemons, so
        // they never keep the process alive.
        this.a.allowCoreThreadTimeOut(!isCachedPool);
        this.b = new k_2<>();
        this.c = new k_2<>();
        this.d = new k_2<>();
    }
}
