/*
 * Wraps the answer bytes in a read-only transport, gets a protocol for it from the factory, and
 * lets that protocol's scheme fill the given response.
 */
package app.upload;

import java.io.ByteArrayInputStream;

public class ResponseDeserializer {

    public WireProtocol.Factory factory;

    public ResponseDeserializer(WireProtocol.Factory factory) {
        this.factory = factory;
    }

    /**
     * Reads the answer's fields from bytes into response.
     */
    public void deserialize(LogResponse response, byte[] bytes) throws Exception {
        TransportProtocol protocol = factory.getProtocol(new Transport(new ByteArrayInputStream(bytes), null));
        protocol.getSchemeClass().newInstance().read(protocol, response);
    }
}
