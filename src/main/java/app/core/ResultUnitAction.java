/*
 * A no-argument function that returns Unit and nothing else. HistoryObserver passes the shared
 * instance as the third function for R.if_.IconCompatParcelizer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultUnitAction
        extends Lambda
        implements Function0 {
    public static final ResultUnitAction INSTANCE = new ResultUnitAction();


    ResultUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
