/*
 * Full-screen canvas base that sizes a logical grid from the screen, passes touch input to
 * subclass hooks in grid units, and runs a fixed-rate loop that ticks, repaints and waits out each
 * frame. The constructor fills the shared static sizes, and run keeps looping until clears resets
 * them and the running flag.
 */
package b;

import lib.Canvas;
import unnamed.Settings;
import unnamed.Static;
import unnamed.Timing;

public abstract class GameCanvas extends Canvas implements Runnable {
    public static int cellWidth;
    public static int cellHeight;
    public static int centerX;
    public static int centerY;
    private static boolean running;

    static {
        Static.regClass(79);
        cinitclone();
    }

    public GameCanvas() {
        setFullScreenMode(true);
        int w = super.getWidth();
        int h = super.getHeight();
        Settings.scale = 1;
        // Rounds up so a partial cell still counts: with scale 2 and width 241, (241 + 1) / 2
        // gives 121.
        cellWidth = (w + Settings.scale - 1) / Settings.scale;
        cellHeight = (h + Settings.scale - 1) / Settings.scale;
        centerX = cellWidth / 2;
        centerY = cellHeight / 2;
    }

    protected abstract void tick();

    protected abstract void onPress(int x, int y);

    protected abstract void onDrag(int x, int y);

    protected abstract void onRelease(int x, int y);

    public static int nowSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    protected final void pointerPressed(int x, int y) {
        // Truncating division by the scale used for the sizes turns screen pixels into grid units.
        onPress(x / Settings.scale, y / Settings.scale);
    }

    protected final void pointerDragged(int x, int y) {
        onDrag(x / Settings.scale, y / Settings.scale);
    }

    protected final void pointerReleased(int x, int y) {
        onRelease(x / Settings.scale, y / Settings.scale);
    }

    public void run() {
        running = true;
        while (running) {
            long t0 = System.currentTimeMillis();
            tick();
            repaint();
            serviceRepaints();
            // If frameMillis were 40 and the frame took 10 ms, the loop would sleep 30 ms.
            long dt = System.currentTimeMillis() - t0;
            try {
                // Sleep out the rest of the frame, or yield briefly if the frame ran long
                if (dt < Timing.frameMillis) {
                    Thread.sleep(Timing.frameMillis - dt);
                } else {
                    Thread.sleep(1L);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        cellWidth = 0;
        cellHeight = 0;
        centerX = 0;
        centerY = 0;
        // Clearing the flag ends run after the frame it is on.
        running = false;
    }
}
