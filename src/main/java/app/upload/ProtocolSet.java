package app.upload;

/**
 * A set header; on the wire a set is laid out as a list.
 */
public class ProtocolSet extends ProtocolList {

    public ProtocolSet(byte elementType, int size) {
        super(elementType, size);
    }
}
