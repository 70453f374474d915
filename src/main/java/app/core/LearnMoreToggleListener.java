package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Listener for one expandable item: toggles the description inside the layout it was built with.
 */
final class LearnMoreToggleListener implements View.OnClickListener {
    private VpnUpsellPromoteFragment fragment;
    private ConstraintHostLayout layout;
    private NestedScrollView scrollView;

    @Override
    public final void onClick(View view) {
        // Views are looked up on every click, inside this item's layout, so the shared ids stay
        // unambiguous.
        TextView textView = (TextView) this.layout.findViewById(2131297364);
        ImageView imageView = (ImageView) this.layout.findViewById(2131297363);
        NestedScrollView nestedScrollView = this.scrollView;
        VpnUpsellPromoteFragment.toggleLearnMore(textView, imageView, nestedScrollView);
    }

    LearnMoreToggleListener(VpnUpsellPromoteFragment vpnUpsellPromoteFragment, ConstraintHostLayout constraintHostLayout, NestedScrollView nestedScrollView) {
        this.fragment = vpnUpsellPromoteFragment;
        this.layout = constraintHostLayout;
        this.scrollView = nestedScrollView;
    }
}
