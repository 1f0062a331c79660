// Small replacement of the app's exit-list server: serves the lines it is given as
// {"data": [{"data_exit": "<lines>"}]} at /exit_list.json, on loopback.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExitListServer {
    private final HttpServer server;

    public ExitListServer(String dataExit) throws IOException, JSONException {
        byte[] body = new JSONObject()
                .put("data", new JSONArray().put(new JSONObject().put("data_exit", dataExit)))
                .toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/exit_list.json", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/exit_list.json";
    }

    public void stop() {
        server.stop(0);
    }
}
