package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The colour of the resource [id] in this context's theme. */
@ColorInt
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The drawable of the resource [id] in this context's theme, or null if it has none. */
fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
