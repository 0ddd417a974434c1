/*
 * Holds the 3x3 matrices that carry colours between linear sRGB, CIE XYZ and the CAM16 cone-like
 * space, plus the 8-bit linearising curve. Other classes read the arrays directly, such as k_2 for
 * the white point. The arrays are public and their elements can be overwritten, which would change
 * every later conversion.
 */
package a2;

/**
 * Colour-space matrices and the sRGB transfer function used by the CAM16 colour model in y.
 */
public final class e_2 {
    /** Linear sRGB (0..100) to CIE XYZ under D65; its rows sum to the D65 white. */
    public static final float[][] A = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    /** CIE XYZ to CAM16's cone-like RGB (M16). */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** CAM16 RGB back to CIE XYZ: the inverse of XYZ_TO_CAM16RGB. */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620679f, -1.0112546f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897399f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};

    /**
     * Linearises an 8-bit sRGB channel to 0..100.
     */
    public static float C(int channel) {
        // Dividing by 255.0f keeps the division in floating point; an int divisor would turn every
        // channel below 255 into 0.
        float v = channel / 255.0f;
        // Below 0.04045 the curve is linear: channel 10 gives v of about 0.0392, so 0.0392 / 12.92
        // * 100 is about 0.30. Channel 255 gives v = 1 and so 100.
        return (v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4d)) * 100.0f;
    }
}
