package app.core;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import android.content.Context;

/**
 * Moved out of AppSettingsHandler unchanged: a copy of Firebase's LibraryVersionComponent.fromContext
 * factory (ProviderSpec = LibraryVersionComponent.VersionExtractor<Context>, resolve = extract,
 * ServiceLocator.entry = LibraryVersion.create, which is package-private in
 * com.google.firebase.platforminfo), so it cannot compile in app.core.
 * Not built (left-out.txt).
 */
final class AppSettingsHandlerContextBinding {
    public static final class ContextBinding implements ComponentFactory {
        private String key;
        private ProviderRegistry.ProviderSpec factory;

        private ContextBinding() {}

        public ContextBinding(String key, ProviderRegistry.ProviderSpec spec) {
            this.key = key;
            this.factory = spec;
        }

        @Override
        public final Object create(ComponentContainer componentContext) {
            String key = this.key;
            Context context = (Context) componentContext.get(Context.class);
            Object obj = this.factory.resolve(context);
            return ServiceLocator.entry(key, obj);
        }
    }
}
