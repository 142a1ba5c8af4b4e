/*
 * Names the field and direction of a manga list sort, both optional, and encodes each only when it
 * is set or when defaults are requested. MangaSource builds one from the sort filter and for its
 * fixed popular and latest orders; equality by value lets the test compare a decoded sort.
 */
package unnamed;

import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/** The order of a search: the field to sort by and "ASC" or "DESC". Both may be absent. */
public final class SearchSort {
    private final String sortBy;
    private final String sortOrder;

    public SearchSort(String sortBy, String sortOrder) {
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    /** Used by the serializer: both elements are optional and stay null when absent. */
    public SearchSort(int seenMask, String sortBy, String sortOrder, SerializationConstructorMarker marker) {
        // No mask check runs, so an empty object decodes to a sort with both parts null; bit 1 is
        // sortBy and bit 2 is sortOrder.
        this.sortBy = (seenMask & 1) == 0 ? null : sortBy;
        this.sortOrder = (seenMask & 2) == 0 ? null : sortOrder;
    }

    public static final void writeSelf(SearchSort self, CompositeEncoder output, SerialDescriptor descriptor) {
        // A sort with only sortBy set writes just that element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.sortBy != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.sortBy);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.sortOrder != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.sortOrder);
        }
    }

    public boolean equals(Object other) {
        if (!(other instanceof SearchSort)) {
            return false;
        }
        SearchSort that = (SearchSort) other;
        return Objects.equals(this.sortBy, that.sortBy) && Objects.equals(this.sortOrder, that.sortOrder);
    }

    public int hashCode() {
        return Objects.hash(this.sortBy, this.sortOrder);
    }
}
