/*
 * Shows how many blocked attempts were recorded per site, in a harmful section and a tracking
 * section, each sorted by count from highest to lowest and opened by a header row. onCreateView
 * gets the view model, onViewCreated attaches the adapter and observes trackingStatus, and
 * onResume asks the view model to reload. Each new status value goes through updateList, which
 * rebuilds the adapter's rows and the set of header positions from scratch. The adapter uses those
 * positions to choose between a header layout and an entry layout for each row.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.telteno.ucf.interfaces.Tracking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.TreeSet
import app.core.ProtectionLogFragment.CustomListAdapter.LogEntry

class ProtectionLogFragment : BaseFragment() {

    private val tracking: Tracking by inject()
    /**
     * Assigned in onViewCreated, so updateList can only run after the view exists; the observer
     * registered there ensures this.
     */
    private lateinit var customAdapter: CustomListAdapter
    private lateinit var viewModel: TrackingStatisticsViewModel
    private lateinit var noResultsLabel: TextView
    /**
     * Nullable so onDestroy can drop the reference to the view.
     */
    private var listView: ListView? = null

    override fun screenName(): String {
        return "vpn_protection_log_view"
    }

    override fun hasNavigationButton(): Boolean {
        return true
    }

    override fun getTitle(): CharSequence {
        return context?.getString(R.string.protection_log) ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        listView = null
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view model is fetched here because onViewCreated hands it to the adapter and
        // observes it.
        viewModel = getViewModel<TrackingStatisticsViewModel>()
        return inflater.inflate(R.layout.fragment_protection_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.protection_log_list)
        noResultsLabel = view.findViewById(R.id.no_results_label)
        customAdapter = CustomListAdapter(context, viewModel)
        listView?.adapter = customAdapter

        // Tied to the view lifecycle, so updates stop once the view is destroyed; every emitted
        // status rebuilds the whole list.
        viewModel.trackingStatus.observe(viewLifecycleOwner, Observer {
            updateList()
        })
    }

    override fun onResume() {
        super.onResume()
        // Each resume triggers a reload, and the result reaches the screen through the
        // trackingStatus observer.
        viewModel.requests.request(Unit, viewModel.requestKey)
    }

    /**
     * Example: unsafeSitesMap {a=3, b=7} and trackingSitesMap {c=1} give rows [harmful header, b
     * "7 …", a "3 …", tracking header, c "1 …"] with separatorPositions {0, 3} and a count of 5.
     */
    private fun updateList() {
        // Both collections are cleared so header positions from an earlier build cannot mark entry
        // rows as headers.
        customAdapter.entries.clear()
        customAdapter.separatorPositions.clear()

        customAdapter.viewModel.trackingStatus.value?.let {
            val harmfulSites = it.unsafeSitesMap
            if (harmfulSites.isNotEmpty()) {
                // associate builds an insertion-ordered map, so the descending order survives;
                // equal counts keep the source map's order because the sort is stable.
                val sortedHarmfulSites = harmfulSites.entries.sortedByDescending { it.value }
                    .associate { it.key to it.value }
                customAdapter.entries.add(LogEntry(customAdapter.harmfulHeader!!, "", ""))
                // Records the header's index, which is the last index right after it is added.
                customAdapter.separatorPositions.add(customAdapter.entries.size - 1)
                for ((key, value) in sortedHarmfulSites) {
                    // The row text puts the number first, then the plural phrase chosen for that
                    // same count.
                    val displayString = "$value " + customAdapter.context?.resources?.getQuantityString(R.plurals.blocked_site_attempts, value, value)
                    customAdapter.entries.add(LogEntry(key, displayString, CATEGORY_HARMFUL))
                }
            }

            val trackingSites = it.trackingSitesMap
            if (trackingSites.isNotEmpty()) {
                val sortedTrackingSites = trackingSites.entries.sortedByDescending { it.value }
                    .associate { it.key to it.value }
                customAdapter.entries.add(LogEntry(customAdapter.trackingHeader!!, "", ""))
                customAdapter.separatorPositions.add(customAdapter.entries.size - 1)
                for ((key, value) in sortedTrackingSites) {
                    val displayString = "$value " + customAdapter.context?.resources?.getQuantityString(R.plurals.blocked_site_attempts, value, value)
                    customAdapter.entries.add(LogEntry(key, displayString, CATEGORY_TRACKING))
                }
            }
        }
        customAdapter.notifyDataSetChanged()
        // The empty label also appears when trackingStatus has no value yet, because the list is
        // left empty.
        noResultsLabel.visibility = if (customAdapter.count > 0) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the rows that updateList fills and the indexes of header rows; it reads only these and
     * never the view model's data.
     */
    class CustomListAdapter(
        val context: Context?,
        val viewModel: TrackingStatisticsViewModel
    ) : BaseAdapter() {
        val entries = ArrayList<LogEntry>()
        /**
         * Only membership is checked, to decide whether a position is a header.
         */
        val separatorPositions = TreeSet<Int>()
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Header texts are read from resources once, when the adapter is built.
         */
        val trackingHeader = context?.resources?.getString(R.string.tracking_sites_received)
        val harmfulHeader = context?.resources?.getString(R.string.harmful_attempts)

        /**
         * Returned values must stay below TYPES, which ListView uses to size its recycling pools.
         */
        override fun getItemViewType(position: Int): Int {
            return if (separatorPositions.contains(position)) TYPE_HEADER else TYPE_ENTRY
        }

        override fun getViewTypeCount(): Int {
            return TYPES
        }

        override fun getCount(): Int {
            return entries.size
        }

        override fun getItem(position: Int): LogEntry {
            return entries[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * A recycled convertView always comes from the same view type, so its tagged holder
         * matches the layout. Header holders have no attempts or icon view, so those updates are
         * skipped for headers.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView

            val holder: ViewHolder
            val type = getItemViewType(position)

            if (convertView == null) {
                holder = ViewHolder()
                when (type) {
                    TYPE_HEADER -> {
                        convertView = inflater.inflate(R.layout.header_protection_log, null)
                        holder.hostView = convertView.findViewById(R.id.header)
                        val div = convertView.findViewById<View>(R.id.divider)
                        div.setBackgroundColor(ContextCompat.getColor(context!!, R.color.list_item_divider))
                    }
                    TYPE_ENTRY -> {
                        convertView = inflater.inflate(R.layout.list_item_protection_log, null)
                        holder.hostView = convertView.findViewById(R.id.host_name)
                        holder.attemptsView = convertView.findViewById(R.id.attempts)
                        holder.iconView = convertView.findViewById(R.id.status_icon)
                    }
                }
                (convertView as? View)?.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            holder.hostView?.text = entries[position].hostName
            holder.attemptsView?.text = entries[position].attempts

            // Header rows have an empty category, so they get no drawable.
            val drawable:Drawable? = when (entries[position].category) {
                CATEGORY_TRACKING -> context?.resources?.getDrawable(R.drawable.tracking_icon, null)
                CATEGORY_HARMFUL -> context?.resources?.getDrawable(R.drawable.harm_icon, null)
                else -> null
            }
            drawable?.let {
                holder.iconView?.setImageDrawable(drawable)
            }
            return convertView
        }

        /**
         * Caches the child views of a row so that recycled rows skip findViewById.
         */
        class ViewHolder {
            var hostView: TextView? = null
            var attemptsView: TextView? = null
            var iconView: ImageView? = null
        }

        /**
         * Header rows reuse hostName for the header text and leave attempts and category empty.
         */
        class LogEntry(val hostName: String, val attempts: String, val category:String)
    }

    companion object {
        const val TYPE_ENTRY = 0
        const val TYPE_HEADER = 1
        /**
         * Must equal the number of distinct view type values above.
         */
        const val TYPES = 2

        const val CATEGORY_TRACKING = "TRACKING_SITES"
        const val CATEGORY_HARMFUL = "HARMFUL_SITES"
    }
}
