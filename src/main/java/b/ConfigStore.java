package b;

import unnamed.IpPortScreen;

public final class ConfigStore {

    // Loads the settings stored for the start.
    public static void loadAll() {
        IpPortScreen.getInstance().loadSettings();
    }

    // Stores the settings entered on the IP-PORT form.
    public static void saveAll() {
        IpPortScreen.getInstance().saveSettings();
    }
}
