// Stand-in for the ads SDK's direct executor: runs each task on the calling thread.
package internal;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
