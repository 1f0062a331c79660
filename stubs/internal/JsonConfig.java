// Stand-in for the ads SDK's JSON config: keeps its JSON.
package internal;

import org.json.JSONObject;

public class JsonConfig {
    public final JSONObject json;

    public JsonConfig(JSONObject json) {
        this.json = json;
    }
}
