/*
 * Tests NativeAdData against a proxied NativeAdDelegate, and InterstitialLoadCallback against a
 * listener that records its calls. read builds a delegate whose getters return their own names,
 * apart from the rating and the media content, and which throws a RemoteException from the one
 * getter named. read then returns the nine values NativeAdData exposes, in G's order. The second
 * test drives the load callback and a stub FullscreenAd whose show events arrive later on the main
 * looper.
 */
package nativeads;

import static org.junit.Assert.*;

import ads.LoadError;
import com.google.ads.mediation.AbstractAdViewAdapter;
import interstitial.FullscreenAd;
import internal.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /**
     * The nine delegate getter names, in the order read returns the fields; index 4 is the star
     * rating and index 7 the media content.
     */
    static String[] G = "getHeadline getBody getCallToAction getAdvertiser getStarRating getStore getPrice getMediaContent getVideoController".split(" ");

    static Object[] read(String failing, double rating) {
        var h = new NativeAdHolder();
        h.delegate = (NativeAdDelegate) java.lang.reflect.Proxy.newProxyInstance(NativeAdDelegate.class.getClassLoader(), new Class[] {NativeAdDelegate.class}, (p, m, a) -> {
            var n = m.getName();
            if (n.equals(failing)) throw new android.os.RemoteException();
            // getStarRating gives the boxed rating and getMediaContent gives a WrappedObject
            // holding the name; every other getter returns its own name, so the expected values
            // can be built from G.
            return n.equals(G[4]) ? (Object) rating : n.equals(G[7]) ? new wrapping.WrappedObject(n) : n;
        });
        var d = new NativeAdData(h);
        return new Object[] {d.headline, d.body, d.callToAction, d.advertiser, d.starRating, d.store, d.price, d.mediaContent, d.videoController.controller};
    }

    @Test
    public void failureNullsOnlyItsField() {
        // Expected values when nothing fails: the getter names, except the rating, which is 0.0.
        // Entry 7 is the plain name, so mediaContent is expected unwrapped from its WrappedObject.
        var e = Arrays.copyOf(G, 9, Object[].class);
        e[4] = 0.0;
        assertArrayEquals(e, read(null, 0));
        for (int i = 0; i < 9; i++) {
            var f = read(G[i], 0);
            // When getter i throws, field i alone must be null and every other field must still be
            // read.
            for (int j = 0; j < 9; j++) assertEquals(G[i], i == j, f[j] == null);
        }
        // A rating of -1 is expected to come back as null rather than as a number.
        assertNull(read(null, -1)[4]);
    }

    @Test
    public void callbacksForwardAndStoreAd() {
        var calls = new ArrayList<String>();
        var adapter = new AbstractAdViewAdapter() {};
        var ad = new FullscreenAd();
        var load = new InterstitialLoadCallback(adapter, new MediationListener() {
            public void onLoadFailed(LoadError e) { calls.add(e.message); }
            public void onLoaded() { calls.add("loaded" + (adapter.mInterstitialAd == ad)); }
            public void onClosed() { calls.add("closed"); }
            public void onOpened() { calls.add("opened"); }
        });
        // The failure is expected to reach the listener at once, with its message.
        load.onAdFailedToLoad(new LoadError("failed"));
        // loadedtrue shows that the ad is stored on the adapter before onLoaded is called.
        load.onAdLoaded(ad);
        // The stub's show reports nothing unless a callback was set on the ad, so the opened and
        // closed entries show that onAdLoaded attached one.
        ad.show(null);
        // show posts its events to the main looper; idling the looper runs them before the
        // assertion.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "loadedtrue", "opened", "closed"), calls);
    }
}
