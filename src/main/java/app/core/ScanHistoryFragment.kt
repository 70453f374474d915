/*
 * Lists past antivirus scan jobs from a view model shared with the hosting activity, in the
 * reverse of the order the view model holds them. Each emission of the jobs LiveData is reversed
 * and submitted to a ListAdapter. The adapter diffs it with ScanHistoryDiffCallback and binds each
 * job to a row with a title from describeJob, a status dot and a date. Tapping a row records an
 * analytics event and opens the scan result details for that job. An empty list shows a no results
 * label instead.
 */
package app.core

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telteno.ms.elisa.yritystietoturva.R
import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData.ScanHistoryJob
import java.text.DateFormat
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ScanHistoryFragment : BaseFragment() {
    private lateinit var scanResultsAdapter: ScanHistoryAdapter
    private lateinit var listViewModel: ScanHistoryViewModel2
    private lateinit var noResultsLabel: TextView
    private var resultsList: RecyclerView? = null
    private lateinit var scanResultLayoutManager: RecyclerView.LayoutManager

    companion object {
        /**
         * Picks the row title from the job type. A full system scan reads as a manual scan, and a
         * file path scan inserts the scanned file name. Every other type falls back to the
         * automatic scan text.
         */
        fun describeJob(resources: Resources, scanHistoryJob: ScanHistoryJob) : String = when(scanHistoryJob.jobType) {
            FsmsScanJobType.FULL_SYSTEM_SCAN -> resources.getString(R.string.av_manual_scan)
            FsmsScanJobType.FILE_PATH_SCAN -> resources.getString(R.string.antivirus_scan_result_history_scan_type_file, scanHistoryJob.scannedFileName)
            else -> resources.getString(R.string.av_automatic_scan)
        }
    }

    override fun getTitle(): CharSequence {
        // Returns an empty title while the fragment has no context.
        return this.context?.getString(R.string.antivirus_scan_result_history_title) ?: ""
    }

    override fun isTopLevel(): Boolean {
        return true
    }

    override fun getScreenName(): String? {
        return "av_scan_history_view"
    }

    override fun getArguments2(): JSONObject {
        val analyticsTracker: AnalyticsTracker = get()
        // Reads listViewModel, which is only assigned in onCreateView, so calling this earlier
        // throws for an uninitialized lateinit. Before the jobs LiveData has a value, the count is
        // -1.
        return analyticsTracker.buildEvent("history_item_count", this.listViewModel.jobs.value?.size ?: -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val scanHistoryView = inflater.inflate(R.layout.fragment_scan_history, container, false)
        this.resultsList = scanHistoryView.findViewById<RecyclerView>(R.id.fragment_generic_list_recyclerview)
        this.scanResultLayoutManager = LinearLayoutManager(context)
        this.noResultsLabel = scanHistoryView.findViewById<TextView>(R.id.no_scan_results_label)
        // The view model is shared with the hosting activity
        this.listViewModel = getSharedViewModel(ScanHistoryViewModel2::class, null, { activity as ViewModelStoreOwner }, null)
        this.scanResultsAdapter = ScanHistoryAdapter(this.listViewModel)
        // Stable ids must be set before the adapter is attached, because RecyclerView rejects the
        // change once the adapter has observers.
        this.scanResultsAdapter.setHasStableIds(false)
        this.resultsList?.adapter = this.scanResultsAdapter
        this.resultsList?.layoutManager = this.scanResultLayoutManager
        this.listViewModel.jobs.observe(viewLifecycleOwner, Observer { scanHistoryList ->
            (scanHistoryList as List<ScanHistoryJob>).reversed().also {
                this@ScanHistoryFragment.scanResultsAdapter.submitList(it)
                // An empty list shows the label in place of the rows.
                this@ScanHistoryFragment.noResultsLabel.visibility = when(it.size) {
                    0 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        })
        return scanHistoryView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ScanHistoryAdapter(private val listViewModel: ScanHistoryViewModel2) : ListAdapter<ScanHistoryJob, RecyclerView.ViewHolder>(ScanHistoryDiffCallback()) {
        /**
         * Created once per adapter, so dates follow the default locale in effect when the adapter
         * was built.
         */
        private val dateFormat = DateFormat.getDateTimeInstance()

        /**
         * Holds the bound job so that a tap can record an analytics event and open the details
         * screen with that job in the bundle.
         */
        class ItemClickListener(private val job: ScanHistoryJob, private val adapter: ScanHistoryAdapter): View.OnClickListener {
            override fun onClick(view: View) {
                this.adapter.listViewModel.analytics.trackEvent("av_scan_history_view", "av_scan_result_show_selected_history", null, null, false)
                val args = Bundle()
                args.putParcelable("SelectedJob", this.job as Parcelable)
                args.putBoolean("AllInfections", false)
                this.adapter.listViewModel.navigation.navigate(NavigationParams(Screen.AV_SCAN_RESULT_DETAILS, args))
            }
        }

        class ScanHistoryViewHolder(viewBase: View) : RecyclerView.ViewHolder(viewBase) {
            val icon : ImageView = itemView.findViewById(R.id.result_icon)
            val title : TextView = itemView.findViewById(R.id.title_view)
            val date : TextView = itemView.findViewById(R.id.date_view)
            val buttonIcon : ImageView = itemView.findViewById(R.id.select_icon)
            val separator : View = itemView.findViewById(R.id.horizontal_separator)
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ScanHistoryViewHolder
            val job = this.currentList[position]
            viewHolder.title.text = ScanHistoryFragment.describeJob(viewHolder.itemView.context.resources, job)
            // An infection outranks a PUA, so a job with both shows red. Green means neither flag
            // is set.
            viewHolder.icon.setImageResource(when {
                job.hasInfection -> R.drawable.ic_dot_red
                job.hasPua -> R.drawable.ic_dot_yellow
                else -> R.drawable.ic_dot_green
            })
            viewHolder.date.text = this.dateFormat.format(job.date)
            // A fresh listener on each bind keeps recycled rows pointing at the job they now show.
            viewHolder.itemView.setOnClickListener(ItemClickListener(job, this))
            // Hides the separator below the last row: with 3 items, only position 2 loses it.
            if (position == this.itemCount - 1) {
                viewHolder.separator.visibility = View.GONE
            } else {
                viewHolder.separator.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_scan_history_item, parent, false)
            return ScanHistoryViewHolder(view)
        }
    }

    class ScanHistoryDiffCallback : DiffUtil.ItemCallback<ScanHistoryJob>() {
        override fun areItemsTheSame(oldItem: ScanHistoryJob, newItem: ScanHistoryJob): Boolean {
            return newItem.date == oldItem.date && newItem.jobType == oldItem.jobType
        }

        /**
         * Contents are compared on the same two fields as identity. A change to any other field,
         * such as the infection flags, does not rebind a row already shown.
         */
        override fun areContentsTheSame(oldItem: ScanHistoryJob, newItem: ScanHistoryJob): Boolean {
            return newItem.date == oldItem.date && newItem.jobType == oldItem.jobType
        }
    }
}
