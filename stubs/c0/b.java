// Stand-in for the refresh library's RefreshFooter (obfuscated c0.b).
package c0;

public interface b extends a {
}
