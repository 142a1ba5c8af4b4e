// Stand-in for the manga-reader app's filter list: the filters a source offers, in order.
package eu.kanade.tachiyomi.source.model;

import java.util.AbstractList;
import java.util.List;

public final class FilterList extends AbstractList<Filter> {
    private final List<Filter> filters;

    /**
     * No constructor here takes a list, unlike the app's FilterList.
     */
    public FilterList(Filter... filters) {
        this.filters = List.of(filters);
    }

    public Filter get(int index) {
        return filters.get(index);
    }

    public int size() {
        return filters.size();
    }
}
