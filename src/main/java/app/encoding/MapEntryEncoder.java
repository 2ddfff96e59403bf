/*
 * Firebase ObjectEncoder whose behaviour is chosen by kind. Kind 1 encodes a Map.Entry as two
 * fields, its key and its value, under the descriptors from EntryFields. Every other kind rejects
 * the value with an EncodingException that names its class, reporting a type with no encoder.
 */
package app.encoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        switch (this.kind) {
            case 0:
                // Example: a java.util.UUID value gives "Couldn't find encoder for type
                // java.util.UUID".
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
                Charset charset = EntryFields.CHARSET;
                Object key = entry.getKey();
                // Both parts go back to the context, which encodes each with the encoder
                // registered for its own type.
                context.add(EntryFields.KEY_DESCRIPTOR, key);
                context.add(EntryFields.VALUE_DESCRIPTOR, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
