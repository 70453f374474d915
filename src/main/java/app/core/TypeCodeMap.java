package app.core;

import app.core.cks;

final class TypeCodeMap implements cks<TypeCode>
{
    TypeCodeMap() {}
}
