/*
 * Exercises the home screen's buttons and its exit dialog. homeServing starts a local
 * ExitListServer, points the exitlist.url system property at it and polls until the screen's
 * exitData arrives. forgetServer restores the property's value from class load, so later tests see
 * no server.
 */
package com.bratetia.btsringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ExitListServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.bratetia.btsringtones";
    /**
     * Read once, when the class loads, before any test points the property at a server.
     */
    static final String NOTHING_THERE = System.getProperty("exitlist.url");

    @After
    public void forgetServer() {
        System.setProperty("exitlist.url", NOTHING_THERE);
    }

    static Intent next(OneActivity home, int button) {
        // Clicks the view and returns the intent it started, or null if none.
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the home screen with the exit list served as given, and waits for the answer. */
    static OneActivity homeServing(String lines) throws Exception {
        ExitListServer server = new ExitListServer(lines);
        System.setProperty("exitlist.url", server.url());
        try {
            OneActivity home = AdsTest.home(1);
            // Polls for up to five seconds in 20 ms steps, running the main looper each time so
            // the fetched answer can be delivered.
            for (long end = SystemClock.uptimeMillis() + 5000; home.exitData == null && SystemClock.uptimeMillis() < end; ) {
                Thread.sleep(20);
                PlayerTest.idle(0);
            }
            return home;
        } finally {
            // The server stops whether or not the list arrived.
            server.stop();
        }
    }

    static ListAdapter exitList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Returns null when the dialog's list has no adapter, which the no-list checks expect.
        return ((ListView) dialog.findViewById(R.id.listExitApp)).getAdapter();
    }

    @Test
    public void shareRateAndPrivacyPolicyOpenTheirPages() {
        OneActivity home = AdsTest.home(1);
        Intent chooser = next(home, R.id.txtGoShare);
        // The started intent is a chooser that carries the share intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, next(home, R.id.txtGoRate).getDataString());
        assertEquals("https://policy.example/home", next(home, R.id.txtPP).getDataString());
    }

    @Test
    public void songsDimsItselfUntilTheHomeScreenResumes() {
        OneActivity home = AdsTest.home(1);
        assertEquals(TwoActivity.class.getName(), next(home, R.id.txtGoSongs).getComponent().getClassName());
        // Tapping leaves the songs button at half alpha until onResume restores full alpha.
        assertEquals(0.5f, home.goSongsButton.getAlpha(), 0f);
        home.onResume();
        assertEquals(1f, home.goSongsButton.getAlpha(), 0f);
    }

    @Test
    public void backShowsTheServersExitListThenNoRatesAndYesLeaves() throws Exception {
        OneActivity home = homeServing("First app\nSecond app");
        home.onBackPressed();
        ListAdapter list = exitList();
        assertEquals(2, list.getCount());
        assertEquals("Second app", list.getItem(1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and opens the store page.
        dialog.findViewById(R.id.cadbtnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        home.onBackPressed();
        // Yes finishes the home activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.cadbtnYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withNoOrAnEmptyListTheExitDialogStillShows() throws Exception {
        OneActivity home = AdsTest.home(1);
        home.onBackPressed();
        // Without a server the list has no adapter, but the dialog still shows.
        assertNull(exitList());

        OneActivity emptyList = homeServing("");
        // An empty body still counts as an answer, so exitData is set.
        assertNotNull(emptyList.exitData);
        emptyList.onBackPressed();
        assertNull(exitList());
    }
}
