package unnamed;

public final class Settings {
    // Pixels per cell; the game canvas sets it.
    public static int scale;
}
