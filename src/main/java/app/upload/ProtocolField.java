package app.upload;

/**
 * A field header: its wire type (DefaultScheme's type codes) and id.
 */
public class ProtocolField {

    public String name;
    public byte type;
    public short id;

    public ProtocolField(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
