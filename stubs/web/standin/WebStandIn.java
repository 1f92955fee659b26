/*
 * Stand-in for the two web services that the app calls and that cannot be had here: the eBay
 * Finding service (findItemsByKeywords, plain http) and the Bing search API (web search, https).
 * One small server on 127.0.0.1 searches the catalogue file beside it for real. The app's URLs
 * stay as written: the build points the JVM's proxy settings at this server and trusts its
 * certificate (standin.p12) through the trust store.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class WebStandIn {

	private static ServerSocket server;
	private static SSLSocketFactory tls;
	private static List<String[]> catalogue;

	/** Starts the server once, on the port and with the keystore that the build sets. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		File keystore = new File(System.getProperty("standin.keystore"));
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		// Sets up the TLS classes now, with the security providers as they are when the context is chosen.
		context.createSSLEngine();
		tls = context.getSocketFactory();
		catalogue = new ArrayList<>();
		for (String line : Files.readAllLines(new File(keystore.getParentFile(), "catalogue.tsv").toPath())) {
			if (!line.startsWith("#")) {
				catalogue.add(line.split("\t"));
			}
		}
		server = new ServerSocket(Integer.getInteger("standin.port"), 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			while (true) {
				try {
					Socket socket = server.accept();
					Thread connection = new Thread(() -> serve(socket));
					connection.setDaemon(true);
					connection.start();
				} catch (Exception e) {
					return;
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private static void serve(Socket socket) {
		try (Socket plain = socket) {
			BufferedReader reader = reader(plain.getInputStream());
			String[] request = reader.readLine().split(" ");
			Map<String, String> headers = headers(reader);
			if (request[0].equals("CONNECT")) {
				OutputStream out = plain.getOutputStream();
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				SSLSocket secure = (SSLSocket) tls.createSocket(plain, request[1].split(":")[0], plain.getPort(), true);
				secure.setUseClientMode(false);
				reader = reader(secure.getInputStream());
				request = reader.readLine().split(" ");
				answer(secure.getOutputStream(), request[1], headers(reader));
				secure.close();
			} else {
				answer(plain.getOutputStream(), request[1], headers);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static BufferedReader reader(InputStream in) {
		return new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
	}

	private static Map<String, String> headers(BufferedReader reader) throws Exception {
		Map<String, String> headers = new HashMap<>();
		for (String line; (line = reader.readLine()) != null && !line.isEmpty();) {
			int colon = line.indexOf(':');
			headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
		}
		return headers;
	}

	private static void answer(OutputStream out, String target, Map<String, String> headers) throws Exception {
		URI uri = new URI(target);
		Map<String, String> query = new HashMap<>();
		for (String pair : uri.getRawQuery().split("&")) {
			int equals = pair.indexOf('=');
			query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
		}
		String status = "200 OK";
		String type;
		StringBuilder body = new StringBuilder();
		if (uri.getPath().endsWith("/FindingService/v1") && "findItemsByKeywords".equals(query.get("OPERATION-NAME"))) {
			type = "text/xml";
			List<String[]> items = search(query.get("keywords"), false,
					Integer.parseInt(query.get("paginationInput.entriesPerPage")));
			body.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><findItemsByKeywordsResponse><ack>Success</ack>")
					.append("<searchResult count=\"").append(items.size()).append("\">");
			for (String[] item : items) {
				// Every price is reported in GBP, whereas the real Finding service gives each
				// item's price in the currency of its listing.
				body.append("<item><itemId>").append(item[0]).append("</itemId><title>").append(xml(item[1]))
						.append("</title><viewItemURL>").append(item[3]).append("</viewItemURL><galleryURL>")
						.append(item[4]).append("</galleryURL><sellingStatus><currentPrice currencyId=\"GBP\">")
						.append(item[2]).append("</currentPrice></sellingStatus></item>");
			}
			body.append("</searchResult></findItemsByKeywordsResponse>");
		} else if (uri.getPath().equals("/Bing/Search/v1/Web")) {
			type = "application/json";
			// Any Authorization header that starts with "Basic " is accepted, whatever account key
			// it carries, whereas the real Bing service checks the key and rejects one it does not
			// know.
			if (!String.valueOf(headers.get("authorization")).startsWith("Basic ")) {
				status = "401 Unauthorized";
			} else {
				List<String[]> pages = search(query.get("Query").replace("'", ""), true,
						Integer.parseInt(query.get("$top")));
				body.append("{\"d\":{\"results\":[");
				// Each result holds only Url and Description, whereas the real Bing web results
				// also carry fields such as Title and DisplayUrl.
				for (String[] page : pages) {
					body.append(body.charAt(body.length() - 1) == '[' ? "" : ",").append("{\"Url\":\"")
							.append(page[3]).append("\",\"Description\":\"").append(json(page[5])).append("\"}");
				}
				body.append("]}}");
			}
		} else {
			type = "text/plain";
			status = "404 Not Found";
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "; charset=UTF-8\r\nContent-Length: "
				+ bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.write(bytes);
		out.flush();
	}

	/** The catalogue entries whose title (and, for web pages, description) hold every word. */
	private static List<String[]> search(String words, boolean webPages, int most) {
		List<String[]> found = new ArrayList<>();
		for (String[] entry : catalogue) {
			String text = (webPages ? entry[1] + " " + entry[5] : entry[1]).toLowerCase(Locale.ROOT);
			boolean all = true;
			for (String word : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
				all &= text.contains(word);
			}
			if (all && found.size() < most) {
				found.add(entry);
			}
		}
		return found;
	}

	private static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String json(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
