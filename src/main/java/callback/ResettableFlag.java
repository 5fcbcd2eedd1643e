package callback;

/**
 * A flag that a task lowers again.
 */
public class ResettableFlag {
    public boolean raised;
}
