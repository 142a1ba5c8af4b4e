/*
 * Holds the four values of a chapter list request and writes them, in element order 0 to 3,
 * through the kotlinx.serialization encoder; MangaSource builds one per chapter list and posts it
 * as JSON. A second constructor rebuilds it from decoded elements and refuses input where any
 * element was absent.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** The body of a chapter list request: one page of a manga's chapters in a sort order. */
public final class ChapterRequestBody {
    private final String mangaId;
    private final int page;
    private final int pageSize;
    private final String sortOrder;

    public ChapterRequestBody(String mangaId, int page, int pageSize, String sortOrder) {
        this.mangaId = mangaId;
        this.page = page;
        this.pageSize = pageSize;
        this.sortOrder = sortOrder;
    }

    /** Used by the serializer: every element is required, so all four bits must be set. */
    public ChapterRequestBody(int seenMask, String mangaId, int page, int pageSize, String sortOrder, SerializationConstructorMarker marker) {
        // Element i sets bit 1 << i, so all four elements give 15; a mask of 7, for example, lacks
        // sortOrder and throws a missing field exception before any field is set.
        if ((15 & seenMask) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, ChapterRequestBodySerializer.INSTANCE.getDescriptor());
        }
        this.mangaId = mangaId;
        this.page = page;
        this.pageSize = pageSize;
        this.sortOrder = sortOrder;
    }

    /**
     * Writes indices 0 to 3 in the same order as the mask bits the decoding constructor checks.
     */
    public static final void writeSelf(ChapterRequestBody self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, self.mangaId);
        output.encodeIntElement(descriptor, 1, self.page);
        output.encodeIntElement(descriptor, 2, self.pageSize);
        output.encodeStringElement(descriptor, 3, self.sortOrder);
    }
}
