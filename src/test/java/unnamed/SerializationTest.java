/*
 * Tests the JSON serializers for the search request, manga and chapter bodies against the
 * library's default Json. Decoding fails when a required key is absent. Absent optional keys come
 * back as null and are not written out again. Bodies with every field set survive an encode and
 * decode equal to the original.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.jupiter.api.Test;

class SerializationTest {
    /**
     * This is the library's default configuration, with strict parsing and unknown keys rejected,
     * so the expected texts below hold only for these settings.
     */
    private static final Json json = Json.Default;

    /**
     * The raw KSerializer type lets one helper take every serializer, and the decoded copy passes
     * assertEquals only if the model's equals compares by content.
     */
    private static Object roundTrip(KSerializer serializer, Object value) {
        return json.decodeFromString(serializer, json.encodeToString(serializer, value));
    }

    @Test
    void aMissingRequiredElementFails() {
        // Each input drops one key that the passing inputs below include: pageSize here, title for
        // the manga, and the date string for the chapter.
        assertThrows(MissingFieldException.class, () -> json.decodeFromString(SearchRequestBodySerializer.INSTANCE, "{\"page\":1}"));
        assertThrows(MissingFieldException.class, () -> json.decodeFromString(ResponseDataSerializer.INSTANCE,
            "{\"id\":\"1\",\"posterId\":\"p\",\"type\":\"Манґа\"}"));
        assertThrows(MissingFieldException.class, () -> json.decodeFromString(ChapterResponseListSerializer.INSTANCE,
            "{\"id\":\"c\",\"volume\":1,\"chapterNum\":2,\"subChapterNum\":0,\"mangaId\":\"1\",\"isMonetized\":false}"));
    }

    @Test
    void optionalElementsStayNullAndAreNotWritten() {
        SearchRequestBody body = (SearchRequestBody) json.decodeFromString(SearchRequestBodySerializer.INSTANCE, "{\"page\":2,\"pageSize\":30}");
        assertNull(body.getSort());
        assertNull(body.getFilters());
        // The expected text has only the two given keys, in this order, with no sort or filters
        // key written as null.
        assertEquals("{\"page\":2,\"pageSize\":30}", json.encodeToString(SearchRequestBodySerializer.INSTANCE, body));
        ResponseData manga = (ResponseData) json.decodeFromString(ResponseDataSerializer.INSTANCE,
            "{\"id\":\"1\",\"posterId\":\"p\",\"title\":\"T\",\"type\":\"Манґа\"}");
        assertNull(manga.getGenres());
    }

    @Test
    void fullBodiesComeBackEqual() {
        SearchRequestBody body = new SearchRequestBody(1, 30, new SearchSort("likes", "DESC"), List.of(
            new SearchFilter("title", "CONTAINS", List.of("сон")), new SearchFilter("genres", "ALL", List.of("Драма", "Фентезі"))));
        assertEquals(body, roundTrip(SearchRequestBodySerializer.INSTANCE, body));
        ChapterResponse chapters = new ChapterResponse(List.of(
            new ChapterResponseList("c1", 1, 5, 1, "m1", "2024-01-02T03:04:05Z", false),
            new ChapterResponseList("c2", 2, 6, 0, "m1", "2024-02-02T03:04:05Z", true)));
        assertEquals(chapters, roundTrip(ChapterResponseSerializer.INSTANCE, chapters));
    }
}
