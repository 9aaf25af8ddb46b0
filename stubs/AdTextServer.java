// Stand-in for the ad text server TxtService fetches from (GET /qxt/app/icon/txtN.txt, GB2312
// text "name-..."). It serves the files <dir>/txtN.txt as they are, on loopback only.
// stubs/adtext/txt1..txt8.txt hold placeholder texts (GB2312).
// Run: java stubs/AdTextServer.java <port> <dir>   (e.g. 8089 stubs/adtext; port 0 picks a free one, printed)
// Then start the game with -Dfankong.txtserver=http://127.0.0.1:<port>
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdTextServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("AdTextServer on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server; tests call this and stop it with server.stop(0). */
	public static HttpServer start(int port, File dir) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/qxt/app/icon/", ex -> {
			String name = ex.getRequestURI().getPath().substring("/qxt/app/icon/".length());
			File f = new File(dir, name);
			byte[] body = name.matches("txt[0-9]+\\.txt") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			if (body == null) {
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.getResponseHeaders().set("Content-Type", "text/plain; charset=GB2312");
				ex.sendResponseHeaders(200, body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			}
			ex.close();
		});
		server.start();
		return server;
	}
}
