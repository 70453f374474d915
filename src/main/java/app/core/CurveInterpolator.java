/*
 * Maps a fraction through evenly spaced samples, interpolating linearly between neighbours and
 * clamping input to 0..1.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class CurveInterpolator implements Interpolator {
    private float[] values;
    private float step;

    public CurveInterpolator() {
    }

    public CurveInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (this.values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With 5 values (step 0.25) and input 0.6, min is 2, giving values[2] plus 0.4 of the gap
        // to values[3]; capping at length-2 keeps min+1 in range.
        int min = Math.min((int) ((this.values.length - 1) * input), this.values.length - 2);
        float step = this.step;
        float[] points = this.values;
        return points[min] + (((input - (min * step)) / step) * (points[min + 1] - points[min]));
    }
}
