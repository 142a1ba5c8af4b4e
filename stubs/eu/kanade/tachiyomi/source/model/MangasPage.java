// Stand-in for the manga-reader app's page of a manga list.
package eu.kanade.tachiyomi.source.model;

import java.util.List;

/**
 * Unlike the app's MangasPage, which is a data class, this stub has no equals.
 */
public final class MangasPage {
    private final List<SManga> mangas;
    private final boolean hasNextPage;

    public MangasPage(List<SManga> mangas, boolean hasNextPage) {
        this.mangas = mangas;
        this.hasNextPage = hasNextPage;
    }

    public List<SManga> getMangas() {
        return mangas;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }
}
