/*
 * Keeps the fragment's remove button in step with the view model's removeVisible flag. On each
 * change it reads the flag's current value rather than the argument it was handed.
 */
package app.core

import android.view.View
import androidx.lifecycle.Observer

class RemoveButtonObserver(
    private val owner: InfectionDetailsFragment
) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        val visible = owner.viewModel.removeVisible.value
        // Null counts as visible, so only an explicit false hides the button; a visible button is
        // wired to removeInfection.
        if (visible == null || visible != false) {
            owner.removeButton.visibility = View.VISIBLE
            owner.removeButton.setOnClickListener {
                owner.viewModel.removeInfection()
            }
        } else {
            owner.removeButton.visibility = View.GONE
        }
    }

}
