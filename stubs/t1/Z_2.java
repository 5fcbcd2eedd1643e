// Stand-in for an obfuscated OkHttp-style route class (okhttp3.Route): a type only, no members are used.
package t1;

public class Z_2 {
}
