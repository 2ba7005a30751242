// Stand-in for the chart site, the song-list host and the song host: serves the files under
// stubs/data on this machine by request path, and points every request of the app at it through
// the system property mp3download.origin.
package origin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalOrigin {
    /** The User-Agent header of the last request. */
    public static volatile String lastUserAgent;

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            File file = new File("stubs/data" + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("mp3download.origin", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
