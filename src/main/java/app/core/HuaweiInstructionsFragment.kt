/*
 * Shows one instruction screen whose content depends on the instruction type passed in the
 * fragment arguments, and reports button and link presses to analytics and to the view model.
 * onCreateView reads the type, binds the views and attaches the click handlers. onResume then
 * fills in the texts and visibilities for the two ultra power types. Each press first tracks an
 * event under the same screen name, with the view model's JSON for the type, and then sets the
 * view model's continue, close, did-not-start and related event values.
 */
package app.core

import android.os.Bundle
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.core.HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType as HuaweiInstructionType
import org.json.JSONObject

class HuaweiInstructionsFragment : BaseFragment(), UrlClickListener {

    /**
     * Created on first access by the initializer, which receives this fragment; every handler and
     * getAnalyticsProperties use this single instance.
     */
    private val viewModel: HuaweiInstructionsRepository by lazy(HuaweiInstructionsViewModelInitializer(this, null, null))

    /**
     * Assigned in onCreateView; onResume, onUrlClick and the click handlers read it, so they rely
     * on onCreateView having run first, otherwise the lateinit access throws.
     */
    private lateinit var instructionType: HuaweiInstructionType

    private lateinit var descriptionStepsOneTextView: TextView
    private lateinit var descriptionStepsTwoTextView: TextView
    private lateinit var didNotStartAppLink: TextView
    private lateinit var secondaryButtonDescriptionText: TextView
    private lateinit var primaryButton: AppCompatButton
    private lateinit var warningTextView: TextView
    private lateinit var secondaryButton: AppCompatButton
    private lateinit var titleTextView: TextView
    private lateinit var divider: View
    private lateinit var warningImageView: ImageView

    /**
     * Reads the type straight from the arguments rather than from the lateinit field, so it does
     * not depend on onCreateView having run; a missing argument makes the cast to a non-null type
     * throw.
     */
    override fun getAnalyticsProperties(): JSONObject = viewModel.instructionJson(arguments?.get("huawei_instruction_type_key") as HuaweiInstructionType)


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.huawei_instruction, container, false).apply {
        // The argument is required: a null from a missing key or from missing arguments fails this
        // non-null cast.
        instructionType = arguments?.get("huawei_instruction_type_key") as HuaweiInstructionType


        descriptionStepsOneTextView = findViewById(R.id.huawei_instructions_steps_part_one)
        warningImageView = findViewById(R.id.huawei_instructions_warning_icon)
        warningTextView = findViewById(R.id.huawei_instructions_warning_description)
        titleTextView = findViewById(R.id.huawei_instructions_title_text)
        descriptionStepsTwoTextView = findViewById(R.id.huawei_instructions_steps_part_two)
        val ultraPowerGridView: View = findViewById(R.id.huawei_ultra_power_grid_view)
        secondaryButtonDescriptionText = findViewById(R.id.huawei_instructions_secondary_button_description)
        didNotStartAppLink = findViewById(R.id.huawei_instructions_did_not_start_app_link)
        divider = findViewById(R.id.shadow_divider)
        primaryButton = findViewById(R.id.huawei_instructions_primary_button)
        secondaryButton = findViewById(R.id.huawei_instructions_secondary_button)

        primaryButton.setOnClickListener {
            val localInstructionType = this@HuaweiInstructionsFragment.instructionType
            // The action name comes from pressedActionFor, so each type logs its own pressed
            // action, unlike the secondary button's fixed continue action.
            viewModel.analytics.trackEvent("huawei_instructions_view", HuaweiInstructionsRepository.pressedActionFor(localInstructionType), viewModel.instructionJson(localInstructionType), null, false)

            // Introduction raises the navigate event; follow-up sets did-not-start and follow-up
            // to true; any other type only gets the continue and close values set below.
            when (localInstructionType) {
                HuaweiInstructionType.ULTRA_POWER_INTRODUCTION -> {
                    viewModel.navigateEvent.value = Unit
                }

                HuaweiInstructionType.ULTRA_POWER_FOLLOW_UP -> {
                    viewModel.didNotStartEvent.value = true
                    viewModel.followUpEvent.value = true
                }

                else -> Unit
            }
            // Runs after the type-specific events, so for every type a primary press ends with
            // continue and close both true.
            viewModel.also {
                it.continueEvent.value = true
                it.closeEvent.value = true
            }
        }
        secondaryButton.setOnClickListener {
            val localInstructionType = this@HuaweiInstructionsFragment.instructionType
            viewModel.analytics.trackEvent("huawei_instructions_view", "continue_pressed_action", viewModel.instructionJson(localInstructionType), null, false)
            // Unlike the primary button, sets did-not-start for every type and never raises
            // navigate or follow-up.
            viewModel.also {
                it.continueEvent.value = true
                it.closeEvent.value = true
                it.didNotStartEvent.value = true
            }
        }
    }

    /**
     * Texts are applied here rather than in onCreateView, so they are set again on each resume.
     * Each branch sets the visibility of every view it toggles, so neither type inherits the
     * other's layout. Types other than these two keep the layout's defaults.
     */
    override fun onResume() {
        super.onResume()
        val localInstructionType = instructionType
        when (localInstructionType) {
            HuaweiInstructionType.ULTRA_POWER_INTRODUCTION -> {
                // Skipped when the fragment has no view.
                view?.let { _ ->
                    val appName = getString(R.string.APP_NAME)
                    titleTextView.text = getString(R.string.huawei_instructions_power_saver_title)
                    warningTextView.text = getString(R.string.huawei_instructions_power_saver_warning, appName)
                    // The add button label is inserted into the first step text, matching the
                    // primary button text set below.
                    descriptionStepsOneTextView.text = getString(R.string.huawei_instructions_steps_one, getString(R.string.huawei_instructions_add_button), appName)
                    descriptionStepsTwoTextView.text = getString(R.string.huawei_instructions_steps_two, appName)
                    primaryButton.text = getString(R.string.huawei_instructions_add_button)

                    warningImageView.visibility = View.VISIBLE
                    descriptionStepsOneTextView.visibility = View.VISIBLE
                    descriptionStepsTwoTextView.visibility = View.VISIBLE
                    secondaryButton.visibility = View.VISIBLE
                    secondaryButtonDescriptionText.visibility = View.VISIBLE
                    didNotStartAppLink.visibility = View.GONE
                    divider.visibility = View.VISIBLE
                }
            }

            HuaweiInstructionType.ULTRA_POWER_FOLLOW_UP -> {
                view?.let { _ ->
                    val appName = getString(R.string.APP_NAME)
                    titleTextView.text = getString(R.string.huawei_instructions_enable_title)
                    warningTextView.text = getString(R.string.huawei_instructions_enable_warning, appName, getString(R.string.huawei_instructions_enable_allow))
                    descriptionStepsOneTextView.text = getString(R.string.huawei_instructions_steps_one, getString(R.string.huawei_instructions_add_button), appName)
                    descriptionStepsTwoTextView.text = getString(R.string.huawei_instructions_steps_two, appName)
                    primaryButton.text = getString(R.string.huawei_instructions_enable_allow)
                    // Formats the link text into didNotStartAppLink and passes this fragment,
                    // which implements onUrlClick, as the listener.
                    ContentFormatter.format(
                            didNotStartAppLink,
                            getString(R.string.huawei_instructions_enable_link, appName),
                            this
                    )

                    warningImageView.visibility = View.GONE
                    descriptionStepsOneTextView.visibility = View.GONE
                    descriptionStepsTwoTextView.visibility = View.GONE
                    secondaryButton.visibility = View.GONE
                    // INVISIBLE, unlike the GONE views around it, keeps this text's space in the
                    // layout.
                    secondaryButtonDescriptionText.visibility = View.INVISIBLE
                    didNotStartAppLink.visibility = View.VISIBLE
                    divider.visibility = View.GONE
                }

            }
            else -> Unit
        }
    }

    override fun isPending(): Boolean = true

    /**
     * The only handler that sets continue and close to false; did-not-start is still set to true,
     * as with the secondary button.
     */
    override fun onUrlClick(view: View, span: URLSpan) {
        val localInstructionType = instructionType
        viewModel.analytics.trackEvent("huawei_instructions_view", "did_not_start_app_link_element", viewModel.instructionJson(localInstructionType), null, false)
        viewModel.also {
            it.continueEvent.value = false
            it.closeEvent.value = false
            it.didNotStartEvent.value = true
        }
    }

    /**
     * The same name is the first argument of every trackEvent call in this fragment.
     */
    override fun getScreenName(): String = "huawei_instructions_view"
    override fun shouldLinkClicks(): Boolean = true
}
