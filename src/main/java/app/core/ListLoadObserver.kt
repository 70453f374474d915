/*
 * Reacts to the view model's load signal by copying the loaded sites into the fragment, publishing
 * their count, building a fresh adapter on the list view, expanding every group and re-checking
 * the selected site. It then installs two listeners: a group tap only scrolls, and a child tap
 * checks that row and posts a navigation request carrying the site id. The fragment fields written
 * here are read later by selectCurrentSite and both listeners, so they must be set first. A null
 * emission changes nothing.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.ExpandableListView.OnChildClickListener
import android.widget.ExpandableListView.OnGroupClickListener
import android.widget.ExpandableListView.getPackedPositionForChild
import androidx.lifecycle.Observer
import kotlin.math.min

internal class ListLoadObserver internal constructor(private val fragment: SitesFragment, private val view: View) : Observer<Boolean?> {
    override fun onChanged(bool: Boolean?) {
        if (bool != null) {
            // The fragment keeps its own reference to the loaded list, and loadState then receives
            // its size, so 12 sites publish 12.
            fragment.sites = fragment.listViewModel.sites

            fragment.listViewModel.also { viewModel ->
                viewModel.loadState.value = fragment.sites.size;
            };

            // Looked up on each emission, so the adapter and listeners below attach to the view
            // this observer was created with.
            fragment.expandableListView = view.findViewById<View>(android.R.id.list) as ExpandableListView

            // A new adapter is built on each emission, so its group order is recomputed from the
            // view model's current selection, recents and default site.
            fragment.siteListAdapter = SitesFragment.SitesAdapter(
                listViewModel = fragment.listViewModel,
                context = fragment.activity!!,
            ).also { adapter ->
                fragment.expandableListView?.setAdapter(adapter);
            };

            // Expansion comes before selectCurrentSite, so the selected child is already part of
            // the flat list when its row is checked.
            for (index: Int in 0 until fragment.siteListAdapter.groupCount) {
                fragment.expandableListView?.expandGroup(index);
            }

            fragment.selectCurrentSite()

            fragment.expandableListView?.setOnGroupClickListener(object : OnGroupClickListener {
                // Targets child min(count, 3) - 1 of the tapped group: with 5 children that is
                // child 2, with 1 child it is child 0. If that row lies past the last visible
                // position, or its bottom is below the list's height, the list scrolls for 250 ms
                // to bring that flat position to the top; the || short-circuits, so getChildAt is
                // reached only when the row is not past the last visible one.
                override fun onGroupClick(expandableListView: ExpandableListView, view: View, i: Int, j: Long): Boolean {
                    // Scroll only when the group's first children are not fully visible
                    expandableListView.getFlatListPosition(
                        getPackedPositionForChild(i, min(fragment.siteListAdapter.getChildrenCount(i), 3) - 1)
                    ).let { flatListPosition ->
                        (expandableListView.lastVisiblePosition < flatListPosition || (
                            expandableListView.getChildAt(
                                flatListPosition - expandableListView.firstVisiblePosition
                            ).bottom > expandableListView.height)
                        ).let {
                            return@let if (it) {
                                fragment.expandableListView?.smoothScrollToPositionFromTop(
                                    flatListPosition,
                                    0,
                                    250
                                )
                            } else {
                                return@let Unit
                            }
                        }
                    }

                    // Returning true marks the tap as handled, so the default expand or collapse
                    // never runs and groups stay expanded.
                    return true
                }
            })

            fragment.expandableListView?.setOnChildClickListener(object : OnChildClickListener {
                override fun onChildClick(expandableListView: ExpandableListView, view: View, group: Int, child: Int, j: Long): Boolean {
                    // Children are site id strings, since the adapter's getChild returns an entry
                    // of the group's siteIds.
                    val site = fragment.siteListAdapter.getChild(group, child) as String
                    expandableListView.getFlatListPosition(getPackedPositionForChild(group, child)).also { flatListPosition ->
                        fragment.expandableListView?.run {
                            // The row is checked first and then scrolled into view.
                            this.setItemChecked(
                                flatListPosition,
                                true
                            )

                            this.smoothScrollToPosition(flatListPosition)
                        }
                    }
                    // The site id travels to the next screen in the bundle under "SiteIdKey".
                    fragment.listViewModel.also { viewModel ->
                        viewModel.navigation.post(
                            NavigationParams(
                                Screen.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED,
                                Bundle().apply { putString("SiteIdKey", site) }
                            )
                        )
                    };
                    // Returning false leaves the list's default child-click handling in place
                    // after this.
                    return false
                }
            })
        }
    }
}
