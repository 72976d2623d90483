/*
 * Header for a map: key type, value type and entry count.
 */
package app.upload;

public class ProtocolMap {

    public byte keyType;
    public byte valueType;
    public int size;

    public ProtocolMap(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
