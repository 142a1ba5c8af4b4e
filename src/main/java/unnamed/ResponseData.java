/*
 * Holds one manga as the site answers it in lists and details: id, poster image id, title, type
 * and optional genres. MangaSource turns it into an SManga, building the thumbnail URL from
 * posterId and the genre text from type and genres. The four strings must be present to decode;
 * genres stays null when absent, and it is written only when set or when the encoder asks for
 * defaults.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/** One manga as the site answers it. genres may be absent. */
public final class ResponseData {
    // Index 4 is the serializer of the genres list; the strings need none.
    private static final Lazy[] childSerializers = new Lazy[]{
        null, null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))
    };
    private final String id;
    private final String posterId;
    private final String title;
    private final String type;
    private final List genres;

    public ResponseData(String id, String posterId, String title, String type, List genres) {
        this.id = id;
        this.posterId = posterId;
        this.title = title;
        this.type = type;
        this.genres = genres;
    }

    /** Used by the serializer: the four strings are required, genres (bit 16) stays null when absent. */
    public ResponseData(int seenMask, String id, String posterId, String title, String type, List genres, SerializationConstructorMarker marker) {
        // 15 covers bits 1, 2, 4 and 8, the four strings; a mask of 23 (id, posterId, title and
        // genres, without type) fails because 23 & 15 is 7.
        if ((15 & seenMask) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, ResponseDataSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.posterId = posterId;
        this.title = title;
        this.type = type;
        // Bit 16 is element 4; without it, whatever value the decoder passed is replaced by null,
        // which toSManga checks before adding genres.
        this.genres = (seenMask & 16) == 0 ? null : genres;
    }

    public static final Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static final void writeSelf(ResponseData self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, self.id);
        output.encodeStringElement(descriptor, 1, self.posterId);
        output.encodeStringElement(descriptor, 2, self.title);
        output.encodeStringElement(descriptor, 3, self.type);
        // Because Json does not encode defaults by default, a null genres list is left out
        // entirely rather than written as null.
        if (output.shouldEncodeElementDefault(descriptor, 4) || self.genres != null) {
            output.encodeNullableSerializableElement(descriptor, 4, (SerializationStrategy) childSerializers[4].getValue(), self.genres);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getPosterId() {
        return this.posterId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final List getGenres() {
        return this.genres;
    }
}
