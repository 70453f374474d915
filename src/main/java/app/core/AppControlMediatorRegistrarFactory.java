package app.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

/**
 * Moved out of AppControlMediator unchanged: a copy of Crashlytics' component registrar factory;
 * Crashlytics is not on the class path. Not built (left-out.txt).
 */
final class AppControlMediatorRegistrarFactory {
    public static final class RegistrarComponentFactory implements ComponentFactory {

        private CrashlyticsRegistrar registrar;

        private RegistrarComponentFactory() {}

        public RegistrarComponentFactory(CrashlyticsRegistrar registrar) {
            this.registrar = registrar;
        }

        @Override
        public final Object create(ComponentContainer componentContext) {
            return CrashlyticsRegistrar.read(componentContext);
        }

    }
}
