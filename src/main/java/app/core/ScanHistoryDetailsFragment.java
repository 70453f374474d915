/*
 * Shows the details of one scan history job, or of all infections when opened with the
 * AllInfections flag: scanned file and app counts, threat and PUA headings, and two lists that
 * split the job's infected files into non-PUA and PUA entries. onCreateView binds views, copies
 * the arguments into the shared ScanHistoryViewModel and subscribes to its LiveData. Later screen
 * changes flow from those observers into updateCounts and the two adapters. Helper classes reach
 * private fields only through static accessors, which throw until onCreateView has assigned the
 * field.
 */
package app.core;

import androidx.constraintlayout.widget.Group;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ScanHistoryDetailsFragment extends BaseFragment {
    private static char[] textData;
    private static long textKey;
    public static final Companion Companion;

    /**
     * Set first in onCreateView; observers and helper classes read it through getViewModel, which
     * throws while it is still null.
     */
    private ScanHistoryViewModel viewModel;

    /**
     * Looked up without a check, so either may be null; every later use of them is guarded.
     */
    private RecyclerView infectionsRecyclerView;
    private RecyclerView puasRecyclerView;

    /**
     * True when the arguments carry AllInfections; it hides the scanned-counts group and is copied
     * into viewModel.isActive. It stays false when the fragment has no arguments.
     */
    private boolean allInfections;
    /**
     * Non-PUA entries of the current job go to infectionsResultAdapter and PUA entries to
     * puasResultAdapter. Each list has its own layout manager because a LayoutManager can be
     * attached to only one RecyclerView.
     */
    private InfectedFilesAdapter infectionsResultAdapter;
    private RecyclerView.LayoutManager infectionsResultLayoutManager;
    private InfectedFilesAdapter puasResultAdapter;
    private RecyclerView.LayoutManager puasResultLayoutManager;

    private TextView infectionsTitleView;
    private TextView detectionsTitleView;
    private TextView filesCheckedCountView;
    private TextView filesCheckedLabelView;
    private TextView appsCheckedCountView;
    private TextView appsCheckedLabelView;
    /**
     * Visibility groups toggled by updateCounts. okGroup shows when the job has neither infections
     * nor PUAs, infectionsGroup and puaGroup show when the job has that kind, and
     * scanJobCountsGroup shows unless allInfections is set.
     */
    private Group okGroup;
    private Group infectionsGroup;
    private Group puaGroup;
    private Group scanJobCountsGroup;
    private Button removeAllButton;

    /**
     * View lookup cache; onDestroyView and clearFindViewByIdCache empty it only if it exists.
     */
    private HashMap cache;

    static {
        initTextData();
        Companion = new Companion((byte) 0);
    }

    @Override
    public final String getScreenName() {
        // The same string is passed as the first trackEvent argument by InfectedFileClickListener,
        // so row taps are logged under this screen.
        return "av_scan_history_details_view";
    }

    @Override
    public final boolean showsUpButton() {
        return true;
    }

    @Override
    public final CharSequence getTitle() {
        // Returns an empty title instead of null when the fragment has no context.
        Context context = getContext();
        String string;
        if (context != null) {
            string = context.getString(2131886442);
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        return string;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view model must be obtained before anything else, since the observers registered
        // below and every static accessor depend on it.
        this.viewModel = (ScanHistoryViewModel) R.if_.RemoteActionCompatParcelizer(this, Reflection.getOrCreateKotlinClass(ScanHistoryViewModel.class), null, null);
        // Inflated unattached, because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131492971, container, false);
        this.infectionsRecyclerView = view.findViewById(2131296795);
        this.puasRecyclerView = view.findViewById(2131297033);
        View findViewById = view.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.scan_result_infections_text);
        // Each required view is checked at once, so a missing id fails here instead of at first
        // use.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.s…n_result_infections_text)");
        this.infectionsTitleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.scan_result_pua_text);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.scan_result_pua_text)");
        this.detectionsTitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.scan_detail_files_checked_count);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.s…tail_files_checked_count)");
        this.filesCheckedCountView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.scan_detail_files_checked);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.scan_detail_files_checked)");
        this.filesCheckedLabelView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.scan_detail_apps_checked_count);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.s…etail_apps_checked_count)");
        this.appsCheckedCountView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.scan_detail_apps_checked);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.scan_detail_apps_checked)");
        this.appsCheckedLabelView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(2131297042);
        Intrinsics.checkExpressionValueIsNotNull(findViewById7, "view.findViewById(R.id.remove_all_button)");
        this.removeAllButton = (Button) findViewById7;
        ScanHistoryViewModel scanHistoryViewModel = this.viewModel;
        if (scanHistoryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The root view is handed to the observer so that a refused remove-all tap can anchor its
        // snackbar on it.
        scanHistoryViewModel.removeAllEnabled.observe(getViewLifecycleOwner(), new RemoveAllButtonObserver(this, view));
        // Arguments are optional. Without them, allInfections stays false, no job is selected and
        // viewModel.isActive keeps its previous value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.allInfections = arguments.getBoolean("AllInfections");
            // When the arguments carry a job, it becomes the view model's jobSelection as a
            // successful result; without one, jobSelection is left as it was.
            ScanHistoryData.ScanHistoryJob scanHistoryJob = (ScanHistoryData.ScanHistoryJob) arguments.getParcelable("SelectedJob");
            if (scanHistoryJob != null) {
                ScanHistoryViewModel scanHistoryViewModel2 = this.viewModel;
                if (scanHistoryViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                ScanHistoryViewModel.decodeString(View.resolveSizeAndState(0, 0, 0) + 26, new int[]{}).intern();
                scanHistoryViewModel2.jobSelection.setValue(new AsyncResult.SuccessResult<>(scanHistoryJob));
                ScanHistoryFragment.Companion companion = ScanHistoryFragment.Companion;
                Context context = getContext();
                // A missing context throws NullPointerException here rather than later inside the
                // resources lookup.
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context!!.resources");
                ScanHistoryFragment.Companion.describeJob(resources, scanHistoryJob);
            }
            ScanHistoryViewModel scanHistoryViewModel3 = this.viewModel;
            if (scanHistoryViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            scanHistoryViewModel3.isActive = this.allInfections;
        }
        this.infectionsResultLayoutManager = new LinearLayoutManager(getContext());
        this.puasResultLayoutManager = new LinearLayoutManager(getContext());
        ScanHistoryViewModel scanHistoryViewModel4 = this.viewModel;
        if (scanHistoryViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Both adapters share the same view model, which their row click listeners use for
        // analytics and navigation.
        this.infectionsResultAdapter = new InfectedFilesAdapter(scanHistoryViewModel4);
        this.infectionsResultAdapter.setHasStableIds(false);
        ScanHistoryViewModel scanHistoryViewModel5 = this.viewModel;
        if (scanHistoryViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        this.puasResultAdapter = new InfectedFilesAdapter(scanHistoryViewModel5);
        this.puasResultAdapter.setHasStableIds(false);
        RecyclerView recyclerView = this.infectionsRecyclerView;
        // Passing false lets each RecyclerView remeasure when its list length changes, so a list
        // can grow or shrink with the job's entries.
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
        }
        RecyclerView recyclerView2 = this.puasRecyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setHasFixedSize(false);
        }
        // An adapter and a layout manager are attached only when the matching RecyclerView exists
        // in the layout.
        RecyclerView recyclerView3 = this.infectionsRecyclerView;
        if (recyclerView3 != null) {
            InfectedFilesAdapter infectedFilesAdapter3 = this.infectionsResultAdapter;
            if (infectedFilesAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("infectionsResultAdapter");
            }
            recyclerView3.setAdapter(infectedFilesAdapter3);
        }
        RecyclerView recyclerView4 = this.infectionsRecyclerView;
        if (recyclerView4 != null) {
            RecyclerView.LayoutManager layoutManager = this.infectionsResultLayoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("infectionsResultLayoutManager");
            }
            recyclerView4.setLayoutManager(layoutManager);
        }
        RecyclerView recyclerView5 = this.puasRecyclerView;
        if (recyclerView5 != null) {
            InfectedFilesAdapter infectedFilesAdapter4 = this.puasResultAdapter;
            if (infectedFilesAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("puasResultAdapter");
            }
            recyclerView5.setAdapter(infectedFilesAdapter4);
        }
        RecyclerView recyclerView6 = this.puasRecyclerView;
        if (recyclerView6 != null) {
            RecyclerView.LayoutManager layoutManager2 = this.puasResultLayoutManager;
            if (layoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("puasResultLayoutManager");
            }
            recyclerView6.setLayoutManager(layoutManager2);
        }
        View findViewById8 = view.findViewById(2131296946);
        Intrinsics.checkExpressionValueIsNotNull(findViewById8, "view.findViewById(R.id.no_infections_group)");
        this.okGroup = (Group) findViewById8;
        View findViewById9 = view.findViewById(2131296797);
        Intrinsics.checkExpressionValueIsNotNull(findViewById9, "view.findViewById(R.id.infections_group)");
        this.infectionsGroup = (Group) findViewById9;
        View findViewById10 = view.findViewById(2131296589);
        Intrinsics.checkExpressionValueIsNotNull(findViewById10, "view.findViewById(R.id.detections_group)");
        this.puaGroup = (Group) findViewById10;
        View findViewById11 = view.findViewById(2131297064);
        Intrinsics.checkExpressionValueIsNotNull(findViewById11, "view.findViewById(R.id.scan_jobs_counts_group)");
        this.scanJobCountsGroup = (Group) findViewById11;
        ScanHistoryViewModel scanHistoryViewModel6 = this.viewModel;
        if (scanHistoryViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // scanJob drives the whole screen: each new value recomputes the counts and resubmits both
        // lists.
        scanHistoryViewModel6.scanJob.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ScanHistoryData.ScanHistoryJob scanHistoryJob = (ScanHistoryData.ScanHistoryJob) obj;
                ScanHistoryDetailsFragment.updateCounts(ScanHistoryDetailsFragment.this, scanHistoryJob);
                InfectedFilesAdapter infectedFilesAdapter = ScanHistoryDetailsFragment.getInfectionsResultAdapter(ScanHistoryDetailsFragment.this);
                List list = null;
                // A null job or a null infections list submits null, which empties the non-PUA
                // list.
                if (scanHistoryJob == null || (list = scanHistoryJob.getInfections()) == null) {
                    list = null;
                } else {
                    // Keeps only non-PUA entries, in their original order. For example, [a(PUA),
                    // b, c(PUA)] gives [b] here and [a, c] to the PUA list below.
                    Iterable iterable = list;
                    Collection collection = new ArrayList();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (!((InfectedFile) next).isPua()) {
                            collection.add(next);
                        }
                    }
                    list = (List) collection;
                }
                // submitList diffs the new list against the previous one off the main thread and
                // updates the rows asynchronously.
                infectedFilesAdapter.submitList((List<InfectedFile>) list);
                InfectedFilesAdapter infectedFilesAdapter2 = ScanHistoryDetailsFragment.getPuasResultAdapter(ScanHistoryDetailsFragment.this);
                List list2 = null;
                if (scanHistoryJob != null) {
                    List<InfectedFile> infections = scanHistoryJob.getInfections();
                    if (infections != null) {
                        Iterable iterable2 = (Iterable) infections;
                        Collection collection2 = new ArrayList();
                        Iterator iterator2 = iterable2.iterator();
                        while (iterator2.hasNext()) {
                            Object next2 = iterator2.next();
                            if (((InfectedFile) next2).isPua()) {
                                collection2.add(next2);
                            }
                        }
                        list2 = (List) collection2;
                    }
                }
                // As above, a null job or null infections list submits null and empties the PUA
                // list.
                infectedFilesAdapter2.submitList(list2);
            }
        });
        ScanHistoryViewModel scanHistoryViewModel7 = this.viewModel;
        if (scanHistoryViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // infectionsChanged fires when entries change without a new job arriving, so the current
        // scanJob value is re-read instead of using the event payload.
        scanHistoryViewModel7.infectionsChanged.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ScanHistoryData.ScanHistoryJob scanHistoryJob = (ScanHistoryData.ScanHistoryJob) ScanHistoryDetailsFragment.getViewModel(ScanHistoryDetailsFragment.this).scanJob.getValue();
                ScanHistoryDetailsFragment.updateCounts(ScanHistoryDetailsFragment.this, scanHistoryJob);
                // A full rebind is needed here. InfectedFileDiffCallback compares only path,
                // package and infection name, so a change such as a file no longer existing would
                // not be caught by a diff. notifyDataSetChanged rebinds every row, so exists() is
                // checked again.
                ScanHistoryDetailsFragment.getPuasResultAdapter(ScanHistoryDetailsFragment.this).notifyDataSetChanged();
                ScanHistoryDetailsFragment.getInfectionsResultAdapter(ScanHistoryDetailsFragment.this).notifyDataSetChanged();
            }
        });
        // The view model is used here through its InfectedFilesDeleteViewModel type, which owns
        // deleteState. A PERMISSION_NEEDED state leads, through ScanStateObserver, to
        // initTimeRange and the permission prompt.
        InfectedFilesDeleteViewModel infectedFilesDeleteViewModel = this.viewModel;
        if (infectedFilesDeleteViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        infectedFilesDeleteViewModel.deleteState.observe(getViewLifecycleOwner(), new ScanStateObserver(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void clearFindViewByIdCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Refreshes every count, heading and visibility from one job; both the scanJob and
     * infectionsChanged observers call it. A null job counts as zero everywhere and shows only
     * okGroup. The visibility values are 0 (View.VISIBLE) and 8 (View.GONE).
     */
    public static final void updateCounts(ScanHistoryDetailsFragment scanHistoryDetailsFragment, ScanHistoryData.ScanHistoryJob scanHistoryJob) {
        final ScanHistoryDetailsFragment scanHistoryDetailsFragment2 = scanHistoryDetailsFragment;
        View view = scanHistoryDetailsFragment2.scanJobCountsGroup;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanJobCountsGroup");
        }
        // The per-job counts are hidden in the all-infections view and shown otherwise.
        view.setVisibility(scanHistoryDetailsFragment2.allInfections ? 8 : 0);
        int scannedFilesCount = scanHistoryJob != null ? scanHistoryJob.getScannedFilesCount() : 0;
        TextView textView = scanHistoryDetailsFragment2.filesCheckedCountView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesCheckedCountView");
        }
        textView.setText((CharSequence)String.valueOf(scannedFilesCount));
        TextView textView2 = scanHistoryDetailsFragment2.filesCheckedLabelView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesCheckedLabelView");
        }
        // Plural labels need a context; when the fragment is detached the label is set to null,
        // which leaves the TextView empty.
        Context context = scanHistoryDetailsFragment2.getContext();
        String str = null;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // getQuantityString picks the plural form from the count and also formats the
                // count into it. In English, for example, 1 selects the "one" form and 5 the
                // "other" form, each with the number inserted.
                str = resources.getQuantityString(com.telteno.ms.elisa.yritystietoturva.R.plurals.core_sa_files_scanned, scannedFilesCount, Integer.valueOf(scannedFilesCount));
            }
        }
        textView2.setText((CharSequence)str);
        int scannedAppsCount = scanHistoryJob != null ? scanHistoryJob.getScannedAppsCount() : 0;
        TextView textView3 = scanHistoryDetailsFragment2.appsCheckedCountView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appsCheckedCountView");
        }
        textView3.setText((CharSequence)String.valueOf(scannedAppsCount));
        TextView textView4 = scanHistoryDetailsFragment2.appsCheckedLabelView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appsCheckedLabelView");
        }
        Context context2 = scanHistoryDetailsFragment2.getContext();
        String str2 = null;
        if (context2 != null) {
            Resources resources2 = context2.getResources();
            if (resources2 != null) {
                str2 = resources2.getQuantityString(com.telteno.ms.elisa.yritystietoturva.R.plurals.core_sa_apps_scanned_last, scannedAppsCount, Integer.valueOf(scannedAppsCount));
            }
        }
        textView4.setText((CharSequence)str2);
        // The headings use the job's own puaCount and infectionCount, not the sizes of the
        // filtered lists.
        int puaCount = scanHistoryJob != null ? scanHistoryJob.getPuaCount() : 0;
        TextView textView5 = scanHistoryDetailsFragment2.detectionsTitleView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detectionsTitleView");
        }
        Context context3 = scanHistoryDetailsFragment2.getContext();
        String str3 = null;
        if (context3 != null) {
            Resources resources3 = context3.getResources();
            if (resources3 != null) {
                str3 = resources3.getQuantityString(com.telteno.ms.elisa.yritystietoturva.R.plurals.core_sa_pua_count, puaCount, Integer.valueOf(puaCount));
            }
        }
        textView5.setText((CharSequence)str3);
        int infectionCount = scanHistoryJob != null ? scanHistoryJob.getInfectionCount() : 0;
        TextView textView6 = scanHistoryDetailsFragment2.infectionsTitleView;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infectionsTitleView");
        }
        Context context4 = scanHistoryDetailsFragment2.getContext();
        String str4 = null;
        if (context4 != null) {
            Resources resources4 = context4.getResources();
            if (resources4 != null) {
                str4 = resources4.getQuantityString(com.telteno.ms.elisa.yritystietoturva.R.plurals.core_sa_threat_count, infectionCount, Integer.valueOf(infectionCount));
            }
        }
        textView6.setText((CharSequence)str4);
        View view2 = scanHistoryDetailsFragment2.infectionsGroup;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infectionsGroup");
        }
        // Worked example: a job with two infections and no PUAs shows infectionsGroup and hides
        // puaGroup and okGroup.
        view2.setVisibility((scanHistoryJob == null || !scanHistoryJob.getHasInfection()) ? 8 : 0);
        View view3 = scanHistoryDetailsFragment2.puaGroup;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puaGroup");
        }
        view3.setVisibility((scanHistoryJob == null || !scanHistoryJob.getHasPua()) ? 8 : 0);
        View view4 = scanHistoryDetailsFragment2.okGroup;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("okGroup");
        }
        // okGroup is the complement of the two groups above. It shows only when the job has
        // neither kind, which includes a null job.
        view4.setVisibility((((scanHistoryJob == null || !scanHistoryJob.getHasPua()) && (scanHistoryJob == null || !scanHistoryJob.getHasInfection())) ? 0 : 8));
        Button button = scanHistoryDetailsFragment2.removeAllButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeAllButton");
        }
        // The button follows getHasExistingInfections, not getHasInfection. So a job that has
        // infections, but none existing by that getter, hides the button while infectionsGroup
        // still shows.
        button.setVisibility((scanHistoryJob == null || !scanHistoryJob.getHasExistingInfections()) ? 8 : 0);
    }

    /**
     * These static accessors let the helper classes in this package read private fields. Each
     * throws UninitializedPropertyAccessException until onCreateView has assigned the field.
     */
    public static final ScanHistoryViewModel getViewModel(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        ScanHistoryViewModel scanHistoryViewModel = scanHistoryDetailsFragment.viewModel;
        if (scanHistoryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return scanHistoryViewModel;
    }

    public static final InfectedFilesAdapter getInfectionsResultAdapter(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        InfectedFilesAdapter infectedFilesAdapter = null;
        if (scanHistoryDetailsFragment.infectionsResultAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infectionsResultAdapter");
        } else {
            infectedFilesAdapter = scanHistoryDetailsFragment.infectionsResultAdapter;
        }
        return infectedFilesAdapter;
    }

    public static final InfectedFilesAdapter getPuasResultAdapter(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        InfectedFilesAdapter infectedFilesAdapter = null;
        if (scanHistoryDetailsFragment.puasResultAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puasResultAdapter");
        } else {
            infectedFilesAdapter = scanHistoryDetailsFragment.puasResultAdapter;
        }
        return infectedFilesAdapter;
    }

    /**
     * Used by RemoveAllButtonObserver to reinstall the click listener each time removeAllEnabled
     * changes.
     */
    public static final Button getRemoveAllButton(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        Button button = null;
        if (scanHistoryDetailsFragment.removeAllButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeAllButton");
        } else {
            button = scanHistoryDetailsFragment.removeAllButton;
        }
        return button;
    }

    /**
     * Shown when remove-all is tapped while it is not enabled; -1 is Snackbar.LENGTH_SHORT.
     */
    public static final void showSnackbar(View view) {
        Snackbar make = Snackbar.make(view, 2131886437, -1);
        Intrinsics.checkExpressionValueIsNotNull(make, "");
        View findViewById = make.getView().findViewById(2131297168);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "it.view.findViewById<TextView>(R.id.snackbar_text)");
        TextView textView = (TextView) findViewById;
        // Allows three lines so that a longer message is not cut off.
        textView.setMaxLines(3);
        make.show();
    }

    /**
     * Opens the permission prompt, passing ClearInfectionsAction as the first callback and the
     * do-nothing UnitSupplier as the second. ScanStateObserver calls this when the delete state
     * becomes PERMISSION_NEEDED.
     */
    public static final void initTimeRange(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        ScanHistoryDetailsFragment scanHistoryDetailsFragment2 = scanHistoryDetailsFragment;
        decodeText((char) (AndroidCharacter.getEastAsianWidth('0') + 6881), Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 26).intern();
        PermissionPrompt.show(scanHistoryDetailsFragment2, new ClearInfectionsAction(scanHistoryDetailsFragment2), UnitSupplier.INSTANCE);
    }

    // Decodes an encoded string from textData.
    private static String decodeText(char key, int offset, int length) {
        if (textData.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars = new char[length];
        int index = 0;
        // Reads textData[offset] through textData[offset + length - 1]; a range past the end
        // throws ArrayIndexOutOfBoundsException.
        while (index < length) {
            chars[index] = (char) (int) (textData[offset + index] ^ index * textKey ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * Runs from the static initializer, so the table and key are set before any decodeText call.
     */
    static void initTextData() {
        textData = new char[]{};
        textKey = -963878564859662522L;
    }

    /**
     * One adapter class serves both lists. The fragment splits the entries before submitting them,
     * so the adapter does no filtering itself. It keeps the view model only so that row clicks can
     * log and navigate.
     */
    static final class InfectedFilesAdapter extends ListAdapter {
        private static int textOffset;
        private static long textKey;
        private static char textSeed;
        private final ScanHistoryViewModel viewModel;

        static {
            initTextKeys();
        }

        public InfectedFilesAdapter(ScanHistoryViewModel scanHistoryViewModel) {
            super(new InfectedFileDiffCallback());
            Intrinsics.checkParameterIsNotNull(scanHistoryViewModel, "viewModel");
            this.viewModel = scanHistoryViewModel;
        }

        /**
         * Lets InfectedFileClickListener reach the view model for analytics and navigation.
         */
        public static final ScanHistoryViewModel getViewModel(InfectedFilesAdapter infectedFilesAdapter) {
            return infectedFilesAdapter.viewModel;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // Row views are inflated unattached because the RecyclerView adds them itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493074, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "baseView");
            return new InfectedFileViewHolder(view);
        }

        /**
         * Every field of the row is set on each bind, in both branches, because a recycled holder
         * may have shown a different entry before.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            InfectedFileViewHolder infectedFileViewHolder = (InfectedFileViewHolder)holder;
            InfectedFile infectedFile = (InfectedFile) getItem(position);
            Context context = infectedFileViewHolder.viewBase.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Prefers the icon of the installed app for the entry's package. When that package is
            // not installed, or no PackageManager is available, a generic drawable is chosen
            // below.
            PackageManager packageManager = context.getPackageManager();
            Drawable drawable = null;
            if (packageManager != null) {
                try {
                    drawable = packageManager.getApplicationIcon(infectedFile.getPackageName());
                } catch (PackageManager.NameNotFoundException unused) {
                    decodeText(775833311 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, (char) ExpandableListView.getPackedPositionType(0L), new char[]{}, new char[]{}).intern();
                }
            }
            ImageView imageView = infectedFileViewHolder.fileIcon;
            Drawable drawable3 = drawable;
            // The fallback icon depends on the kind of entry: one drawable for PUAs and another
            // for other infections.
            if (drawable3 == null) {
                if (infectedFile.isPua()) {
                    drawable3 = context.getResources().getDrawable(2131230969, null);
                } else {
                    drawable3 = context.getResources().getDrawable(2131230966, null);
                }
            }
            imageView.setImageDrawable(drawable3);
            // The same display name is shown as the row title and passed to the click listener for
            // analytics and the details dialog.
            String str = PackageLabels.displayName(context, infectedFile);
            infectedFileViewHolder.titleView.setText((CharSequence)str);
            TextView textView = infectedFileViewHolder.descriptionView;
            String str2 = null;
            // PUAs get one of two descriptions depending on whether they are installed, and other
            // infections get a single description. A missing file overrides either one below.
            if (infectedFile.isPua()) {
                if (infectedFile.isInstalled()) {
                    str2 = context.getString(2131886440);
                } else {
                    str2 = context.getString(2131886441);
                }
            } else {
                str2 = context.getString(2131886428);
            }
            textView.setText((CharSequence)str2);
            // Resetting the color to the title's colors undoes the warning color that a recycled
            // row may still carry from a missing-file entry. The select icon marks rows that can
            // be opened.
            if (infectedFile.exists()) {
                infectedFileViewHolder.descriptionView.setTextColor(infectedFileViewHolder.titleView.getTextColors());
                infectedFileViewHolder.selectIcon.setVisibility(0);
            } else {
                // Missing files get their own text and color and no select icon, and their click
                // listener does nothing.
                infectedFileViewHolder.descriptionView.setText((CharSequence)context.getString(2131886429));
                infectedFileViewHolder.descriptionView.setTextColor(androidx.core.content.ContextCompat.getColor(context, 2131099869));
                infectedFileViewHolder.selectIcon.setVisibility(8);
            }
            // A new listener on each bind captures this entry, so a recycled row never opens the
            // entry it showed before.
            infectedFileViewHolder.viewBase.setOnClickListener(new InfectedFileClickListener(str, infectedFile, this));
            // Hides the separator under the last row only. For example, with 3 items, position 2
            // hides it while positions 0 and 1 show it.
            if (position == getItemCount() - 1) {
                infectedFileViewHolder.horizontalSeparator.setVisibility(8);
            } else {
                infectedFileViewHolder.horizontalSeparator.setVisibility(0);
            }
        }

        // Decodes an encoded string with the class's static keys.
        private static String decodeText(int shift, char[] key, char seed, char[] data, char[] state) {
            if (key.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            // Works on clones, so the caller's key and state arrays are left unchanged.
            char[] keyCopy = (char[]) key.clone();
            char[] stateCopy = (char[]) state.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = data.length;
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                TextCipher.step(keyCopy, stateCopy, index);
                result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ textKey ^ textOffset ^ textSeed);
                index++;
            }
            return new String(result);
        }

        static void initTextKeys() {
            textSeed = '\u7f70';
            textKey = 0L;
            textOffset = 0;
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    static final class InfectedFileViewHolder extends RecyclerView.ViewHolder {
        final View viewBase;
        final ImageView fileIcon;
        final TextView titleView;
        final TextView descriptionView;
        final ImageView selectIcon;
        final View horizontalSeparator;

        public InfectedFileViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "viewBase");
            this.viewBase = view;
            View findViewById = view.findViewById(2131296667);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "viewBase.findViewById(R.id.file_icon)");
            this.fileIcon = (ImageView)findViewById;
            View findViewById2 = this.viewBase.findViewById(2131297275);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "viewBase.findViewById(R.id.title_view)");
            this.titleView = (TextView)findViewById2;
            View findViewById3 = this.viewBase.findViewById(2131296575);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "viewBase.findViewById(R.id.description_view)");
            this.descriptionView = (TextView)findViewById3;
            View findViewById4 = this.viewBase.findViewById(2131297105);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "viewBase.findViewById(R.id.select_icon)");
            this.selectIcon = (ImageView)findViewById4;
            View findViewById5 = this.viewBase.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.horizontal_separator);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "viewBase.findViewById<Vi….id.horizontal_separator)");
            this.horizontalSeparator = findViewById5;
        }
    }

    /**
     * Both checks compare the same three fields: absolute path, package name and infection name.
     * So two entries count as the same item exactly when they also count as unchanged. Other
     * fields, such as whether the file still exists, never trigger a rebind through a diff; the
     * fragment relies on notifyDataSetChanged for those.
     */
    static final class InfectedFileDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            InfectedFile infectedFile = (InfectedFile)oldItem;
            InfectedFile infectedFile2 = (InfectedFile)newItem;
            Intrinsics.checkParameterIsNotNull(infectedFile, "oldItem");
            Intrinsics.checkParameterIsNotNull(infectedFile2, "newItem");
            // Intrinsics.areEqual treats two nulls as equal, so entries that both lack a package
            // name can still match.
            return Intrinsics.areEqual(infectedFile.getAbsolutePath(), infectedFile2.getAbsolutePath()) && Intrinsics.areEqual(infectedFile.getPackageName(), infectedFile2.getPackageName()) && Intrinsics.areEqual(infectedFile.getInfectionName(), infectedFile2.getInfectionName());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            InfectedFile infectedFile = (InfectedFile)oldItem;
            InfectedFile infectedFile2 = (InfectedFile)newItem;
            Intrinsics.checkParameterIsNotNull(infectedFile, "oldItem");
            Intrinsics.checkParameterIsNotNull(infectedFile2, "newItem");

            return Intrinsics.areEqual(infectedFile.getAbsolutePath(), infectedFile2.getAbsolutePath()) && Intrinsics.areEqual(infectedFile.getPackageName(), infectedFile2.getPackageName()) && Intrinsics.areEqual(infectedFile.getInfectionName(), infectedFile2.getInfectionName());
        }
    }

    /**
     * Holds no state; the byte-argument constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
