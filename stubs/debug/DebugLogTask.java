// Stand-in for the ads SDK's debug-log updater: turns debug logging on at once.
package debug;

import android.content.Context;

import internal.AsyncResult;
import internal.DebugLogState;

public class DebugLogTask {
    public DebugLogTask(Context context) {
    }

    public AsyncResult start() {
        synchronized (DebugLogState.lock) {
            DebugLogState.enabled = true;
        }
        return new AsyncResult(null);
    }
}
