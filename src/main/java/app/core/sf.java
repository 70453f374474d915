package app.core;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Apollo's ResponseFieldMapper under its obfuscated name: map(ResponseReader) hands the reader, as
 * an sd, to IconCompatParcelizer.
 */
public interface sf<T> extends ResponseFieldMapper<T> {
    T IconCompatParcelizer(sd reader);

    @Override
    default T map(ResponseReader reader) {
        return IconCompatParcelizer(new sd(reader));
    }
}
