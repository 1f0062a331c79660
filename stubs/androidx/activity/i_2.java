// Stand-in for the ads SDK's task-failure reporter: logs a failed result under its name.
package androidx.activity;

import internal.AdLogger;
import internal.AsyncResult;

public final class i_2 {
    public static void b(AsyncResult result, String name) {
        if (result.failure != null) {
            AdLogger.error(name, result.failure);
        }
    }
}
