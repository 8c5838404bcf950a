/*
 * Shows a form for editing a server host, a port and a use flag, and stores them as one record
 * named "Private" through RecordStoreHelper. showForm sets the checkbox from enabled and displays
 * the form. Save writes the form's values to the record, reloads that record into the public
 * fields, and returns to GameMidlet.mainScreen, as Cancel also does. The record holds a boolean, a
 * UTF string and an int, and loadSettings must read them in the same order saveSettings writes
 * them. One shared instance is created lazily by getInstance and dropped by clears.
 */
package unnamed;

import com.silvershield.onepiece.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

public final class IpPortScreen implements CommandListener
{
    private static IpPortScreen instance;
    
    public Form form;
    private Command saveCommand;
    private Command cancelCommand;
    private TextField ipField;
    private TextField portField;
    public ChoiceGroup useChoice;
    
    public boolean enabled = true;
    /**
     * These defaults match the literals saveSettings writes back into the fields when either one
     * is empty.
     */
    public String host = "203.0.113.42";
    public int port = 2239;
    
    /**
     * This runs when the object is built, so GameMidlet.midlet must already be set before the
     * first getInstance call.
     */
    public Display display = Display.getDisplay(GameMidlet.midlet);
    
    public IpPortScreen() {
        this.form = new Form("Thi\u1ebft l\u1eadp IP-PORT");
        this.saveCommand = new Command("L\u01b0u", Command.OK, 0);
        this.cancelCommand = new Command("Hu\u1ef7", Command.CANCEL, 1);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        // Each field is capped at 50 characters. Both fields start from the values held at
        // construction, before any loadSettings call.
        this.ipField = new TextField("IP: ", this.host, 50, TextField.ANY);
        this.portField = new TextField("Port: ", String.valueOf(this.port), 50, TextField.NUMERIC);
        // A single checkbox whose index 0 is written as the enabled flag.
        this.useChoice = new ChoiceGroup(null, Choice.MULTIPLE, new String[] { "S\u1eed d\u1ee5ng" }, null);
        this.form.append(this.useChoice);
        this.form.append(this.ipField);
        this.form.append(this.portField);
        this.form.setCommandListener(this);
    }
    
    /**
     * The first call builds the form with the default values, and so does the first call after
     * clears.
     */
    public static IpPortScreen getInstance() {
        if (IpPortScreen.instance == null) {
            IpPortScreen.instance = new IpPortScreen();
        }
        return IpPortScreen.instance;
    }
    
    /**
     * With no stored record, all three fields keep their values. If a read fails partway, the
     * earlier fields keep the values just read; for example, a record holding only the boolean
     * updates enabled but leaves host and port unchanged.
     */
    public final void loadSettings() {
        final byte[] record = RecordStoreHelper.loadRecord("Private");
        if (record == null) {
            return;
        }
        
        final ByteArrayInputStream bis = new ByteArrayInputStream(record);
        final DataInputStream dis = new DataInputStream(bis);
        try {
            this.enabled = dis.readBoolean();
            this.host = dis.readUTF();
            this.port = dis.readInt();
            dis.close();
        }
        catch (Exception e) 
        {
            MessageDialog.show("L\u1ed7i \u0111\u1ecdc IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
        }
    }
    
    public final void saveSettings() {
        // If either field is empty, both fields are reset, so a blank port with a custom IP also
        // replaces the IP.
        if (this.ipField.getString().length() == 0 || this.portField.getString().length() == 0) {
            this.ipField.setString("203.0.113.42");
            this.portField.setString("2239");
        }
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final DataOutputStream dos = new DataOutputStream(bos);
        try {
            // The checkbox state is saved, not the enabled field.
            dos.writeBoolean(this.useChoice.isSelected(0));
            dos.writeUTF(this.ipField.getString());
            // If the text does not parse as an int, such as "-" or "99999999999", the exception is
            // caught below before saveRecord runs, so the stored record stays unchanged.
            dos.writeInt(Integer.parseInt(this.portField.getString()));
            RecordStoreHelper.saveRecord("Private", bos.toByteArray());
            dos.close();
        }
        catch (Exception e) {
            MessageDialog.show("L\u1ed7i l\u01b0u IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
        }
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.saveCommand) {
            // Reloading copies the stored values into enabled, host and port. After a
            // failed save, they keep the earlier record's values.
            this.saveSettings();
            this.loadSettings();
            this.display.setCurrent(GameMidlet.mainScreen);
        }
        else if (command == this.cancelCommand) {
            this.display.setCurrent(GameMidlet.mainScreen);
        }
    }
    
    public static void showChangeIp(final Menu menu) {
        // The item number 27 is the same value the static initializer passes to Static.regClass.
        menu.addItem(new MenuItem("\u0110\u1ed5i IP", 27, Images.menuIcon));
    }
    
    // Intentionally empty.
    private static void formPlaceholder() {
    }
    
    // Intentionally empty.
    private static void displayPlaceholder() {
    }
    
    public final void showForm() {
        // Only the checkbox is set from the loaded state here; the text fields keep whatever they
        // last held.
        this.useChoice.setSelectedIndex(0, this.enabled);
        this.display.setCurrent(this.form);
    }

    public static void clears() {
        // The next getInstance call builds a new form, and its fields start from the defaults
        // rather than the stored record.
        IpPortScreen.instance = null;
    }
    
    static {
        Static.regClass(27);
        cinitclone();
    }
    public static void cinitclone() {};
}
