// Stand-in for the ads SDK's preloading app-open loader: keeps what it is built from.
package internal;

import java.util.concurrent.Executor;

public class PreloadingLoader implements AppOpenLoader {
    public final FallbackLoader fallback;
    public final ScheduledLoader scheduled;
    public final Object listener;
    public final String key;
    public final Executor executor;

    public PreloadingLoader(FallbackLoader fallback, ScheduledLoader scheduled, Object listener, String key, Executor executor) {
        this.fallback = fallback;
        this.scheduled = scheduled;
        this.listener = listener;
        this.key = key;
        this.executor = executor;
    }
}
