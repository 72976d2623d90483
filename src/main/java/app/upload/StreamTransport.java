package app.upload;

import java.io.OutputStream;

/**
 * A write-only transport into a stream.
 */
public class StreamTransport extends Transport {

    public StreamTransport(OutputStream out) {
        super(null, out);
    }
}
