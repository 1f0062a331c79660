/*
 * Lazily created singleton that points a contact's custom ringtone at the current song's raw
 * resource through the contacts provider. It then reports the result with a toast posted to the UI
 * thread.
 */
package app.ringtone;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import app.util.AppUtils;

public final class  RingtoneSetter {
    public static RingtoneSetter instance;

    /**
     * Writes custom_ringtone only on the contact whose _id equals contactId. The source URI is the
     * current song's raw resource.
     */
    public final void setRingtone(Activity activity, String contactId, String contactName) {
        // getIdentifier returns 0 for an unknown name, which gives a URI ending in /0. The package
        // in the URI text is fixed in the string.
        Uri sourceUri = Uri.parse("android.resource://com.bratetia.btsringtones/"
                + activity.getResources().getIdentifier(AppUtils.songResourceName, "raw", activity.getPackageName()));
        ContentValues values = new ContentValues();
        values.put("custom_ringtone", sourceUri.toString());
        activity.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, "_id=" + contactId, null);
        showToast(activity, "Ringtone set on " + contactName);
    }

    /**
     * Being synchronized keeps two threads from each creating an instance.
     */
    public static synchronized RingtoneSetter getInstance() {
        if (instance == null) {
            instance = new RingtoneSetter();
        }

        return instance;
    }

    public final void showToast(Activity activity, String message) {
        // runOnUiThread lets this be called from any thread.
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }

}
