package task;

import edit.EditListener;

/**
 * A video task's listener; the same three calls as an edit.
 */
public interface OnTaskListener extends EditListener {
}
