/*
 * Writes and reads LogResponse, PayloadEntries and PayloadEntry through a TransportProtocol, one
 * field at a time. write emits a struct header, then each present field as begin, value and end,
 * then a stop marker, recursing into nested structs. read loops over field headers until STOP,
 * matches each on id and type together, and hands anything else to skip, which consumes a value of
 * any type recursively so the stream stays aligned.
 */
package app.upload;

import java.util.Map;

/**
 * The tagged-field scheme of the upload's structs. Each field goes out as its type and id; a
 * reader skips fields it does not know, or whose type is not the one it expects.
 * LogResponse: 1 status (i32), 2 message (string), 3 config (PayloadEntries).
 * PayloadEntries: 1 entries (map string to PayloadEntry). PayloadEntry: 1 value (string), 2 ts (i64).
 */
public class DefaultScheme implements Scheme {

    /**
     * Wire type codes; STOP marks the end of a struct's fields.
     */
    public static final byte STOP = 0, BOOL = 2, BYTE = 3, DOUBLE = 4, I16 = 6, I32 = 8, I64 = 10,
            STRING = 11, STRUCT = 12, MAP = 13, SET = 14, LIST = 15;

    private static void field(TransportProtocol protocol, String name, byte type, int id) throws ProtocolException {
        protocol.writeFieldBegin(new ProtocolField(name, type, (short) id));
    }

    @Override
    public void write(TransportProtocol protocol, Object struct) throws EncodingException {
        // The header carries the class's simple name; read discards it.
        protocol.writeStruct(new ProtocolStruct(struct.getClass().getSimpleName()));
        if (struct instanceof LogResponse) {
            LogResponse response = (LogResponse) struct;
            // status is always written, message and config only when non-null, so a reader must
            // treat fields 2 and 3 as optional.
            field(protocol, "status", I32, 1);
            protocol.writeI32(response.status);
            protocol.writeFieldEnd();
            if (response.message != null) {
                field(protocol, "message", STRING, 2);
                protocol.writeString(response.message);
                protocol.writeFieldEnd();
            }
            if (response.config != null) {
                field(protocol, "config", STRUCT, 3);
                write(protocol, response.config);
                protocol.writeFieldEnd();
            }
        } else if (struct instanceof PayloadEntries) {
            Map<String, PayloadEntry> entries = ((PayloadEntries) struct).entries;
            field(protocol, "entries", MAP, 1);
            // The map header gives key type, value type and entry count up front; each entry is
            // then a string key followed by a nested PayloadEntry struct with its own stop marker.
            protocol.writeMapBegin(new ProtocolMap(STRING, STRUCT, entries.size()));
            for (Map.Entry<String, PayloadEntry> entry : entries.entrySet()) {
                protocol.writeString(entry.getKey());
                write(protocol, entry.getValue());
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        } else {
            // Callers may pass only the three struct types; anything that is not one of the first
            // two reaches this cast.
            PayloadEntry entry = (PayloadEntry) struct;
            if (entry.value != null) {
                field(protocol, "value", STRING, 1);
                protocol.writeString(entry.value);
                protocol.writeFieldEnd();
            }
            // ts is a primitive, so it is always written, even when value is null.
            field(protocol, "ts", I64, 2);
            protocol.writeI64(entry.ts);
            protocol.writeFieldEnd();
        }
        // The stop marker closes this struct, including each nested one reached by recursion.
        protocol.writeFieldStop();
    }

    @Override
    public void read(TransportProtocol protocol, Object struct) throws EncodingException {
        protocol.readStructBegin();
        // Each pass reads a field header, stops on a STOP type, and calls readFieldEnd after the
        // field's value is handled.
        for (ProtocolField field; (field = protocol.readFieldBegin()).type != STOP; protocol.readFieldEnd()) {
            // Packing id and type into one int lets each branch test both at once: status is id 1,
            // type I32 (8), so 1 << 8 | 8 = 264; a field with id 1 but another type misses every
            // branch and is skipped.
            int key = field.id << 8 | field.type;
            if (struct instanceof LogResponse && key == (1 << 8 | I32)) {
                ((LogResponse) struct).status = protocol.readI32();
            } else if (struct instanceof LogResponse && key == (2 << 8 | STRING)) {
                ((LogResponse) struct).message = protocol.readString();
            } else if (struct instanceof LogResponse && key == (3 << 8 | STRUCT)) {
                // A fresh PayloadEntries is assigned before it is filled, so a received config
                // replaces any earlier one on this response.
                read(protocol, ((LogResponse) struct).config = new PayloadEntries());
            } else if (struct instanceof PayloadEntries && key == (1 << 8 | MAP)) {
                ProtocolMap map = protocol.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    // When the declared types are not string to struct, every entry's key and
                    // value are skipped, keeping the stream aligned while the map's contents are
                    // dropped.
                    if (map.keyType != STRING || map.valueType != STRUCT) {
                        skip(protocol, map.keyType);
                        skip(protocol, map.valueType);
                        continue;
                    }
                    // Each entry is a key string then a nested struct; a repeated key overwrites
                    // the earlier entry.
                    String name = protocol.readString();
                    PayloadEntry entry = new PayloadEntry();
                    read(protocol, entry);
                    ((PayloadEntries) struct).entries.put(name, entry);
                }
                protocol.readMapEnd();
            } else if (struct instanceof PayloadEntry && key == (1 << 8 | STRING)) {
                ((PayloadEntry) struct).value = protocol.readString();
            } else if (struct instanceof PayloadEntry && key == (2 << 8 | I64)) {
                ((PayloadEntry) struct).ts = protocol.readI64();
            } else {
                // Unknown ids and unexpected types are consumed rather than rejected.
                skip(protocol, field.type);
            }
        }
        protocol.readStructEnd();
    }

    /**
     * Reads past one value of the given type.
     */
    public static void skip(TransportProtocol protocol, byte type) throws EncodingException {
        // Each case reads exactly one value of the type and discards it.
        switch (type) {
            case BOOL:
                protocol.readBool();
                break;
            case BYTE:
                protocol.readByte();
                break;
            case I16:
                protocol.readI16();
                break;
            case I32:
                protocol.readI32();
                break;
            case I64:
                protocol.readI64();
                break;
            case DOUBLE:
                protocol.readDouble();
                break;
            case STRING:
                // Strings are skipped as raw bytes, with no text decoding.
                protocol.readBinary();
                break;
            // Structs are skipped by reading field headers until STOP and skipping each field's
            // value recursively.
            case STRUCT:
                protocol.readStructBegin();
                for (ProtocolField field; (field = protocol.readFieldBegin()).type != STOP; protocol.readFieldEnd()) {
                    skip(protocol, field.type);
                }
                protocol.readStructEnd();
                break;
            case MAP:
                // A map consumes size key and value pairs, each by its declared type.
                ProtocolMap map = protocol.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                protocol.readMapEnd();
                break;
            case SET:
                // Sets and lists consume size elements of the declared element type.
                ProtocolSet set = protocol.readSetBegin();
                for (int i = 0; i < set.size; i++) {
                    skip(protocol, set.elementType);
                }
                protocol.readSetEnd();
                break;
            case LIST:
                ProtocolList list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elementType);
                }
                protocol.readListEnd();
                break;
            default:
                // An unrecognised type code cannot be sized, so reading stops here.
                throw new ProtocolException("unknown type " + type);
        }
    }
}
