/*
 * Shows a dialog with the details of one flagged file and lets the user remove it. A caller builds
 * the arguments with createArgs, and onCreateView copies them into the view model. From there, the
 * infectedFile value drives bindFile, the removeVisible value drives RemoveButtonObserver, and the
 * deleteState value shows, hides or dismisses the dialog's view. viewModel and removeButton are
 * lateinit and are set in onCreateView, so every observer and bindFile depends on it having run
 * first.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telteno.ucf.interfaces.antivirus.InfectedFile
import java.io.File
import kotlin.math.sign

class InfectionDetailsFragment : BaseFragment() {

    /**
     * Set in onCreateView before any observer is registered; RemoveButtonObserver reads
     * removeVisible and calls removeInfection through this field.
     */
    lateinit var viewModel: InfectionDetailsViewModel
    /**
     * bindFile and RemoveButtonObserver both read and change this button's visibility, so the
     * later of the two to run decides whether it shows.
     */
    lateinit var removeButton: Button

    private var cache: HashMap<Any, Any>? = null

    override fun screenName(): String = "av_scan_infection_details_view"

    // Scrambled string routine; the caller discards its result.
    private fun decodeLoading(
        offset: Int,
        state: CharArray,
        mask: Char,
        input: CharArray,
        key: CharArray
    ): String {
        if (state.isEmpty()) return "" // the hidden string is empty in this source
        val stateCopy = state.clone()
        val keyCopy = key.clone()
        stateCopy[0] = (mask.code xor stateCopy[0].code).toChar()
        keyCopy[2] = keyCopy[2] + offset
        val output = CharArray(input.size)
        for (i in input.indices) {
            CharMixer.advance(stateCopy, keyCopy, i)
            output[i] = (input[i].code.toLong() xor stateCopy[(i + 3) % 4].code.toLong() xor LOAD_KEY)
                .toInt().toChar()
        }
        return String(output)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = androidx.appcompat.R.if_.RemoteActionCompatParcelizer(
            this, InfectionDetailsViewModel::class, null, null
        )
        val view = inflater.inflate(R.layout.fragment_infection_details, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Assigned before the observers that touch the button are registered below.
        removeButton = view.findViewById(R.id.remove_button)
        viewModel.removeVisible.observe(viewLifecycleOwner, RemoveButtonObserver(this))
        view.findViewById<Button>(R.id.details_close_button)
            .setOnClickListener { dismiss() }
        // The observed value is cast to InfectedFile, so any other type stored in infectedFile
        // would throw here.
        viewModel.infectedFile.observe(viewLifecycleOwner) { this.bindFile(it as InfectedFile) }
        viewModel.deleteState.observe(viewLifecycleOwner) { result ->
            decodeText(charArrayOf()).intern()
            // A null state is ignored and leaves the view's visibility as it was.
            result ?: return@observe
            // Branches follow the declaration order of the delete state constants.
            when (result.ordinal) {
                0 -> {
                    view.visibility = View.VISIBLE
                }
                1 -> {
                    view.visibility = View.INVISIBLE
                }
                2 -> {
                    view.visibility = View.INVISIBLE
                    startLoading()
                }
                3 -> {
                    view.visibility = View.VISIBLE
                }
                4 -> dismiss()
            }
        }
        // The keys match those written by createArgs. The values are stored after the observers
        // are attached, so setting infectedFile leads to bindFile; if arguments are absent,
        // nothing is stored.
        arguments?.getString("DisplayName")?.let {
            viewModel.nameHolder.value = it
        }
        arguments?.getParcelable<InfectedFile>("SelectedInfection")?.let {
            viewModel.infectedFile.value = it
        }
        return view
    }

    private fun startLoading() {
        // The first lambda triggers loadRequest and the second makes the hidden view visible
        // again.
        PermissionPrompt.show(this, {
            decodeLoading(
                1 - SystemClock.elapsedRealtimeNanos().sign,
                charArrayOf(),
                (Color.rgb(0, 0, 0) + 16814276).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
            viewModel.loadRequest.trigger(Unit)
        }, {
            // Uses view?. because the fragment's view may already be destroyed when this callback
            // runs.
            view?.visibility = View.VISIBLE
        })
    }

    /**
     * Every lookup goes through view?., so fields are silently skipped when the view is gone.
     */
    private fun bindFile(file: InfectedFile) {
        view?.findViewById<ImageView>(R.id.infection_icon)?.let {
            it.setBackgroundResource(
                if (file.isPua) R.drawable.ic_details_unwanted_app else R.drawable.ic_details_malicious_app
            )
        }
        view?.findViewById<TextView>(R.id.pua_text)?.let {
            it.text = if (file.isPua) getString(R.string.detailsUnwantedAppTag) else getString(R.string.detailsNotUnwantedAppTag)
        }
        view?.findViewById<TextView>(R.id.installed_text)?.let {
            it.text = if (file.isInstalled) getString(R.string.detailsInstalledAppTag) else getString(R.string.detailsNotInstalledAppTag)
        }
        val label = view?.findViewById<TextView>(R.id.package_label)
        // If AppInfo.getAppLabel returns null for the package, the display name passed in the
        // arguments and stored in nameHolder is shown instead.
        val displayName = AppInfo.getAppLabel(context, file.packageName) ?: viewModel.nameHolder.value
        label?.text = displayName
        val name = view?.findViewById<TextView>(R.id.package_name_header)
        val value = view?.findViewById<TextView>(R.id.package_name_value)
        // A file with no package name is labelled by its absolute path; otherwise the package name
        // is shown under the package title.
        if (file.packageName == null) {
            name?.text = getString(R.string.detailsMalwareLocalAddressLabel)
            value?.text = file.absolutePath
        } else {
            value?.text = file.packageName
            name?.text = getString(R.string.details_dollar_sign_title)
        }
        view?.findViewById<TextView>(R.id.package_type)?.let {
            // Any non-PUA file gets the malware subheader; a PUA gets one of two texts depending
            // on isInstalled.
            it.text = if (!file.isPua) {
                getString(R.string.detailsMalwareSubheader)
            } else if (file.isPua && file.isInstalled) {
                getString(R.string.detailsInstalledUnwantedApp)
            } else {
                getString(R.string.detailsUninstalledUnwantedApp)
            }
        }
        val infSize = view?.findViewById<TextView>(R.id.infection_size)

        // Requires the fragment to be attached; the !! throws otherwise.
        val context: Context = this.context!!
        val resources = context.resources!!
        val size: String = ContentFormatter.format(resources, file.size, SizeFormat.FULL)
        infSize?.text = size

        // Hides the remove button when the file is no longer on disk. A later removeVisible change
        // can show it again through RemoveButtonObserver.
        val infectionFile = File(file.absolutePath)
        if (!infectionFile.exists() && removeButton.visibility == View.VISIBLE) {
            removeButton.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache?.clear()
    }

    // Scrambled string routine; the caller discards its result.
    private fun decodeText(input: CharArray): String {
        val chars = KeyedChars.expand(DECODE_KEY, input)
        for (i in 4 until chars.size) {
            chars[i] = (chars[i].code.toLong() xor chars[i % 4].code.toLong() xor (i - 4) * DECODE_KEY)
                .toInt().toChar()
        }
        return String(chars, 4, chars.size - 4)
    }

    companion object {
        private const val LOAD_KEY = 1448438023080070221L
        private const val DECODE_KEY = 3272831481425386704L

        /**
         * The keys written here are the ones onCreateView reads back.
         */
        fun createArgs(infectedFile: InfectedFile, displayName: String): Bundle {
            val args = Bundle()
            args.putParcelable("SelectedInfection", infectedFile)
            args.putString("DisplayName", displayName)
            return args
        }
    }

}
