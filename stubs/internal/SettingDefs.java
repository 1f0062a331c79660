// Stand-in for the ads SDK's flag keys.
package internal;

public final class SettingDefs {
    public static final String readSettingsDirectly = "readSettingsDirectly";
    public static final String appOpenPreloadCount = "appOpenPreloadCount";
    public static final String appOpenPreloadNeedsSetting = "appOpenPreloadNeedsSetting";
}
