package unnamed;

import java.util.Hashtable;

/**
 * The item entries by id. An entry is made on first use and kept, so a loader fills its name and
 * later readers see it.
 */
public final class Registry {

    private static final Hashtable entries = new Hashtable();

    public String entryName = "";

    public static Registry update(int id) {
        Integer key = new Integer(id);
        Registry entry = (Registry) entries.get(key);
        if (entry == null) {
            entry = new Registry();
            entries.put(key, entry);
        }
        return entry;
    }
}
