/*
 * Shows the privacy sites as an expandable list of groups. onViewCreated gets the view model and
 * observes sitesLoaded with ListLoadObserver, which builds SitesAdapter, wires the list and then
 * calls selectCurrentSite to check the selected site's row. The adapter moves the selected site's
 * group to the top with that site first, then prepends a recent group and an automatic group
 * holding the default site. Children are site ids, resolved against the loaded site list when each
 * row is drawn. onDestroy writes 6 to loadState and drops the list view reference.
 */
package app.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SitesFragment : BaseFragment() {
    override fun getScreenName(): String
        = "vpn_sites_view"
    override fun shouldTrack(): Boolean
        = true

    private val tracking: AnalyticsTracker by inject()

    /**
     * Set by ListLoadObserver from listViewModel.sites; being lateinit, reading it before the
     * first non-null emission throws.
     */
    internal lateinit var sites: List<PrivacySite>
    /**
     * Nullable so onDestroy can release it; every use goes through ?.
     */
    internal var expandableListView: ExpandableListView? = null
    internal lateinit var listViewModel: SitePickerViewModel
    /**
     * Assigned in ListLoadObserver, and selectCurrentSite and the click listeners read it, so none
     * of them may run before the first load.
     */
    internal lateinit var siteListAdapter: SitesAdapter
    override fun onDestroy() {
        super.onDestroy()
        // loadState receives the site count on each load and 6 here.
        listViewModel.loadState.value = 6
        expandableListView = null
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(2131492978, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        listViewModel = getViewModel()
        // Each non-null emission rebuilds the adapter; the view is the lifecycle owner, so
        // emissions stop after it is destroyed.
        listViewModel.sitesLoaded.observe(viewLifecycleOwner, ListLoadObserver(fragment = this, view))
    }

    /**
     * No selected site, or one the adapter cannot place, leaves -1 and nothing is checked. When
     * the selected site has the default site's id, the automatic row is checked rather than the
     * site's own listing.
     */
    internal fun selectCurrentSite() {
        val findPackedPosition = siteListAdapter.listViewModel.selectedSite?.let { site ->
            siteListAdapter.findPackedPosition(site, siteListAdapter.listViewModel.defaultSite)
        } ?: -1L
        if (findPackedPosition != -1L) {
            expandableListView?.getFlatListPosition(findPackedPosition)?.also { flatListPosition ->
                expandableListView?.setItemChecked(flatListPosition, true)
            }
        }
    }

    // Sorts the group whose id equals topmostGroupId before all others
    class SelectedFirstComparator(private val topmostGroupId: String) : Comparator<PrivacySiteGroup> {
        /**
         * Returns rhs flag minus lhs flag: a matching lhs gives 0 - 1 = -1 and sorts first, while
         * neither or both matching gives 0, and because sortWith is stable the other groups keep
         * their order.
         */
        override fun compare(lhs: PrivacySiteGroup, rhs: PrivacySiteGroup): Int {
            val ids = listOf<Int>(
                if (topmostGroupId == lhs.id) 1 else 0,
                if (topmostGroupId == rhs.id) 1 else 0
            )

            return ids[1] - ids[0]
        }
    }

    class SitesAdapter(internal val listViewModel: SitePickerViewModel, private val context: Context) : BaseExpandableListAdapter() {
        /**
         * Snapshot used only to resolve child ids into sites in getChildView.
         */
        private val sites: List<PrivacySite> = listViewModel.sites
        internal var groups: List<PrivacySiteGroup>
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * The steps run in this order so the final list is automatic, recent, selected group,
         * rest; for groups [A, B, C] with the selected site in C, non-empty recents and a default
         * site, the result is [automatic, recent, C, A, B].
         */
        init {
            val groups = listViewModel.groups.toMutableList()
            val selectedSite = listViewModel.selectedSite
            if (!groups.isEmpty() && selectedSite != null) {
                groups.sortWith(SelectedFirstComparator(selectedSite.groupId))
                // After sorting, groups[0] holds the selected site's group whenever any group id
                // matches.
                groups[0] = moveSiteFirst(groups[0], selectedSite.siteId)
            }
            // mapState with these three arguments yields a list, and only a non-empty one adds a
            // recent group at index 0.
            listViewModel.recentLocations.execute(Unit)
                .mapState(
                    IdentityListMapper.INSTANCE,
                    EmptyListOnError.INSTANCE,
                    EmptyListSupplier.INSTANCE
                )
                .also { list ->
                    if (list.isNotEmpty()) {
                        groups.add(0, PrivacySiteGroup("recent", context.resources.getString(2131887533), list))
                    }
                }

            // Inserted last at index 0, so getChildType finds it as group 0 with the default site
            // as its only child.
            listViewModel.defaultSite?.also { site ->
                groups.add(0, PrivacySiteGroup("automatic", context.resources.getString(2131887531), listOf(site.siteId)))
            }
            this.groups = groups
        }

        // Packed position of the selected site, or -1 when it is not listed
        internal fun findPackedPosition(selectedSite: PrivacySite, currentSite: PrivacySite?): Long {
            // When the selected site is the default site, child 0 of the automatic group is
            // returned; with no automatic group the search ends at -1 without looking elsewhere.
            // Otherwise the first group listing the id wins, so a site in both recent and its own
            // group resolves to recent.
            if (selectedSite.siteId == currentSite?.siteId) {
                for (i in groups.indices) {
                    if (groups[i].id == "automatic") {
                        return ExpandableListView.getPackedPositionForChild(i, 0)
                    }
                }
            } else {
                for (i in groups.indices) {
                    val index = groups[i].siteIds.indexOf(selectedSite.siteId)
                    if (index >= 0) {
                        return ExpandableListView.getPackedPositionForChild(i, index)
                    }
                }
            }
            return -1L
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return groups[groupPosition].siteIds[childPosition]
        }

        /**
         * Ids are positions, matching hasStableIds returning false.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        /**
         * A recycled convertView is reused as is; the two view types from getChildType keep the
         * list from handing a row of one layout to the other. A site id not in sites leaves find
         * null, so the texts become null and no flag is requested.
         */
        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val siteId = getChild(groupPosition, childPosition) as String
            val find = sites.firstOrNull { siteId == it.siteId }
            var view = if (convertView != null) {
                convertView;
            } else if (getChildType(groupPosition, childPosition) == 0) {
                layoutInflater.inflate(2131493079, parent, false)
            } else {
                layoutInflater.inflate(2131493078, parent, false)
            };
            // The automatic row shows the same fixed title as the automatic group, plus the
            // default site's detail, on a colour blended with the alpha read from the dimen.
            if (getChildType(groupPosition, childPosition) == 0) {
                val findViewById1 = view.findViewById<TextView>(2131297155)
                val findViewById2 = view.findViewById<TextView>(2131297156)
                val copy = ColorResolver.resolve(parent.context, 2131099886)
                val args = TypedValue()
                parent.context.resources.getValue(R.dimen.vpn_sites_automatic_background_alpha, args, true)
                findViewById1.text = context.resources.getString(2131887531)
                findViewById2.text = find?.detail
                view.background = ColorDrawable(copy.blendAlpha(args.float))
            } else {
                view.findViewById<TextView>(2131297155).text = find?.name

                view.findViewById<TextView>(2131297156).also {
                    it.text = find?.subtitle
                    // Reset on every bind because a recycled view may still be GONE from a row
                    // without a subtitle.
                    it.visibility = View.VISIBLE;
                    if (find?.subtitle == null) {
                        it.visibility = View.GONE
                    }
                };
            }
            find?.run { listViewModel.flagHandler.request(ConsentRequest(this.flagId, view.findViewById<ImageView>(2131296685))) }
            // Cleared explicitly for other rows because recycled views keep the colour set for a
            // previous last child.
            if (isLastChild) {
                view.findViewById<View>(2131296603).setBackgroundColor(ColorResolver.resolve(parent.context, 2131099782))
            } else {
                view.findViewById<View>(2131296603).setBackgroundColor(0)
            }
            // The row is reported as checkable, its checked state follows isActivated, and it is
            // read out using the site's detail.
            view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo (host: View, node: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, node)
                    node.isCheckable = true
                    node.isChecked = view.isActivated
                    node.contentDescription = find?.detail
                }
            }
            return view
        }

        override fun getChildType(groupPosition: Int, childPosition: Int): Int {
            // Only the first child of group 0 is type 0, and only when group 0 is automatic; with
            // no default site every child is type 1.
            return if (groupPosition == 0 && childPosition == 0 && groups[0].id == "automatic") 0 else 1
        }

        override fun getChildTypeCount(): Int {
            return 2
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return groups[groupPosition].siteIds.size
        }

        override fun getGroup(groupPosition: Int): Any {
            return groups[groupPosition]
        }

        override fun getGroupCount(): Int {
            return groups.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(2131493077, parent, false)
            view.isFocusable = false


            getGroup(groupPosition).also { group ->
                view.findViewById<TextView>(2131296711)
                    .also {
                        it.isFocusable = false
                        it.text = (group as PrivacySiteGroup).title;
                        // The automatic group's title is hidden, so its single row shows without a
                        // visible header.
                        if ("automatic" == group.id) it.visibility = View.GONE else it.visibility = View.VISIBLE
                    }
            };
            view.findViewById<View>(2131296603).setBackgroundColor(0)
            return view
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }

        /**
         * Builds a new list, inserting each matching id at index 0 and appending the rest in
         * order: [x, y, z] with y gives [y, x, z]. The passed group is left unchanged.
         */
        private fun moveSiteFirst(group: PrivacySiteGroup, siteId: String): PrivacySiteGroup {
            val ids = group.siteIds.fold(mutableListOf<String>()) { tmpSiteIds, tmpSiteId ->
                tmpSiteIds.apply {
                    if(tmpSiteId == siteId) {
                        add(0, siteId)
                    } else {
                        add(tmpSiteId);
                    }
                }
                tmpSiteIds;
            }
            return PrivacySiteGroup(group.id, group.title, ids.toList())
        }
    }

    override fun getTitle(): CharSequence {
        // Falls back to an empty title when the fragment has no context.
        return context?.getString(2131887534) ?: "";
    }
}
