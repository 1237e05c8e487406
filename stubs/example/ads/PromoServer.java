package example.ads;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the ads library's promo server (http://ads.example/promo/, which can't be had
 * here): on 127.0.0.1 only, it serves the files of a folder (the list my_interstitial.txt and the
 * icons it names) to whatever path is asked under /promo/, by the path's last name; a missing
 * file is a 404.
 */
public final class PromoServer {
    private PromoServer() {}

    /** Starts serving dir on a free loopback port; {@code stop(0)} ends it. */
    public static HttpServer start(File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/promo/", exchange -> {
            File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream os = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), os);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
