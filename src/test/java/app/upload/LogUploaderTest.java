/*
 * Robolectric tests of the upload path against the test log server. They cover the throttle's
 * interval bounds and wait, caching a log while the server is down and sending it later, sending
 * only the newest ten cached logs, and a log response round trip through the wire format whose
 * config interval the uploader stores.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.core.UmengUrls;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ScreenTest;

import logserver.LogServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest extends ScreenTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * A minimal request: an empty header and one page record with the given name.
     */
    private static byte[] request(String page) throws Exception {
        return new JSONObject().put("header", new JSONObject())
                .put("pages", new JSONArray().put(new JSONObject().put("page", page)))
                .toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The first page of each received request, in the order the requests arrived.
     */
    private List<String> receivedPages() throws Exception {
        List<String> pages = new ArrayList<>();
        for (JSONObject request : logServer.received) {
            pages.add(request.getJSONArray("pages").getJSONObject(0).getString("page"));
        }
        return pages;
    }

    @Test
    public void throttleKeepsItsIntervalWithinBoundsAndWaitsItOut() {
        UploadState state = new UploadState(app);
        // 60,000 ms is under the floor and becomes 90,000.
        assertEquals(90000L, new UploadThrottle(state, 60000L).intervalMillis);
        // A value over one day is not clamped to the day but falls back to 90,000.
        assertEquals(90000L, new UploadThrottle(state, 86400001L).intervalMillis);
        // Exactly one day, 86,400,000 ms, is kept.
        assertEquals(86400000L, new UploadThrottle(state, 86400000L).intervalMillis);
        UploadThrottle hourly = new UploadThrottle(state, 3600000L);
        state.lastUploadTime = System.currentTimeMillis() - 3500000L;
        // 3,500,000 ms since the last upload is less than the hour of 3,600,000, so there is no
        // upload.
        assertFalse(hourly.shouldUpload(false));
        state.lastUploadTime -= 200000L;
        // Moving the last upload 200,000 ms further back gives 3,700,000 ms, past the hour.
        assertTrue(hourly.shouldUpload(false));
    }

    @Test
    public void withNoAnswerTheLogIsCachedAndSentLater() throws Exception {
        // With the server stopped the request gets no answer, so the pass caches it in one file
        // and empties the store.
        logServer.stop();
        FileCacheManager.LogFileDir dir = FileCacheManager.getInstance(app).logFileDir;
        LogStore.getInstance(app).add("pages", new JSONObject().put("page", "offline"));
        UploadManager manager = UploadManager.getInstance(app);
        manager.upload(app);
        assertEquals(1, dir.directory.listFiles(dir.fileFilter).length);
        assertFalse(LogStore.getInstance(app).toRequest().has("pages"));

        logServer = new LogServer();
        // Points the uploader at the new server before the cached file is sent.
        UmengUrls.logUrls = new String[]{logServer.url()};
        manager.logUploader.uploadPending();
        assertEquals(Arrays.asList("offline"), receivedPages());
        assertEquals(0, dir.directory.listFiles(dir.fileFilter).length);
    }

    @Test
    public void onlyTheLastTenCachedLogsAreSent() throws Exception {
        FileCacheManager.LogFileDir dir = FileCacheManager.getInstance(app).logFileDir;
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            // Each saved file is an encrypted request, in the form the uploader caches.
            dir.save(PayloadEncryptor.encryptAlt(app, "device", request("p" + i)).toBytes());
            // 13 files are saved but only 10 are expected: p0 to p2, the oldest three, are deleted
            // unsent.
            if (i >= 3) {
                kept.add("p" + i);
            }
        }
        UploadManager.getInstance(app).logUploader.uploadPending();
        drain();
        assertEquals(kept, receivedPages());
        // Sent files and dropped files alike are removed.
        assertEquals(0, dir.directory.listFiles(dir.fileFilter).length);
    }

    @Test
    public void logResponseRoundTripsThroughTheWireFormat() throws Exception {
        LogResponse sent = new LogResponse();
        sent.status = 1;
        sent.message = "ok";
        sent.config = new PayloadEntries();
        PayloadEntry interval = new PayloadEntry();
        interval.value = "120000";
        interval.ts = 42L;
        sent.config.entries.put("interval", interval);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The default scheme writes the response through the wire protocol into memory, and the
        // deserializer then reads it back.
        new DefaultScheme().write(new WireProtocol(new StreamTransport(bytes)), sent);

        LogResponse read = new LogResponse();
        new ResponseDeserializer(new WireProtocol.Factory()).deserialize(read, bytes.toByteArray());
        assertEquals(1, read.status);
        assertEquals("ok", read.message);
        assertEquals(42L, read.config.entries.get("interval").ts);
        // The uploader takes it as accepted and keeps the config's interval.
        assertEquals(2, UploadManager.getInstance(app).logUploader.sendPayload(bytes.toByteArray()));
        // The config entry's value 120000 becomes the stored upload interval.
        assertEquals(120000L, PreferenceStore.getInstance(app).getInterval());
    }
}
