/*
 * Click handler for one expandable row of VpnUpsellPromoteFragment. On each click it finds that
 * row's description TextView and arrow ImageView inside the layout it was given. It then passes
 * them, with the shared scroll view, to the static toggleLearnMore.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

final class LearnMoreEncryptedDataClickListener implements View.OnClickListener {
    private VpnUpsellPromoteFragment fragment;
    private ConstraintHostLayout layout;
    private NestedScrollView scrollView;

    @Override
    public final void onClick(View view) {
        // This is the same id that bindLearnMoreItem fills with the row's second string, so the
        // click shows or hides that description.
        TextView textView = (TextView) this.layout.findViewById(2131297364);
        ImageView imageView = (ImageView) this.layout.findViewById(2131297363);
        NestedScrollView nestedScrollView = this.scrollView;
        VpnUpsellPromoteFragment.toggleLearnMore(textView, imageView, nestedScrollView);
    }

    /**
     * onCreateView builds one of these per row, so a click only affects views inside that row.
     */
    LearnMoreEncryptedDataClickListener(VpnUpsellPromoteFragment vpnUpsellPromoteFragment, ConstraintHostLayout constraintHostLayout, NestedScrollView nestedScrollView) {
        this.fragment = vpnUpsellPromoteFragment;
        this.layout = constraintHostLayout;
        this.scrollView = nestedScrollView;
    }
}
