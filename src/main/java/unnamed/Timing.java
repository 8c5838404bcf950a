package unnamed;

public final class Timing {
    // Milliseconds a frame of the game loop takes.
    public static final int frameMillis = 50;
}
