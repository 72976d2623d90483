/*
 * Encodes values into the binary format and decodes them back over one transport. Every
 * fixed-width integer goes through put or take, which share one 8-byte buffer, so an instance must
 * not be used from two threads at once. Every length read goes through readSize, which checks it
 * against sizeLimit before any array is allocated. Struct, field, map and list ends write and read
 * nothing, so only field headers and the stop byte mark structure on the wire.
 */
package app.upload;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The binary wire format: big-endian integers; a field is its type byte and 16-bit id, a 0 byte
 * ends a struct; strings and binaries are a 32-bit length and the bytes (strings in UTF-8); a map
 * is key type, value type and count, a list or set element type and count, then the elements.
 */
public class WireProtocol extends TransportProtocol {

    // Largest size a read takes for a string, binary or container; negative: no limit.
    public long sizeLimit;
    /**
     * Scratch space for put and take; 8 bytes hold the widest value, a 64-bit integer or double.
     */
    private final byte[] buffer = new byte[8];

    public WireProtocol(Transport transport) {
        this(transport, -1L);
    }

    public WireProtocol(Transport transport, long sizeLimit) {
        super(transport);
        this.sizeLimit = sizeLimit;
    }

    /**
     * Builds protocols with no size limit.
     */
    public static class Factory {

        public TransportProtocol getProtocol(Transport transport) {
            return new WireProtocol(transport);
        }
    }

    /**
     * Writes the low length bytes of value, most significant first: put(0x1234, 2) writes 0x12
     * then 0x34, and any higher bytes of value are dropped.
     */
    private void put(long value, int length) throws ProtocolException {
        for (int i = 0; i < length; i++) {
            buffer[i] = (byte) (value >>> (8 * (length - 1 - i)));
        }
        transport.write(buffer, 0, length);
    }

    /**
     * Rebuilds an unsigned big-endian number from length bytes; callers cast it down, so bytes FF
     * FF FF FE give 4294967294 here and -2 after readI32's cast to int.
     */
    private long take(int length) throws ProtocolReadException {
        transport.readFully(buffer, 0, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = value << 8 | (buffer[i] & 0xff);
        }
        return value;
    }

    /**
     * Negative sizes always fail; sizes above sizeLimit fail only when the limit is zero or more,
     * so a limit of 0 lets only empty items through.
     */
    private int readSize() throws ProtocolException {
        int size = readI32();
        if (size < 0 || (sizeLimit >= 0 && size > sizeLimit)) {
            throw new ProtocolException("bad size " + size);
        }
        return size;
    }

    private byte[] readBytes() throws ProtocolException {
        // The size is checked before this allocation, so a bad length fails before memory is taken
        // for it.
        byte[] bytes = new byte[readSize()];
        transport.readFully(bytes, 0, bytes.length);
        return bytes;
    }

    @Override
    public void writeMessageEnd() {
    }

    @Override
    public void writeStruct(ProtocolStruct struct) {
    }

    @Override
    public void writeFieldBegin(ProtocolField field) throws ProtocolException {
        put(field.type, 1);
        put(field.id, 2);
    }

    @Override
    public void writeFieldEnd() {
    }

    @Override
    public void writeFieldStop() throws ProtocolException {
        put(0, 1);
    }

    @Override
    public void writeMapBegin(ProtocolMap map) throws ProtocolException {
        put(map.keyType, 1);
        put(map.valueType, 1);
        put(map.size, 4);
    }

    @Override
    public void writeMapEnd() {
    }

    @Override
    public void writeListBegin(ProtocolList list) throws ProtocolException {
        put(list.elementType, 1);
        put(list.size, 4);
    }

    @Override
    public void writeListEnd() {
    }

    @Override
    public void writeI32(int i32) throws ProtocolException {
        put(i32, 4);
    }

    @Override
    public void writeI64(long i64) throws ProtocolException {
        put(i64, 8);
    }

    @Override
    public void writeString(String str) throws EncodingException {
        // The length written is the UTF-8 byte count, not the character count: "é" takes 2 bytes.
        writeBinary(ByteBuffer.wrap(str.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void writeBinary(ByteBuffer bin) throws ProtocolException {
        byte[] bytes = new byte[bin.remaining()];
        // duplicate leaves the caller's buffer position untouched, so the same ByteBuffer can be
        // written again.
        bin.duplicate().get(bytes);
        put(bytes.length, 4);
        transport.write(bytes, 0, bytes.length);
    }

    @Override
    public ProtocolStruct readStructBegin() {
        // Names are not on the wire, so an empty name is returned.
        return new ProtocolStruct("");
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public ProtocolField readFieldBegin() throws ProtocolException {
        byte type = readByte();
        // A stop byte has no id after it, so the id is read only for other types and is 0 for
        // stop.
        return new ProtocolField("", type, type == DefaultScheme.STOP ? 0 : readI16());
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public ProtocolMap readMapBegin() throws ProtocolException {
        return new ProtocolMap(readByte(), readByte(), readSize());
    }

    @Override
    public void readMapEnd() {
    }

    @Override
    public ProtocolList readListBegin() throws ProtocolException {
        return new ProtocolList(readByte(), readSize());
    }

    @Override
    public void readListEnd() {
    }

    @Override
    public ProtocolSet readSetBegin() throws ProtocolException {
        return new ProtocolSet(readByte(), readSize());
    }

    @Override
    public void readSetEnd() {
    }

    @Override
    public boolean readBool() throws ProtocolException {
        // Any non-zero byte reads as true.
        return readByte() != 0;
    }

    @Override
    public byte readByte() throws ProtocolException {
        return (byte) take(1);
    }

    @Override
    public short readI16() throws ProtocolException {
        // take(2) gives 0 to 65535; the cast maps 0xFFFF to -1.
        return (short) take(2);
    }

    @Override
    public int readI32() throws ProtocolException {
        return (int) take(4);
    }

    @Override
    public long readI64() throws ProtocolException {
        return take(8);
    }

    @Override
    public double readDouble() throws ProtocolException {
        return Double.longBitsToDouble(take(8));
    }

    @Override
    public String readString() throws EncodingException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public ByteBuffer readBinary() throws ProtocolException {
        return ByteBuffer.wrap(readBytes());
    }
}
