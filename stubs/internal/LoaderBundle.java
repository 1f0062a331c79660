// Stand-in for the ads SDK's loader bundle: a loader core and its listener.
package internal;

public class LoaderBundle {
    public final Object core;
    public final Object listener;

    public LoaderBundle(Object core, Object listener) {
        this.core = core;
        this.listener = listener;
    }
}
