/*
 * Draws a pill-shaped rounded rectangle inset from its edges and, as a ValueAnimator update
 * listener, moves itself by rewriting its own bounds. Callers set paint, start and end points and
 * the two radius sizes; each frame then re-centers the bounds on an interpolated point.
 */
package app.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AnimatedRoundRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener {
    var paint: Paint? = null
    var startX = 0
    var startY = 0
    var endX = 0
    var endY = 0
    var radius = 0
    var yRadius = 0
    var animator: Animator? = null

    override fun onDraw(canvas: Canvas) {
        paint?.also { particlePaint ->
            val particleWidthPixels = 2 * resources.displayMetrics.density
            canvas.drawRoundRect(
                particleWidthPixels,
                particleWidthPixels,
                width.toFloat() - 2 * particleWidthPixels,
                height.toFloat() - 2 * particleWidthPixels,
                height.toFloat() / 2,
                height.toFloat() / 2,
                particlePaint,
            )
        }
    }

    fun setParticlePosition(x: Int, y: Int) {
        val scale = resources.displayMetrics.density
        // radius and yRadius are halved with integer division before scaling, e.g. radius 5 at
        // density 3 gives 5/2=2, then 6 px.
        val halfRadius = (radius / 2 * scale).toInt()
        val halfYRadius = (yRadius / 2 * scale).toInt()
        this.left = x - halfRadius
        this.top = y - halfYRadius
        this.right = x + halfRadius
        this.bottom = y + halfYRadius
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is cast to Float as the fraction, e.g. startX 0, endX 100 and 0.25 put the
        // center at x 25.
        setParticlePosition(
            startX + ((endX - startX) * (animation.animatedValue as Float)).toInt(),
            startY + ((endY - startY) * (animation.animatedValue as Float)).toInt()
        )
    }
}
