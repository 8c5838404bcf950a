// Stand-in for the conversion runtime's class registry: records the id each class registers.
package unnamed;

import java.util.Vector;

public final class Static {

    public static final Vector registered = new Vector();

    public static void regClass(int id) {
        registered.addElement(new Integer(id));
    }
}
