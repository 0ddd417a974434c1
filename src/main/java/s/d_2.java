package s;

/**
 * Null checks, and g, a stand-in for the app's hidden strings: the real decoder is not part of
 * this project, so g decodes nothing and returns the id as decimal text, which keeps each hidden
 * string distinct.
 */
public class d_2 {

    /**
     * Refuses a null argument, naming the parameter.
     */
    public static void f(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * Refuses a null result, naming the expression that gave it.
     */
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static String g(long id) {
        return String.valueOf(id);
    }
}
