// Stand-in for the manga-reader app's manga entry: only the fields the source fills.
package eu.kanade.tachiyomi.source.model;

/**
 * In the app, SManga is an interface built by SManga.create(), not a class.
 */
public final class SManga {
    private String url;
    private String title;
    private String thumbnail_url;
    private String genre;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}
