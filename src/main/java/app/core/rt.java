package app.core;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Apollo's InputFieldMarshaller under its obfuscated name: marshal(InputFieldWriter) hands the
 * writer, as an rv, to IconCompatParcelizer.
 */
public interface rt extends InputFieldMarshaller {
    void IconCompatParcelizer(rv writer);

    @Override
    default void marshal(InputFieldWriter writer) throws IOException {
        IconCompatParcelizer(new rv(writer));
    }
}
