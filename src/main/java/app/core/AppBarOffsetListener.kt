package app.core

import com.google.android.material.appbar.AppBarLayout
import app.core.ConstraintHostLayout
import kotlin.math.abs

internal class AppBarOffsetListener<T : AppBarLayout>(

    private val topContent: ConstraintHostLayout

) : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {

    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {

        // Calculate the alpha to apply to the top content.
        val alpha: Float = if (layout.totalScrollRange == 0) 1f else 1f - abs(offset).toFloat() / layout.totalScrollRange.toFloat()

        // Offset -150 with a scroll range of 300 gives alpha 0.5; zero range gives alpha 1.
        topContent.alpha = alpha
    }
}
