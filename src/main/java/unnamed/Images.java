package unnamed;

import javax.microedition.lcdui.Image;

public final class Images {
    // Missing art is a blank placeholder.
    public static Image menuIcon = Image.createImage(16, 16);
}
