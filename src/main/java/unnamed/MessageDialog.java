package unnamed;

import com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

public final class MessageDialog {

    // The Alert stays until dismissed; a screen set current meanwhile waits behind it.
    public static void show(String text) {
        Alert alert = new Alert(null, text, null, AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(GameMidlet.midlet).setCurrent(alert);
    }
}
