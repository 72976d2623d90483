/*
 * Uploads the device's log batch and any log files cached on disk. upload writes the store's log
 * data as Base64 into requestJson's header, encrypts the JSON with the device id, and sends it
 * through PayloadCodec. sendPayload reads the reply, and the result decides whether the store is
 * cleared, the bytes cached on disk or the upload time recorded. uploadPending keeps at most the
 * last ten cached files in sorted path order, resends each, and deletes it unless the send got no
 * response.
 */
package app.upload;

import analytics.core.DeviceInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import org.json.JSONObject;

public class LogUploader {

    // No response was received for the sent data
    private static final int SEND_CANCELED = 1;
    private static final int SEND_SUCCESS = 2;
    private static final int SEND_FAILURE = 3;

    public UploadState uploadState;
    public LogStore deviceStore;
    public PreferenceStore preferenceStore;
    public PayloadCodec payloadCodec;
    /**
     * Static and overwritten by every constructor, so all instances use the most recently passed
     * context.
     */
    public static Context context;
    public boolean sendDisabled;
    /**
     * Selects PayloadEncryptor.encryptAlt instead of encrypt in upload.
     */
    public boolean useAltEncryption = false;
    /**
     * Must be set before upload and must contain a "header" object for the id_tracking field to be
     * added.
     */
    public JSONObject requestJson;

    public LogUploader(Context context, UploadState uploadState) {
        deviceStore = LogStore.getInstance(context);
        preferenceStore = PreferenceStore.getInstance(context);
        LogUploader.context = context;
        this.uploadState = uploadState;
        payloadCodec = new PayloadCodec(context);
        // The codec shares this uploader's UploadState object.
        payloadCodec.uploadState = this.uploadState;
    }

    /**
     * Reads the response the server returned for a sent log.
     *
     * @return SEND_SUCCESS if the server accepted the log, SEND_FAILURE otherwise
     */
    public final int sendPayload(byte[] jsonPayload)
    {
        // If deserializing throws, the response keeps its default status, which is treated as
        // failure.
        LogResponse response = new LogResponse();
        ResponseDeserializer deserializer = new ResponseDeserializer(new WireProtocol.Factory());
        try {
            deserializer.deserialize(response, jsonPayload);
            // Only status 1 counts as success, and only then is the returned config applied and
            // saved.
            if (response.status == 1) {
                preferenceStore.updateConfig(response.config);
                preferenceStore.save();
            }
            String message = "send log:" + response.message;
        }catch (Throwable throwable){

        }

        // Example: a status of 0, or a payload the deserializer rejects, gives SEND_FAILURE.
        if (response.status == 1)
            return SEND_SUCCESS;
        return SEND_FAILURE;
    }

    /**
     * Sends the current log batch.
     */
    public final void upload() {
        try {
            // Prepares the store before its logWriter is read below.
            deviceStore.prepare();
            try {
                LogWriter deviceStore = this.deviceStore.logWriter;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                StreamTransport protocol = new StreamTransport(byteArrayOutputStream);
                StreamProtocol limitProtocol = new StreamProtocol(protocol, -1L);
                byteArrayOutputStream.reset();
                deviceStore.write(limitProtocol);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                String id_tracking = Base64.encodeToString(byteArray, Base64.DEFAULT);
                // An empty batch leaves the header unchanged.
                if (!TextUtils.isEmpty(id_tracking)) {
                    // Any failure here, such as a missing "header" object, is swallowed and the
                    // JSON is sent without id_tracking.
                    JSONObject header = requestJson.getJSONObject("header");
                    header.put("id_tracking", id_tracking);
                    requestJson.put("header", header);
                }
            } catch (Exception e) {
            }

            byte[] jsonBytes = String.valueOf(requestJson).getBytes();

            if (jsonBytes == null)
                return;

            // When the filter skips, nothing is encrypted, sent or cleared.
            if (UploadFilter.shouldSkip(context, jsonBytes))
                return;


            PayloadEncryptor encryptResult = useAltEncryption ? PayloadEncryptor.encryptAlt(context, DeviceInfo.getDeviceId(context), jsonBytes) : PayloadEncryptor.encrypt(context, DeviceInfo.getDeviceId(context), jsonBytes);
            byte[] encryptedJsonBytes = encryptResult.toBytes();

            // The disk cache is cleaned before sending, so a cancelled send below saves into a
            // trimmed directory.
            FileCacheManager.getInstance(context).cleanUp();

            byte[] storeData = payloadCodec.send(encryptedJsonBytes);
            int sendStatus;

            // A null reply from the codec means no response arrived, which is handled as a
            // cancelled send.
            if (storeData == null) {
                sendStatus = SEND_CANCELED;
            } else {
                sendStatus = sendPayload(storeData);
            }

            // Success clears the stored logs and then, like failure, records the upload time. A
            // cancelled send keeps the last upload time and caches the encrypted bytes unless
            // sending is disabled; the cached records then leave the store, so they go once.
            switch (sendStatus) {
                case SEND_SUCCESS:
                    deviceStore.clear();
                    // falls through
                case SEND_FAILURE:
                    uploadState.updateLastUploadTime();
                    return;
                case SEND_CANCELED:
                    if (!sendDisabled) {
                        FileCacheManager.getInstance(context).logFileDir.save(encryptedJsonBytes);
                        deviceStore.clear();
                    }
                    return;
                default:
                    return;
            }
        }catch (Throwable throwable){

        }
    }

    /**
     * Sends the log files cached on disk.
     */
    public final void uploadPending() {
        FileCacheManager.LogFileDir logFileDir = FileCacheManager.getInstance(context).logFileDir;
        // listFiles returns null when the directory cannot be listed, which skips both blocks
        // below.
        File[] unsortedFileList = logFileDir.directory.listFiles(logFileDir.fileFilter);

        // Example with 13 files: after sorting, deleteCount is 3. A TrimCacheTask gets that count,
        // and the first three files are deleted here, leaving the last ten.
        if (unsortedFileList != null && unsortedFileList.length >= 10) {
            Arrays.sort(unsortedFileList);

            int deleteCount = unsortedFileList.length - 10;
            TaskExecutor.execute(new TrimCacheTask(logFileDir, deleteCount));

            // Delete the first files in sorted order, keeping the last ten
            for (int i = 0; i < deleteCount; i++) {
                unsortedFileList[i].delete();
            }
        }

        if (unsortedFileList != null && unsortedFileList.length > 0) {
            File logFileDirCache = logFileDir.directory;

            // Files deleted above are still in the array; opening them throws, and that exception
            // keeps them from the send.
            for (File file : unsortedFileList) {
                boolean deleteFile = true;
                try {
                    FileInputStream fileInputStream = null;
                    byte[] fileBytes;
                    try {
                        fileInputStream = new FileInputStream(file);
                        fileBytes = StreamUtils.readFully(fileInputStream);
                    } finally {
                        StreamUtils.close(fileInputStream);
                    }
                    byte[] storeData = payloadCodec.send(fileBytes);
                    int response = storeData == null ? SEND_CANCELED : sendPayload(storeData);

                    // Keep the file for a later attempt when no response came back
                    if (!sendDisabled && response == SEND_CANCELED) {
                        deleteFile = false;
                    }
                } catch (Exception e) {
                    // A read or send exception keeps the file; any other Throwable leaves
                    // deleteFile true and deletes it.
                    deleteFile = false;
                } catch (Throwable throwable) {
                }
                if (deleteFile) {
                    file.delete();
                }
            }

            // Recorded once whenever any files were found, whatever each send returned.
            uploadState.updateLastUploadTime();
        }
    }
}
