// Stand-in for the ads SDK's debug-logging state: a lock and whether debug logging is on.
package internal;

public final class DebugLogState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
