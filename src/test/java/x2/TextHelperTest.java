/*
 * Checks that d_2.o returns the text after the last dot, returns the whole text when there is no
 * dot, and returns an empty string for a trailing dot. It also checks that n gives -1 for empty
 * text and that both methods throw on null.
 */
package x2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TextHelperTest {

    @Test
    public void textAfterTheLastDot() {
        assertEquals("c", d_2.o("a.b.c"));
        assertEquals("abc", d_2.o("abc"));
        assertEquals("", d_2.o("a."));
        assertEquals(-1, d_2.n(""));
        assertThrows(NullPointerException.class, () -> d_2.o(null));
        assertThrows(NullPointerException.class, () -> d_2.n(null));
    }
}
