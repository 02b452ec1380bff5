// Stand-in for the web server that holds WorldSaved.txt, which can't be had here (see README): it
// serves the given file on loopback to every request for /WorldSaved.txt, whatever the host, so
// the plug-in's JVM reaches it as its HTTP proxy (http.proxyHost/http.proxyPort).
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

public class WorldDataServer {

	/**
	 * Port 0 takes a free one; the returned server tells which.
	 */
	public static HttpServer start(int port, Path file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/WorldSaved.txt", exchange -> {
			byte[] body = Files.readAllBytes(file);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/**
	 * Arguments: the port, then the file to serve.
	 */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
	}
}
