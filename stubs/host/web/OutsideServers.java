// Host helper (no game counterpart): loopback replacements of mc-heads.net and download.mc-packs.net.
package host.web;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import host.Log;

/**
 * A small HTTP server on 127.0.0.1 answering {@code /skin/NAME} and {@code /pack/HASH.zip}, and a URL
 * handler factory whose https handler sends {@code mc-heads.net} and {@code download.mc-packs.net} there.
 */
public final class OutsideServers {
    private static final String SKIN_HOST = "mc-heads.net";
    private static final String PACK_HOST = "download.mc-packs.net";
    private static final int SKIN_BODY = 0xFF4A5568;

    private static HttpServer server;

    private OutsideServers() {
    }

    /** Starts the server and routes the two hosts to it; later calls do nothing. Returns the port. */
    public static synchronized int install() {
        if (server != null) {
            return server.getAddress().getPort();
        }
        try {
            // Made before the factory exists, so it carries the JDK's own https handler; URLs made
            // against it as context reuse that handler instead of asking the factory.
            URL jdkHttps = new URL("https://localhost/");
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/skin/", OutsideServers::serveSkin);
            s.createContext("/pack/", OutsideServers::servePack);
            startAsDaemon(s);
            int port = s.getAddress().getPort();
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Routing(port, jdkHttps) : null);
            server = s;
            return port;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's threads inherit daemon status from the thread that starts it. */
    private static void startAsDaemon(HttpServer s) {
        Thread starter = new Thread(s::start, "outside-servers-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** https handler: the two outside hosts go to the loopback server, every other host to the JDK's handler. */
    private static final class Routing extends URLStreamHandler {
        private final int port;
        private final URL jdkHttps;

        Routing(int port, URL jdkHttps) {
            this.port = port;
            this.jdkHttps = jdkHttps;
        }

        private URL target(URL u) throws IOException {
            String host = u.getHost().toLowerCase();
            if (host.equals(SKIN_HOST) || host.equals(PACK_HOST)) {
                return new URL("http", "127.0.0.1", port, u.getFile());
            }
            return new URL(jdkHttps, u.toExternalForm());
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return target(u).openConnection(p);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    private static void serveSkin(HttpExchange exchange) throws IOException {
        String name = URLDecoder.decode(exchange.getRequestURI().getPath().substring("/skin/".length()),
                StandardCharsets.UTF_8);
        if (name.isEmpty() || name.contains("/")) {
            notFound(exchange);
            return;
        }
        Log.line("[skin server] skin for " + name);
        // mc-heads.net returns the named player's own skin. Here every name gets the same 64x64
        // image, except the 8x8 face square from (8,8) to (15,15), whose colour comes from the
        // name's hash, so one name always gets one face colour.
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        int face = colourFor(name);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                boolean inFace = x >= 8 && x <= 15 && y >= 8 && y <= 15;
                skin.setRGB(x, y, inFace ? face : SKIN_BODY);
            }
        }
        send(exchange, "image/png", png(skin));
    }

    private static void servePack(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/pack/".length());
        // download.mc-packs.net serves files stored under their hash. Here any non-empty file name
        // ending in .zip gets a pack made on the spot, holding pack.mcmeta and a checkered stone
        // texture coloured by the hash.
        if (!file.endsWith(".zip") || file.length() == ".zip".length() || file.contains("/")) {
            notFound(exchange);
            return;
        }
        String hash = file.substring(0, file.length() - ".zip".length());
        Log.line("[pack server] pack " + file);
        BufferedImage stone = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int colour = colourFor(hash);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                stone.setRGB(x, y, (x + y) % 2 == 0 ? colour : new Color(colour).darker().getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("pack.mcmeta"));
            String meta = "{\n  \"pack\": {\n    \"pack_format\": 34,\n    \"description\": \"Toy pack " + hash
                    + "\"\n  }\n}\n";
            zip.write(meta.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/minecraft/textures/block/stone.png"));
            zip.write(png(stone));
            zip.closeEntry();
        }
        send(exchange, "application/zip", bytes.toByteArray());
    }

    /** An opaque, fairly bright colour picked by the text's hash. */
    private static int colourFor(String text) {
        float hue = (text.hashCode() & 0xFFFF) / 65536f;
        return Color.HSBtoRGB(hue, 0.65f, 0.9f) | 0xFF000000;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }
}
