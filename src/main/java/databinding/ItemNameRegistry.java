/*
 * Maps integer ids to binding variable names in a SparseArray filled once when the class loads.
 */
package databinding;

import android.util.SparseArray;

public abstract class ItemNameRegistry {
    public static final SparseArray<String> itemNames;
    static {
        itemNames = new SparseArray<>(2);
        itemNames.put(0, "_all");
        itemNames.put(1, "filterItem");
    }
}
