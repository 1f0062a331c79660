// Stand-in for the ads SDK's logger: writes to the Android log.
package internal;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void logException(String message, Exception e) {
        Log.w(TAG, message, e);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    // Logs the result's failure, if it failed, under the given name.
    public static void logFailure(AsyncResult result, String name) {
        if (result.failure != null) {
            error(name, result.failure);
        }
    }
}
