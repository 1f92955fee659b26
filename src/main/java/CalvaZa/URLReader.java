/*
 * Opens the address as a stream, copies each chunk read into memory until read reports the end,
 * then decodes the whole body as UTF-8, closing the stream whether or not reading fails.
 */
package CalvaZa;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the body of a URL.
 */
public class URLReader {

	public static String read(String address) throws Exception {
		InputStream in = new URL(address).openStream();
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
