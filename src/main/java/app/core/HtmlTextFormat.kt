package app.core

import android.widget.TextView

/** Shows [strHtml] in this view with its links, as [ContentFormatter.setHtmlText] does. */
fun TextView.format(strHtml: String, callback: UrlClickListener?) =
    ContentFormatter.setHtmlText(this, strHtml, callback)
