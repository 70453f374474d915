package app.core;

/**
 * The key type of the preference stores' nested key enums: each key has an int id, under which the
 * store keeps its value. The key enums supply the id under one of several names; each name below
 * hands on to the next, so a call of getId reaches the one an enum supplies.
 */
public interface Key {

    default int getId() {
        return getCode();
    }

    default int getCode() {
        return read();
    }

    default int read() {
        return value();
    }

    default int value() {
        return code();
    }

    default int code() {
        return getValue();
    }

    default int getValue() {
        return getDefaultValue();
    }

    default int getDefaultValue() {
        throw new UnsupportedOperationException(getClass().getName() + " supplies no id");
    }
}
