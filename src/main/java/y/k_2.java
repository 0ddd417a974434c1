/*
 * Derives the CAM16 viewing-condition values once, in the constructor, from the white point of
 * e_2.A, the background lightness and the surround parameters. The only instance, k, is built when
 * the class loads and its fields are final, so callers read precomputed factors instead of
 * repeating the exponentials for every colour. The white is first taken to CAM16 RGB. The degree
 * of adaptation, FL and n then feed the per-channel factors and the white's achromatic response.
 */
package y;

/**
 * CAM16 viewing conditions, computed from the white point, the adapting luminance, the
 * background and the surround.
 */
public final class k_2 {
    /**
     * sRGB's D65 white, a background of L* 50, an average surround, an adapting luminance of
     * 200/pi * Y(L* 50)/100, and no discounting of the illuminant.
     */
    public static final k_2 k = new k_2(50.0f, 1.0f, 0.69f, 1.0f);

    /** Achromatic response of the white, Aw. */
    public final float a;
    /** Nbb. */
    public final float b;
    /** Ncb. */
    public final float c;
    /** Surround exponent c. */
    public final float d;
    /** Chromatic induction factor Nc. */
    public final float e;
    /** Background to white luminance, n. */
    public final float f;
    /** Degree-of-adaptation factors for the three CAM16 RGB channels. */
    public final float[] g;
    /** Luminance-level adaptation factor FL. */
    public final float h;
    /** FL^0.25. */
    public final float i;
    /** Base exponent z. */
    public final float j;

    private k_2(float backgroundLstar, float surroundF, float surroundC, float surroundNc) {
        float[][] toCam = a2.e_2.XYZ_TO_CAM16RGB;
        float[] white = new float[3];
        float[] whiteRgb = new float[3];
        for (int row = 0; row < 3; row++) {
            // A times (1, 1, 1) is the XYZ of full white, so each row sum is one white component.
            // The middle row sums to exactly 1, which makes Y equal 100 after scaling.
            white[row] = (a2.e_2.A[row][0] + a2.e_2.A[row][1] + a2.e_2.A[row][2]) * 100.0f;
        }
        for (int row = 0; row < 3; row++) {
            whiteRgb[row] = toCam[row][0] * white[0] + toCam[row][1] * white[1] + toCam[row][2] * white[2];
        }
        // Inverts L* to Y: for L* 50, (66/116)^3 * 100 is about 18.42.
        double backgroundY = Math.pow((backgroundLstar + 16.0d) / 116.0d, 3.0d) * 100.0d;
        // LA = 200/pi * 18.42 / 100, about 11.73.
        double adaptingLuminance = 200.0d / Math.PI * backgroundY / 100.0d;
        // The clamp keeps D in 0..1 whatever F is. With F = 1 and LA about 11.73, exp(-0.584)/3.6
        // is about 0.155, so D is about 0.845.
        double degree = Math.max(0.0d, Math.min(1.0d,
                surroundF * (1.0d - Math.exp((-adaptingLuminance - 42.0d) / 92.0d) / 3.6d)));
        double k4 = Math.pow(1.0d / (5.0d * adaptingLuminance + 1.0d), 4.0d);
        double fl = k4 * adaptingLuminance + 0.1d * (1.0d - k4) * (1.0d - k4) * Math.cbrt(5.0d * adaptingLuminance);
        // white[1] is 100, so n is about 0.184 here; that gives Nbb = 0.725 / 0.184^0.2, about
        // 1.017, and z = 1.48 + sqrt(0.184), about 1.909.
        double n = backgroundY / white[1];
        double nbb = 0.725d / Math.pow(n, 0.2d);
        float[] rgbD = new float[3];
        // Weights for the white's achromatic sum: twice the adapted R, plus G, plus a twentieth of
        // B.
        double[] weights = {2.0d, 1.0d, 0.05d};
        double aw = 0.0d;
        for (int row = 0; row < 3; row++) {
            // Each factor scales one channel so that, with D = 1, all three of the white's
            // channels become white[1]; with D = 0 they stay as they are.
            rgbD[row] = (float) (degree * white[1] / whiteRgb[row] + 1.0d - degree);
            // p / (p + 27.13) approaches 1 as the adapted luminance grows, so each channel's
            // response stays below 400 times its weight.
            double p = Math.pow(fl * rgbD[row] * whiteRgb[row] / 100.0d, 0.42d);
            aw += weights[row] * 400.0d * p / (p + 27.13d);
        }
        this.a = (float) (aw * nbb);
        this.b = (float) nbb;
        // b and c take the same value because Nbb and Ncb are equal in this model.
        this.c = (float) nbb;
        this.d = surroundC;
        this.e = surroundNc;
        this.f = (float) n;
        this.g = rgbD;
        this.h = (float) fl;
        this.i = (float) Math.pow(fl, 0.25d);
        this.j = (float) (1.48d + Math.sqrt(n));
    }
}
