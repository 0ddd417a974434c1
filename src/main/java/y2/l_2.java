/*
 * Declares an empty public class in package y2.
 */
package y2;

public class l_2 {
}
