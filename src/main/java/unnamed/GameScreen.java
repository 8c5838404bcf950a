/*
 * Gives the game thread its per-frame work: each update counts a tick and polls the throttled
 * registry, paint clears the canvas to black, and a press returns to the main menu while drag and
 * release are ignored.
 */
package unnamed;

import com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Graphics;

import lib.Display;

public final class GameScreen extends GameCanvas {

    public GameScreen() {
        Layout.maxWidth = getWidth();
    }

    protected void update() {
        Session.tickCount++;
        ThrottledRegistry.pollRegistry();
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    protected void onPress(int x, int y) {
        Display.getDisplay(GameMidlet.midlet).setCurrent(GameMidlet.mainScreen);
    }

    protected void onDrag(int x, int y) {
    }

    protected void onRelease(int x, int y) {
    }
}
