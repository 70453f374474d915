/*
 * Adapts TypeCode.forNumber to cks, returning its result for each number unchanged.
 */
package app.core;

import app.core.cks;

final class TypeCodeMap implements cks<TypeCode>
{
    TypeCodeMap() {}

    @Override
    public final TypeCode findValueByNumber(int number) {
        return TypeCode.forNumber(number);
    }
}
