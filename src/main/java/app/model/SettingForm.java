/*
 * Builds a single settings form with five one-item checkboxes and a numeric quantity field, and
 * stores them as one record named "Setting". The record holds five booleans in the order goback,
 * food, chicken, soup, cola, followed by an int quantity. The writer and the reader must keep that
 * order. Saving writes the record and then reads it back, so the in-memory quantity matches what
 * was stored. Save and cancel both return to the game screen. reset clears the checkboxes and
 * shows the form.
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
import unnamed.MessageDialog;
import unnamed.RecordStoreHelper;
import unnamed.Static;

public final class SettingForm implements CommandListener {

    /**
     * Holds the one shared form. getInstance creates it on first use, and clears discards it.
     */
    private static SettingForm instance;
    public Form form = new Form("PTK MOD SETTING");
    private Command saveCommand = new Command("Lưu", Command.OK, 0);
    private Command cancelCommand = new Command("Huỷ", Command.CANCEL, 1);
    private TextField ipField, portField;
    private ChoiceGroup optionGroup;
    public Display display;
    public ChoiceGroup autoGoback, autoFood, autoChicken, autoSoup, autoCola;
    private TextField quantityField;
    private boolean gobackEnabled, foodEnabled, chickenEnabled, soupEnabled, colaEnabled;
    /**
     * The default of 300 seeds the quantity field at construction. It changes only when a stored
     * record is read back.
     */
    private int quantity = 300;
    private int state;
    private boolean loaded = false;
    private String title;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public SettingForm() {
        this.display = Display.getDisplay(GameMidlet.midlet);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.autoGoback = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto Goback"}, null);
        this.autoFood = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua thức ăn"}, null);
        this.autoChicken = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua gà"}, null);
        this.autoSoup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua súp"}, null);
        this.autoCola = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua cola"}, null);
        // A maximum size of 3 with NUMERIC limits entry to three characters, such as 300. The
        // field therefore starts with the current quantity.
        this.quantityField = new TextField("Số lượng mua: ", String.valueOf(this.quantity), 3, TextField.NUMERIC);
        this.form.append(this.autoGoback);
        this.form.append(this.autoFood);
        this.form.append(this.autoChicken);
        this.form.append(this.autoSoup);
        this.form.append(this.autoCola);
        this.form.append(this.quantityField);
        this.form.setCommandListener(this);
    }

    /**
     * Creates the form lazily without any locking. Later calls return the same object until clears
     * runs.
     */
    public static SettingForm getInstance() {
        if (instance == null) {
            instance = new SettingForm();
        }
        return instance;
    }

    private void loadSettings() {
        byte[] bs;
        // A missing record returns early and leaves quantity at its current value.
        if ((bs = RecordStoreHelper.loadRecord("Setting")) == null) {
            return;
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(bs);
        DataInputStream dis = new DataInputStream(bis);
        try {
            // the five checkbox flags are skipped, only the quantity is read back
            dis.readBoolean();
            dis.readBoolean();
            dis.readBoolean();
            dis.readBoolean();
            dis.readBoolean();
            // The int follows five one-byte booleans, so it starts at byte offset 5 of the record.
            this.quantity = dis.readInt();
            dis.close();
        } catch (Exception e) {
            MessageDialog.show("Lỗi đọc Setting. Hãy kiểm tra lại");
        }
    }

    private void saveSettings() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // Each ChoiceGroup has exactly one element, so index 0 is its only checkbox.
            dos.writeBoolean(this.autoGoback.isSelected(0));
            dos.writeBoolean(this.autoFood.isSelected(0));
            dos.writeBoolean(this.autoChicken.isSelected(0));
            dos.writeBoolean(this.autoSoup.isSelected(0));
            dos.writeBoolean(this.autoCola.isSelected(0));
            // An empty field makes parseInt throw before saveRecord runs. In that case nothing is
            // stored and the error dialog is shown instead.
            dos.writeInt(Integer.parseInt(this.quantityField.getString()));
            RecordStoreHelper.saveRecord("Setting", bos.toByteArray());
            dos.close();
        } catch (Exception e) {
            MessageDialog.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            // Repeats the same write sequence and byte layout as saveSettings, so both paths
            // produce identical records.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                dos.writeBoolean(this.autoGoback.isSelected(0));
                dos.writeBoolean(this.autoFood.isSelected(0));
                dos.writeBoolean(this.autoChicken.isSelected(0));
                dos.writeBoolean(this.autoSoup.isSelected(0));
                dos.writeBoolean(this.autoCola.isSelected(0));
                dos.writeInt(Integer.parseInt(this.quantityField.getString()));
                RecordStoreHelper.saveRecord("Setting", bos.toByteArray());
                dos.close();
            } catch (Exception e) {
                MessageDialog.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
            }
            byte[] bs;
            // Reading the record back sets quantity from what was just stored. If the write threw,
            // whatever record already existed is read instead.
            if ((bs = RecordStoreHelper.loadRecord("Setting")) != null) {
                ByteArrayInputStream bis = new ByteArrayInputStream(bs);
                DataInputStream dis = new DataInputStream(bis);
                try {
                    dis.readBoolean();
                    dis.readBoolean();
                    dis.readBoolean();
                    dis.readBoolean();
                    dis.readBoolean();
                    // Only the quantity is taken from the record, so the checkbox states on screen
                    // stay as the user left them.
                    this.quantity = dis.readInt();
                    dis.close();
                } catch (Exception e) {
                    MessageDialog.show("Lỗi đọc Setting. Hãy kiểm tra lại");
                }
            }
            // The game screen is shown whether or not saving succeeded.
            this.display.setCurrent(GameMidlet.gameScreen);
        } else if (command == this.cancelCommand) {
            this.display.setCurrent(GameMidlet.gameScreen);
        }
    }

    private static void emptyHook() {
    }

    private static void emptyCallback() {
    }

    public final void reset() {
        // Deselects the single element of each group. The quantity field is not touched.
        this.autoGoback.setSelectedIndex(0, false);
        this.autoFood.setSelectedIndex(0, false);
        this.autoChicken.setSelectedIndex(0, false);
        this.autoSoup.setSelectedIndex(0, false);
        this.autoCola.setSelectedIndex(0, false);
        this.display.setCurrent(this.form);
    }

    public static void cinitclone() {
    }

    /**
     * The next getInstance call builds a new form whose quantity restarts at 300 and whose
     * checkboxes are all unchecked.
     */
    public static void clears() {
        instance = null;
    }
}
