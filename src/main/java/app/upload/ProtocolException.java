package app.upload;

/**
 * The wire data is malformed, or the transport failed while writing.
 */
public class ProtocolException extends EncodingException {

    public ProtocolException(String message) {
        super(message);
    }
}
