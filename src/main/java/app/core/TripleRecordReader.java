/*
 * Builds a HeaderTriple for Koin from Frea, ServiceStateHolder and AnalyticsTracker resolved in
 * the requesting scope. It is registered as a Factory, so each caller gets a fresh one, such as a
 * FreaGroupViewModel being built.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TripleRecordReader extends Lambda<HeaderTriple> implements Function2<Scope, DefinitionParameters, HeaderTriple> {
    public static final TripleRecordReader INSTANCE = new TripleRecordReader();

    TripleRecordReader() {
        super(2);
    }

    @Override
    public HeaderTriple invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Dependencies are fetched in constructor order by class with no qualifier. A missing one
        // throws, and no HeaderTriple is built.
        return new HeaderTriple(
                (Frea) factory.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null),
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null),
                (AnalyticsTracker) factory.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
        );
    }
}
