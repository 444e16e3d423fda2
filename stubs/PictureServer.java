/*
 * Stand-in for the servers the app talks to, which can't be had here: the picture server
 * (files.example, pictures.example: photos, max.txt, vote counts, fsavRfall11.php, uploads)
 * and the assistant ad service's list (tonee.example over HTTPS). Not part of the app.
 *
 * Serves the folder given by path for any host, on 127.0.0.1 port 80 (HTTP) and 443 (HTTPS
 * with the keystore given). A POST to fsavRfall11.php stores fileData as <fileName>.txt
 * beside it; any other POST is kept under its own path. Posted data lives in memory only.
 *
 * Run: java stubs/PictureServer.java DATA_FOLDER KEYSTORE.p12 PASSWORD
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PictureServer implements HttpHandler {

	private static final String RATING_SCRIPT = "fsavRfall11.php";

	private final Path mRoot;
	private final Map<String, byte[]> mPosted = new ConcurrentHashMap<>();

	PictureServer(Path root) {
		mRoot = root.toAbsolutePath().normalize();
	}

	public static void main(String[] args) throws Exception {
		PictureServer handler = new PictureServer(Paths.get(args[0]));

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", handler);
		http.start();

		char[] password = args[2].toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", handler);
		https.start();
		System.out.println("PictureServer: serving " + args[0] + " on 127.0.0.1:80 and :443");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if ("POST".equals(exchange.getRequestMethod())) {
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (path.endsWith("/" + RATING_SCRIPT)) {
				Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
				String folder = path.substring(0, path.length() - RATING_SCRIPT.length());
				mPosted.put(folder + form.get("fileName") + ".txt",
						form.get("fileData").getBytes(StandardCharsets.UTF_8));
			} else {
				mPosted.put(path, body);
			}
			answer(exchange, 200, "OK".getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] posted = mPosted.get(path);
		Path file = mRoot.resolve(path.substring(1)).normalize();
		if (posted != null) {
			answer(exchange, 200, posted);
		} else if (file.startsWith(mRoot) && Files.isRegularFile(file)) {
			answer(exchange, 200, Files.readAllBytes(file));
		} else {
			answer(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
