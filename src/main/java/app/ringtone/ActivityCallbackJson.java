package app.ringtone;

import com.bratetia.btsringtones.OneActivity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Keeps the activity so the JSON request result can refer to it.
 */
public final class ActivityCallbackJson implements Response.Listener<JSONObject> {

    public final OneActivity activity;

    public ActivityCallbackJson(OneActivity activity) {
        this.activity = activity;
    }

    /**
     * The exit list is the response's "data" array; without one, exitData stays null.
     */
    @Override
    public void onResponse(JSONObject response) {
        activity.exitData = response.optJSONArray("data");
    }

}
