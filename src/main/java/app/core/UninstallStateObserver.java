/*
 * Switches the settings screen between two arrangements from one observed boolean. A TRUE value
 * shows the regular uninstall row and the notifications section and hides the alternative
 * uninstall row. Any other value hides both of them and shows the alternative row instead.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class UninstallStateObserver<T> implements Observer<T> {

    private View uninstallView;

    private ConstraintHostLayout notificationsLayout;

    /**
     * Alternative uninstall row, visible only while the other two views are hidden.
     */
    private ConstraintHelperView uninstallChildView;

    @Override
    public final void onChanged(T t) {
        Boolean visible = (Boolean) t;
        String childName = "uninstallViewChild";
        String layoutName = "notificationsLayout";
        String viewName = "uninstallView";
        // After each change exactly one of the two uninstall rows is visible, and the
        // notifications section always shares the visibility of the regular one.
        if (Checks.areEqual(visible, Boolean.TRUE)) {
            View uninstallView = this.uninstallView;
            Checks.valueNotNull(uninstallView, viewName);
            uninstallView.setVisibility(0);
            ConstraintHostLayout notificationsLayout = this.notificationsLayout;
            Checks.valueNotNull(notificationsLayout, layoutName);
            notificationsLayout.setVisibility(0);
            ConstraintHelperView uninstallChildView = this.uninstallChildView;
            Checks.valueNotNull(uninstallChildView, childName);
            uninstallChildView.setVisibility(8);
            return;
        }
        View uninstallView = this.uninstallView;
        Checks.valueNotNull(uninstallView, viewName);
        uninstallView.setVisibility(8);
        ConstraintHostLayout notificationsLayout = this.notificationsLayout;
        Checks.valueNotNull(notificationsLayout, layoutName);
        notificationsLayout.setVisibility(8);
        ConstraintHelperView uninstallChildView = this.uninstallChildView;
        Checks.valueNotNull(uninstallChildView, childName);
        uninstallChildView.setVisibility(0);
    }

    UninstallStateObserver(View view, ConstraintHostLayout constraintHostLayout, ConstraintHelperView constraintHelperView) {
        this.uninstallView = view;
        this.notificationsLayout = constraintHostLayout;
        this.uninstallChildView = constraintHelperView;
    }
}
