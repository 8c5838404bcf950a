package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.List;

/**
 * The main menu. Each item's text and icon are shown; the items are kept so a selection gives
 * its id.
 */
public final class Menu extends List {

    private final Vector items = new Vector();

    public Menu() {
        super("Menu", List.IMPLICIT);
    }

    public final void addItem(MenuItem item) {
        items.addElement(item);
        append(item.text, item.icon);
    }

    public final int getSelectedId() {
        return ((MenuItem) items.elementAt(getSelectedIndex())).id;
    }
}
