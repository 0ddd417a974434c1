/*
 * Declares an empty public subclass of l_2 that adds no members.
 */
package x2;

import y2.l_2;

public class a_2 extends l_2 {
}
