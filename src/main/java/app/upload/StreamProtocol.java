package app.upload;

/**
 * The wire protocol with a cap on the sizes it reads (negative: none).
 */
public class StreamProtocol extends WireProtocol {

    public StreamProtocol(Transport transport, long sizeLimit) {
        super(transport, sizeLimit);
    }
}
