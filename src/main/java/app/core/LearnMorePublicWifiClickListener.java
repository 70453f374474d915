/*
 * Click handler for another expandable row of VpnUpsellPromoteFragment. It looks up the row's
 * description and arrow by id and passes them, with the shared NestedScrollView, to
 * toggleLearnMore.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

final class LearnMorePublicWifiClickListener implements View.OnClickListener {
    private VpnUpsellPromoteFragment fragment;
    private ConstraintHostLayout layout;
    private NestedScrollView scrollView;

    @Override
    public final void onClick(View view) {
        // The lookup runs inside this row's own layout, so rows that reuse these ids never toggle
        // each other.
        TextView textView = (TextView) this.layout.findViewById(2131297364);
        ImageView imageView = (ImageView) this.layout.findViewById(2131297363);
        VpnUpsellPromoteFragment.toggleLearnMore(textView, imageView, this.scrollView);
    }

    LearnMorePublicWifiClickListener(VpnUpsellPromoteFragment vpnUpsellPromoteFragment, ConstraintHostLayout constraintHostLayout, NestedScrollView nestedScrollView) {
        this.fragment = vpnUpsellPromoteFragment;
        this.layout = constraintHostLayout;
        this.scrollView = nestedScrollView;
    }
}
