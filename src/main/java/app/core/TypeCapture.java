/*
 * Holds a generic Type canonicalized by Gson's internal helpers, with its raw class and a cached
 * hash; equality and text form use that canonical type. The no-argument constructor reads the type
 * argument of an anonymous subclass, e.g. new TypeCapture<List<String>>(){} gives List<String>
 * with raw type List.
 */
package app.core;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {
    private int hash;
    public final Class<? super T> rawType;
    public final Type type;

    public TypeCapture() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass that names no type argument has a plain Class as superclass, so there is
        // nothing to capture.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = type.hashCode();
    }

    public TypeCapture(Type type) {
        if (type == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        this.type = $Gson$Types.canonicalize(type);
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeCapture && $Gson$Types.equals(type, ((TypeCapture) o).type);
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
