// Stand-in for the ads SDK's app settings: only the preload switch is read.
package internal;

public class AppSettings {
    public final boolean preloadEnabled;

    public AppSettings(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }
}
