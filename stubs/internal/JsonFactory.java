// Stand-in for the ads SDK's factory of objects built from JSON.
package internal;

import org.json.JSONObject;

public interface JsonFactory {
    Object createFromJson(JSONObject json);
}
