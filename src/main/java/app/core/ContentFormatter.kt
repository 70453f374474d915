/*
 * Formats values for display: byte counts with units from a comma-separated resource, millisecond
 * durations as hours and minutes, and HTML into clickable TextView text. All entry points are
 * static helpers on this object. The extra names and the second format only forward to setHtmlText
 * or formatSize, so behaviour changes belong in those two. createUtility returns a new FileUtility
 * on each call.
 */
package app.core

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.telteno.ufo.util.FileUtility

object ContentFormatter : UtilityProvider {
    override fun createUtility(): FileUtility {
        return FileUtility()
    }

    @JvmStatic
    fun formatSize(r: Resources, size: Long, dst: SizeFormat): String {
        // Trailing empty entries are dropped. Index 0 is the base unit, and each next index stands
        // for 1000 times more.
        val sunits =
            r.getString(R.string.file_size_units).split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        var svalue = size.toDouble()
        // Below 1000 the raw Long uses the integer format with unit index 0, so 999 stays 999.
        if (svalue < 1000) {
            return when (dst) {
                SizeFormat.FULL -> r.getString(
                    R.string.file_size_format_int,
                    size,
                    sunits[0]
                )
                SizeFormat.AMOUNT -> r.getString(
                    R.string.file_size_format_int,
                    size,
                    ""
                )
                SizeFormat.UNIT -> sunits[0]
            }
        }
        var scale = 0
        // For 1,500,000 with four units this ends at scale 2 and svalue 1.5. With only two units
        // it stops at scale 1 and 1500.0.
        while (svalue >= 1000 && scale < sunits.size - 1) {
            scale++
            svalue /= 1000
        }
        // AMOUNT leaves the unit empty and UNIT returns only the unit, so a caller can lay the two
        // out separately.
        return when (dst) {
            SizeFormat.FULL -> r.getString(
                R.string.file_size_format,
                svalue,
                sunits[scale]
            )
            SizeFormat.AMOUNT -> r.getString(
                R.string.file_size_format,
                svalue,
                ""
            )
            SizeFormat.UNIT -> sunits[scale]
        }
    }

    @JvmStatic
    fun formatDuration(r: Resources, duration: Int, singular: Boolean): String {
        // Leftover seconds are dropped. For example, 5,430,000 ms gives timeS 5430, h 1 and m 30.
        val timeS = duration / 1000
        val h = timeS / 3600
        val m = (timeS - h * 3600) / 60
        // singular selects no space between number and unit, plus the short minute plural.
        val fmt = when (singular) {
            true -> "%d%s"
            else -> "%d %s"
        }
        // Hours appear only when at least 1. Minutes always appear, even as 0.
        val hstr = if (h > 0) {
            String.format(fmt, h, r.getQuantityString(R.plurals.hour_unit, h)) + " "
        } else {
            ""
        }
        val mstr = String.format(
            fmt,
            m,
            r.getQuantityString(if (singular) R.plurals.minute_unit_short else R.plurals.minute_unit, m)
        )
        return hstr + mstr
    }

    @JvmStatic
    fun formatTime(duration: Long): String {
        // Calculates the duration in fixed time format, like 00:03
        val timeS = duration / 1000
        // Hours do not wrap at 24 and seconds are dropped: 3,725,000 ms gives h 1 and m 2, shown
        // as 01:02.
        val h = timeS / 3600
        val m = (timeS - h * 3600) / 60
        val fmt = "%02d:%02d"
        return String.format(fmt, h, m)
    }

    @JvmStatic
    fun setHtmlText(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) {
        val html =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY)
            else
                @Suppress("DEPRECATION")
                Html.fromHtml(strHtml)
        // A mutable copy lets the spans be swapped while the parsed html stays unchanged for the
        // tag.
        val htmlWithReplacedLinks = SpannableStringBuilder(html)
        if (callback != null) {
            // Each URLSpan is swapped for a LinkSpan with the same range and flags, so taps reach
            // the callback. With a null callback the original URL spans stay.
            htmlWithReplacedLinks.getSpans(0, html.length, URLSpan::class.java).forEach {
                htmlWithReplacedLinks.setSpan(
                    LinkSpan(callback, it),
                    htmlWithReplacedLinks.getSpanStart(it),
                    htmlWithReplacedLinks.getSpanEnd(it),
                    htmlWithReplacedLinks.getSpanFlags(it)
                )

                htmlWithReplacedLinks.removeSpan(it)
            }
        }
        textViewWithLink.text = htmlWithReplacedLinks
        // Spans in a TextView only receive clicks with a LinkMovementMethod set.
        textViewWithLink.movementMethod = LinkMovementMethod.getInstance()
        textViewWithLink.tag = html
    }

    /** setHtmlText under the name the updated-EULA screen calls it by. */
    @JvmStatic
    fun applyLinks(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) =
        setHtmlText(textViewWithLink, strHtml, callback)

    /** setHtmlText under the name the instruction dialogs call it by. */
    @JvmStatic
    fun setText(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) =
        setHtmlText(textViewWithLink, strHtml, callback)

    /** setHtmlText under the name the learn-more dialog calls it by. */
    @JvmStatic
    fun setFormattedText(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) =
        setHtmlText(textViewWithLink, strHtml, callback)

    /** setHtmlText under the name the notification settings call it by. */
    @JvmStatic
    fun linkify(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) =
        setHtmlText(textViewWithLink, strHtml, callback)

    /** setHtmlText under the name the EULA screen calls it by. */
    @JvmStatic
    fun setLinkedText(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) =
        setHtmlText(textViewWithLink, strHtml, callback)

    /** setHtmlText under the name the instruction screens call it by. */
    @JvmStatic
    fun format(textViewWithLink: TextView, strHtml: String, callback: UrlClickListener?) =
        setHtmlText(textViewWithLink, strHtml, callback)

    /** formatSize under the name the status and details screens call it by. */
    @JvmStatic
    fun format(r: Resources, size: Long, dst: SizeFormat): String = formatSize(r, size, dst)

}
