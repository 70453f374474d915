package app.core;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

/**
 * datatransport's {@link BackendRegistry} under the name the upload and scheduling code uses;
 * getBackend is its get.
 */
public interface Settings3 extends BackendRegistry {
    default TransportBackend getBackend(String backendName) {
        return get(backendName);
    }
}
