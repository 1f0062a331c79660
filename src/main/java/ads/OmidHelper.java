/*
 * Helpers around ad measurement sessions, plus small utilities: tagging a view with its
 * saved-state registry owner, converting old-epoch timestamps, reading string arrays from JSON,
 * and logging. createAdSession calls createOmidSession, which returns a real OmidSession only when
 * support is enabled and the format's flag is on; otherwise it returns an EmptySession. Only real
 * sessions are then started and configured. The interface methods give no response info and
 * destroy released objects.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bratetia.btsringtones.R;

import registry.StateRegistryOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import client.RequestParcel;
import client.ResponseDetails;

import internal.AdSession;
import internal.ArgChecks;
import internal.Destroyable;
import internal.EmptySession;
import internal.IndexedAction;
import internal.OmidSession;
import internal.OmidSupport;
import internal.Releaser;
import internal.ResponseInfoSource;
import internal.SessionFlags;
import internal.Setting;
import internal.Texts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OmidHelper implements Releaser,ResponseInfoSource {

    public static final OmidHelper firstInstance = new OmidHelper();
    public static final OmidHelper secondInstance = new OmidHelper();
    public static final IndexedAction firstFactory = new IndexedAction(0);
    public static final IndexedAction secondFactory = new IndexedAction(1);

    public static final void setSavedStateRegistryOwner(View view, StateRegistryOwner owner) {
        // A null view fails this check before any tag is written.
        ArgChecks.checkNotNull(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    // Converts seconds counted from 1904-01-01 into a Date.
    public static Date fromMacTimestamp(long seconds) {
        // The offset moves the count to the Java epoch in seconds before scaling to milliseconds,
        // so an input equal to 2082844800 yields new Date(0).
        return new Date((seconds - 2082844800L) * 1000L);
    }

    public static final List<String> getStringList(JSONObject object, String key) throws JSONException {
        // optJSONArray gives null when the key is absent or not an array, and that null is
        // returned as is, not as an empty list.
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        // Callers can't change the result; exceptions from getString pass out through the declared
        // JSONException.
        return Collections.unmodifiableList(list);
    }

    public static AdSession createOmidSession(Context context, int format) {
        Setting flag;
        if (OmidSupport.isEnabled()) {
            // Each group of formats is gated by its own flag.
            switch (format - 2) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    flag = SessionFlags.bannerSessions;
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    flag = SessionFlags.fullscreenSessions;
                    break;
                case 5:
                    flag = SessionFlags.nativeSessions;
                    break;
                case 20:
                case 21:
                    flag = SessionFlags.appOpenSessions;
                    break;
                default:
                    flag = null;
                    break;
            }
            if (flag != null && flag.get()) {
                return new OmidSession(context, format);
            }
        }
        return new EmptySession();
    }

    public static void logError(String message, Exception exception) {
        Log.e("OMIDLIB", message, exception);
    }

    public static AdSession createAdSession(Context context, int format, int mode, RequestParcel request) {
        AdSession session = createOmidSession(context, format);
        // An EmptySession is returned untouched, so request is only dereferenced when the session
        // is a real OmidSession.
        if (!(session instanceof OmidSession)) {
            return session;
        }
        session.start();
        session.setMode(mode);
        // A tag is applied only when the request's sessionTag has content.
        if (Texts.hasContent(request.sessionTag)) {
            session.setTag(request.sessionTag);
        }
        return session;
    }

    @Override
    public ResponseDetails getResponseInfo() {
        // Always null.
        return null;
    }

    @Override
    public void release(Object o) {
        ((Destroyable) o).destroy();
    }
}
