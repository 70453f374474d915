/*
 * Renders a Boolean LiveData value as the localized on/off setting string in a TextView, looking
 * the string up through the fragment's resources.
 */
package app.core;

import android.widget.TextView;
import androidx.lifecycle.Observer;

final class BooleanTextObserver<T> implements Observer {
    private final FamilyRulesDetailsFragment fragment;
    private final TextView textView;

    BooleanTextObserver(FamilyRulesDetailsFragment familyRulesDetailsFragment, TextView textView) {
        this.fragment = familyRulesDetailsFragment;
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        // Only a value that areEqual matches to Boolean.TRUE picks SETTING_ON; otherwise
        // SETTING_OFF is shown.
        textView.setText(fragment.getResources().getString(Intrinsics.areEqual(bool, Boolean.TRUE) ? R.string.SETTING_ON : R.string.SETTING_OFF));
    }
}
