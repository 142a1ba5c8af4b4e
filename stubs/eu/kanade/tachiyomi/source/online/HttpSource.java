// Stand-in for the manga-reader app's base class of HTTP sources: the request and parse methods a
// source writes, and the app's part that runs each request on the client and parses the answer.
package eu.kanade.tachiyomi.source.online;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpSource {
    /**
     * Each stub source owns a new OkHttpClient, while the app's HttpSource takes its client from
     * the app's shared network helper.
     */
    private final OkHttpClient client = new OkHttpClient();

    public OkHttpClient getClient() {
        return client;
    }

    protected abstract Request popularMangaRequest(int page);

    protected abstract MangasPage popularMangaParse(Response response);

    protected abstract Request latestUpdatesRequest(int page);

    protected abstract MangasPage latestUpdatesParse(Response response);

    protected abstract Request searchMangaRequest(int page, String query, FilterList filters);

    protected abstract MangasPage searchMangaParse(Response response);

    protected abstract Request mangaDetailsRequest(SManga manga);

    protected abstract SManga mangaDetailsParse(Response response);

    protected abstract Request chapterListRequest(SManga manga);

    protected abstract List<SChapter> chapterListParse(Response response);

    protected abstract Request pageListRequest(SChapter chapter);

    protected abstract List<Page> pageListParse(Response response);

    public abstract FilterList getFilterList();

    /**
     * These run the request on the calling thread and return the result, while the app's fetch
     * methods return an RxJava Observable.
     */
    public final MangasPage fetchPopularManga(int page) throws IOException {
        return fetch(popularMangaRequest(page), this::popularMangaParse);
    }

    public final MangasPage fetchLatestUpdates(int page) throws IOException {
        return fetch(latestUpdatesRequest(page), this::latestUpdatesParse);
    }

    public final MangasPage fetchSearchManga(int page, String query, FilterList filters) throws IOException {
        return fetch(searchMangaRequest(page, query, filters), this::searchMangaParse);
    }

    public final SManga fetchMangaDetails(SManga manga) throws IOException {
        return fetch(mangaDetailsRequest(manga), this::mangaDetailsParse);
    }

    public final List<SChapter> fetchChapterList(SManga manga) throws IOException {
        return fetch(chapterListRequest(manga), this::chapterListParse);
    }

    public final List<Page> fetchPageList(SChapter chapter) throws IOException {
        return fetch(pageListRequest(chapter), this::pageListParse);
    }

    private <T> T fetch(Request request, Function<Response, T> parse) throws IOException {
        try (Response response = getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP error " + response.code() + " for " + request.url());
            }
            return parse.apply(response);
        }
    }
}
