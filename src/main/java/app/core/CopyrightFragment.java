/*
 * Shows a screen with one button that opens a fixed web address through an OpenLinkViewModel. The
 * view model sits in a Lazy that ViewModelInitializer builds on the first button click, not when
 * the view is created. The click handler reaches it through getOpenLinkViewModel. The fragment
 * reports itself as trackable under a constant name, and onDestroyView and clearCache both empty
 * the cache map when it exists.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.Lazy;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import app.core.j;
import kotlin.LazyKt;

public final class CopyrightFragment extends BaseFragment {
                  static {
                                    KProperty1 viewModelProperty = (KProperty1) efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(CopyrightFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/aboutview/CopyrightViewModel;"));
                  }

                  /**
                   * Read only by onDestroyView and clearCache, and both check it for null before
                   * clearing it, so a map that was never created causes no error.
                   */
                  private HashMap cache;
                  /**
                   * Built on the first getValue call and reused after that. The initializer gets
                   * this fragment as owner and null for its other two arguments, and
                   * ViewModelInitializer passes those nulls on unchanged.
                   */
                  private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, (j.aux) null, (edt) null));

                  @Override
                  public final CharSequence getTitle() {
                                    return getContext() != null ? "Copyright" : "";
                  }

                  @Override
                  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                                    eex.IconCompatParcelizer((Object)inflater, "inflater");
                                    // attachToRoot is false because the container only supplies
                                    // layout parameters, and the fragment framework attaches the
                                    // returned view.
                                    View view = inflater.inflate(2131492955, container, false);
                                    final CopyrightFragment fragment = this;
                                    ((AppCompatButton)view.findViewById(2131296516)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                                                      @Override
                                                      public final void onClick(View it) {
                                                                        fragment.getResources();
                                                                        String link = "https://www.vendor.example";
                                                                        eex.MediaBrowserCompat$CustomActionResultReceiver(link, "resources.getString(R.string.company_url)");
                                                                        // The first click creates the view model through the
                                                                        // Lazy, and later clicks reuse it.
                                                                        CopyrightFragment.getOpenLinkViewModel(fragment).linkOpener.openLink(link);
                                                      }
                                    }));
                                    return view;
                  }

                  public static final OpenLinkViewModel getOpenLinkViewModel(CopyrightFragment fragment) {
                                    Lazy lazy = fragment.viewModel;
                                    // The cast holds because ViewModelInitializer asks for
                                    // OpenLinkViewModel by class.
                                    return (OpenLinkViewModel)lazy.getValue();
                  }

                  @Override
                  public final void onDestroyView() {
                                    super.onDestroyView();
                                    AbstractMap map = this.cache;
                                    if (map != null) {
                                                      map.clear();
                                    }

                  }

                  @Override
                  public final String getTrackingName() {
                                    return "about_copyright_view";
                  }

                  @Override
                  public final boolean isTrackable() {
                                    return true;
                  }

                  @Override
                  public final void clearCache() {
                                    AbstractMap map = this.cache;
                                    if (map != null) {
                                                      map.clear();
                                    }

                  }
}
