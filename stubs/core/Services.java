// Stand-in for the ads SDK's service registry: only the settings provider is read.
package core;

import java.util.function.Supplier;

import settings.SettingsStore;

public final class Services {
    public static final Services instance = new Services();

    public Supplier<SettingsStore> settingsProvider;
}
