// Stand-in for the manga-reader app's page of a chapter: its index and image address.
package eu.kanade.tachiyomi.source.model;

public final class Page {
    private final int index;
    private final String url;
    /**
     * The app's Page lets imageUrl be set later, but here it is fixed.
     */
    private final String imageUrl;

    public Page(int index, String url, String imageUrl) {
        this.index = index;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
