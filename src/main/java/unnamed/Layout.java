package unnamed;

public final class Layout {
    // The layout's width; the game screen sets it to its own.
    public static int maxWidth;
}
