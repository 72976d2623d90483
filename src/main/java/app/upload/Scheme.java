package app.upload;

/**
 * How a struct's fields are laid out through a protocol.
 */
public interface Scheme {

    void write(TransportProtocol protocol, Object struct) throws EncodingException;

    void read(TransportProtocol protocol, Object struct) throws EncodingException;
}
