// Stand-in for the ads SDK's flag table: only the debug-settings flag, off by default.
package internal;

public final class AdFlags {
    public static final Flag debugSettingsFlag = new Flag(Boolean.FALSE);
}
