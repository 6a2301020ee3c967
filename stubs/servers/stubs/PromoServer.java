package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the promo server that the manifest's promoBaseUrl names (http://localhost:8089/).
 * It serves promo.json, the promoFilename: a promo and a full-screen ad entry with the fields
 * PromoApi declares, title and description URL-encoded HTML, timestamp the time it is served;
 * and the two placeholder images that it names, each a plain solid PNG drawn here.
 */
public class PromoServer implements HttpHandler {
    public static final int PORT = 8089;

    /** The path of each request received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public PromoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body;
        String type;
        if (path.equals("/promo.json")) {
            body = promoJson().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.equals("/promo.png")) {
            body = png(64, 64, new Color(0xC62828));
            type = "image/png";
        } else if (path.equals("/fullscreen.png")) {
            body = png(160, 240, new Color(0x2E7D32));
            type = "image/png";
        } else {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(type.equals("text/plain") ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String promoJson() {
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        return "{\"baseUrl\":\"" + base + "\",\"version\":\"1\",\"timestamp\":" + System.currentTimeMillis() + ","
                + "\"promo\":{\"show\":true,\"pack\":\"com.example.promo\",\"link\":\"" + base + "\","
                + "\"image\":\"promo.png\",\"referrer\":\"promo-preference\","
                + "\"title\":\"" + encode("<b>Snow Globe</b> wallpaper") + "\","
                + "\"description\":\"" + encode("Snow falls <i>all day</i> & night") + "\"},"
                + "\"fullScreenAd\":{\"show\":true,\"pack\":\"com.example.promo\",\"link\":\"" + base + "\","
                + "\"image\":\"fullscreen.png\",\"buttonText\":\"Get it\",\"referrer\":\"full-screen-ad\"}}";
    }

    private static String encode(String html) {
        return URLEncoder.encode(html, StandardCharsets.UTF_8);
    }

    /** A PNG of one solid colour. */
    private static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
