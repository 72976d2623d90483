/*
 * Wraps one input and one output stream and turns their IOExceptions into protocol exceptions
 * carrying the original exception's text, so protocols above only handle protocol errors.
 */
package app.upload;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The byte stream a protocol reads from and writes to.
 */
public class Transport {

    public InputStream in;
    public OutputStream out;

    public Transport(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    public void write(byte[] bytes, int offset, int length) throws ProtocolException {
        try {
            out.write(bytes, offset, length);
        } catch (IOException e) {
            throw new ProtocolException(e.toString());
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked for; offset and length move by each
     * count, and end of stream before length reaches zero throws, so the caller gets every byte
     * asked for or an exception.
     */
    public void readFully(byte[] bytes, int offset, int length) throws ProtocolReadException {
        try {
            while (length > 0) {
                int n = in.read(bytes, offset, length);
                if (n < 0) {
                    throw new ProtocolReadException("end of data");
                }
                offset += n;
                length -= n;
            }
        } catch (IOException e) {
            throw new ProtocolReadException(e.toString());
        }
    }
}
