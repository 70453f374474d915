package app.core;

import android.os.Bundle;

/**
 * Moved out of BrowserInitTask unchanged: a copy of Play Core's asset pack session step that
 * applies a session bundle, which does not compile against the real library. Not built (left-out.txt).
 */
final class BrowserInitTaskBundleAction {
    public static final class BundleAction implements Producer {
        private Configs.ConfigBuilder builder;
        private Bundle bundle;

        private BundleAction() {

        }

        public BundleAction(Configs.ConfigBuilder builder, Bundle bundle) {
            this.builder = builder;
            this.bundle = bundle;
        }

        @Override
        public final Object produce() {
            return builder.apply(bundle);
        }
    }
}
