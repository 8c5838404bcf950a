package unnamed;

import javax.microedition.lcdui.Font;

public final class Estimator {

    public static Estimator converter = new Estimator();

    // The text's width in pixels in the default Font.
    public final int convert(String text) {
        return Font.getDefaultFont().stringWidth(text);
    }
}
