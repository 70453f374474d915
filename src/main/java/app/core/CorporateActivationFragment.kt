/*
 * Shows the corporate activation screen using an activation view model shared with the hosting
 * activity. Its step LiveData shows a spinner when activation starts. Its progress LiveData hides
 * the spinner and, for the value 1, shows the failure text and clears both values. Another button
 * opens the corporate login screen.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.telteno.ms.elisa.yritystietoturva.BuildConfig
import com.telteno.ms.elisa.yritystietoturva.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CorporateActivationFragment : BaseFragment() {
    // The view model is shared with the hosting activity
    private val viewModel: ActivationViewModel by lazy {
        // Resolved lazily on first use in onCreateView, so the fragment must already be attached
        // to an activity by then.
        getSharedViewModel(ActivationViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }
    private lateinit var descriptionView : TextView
    private lateinit var sendLogButton : Button
    private lateinit var progressView : View
    /**
     * Belongs to the fragment instance and is never reset, so taps keep counting when the view is
     * recreated.
     */
    private var clickCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =  inflater.inflate(R.layout.fragment_corporate_activation, container, false)

        val container = rootView.findViewById<ConstraintHostLayout>(R.id.container)
        container?.setBackgroundResource(R.drawable.bg_gradient)

        this.descriptionView = rootView.findViewById(R.id.infoText)
        this.sendLogButton = rootView.findViewById(R.id.send_log_button)
        this.sendLogButton.setOnClickListener {
            FileLogger.sendLogs(this.requireContext(), BuildConfig.APPLICATION_ID, this.viewModel.resources.getString(R.string.contact_email_subject, "SAFE Android"))
        }

        // The log button is revealed after repeated taps on the description
        this.descriptionView.setOnClickListener {
            // The seventh tap and every later one make the button visible. Earlier taps only raise
            // the count.
            this.clickCount++
            if(this.clickCount >= 7) {
                this.sendLogButton.visibility = View.VISIBLE
            }
        }

        this.progressView = rootView.findViewById(R.id.spinner)
        // Starts hidden. Only a START_ACTIVATION step reveals it.
        progressView.visibility = View.GONE

        this.viewModel.step.observe(viewLifecycleOwner, Observer {
            // A null step, such as the one written by the reset below, is ignored.
            it ?: return@Observer
            when(it) {
                ActivationViewModel.ActivationStep.START_ACTIVATION -> {
                    progressView.visibility = View.VISIBLE
                }
                else -> {}
            }
        })

        this.viewModel.progress.observe(viewLifecycleOwner, Observer {
            // Any progress value hides the spinner, including the null written by the reset, which
            // comes back to this observer.
            progressView.visibility = View.GONE
            if(it == 1) {
                this.descriptionView.text = this.resources.getString(R.string.corporate_activation_failed_description)
                // Reset state
                this.viewModel.step.value = null
                this.viewModel.progress.value = null
            }
        })


        val button: Button = rootView.findViewById(R.id.login_button)
        button.setOnClickListener {
            this.viewModel.navigation.navigate(NavigationParams(Screen.LOGIN_VIEW_CORPORATE, null))
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isTopLevelScreen(): Boolean = true
    override fun getScreenName(): String? {
        return "corporate_activation_view"
    }
}
