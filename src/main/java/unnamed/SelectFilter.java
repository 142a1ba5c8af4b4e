/*
 * Adapts a list of label and value pairs to the app's select filter, showing the labels and
 * mapping the chosen index back to its value for requests.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A select filter whose options are pairs of label and value. */
public abstract class SelectFilter extends Filter.Select {
    private final List options;

    /** Bit 4 of the mask leaves state at its default, the first option. */
    public SelectFilter(String name, List options, Integer state, int mask, DefaultConstructorMarker marker) {
        super(name, toNames(options), (mask & 4) != 0 ? 0 : state);
        this.options = options;
    }

    /** The value of the selected option's pair. */
    public final String getSelectedValue() {
        // state is the selected index, so it must lie within options; index 1 of [(a, x), (b, y)]
        // gives y.
        return (String)((Pair)this.options.get((Integer)this.getState())).getSecond();
    }

    private static String[] toNames(List options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String)((Pair)options.get(i)).getFirst();
        }
        return names;
    }
}
