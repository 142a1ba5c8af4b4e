/*
 * Turns the app's browse, search, detail, chapter and page jobs into HTTP requests to the site's
 * JSON API, and turns the answers back into app models. List requests are POSTs of a
 * SearchRequestBody to /manga/list that differ only in sort and filters, and their answers share
 * one parser; details and pages are GETs by id. Every body goes through the one Json instance in
 * post and every answer through decode, so the same settings apply to both. A manga's url and a
 * chapter's url hold the site's ids, not paths, and later requests append them to baseUrl.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The source that the manga-reader app loads: browse, search and read through the site's JSON API. */
public final class MangaSource extends HttpSource {
    private static final int PAGE_SIZE = 30;
    private static final MediaType JSON_TYPE = MediaType.get("application/json");
    /**
     * Read once per instance from the baseUrl system property, so the property must be set before
     * construction, as the test does; without it, requests go to localhost port 8080.
     */
    private final String baseUrl = System.getProperty("baseUrl", "http://localhost:8080");
    /**
     * Ignoring unknown keys lets answers carry fields that the model classes lack without failing
     * to decode; the other Json.Default settings still hold, so null optional elements are left
     * out of request bodies.
     */
    private final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    protected Request popularMangaRequest(int page) {
        return post("/manga/list", SearchRequestBodySerializer.INSTANCE, new SearchRequestBody(page, PAGE_SIZE, new SearchSort("likes", "DESC"), null));
    }

    protected MangasPage popularMangaParse(Response response) {
        List items = (List) decode(response, BuiltinSerializersKt.ListSerializer(ResponseDataSerializer.INSTANCE));
        List mangas = new ArrayList(items.size());
        for (Object item : items) {
            mangas.add(toSManga((ResponseData) item));
        }
        // A full page means there may be another one.
        return new MangasPage(mangas, items.size() == PAGE_SIZE);
    }

    protected Request latestUpdatesRequest(int page) {
        return post("/manga/list", SearchRequestBodySerializer.INSTANCE, new SearchRequestBody(page, PAGE_SIZE, new SearchSort("lastUpdated", "DESC"), null));
    }

    protected MangasPage latestUpdatesParse(Response response) {
        return popularMangaParse(response);
    }

    protected Request searchMangaRequest(int page, String query, FilterList filters) {
        SearchSort sort = null;
        String type = null;
        List genres = null;
        // Later filters of the same kind overwrite earlier ones; a list without a sort filter
        // leaves sort null, and the body then omits it.
        Iterator iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter filter = (Filter) iterator.next();
            if (filter instanceof SortFilter) {
                // The default SortByFilter selection, index 0 and not ascending, gives likes DESC,
                // as the empty-search test expects.
                boolean ascending = ((Filter.Sort.Selection) filter.getState()).getAscending();
                sort = new SearchSort(((SortFilter) filter).getSelectedValue(), ascending ? "ASC" : "DESC");
            } else if (filter instanceof TypeFilter) {
                type = ((TypeFilter) filter).getSelectedValue();
            } else if (filter instanceof CheckBoxGroup) {
                genres = ((CheckBoxGroup) filter).getSelectedValues();
            }
        }
        // Each condition goes in only when it narrows the search.
        List searchFilters = new ArrayList();
        if (!StringsKt.isBlank(query)) {
            searchFilters.add(new SearchFilter("title", "CONTAINS", CollectionsKt.listOf(query)));
        }
        // An empty selected value adds no condition, the same as having no type filter at all.
        if (type != null && type.length() > 0) {
            searchFilters.add(new SearchFilter("type", "EQUAL", CollectionsKt.listOf(type)));
        }
        // The condition is added whenever the group returns a list, even an empty one; the
        // empty-search test expects no condition from untouched checkboxes, so an untouched group
        // returns null.
        if (genres != null) {
            searchFilters.add(new SearchFilter("genres", "ALL", genres));
        }
        // An empty condition list is sent as null, so the filters element is left out of the JSON.
        SearchRequestBody body = new SearchRequestBody(page, PAGE_SIZE, sort, searchFilters.isEmpty() ? null : searchFilters);
        return post("/manga/list", SearchRequestBodySerializer.INSTANCE, body);
    }

    protected MangasPage searchMangaParse(Response response) {
        return popularMangaParse(response);
    }

    public FilterList getFilterList() {
        return new FilterList(new TypeFilter(), new SortByFilter(), new GenresFilter());
    }

    protected Request mangaDetailsRequest(SManga manga) {
        return new Request.Builder().url(baseUrl + "/manga/" + manga.getUrl()).build();
    }

    protected SManga mangaDetailsParse(Response response) {
        return toSManga((ResponseData) decode(response, ResponseDataSerializer.INSTANCE));
    }

    protected Request chapterListRequest(SManga manga) {
        // One request asks for up to 10000 chapters, newest first, and the parser never asks for a
        // further page.
        return post("/chapter/list", ChapterRequestBodySerializer.INSTANCE, new ChapterRequestBody(manga.getUrl(), 1, 10000, "DESC"));
    }

    protected List chapterListParse(Response response) {
        ChapterResponse chapters = (ChapterResponse) decode(response, ChapterResponseSerializer.INSTANCE);
        List result = new ArrayList();
        for (Object item : chapters.getData()) {
            ChapterResponseList chapter = (ChapterResponseList) item;
            // Paid chapters can't be read here.
            if (chapter.isMonetized()) {
                continue;
            }
            // chapterNum 2 with subChapterNum 5 gives "2.5", and with 0 gives "2"; the same text
            // feeds both the name and Float.parseFloat, which gives 2.5 and 2.0.
            String number = chapter.getSubChapterNum() != 0
                ? chapter.getChapterNum() + "." + chapter.getSubChapterNum()
                : String.valueOf(chapter.getChapterNum());
            SChapter sChapter = new SChapter();
            sChapter.setUrl(chapter.getId());
            sChapter.setName("Том " + chapter.getVolume() + " Розділ " + number);
            sChapter.setChapter_number(Float.parseFloat(number));
            sChapter.setDate_upload(parseDate(chapter.getLastUpdated()));
            result.add(sChapter);
        }
        return result;
    }

    protected Request pageListRequest(SChapter chapter) {
        return new Request.Builder().url(baseUrl + "/chapter/" + chapter.getUrl() + "/pages").build();
    }

    protected List pageListParse(Response response) {
        List imageIds = (List) decode(response, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
        List pages = new ArrayList(imageIds.size());
        for (int i = 0; i < imageIds.size(); i++) {
            // The page index is the list position, and the image URL is built directly from the
            // returned id, so the page url is left empty.
            pages.add(new Page(i, "", baseUrl + "/image/" + imageIds.get(i)));
        }
        return pages;
    }

    private SManga toSManga(ResponseData data) {
        SManga manga = new SManga();
        manga.setUrl(data.getId());
        manga.setTitle(data.getTitle());
        manga.setThumbnail_url(baseUrl + "/image/" + data.getPosterId());
        // The type comes first, then the genres, if any.
        List genre = new ArrayList();
        genre.add(data.getType());
        if (data.getGenres() != null) {
            genre.addAll(data.getGenres());
        }
        // Type "Манґа" with genres Бойовик and Фентезі gives "Манґа, Бойовик, Фентезі"; null
        // genres leave only the type.
        manga.setGenre(String.join(", ", genre));
        return manga;
    }

    /** An ISO-8601 instant in epoch milliseconds, or 0 when it can't be read. */
    private static long parseDate(String date) {
        try {
            return Instant.parse(date).toEpochMilli();
        } catch (DateTimeParseException e) {
            // An unreadable date gives 0 rather than failing the whole chapter list.
            return 0L;
        }
    }

    private Request post(String path, SerializationStrategy serializer, Object body) {
        String content = json.encodeToString(serializer, body);
        return new Request.Builder().url(baseUrl + path).post(RequestBody.create(content, JSON_TYPE)).build();
    }

    private Object decode(Response response, DeserializationStrategy deserializer) {
        try {
            // The body is read in full as a string; a read failure becomes an UncheckedIOException
            // because these parse methods declare no checked exceptions.
            return json.decodeFromString(deserializer, response.body().string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
