/*
 * Sets the current song as a system sound, or starts a contact pick, depending on the shared
 * RingtoneConfig.ringtoneType. execute reads that static type and AppUtils.songTitle, writes
 * through RingtoneManager and reports the result with a toast.
 */
package app.ringtone;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import app.util.AppUtils;

import com.bratetia.btsringtones.ThreeActivity;

/**
 * Acts on RingtoneConfig.ringtoneType for the current song: 1, 2 and 4 are RingtoneManager's
 * ringtone, notification and alarm types, 105 sets all three, and 104 opens the contact picker,
 * whose pick ThreeActivity.onActivityResult hands to RingtoneSetter.
 */
public final class RingtoneTask {
    public final ThreeActivity activity;

    public RingtoneTask(ThreeActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        try {
            if (RingtoneConfig.ringtoneType == 104) {
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 505);
                // Returns early because the sound is set later, from the picked contact, not here.
                return;
            }
            // Type 105 becomes the three manager types, so one loop sets them all; any other value
            // is passed through as a single manager type.
            int[] types = RingtoneConfig.ringtoneType == 105
                    ? new int[]{RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM}
                    : new int[]{RingtoneConfig.ringtoneType};
            // Addresses the raw resource by package name and numeric id, so the setting points
            // into this app's resources, not at a copied file.
            Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + activity.rawResId);
            for (int type : types) {
                RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
            }
            RingtoneSetter.getInstance().showToast(activity, AppUtils.songTitle + " set");
        } catch (Exception e) {
            // Any exception from the pick or the writes ends here; runOnUiThread makes the error
            // toast show on the UI thread, whichever thread execute ran on.
            activity.runOnUiThread(new ErrorToastRunnable(activity));
        }
    }
}
