/*
 * Tries each address of the configured log address list in order, posting the bytes as a raw body,
 * and returns the body of the first HTTP 200 answer; any exception or other status moves on to the
 * next address.
 */
package app.upload;

import analytics.core.UmengUrls;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts an encrypted log to the log server addresses in turn.
 */
public class PayloadCodec {

    public Context context;
    public UploadState uploadState;

    public PayloadCodec(Context context) {
        this.context = context;
    }

    /**
     * The first answer (HTTP 200) an address gives, or null when none answered.
     */
    public byte[] send(byte[] data) {
        for (String url : UmengUrls.logUrls) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // These bound how long one dead address can hold up the loop: 5 s to connect, 10 s
                // to read.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
                // A non-200 answer is not read; its connection is closed and the next address
                // tried.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return StreamUtils.readFully(connection.getInputStream());
                }
            } catch (Exception e) {
            } finally {
                // Runs on every path, including the early return with a body.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Reached when the list is empty or every address failed.
        return null;
    }
}
