/*
 * Sort filter built from a list of label/value pairs. The labels become the sort option names, and
 * getSelectedValue maps the chosen index back to that pair's value.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** A sort filter whose options are pairs of name and value. */
public abstract class SortFilter extends Filter.Sort {
    private final List options;

    public SortFilter(String title, List options, Filter.Sort.Selection  default_option) {
        super(title, toNames(options), default_option );
        // The list keeps the given order because the selection index from getState is used
        // directly as a position in it. For example, options [(A,"a"),(B,"b")] with index 1
        // selected return "b".
        this.options = options;
    }
    public final String getSelectedValue() {
        return (String)((Pair)this.options.get(((Filter.Sort.Selection)this.getState()).getIndex())).getSecond();
    }

    private static String[] toNames(List options) {
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator iterator = options.iterator();

        while(iterator.hasNext()) {
            Pair option = (Pair)iterator.next();
             names.add(option.getFirst());
        }

        Collection<String> nameList = names;
        return nameList.toArray(new String[0]);
    }
}
