/*
 * Supplier for a lazy property: each invoke gets the Koin instance from the stored
 * ComponentCallbacks and resolves an AnalyticsTracker from the root scope, passing along the
 * stored creationExtras and initializer.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class TrackingInitializer extends Lambda implements Function0 {
        private ComponentCallbacks callbacks;
        private CreationExtras creationExtras;
        private Function0 initializer;

        @Override
        public final Object invoke() {
            ComponentCallbacks from = callbacks;
            // The lookup runs on every invoke; the Lazy wrapper in SettingsFragment is what limits
            // it to one call.
            return ComponentCallbackExtKt.getKoin(from).getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), creationExtras, initializer);
        }

        public TrackingInitializer(ComponentCallbacks callbacks, CreationExtras creationExtras, Function0 initializer) {
            super(0);
            this.callbacks = callbacks;
            this.creationExtras = creationExtras;
            this.initializer = initializer;
        }
    }
