/* Stand-in for the app's server, with its data in catalog.tsv: GET /faces, /comments?face=F and
 * /img/F.png; POST /comment (face, reply, text) and /tags (face, tags) store what they take. */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WatchFaceServer {
	private static final Path DATA = Path.of("stubs", "server");
	private static final String[] FACE_FIELDS = {"file", "name", "author", "country", "features", "tags", "rating", "downloads", "new", "updated"};
	private final List<String[]> faces = new ArrayList<>();
	private final List<String[]> comments = new ArrayList<>();
	private final HttpServer http;

	public WatchFaceServer(int port) throws IOException {
		for (String line : Files.readAllLines(DATA.resolve("catalog.tsv"))) {
			String[] row = line.split("\t");
			if (row[0].equals("face")) faces.add(java.util.Arrays.copyOfRange(row, 1, row.length));
			else if (row[0].equals("comment")) comments.add(new String[]{Integer.toString(comments.size() + 1), row[1], row[2], row[3]});
		}
		byte[] image = Files.readAllBytes(DATA.resolve("face.png"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> form = form(exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = path.startsWith("/img/") ? image : answer(path, form, "http://" + exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
	}

	public int port() { return http.getAddress().getPort(); }

	public void stop() { http.stop(0); }

	private synchronized String answer(String path, Map<String, String> form, String base) {
		StringBuilder json = new StringBuilder("[");
		switch (path) {
			case "/faces":
				for (String[] face : faces) {
					json.append(json.length() > 1 ? ",{" : "{").append("\"url\":").append(quote(base + "/img/" + face[0] + ".png"));
					for (int i = 1; i < FACE_FIELDS.length; i++) json.append(",\"").append(FACE_FIELDS[i]).append("\":").append(quote(face[i]));
					json.append("}");
				}
				return json.append("]").toString();
			case "/comments":
				for (String[] comment : comments) {
					if (!comment[1].equals(form.get("face"))) continue;
					json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(comment[0]).append(",\"reply\":").append(comment[2]).append(",\"text\":").append(quote(comment[3])).append("}");
				}
				return json.append("]").toString();
			case "/comment":
				comments.add(new String[]{Integer.toString(comments.size() + 1), form.get("face"), Integer.toString(Integer.parseInt(form.get("reply"))), form.get("text")});
				return "ok";
			case "/tags":
				for (String[] face : faces) {
					if (!face[0].equals(form.get("face"))) continue;
					face[5] = form.get("tags");
					return "ok";
				}
		}
		return "";
	}

	private static Map<String, String> form(String query) {
		Map<String, String> form = new HashMap<>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\"";
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Serving on port " + new WatchFaceServer(Integer.parseInt(args[0])).port());
	}
}
