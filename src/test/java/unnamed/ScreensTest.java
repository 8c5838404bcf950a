/*
 * Drives the real screens through Phone: menu navigation, the IP-PORT and setting forms saving to
 * their record stores, and loading the IP-PORT record through ModelHolder. Each save is checked by
 * comparing the stored record byte for byte with one built by record(), and each test ends with
 * the main menu showing so the next one can start from it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.ServerSettings;
import b.ModelHolder;
import com.silvershield.onepiece.GameMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScreensTest {

    @BeforeClass
    public static void startMidlet() {
        Phone.start();
    }

    @Test
    public void menuOpensEachFormAndTheGameScreenReturnsToIt() {
        Menu menu = GameMidlet.mainScreen;
        // Item 0 leads to the IP-PORT form and item 1 to the setting form; cancelling the setting
        // form goes to the game screen, and a tap there returns to the menu.
        assertEquals(2, menu.size());
        assertEquals("Đổi IP", menu.getString(0));
        assertEquals("PTK MOD SETTING", menu.getString(1));

        Phone.select(0);
        Phone.waitFor(IpPortScreen.getInstance().form);
        Phone.press("Huỷ");
        Phone.waitFor(menu);

        Phone.select(1);
        Phone.waitFor(ModSettingScreen.getInstance().settingForm);
        Phone.press("Huỷ");
        Phone.waitFor(GameMidlet.gameScreen);
        Phone.tap(10, 10);
        Phone.waitFor(menu);
    }

    @Test
    public void ipPortSaveStoresAndReloadsItsFields() throws Exception {
        IpPortScreen screen = IpPortScreen.getInstance();
        openIpPort(false, "127.0.0.1", "4567");
        Phone.press("Lưu");
        Phone.waitFor(GameMidlet.mainScreen);
        // The Private record is a boolean, the host in writeUTF form, then the port as an int, as
        // record() builds it.
        byte[] saved = record(false, "127.0.0.1", 4567);
        assertArrayEquals(saved, RecordStoreHelper.loadRecord("Private"));
        assertFalse(screen.enabled);
        assertEquals("127.0.0.1", screen.host);
        assertEquals(4567, screen.port);

        // A port that parseInt refuses shows the message and stores nothing.
        openIpPort(true, "127.0.0.2", "-");
        Phone.press("Lưu");
        dismiss("Lỗi lưu IP-PORT. Hãy kiểm tra lại", screen.form, GameMidlet.mainScreen);
        assertArrayEquals(saved, RecordStoreHelper.loadRecord("Private"));

        openIpPort(true, "127.0.0.3", "1234");
        Phone.press("Huỷ");
        Phone.waitFor(GameMidlet.mainScreen);
        assertArrayEquals(saved, RecordStoreHelper.loadRecord("Private"));

        // Empty fields store the built-in defaults.
        openIpPort(true, "", "");
        Phone.press("Lưu");
        Phone.waitFor(GameMidlet.mainScreen);
        assertArrayEquals(record(true, "203.0.113.42", 2239), RecordStoreHelper.loadRecord("Private"));
        assertEquals("203.0.113.42", screen.host);
        assertEquals(2239, screen.port);

        // The twin's form stores its own default host the same way.
        ServerSettings twin = ServerSettings.getInstance();
        twin.show();
        Phone.waitFor(twin.form);
        ((TextField) twin.form.get(1)).setString("");
        Phone.press("Lưu");
        Phone.waitFor(GameMidlet.mainScreen);
        assertEquals("203.0.113.10", twin.host);
    }

    @Test
    public void settingSaveStoresFlagsAndQuantity() throws Exception {
        ModSettingScreen screen = ModSettingScreen.getInstance();
        Form form = screen.settingForm;
        // Selecting a choice first shows that opening the form through menu item 1 clears every
        // choice group.
        screen.autoColaGroup.setSelectedIndex(0, true);
        Phone.select(1);
        Phone.waitFor(form);
        for (int i = 0; i < 5; i++) {
            assertFalse(((ChoiceGroup) form.get(i)).isSelected(0));
        }
        ((ChoiceGroup) form.get(1)).setSelectedIndex(0, true);
        ((TextField) form.get(5)).setString("45");
        Phone.press("Lưu");
        Phone.waitFor(GameMidlet.gameScreen);
        // The Setting record holds the five choice flags in form order, then the quantity as an
        // int; here only group 1 is on.
        byte[] saved = record(false, true, false, false, false, 45);
        assertArrayEquals(saved, RecordStoreHelper.loadRecord("Setting"));
        assertEquals(45, quantity(screen));

        // An empty quantity shows the message and keeps the stored one.
        Phone.tap(10, 10);
        Phone.waitFor(GameMidlet.mainScreen);
        Phone.select(1);
        Phone.waitFor(form);
        ((TextField) form.get(5)).setString("");
        Phone.press("Lưu");
        // The empty quantity shows the same message text as the IP-PORT form, and once it is
        // dismissed the game screen follows.
        dismiss("Lỗi lưu IP-PORT. Hãy kiểm tra lại", form, GameMidlet.gameScreen);
        assertArrayEquals(saved, RecordStoreHelper.loadRecord("Setting"));
        assertEquals(45, quantity(screen));
        // Back to the menu so the next test starts there.
        Phone.tap(10, 10);
        Phone.waitFor(GameMidlet.mainScreen);
    }

    @Test
    public void configLoadsAndSavesTheIpPort() throws Exception {
        // The record is written directly, so loadConfig reads it without going through the form.
        RecordStoreHelper.saveRecord("Private", record(true, "127.0.0.9", 3456));
        ModelHolder.getInstance().loadConfig();
        IpPortScreen screen = IpPortScreen.getInstance();
        assertTrue(screen.enabled);
        assertEquals("127.0.0.9", screen.host);
        assertEquals(3456, screen.port);

        // Saving stores what the form holds, not the record read back.
        ((TextField) screen.form.get(1)).setString("127.0.0.8");
        ((TextField) screen.form.get(2)).setString("2345");
        ModelHolder.getInstance().saveConfig();
        // The expected flag is taken from the form's choice, so this check fixes only the host and
        // port.
        assertArrayEquals(record(screen.useChoice.isSelected(0), "127.0.0.8", 2345), RecordStoreHelper.loadRecord("Private"));
    }

    private static void openIpPort(boolean use, String ip, String port) {
        Phone.select(0);
        Form form = IpPortScreen.getInstance().form;
        Phone.waitFor(form);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(0, use);
        ((TextField) form.get(1)).setString(ip);
        ((TextField) form.get(2)).setString(port);
    }

    // The message stays in front until dismissed; then the screen the form went to shows.
    private static void dismiss(String message, Form form, javax.microedition.lcdui.Displayable next) {
        // waitForOther returns the Alert once it replaces the form; after 200 ms it must still be
        // current, since it has no timeout.
        Alert alert = (Alert) Phone.waitForOther(form);
        assertEquals(message, alert.getString());
        Phone.sleep(200);
        assertEquals(alert, Phone.current());
        Phone.press("OK");
        Phone.waitFor(next);
    }

    private static int quantity(ModSettingScreen screen) throws Exception {
        // quantity is private, so it is read by reflection.
        Field field = ModSettingScreen.class.getDeclaredField("quantity");
        field.setAccessible(true);
        return field.getInt(screen);
    }

    private static byte[] record(Object... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object value : values) {
            if (value instanceof Boolean) {
                out.writeBoolean((Boolean) value);
            } else if (value instanceof String) {
                out.writeUTF((String) value);
            } else {
                out.writeInt((Integer) value);
            }
        }
        return bytes.toByteArray();
    }
}
