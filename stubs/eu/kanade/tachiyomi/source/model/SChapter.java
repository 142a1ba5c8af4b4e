// Stand-in for the manga-reader app's chapter entry: only the fields the source fills.
package eu.kanade.tachiyomi.source.model;

/**
 * In the app, SChapter is an interface built by SChapter.create(), and its chapter_number starts
 * at -1, not at 0 as here.
 */
public final class SChapter {
    private String url;
    private String name;
    private float chapter_number;
    private long date_upload;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getChapter_number() {
        return chapter_number;
    }

    public void setChapter_number(float chapter_number) {
        this.chapter_number = chapter_number;
    }

    public long getDate_upload() {
        return date_upload;
    }

    public void setDate_upload(long date_upload) {
        this.date_upload = date_upload;
    }
}
