// Stand-in for the ads SDK's measurement session flags, one per format group.
package internal;

public final class SessionFlags {
    public static final Setting bannerSessions = new Setting(false);
    public static final Setting fullscreenSessions = new Setting(false);
    public static final Setting nativeSessions = new Setting(false);
    public static final Setting appOpenSessions = new Setting(false);
}
