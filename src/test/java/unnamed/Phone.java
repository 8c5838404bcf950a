/*
 * Screen changes made through lib.Display land later in the display's event queue, so each helper
 * that checks the display polls it every 50 ms for up to 100 rounds, about five seconds.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.silvershield.onepiece.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts GameMidlet once under MicroEmulator's Headless runner and drives its screens as a user
 * would: selections, commands and taps go through the display.
 */
final class Phone {

    /**
     * Synchronized with the null check so test classes sharing one JVM launch the MIDlet only
     * once, and every caller then waits for the menu.
     */
    static synchronized void start() {
        if (GameMidlet.midlet == null) {
            System.setProperty("java.awt.headless", "true");
            // Loading the MIDlet with the system class loader lets the tests read and set its
            // static fields directly.
            Headless.main(new String[] { "--appclassloader", "system", GameMidlet.class.getName() });
        }
        waitFor(GameMidlet.mainScreen);
    }

    static Displayable current() {
        return GameMidlet.midlet == null ? null : Display.getDisplay(GameMidlet.midlet).getCurrent();
    }

    static Displayable waitFor(Displayable screen) {
        for (int i = 0; i < 100 && current() != screen; i++) {
            sleep(50);
        }
        assertSame(screen, current());
        return screen;
    }

    /**
     * Unlike waitFor, returns whatever is current without asserting, which may still be the same
     * screen after the wait.
     */
    static Displayable waitForOther(Displayable screen) {
        for (int i = 0; i < 100 && current() == screen; i++) {
            sleep(50);
        }
        return current();
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(GameMidlet.midlet).getDisplayAccess();
    }

    // Selects the menu item at index, as the select key does.
    static void select(int index) {
        GameMidlet.mainScreen.setSelectedIndex(index, true);
        // The menu is passed as the source, so GameMidlet reads the id of the item just selected.
        access().commandAction(List.SELECT_COMMAND, GameMidlet.mainScreen);
    }

    // Gives the current screen's command with that label to its listener.
    static void press(String label) {
        // Commands are matched by label only; the first match wins, and no match fails the test.
        Vector commands = access().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                access().commandAction(command, current());
                return;
            }
        }
        fail("no command " + label + " on " + current());
    }

    static void tap(int x, int y) {
        access().pointerPressed(x, y);
        access().pointerReleased(x, y);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
