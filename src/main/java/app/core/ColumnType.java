/*
 * Two column kinds, DATETIME and ID, each overriding type and label on its own; both report String
 * as their Java type.
 */
package app.core;

public enum ColumnType implements TypedValue2 {
    DATETIME {
        @Override
        public final Class type() {
            return String.class;
        }

        @Override
        public final String label() {
            return "DateTime";
        }
    },
    ID {
        @Override
        public final Class type() {
            return String.class;
        }

        @Override
        public final String label() {
            return "";
        }
    }
}
