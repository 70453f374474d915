/*
 * Lets a click on the whole toggle row flip the protection switch. Row clicks are ignored while
 * the switch is disabled.
 */
package app.core;

import android.view.View;
import android.widget.Switch;

final class SwitchToggleClickListener implements View.OnClickListener {
    private Switch protectionLogToggleSwitch;


    @Override
    public final void onClick(View view) {
        if (protectionLogToggleSwitch.isEnabled()) {
            protectionLogToggleSwitch.toggle();
        }
    }

    SwitchToggleClickListener(Switch toggleSwitch) {
        protectionLogToggleSwitch = toggleSwitch;
    }
}
