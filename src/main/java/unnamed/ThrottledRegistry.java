package unnamed;

public class ThrottledRegistry {

    static {
        Static.regClass(137);
        cinitclone();
    }

    public static boolean ready;
    public static boolean enabled;
    public static long lastCheckMillis;
    public byte spare;
    public byte status;
    public short firstValue;
    public short secondValue;
    public short thirdValue;

    public ThrottledRegistry() {
    }

    /**
     * Arguments are narrowed to short, keeping the low 16 bits, so 70000 becomes 4464.
     */
    public ThrottledRegistry(int first, int second, int third) {
        this.status = 0;
        this.thirdValue = (short) third;
        this.firstValue = (short) first;
        this.secondValue = (short) second;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        ready = false;
        enabled = false;
        lastCheckMillis = 0;
    }

    // Checked on every 50th tick, at most once every five seconds.
    public static void pollRegistry() {
        // Elapsed time must exceed 5000 ms, so exactly 5000 ms still waits. With
        // lastCheckMillis at 0, as after clears, the first tick divisible by 50 passes.
        if (Session.tickCount % 50 == 0 && System.currentTimeMillis() - lastCheckMillis > 5000) {
            lastCheckMillis = System.currentTimeMillis();
            if (ready)
                if (Session.current.code != 304)
                    Dispatcher.getInstance().send((short) -48, (byte) 0, (byte) 1);
            if (enabled)
                if (Session.current.code != 302)
                    Dispatcher.getInstance().send((short) -48, (byte) 0, (byte) 4);
        }
    }

}
