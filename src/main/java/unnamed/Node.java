package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One cell of a row, holding its image.
 */
public class Node {

    public Image image;

    public Node(Image image) {
        this.image = image;
    }

    // Draws the image centred on x, y inside a frame of the given size.
    public void visit(Board board, int x, int y, int size) {
        Graphics g = board.graphics;
        g.drawRect(x - size / 2, y - size / 2, size, size);
        g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
