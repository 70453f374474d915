/*
 * Makes a whole setting row act as its switch: a click toggles the switch, which in turn fires the
 * switch's checked-change listener.
 */
package app.core;

import android.view.View;
import android.widget.Switch;

final class SwitchRowClickListener implements View.OnClickListener {

    private Switch switchView;

    @Override
    public final void onClick(View view) {
        this.switchView.toggle();
    }

    SwitchRowClickListener(Switch switchView) {
        this.switchView = switchView;
    }
}
