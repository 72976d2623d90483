package app.upload;

/**
 * The transport could not deliver the bytes a read needed (end of data or an I/O failure).
 */
public class ProtocolReadException extends ProtocolException {

    public ProtocolReadException(String message) {
        super(message);
    }
}
