package b;

import unnamed.IpPortScreen;

public final class ConfigStore {

    // Loads the settings stored for the start.
    public static void loadAll() {
        IpPortScreen.getInstance().loadSettings();
    }
}
