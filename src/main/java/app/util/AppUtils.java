/*
 * Holds static state shared across screens: the picked song and a counter for ad checks.
 */
package app.util;

import android.content.Context;

/**
 * The song picked in TwoActivity, read by ThreeActivity, and the rule for when an interstitial
 * ad may be shown.
 */
public final class AppUtils {
    public static String songTitle;
    public static String songResourceName;
    /**
     * Counts the calls to canShowAds, so ads go only through every other call.
     */
    public static int adChecks;

    public static boolean canShowAds(Context context) {
        // Tests the count before incrementing it: 0 allows, 1 refuses, 2 allows.
        return adChecks++ % 2 == 0;
    }
}
