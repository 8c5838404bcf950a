package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The surface handed to nodes as they draw.
 */
public final class Board {

    public Graphics graphics;

    public Board(Graphics graphics) {
        this.graphics = graphics;
    }
}
