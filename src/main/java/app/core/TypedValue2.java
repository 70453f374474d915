package app.core;

import com.apollographql.apollo.api.ScalarType;

/**
 * Apollo's ScalarType under another name: typeName() is label() and className() the name of type().
 */
public interface TypedValue2 extends ScalarType {
    Class type();

    String label();

    @Override
    default String typeName() {
        return label();
    }

    @Override
    default String className() {
        return type().getName();
    }
}
