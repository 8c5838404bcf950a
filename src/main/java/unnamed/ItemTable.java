package unnamed;

import java.util.Hashtable;

/**
 * The item entries by id. An entry is made on first use and kept, so a loader fills its name and
 * later readers see it.
 */
public final class ItemTable {

    private static final Hashtable entries = new Hashtable();

    public String name = "";

    public static ItemTable lookup(int id) {
        Integer key = new Integer(id);
        ItemTable entry = (ItemTable) entries.get(key);
        if (entry == null) {
            entry = new ItemTable();
            entries.put(key, entry);
        }
        return entry;
    }
}
