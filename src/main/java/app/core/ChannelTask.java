package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Koin factory of the main flow (MainFlowRegistrar), built from the browser launcher. */
public final class ChannelTask {
    private final AuthFlowView browserLauncher;

    public ChannelTask(AuthFlowView browserLauncher) {
        Intrinsics.checkNotNullParameter(browserLauncher, "browserLauncher");
        this.browserLauncher = browserLauncher;
    }
}
