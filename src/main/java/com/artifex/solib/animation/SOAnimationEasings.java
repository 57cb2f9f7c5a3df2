/*
 * Maps a time value t, normally from 0 to 1, to an eased progress value using static curve
 * functions that keep no state. Some curves go below 0 or above 1 along the way. The ease method
 * picks one curve by an integer code and scales and offsets its result. Each in-out variant runs a
 * compressed copy of a one-sided shape over each half of the range and lifts the second half by
 * 0.5.
 */
package com.artifex.solib.animation;

import mathutils.MathUtils;

public class SOAnimationEasings {

    /**
     * Mirrors easeInBack with u = 1 - t, so the overshoot lands above 1 near the end. For example,
     * t = 0.75 gives u = 0.25, the inner term is 0.0156 - 0.1768 = -0.161, and the result is about
     * 1.161.
     */
    public static float easeOutBack(float t) {
        float u = 1.0f - t;
        return 1.0f - (u*u*u - u*(float)Math.sin(u*Math.PI));
    }

    public static float easeInOutBack(float t) {
        float u;
        // The first half plays the back curve over u = 2t and halves it. The second half plays the
        // mirrored form and lifts it by 0.5, so t = 1 gives u = 0 and 0.5 * 1 + 0.5 = 1.
        if(t < .5f) {
            u = 2.0f*t;
            return .5f*(u*u*u - u*(float)Math.sin(u*Math.PI));
        }
        u = 1.0f - (2.0f*t - 1.0f);
        return .5f*(1.0f - (u*u*u - u*(float)Math.sin(u*Math.PI))) + .5f;
    }

    public static float easeInBounce(float t) {
        return 1.0f - easeOutBounce(1.0f - t);
    }

    public static float easeOutBounce(float t) {
        // Four parabolic pieces. Each piece equals 1 at its right boundary, and the last three
        // also start at 1, so the curve touches 1 at every break and at t = 1 (10.8 - 20.52 +
        // 10.72 = 1). Between breaks it dips; the second piece bottoms out near t = 0.545, where
        // 2.7 - 5.4 + 3.4 = 0.7.
        if(t < 0.36363636363636365) {
            return 121.0f * t * t / 16.0f;
        } else if(t < 0.7272727272727273) {
            return 9.075f * t * t - 9.9f * t + 3.4f;
        } else if(t < 0.9) {
            return 12.066482f * t * t - 19.635458f * t + 8.898061f;
        } else {
            return 10.8f * t * t - 20.52f * t + 10.72f;
        }
    }

    public static float easeInOutBounce(float t) {
        // Plays the in-bounce over the first half and the out-bounce over the second, each at
        // double speed and scaled into half the output range. At t = 0.5 the second branch gives
        // 0.5 * 0 + 0.5 = 0.5.
        if(t < .5f) {
            return .5f*easeInBounce(2.0f*t);
        } else {
            return .5f*easeOutBounce(2.0f*t - 1.0f) + .5f;
        }
    }


    public static float linear(float t) {
        return t;
    }

    /**
     * Computes r from the chosen curve and returns v1 * r + v0, so v0 is the base and v1 the
     * amount added on top. For example, code 1 with v0 = 10, v1 = 20 and t = 0.5 gives r = 0.25
     * and a result of 15. Codes 1 to 30 select the curves; any other code, including 0 or a
     * negative one, falls to linear.
     */
    public static float  ease(int ease, float v0, float v1, float t) {
        float r;
        switch (ease) {
            case 1:
                r = easeInQuad(t);
                break;
            case 2:
                r = easeOutQuad(t);
                break;
            case 3:
                r = easeInOutQuad(t);
                break;
            case 4:
                r = easeInCubic(t);
                break;
            case 5:
                r = easeOutCubic(t);
                break;
            case 6:
                r = easeInOutCubic(t);
                break;
            case 7:
                r = easeInQuart(t);
                break;
            case 8:
                r = easeOutQuart(t);
                break;
            case 9:
                r = easeInOutQuart(t);
                break;
            case 10:
                r = easeInQuint(t);
                break;
            case 11:
                r = easeOutQuint(t);
                break;
            case 12:
                r = easeInOutQuint(t);
                break;
            case 13:
                r = easeInSine(t);
                break;
            case 14:
                r = easeOutSine(t);
                break;
            case 15:
                r = easeInOutSine(t);
                break;
            case 16:
                r = easeInCirc(t);
                break;
            case 17:
                r = easeOutCirc(t);
                break;
            case 18:
                r = easeInOutCirc(t);
                break;
            case 19:
                r = easeInExpo(t);
                break;
            case 20:
                r = easeOutExpo(t);
                break;
            case 21:
                r = easeInOutExpo(t);
                break;
            case 22:
                r = easeInElastic(t);
                break;
            case 23:
                r = easeOutElastic(t);
                break;
            case 24:
                r = easeInOutElastic(t);
                break;
            case 25:
                r = easeInBounce(t);
                break;
            case 26:
                r = easeOutBounce(t);
                break;
            case 27:
                r = easeInOutBounce(t);
                break;
            case 28:
                r = easeInBack(t);
                break;
            case 29:
                r = easeOutBack(t);
                break;
            case 30:
                r = easeInOutBack(t);
                break;
            default:
                r = linear(t);
                break;
        }

        return v1 * r + v0;
    }

    // in
    public static float easeInQuad(float t) {
        return t * t;
    }

    // out
    public static float easeOutQuad(float t) {
        return -t * (t - 2);
    }

    // in & out
    public static float easeInOutQuad(float t) {
        // Both branches give 0.5 at t = 0.5 (2 * 0.25 and -0.5 + 2 - 1), so the join is
        // continuous. The second branch is 1 - 2(1 - t)^2 multiplied out.
        if(t < .5) {
            return 2 * t * t;
        } else {
            return -2 * t * t + 4 * t - 1;
        }
    }

    // in
    public static float easeInCubic(float t) {
        return t*t*t;
    }

    // out
    public static float easeOutCubic(float t) {
        t -= 1;
        return t*t*t + 1;
    }

    // in & out
    public static float easeInOutCubic(float t) {
        if(t < 0.5) {
            return 4 * t * t * t;
        } else {
            t = 2 * t - 2;
            return 0.5f * t * t * t + 1;
        }
    }

    // in
    public static float easeInQuart(float t) {
        return t*t*t*t;
    }

    // out
    public static float easeOutQuart(float t) {
        float u = t - 1;
        return MathUtils.subtractMultiplyAdd(1, t, u*u*u, 1);
    }

    // in & out
    public static float  easeInOutQuart(float t) {
        if(t < 0.5) {
            return 8 * t * t * t * t;
        } else {
            t = t - 1;
            return -8 * t * t * t * t + 1;
        }
    }

    // in
    public static float easeInQuint(float t) {
        return t*t*t*t*t;
    }

    // out
    public static float easeOutQuint(float t) {
        t -= 1;
        return t*t*t*t*t + 1;
    }

    // in & out
    public static float easeInOutQuint(float t) {
        if(t < 0.5) {
            return 16 * t * t * t * t * t;
        } else {
            t = 2 * t - 2;
            return 0.5f * t * t * t * t * t + 1;
        }
    }

    // out
    public static float easeOutSine(float t) {
        return (float)Math.sin(t * Math.PI / 2);
    }

    // in
    public static float easeInSine(float t) {
        return (float)Math.sin((t - 1) * Math.PI / 2) + 1;
    }

    // in & out
    public static float easeInOutSine(float t) {
        return (float)(1 - Math.cos(Math.PI * t)) * 0.5f;
    }

    // in
    public static float easeInCirc(float t) {
        // Traces a quarter circle from 0 to 1. For t outside -1..1 the square root's argument is
        // negative and Math.sqrt returns NaN.
        return -1 * ((float)Math.sqrt(1 - t * t) - 1);
    }

    // out
    public static float easeOutCirc(float t) {
        return (float)Math.sqrt((2 - t) * t);
    }

    // in & out
    public static float easeInOutCirc(float t) {
        if(t < 0.5) {
            return -0.5f * ((float)Math.sqrt(1 - 4 * t * t) - 1);
        } else {
            return 0.5f * ((float)Math.sqrt(-(2 * t - 3) * (2 * t - 1)) + 1);
        }
    }

    // in
    public static float easeInExpo(float t) {
        // t = 0 is special-cased because the formula would give 2^-10, about 0.00098, instead of
        // 0.
        return t == 0 ? t : (float)Math.pow(2, 10 * (t - 1));
    }

    // out
    public static float easeOutExpo(float t) {
        // t = 1 is special-cased because the formula would give 1 - 2^-10, about 0.99902, instead
        // of 1.
        return t == 1 ? t : -(float)Math.pow(2, -10f * t) + 1;
    }

    // in & out
    public static float easeInOutExpo(float t) {
        if(t == 0 || t == 1) {
            return t;
        } else if(t < .5f) {
            return .5f*(float)Math.pow(2, 20*t - 10);
        } else {
            return -.5f*(float)Math.pow(2, -20*t + 10) +1;
        }
    }

    // in
    public static float easeInElastic(float t) {
        // The sine swings are scaled by the envelope 2^(10(t - 1)), which is about 0.001 at t = 0
        // and 1 at t = 1, so the oscillation grows toward the end.
        double sin = Math.sin(t * 20.420352248333657);
        return (float)(Math.pow(2, (t - 1) * 10) * sin);
    }

    // out
    public static float easeOutElastic(float t) {
        double sin = Math.sin((1 + t) * -20.420352248333657);
        return (float)(Math.pow(2, t * -10) * sin + 1);
    }

    // in & out
    public static float easeInOutElastic(float t) {
        float u = 2 * t;
        float r;
        if (t < .5f) {
            double sin = Math.sin(u * 20.420352248333657);
            r = (float)(Math.pow(2, (u - 1) * 10) * sin);
        } else {
            float v = u - 1;
            double sin = Math.sin((1 + v) * -20.420352248333657);
            // Adding 2 before the final halving makes the second half oscillate around 1 rather
            // than around 0.5.
            r = (float)(Math.pow(2, v * -10) * sin + 2);
        }
        return r * 0.5f;
    }

    // in
    public static float easeInBack(float t) {
        // The sine term pulls the curve below 0 before it rises, for example 0.125 - 0.5 = -0.375
        // at t = 0.5.
        return t*t*t - t*(float)Math.sin(t*Math.PI);
    }

}
