package app.core

/**
 * Colour helpers of the people and sites screens.
 */
object ColorHelper {

    /** [color] with its alpha set to the given fraction (0..1) of full opacity. */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = androidx.appcompat.R.Helpers.withAlpha(color, alpha)
}

/** This colour with its alpha set to the given fraction (0..1) of full opacity. */
fun Int.blendAlpha(alpha: Float): Int = ColorHelper.withAlpha(this, alpha)
