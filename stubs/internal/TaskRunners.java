// Stand-in for the ads SDK's task runners: one background executor.
package internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunners {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
