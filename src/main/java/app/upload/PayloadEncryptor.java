package app.upload;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The sealed log: AES under a key drawn from the device id (the first 16 bytes of its SHA-256).
 * The envelope is the mode byte (0 CBC, 1 CTR), the device id (writeUTF), the 16-byte IV and
 * the ciphertext, so the server can draw the same key and open it.
 */
public class PayloadEncryptor {

    public static final String[] MODES = {"AES/CBC/PKCS5Padding", "AES/CTR/NoPadding"};

    public int mode;
    public String deviceId;
    public byte[] iv = new byte[16];
    public byte[] data;

    public static PayloadEncryptor encrypt(Context context, String deviceId, byte[] plain) throws GeneralSecurityException {
        return seal(0, deviceId, plain);
    }

    public static PayloadEncryptor encryptAlt(Context context, String deviceId, byte[] plain) throws GeneralSecurityException {
        return seal(1, deviceId, plain);
    }

    private static PayloadEncryptor seal(int mode, String deviceId, byte[] plain) throws GeneralSecurityException {
        PayloadEncryptor sealed = new PayloadEncryptor();
        sealed.mode = mode;
        sealed.deviceId = String.valueOf(deviceId);
        new SecureRandom().nextBytes(sealed.iv);
        Cipher cipher = Cipher.getInstance(MODES[mode]);
        cipher.init(Cipher.ENCRYPT_MODE, key(sealed.deviceId), new IvParameterSpec(sealed.iv));
        sealed.data = cipher.doFinal(plain);
        return sealed;
    }

    /**
     * The AES key drawn from a device id: the first 16 bytes of its SHA-256.
     */
    public static SecretKeySpec key(String deviceId) throws GeneralSecurityException {
        return new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest(deviceId.getBytes(StandardCharsets.UTF_8)), 16), "AES");
    }

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(mode);
        out.writeUTF(deviceId);
        out.write(iv);
        out.write(data);
        return bytes.toByteArray();
    }
}
