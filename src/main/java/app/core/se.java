package app.core;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Apollo's ResponseFieldMarshaller under its obfuscated name: marshal(ResponseWriter) hands the
 * writer, as an sg, to MediaBrowserCompat$CustomActionResultReceiver.
 */
public interface se extends ResponseFieldMarshaller {
    void MediaBrowserCompat$CustomActionResultReceiver(sg writer);

    @Override
    default void marshal(ResponseWriter writer) {
        MediaBrowserCompat$CustomActionResultReceiver(new sg(writer));
    }
}
