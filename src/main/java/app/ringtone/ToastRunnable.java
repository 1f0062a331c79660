/*
 * Runnable that holds an activity and a message and shows that message as a short toast when run;
 * RingtoneSetter posts it with runOnUiThread.
 */
package app.ringtone;

import android.app.Activity;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Activity activity;
    public final String message;

    public ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
