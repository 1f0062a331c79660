// Stand-in for the ads SDK's OMID support check: a settable switch.
package internal;

public final class OmidSupport {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
