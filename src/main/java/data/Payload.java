package data;

/**
 * Value handed to app.tasks.Callback.accept.
 */
public class Payload {
}
