package anim;

import android.view.animation.Interpolator;

/**
 * A damped spring: the value overshoots 1 and settles on it. amplitude sets how fast the swing
 * dies away, frequency how often it swings.
 */
public class SpringInterpolator implements Interpolator {
    public final double amplitude;
    public final double frequency;

    public SpringInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
