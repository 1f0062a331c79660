// Stand-in for the ads SDK's scheduled loader: keeps its core and executor.
package internal;

import java.util.concurrent.Executor;

public class ScheduledLoader {
    public final Object core;
    public final Executor executor;

    public ScheduledLoader(Object core, Executor executor) {
        this.core = core;
        this.executor = executor;
    }
}
