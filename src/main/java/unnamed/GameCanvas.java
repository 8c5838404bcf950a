package unnamed;

import lib.Canvas;

public abstract class GameCanvas extends Canvas implements Runnable {

    /**
     * Static, so every instance shares these sizes; the constructor sets them from the canvas size
     * and clears resets them to zero.
     */
    public static int columns;
    public static int rows;
    public static int halfColumns;
    public static int halfRows;

    private static boolean running;

    public GameCanvas() {
        setFullScreenMode(true);

        columns = super.getWidth();
        rows = super.getHeight();

        // Scale is forced to 1 here, so the rounding below leaves the pixel size unchanged; with
        // scale 2 and a height of 321, rows would be (321 + 1) / 2 = 161.
        Settings.scale = 1;

        // Screen size in scaled cells, rounded up
        columns = (columns + Settings.scale - 1) / Settings.scale;
        rows = (rows + Settings.scale - 1) / Settings.scale;

        halfColumns = columns / 2;
        halfRows = rows / 2;
    }


    protected abstract void update();
    protected abstract void onDrag(int x, int y);
    protected abstract void onPress(int x, int y);
    protected abstract void onRelease(int x, int y);

    /**
     * Coordinates are divided by the scale before reaching the subclass, so handlers get cell
     * positions truncated toward zero.
     */
    protected final void pointerDragged(int x, int y) {
        this.onDrag(x / Settings.scale, y / Settings.scale);
    }

    protected final void pointerPressed(int x, int y) {
        this.onPress(x / Settings.scale, y / Settings.scale);
    }

    protected final void pointerReleased(int x, int y) {
        this.onRelease(x / Settings.scale, y / Settings.scale);
    }

    public static int nowSeconds() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * Loops until clears sets running to false; serviceRepaints blocks until painting finishes, so
     * the measured delta covers both update and paint.
     */
    public void run() {
        running = true;

        while (running) {
            long start = System.currentTimeMillis();

            update();
            repaint();
            serviceRepaints();

            long delta = System.currentTimeMillis() - start;

            try {
                if (delta < Timing.frameMillis) {
                    Thread.sleep(Timing.frameMillis - delta);
                } else {
                    // When a frame overruns, a 1 ms sleep still yields to other threads.
                    Thread.sleep(1);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public static void cinitclone() {
    }

    /**
     * Stops run at its next check of running.
     */
    public static void clears() {
        columns = 0;
        rows = 0;
        halfColumns = 0;
        halfRows = 0;
        running = false;
    }

    static {
        Static.regClass(79);
        cinitclone();
    }
}
