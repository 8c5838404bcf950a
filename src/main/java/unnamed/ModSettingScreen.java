/*
 * A single shared settings form lets the user tick five one-item checkboxes and type a purchase
 * quantity, then stores them. Save writes the five checkbox states and the quantity to the
 * "Setting" record, reads that record back to refresh the in-memory quantity, and returns to the
 * game screen. Cancel returns without writing. resetSelections unticks every box before showing
 * the form, and clears drops the shared instance so the next getInstance builds a new form.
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

public final class ModSettingScreen implements CommandListener {
    // Singleton instance
    private static ModSettingScreen instance;

    // UI components
    public Form settingForm = new Form("PTK MOD SETTING");
    /**
     * commandAction tells these apart by reference, so they must be the same objects that were
     * added to the form.
     */
    private Command saveCommand = new Command("Lưu", Command.OK, 0);
    private Command cancelCommand = new Command("Huỷ", Command.CANCEL, 1);

    // Choice groups for various settings
    public ChoiceGroup autoGobackGroup;
    public ChoiceGroup autoFoodGroup;
    public ChoiceGroup autoChickenGroup;
    public ChoiceGroup autoSoupGroup;
    public ChoiceGroup autoColaGroup;
    private TextField quantityField;

    // Default values
    private int quantity = 300;
    private boolean flag5;
    private boolean flag4;
    private boolean flag3;
    private boolean flag2;
    private boolean flag1;

    private TextField extraField;
    private TextField ipPortField;
    private ChoiceGroup unusedGroup;
    private String settingKey;
    private boolean loaded = false;
    private int count;
    public Display display;

    static {
        Static.regClass(136);
        cinitclone();
    }

    /**
     * The quantity field starts from the default of 300 and accepts at most three digits, so it
     * can hold 0 to 999.
     */
    public ModSettingScreen () {
        display = Display.getDisplay(GameMidlet.midlet);
        
        settingForm.addCommand(saveCommand);
        settingForm.addCommand(cancelCommand);
        
        // Initialize choice groups
        autoGobackGroup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto Goback"}, null);
        autoFoodGroup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua thức ăn"}, null);
        autoChickenGroup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua gà"}, null);
        autoSoupGroup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua súp"}, null);
        autoColaGroup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Auto mua cola"}, null);
        
        // Initialize text field
        quantityField = new TextField("Số lượng mua: ", String.valueOf(quantity), 3, TextField.NUMERIC);
        
        // Build UI
        settingForm.append(autoGobackGroup);
        settingForm.append(autoFoodGroup);
        settingForm.append(autoChickenGroup);
        settingForm.append(autoSoupGroup);
        settingForm.append(autoColaGroup);
        settingForm.append(quantityField);
        settingForm.setCommandListener(this);
    }

    /**
     * Creates the form lazily on the first call; after clears() the next call builds a fresh form
     * with default values.
     */
    public  static ModSettingScreen getInstance() {
        if (instance == null) {
            instance = new ModSettingScreen();
        }
        return instance;
    }

    /**
     * The layout must match saveSettings: five booleans and then a four-byte int, nine bytes in
     * all. If there is no record, quantity keeps its current value. If the data is too short, the
     * read throws, the error dialog is shown, and quantity is left as it was.
     */
    private void loadSettings() {
        byte[] data = RecordStoreHelper.loadRecord("Setting");
        if (data == null) return;
        
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bis);
        try {
            // The five stored flags are read and skipped
            dis.readBoolean();
            dis.readBoolean();
            dis.readBoolean();
            dis.readBoolean();
            dis.readBoolean();

            // For example, if the field held "250" when saving, quantity becomes 250 here.
            quantity = dis.readInt();
            dis.close();
        } catch (Exception e) {
            MessageDialog.show("Lỗi đọc Setting. Hãy kiểm tra lại");
        }
    }

    /**
     * Each group has exactly one item, so isSelected(0) is the state of its checkbox.
     */
    private void saveSettings() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            dos.writeBoolean(autoGobackGroup.isSelected(0));
            dos.writeBoolean(autoFoodGroup.isSelected(0));
            dos.writeBoolean(autoChickenGroup.isSelected(0));
            dos.writeBoolean(autoSoupGroup.isSelected(0));
            dos.writeBoolean(autoColaGroup.isSelected(0));
            // If the field is empty, parseInt throws and control jumps to the catch. saveRecord is
            // never reached, so the stored record stays as it was.
            dos.writeInt(Integer.parseInt(quantityField.getString()));

            RecordStoreHelper.saveRecord("Setting", bos.toByteArray());
            dos.close();
        } catch (Exception e) {
            MessageDialog.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            // Saving comes before loading so that quantity picks up the value just written. If the
            // save failed, the load reads back the previous record instead.
            saveSettings();
            loadSettings();
            display.setCurrent(GameMidlet.gameScreen);
            
        } else if (c == cancelCommand) {
            display.setCurrent(GameMidlet.gameScreen);
        }
    }

    // Clears all selections and shows the settings form
    public final void resetSelections () {
        // On a MULTIPLE group, setting index 0 to false unticks that group's only checkbox.
        autoGobackGroup.setSelectedIndex(0, false);
        autoFoodGroup.setSelectedIndex(0, false);
        autoChickenGroup.setSelectedIndex(0, false);
        autoSoupGroup.setSelectedIndex(0, false);
        autoColaGroup.setSelectedIndex(0, false);

        display.setCurrent(settingForm);
    }

    private static void noop () {}
    private static void noopAlt () {}

    public static void cinitclone () {
    }

    /**
     * Later calls to getInstance will construct a new form.
     */
    public static void  clears() {
        instance = null;
    }
}
