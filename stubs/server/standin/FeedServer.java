// Stand-in for the heart-news RSS feed that News_frg downloads (https://newsroom.heart.org/cats/heart_news.xml):
// serves an RSS 2.0 document, built from the items it is handed, at the same path.
//
// Run on its own: java stubs/server/standin/FeedServer.java PORT ITEMS_FILE
//   ITEMS_FILE has one item a line, tab-separated: title, link, subtitle, image URL ('#' starts a comment);
//   it is read again on every request, so edits show on the next download. With no image URL the item
//   gets a picture of this server's own (a plain-coloured PNG at /media/<n>.png).
// In a test:      FeedServer feed = FeedServer.start(0, List.of(new FeedServer.Item(...), ...)); ... feed.stop();
// Each item becomes <item> with title, link, subtitle, a CDATA description, pubDate and <media:content url=...>.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class FeedServer {
    public static final String PATH = "/cats/heart_news.xml";

    public record Item(String title, String link, String subtitle, String image) {
    }

    private final HttpServer server;
    private final Supplier<List<Item>> items;

    private FeedServer(int port, Supplier<List<Item>> items) throws IOException {
        this.items = items;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves these items on port (0: any free port). */
    public static FeedServer start(int port, List<Item> items) throws IOException {
        return new FeedServer(port, () -> items);
    }

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args[1]);
        FeedServer feed = new FeedServer(Integer.parseInt(args[0]), () -> read(file));
        System.out.println("Feed stand-in at " + feed.origin() + PATH + " serving " + file);
    }

    /** Scheme, host and port, e.g. "http://127.0.0.1:8003": what replaces "https://newsroom.heart.org". */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static List<Item> read(Path file) {
        List<Item> list = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = (line + "\t\t\t").split("\t", -1);
                list.add(new Item(f[0], f[1], f[2], f[3]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.matches("/media/\\d+\\.png")) {
                send(exchange, 200, "image/png", picture(Integer.parseInt(path.replaceAll("\\D", ""))));
            } else if (!path.equals(PATH)) {
                send(exchange, 404, "text/plain", "Not found");
            } else if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, "text/plain", "Method not allowed");
            } else {
                send(exchange, 200, "application/rss+xml", rss(items.get()));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private String rss(List<Item> list) {
        String now = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n<channel>\n")
                .append("<title>Heart News</title>\n<link>").append(origin()).append("/</link>\n")
                .append("<description>Heart news (local stand-in feed)</description>\n<language>en-us</language>\n")
                .append("<pubDate>").append(now).append("</pubDate>\n<lastBuildDate>").append(now).append("</lastBuildDate>\n")
                .append("<generator>standin.FeedServer</generator>\n");
        for (int i = 0; i < list.size(); i++) {
            Item item = list.get(i);
            String image = item.image().isEmpty() ? origin() + "/media/" + i + ".png" : item.image();
            xml.append("<item>\n<title>").append(escape(item.title())).append("</title>\n")
                    .append("<link>").append(escape(item.link())).append("</link>\n")
                    .append("<subtitle>").append(escape(item.subtitle())).append("</subtitle>\n")
                    .append("<description><![CDATA[").append(item.subtitle().replace("]]>", "]]&gt;")).append("]]></description>\n")
                    .append("<pubDate>").append(now).append("</pubDate>\n")
                    .append("<media:content url=\"").append(escape(image)).append("\" type=\"").append(image.endsWith(".png") ? "image/png" : "image/jpeg").append("\"/>\n</item>\n");
        }
        return xml.append("</channel>\n</rss>\n").toString();
    }

    private static byte[] picture(int n) throws IOException {
        BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((n * 0.17f) % 1f, 0.6f, 0.9f);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 80; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
