/*
 * Text, icon and id of a menu entry; selecting it reports the id.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class MenuItem {
    public String text;
    public int id;
    public Image icon;

    public MenuItem(String text, int id, Image icon) {
        this.text = text;
        this.id = id;
        this.icon = icon;
    }
}
