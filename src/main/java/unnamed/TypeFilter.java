/*
 * Fixed select filter listing manga types as label/value pairs. The first pair's label differs
 * from its value, while every later label doubles as its own value, and the whole list is handed
 * to SelectFilter.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/** The manga type selection. */
public final class  TypeFilter extends SelectFilter {
    public TypeFilter() {
        super("Тип (відобразити)",
            CollectionsKt.listOf(
                new Pair[] {
                    TuplesKt.to("Всі типи", ""),
                    TuplesKt.to("Артбук", "Артбук"),
                    TuplesKt.to("Вебкомікс", "Вебкомікс"),
                    TuplesKt.to("Графічний роман", "Графічний роман"),
                    TuplesKt.to("Мальопис", "Мальопис"),
                    TuplesKt.to("Манхва", "Манхва"),
                    TuplesKt.to("Маньхва", "Маньхва"),
                    TuplesKt.to("Манґа", "Манґа"),
                    TuplesKt.to("Новела", "Новела")
                }
            ),
            null, 4, null
        );
    }
}
