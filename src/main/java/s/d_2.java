/*
 * Maps a numeric id to its decimal text, so each id gives a distinct string.
 */
package s;

/**
 * g, a stand-in for the app's hidden strings: the real decoder is not part of this project, so g
 * decodes nothing and returns the id as decimal text, which keeps each hidden string distinct.
 */
public class d_2 {

    public static String g(long id) {
        return String.valueOf(id);
    }
}
