// Stand-in for android.net.http.AndroidHttpClient, removed from the Android SDK: only the two static helpers DownloadFileCallable calls.
package android.net.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class AndroidHttpClient {

	private AndroidHttpClient() {
	}

	/** Asks the server for a gzip-compressed response. */
	public static void modifyRequestToAcceptGzipResponse(HttpRequest request) {
		request.addHeader("Accept-Encoding", "gzip");
	}

	/** The entity's content, un-gzipped. */
	public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
		return new GZIPInputStream(entity.getContent());
	}
}
