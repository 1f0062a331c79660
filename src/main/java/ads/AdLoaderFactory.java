/*
 * Builds app-open ad loaders and answers a FIPS policy check. It also acts as a JSON-to-config
 * factory and as a releaser that stops objects. createAppOpenAd reads app settings from the shared
 * SettingsStore and flag values from FlagConfig. It then returns either a plain DirectLoader or a
 * preloading loader built from a LoaderFactory bundle, whose work runs on TaskRunners.background.
 * The class holds no instance fields, so both static factory instances behave alike.
 */
package ads;

import android.content.Context;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import core.Services;

import client.FlagConfig;

import internal.AppOpenLoader;
import internal.AppSettings;
import internal.CaseCallback;
import internal.DirectLoader;
import internal.EntryCatalog;
import internal.EntryRegistry;
import internal.FallbackLoader;
import internal.FormatKind;
import internal.IndexedParser;
import internal.JsonConfig;
import internal.JsonFactory;
import internal.LoaderArgs;
import internal.LoaderBundle;
import internal.LoaderCore;
import internal.LoaderFactory;
import internal.PreloadState;
import internal.PreloadingLoader;
import internal.Releaser;
import internal.ScheduledLoader;
import internal.SettingDefs;
import internal.Stoppable;
import internal.TaskRunners;

import settings.SettingsStore;

import org.json.JSONObject;

public final class AdLoaderFactory implements Releaser,JsonFactory {

    public static final AdLoaderFactory defaultInstance = new AdLoaderFactory();
    public static final AdLoaderFactory secondInstance = new AdLoaderFactory();
    public static final IndexedParser oneFactory = new IndexedParser(1);
    public static final EntryRegistry firstRegistry = new EntryRegistry();
    public static final EntryCatalog secondRegistry = new EntryCatalog();

    // State 1 is allowed only when FIPS is not required; any other state needs a FIPS Conscrypt build when FIPS is required.
    public static boolean isFipsEnabled(int state) {
        if (state != 1) {
            if (TinkFipsUtil.useOnlyFips()) {
                Boolean isFipsBuild;
                try {
                    // Conscrypt is reached by reflection, so no compile-time link to it is needed;
                    // invoke(null) works because the method is static.
                    isFipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null);
                } catch (Exception e) {
                    // Any failure here, such as Conscrypt being absent, is logged at INFO and
                    // counted as a non-FIPS build, which makes the method return false.
                    Logger.getLogger(TinkFipsUtil.class.getName()).logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
                    isFipsBuild = Boolean.FALSE;
                }
                if (!isFipsBuild) {
                    return false;
                }
            }
            // Worked cases: state 2 without the FIPS requirement gives true, and state 2 with it
            // gives true only on a FIPS Conscrypt build.
            return true;
        }
        return !TinkFipsUtil.useOnlyFips();
    }

    public static AppOpenLoader createAppOpenAd(Context context, LoaderArgs args, LoaderFactory factory) {
        AppSettings appSettings;
        boolean readDirectly = (Boolean) FlagConfig.instance.values.get(SettingDefs.readSettingsDirectly);
        boolean preloadEnabled = false;
        // The flag chooses between having the store load settings now and reading the store's
        // cached appSettings under store.lock.
        if (readDirectly) {
            appSettings = Services.instance.settingsProvider.get().loadAppSettings();
        } else {
            SettingsStore store = Services.instance.settingsProvider.get();
            synchronized (store.lock) {
                appSettings = store.appSettings;
            }
        }
        // Missing settings count as preloading turned off.
        if (appSettings != null && appSettings.preloadEnabled) {
            preloadEnabled = true;
        }
        // Preloading needs a positive count and then either the setting gate switched off or
        // settings that allow it. For example, count 2 with the gate on and preloadEnabled false
        // falls through to DirectLoader.
        if ((Integer) FlagConfig.instance.values.get(SettingDefs.appOpenPreloadCount) > 0 && (!(Boolean) FlagConfig.instance.values.get(SettingDefs.appOpenPreloadNeedsSetting) || preloadEnabled)) {
            PreloadState state = new PreloadState();
            LoaderBundle bundle = factory.create(FormatKind.AppOpen, context, args, new CaseCallback(state, 7));
            // bundle.core must be a LoaderCore for the preload key lookup, and the scheduled
            // loader shares the background runner with the preloading loader.
            return new PreloadingLoader(new FallbackLoader(new DirectLoader()), new ScheduledLoader(bundle.core, TaskRunners.background), bundle.listener, ((LoaderCore) bundle.core).config.preloadKey, TaskRunners.background);
        }
        return new DirectLoader();
    }

    @Override
    public Object createFromJson(JSONObject jsonObject) {
        return new JsonConfig(jsonObject);
    }

    @Override
    public void release(Object object) {
        ((Stoppable) object).stop();
    }
}
