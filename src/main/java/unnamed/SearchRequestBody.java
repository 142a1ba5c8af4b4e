/*
 * Forms the JSON body that every manga list request posts: page and page size, and optionally a
 * sort and a list of SearchFilter conditions. page and pageSize are always written; sort and
 * filters are written only when set or when the encoder asks for defaults, so MangaSource leaves
 * them null to omit them. The decoding constructor requires the two numbers and keeps null for
 * whichever optional part was absent, which the test relies on when it reads a sent body back.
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

/** The body of a manga list request: a page, an optional sort and optional filters. */
public final class SearchRequestBody {
    // Index 3 is the serializer of the filters list.
    private static final Lazy[] childSerializers = new Lazy[]{
        null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(SearchFilterSerializer.INSTANCE))
    };
    private final int page;
    private final int pageSize;
    private final SearchSort sort;
    private final List filters;

    public SearchRequestBody(int page, int pageSize, SearchSort sort, List filters) {
        this.page = page;
        this.pageSize = pageSize;
        this.sort = sort;
        this.filters = filters;
    }

    /** Used by the serializer: page and pageSize are required, sort (bit 4) and filters (bit 8) stay null when absent. */
    public SearchRequestBody(int seenMask, int page, int pageSize, SearchSort sort, List filters, SerializationConstructorMarker marker) {
        // 3 covers page and pageSize, bits 1 and 2; a body with only page, mask 1, throws.
        if ((3 & seenMask) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, SearchRequestBodySerializer.INSTANCE.getDescriptor());
        }
        this.page = page;
        this.pageSize = pageSize;
        // A mask of 3, with neither bit 4 nor bit 8 set, as for a body with no sort or filters,
        // leaves both null whatever values came in.
        this.sort = (seenMask & 4) == 0 ? null : sort;
        this.filters = (seenMask & 8) == 0 ? null : filters;
    }

    public static final Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    public static final void writeSelf(SearchRequestBody self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeIntElement(descriptor, 0, self.page);
        output.encodeIntElement(descriptor, 1, self.pageSize);
        // The sort is written with its own serializer directly; only the filters list needs the
        // list serializer made on first use at index 3.
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.sort != null) {
            output.encodeNullableSerializableElement(descriptor, 2, SearchSortSerializer.INSTANCE, self.sort);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.filters != null) {
            output.encodeNullableSerializableElement(descriptor, 3, (SerializationStrategy) childSerializers[3].getValue(), self.filters);
        }
    }

    public final SearchSort getSort() {
        return this.sort;
    }

    public final List getFilters() {
        return this.filters;
    }

    public boolean equals(Object other) {
        if (!(other instanceof SearchRequestBody)) {
            return false;
        }
        SearchRequestBody that = (SearchRequestBody) other;
        // Compares the numbers first and the optional parts with Objects.equals, so two bodies
        // without sort or filters are equal when their numbers match.
        return this.page == that.page && this.pageSize == that.pageSize
            && Objects.equals(this.sort, that.sort) && Objects.equals(this.filters, that.filters);
    }

    public int hashCode() {
        return Objects.hash(this.page, this.pageSize, this.sort, this.filters);
    }
}
