package strings;

/**
 * Joins a number and a suffix, e.g. 42 and "%" give "42%".
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
