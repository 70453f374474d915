/*
 * Binds a nullable description string to one TextView. A non-null value becomes the label's text
 * and makes the label visible, while null hides the label.
 */
package app.core;

import android.widget.TextView;
import androidx.lifecycle.Observer;

final class AppControlDescriptionObserver<T> implements Observer {
    private final TextView appControlAlwaysAllowedAppsDescriptionLabel;

    AppControlDescriptionObserver(TextView textView) {
        this.appControlAlwaysAllowedAppsDescriptionLabel = textView;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        // Any non-null string is shown, even an empty one: setText runs first, then
        // setVisibility(0), which is View.VISIBLE.
        if (str != null) {
            TextView appControlAlwaysAllowedAppsDescriptionLabel = this.appControlAlwaysAllowedAppsDescriptionLabel;
            Intrinsics.checkNotNullExpressionValue(appControlAlwaysAllowedAppsDescriptionLabel, "appControlAlwaysAllowedAppsDescriptionLabel");
            appControlAlwaysAllowedAppsDescriptionLabel.setText(str);
            TextView appControlAlwaysAllowedAppsDescriptionLabel2 = this.appControlAlwaysAllowedAppsDescriptionLabel;
            Intrinsics.checkNotNullExpressionValue(appControlAlwaysAllowedAppsDescriptionLabel2, "appControlAlwaysAllowedAppsDescriptionLabel");
            appControlAlwaysAllowedAppsDescriptionLabel2.setVisibility(0);
            return;
        }
        // Null reaches this point and sets visibility 8, which is View.GONE, so the label takes no
        // space; its earlier text stays set but is not seen.
        TextView appControlAlwaysAllowedAppsDescriptionLabel3 = this.appControlAlwaysAllowedAppsDescriptionLabel;
        Intrinsics.checkNotNullExpressionValue(appControlAlwaysAllowedAppsDescriptionLabel3, "appControlAlwaysAllowedAppsDescriptionLabel");
        appControlAlwaysAllowedAppsDescriptionLabel3.setVisibility(8);
    }
}
