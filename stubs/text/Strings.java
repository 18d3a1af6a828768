// Stand-in for the shrinker's outlined string concatenation: the prefix comes second.
package text;

public final class Strings {
    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
