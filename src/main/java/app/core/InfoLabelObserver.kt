/*
 * Sets a TextView to the labelId resource formatted with the observed value cast to String. A null
 * value is replaced by the not-available text.
 */
package app.core

import android.widget.TextView
import androidx.lifecycle.Observer

class InfoLabelObserver<T>(
    private val fragment: AboutFragment,
    private val label: TextView,
    private val labelId: Int
) :
    Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        var text = t as String?
        val defaultText = fragment.resources.getString(R.string.info_about_information_not_available)
        text = text ?: defaultText
        label.setText(fragment.resources.getString(labelId, text))
    }
}
