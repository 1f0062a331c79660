// Stand-in for the request library's queue: runs each request on a worker thread and hands its
// result or error back on the main looper.
package b2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class q_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void a(o_2 request) {
        worker.execute(() -> {
            try {
                Object result = request.perform();
                main.post(() -> request.deliver(result));
            } catch (Exception e) {
                main.post(() -> request.deliverError(e));
            }
        });
    }
}
