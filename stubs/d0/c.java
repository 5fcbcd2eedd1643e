// Stand-in for the refresh library's SpinnerStyle (obfuscated d0.c): how a header/footer follows the drag.
package d0;

public class c {
    /** Translate: the component moves with the spinner. */
    public static final c d = new c(false);
    /** FixedBehind: the component stays behind the content. */
    public static final c e = new c(false);

    /** scale: the component is re-measured to the spinner height. */
    public final boolean c;

    public c(boolean scale) {
        this.c = scale;
    }
}
