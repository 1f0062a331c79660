package app.ringtone;

import com.bratetia.btsringtones.OneActivity;

import network.RequestResult;

import org.json.JSONObject;

/**
 * Keeps the activity so the JSON request result can refer to it.
 */
public final class ActivityCallbackJson implements RequestResult.Listener<JSONObject> {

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
