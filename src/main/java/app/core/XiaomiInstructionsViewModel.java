/*
 * Publishes a knowledge-base URL and builds tracking properties for three kinds of Xiaomi
 * instructions. The constructor checks its use cases, stores each under two field names, attaches
 * the URL use case's LiveData as a source of knowledgeBaseUrl and then calls execute on it.
 * Emissions arrive as AsyncResult values and are dispatched to three callbacks, of which only the
 * success one updates the URL. getInstructionJson turns an InstructionType into a fixed string
 * that the tracker wraps in a properties object, and canHandleIntent is a static resolvability
 * check.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

public final class XiaomiInstructionsViewModel extends ViewModel {
    /**
     * Written only by the success callback in the constructor; it holds no value until the first
     * URL arrives.
     */
    final MediatorLiveData<String> knowledgeBaseUrl;
    final AnalyticsTracker tracker;
    final OpenLinkUseCase openLinkUseCase;
    final SettingsFlagAction setXiaomiGenericInstructionsShownUseCase;
    final SplitInfoProvider setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
    final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    final NavigateAction navigateManuallyUseCase;
    // The screen's listeners' names for the tracker and the use cases above.
    final AnalyticsTracker tracking;
    final SettingsFlagAction firstInstructionsSeen;
    final SplitInfoProvider otherInstructionsSeen;
    final OnboardingFlowResolver finished;
    final NavigateAction navigation;

    /**
     * Every argument is checked for null before any field is set or the URL source is attached.
     */
    public XiaomiInstructionsViewModel(AnalyticsTracker tracker,
                                OpenLinkUseCase openLinkUseCase,
                                SettingsFlagAction setXiaomiGenericInstructionsShownUseCase,
                                SplitInfoProvider setXiaomiFamilyRulesOrFinderInstructionsShownUseCase,
                                OnboardingFlowResolver advanceToNextLaunchTargetUseCase,
                                NavigateAction navigateManuallyUseCase,
                                ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase) {
        super();
        Intrinsics.checkNotNullParameter((Object) tracker, "tracking");
        Intrinsics.checkNotNullParameter((Object) openLinkUseCase, "openLinkUseCase");
        Intrinsics.checkNotNullParameter((Object) setXiaomiGenericInstructionsShownUseCase, "setXiaomiGenericInstructionsShownUseCase");
        Intrinsics.checkNotNullParameter((Object) setXiaomiFamilyRulesOrFinderInstructionsShownUseCase, "setXiaomiFamilyRulesOrFinderInstructionsShownUseCase");
        Intrinsics.checkNotNullParameter((Object) advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        Intrinsics.checkNotNullParameter((Object) navigateManuallyUseCase, "navigateManuallyUseCase");
        Intrinsics.checkNotNullParameter((Object) observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase, "observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase");
        this.tracker = tracker;
        this.openLinkUseCase = openLinkUseCase;
        this.setXiaomiGenericInstructionsShownUseCase = setXiaomiGenericInstructionsShownUseCase;
        this.setXiaomiFamilyRulesOrFinderInstructionsShownUseCase = setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        // Each alias holds the same instance as the matching field above, so the two names always
        // agree.
        this.tracking = tracker;
        this.firstInstructionsSeen = setXiaomiGenericInstructionsShownUseCase;
        this.otherInstructionsSeen = setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
        this.finished = advanceToNextLaunchTargetUseCase;
        this.navigation = navigateManuallyUseCase;
        this.knowledgeBaseUrl = new MediatorLiveData<String>();
        // The mediator forwards the source only while knowledgeBaseUrl has an active observer, and
        // LiveData then delivers the source's latest value, so a URL emitted before the screen
        // observes is not lost if the source still holds it.
        this.knowledgeBaseUrl.addSource((LiveData) observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.asLiveData, new Observer() {

            @Override
            public final void onChanged(Object obj) {
                // Each emission is treated as an AsyncResult; a value of another type fails this
                // cast.
                AsyncResult url = (AsyncResult) obj;
                Intrinsics.checkNotNullExpressionValue(url, "url");
                // Publish each successfully resolved URL; errors and empty results are ignored.
                Function1<String, Unit> onSuccess = new Function1<String, Unit>() {

                    @Override
                    public final Unit invoke(String str) {
                        Intrinsics.checkNotNullParameter((Object) str, "it");
                        // setValue needs the main thread; mediator source callbacks run there, so
                        // the call is allowed here.
                        XiaomiInstructionsViewModel.this.knowledgeBaseUrl.setValue(str);
                        return Unit.INSTANCE;
                    }
                };
                Function0<Unit> onEmpty = new Function0<Unit>() {

                    @Override
                    public final Unit invoke() {
                        return Unit.INSTANCE;
                    }
                };
                // IconCompatParcelizer gets the result followed by the success, exception and
                // no-argument callbacks, in that order.
                R.if_.IconCompatParcelizer(url, onSuccess, new Function1<Exception, Unit>() {

                    @Override
                    public final Unit invoke(Exception exc) {
                        Intrinsics.checkNotNullParameter((Object) exc, "it");
                        return Unit.INSTANCE;
                    }
                }, onEmpty);
            }
        });
        // Started only after addSource, so the mediator is already wired when the use case begins
        // producing URLs.
        observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.execute(Unit.INSTANCE);
    }

    /**
     * For FINDER the tracker gets the key xiaomi_instructions_type with the value
     * xiaomi_instructions_finder.
     */
    public final JSONObject getInstructionJson(MoveToNextFunction.InstructionType instructionType) {
        Intrinsics.checkNotNullParameter((Object) instructionType, "instructionType");
        return this.tracker.createProperties("xiaomi_instructions_type", instructionTypeKey(instructionType));
    }

    /** The listeners' name for getInstructionJson. */
    public final JSONObject trackingLabel(MoveToNextFunction.InstructionType instructionType) {
        return getInstructionJson(instructionType);
    }

    /**
     * Each of the three constants has its own string; a null type reaches the exception, which
     * getInstructionJson prevents by checking first.
     */
    private static String instructionTypeKey(MoveToNextFunction.InstructionType type) {
        if (type == MoveToNextFunction.InstructionType.GENERIC) {
            return "xiaomi_instructions_generic";
        }
        if (type == MoveToNextFunction.InstructionType.FAMILY_RULES) {
            return "xiaomi_instructions_family_rules";
        }
        if (type == MoveToNextFunction.InstructionType.FINDER) {
            return "xiaomi_instructions_finder";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Static and stateless, so it can be used without a view model; both arguments are checked
     * before the resolvability test.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) intent, "intent");
        return PackageUtils.isIntentResolvable(context, intent);
    }

    /** The listeners' name for canHandleIntent. */
    public static boolean canResolve(Context context, Intent intent) {
        return canHandleIntent(context, intent);
    }

    /**
     * Holds a single shared instance; the private constructor keeps INSTANCE the only one.
     */
    public static class MoveToNextFunction {
        public static final MoveToNextFunction INSTANCE = new MoveToNextFunction();

        private MoveToNextFunction() {
        }

        public enum InstructionType {
            GENERIC,
            FAMILY_RULES,
            FINDER
        }

        public Object moveToNext(Object obj) {
            // The argument must be a Cursor or the cast throws; the result is false once the
            // cursor is already past its last row.
            return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }
}
