package audio;

/**
 * Marker for the result side of a save task.
 */
public interface SaveVideoTask {
}
