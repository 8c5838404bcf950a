package unnamed;

public final class Session {
    // Frames the game screen has run.
    public static int tickCount;
    public static Session current = new Session();
    public int code;
}
