/*
 * Runs each source job end to end against a local HTTP server started by ApiServer with the data
 * in stubs/data.json. The tests check titles, order, genre text, chapter names and numbers, page
 * URLs and request bodies. The server and source are set up once and shared by all tests, which
 * only read, so no test depends on another's order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import okio.Buffer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.ApiServer;

/** Each job through the source and the app's fetch methods, against the API stand-in and stubs/data.json. */
class MangaSourceTest {
    private static HttpServer server;
    private static String baseUrl;
    private static MangaSource source;

    @BeforeAll
    static void start() throws IOException {
        // The port is read back from the server's address, and the baseUrl property must be set
        // before MangaSource is built, because the source reads it at construction.
        server = ApiServer.start(0, Path.of("stubs/data.json"));
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        System.setProperty("baseUrl", baseUrl);
        source = new MangaSource();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static List<String> titles(MangasPage page) {
        return page.getMangas().stream().map(SManga::getTitle).collect(Collectors.toList());
    }

    private static SManga manga(String id) {
        SManga manga = new SManga();
        manga.setUrl(id);
        return manga;
    }

    @Test
    void popularIsMostLikedFirst() throws IOException {
        // Seven titles fill less than one page of 30, so hasNextPage for this page is false.
        assertEquals(List.of("Сонячний клинок", "Останній потяг", "Місячна бібліотека", "Останній клинок", "Кіт і клинок",
            "Зоряний клинок", "Тиха вулиця"), titles(source.fetchPopularManga(1)));
    }

    @Test
    void latestIsMostRecentlyUpdatedFirst() throws IOException {
        assertEquals(List.of("Зоряний клинок", "Місячна бібліотека", "Кіт і клинок", "Сонячний клинок", "Останній клинок",
            "Тиха вулиця", "Останній потяг"), titles(source.fetchLatestUpdates(1)));
    }

    @Test
    void searchAppliesQueryTypeGenresAndSort() throws IOException {
        FilterList filters = source.getFilterList();
        filters.get(0).setState(7); // Манґа
        filters.get(1).setState(new Filter.Sort.Selection(2, true)); // title, ascending
        List<Filter> genres = (List<Filter>) filters.get(2).getState();
        genres.get(0).setState(true); // Бойовик
        genres.get(4).setState(true); // Фентезі
        // Only titles that contain the query, have the chosen type and carry both checked genres
        // remain, ordered by title ascending.
        assertEquals(List.of("Зоряний клинок", "Сонячний клинок"), titles(source.fetchSearchManga(1, "клинок", filters)));
    }

    @Test
    void filterListIsTypeSortGenres() {
        FilterList filters = source.getFilterList();
        assertEquals(List.of("Тип (відобразити)", "Сортування", "Жанри"), filters.stream().map(Filter::getName).collect(Collectors.toList()));
        assertEquals(List.of("Популярність", "Оновлення", "Назва"), List.of(((Filter.Sort) filters.get(1)).getValues()));
    }

    @Test
    void detailsJoinTypeAndGenres() throws IOException {
        // The manga's url holds its id, which mangaDetailsRequest appends to /manga/.
        SManga manga = source.fetchMangaDetails(manga("m1"));
        assertEquals("Сонячний клинок", manga.getTitle());
        assertEquals("Манґа, Бойовик, Фентезі", manga.getGenre());
        assertEquals(baseUrl + "/image/p1", manga.getThumbnail_url());
        // The genre text of m6 is its type alone, which is the result when it has no genres.
        assertEquals("Мальопис", source.fetchMangaDetails(manga("m6")).getGenre());
    }

    @Test
    void chaptersLeaveOutMonetizedAndNameSubChapters() throws IOException {
        List<SChapter> chapters = source.fetchChapterList(manga("m1"));
        // Descending order, with the 2.5 sub-chapter first; any monetized chapters of m1 are
        // absent from these three.
        assertEquals(List.of("Том 1 Розділ 2.5", "Том 1 Розділ 2", "Том 1 Розділ 1"),
            chapters.stream().map(SChapter::getName).collect(Collectors.toList()));
        assertEquals(List.of(2.5f, 2f, 1f), chapters.stream().map(SChapter::getChapter_number).collect(Collectors.toList()));
        assertEquals(Instant.parse("2024-02-20T10:00:00Z").toEpochMilli(), chapters.get(0).getDate_upload());
    }

    @Test
    void pagesAreTheImagesInOrder() throws IOException {
        SChapter chapter = new SChapter();
        chapter.setUrl("c1");
        List<Page> pages = source.fetchPageList(chapter);
        assertEquals(List.of(baseUrl + "/image/i11", baseUrl + "/image/i12", baseUrl + "/image/i13"),
            pages.stream().map(Page::getImageUrl).collect(Collectors.toList()));
        assertEquals(2, pages.get(2).getIndex());
    }

    @Test
    void unusedFiltersAddNoCondition() throws IOException {
        Buffer body = new Buffer();
        // A blank query, untouched filters and page 1 become a request whose body is read back as
        // UTF-8 and decoded with plain Json.Default.
        source.searchMangaRequest(1, "  ", source.getFilterList()).body().writeTo(body);
        SearchRequestBody request = (SearchRequestBody) kotlinx.serialization.json.Json.Default.decodeFromString(
            SearchRequestBodySerializer.INSTANCE, body.readUtf8());
        // The blank query and untouched filters add no condition, so filters is absent and decodes
        // to null; the sort still comes from the default SortByFilter.
        assertNull(request.getFilters());
        assertEquals(new SearchSort("likes", "DESC"), request.getSort());
    }

    @Test
    void unknownChapterPagesFail() {
        SChapter chapter = new SChapter();
        chapter.setUrl("zz");
        // Chapter zz is not in the data, and the fetch is expected to fail with an IOException.
        assertThrows(IOException.class, () -> source.fetchPageList(chapter));
    }
}
