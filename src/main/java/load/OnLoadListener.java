package load;

/**
 * Asked to load the next page of a list.
 */
public interface OnLoadListener {
    void loadNextPage();
}
