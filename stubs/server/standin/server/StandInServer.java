/*
 * Base of the stand-in servers (the real ones are outside services): an HTTP server on 127.0.0.1
 * at a free port that answers form-encoded POSTs with JSON.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class StandInServer {

    private final HttpServer mServer;

    protected StandInServer(String path) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext(path, this::handle);
        mServer.start();
    }

    /** The base url to point the app at, as http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    protected HttpServer server() {
        return mServer;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The JSON answer to one request's form fields. */
    protected abstract String answer(Map<String, String> form);

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = new byte[0];
        } else {
            body = answer(parseForm(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
