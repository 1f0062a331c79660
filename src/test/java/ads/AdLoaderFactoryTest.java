/*
 * Checks how the ad loader factory chooses between a preloading and a direct app-open loader from
 * flag values and settings, and covers its FIPS check and default instance. Tests write to the
 * global flag map and the services singleton, so reset clears both after each test to keep state
 * from leaking.
 */
package ads;

import static ads.AdLoaderFactory.*;
import static internal.SettingDefs.*;
import static org.junit.Assert.*;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import core.Services;
import internal.*;
import org.json.JSONObject;
import org.junit.*;
import settings.SettingsStore;

public class AdLoaderFactoryTest {
    /**
     * Holds a reference to the global flag map itself, so puts made here are seen by the factory.
     */
    java.util.Map<String, Object> flags = client.FlagConfig.instance.values;
    SettingsStore store = new SettingsStore();
    LoaderCore core = new LoaderCore("key");

    @After
    public void reset() {
        flags.clear();
        Services.instance.settingsProvider = null;
        TinkFipsUtil.unsetFipsRestricted();
    }

    /**
     * Sets the three flags and installs the store as the settings provider. It then builds a
     * loader whose callback always returns a bundle of core and "listener".
     */
    AppOpenLoader create(int count, boolean needs, boolean direct) {
        flags.put(appOpenPreloadCount, count);
        flags.put(appOpenPreloadNeedsSetting, needs);
        flags.put(readSettingsDirectly, direct);
        Services.instance.settingsProvider = () -> store;
        return createAppOpenAd(null, null, (k, c, a, cb) -> new LoaderBundle(core, "listener"));
    }

    @Test
    public void preloadsWhenCountAndSettingAllow() {
        // The two settings differ, so the results show which one the direct-read flag selects.
        store.appSettings = new AppSettings(false);
        store.freshSettings = new AppSettings(true);
        // A preload count of 0 gives a direct loader even with direct reads on.
        assertTrue(create(0, false, true) instanceof DirectLoader);
        assertTrue(create(1, false, false) instanceof PreloadingLoader);
        // When a setting is required and read indirectly, appSettings is false, so the factory
        // falls back to a direct loader; with direct reads, freshSettings is true and it preloads.
        assertTrue(create(1, true, false) instanceof DirectLoader);
        var loader = (PreloadingLoader) create(1, true, true);
        assertSame(core, loader.scheduled.core);
        assertEquals("listener", loader.listener);
        assertEquals("key", loader.key);
    }

    @Test
    public void fipsAllowsState1OnlyWhenNotRequired() throws Exception {
        assertTrue(isFipsEnabled(1) && isFipsEnabled(2));
        // Sets Tink's private restriction flag by reflection; reset undoes it with
        // unsetFipsRestricted.
        var f = TinkFipsUtil.class.getDeclaredField("isRestrictedToFips");
        f.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) f.get(null)).set(true);
        assertFalse(isFipsEnabled(1) || isFipsEnabled(2));
    }

    @Test
    public void wrapsJsonAndStops() {
        JSONObject json = new JSONObject();
        // createFromJson keeps the given object itself, which is checked by identity.
        assertSame(json, ((JsonConfig) defaultInstance.createFromJson(json)).json);
        boolean[] stopped = {false};
        defaultInstance.release((Stoppable) () -> stopped[0] = true);
        assertTrue(stopped[0]);
    }
}
