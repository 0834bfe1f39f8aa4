/*
 * Maps animation progress to a damped cosine curve that starts at 0 and settles toward 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public class OscillatingInterpolator implements Interpolator {
    private double decay;
    private double frequency;

    public OscillatingInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    public float getInterpolation(float input) {
        // Computes 1 − e^(−input/decay)·cos(frequency·input); at input 0 this is 1 − 1·1 = 0.
        return (float)((double)1.0F + (double)-1.0F * Math.pow(Math.E, (double)(-input) / decay) * Math.cos(frequency * (double)input));
    }
}
