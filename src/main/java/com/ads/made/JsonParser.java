/*
 * Fetches a URL with an HTTP GET, collects the whole response body, decodes it as UTF-8 and parses
 * it into a JSONObject. Any failure in connecting, reading or parsing comes back as null rather
 * than as an exception, so callers check only for null.
 */
package com.ads.made;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Reads a JSON object from a URL with an HTTP GET.
 */
public class JsonParser {

    // Null when the request or the parsing fails.
    public JSONObject getJsonFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for reading, so an unresponsive server ends in
            // null rather than a hang.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                // The connection is released whether the read succeeded or threw.
                connection.disconnect();
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
