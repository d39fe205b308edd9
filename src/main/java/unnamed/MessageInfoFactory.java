/*
 * Builds and caches a Schema for each message class by parsing that class's RawMessageInfo.
 * getMessageInfo first checks the ConcurrentHashMap cache. On a miss it asks the factory target
 * for raw info. If flag bit 2 is set it builds a MessageSetSchema. Otherwise it walks the packed
 * info string, writes three ints and two objects per field entry plus a table of special indices,
 * and resolves field names through reflection into Unsafe offsets. The result is published with
 * putIfAbsent, so concurrent callers for one class share one instance, and the raw info's objects
 * array is updated in place as names are resolved.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class MessageInfoFactory {
    /**
     * Shared instance, so its cache is shared by every caller that goes through INSTANCE.
     */
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();
    /**
     * Maps message Class to Schema; it is a raw map, so results are cast back to Schema after get
     * and putIfAbsent.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    /**
     * Here only its target is used, cast to MessageInfoSource, to produce the raw info for a class
     * on a cache miss.
     */
    public final DispatchListener factory = new DispatchListener((byte) 2);

    // Values in the info string are stored in chars; a char >= 0xD800 holds 13 bits and continues in the next char.
    public final Schema getMessageInfo(Class messageType) {
        // A null type skips all work and goes straight to NullChecks.throwNull with the parameter
        // name.
        if (messageType != null) {
            ConcurrentHashMap cache = this.cache;
            Schema cached = (Schema) cache.get(messageType);
            if (cached == null) {
                if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    int liteMarker = LiteRuntimeState.marker;
                }
                // Raw info is fetched only on a cache miss; two threads missing at once may both
                // build a schema, and the putIfAbsent below decides which one is kept.
                RawMessageInfo rawMessageInfo = ((MessageInfoSource) this.factory.target).getMessageInfo(messageType);
                // Bit 2 of flags picks the branch: when set, a MessageSetSchema is built from only
                // the unknown-fields handler and the default instance; when clear, a full
                // MessageSchema is parsed from the info string.
                int messageSetFlag = rawMessageInfo.flags & 2;
                int oneofCount = 0;
                Schema schema;
                if (messageSetFlag != 2) {
                    int liteMarker = LiteRuntimeState.marker;
                    int newInstanceMarker = NewInstanceState.marker;
                    int listFieldMarker = ListFieldState.marker;
                    UnknownFieldsHandler unknownFields = SchemaUtil.a;
                    // Syntax 2 (getSyntax() - 1 == 1) gets no extension handler; any other syntax
                    // value gets ExtensionSchemas.a.
                    ExtensionHandler extensions = rawMessageInfo.getSyntax() - 1 != 1 ? ExtensionSchemas.a : null;
                    int mapFieldMarker = MapFieldState.marker;
                    int[] emptyIntArray = MessageSchema.EMPTY_INT_ARRAY;
                    if (!(rawMessageInfo instanceof RawMessageInfo)) {
                        Failures.unexpected();
                        return null;
                    }
                    // The string is read strictly left to right through index, so header values
                    // and per-field values must appear in exactly the order the reads below
                    // expect, or every later value shifts.
                    String info = rawMessageInfo.info;
                    int length = info.length();
                    int index = 0;
                    // skip the first value
                    if (info.charAt(index++) >= '\ud800') {
                        while (info.charAt(index++) >= '\ud800') {
                        }
                    }
                    int fieldCount = info.charAt(index++);
                    // Worked decode: chars 0xE005 then 0x0002 give 0xE005 & 0x1FFF = 5, then the
                    // final char 2 shifted left by 13, so 5 | 16384 = 16389; each extra
                    // continuation char adds 13 more bits.
                    if (fieldCount >= 55296) {
                        int result = fieldCount & 0x1fff;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(index++)) >= '\ud800') {
                            result |= (next & 0x1fff) << shift;
                            shift += 13;
                        }
                        fieldCount = result | next << shift;
                    }
                    int entryCount;
                    int checkInitializedCount;
                    int mapFieldCount;
                    int[] intArray;
                    int objectIndex;
                    // With no fields every count stays 0 and the special-index table is the shared
                    // empty array, so no header value after fieldCount is read.
                    if (fieldCount == 0) {
                        intArray = MessageSchema.EMPTY_INT_ARRAY;
                        objectIndex = 0;
                        entryCount = 0;
                        checkInitializedCount = 0;
                        mapFieldCount = 0;
                    } else {
                        // After a nonzero fieldCount the header runs: oneofCount, hasBitsCount,
                        // two skipped values, entryCount, mapFieldCount, repeatedFieldCount,
                        // checkInitializedCount.
                        oneofCount = info.charAt(index++);
                        if (oneofCount >= 55296) {
                            int result = oneofCount & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            oneofCount = result | next << shift;
                        }
                        int hasBitsCount = info.charAt(index++);
                        if (hasBitsCount >= 55296) {
                            int result = hasBitsCount & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            hasBitsCount = result | next << shift;
                        }
                        // skip two values that are not needed here
                        if (info.charAt(index++) >= '\ud800') {
                            while (info.charAt(index++) >= '\ud800') {
                            }
                        }
                        if (info.charAt(index++) >= '\ud800') {
                            while (info.charAt(index++) >= '\ud800') {
                            }
                        }
                        // entryCount sizes the output: three ints per entry in buffer and two
                        // object slots per entry in bufferObjects.
                        entryCount = info.charAt(index++);
                        if (entryCount >= 55296) {
                            int result = entryCount & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            entryCount = result | next << shift;
                        }
                        mapFieldCount = info.charAt(index++);
                        if (mapFieldCount >= 55296) {
                            int result = mapFieldCount & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            mapFieldCount = result | next << shift;
                        }
                        int repeatedFieldCount = info.charAt(index++);
                        if (repeatedFieldCount >= 55296) {
                            int result = repeatedFieldCount & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            repeatedFieldCount = result | next << shift;
                        }
                        checkInitializedCount = info.charAt(index++);
                        if (checkInitializedCount >= 55296) {
                            int result = checkInitializedCount & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            checkInitializedCount = result | next << shift;
                        }
                        // Per-field objects begin after two slots per oneof and one slot per
                        // has-bits field; for example, 2 oneofs and 3 has-bits fields put the
                        // first per-field object at index 7.
                        objectIndex = (oneofCount << 1) + hasBitsCount;
                        // The table holds three runs in order: buffer indices of entries flagged
                        // 0x400 (checkInitializedCount slots), buffer indices of type-50 entries
                        // (mapFieldCount slots), then field offsets of types 18 to 49
                        // (repeatedFieldCount slots).
                        intArray = new int[checkInitializedCount + mapFieldCount + repeatedFieldCount];
                    }
                    Unsafe unsafe = MessageSchema.UNSAFE;
                    Object[] objects = rawMessageInfo.objects;
                    // Field names are resolved against the default instance's runtime class, not
                    // against messageType.
                    Class messageClass = rawMessageInfo.defaultInstance.getClass();
                    int[] buffer = new int[entryCount * 3];
                    Object[] bufferObjects = new Object[entryCount << 1];
                    // Each run of the table has its own write cursor, starting at that run's first
                    // slot.
                    int repeatedIndex = mapFieldCount + checkInitializedCount;
                    int mapIndex = checkInitializedCount;
                    int checkInitializedIndex = 0;
                    int bufferIndex = 0;
                    // Each pass consumes one entry (field number, type with flags, then at most
                    // one extra index) and advances bufferIndex by 3; the loop ends only when the
                    // string is used up.
                    while (index < length) {
                        int fieldNumber = info.charAt(index++);
                        if (fieldNumber >= 55296) {
                            int result = fieldNumber & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            fieldNumber = result | next << shift;
                        }
                        int typeWithFlags = info.charAt(index++);
                        if (typeWithFlags >= 55296) {
                            int result = typeWithFlags & 0x1fff;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(index++)) >= '\ud800') {
                                result |= (next & 0x1fff) << shift;
                                shift += 13;
                            }
                            typeWithFlags = result | next << shift;
                        }
                        // Flag 0x400 records this entry's buffer index, a multiple of 3, in the
                        // table's first run.
                        if ((typeWithFlags & 0x400) != 0) {
                            intArray[checkInitializedIndex] = bufferIndex;
                            checkInitializedIndex++;
                        }
                        // The low 8 bits give the type; bits 0x100, 0x200, 0x800 and 0x1000 are
                        // tested separately as flags.
                        int fieldType = typeWithFlags & 0xff;
                        int closedEnumFlag = typeWithFlags & 0x800;
                        int presenceOffset;
                        int fieldOffset;
                        int presenceShift;
                        // Types 51 and above read an extra index that selects the pair of slots
                        // 2*index and 2*index+1 in objects; their two fields give the value offset
                        // and the presence offset.
                        if (fieldType >= 51) {
                            int oneofIndex = info.charAt(index++);
                            if (oneofIndex >= 55296) {
                                int result = oneofIndex & 0x1fff;
                                int shift = 13;
                                char next;
                                while ((next = info.charAt(index++)) >= '\ud800') {
                                    result |= (next & 0x1fff) << shift;
                                    shift += 13;
                                }
                                oneofIndex = result | next << shift;
                            }
                            int oneofType = fieldType - 51;
                            // Sub-types 9 and 17 always move the next per-field object into the
                            // entry's second slot; sub-type 12 does so only under syntax 1 or with
                            // flag 0x800 set.
                            if (oneofType != 9 && oneofType != 17) {
                                if (oneofType == 12) {
                                    if (rawMessageInfo.getSyntax() != 1 && closedEnumFlag == 0) {
                                        closedEnumFlag = 0;
                                    } else {
                                        // Entry k starts at bufferIndex 3k, so bufferIndex / 3 <<
                                        // 1 is 2k, its first object slot, and +1 is its second;
                                        // for example, bufferIndex 6 maps to slots 4 and 5.
                                        bufferObjects[(bufferIndex / 3 << 1) + 1] = objects[objectIndex];
                                        objectIndex++;
                                    }
                                }
                            } else {
                                bufferObjects[(bufferIndex / 3 << 1) + 1] = objects[objectIndex];
                                objectIndex++;
                            }
                            int fieldSlot = oneofIndex << 1;
                            Object fieldEntry = objects[fieldSlot];
                            Field field;
                            // A resolved Field is written back over its name in objects, so later
                            // entries that share this slot, and later builds from the same raw
                            // info, skip reflection.
                            if (fieldEntry instanceof Field) {
                                field = (Field) fieldEntry;
                            } else {
                                field = MessageSchema.reflectField(messageClass, (String) fieldEntry);
                                objects[fieldSlot] = field;
                            }
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            int caseSlot = fieldSlot + 1;
                            Object caseEntry = objects[caseSlot];
                            Field caseField;
                            if (caseEntry instanceof Field) {
                                caseField = (Field) caseEntry;
                            } else {
                                caseField = MessageSchema.reflectField(messageClass, (String) caseEntry);
                                objects[caseSlot] = caseField;
                            }
                            presenceOffset = (int) unsafe.objectFieldOffset(caseField);
                            // The second field's offset is used whole, with no bit position, so
                            // the shift is 0.
                            presenceShift = 0;
                        } else {
                            // For other types the name at objectIndex is resolved without writing
                            // it back, because objectIndex only moves forward and no later entry
                            // reads that slot.
                            Field field = MessageSchema.reflectField(messageClass, (String) objects[objectIndex]);
                            int nextObject = objectIndex + 1;
                            // Types 9 and 17 store the field's declared Java type in the second
                            // slot and consume one object. Types 27 and 49 consume a second object
                            // for that slot. Types 12, 30 and 44 do so only under syntax 1 or flag
                            // 0x800. Type 50 is handled below. Other types consume just the name.
                            if (fieldType != 9 && fieldType != 17) {
                                if (fieldType != 27) {
                                    if (fieldType != 49) {
                                        if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                            // Type 50 also records its buffer index in the table's
                                            // second run and always puts the next object in the
                                            // entry's first slot; with flag 0x800 a third object
                                            // fills the second slot.
                                            if (fieldType == 50) {
                                                int afterDefault = objectIndex + 2;
                                                int nextMap = mapIndex + 1;
                                                intArray[mapIndex] = bufferIndex;
                                                int entrySlot = bufferIndex / 3 << 1;
                                                bufferObjects[entrySlot] = objects[nextObject];
                                                if (closedEnumFlag != 0) {
                                                    objectIndex += 3;
                                                    bufferObjects[entrySlot + 1] = objects[afterDefault];
                                                    mapIndex = nextMap;
                                                } else {
                                                    objectIndex = afterDefault;
                                                    mapIndex = nextMap;
                                                    closedEnumFlag = 0;
                                                }
                                            } else {
                                                objectIndex = nextObject;
                                            }
                                        } else if (rawMessageInfo.getSyntax() != 1 && closedEnumFlag == 0) {
                                            objectIndex = nextObject;
                                            closedEnumFlag = 0;
                                        } else {
                                            objectIndex += 2;
                                            bufferObjects[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                                        }
                                    } else {
                                        objectIndex += 2;
                                        bufferObjects[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                                    }
                                } else {
                                    objectIndex += 2;
                                    bufferObjects[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                                }
                            } else {
                                bufferObjects[(bufferIndex / 3 << 1) + 1] = field.getType();
                                objectIndex = nextObject;
                            }
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            // 1048575 is 0xFFFFF, which fills all 20 low bits; it stays when no
                            // presence index is read, that is, when flag 0x1000 is clear or the
                            // type is above 17.
                            presenceOffset = 1048575;
                            if ((typeWithFlags & 0x1000) != 0 && fieldType <= 17) {
                                int presenceIndex = info.charAt(index++);
                                if (presenceIndex >= 55296) {
                                    int result = presenceIndex & 0x1fff;
                                    int shift = 13;
                                    char next;
                                    while ((next = info.charAt(index++)) >= '\ud800') {
                                        result |= (next & 0x1fff) << shift;
                                        shift += 13;
                                    }
                                    presenceIndex = result | next << shift;
                                }
                                // Presence bits are grouped 32 per has-bits field, placed after
                                // the oneof slots; for example, presenceIndex 37 with one oneof
                                // uses slot 1 + 2 = 3 and bit 5.
                                int hasBitsSlot = presenceIndex / 32 + (oneofCount << 1);
                                Object hasBitsEntry = objects[hasBitsSlot];
                                Field hasBitsField;
                                if (hasBitsEntry instanceof Field) {
                                    hasBitsField = (Field) hasBitsEntry;
                                } else {
                                    hasBitsField = MessageSchema.reflectField(messageClass, (String) hasBitsEntry);
                                    objects[hasBitsSlot] = hasBitsField;
                                }
                                presenceOffset = (int) unsafe.objectFieldOffset(hasBitsField);
                                presenceShift = presenceIndex % 32;
                            } else {
                                presenceShift = 0;
                            }
                            // Types 18 to 49 add their field offset, not their buffer index, to
                            // the table's third run.
                            if (fieldType >= 18 && fieldType <= 49) {
                                intArray[repeatedIndex] = fieldOffset;
                                repeatedIndex++;
                            }
                        }
                        buffer[bufferIndex] = fieldNumber;
                        // Packs flag 0x200 into bit 29, 0x100 into bit 28, the 0x800 state into
                        // bit 31, the type from bit 20 up and the offset below it. For example,
                        // type 9 with offset 16 and only 0x100 set gives 268435456 | 9437184 | 16
                        // = 277872656. The packing holds only while offsets stay under 2^20.
                        buffer[bufferIndex + 1] = ((typeWithFlags & 0x200) != 0 ? 536870912 : 0) | ((typeWithFlags & 0x100) != 0 ? 268435456 : 0)
                                | (closedEnumFlag != 0 ? Integer.MIN_VALUE : 0) | fieldType << 20 | fieldOffset;
                        // Puts the bit position from bit 20 up and the presence offset in the low
                        // 20 bits; for example, shift 5 with offset 24 gives 5242904.
                        buffer[bufferIndex + 2] = presenceShift << 20 | presenceOffset;
                        bufferIndex += 3;
                    }
                    // The schema gets the filled arrays plus checkInitializedCount, the length of
                    // the table's first run.
                    schema = new MessageSchema(buffer, bufferObjects, rawMessageInfo.defaultInstance, intArray, checkInitializedCount, unknownFields, extensions);
                } else {
                    int liteMarker = LiteRuntimeState.marker;
                    UnknownFieldsHandler unknownFields = SchemaUtil.a;
                    MessageLite defaultInstance = rawMessageInfo.defaultInstance;
                    schema = new MessageSetSchema(unknownFields, defaultInstance);
                }
                // If another thread stored a schema first, that one is returned and the one just
                // built is dropped, so each class keeps a single schema.
                Schema existing = (Schema) cache.putIfAbsent(messageType, schema);
                if (existing != null) {
                    return existing;
                }
                return schema;
            }
            return cached;
        }
        NullChecks.throwNull("messageType");
        return null;
    }
}
