/*
 * Volley error listener whose callback body is empty, so a failed request changes no state here.
 */
package app.ringtone;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request errors get no handling.
 */
public final class EmptyRequestListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
