package app.core

import android.content.res.Resources
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

/**
 * The largest text size, in sp and not above the label's current size, at which each of the texts
 * fits on one line in the given width less the label's horizontal padding.
 */
fun Resources.fitTextSize(width: Int, label: TextView, texts: Array<String>): Float {
    val scaledDensity = displayMetrics.scaledDensity
    val available = (width - label.paddingLeft - label.paddingRight).toFloat()
    val paint = TextPaint(label.paint)
    var size = label.textSize / scaledDensity
    while (size > 1f) {
        paint.textSize = size * scaledDensity
        if (texts.all { paint.measureText(it) <= available }) {
            break
        }
        size -= 1f
    }
    return size
}

/** Sets a size that fitTextSize worked out (sp). */
fun TextView.applyTextSize(size: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}
