package listener;

/**
 * Told when the user confirms "delete all" in the collection dialog.
 */
public interface CollectionListener {
    void allDelete();
}
