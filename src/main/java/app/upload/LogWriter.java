package app.upload;

/**
 * Writes the id tracking (the ids this device reported, with when each was first seen).
 */
public class LogWriter {

    public PayloadEntries entries = new PayloadEntries();

    public void write(StreamProtocol protocol) throws Exception {
        protocol.getSchemeClass().newInstance().write(protocol, entries);
    }
}
