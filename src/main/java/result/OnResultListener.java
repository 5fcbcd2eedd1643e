package result;

/**
 * Told a numeric code and a result object.
 */
public interface OnResultListener {
    void onResult2(int code, Object obj);
}
