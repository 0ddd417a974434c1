/*
 * Converts an XYZ triple into a packed opaque ARGB int. The matrix gives linear sRGB in 0..100,
 * channel gamma-encodes and rounds each component, and the results are shifted into place under a
 * full alpha byte.
 */
package z;

/**
 * Turns CIE XYZ (0..100, D65) into sRGB.
 */
public final class a_2 {
    /** CIE XYZ to linear sRGB: the inverse of a2.e_2.A. */
    public static final float[][] XYZ_TO_SRGB = {
            {3.2413775f, -1.5376652f, -0.49885367f},
            {-0.96914525f, 1.8758853f, 0.04156586f},
            {0.05562094f, -0.20395525f, 1.0571799f}};

    /**
     * An opaque ARGB colour, each channel clamped to 0..255.
     */
    public static int a(float x, float y, float z) {
        float[][] m = XYZ_TO_SRGB;
        int red = channel(m[0][0] * x + m[0][1] * y + m[0][2] * z);
        int green = channel(m[1][0] * x + m[1][1] * y + m[1][2] * z);
        int blue = channel(m[2][0] * x + m[2][1] * y + m[2][2] * z);
        // Each channel is already in 0..255, so the shifts cannot spill into a neighbouring byte.
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Applies the sRGB transfer function to a linear channel (0..100) and scales it to 0..255.
     */
    private static int channel(float linear) {
        // For example, linear 18.42 gives v = 0.1842, which encodes to about 0.466 and rounds to
        // 119.
        double v = linear / 100.0d;
        double encoded = v <= 0.0031308d ? v * 12.92d : 1.055d * Math.pow(v, 1.0d / 2.4d) - 0.055d;
        // Out-of-gamut values clamp: a negative linear value encodes below 0 and becomes 0, and
        // one above 100 encodes past 255 and becomes 255.
        return (int) Math.max(0L, Math.min(255L, Math.round(encoded * 255.0d)));
    }
}
