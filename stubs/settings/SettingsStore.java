// Stand-in for the ads SDK's settings store: a cached copy read under lock, and a fresh load.
package settings;

import internal.AppSettings;

public class SettingsStore {
    public final Object lock = new Object();
    public AppSettings appSettings;
    public AppSettings freshSettings;

    public AppSettings loadAppSettings() {
        return freshSettings;
    }
}
