/*
 * Keeps a single shared form where the user turns a server address on or off and edits its host
 * and port, storing the three values as one record named "Private" through RecordStoreHelper.
 * load() reads that record into the public fields, and show() copies the enabled flag into the
 * checkbox and displays the form. The save command writes the form's values, reloads the record
 * into the fields, then returns to GameMidlet.mainScreen. The record layout is a boolean, a UTF
 * string and an int, in that order, and reading must follow the same order.
 */
package app.model;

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
import unnamed.Images;
import unnamed.Menu;
import unnamed.MenuItem;
import unnamed.MessageDialog;
import unnamed.RecordStoreHelper;
import unnamed.Static;

public final class ServerSettings implements CommandListener {

    /**
     * Created lazily by getInstance and dropped by clears, after which the next getInstance builds
     * a fresh form.
     */
    private static ServerSettings instance;
    public Form form = new Form("Thiết lập IP-PORT");
    private Command saveCommand = new Command("Lưu", Command.OK, 0);
    private Command cancelCommand = new Command("Huỷ", Command.CANCEL, 1);
    public ChoiceGroup useChoice;
    private TextField ipField;
    private TextField portField;
    /**
     * Defaults used until load finds a stored record; the constructor copies host and port into
     * the text fields once, and load does not update the fields afterwards.
     */
    public String host = "203.0.113.10";
    public int port = 2239;
    public boolean enabled = true;
    public Display display = Display.getDisplay(GameMidlet.midlet);

    static {
        // The same number 27 is given to the MenuItem created in addMenuItem.
        Static.regClass(27);
        cinitclone();
    }

    public ServerSettings() {
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.ipField = new TextField("IP: ", this.host, 50, TextField.ANY);
        this.portField = new TextField("Port: ", String.valueOf(this.port), 50, TextField.NUMERIC);
        // MULTIPLE turns the single entry into a checkbox, so index 0 alone carries the enabled
        // state read by save and commandAction and set by show.
        this.useChoice = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{
                "Sử dụng"}, null);
        this.form.append(this.useChoice);
        this.form.append(this.ipField);
        this.form.append(this.portField);
        this.form.setCommandListener(this);
    }

    public static ServerSettings getInstance() {
        if (instance == null) {
            instance = new ServerSettings();
        }
        return instance;
    }

    /**
     * With no stored record the current values stay as they are. If the record is short or
     * malformed, fields read before the failure keep their new values; for example, a record
     * holding only the boolean updates enabled but leaves host and port unchanged.
     */
    public final void load() {
        byte[] data = RecordStoreHelper.loadRecord("Private");
        if (data == null)
            return;

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        try {
            this.enabled = dis.readBoolean();
            this.host = dis.readUTF();
            this.port = dis.readInt();
            dis.close();
        } catch (Exception e) {
            MessageDialog.show("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
        }
    }

    private void save() {
        if (this.ipField.getString().length() == 0 || this.portField.getString().length() == 0) {
            this.ipField.setString("203.0.113.10");
            this.portField.setString("2239");
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeBoolean(this.useChoice.isSelected(0));
            dos.writeUTF(this.ipField.getString());
            dos.writeInt(Integer.parseInt(this.portField.getString()));
            // Reached only after all three values have been serialized, so a bad port stores
            // nothing.
            RecordStoreHelper.saveRecord("Private", baos.toByteArray());
            dos.close();
        } catch (Exception e) {
            MessageDialog.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
        }
    }

    @Override
    public final void commandAction(Command cmd, Displayable dis) {
        if (cmd == this.saveCommand) {
            if (this.ipField.getString().length() == 0|| this.portField.getString().length() == 0) {
                this.ipField.setString("203.0.113.10");
                this.portField.setString("2239");
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try {
                dos.writeBoolean(this.useChoice.isSelected(0));
                dos.writeUTF(this.ipField.getString());
                // A non-numeric port throws here, before RecordStoreHelper.saveRecord, so nothing is
                // stored and the error is shown.
                dos.writeInt(Integer.parseInt(this.portField.getString()));
                RecordStoreHelper.saveRecord("Private", baos.toByteArray());
                dos.close();
            } catch (Exception e) {
                MessageDialog.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
            }
            // Runs even after a failed save, so the fields then hold the previously stored values,
            // or stay unchanged if no record exists.
            this.load();
            this.display.setCurrent(GameMidlet.mainScreen);
        } else if (cmd == this.cancelCommand) {
            this.display.setCurrent(GameMidlet.mainScreen);
        }
    }

    public static void addMenuItem(Menu menuA) {
        menuA.addItem(new MenuItem("Đổi IP", 27, Images.menuIcon));
    }

    private static void formHook() {}

    private static void displayHook() {}

    public final void show() {
        // Only the checkbox is refreshed from enabled; the IP and port fields keep whatever text
        // they already hold.
        this.useChoice.setSelectedIndex(0, this.enabled);
        this.display.setCurrent(this.form);
    }

    public static void cinitclone() {}

    public static void clears() {
        instance = null;
    }

}
