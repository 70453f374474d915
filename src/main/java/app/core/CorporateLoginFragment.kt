/*
 * Shows an email and password form, sends a Login action to the ActivationViewModel when the
 * button is pressed, and reflects the model's state back in the UI. Text from both fields is
 * trimmed and packed into a Bundle inside an ActionRequest. Results come back through the step and
 * errorCode LiveData. The spinner appears when activation starts and hides on any error code. The
 * keyboard is shown on resume and hidden on pause or after a rejected password.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText

class CorporateLoginFragment : BaseFragment() {

    /**
     * Resolved lazily; its first access is the step observer registration at the end of
     * onCreateView.
     */
    private val viewModel: ActivationViewModel by lazy(ActivationViewModelInitializer(this, null, ActivityOwnerProvider(this), null))
    private lateinit var loginButton: Button
    private lateinit var progressView: View
    private lateinit var emailText: TextInputEditText
    private lateinit var passwordText: TextInputEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.corporate_login_view, container, false)
        // Must be set before hideKeyboard or FocusKeyboardRunnable runs, since both use it; the
        // cast throws if the fragment has no context.
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        progressView = layout.findViewById(R.id.spinner)
        progressView.visibility = View.GONE

        loginButton = layout.findViewById(R.id.button)
        // Starts disabled; only the text watchers below enable it, once both fields hold text.
        loginButton.isEnabled = false
        // The handler reads emailText and passwordText at click time, after onCreateView has
        // assigned them further down.
        loginButton.setOnClickListener {
            val params = Bundle()
            val email = emailText.textOf()
            val password = passwordText.textOf()
            params.putString(KEY_EMAIL, email)
            params.putString(KEY_PASSWORD, password)
            viewModel.actionDispatcher.dispatch(
                ActionRequest(params, ActionDispatcher.ActionType.Login)
            )
        }

        emailText = layout.findViewById(R.id.input_email)
        emailText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both fields are checked after trimming, so an email of "  " counts as empty and
                // keeps the button disabled.
                loginButton.isEnabled = emailText.textOf().isNotEmpty() && passwordText.textOf().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
        passwordText = layout.findViewById(R.id.input_password)
        passwordText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                loginButton.isEnabled = emailText.textOf().isNotEmpty() && passwordText.textOf().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        // Tied to the view's lifecycle, so the observer is removed with the view; LiveData also
        // delivers its current value when the observer becomes active.
        viewModel.step.observe(viewLifecycleOwner, Observer { step ->
            when(step) {
                ActivationViewModel.ActivationStep.START_ACTIVATION -> progressView.visibility = View.VISIBLE
                else -> {}
            }
        })

        // Any error code hides the spinner, but only code 1 shows the toast and resets state; code
        // 2 just hides the spinner.
        viewModel.errorCode.observe(viewLifecycleOwner, Observer { errorCode ->
            progressView.visibility = View.GONE
            // 1: the login was rejected because of an incorrect password
            if(errorCode == 1) {
                hideKeyboard()
                Toast.makeText(context, resources.getString(R.string.activation_failed_incorrect_password), Toast.LENGTH_LONG).show()
                // Resetting both values to null fires these observers again with null, which hides
                // the spinner and matches no branch.
                viewModel.step.value = null
                viewModel.errorCode.value = null
            }
        })

        return layout
    }

    override fun onResume() {
        super.onResume()
        emailText.requestFocus()
        // Posting defers the keyboard request until the field is attached and can take focus.
        emailText.post(FocusKeyboardRunnable(emailText))
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        // The view is null once it is destroyed, so the token passed is then null too.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun getTitle(): CharSequence {
        return resources.getString(R.string.action_sso_log_in_title)
    }

    override fun getScreenName(): String {
        return "corporate_login_view"
    }

    /**
     * The soft keyboard is requested only if the field actually gains focus.
     */
    private inner class FocusKeyboardRunnable(private val view: View) : Runnable {
        override fun run() {
            if (view.requestFocus()) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    companion object {

        private const val KEY_EMAIL = "email"
        /**
         * The password is stored in the Bundle under this key, so whatever handles the Login
         * action must read it by this exact string.
         */
        private const val KEY_PASSWORD = "fate_registration_key"

        // Field text with surrounding whitespace removed
        private fun TextView.textOf(): String = text.toString().trim()
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var imm: InputMethodManager

}
