/*
 * Reacts to the accessibility flag for an AppControlViewModel3. When the flag is true, the view
 * model's result becomes a success of false. When it is false, the current sub-user result of the
 * profile view model is passed on with success and error callbacks.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

final class AccessibilityResultHandler extends LambdaBase implements OneArgFunction {
    final AppControlViewModel3 owner;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // Stays null, and is returned as null, when accessibility is off and the profile source
        // holds no value yet.
        Unit unit = null;
        if (!booleanValue) {
            Object value = AppControlViewModel3.getAppControlUseCase(this.owner).liveData.getValue();
            AsyncResult result = (AsyncResult) (value == null ? null : value);
            if (result != null) {
                NullChecks.checkNotNullExpressionValue(result, "appControlResult");
                R.if_.IconCompatParcelizer(result, new AppControlSuccessHandler(this),
                        new ResultErrorHandler(this), DefaultUnitAction.INSTANCE);
                unit = UnitValue.INSTANCE;
            }
        } else {
            // With accessibility on, the profile source is not read at all and the published value
            // is a success of false.
            AppControlViewModel3.getAppControlLiveData(this.owner)
                    .setValue(new AsyncResult.SuccessResult<>(Boolean.FALSE));
            unit = UnitValue.INSTANCE;
        }
        return unit;
    }

    AccessibilityResultHandler(AppControlViewModel3 owner) {
        super(1);
        this.owner = owner;
    }
}
