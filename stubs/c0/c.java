// Stand-in for the refresh library's RefreshHeader (obfuscated c0.c).
package c0;

public interface c extends a {
}
