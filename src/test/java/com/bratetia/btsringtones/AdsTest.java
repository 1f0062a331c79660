/*
 * Drives the three screens under Robolectric to check ads: a screen-wide banner on each, and an
 * interstitial shown behind a loading dialog before leaving home or the grid, when
 * AppUtils.canShowAds allows. home sets the ad counter before setup and then sets it to 1, so
 * later taps skip the ad unless a test sets it back to 0. FullscreenAd's static switches force
 * load or show failures, and serveAdsAgain turns them off after each test.
 */
package com.bratetia.btsringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import adview.BannerView;

import app.ringtone.InterstitialLoader;
import app.util.AppUtils;

import interstitial.FullscreenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void serveAdsAgain() {
        FullscreenAd.failLoads = null;
        FullscreenAd.failShows = false;
    }

    /** The home screen, with an interstitial at start when adChecks is even; taps then go straight. */
    static OneActivity home(int adChecks) {
        // An even count lets the check made during setup show an interstitial; 1 skips it.
        AppUtils.adChecks = adChecks;
        OneActivity home = Robolectric.setupActivity(OneActivity.class);
        // With the counter at 1, the next canShowAds call returns false.
        AppUtils.adChecks = 1;
        return home;
    }

    static String next(Activity activity) {
        // Throws a NullPointerException if nothing was started, because the next started intent is
        // then null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The banner is as wide as the screen and as high as its ad size; the screen's own content stays in view. */
    @Test
    public void eachScreenShowsABannerAsWideAsTheScreen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        Activity[] screens = {home(1), Robolectric.setupActivity(TwoActivity.class), Songs.pick(32)};
        int[] contents = {R.id.txtGoSongs, R.id.grdSounds, R.id.txtSetRingtone};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = screens[i];
            BannerView banner = (BannerView) ((RelativeLayout) screen.findViewById(R.id.adCont)).getChildAt(0);
            // Width in dp is pixels divided by density, truncated: for example, 1080 px at density
            // 2.625 gives 411.
            assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.width);
            assertEquals(screen.getString(R.string.BANNER_AD_PUB_ID), banner.adUnitId);
            // The height converts the other way, from dp to px, and is rounded.
            assertEquals(Math.round(banner.adSize.height * metrics.density), banner.getHeight());
            View content = screen.findViewById(contents[i]);
            Rect shown = new Rect();
            assertTrue(content.getHeight() > 0);
            assertTrue(content.getGlobalVisibleRect(shown));
            // The banner must not cover the content, so the content's whole height must be
            // visible.
            assertEquals(content.getHeight(), shown.height());
        }
    }

    @Test
    public void homeShowsAnInterstitialBehindALoadingDialog() {
        // Setting the screen up runs the main looper: the ad loads, shows and is dismissed.
        OneActivity activity = home(0);
        // The latest dialog is the loader's own loading dialog, already dismissed once the ad
        // closed.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertSame(InterstitialLoader.loadingDialog, loading);
        assertTrue(shadowOf(loading).hasBeenDismissed());
        assertNull(InterstitialLoader.interstitialAd);
        // The ad at startup leads to no new screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void songsAndGridTapsGoThroughAnInterstitialWhenAllowed() {
        OneActivity activity = home(1);
        // Set to 0 so this tap's check passes and goes through the ad.
        AppUtils.adChecks = 0;
        activity.goSongsButton.performClick();
        // Until the looper runs, the dialog stays up and the next screen is held back.
        assertTrue(InterstitialLoader.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Running the looper lets the ad load, show and close, and only then starts the next
        // screen.
        PlayerTest.idle(0);
        assertFalse(InterstitialLoader.loadingDialog.isShowing());
        assertEquals(TwoActivity.class.getName(), next(activity));

        TwoActivity grid = Robolectric.setupActivity(TwoActivity.class);
        AppUtils.adChecks = 0;
        // Position 32, with the counter again at 0, also passes through an ad before the player
        // opens.
        grid.gridSounds.performItemClick(null, 32, 0);
        PlayerTest.idle(0);
        assertEquals(ThreeActivity.class.getName(), next(grid));
    }

    @Test
    public void withoutAnAdTheNextScreenOpensAtOnce() {
        OneActivity activity = home(1);
        // With the counter at 1 the check fails, so the tap opens the songs screen at once and
        // shows no progress dialog.
        activity.goSongsButton.performClick();
        assertEquals(TwoActivity.class.getName(), next(activity));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void aFailedLoadOrShowStillClosesTheDialogAndOpensTheNextScreen() {
        // Every load fails with this message, starting with the one at startup, which must still
        // leave the dialog closed.
        FullscreenAd.failLoads = "No fill";
        OneActivity activity = home(0);
        assertFalse(InterstitialLoader.loadingDialog.isShowing());
        AppUtils.adChecks = 0;
        activity.goSongsButton.performClick();
        PlayerTest.idle(0);
        assertFalse(InterstitialLoader.loadingDialog.isShowing());
        assertEquals(TwoActivity.class.getName(), next(activity));

        FullscreenAd.failLoads = null;
        // Loads succeed now, but showing fails; the flow must still close the dialog and move on.
        FullscreenAd.failShows = true;
        AppUtils.adChecks = 0;
        activity.goSongsButton.performClick();
        PlayerTest.idle(0);
        assertFalse(InterstitialLoader.loadingDialog.isShowing());
        assertEquals(TwoActivity.class.getName(), next(activity));
    }
}
