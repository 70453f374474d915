package app.core;

import com.apollographql.apollo.api.OperationName;

/**
 * Apollo's OperationName under its obfuscated name: name() is MediaBrowserCompat$CustomActionResultReceiver().
 */
public interface rx extends OperationName {
    String MediaBrowserCompat$CustomActionResultReceiver();

    @Override
    default String name() {
        return MediaBrowserCompat$CustomActionResultReceiver();
    }
}
