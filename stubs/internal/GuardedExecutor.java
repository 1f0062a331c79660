// Stand-in for the ads SDK's guarded executor: hands each task on to the wrapped executor.
package internal;

import java.util.concurrent.Executor;

public class GuardedExecutor implements Executor {
    public final Executor executor;
    public final PendingTask task;

    public GuardedExecutor(Executor executor, PendingTask task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
