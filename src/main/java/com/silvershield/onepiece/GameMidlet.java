/*
 * Builds the main menu and the game canvas once, starts the canvas on its own thread, and maps
 * menu selections by item id to the IP-PORT form or to the setting screen.
 */
package com.silvershield.onepiece;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import b.ModelHolder;
import lib.Display;
import unnamed.GameScreen;
import unnamed.Images;
import unnamed.IpPortScreen;
import unnamed.Menu;
import unnamed.MenuItem;
import unnamed.ModSettingScreen;

public final class GameMidlet extends MIDlet implements CommandListener {

    public static GameMidlet midlet;
    public static Menu mainScreen;
    public static GameScreen gameScreen;

    protected void startApp() {
        // The guard keeps a second startApp, as after a pause, from rebuilding the menu or
        // starting another game thread; the menu is set current either way.
        if (midlet == null) {
            midlet = this;
            // A stored IP-PORT record takes effect before anything connects.
            ModelHolder.getInstance().loadConfig();

            mainScreen = new Menu();
            IpPortScreen.showChangeIp(mainScreen);
            mainScreen.addItem(new MenuItem(ModSettingScreen.getInstance().settingForm.getTitle(), 136, Images.menuIcon));
            mainScreen.setCommandListener(this);

            gameScreen = new GameScreen();
            new Thread(gameScreen).start();
        }
        Display.getDisplay(this).setCurrent(mainScreen);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command command, Displayable displayable) {
        // Only the list's select action is handled; the id comes from the MenuItem at the selected
        // index, and any id other than 27 or 136 does nothing.
        if (command == List.SELECT_COMMAND) {
            int id = mainScreen.getSelectedId();
            if (id == 27) {
                IpPortScreen.getInstance().showForm();
            } else if (id == 136) {
                ModSettingScreen.getInstance().resetSelections();
            }
        }
    }
}
