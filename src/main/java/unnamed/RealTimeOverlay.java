package unnamed;

public final class RealTimeOverlay {
    // The layout's width; the game screen sets it to its own.
    public static int count;
}
