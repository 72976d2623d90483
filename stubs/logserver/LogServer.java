// Stand-in for the analytics log server (the hosts UmengUrls names), which cannot be reached here:
// an HTTP server on 127.0.0.1 that opens each upload the app posts (the PayloadEncryptor envelope:
// mode byte, device id, IV, AES ciphertext under the first 16 bytes of SHA-256(device id)), reads
// the JSON, and answers with a LogResponse in the wire format: status 1 when it read a header and
// at least one record, 0 otherwise. What it took is kept in `received` for tests to look at.
package logserver;

import app.upload.DataStore;
import app.upload.DefaultScheme;
import app.upload.LogResponse;
import app.upload.StreamTransport;
import app.upload.StreamUtils;
import app.upload.WireProtocol;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogServer {

    public final HttpServer server;
    public final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    public LogServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app_logs";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        LogResponse response = new LogResponse();
        try {
            JSONObject request = new JSONObject(new String(open(StreamUtils.readFully(exchange.getRequestBody())),
                    StandardCharsets.UTF_8));
            boolean records = false;
            for (String kind : DataStore.KINDS) {
                JSONArray list = request.optJSONArray(kind);
                records |= list != null && list.length() > 0;
            }
            if (request.optJSONObject("header") != null && records) {
                received.add(request);
                response.status = 1;
                response.message = "took " + request.getJSONObject("header").optString("device_id");
            } else {
                response.message = "no header or no records";
            }
        } catch (Exception e) {
            response.message = "unreadable: " + e;
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try {
            new DefaultScheme().write(new WireProtocol(new StreamTransport(answer)), response);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, answer.size());
        exchange.getResponseBody().write(answer.toByteArray());
        exchange.close();
    }

    private static byte[] open(byte[] envelope) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(envelope));
        int mode = in.readByte();
        String deviceId = in.readUTF();
        byte[] iv = new byte[16];
        in.readFully(iv);
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance(mode == 0 ? "AES/CBC/PKCS5Padding" : "AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(StreamUtils.readFully(in));
    }
}
