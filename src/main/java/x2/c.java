/*
 * Declares an empty public class in package x2.
 */
package x2;

public class c {
}
