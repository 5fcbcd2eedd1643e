package listener;

/**
 * The three actions offered by the file-management dialog.
 */
public interface FileManagementListener {
    void rename();

    void delete();

    void allDelete();
}
