package androidx.appcompat;

import android.content.Context;

import app.core.AsyncResult;
import app.core.NavigationController;
import app.core.NavigationInstructions;
import app.core.NavigationInstructionsMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Not appcompat's resources: a holder of the app's own helpers, under the names the code calls
 * them by. AppCompat's resource ids stand beside it as top-level R$type classes.
 */
public final class R {
    private R() {
    }

    public static final class if_ {
        private if_() {
        }

        /**
         * Folds an AsyncResult: onSuccess gets a success's data, onError an error's exception, and
         * onLoading runs for the loading state. Returns what the chosen function returns.
         */
        public static Object IconCompatParcelizer(AsyncResult result, Function1 onSuccess, Function1 onError,
                Function0 onLoading) {
            if (result instanceof AsyncResult.SuccessResult) {
                return onSuccess.invoke(((AsyncResult.SuccessResult) result).data);
            }
            if (result instanceof AsyncResult.ErrorResult) {
                return onError.invoke(((AsyncResult.ErrorResult) result).exception);
            }
            return onLoading.invoke();
        }

        /**
         * The NavigationInstructions that show a NavigationEvent (NavigationInstructionsMapper).
         */
        public static NavigationInstructions IconCompatParcelizer(NavigationController.NavigationEvent event,
                Context context) {
            return NavigationInstructionsMapper.map(event, context);
        }
    }
}
