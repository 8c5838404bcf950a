// Stand-in for the conversion runtime's Canvas wrapper: MIDP's own Canvas.
package lib;

public abstract class Canvas extends javax.microedition.lcdui.Canvas {
}
