// Stand-in for an obfuscated Kotlin runtime helper (kotlin.jvm.internal.Intrinsics.checkNotNullParameter).
package Z0;

public class h_2 {

    /** Throws when a non-null parameter is null. */
    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
