// Stand-in for the analytics log server (the hosts UmengUrls names), which cannot be reached here:
// an HTTP server on 127.0.0.1 that opens each upload the app posts (the PayloadEncryptor envelope:
// mode byte, device id, IV, AES ciphertext under the first 16 bytes of SHA-256(device id)), reads
// the JSON, and answers with a LogResponse in the wire format: status 1 when it read a header and
// at least one record, 0 otherwise. What it took is kept in `received` for tests to look at.
package logserver;

import app.upload.DefaultScheme;
import app.upload.LogResponse;
import app.upload.PayloadEncryptor;
import app.upload.StreamTransport;
import app.upload.StreamUtils;
import app.upload.UploadFilter;
import app.upload.WireProtocol;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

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
            byte[] plain = open(StreamUtils.readFully(exchange.getRequestBody()));
            JSONObject request = new JSONObject(new String(plain, StandardCharsets.UTF_8));
            if (request.optJSONObject("header") != null && !UploadFilter.shouldSkip(null, plain)) {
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
        Cipher cipher = Cipher.getInstance(PayloadEncryptor.MODES[mode]);
        cipher.init(Cipher.DECRYPT_MODE, PayloadEncryptor.key(deviceId), new IvParameterSpec(iv));
        return cipher.doFinal(StreamUtils.readFully(in));
    }
}
