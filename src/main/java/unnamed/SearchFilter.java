/*
 * Describes one condition of a manga list search as a field name, an operator and a list of string
 * values, encoded as three elements, with the list going through a string list serializer made on
 * first use. MangaSource builds these for title CONTAINS, type EQUAL and genres ALL and sends them
 * inside a SearchRequestBody. Decoding needs all three elements, and equality and hashing cover
 * all of them, so conditions compare by value.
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
import kotlinx.serialization.internal.StringSerializer;

/** One search condition: a field, an operator and the values it is compared with. */
public final class SearchFilter {
    // Index 2 is the serializer of the filterValue list.
    private static final Lazy[] childSerializers = new Lazy[]{
        null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))
    };
    private final String filterBy;
    private final String filterOperator;
    /**
     * Always a list, even for a single value, as with listOf(query) for a title search; its
     * strings are written in list order.
     */
    private final List filterValue;

    public SearchFilter(String filterBy, String filterOperator, List filterValue) {
        this.filterBy = filterBy;
        this.filterOperator = filterOperator;
        this.filterValue = filterValue;
    }

    /** Used by the serializer: every element is required, so all three bits must be set. */
    public SearchFilter(int seenMask, String filterBy, String filterOperator, List filterValue, SerializationConstructorMarker marker) {
        // 7 is bits 0 to 2; a condition without values, mask 3, throws instead of leaving
        // filterValue null.
        if ((7 & seenMask) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, SearchFilterSerializer.INSTANCE.getDescriptor());
        }
        this.filterBy = filterBy;
        this.filterOperator = filterOperator;
        this.filterValue = filterValue;
    }

    public static final Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    public static final void writeSelf(SearchFilter self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, self.filterBy);
        output.encodeStringElement(descriptor, 1, self.filterOperator);
        // Written without a shouldEncodeElementDefault check, because the element is required.
        output.encodeSerializableElement(descriptor, 2, (SerializationStrategy) childSerializers[2].getValue(), self.filterValue);
    }

    public boolean equals(Object other) {
        if (!(other instanceof SearchFilter)) {
            return false;
        }
        SearchFilter that = (SearchFilter) other;
        return Objects.equals(this.filterBy, that.filterBy) && Objects.equals(this.filterOperator, that.filterOperator)
            && Objects.equals(this.filterValue, that.filterValue);
    }

    public int hashCode() {
        return Objects.hash(this.filterBy, this.filterOperator, this.filterValue);
    }
}
