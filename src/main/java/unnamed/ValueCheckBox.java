/*
 * Checkbox filter that starts unchecked and keeps a separate string value next to its display
 * name, read back with getValue.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

/** A checkbox that carries a value. */
public final class ValueCheckBox extends Filter.CheckBox {
    private final String value;
    public ValueCheckBox(String name, String value) {
        super(name, false, 2, null);
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
