package unnamed;

import java.util.Vector;

/**
 * The cells of a row.
 */
public class Cell extends Vector {

    // Cell i, or null past the end.
    public Object getNode(int i) {
        return i < size() ? elementAt(i) : null;
    }
}
