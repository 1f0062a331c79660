// Stand-in for the request library's JSON object request: a plain HTTP GET of the exit list.
// The address is the setting "exitlist.url" (a system property), the app's own address by default.
package c2;

import b2.o_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import network.RequestResult;

import org.json.JSONObject;

public class g_2 extends o_2 {
    public static final String DEFAULT_URL = "https://policy.example/exit_list.json";

    private final RequestResult.Listener<JSONObject> listener;
    private final RequestResult.ErrorListener errorListener;

    public g_2(RequestResult.Listener<JSONObject> listener, RequestResult.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public Object perform() throws Exception {
        URL url = new URL(System.getProperty("exitlist.url", DEFAULT_URL));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return new JSONObject(body.toString(StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void deliver(Object result) {
        listener.onResponse((JSONObject) result);
    }

    @Override
    public void deliverError(Exception error) {
        errorListener.onErrorResponse(error);
    }
}
