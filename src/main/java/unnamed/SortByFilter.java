/*
 * Offers three sort fields by label, each paired with the name that the search body sends as
 * sortBy.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/** The sort order of a search. */
public final class SortByFilter extends SortFilter {
    public SortByFilter() {
        // Each label maps to the field the site sorts by. Most liked first is the default.
        super("Сортування",
            CollectionsKt.listOf(
                new Pair[] {
                    TuplesKt.to("Популярність", "likes"),
                    TuplesKt.to("Оновлення", "lastUpdated"),
                    TuplesKt.to("Назва", "title")
                }
            ),
            new Filter.Sort.Selection(0, false)
        );
    }
}
