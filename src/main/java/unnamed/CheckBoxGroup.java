/*
 * Builds a filter group of checkboxes from plain strings and reports which ones are ticked. Each
 * string becomes a ValueCheckBox whose label and value are that same string. getSelectedValues
 * then walks the group's state to collect the values of the checked boxes, preserving their
 * original order.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** A list of checkboxes. */
public abstract class CheckBoxGroup extends Filter.Group {
    public CheckBoxGroup(String name, List values) {
        super(name, toFilters(values));
    }

    /** Returns the values of the checked boxes, or null if none is checked. */
    public final List getSelectedValues() {
        // The group's state is the child list built by toFilters, so every element can be cast to
        // ValueCheckBox.
        List checkboxes = (List) getState();
        ArrayList selection = new ArrayList<>();
        Iterator iterator = checkboxes.iterator();
        while (iterator.hasNext()) {
            Object checkbox = iterator.next();
            if (((ValueCheckBox) checkbox).getState()) {
                selection.add(checkbox);
            }
        }

        List<String> values = new ArrayList<String>();
        Iterator selectedIterator = selection.iterator();
        while (selectedIterator.hasNext()) {
            Object checkbox = selectedIterator.next();
            values.add(((ValueCheckBox) checkbox).getValue());
        }
        return values.isEmpty() ? null : values;
    }
    private static List toFilters(List values) {

        // The list is presized to the input's size when the input is a Collection, otherwise to
        // 10.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Object item : values) {
            String str = (String) item;
            ValueCheckBox valueCheckBox = new ValueCheckBox(
                str,
                str
                );
            list.add(valueCheckBox);
        }
        return list;
    }
}
