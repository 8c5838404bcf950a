// Stand-in for the conversion runtime's Form wrapper: MIDP's own Form.
package lib;

public class Form extends javax.microedition.lcdui.Form {

    public Form(String title) {
        super(title);
    }
}
