package app.upload;

/**
 * A value could not be put on or taken off the wire; the other protocol exceptions are kinds of it.
 */
public class EncodingException extends Exception {

    public EncodingException(String message) {
        super(message);
    }
}
