package app.core

import android.content.res.Resources
import android.widget.TextView

/**
 * [ContentFormatter.formatSize] as an extension of the resources, as the subscription screen
 * calls it.
 */
fun Resources.formatSize(size: Long, dst: SizeFormat): String = ContentFormatter.formatSize(this, size, dst)

/**
 * [ContentFormatter.setFormattedText] as an extension of the text view, as the subscription screen
 * calls it.
 */
fun TextView.setFormattedText(strHtml: String, callback: UrlClickListener?) =
    ContentFormatter.setFormattedText(this, strHtml, callback)
