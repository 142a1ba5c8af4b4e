/*
 * Offers five genre checkboxes; MangaSource sends the checked ones as one genres condition that
 * requires them all.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** The genres a manga must all have. */
public final class GenresFilter extends CheckBoxGroup {
    public GenresFilter() {
        super("Жанри",
            CollectionsKt.listOf(
                new String[] {"Бойовик", "Драма", "Комедія", "Романтика", "Фентезі"}
            )
        );
    }
}
