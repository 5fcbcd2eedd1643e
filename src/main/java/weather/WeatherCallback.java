package weather;

/**
 * Told the result of a weather request (the result is a Weather or null).
 */
public interface WeatherCallback {
    void onResult(boolean isSucc, String msg, Object weather);
}
