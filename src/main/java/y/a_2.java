/*
 * Converts between packed ARGB colors and a six-value color appearance held in final fields a
 * through f: hue in degrees, chroma, lightness J, the value 1.7J/(1+0.007J), and two Cartesian
 * coordinates from log-scaled colorfulness. a runs the forward chain with factors read from k_2.k
 * and arrays from a2.e_2. b builds an instance directly from lightness, chroma and hue. c inverts
 * the chain with a given k_2 and passes the resulting three coordinates to z.a_2.a.
 */
package y;

import android.graphics.Color;

public final class a_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;

    /**
     * Each channel goes through a2.e_2.C, then array A, then XYZ_TO_CAM16RGB, then factors k.g,
     * then the compression 400·x/(x+27.13) with x = (|v|·k.h/100)^0.42 and the sign of v kept.
     */
    public static a_2 a(int argb) {
        k_2 k = k_2.k;
        float red = a2.e_2.C(Color.red(argb));
        float green = a2.e_2.C(Color.green(argb));
        float blue = a2.e_2.C(Color.blue(argb));
        float red2 = red * a2.e_2.A[0][0];
        float green2 = green * a2.e_2.A[0][1];
        float blue2 = blue * a2.e_2.A[0][2];
        float red3 = red * a2.e_2.A[1][0];
        float green3 = green * a2.e_2.A[1][1];
        float blue3 = blue * a2.e_2.A[1][2];
        float red4 = red * a2.e_2.A[2][0];
        float green4 = green * a2.e_2.A[2][1];
        float blue4 = blue * a2.e_2.A[2][2];
        float x = red2 + green2 + blue2;
        float y = red3 + green3 + blue3;
        float[] xyzColor = {x, y, red4 + green4 + blue4};
        float rT = (xyzColor[0] * a2.e_2.XYZ_TO_CAM16RGB[0][0]) + (xyzColor[1] * a2.e_2.XYZ_TO_CAM16RGB[0][1]) + (xyzColor[2] * a2.e_2.XYZ_TO_CAM16RGB[0][2]);
        float gT = (xyzColor[0] * a2.e_2.XYZ_TO_CAM16RGB[1][0]) + (xyzColor[1] * a2.e_2.XYZ_TO_CAM16RGB[1][1]) + (xyzColor[2] * a2.e_2.XYZ_TO_CAM16RGB[1][2]);
        float bT = (xyzColor[0] * a2.e_2.XYZ_TO_CAM16RGB[2][0]) + (xyzColor[1] * a2.e_2.XYZ_TO_CAM16RGB[2][1]) + (xyzColor[2] * a2.e_2.XYZ_TO_CAM16RGB[2][2]);
        float rD = k.g[0] * rT;
        float gD = k.g[1] * gT;
        float bD = k.g[2] * bT;
        float rA = (float) Math.pow(Math.abs(rD) * k.h / 100.0d, 0.42d);
        float gA = (float) Math.pow(Math.abs(gD) * k.h / 100.0d, 0.42d);
        float bA = (float) Math.pow(Math.abs(bD) * k.h / 100.0d, 0.42d);
        // With rA = 27.13 the result is 200 times the sign of rD.
        float rAA = (Math.signum(rD) * 400.0f * rA) / (rA + 27.13f);
        float gAA = (Math.signum(gD) * 400.0f * gA) / (gA + 27.13f);
        float bAA = (Math.signum(bD) * 400.0f * bA) / (bA + 27.13f);
        float a = ((float) (((rAA * 11.0d) + (gAA * -12.0d)) + bAA)) / 11.0f;
        float b = ((float) ((rAA + gAA) - (bAA * 2.0d))) / 9.0f;
        float u = (((gAA * 20.0f) + (rAA * 20.0f)) + (21.0f * bAA)) / 20.0f;
        float p2 = (((rAA * 40.0f) + (gAA * 20.0f)) + bAA) / 20.0f;
        float hue = (((float) Math.atan2(b, a)) * 180.0f) / 3.1415927f;
        // Hue is wrapped into [0, 360): atan2 giving -90 degrees becomes 270.
        float h = hue < 0.0f ? hue + 360.0f : hue >= 360.0f ? hue - 360.0f : hue;
        float hRad = (h * 3.1415927f) / 180.0f;
        float ac = k.d * k.j;
        // Lightness is 100·(p2·k.b/k.a) raised to k.d·k.j, so c inverts it with the reciprocal
        // exponent.
        float j = ((float) Math.pow((p2 * k.b) / k.a, ac)) * 100.0f;
        float hp = h < 20.14d ? h + 360.0f : h;
        float t = (float) (Math.cos(((hp * 3.141592653589793d) / 180.0d) + 2.0d) + 3.8d) * 0.25f * 3846.1538f * k.e * k.c * ((float) Math.sqrt((b * b) + (a * a))) / (u + 0.305f);
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, k.f), 0.73d)) * ((float) Math.pow(t, 0.9d));
        // Chroma scales with the square root of lightness: at j = 25, c is alpha/2.
        float c = alpha * ((float) Math.sqrt(j / 100.0d));
        float s = k.i * c;
        // At s = 0 the log term is 0, so both coordinates below are 0.
        float mU = ((float) Math.log((s * 0.0228f) + 1.0f)) * 43.85965f;
        float mA = ((float) Math.cos(hRad)) * mU;
        // For j = 50 the fourth value is 85/1.35, about 62.96.
        return new a_2(h, c, j, (1.7f * j) / ((j * 0.007f) + 1.0f), mA, ((float) Math.sin(hRad)) * mU);
    }

    public a_2(float hue, float chroma, float lightness, float brightness, float aStar, float bStar) {
        this.a = hue;
        this.b = chroma;
        this.c = lightness;
        this.d = brightness;
        this.e = aStar;
        this.f = bStar;
    }

    /**
     * No color conversion happens here: the fourth value and both coordinates come from the given
     * values through the same formulas as the end of a.
     */
    public static a_2 b(float lightness, float chroma, float hue) {
        k_2 m = k_2.k;
        float scaledChroma = m.i * chroma;
        float mStar = ((float) Math.log((scaledChroma * 0.0228d) + 1.0d)) * 43.85965f;
        float hRad = (hue * 3.1415927f) / 180.0f;
        float aStar = mStar * ((float) Math.cos(hRad));
        float bStar = mStar * ((float) Math.sin(hRad));
        return new a_2(hue, chroma, lightness, (1.7f * lightness) / ((lightness * 0.007f) + 1.0f), aStar, bStar);
    }


    /**
     * Undoes each step of a in reverse order, using the fields of the given k2.
     */
    public final int c(k_2 k2) {
        // Zero chroma or zero lightness gives alpha 0, which avoids dividing by sqrt(0).
        float alpha = (this.b == 0.0f || this.c == 0.0f) ? 0.0f : this.b / ((float) Math.sqrt(this.c / 100.0d));
        // The exponent 1.111… is 1/0.9, undoing the t^0.9 in a.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, k2.f), 0.73d), 1.1111111111111112d);
        float hRad = (this.a * 3.1415927f) / 180.0f;
        float tInner = (float) (Math.cos(2.0d + hRad) + 3.8d) * 0.25f;
        float ac = k2.a * ((float) Math.pow(this.c / 100.0d, 1.0d / k2.d / k2.j));
        float hueFactor = tInner * 3846.1538f * k2.e * k2.c;
        float p1 = ac / k2.b;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // gamma scales the unit hue vector (hCos, hSin) into the opponent coordinates a and b.
        float gamma = (0.305f + p1) * 23.0f * t / ((t * 108.0f * hSin) + ((11.0f * t * hCos) + (hueFactor * 23.0f)));
        float a = gamma * hCos;
        float b = gamma * hSin;
        float p2 = p1 * 460.0f;
        // These three lines solve for the compressed channels from p2, a and b.
        float rA = ((288.0f * b) + ((451.0f * a) + p2)) / 1403.0f;
        float gA = (p2 - (891.0f * a) - (261.0f * b)) / 1403.0f;
        float bA = (p2 - (a * 220.0f) - (b * 6300.0f)) / 1403.0f;
        // This inverts 400·x/(x+27.13). The base is clamped at 0 when |rA| exceeds 400, and the
        // power 2.38… is 1/0.42. For |rA| = 200 the base is 27.13.
        float rCBase = (float) Math.max(0.0d, (27.13d * ((double) Math.abs(rA))) / (400.0d - ((double) Math.abs(rA))));
        float rAA = 100.0f / k2.h * Math.signum(rA) * ((float) Math.pow(rCBase, 2.380952380952381d));
        float gCBase = (float) Math.max(0.0d, (27.13d * ((double) Math.abs(gA))) / (400.0d - ((double) Math.abs(gA))));
        float gAA = 100.0f / k2.h * Math.signum(gA) * ((float) Math.pow(gCBase, 2.380952380952381d));
        float bCBase = (float) Math.max(0.0d, (27.13d * ((double) Math.abs(bA))) / (400.0d - ((double) Math.abs(bA))));
        float bAA = 100.0f / k2.h * Math.signum(bA) * ((float) Math.pow(bCBase, 2.380952380952381d));
        // Dividing by k2.g undoes the per-channel factors applied in a.
        float rC = rAA / k2.g[0];
        float gC = gAA / k2.g[1];
        float bC = bAA / k2.g[2];
        float[][] m = a2.e_2.CAM16RGB_TO_XYZ;
        float cieX = (m[0][0] * rC) + (m[0][1] * gC) + (m[0][2] * bC);
        float cieY = (m[1][0] * rC) + (m[1][1] * gC) + (m[1][2] * bC);
        float cieZ = (rC * m[2][0]) + (gC * m[2][1]) + (bC * m[2][2]);
        return z.a_2.a(cieX, cieY, cieZ);
    }
}
