/*
 * Checks y.a_2 against fixed numbers for pure red, and rebuilds one colour through a_2.b from
 * three of its values, comparing three other values. It also converts seven ARGB colours through
 * a_2.a and c(k_2.k) and back to ARGB, allowing one unit per byte.
 */
package y;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColourModelTest {

    @Test
    public void pureRedUnderTheDefaultConditions() {
        a_2 red = a_2.a(0xFFFF0000);
        // Fixed reference values, each held to within 0.01.
        assertEquals(27.41f, red.a, 0.01f);
        assertEquals(113.36f, red.b, 0.01f);
        assertEquals(46.44f, red.c, 0.01f);
    }

    @Test
    public void builtFromLightnessChromaAndHueMatchesTheMeasuredColour() {
        a_2 measured = a_2.a(0xFF3366CC);
        // The arguments are passed as c, b, a, the reverse of the field order.
        a_2 built = a_2.b(measured.c, measured.b, measured.a);
        assertEquals(measured.d, built.d, 0.001f);
        assertEquals(measured.e, built.e, 0.001f);
        assertEquals(measured.f, built.f, 0.001f);
    }

    @Test
    public void colourGoesBackToTheSameArgb() {
        // Black has no lightness and grey no chroma: c() takes its zero branch for both.
        int[] colours = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF3366CC, 0xFFFFFFFF, 0xFF808080, 0xFF000000};
        for (int argb : colours) {
            int back = a_2.a(argb).c(k_2.k);
            for (int shift = 0; shift < 32; shift += 8) {
                // The comparison runs byte by byte, alpha included, with tolerance 1, so rounding
                // either way passes; the hex string names the failing colour.
                assertEquals(Integer.toHexString(argb), (argb >>> shift) & 0xFF, (back >>> shift) & 0xFF, 1);
            }
        }
    }
}
