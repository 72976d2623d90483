/*
 * Struct header; write fills name with the class's simple name.
 */
package app.upload;

public class ProtocolStruct {

    public String name;

    public ProtocolStruct(String name) {
        this.name = name;
    }
}
