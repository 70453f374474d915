package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Koin factory (TypeRegistrar2, built by ServiceFactory40) from the report collector. Nothing calls
 * a member of it yet, so it only keeps its dependency.
 */
public final class StartupTracker {
    private final ReportCollector reportCollector;

    public StartupTracker(ReportCollector reportCollector) {
        Intrinsics.checkNotNullParameter(reportCollector, "reportCollector");
        this.reportCollector = reportCollector;
    }
}
