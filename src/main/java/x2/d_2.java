/*
 * Returns the text after the last dot of a string, or the whole string when it has no dot. n gives
 * the last valid index, which o passes to lastIndexOf so that the search covers the entire string
 * from its end.
 */
package x2;

import kotlin.jvm.internal.Intrinsics;

public class d_2 extends c {

    public static String o(String missingDelimiterValue) {
        // Both checks test the same argument, and each throws when it is null.
        Intrinsics.checkNotNullParameter(missingDelimiterValue, "<this>");
        Intrinsics.checkNotNullParameter(missingDelimiterValue, "missingDelimiterValue");
        // For "a.b.c", i is 4, the dot at index 3 is found and "c" is returned. For "abc." the
        // result is "". For "", i is -1 and lastIndexOf returns -1, so "" comes back unchanged.
        int i = n(missingDelimiterValue);
        int index = missingDelimiterValue.lastIndexOf('.', i);
        if (index == -1) {
            return missingDelimiterValue;
        }
        String substring = missingDelimiterValue.substring(index + 1, missingDelimiterValue.length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Returns the index of the last character, or -1 for an empty sequence.
     */
    public static final int n(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        return charSequence.length() - 1;
    }
}
