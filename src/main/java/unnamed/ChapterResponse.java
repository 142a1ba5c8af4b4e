/*
 * Wraps the list of chapters that the chapter list endpoint returns under data, and encodes it
 * through a list serializer of ChapterResponseList that is made only on first use. MangaSource
 * decodes it and walks getData. Decoding without data throws, so decoding never leaves the list
 * unset.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** The answer of the chapter list: the chapters under data. */
public final class ChapterResponse {
    // Index 0 is the serializer of the data list.
    private static final Lazy[] childSerializers = new Lazy[]{
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(ChapterResponseListSerializer.INSTANCE))
    };
    private final List data;

    public ChapterResponse(List data) {
        this.data = data;
    }

    /** Used by the serializer: data is required. */
    public ChapterResponse(int seenMask, List data, SerializationConstructorMarker marker) {
        // Only bit 1, for element 0, is required; with a mask of 0 the missing data element throws
        // before the field is set.
        if ((1 & seenMask) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ChapterResponseSerializer.INSTANCE.getDescriptor());
        }
        this.data = data;
    }

    public static final Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static final void writeSelf(ChapterResponse self, CompositeEncoder output, SerialDescriptor descriptor) {
        // The PUBLICATION lazy may run its initializer more than once under concurrent first use,
        // but every caller gets the one published serializer.
        output.encodeSerializableElement(descriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), self.data);
    }

    public final List getData() {
        return this.data;
    }

    public boolean equals(Object other) {
        return other instanceof ChapterResponse && Objects.equals(this.data, ((ChapterResponse) other).data);
    }

    public int hashCode() {
        return Objects.hashCode(this.data);
    }
}
