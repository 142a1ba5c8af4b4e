// The app's part, standing in for the manga-reader app: creates the source and calls each job as
// the app would, printing one line an item. Argument: the search query.
package example;

import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.util.List;

import unnamed.MangaSource;

public final class Example {
    public static void main(String[] args) throws IOException {
        MangaSource source = new MangaSource();
        MangasPage popular = source.fetchPopularManga(1);
        print("Popular", popular);
        print("Latest", source.fetchLatestUpdates(1));
        String query = args.length > 0 ? args[0] : "";
        print("Search \"" + query + "\"", source.fetchSearchManga(1, query, source.getFilterList()));

        SManga manga = source.fetchMangaDetails(popular.getMangas().get(0));
        System.out.println("Details:");
        printManga(manga);
        System.out.println("Chapters:");
        List<SChapter> chapters = source.fetchChapterList(manga);
        for (SChapter chapter : chapters) {
            System.out.println("  " + chapter.getUrl() + " | " + chapter.getName() + " | " + chapter.getChapter_number() + " | " + chapter.getDate_upload());
        }
        System.out.println("Pages of " + chapters.get(0).getName() + ":");
        for (Page page : source.fetchPageList(chapters.get(0))) {
            System.out.println("  " + page.getIndex() + " " + page.getImageUrl());
        }
    }

    private static void print(String heading, MangasPage page) {
        System.out.println(heading + " (next page: " + page.getHasNextPage() + "):");
        for (SManga manga : page.getMangas()) {
            printManga(manga);
        }
    }

    private static void printManga(SManga manga) {
        System.out.println("  " + manga.getUrl() + " | " + manga.getTitle() + " | " + manga.getGenre() + " | " + manga.getThumbnail_url());
    }
}
