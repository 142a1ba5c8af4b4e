// Stand-in for the manga-reader app's filter API, which the app hands to the sources it loads.
// Plain Java with only the members this project calls or extends.
package eu.kanade.tachiyomi.source.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Filter<T> {
    private final String name;
    private T state;

    protected Filter(String name, T state) {
        this.name = name;
        this.state = state;
    }

    public final String getName() {
        return name;
    }

    public T getState() {
        return state;
    }

    public void setState(T state) {
        this.state = state;
    }

    public abstract static class Select<V> extends Filter<Integer> {
        /**
         * The stub stores the options without a getter, while the app's Select exposes them as its
         * values property.
         */
        private final V[] values;

        public Select(String name, V[] values, int state) {
            super(name, state);
            this.values = values;
        }
    }

    public abstract static class CheckBox extends Filter<Boolean> {
        public CheckBox(String name, boolean state) {
            super(name, state);
        }

        /** The form with a default: bit 2 of the mask leaves state false. */
        public CheckBox(String name, boolean state, int mask, DefaultConstructorMarker marker) {
            this(name, (mask & 2) == 0 && state);
        }
    }

    public abstract static class Group<V> extends Filter<List<V>> {
        public Group(String name, List<V> state) {
            super(name, state);
        }
    }

    public abstract static class Sort extends Filter<Sort.Selection> {
        private final String[] values;

        public Sort(String name, String[] values, Selection state) {
            super(name, state);
            this.values = values;
        }

        public final String[] getValues() {
            return values;
        }

        /**
         * Unlike the app's Selection, which is a data class, this stub has no equals, so two
         * selections with the same fields compare unequal.
         */
        public static final class Selection {
            private final int index;
            private final boolean ascending;

            public Selection(int index, boolean ascending) {
                this.index = index;
                this.ascending = ascending;
            }

            public final int getIndex() {
                return index;
            }

            public final boolean getAscending() {
                return ascending;
            }
        }
    }
}
