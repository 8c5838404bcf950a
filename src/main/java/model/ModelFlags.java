/*
 * Keeps shared static flags and two floats; loading the class turns both flags on, and clears()
 * zeroes all four fields.
 */
package model;

import unnamed.Static;

public final class ModelFlags {

    private static float firstValue;
    private static float secondValue;
    public static boolean enabled;
    public static boolean active;

    // Registers this class with the runtime, then applies the default flag values.
    static {
        Static.regClass(37);
        initDefaults();
    }

    /**
     * Sets only the two flags back to true and leaves the two floats untouched.
     */
    public static void initDefaults() {
        ModelFlags.enabled = true;
        ModelFlags.active = true;
    }

    public static void clears() {
        ModelFlags.firstValue = 0.0f;
        ModelFlags.secondValue = 0.0f;
        ModelFlags.enabled = false;
        ModelFlags.active = false;
    }
}
