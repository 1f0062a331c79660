/*
 * Runnable that shows a fixed short error toast on its stored activity, for example when queued
 * with runOnUiThread.
 */
package app.ringtone;

import android.app.Activity;
import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
    public final Activity activity;

    public ErrorToastRunnable(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(activity, "Something Want Wrong...", Toast.LENGTH_SHORT).show();
    }
}
