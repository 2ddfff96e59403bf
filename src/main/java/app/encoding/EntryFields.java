/*
 * Shared constants for encoding a map entry: one UTF-8 charset and the two field descriptors,
 * named key and value, that every entry is written under.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;

import java.nio.charset.Charset;

/**
 * The field descriptors a map entry is encoded under, and the charset of the encoding.
 */
public final class EntryFields {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE_DESCRIPTOR = FieldDescriptor.of("value");
}
