// Stand-in for an obfuscated class of the Box Android SDK (not served): text checks.
package v4;

public class b_2 {
    /** s is null or empty. */
    public static boolean f(String s) {
        return s == null || s.isEmpty();
    }

    /** s is null or holds only white space. */
    public static boolean g(String s) {
        return s == null || s.trim().isEmpty();
    }
}
