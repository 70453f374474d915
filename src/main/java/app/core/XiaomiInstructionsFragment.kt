package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType
import com.telteno.ms.elisa.yritystietoturva.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen.XIAOMI_INSTRUCTIONS_GENERIC / _FAMILY_RULES / _FINDER: tells the user how to let the app
 * keep running on MIUI. The instruction type comes in the arguments under
 * [INSTRUCTION_TYPE_KEY]; the settings and continue buttons are handled by SettingsClickListener
 * and ContinueClickListener, the "learn more" link opens the knowledge base page.
 */
class XiaomiInstructionsFragment : BaseFragment() {

    private val viewModel: XiaomiInstructionsViewModel by viewModel()

    private val instructionType: InstructionType
        get() = arguments?.getSerializable(INSTRUCTION_TYPE_KEY) as? InstructionType ?: InstructionType.GENERIC

    override fun screenName() = "xiaomi_instructions_view"

    override fun getAnalyticsProperties(): JSONObject = viewModel.getInstructionJson(instructionType)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.xiaomi_instructions, container, false).apply {
        val description = findViewById<TextView>(R.id.xiaomi_instructions_description)
        description.setText(
            when (instructionType) {
                InstructionType.GENERIC -> R.string.xiaomi_instructions_generic_description
                InstructionType.FAMILY_RULES -> R.string.xiaomi_instructions_family_rules_description
                InstructionType.FINDER -> R.string.xiaomi_instructions_finder_description
            }
        )
        findViewById<Button>(R.id.xiaomi_instructions_settings_button).setOnClickListener(SettingsClickListener(this@XiaomiInstructionsFragment))
        findViewById<Button>(R.id.xiaomi_instructions_continue_button).setOnClickListener(ContinueClickListener(this@XiaomiInstructionsFragment))

        val learnMore = findViewById<TextView>(R.id.xiaomi_instructions_learn_more)
        viewModel.knowledgeBaseUrl.observe(viewLifecycleOwner, Observer { url ->
            learnMore.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        learnMore.setOnClickListener {
            viewModel.knowledgeBaseUrl.value?.let { viewModel.openLinkUseCase.execute(it) }
        }
    }

    companion object {
        const val INSTRUCTION_TYPE_KEY = "xiaomi_instruction_type_key"

        @JvmStatic
        fun viewModelOf(fragment: XiaomiInstructionsFragment): XiaomiInstructionsViewModel = fragment.viewModel

        @JvmStatic
        fun instructionTypeOf(fragment: XiaomiInstructionsFragment): InstructionType = fragment.instructionType
    }
}
