package unnamed;

import javax.microedition.lcdui.Font;

public final class TextMeasure {

    public static TextMeasure shared = new TextMeasure();

    // The text's width in pixels in the default Font.
    public final int measure(String text) {
        return Font.getDefaultFont().stringWidth(text);
    }
}
