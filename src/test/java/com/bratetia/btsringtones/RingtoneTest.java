/*
 * Tests the set-ringtone dialog on the player screen. Each row writes the song as the default
 * ringtone, notification or alarm, or as a picked contact's ringtone, and permission prompts come
 * first when settings can't be written. choose opens the dialog and taps a row, sound reads the
 * default URI back for a type, and uri builds the expected resource form. Contacts is a
 * ContentProvider registered under the contacts authority; it answers every query with one row and
 * records the last update.
 */
package com.bratetia.btsringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    static void choose(ThreeActivity player, int row) {
        player.setRingtoneButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    static String sound(int type, ThreeActivity player) {
        // Reads the stored default for the type; toString makes it comparable with uri.
        return RingtoneManager.getActualDefaultRingtoneUri(player, type).toString();
    }

    static String uri(int rawId) {
        return "android.resource://com.bratetia.btsringtones/" + rawId;
    }

    static void allowWriteSettings(Activity activity, int mode) {
        // Sets the app-op that decides whether the app may write system settings: MODE_ERRORED
        // refuses and MODE_ALLOWED permits.
        shadowOf(activity.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void rowsSetRingtoneNotificationAlarmAndAllThree() {
        ThreeActivity fire = Songs.pick(32);
        // As the assertions show, lay1 sets the ringtone, lay3 the notification, lay2 the alarm,
        // lay5 all three and lay4 a contact.
        choose(fire, R.id.lay1);
        assertEquals(uri(R.raw.fire), sound(RingtoneManager.TYPE_RINGTONE, fire));
        // The toast is the song title followed by " set".
        assertEquals("Fire set", ShadowToast.getTextOfLatestToast());
        choose(fire, R.id.lay3);
        assertEquals(uri(R.raw.fire), sound(RingtoneManager.TYPE_NOTIFICATION, fire));
        choose(fire, R.id.lay2);
        assertEquals(uri(R.raw.fire), sound(RingtoneManager.TYPE_ALARM, fire));

        ThreeActivity dna = Songs.pick(23);
        choose(dna, R.id.lay5);
        for (int type : new int[]{RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM}) {
            assertEquals(uri(R.raw.dna), sound(type, dna));
        }
    }

    @Test
    public void contactRowSetsThePickedContactsRingtone() {
        // Registers Contacts under the contacts authority, so the lookup and update after a pick
        // reach it.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        int[][] songs = {{23, R.raw.dna}, {32, R.raw.fire}};
        for (int[] song : songs) {
            ThreeActivity player = Songs.pick(song[0]);
            choose(player, R.id.lay4);
            ShadowActivity.IntentForResult pick = shadowOf(player).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(505, pick.requestCode);
            // Returns contact 7 to request 505, as a user's pick would.
            shadowOf(player).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
            // The update stores the resource URI in custom_ringtone and selects the row by _id.
            assertEquals(uri(song[1]), contacts.values.getAsString("custom_ringtone"));
            assertEquals("_id=7", contacts.selection);
            // The name comes from the display_name column of the query.
            assertEquals("Ringtone set on Ann", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutPermissionsItAsksThenOpensWriteSettingsThenSets() {
        ThreeActivity player = Songs.pick(32);
        allowWriteSettings(player, AppOpsManager.MODE_ERRORED);
        choose(player, R.id.lay1);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(player.getString(R.string.permission_title), shadowOf(ask).getTitle().toString());
        // The positive button leads to a runtime permission request with code 101.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PlayerTest.idle(0);
        ShadowActivity.PermissionsRequest request = shadowOf(player).getLastRequestedPermission();
        assertEquals(101, request.requestCode);

        // A result with a denial, and an empty result, each bring up a new dialog instead of going
        // on.
        player.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{-1, 0, 0});
        assertNotSame(ask, ShadowAlertDialog.getLatestAlertDialog());
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        player.onRequestPermissionsResult(101, new String[0], new int[0]);
        assertNotSame(denied, ShadowAlertDialog.getLatestAlertDialog());

        // Only when all results are granted does the flow move on to the write-settings screen,
        // with code 404.
        shadowOf(player.getApplication()).grantPermissions(request.requestedPermissions);
        player.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{0, 0, 0});
        ShadowActivity.IntentForResult settings = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(404, settings.requestCode);

        allowWriteSettings(player, AppOpsManager.MODE_ALLOWED);
        // With the app-op now allowed, returning from settings completes the pending ringtone
        // write.
        shadowOf(player).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(uri(R.raw.fire), sound(RingtoneManager.TYPE_RINGTONE, player));
    }

    @Test
    public void aFailureShowsTheErrorToast() {
        ThreeActivity player = Songs.pick(32);
        // Makes starting an activity with no handler throw. The contact pick then fails, and
        // RingtoneTask's catch shows the error toast.
        shadowOf(player.getApplication()).checkActivities(true);
        choose(player, R.id.lay4);
        assertEquals("Something Want Wrong...", ShadowToast.getTextOfLatestToast());
    }

    /** The device's contacts: one contact, and the last update it was given. */
    public static class Contacts extends ContentProvider {
        ContentValues values;
        String selection;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its arguments, yields contact 7 named Ann.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name"});
            cursor.addRow(new Object[]{"7", "Ann"});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Keeps only the latest update's values and selection for the assertions.
            this.values = values;
            this.selection = selection;
            // Reports one row changed.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
