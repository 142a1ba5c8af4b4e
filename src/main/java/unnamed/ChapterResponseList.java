/*
 * Carries one chapter as decoded from the chapter list: its id, volume, chapter and sub-chapter
 * numbers, owning manga id, last update text and a monetized flag. MangaSource skips monetized
 * entries and turns the rest into SChapter values, using the numbers for the name and chapter
 * number and lastUpdated for the upload time. Decoding needs all seven elements, and writeSelf
 * emits them in the same index order that the mask bits follow.
 */
package unnamed;

import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** One chapter as the chapter list answers it. */
public final class ChapterResponseList {
    private final String id;
    private final int volume;
    private final int chapterNum;
    /**
     * Zero means no sub-chapter; MangaSource then names the chapter by chapterNum alone, and
     * otherwise as chapterNum.subChapterNum.
     */
    private final int subChapterNum;
    private final String mangaId;
    /**
     * Kept as text; MangaSource reads it as an ISO-8601 instant and falls back to 0 when it can't.
     */
    private final String lastUpdated;
    private final boolean isMonetized;

    public ChapterResponseList(String id, int volume, int chapterNum, int subChapterNum, String mangaId, String lastUpdated, boolean isMonetized) {
        this.id = id;
        this.volume = volume;
        this.chapterNum = chapterNum;
        this.subChapterNum = subChapterNum;
        this.mangaId = mangaId;
        this.lastUpdated = lastUpdated;
        this.isMonetized = isMonetized;
    }

    /** Used by the serializer: every element is required, so all seven bits must be set. */
    public ChapterResponseList(int seenMask, String id, int volume, int chapterNum, int subChapterNum, String mangaId, String lastUpdated, boolean isMonetized, SerializationConstructorMarker marker) {
        // 127 is bits 0 to 6, one per element; if isMonetized (bit 64) is missing, for example,
        // the mask is 63 and the constructor throws.
        if ((127 & seenMask) != 127) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, ChapterResponseListSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.volume = volume;
        this.chapterNum = chapterNum;
        this.subChapterNum = subChapterNum;
        this.mangaId = mangaId;
        this.lastUpdated = lastUpdated;
        this.isMonetized = isMonetized;
    }

    /**
     * The index order here must match the bit order that the decoding constructor checks.
     */
    public static final void writeSelf(ChapterResponseList self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, self.id);
        output.encodeIntElement(descriptor, 1, self.volume);
        output.encodeIntElement(descriptor, 2, self.chapterNum);
        output.encodeIntElement(descriptor, 3, self.subChapterNum);
        output.encodeStringElement(descriptor, 4, self.mangaId);
        output.encodeStringElement(descriptor, 5, self.lastUpdated);
        output.encodeBooleanElement(descriptor, 6, self.isMonetized);
    }

    public final String getId() {
        return this.id;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final int getChapterNum() {
        return this.chapterNum;
    }

    public final int getSubChapterNum() {
        return this.subChapterNum;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final boolean isMonetized() {
        return this.isMonetized;
    }

    public boolean equals(Object other) {
        if (!(other instanceof ChapterResponseList)) {
            return false;
        }
        ChapterResponseList that = (ChapterResponseList) other;
        // Compares the primitives first, then the strings through Objects.equals, so two null ids
        // count as equal; hashCode uses the same seven fields.
        return this.volume == that.volume && this.chapterNum == that.chapterNum && this.subChapterNum == that.subChapterNum
            && this.isMonetized == that.isMonetized && Objects.equals(this.id, that.id)
            && Objects.equals(this.mangaId, that.mangaId) && Objects.equals(this.lastUpdated, that.lastUpdated);
    }

    public int hashCode() {
        return Objects.hash(this.id, this.volume, this.chapterNum, this.subChapterNum, this.mangaId, this.lastUpdated, this.isMonetized);
    }
}
