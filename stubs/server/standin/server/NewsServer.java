/*
 * Stand-in for the news server (an outside service): POST /toutiao/index with type and key answers
 * that channel's items from news.json, as {"result":{"stat":1,"data":[...]}}, with the items'
 * /static/ paths made absolute. A wrong key or an unknown type gets
 * {"reason":...,"result":null,"error_code":...}. GET /static/ serves the articles (plain pages)
 * and thumbnails (plain coloured squares).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

public class NewsServer extends StandInServer {

    private final String mKey;
    private final JsonObject mChannels;

    /** key: the only key the server accepts. */
    public NewsServer(String key) throws IOException {
        super("/toutiao/index");
        mKey = key;
        try (Reader reader = new InputStreamReader(NewsServer.class.getResourceAsStream("/news.json"), StandardCharsets.UTF_8)) {
            String channels = new JsonParser().parse(reader).toString().replace("\"/static/", "\"" + url() + "/static/");
            mChannels = new JsonParser().parse(channels).getAsJsonObject();
        }
        server().createContext("/static/", this::serveStatic);
    }

    @Override
    protected String answer(Map<String, String> form) {
        JsonObject json = new JsonObject();
        JsonElement items = mChannels.get(String.valueOf(form.get("type")));
        if (!mKey.equals(form.get("key"))) {
            json.addProperty("reason", "KEY ERROR!");
            json.add("result", null);
            json.addProperty("error_code", 10001);
        } else if (items == null) {
            json.addProperty("reason", "type error");
            json.add("result", null);
            json.addProperty("error_code", 223501);
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("stat", 1);
            result.add("data", items);
            json.addProperty("reason", "success");
            json.add("result", result);
        }
        return json.toString();
    }

    private void serveStatic(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int y = 0; y < 120; y++) {
                for (int x = 0; x < 120; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
