/*
 * Declares one callback that receives a result code and an untyped payload.
 */
package callback;

public interface Callback {
    void onResult2(int code, Object obj);
}
