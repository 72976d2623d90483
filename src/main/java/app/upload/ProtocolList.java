/*
 * Header for a list: element type and element count.
 */
package app.upload;

public class ProtocolList {

    public byte elementType;
    public int size;

    public ProtocolList(byte elementType, int size) {
        this.elementType = elementType;
        this.size = size;
    }
}
