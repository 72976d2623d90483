/*
 * Defines the read and write primitives for a structured wire format over one Transport: structs,
 * fields, maps, lists, integers, strings and binary. Writers and readers call matching begin and
 * end methods around nested values. Subclasses supply the encoding, and can override the no-op
 * reset and the scheme class.
 */
package app.upload;

import java.nio.ByteBuffer;

public abstract class TransportProtocol {

    /**
     * Shared with subclasses, which read from and write to it.
     */
    public Transport transport;

    public TransportProtocol(Transport transport) {
        this.transport = transport;
    }

    // Writing methods.
    public abstract void writeMessageEnd();

    public abstract void writeStruct(ProtocolStruct struct);

    public abstract void writeFieldBegin(ProtocolField field) throws ProtocolException;

    public abstract void writeFieldEnd();

    public abstract void writeFieldStop() throws ProtocolException;

    public abstract void writeMapBegin(ProtocolMap map) throws ProtocolException;

    public abstract void writeMapEnd();

    public abstract void writeListBegin(ProtocolList list) throws ProtocolException;

    public abstract void writeListEnd();

    public abstract void writeI32(int i32) throws ProtocolException;

    public abstract void writeI64(long i64) throws ProtocolException;

    public abstract void writeString(String str) throws EncodingException;

    public abstract void writeBinary(ByteBuffer bin) throws ProtocolException;

    // Reading methods
    public abstract ProtocolStruct readStructBegin();

    public abstract void readStructEnd();

    /**
     * Read methods declare checked exceptions, so callers must handle ProtocolReadException and
     * ProtocolException on malformed or short input.
     */
    public abstract ProtocolField readFieldBegin() throws ProtocolReadException, ProtocolException;

    public abstract void readFieldEnd();

    public abstract ProtocolMap readMapBegin() throws ProtocolReadException, ProtocolException;

    public abstract void readMapEnd();

    public abstract ProtocolList readListBegin() throws ProtocolReadException, ProtocolException;

    public abstract void readListEnd();

    public abstract ProtocolSet readSetBegin() throws ProtocolReadException, ProtocolException;

    public abstract void readSetEnd();

    public abstract boolean readBool() throws ProtocolReadException, ProtocolException;

    public abstract byte readByte() throws ProtocolReadException, ProtocolException;

    public abstract short readI16() throws ProtocolReadException, ProtocolException;

    public abstract int readI32() throws ProtocolReadException, ProtocolException;

    public abstract long readI64() throws ProtocolReadException, ProtocolException;

    public abstract double readDouble() throws ProtocolReadException, ProtocolException;

    /**
     * Only EncodingException is declared, unlike the other read methods.
     */
    public abstract String readString() throws EncodingException;

    public abstract ByteBuffer readBinary() throws ProtocolReadException, ProtocolException;

    /**
     * A no-op by default; subclasses that hold per-message state override it.
     */
    public void reset() {
    }

    /**
     * Returns DefaultScheme unless a subclass returns a different scheme class.
     */
    public Class<? extends Scheme> getSchemeClass() {
        return DefaultScheme.class;
    }
}
