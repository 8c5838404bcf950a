/*
 * Keeps two static floats and two public flags; loading the class sets both flags true, and
 * clears() zeroes everything.
 */
package unnamed;

public final class StateHolder {

    private static float valueOne;
    private static float valueTwo;

    public static boolean flagOne;
    public static boolean flagTwo;

    static {
        Static.regClass(37);
        cinitclone();
    }

    public static void cinitclone(){
        flagOne = true;
        flagTwo = true;
    }

    /**
     * Flags end false here, unlike after class initialization.
     */
    public static void clears() {
        valueOne = 0f;
        valueTwo = 0f;
        flagOne = false;
        flagTwo = false;
    }


}
