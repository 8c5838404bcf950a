// Stand-in for the conversion runtime's Display wrapper: hands on to MIDP's own Display.
package lib;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class Display {

    private final javax.microedition.lcdui.Display display;

    private Display(javax.microedition.lcdui.Display display) {
        this.display = display;
    }

    public static Display getDisplay(MIDlet midlet) {
        return new Display(javax.microedition.lcdui.Display.getDisplay(midlet));
    }

    // While an Alert is current, the next screen waits behind it until the Alert is dismissed.
    // The check runs in the display's event queue, after any screen change asked for before.
    public void setCurrent(final Displayable next) {
        display.callSerially(new Runnable() {
            public void run() {
                Displayable current = display.getCurrent();
                if (current instanceof Alert) {
                    display.setCurrent((Alert) current, next);
                } else {
                    display.setCurrent(next);
                }
            }
        });
    }
}
