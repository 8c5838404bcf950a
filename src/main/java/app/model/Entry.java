/*
 * Holds one entry's name, description, bounds, code and kind, and derives from the description's
 * measured width how far it overflows a reserved space; clears() zeroes the static state bytes
 * until cinitclone() restores -1, 1 and 2.
 */
package app.model;

import unnamed.Layout;
import unnamed.Static;
import unnamed.TextMeasure;

public final class Entry {
    public static byte defaultState, stateOne, stateTwo;
    private static byte lastState;
    public int min, max, count;
    public String name, description;
    public short code;
    public byte kind = -1;

    static {
        Static.regClass(84);
        cinitclone();
    }

    public static void cinitclone() {
        defaultState = -1;
        stateOne = 1;
        stateTwo = 2;
    }

    public static void clears() {
        defaultState = 0;
        lastState = defaultState;
        stateOne = defaultState;
        stateTwo = defaultState;
    }

    public Entry() {

    }

    public Entry(String objName, String defs, int min, int max, short code, byte type) {
        this.name = objName;
        this.description = defs;
        this.max = max;
        this.min = min;
        this.code = code;
        this.kind = type;
        // Reserved space: the smaller of 260 and the layout limit, less 130
        int i = 260;
        if (260 > Layout.maxWidth)
            i = Layout.maxWidth;
        i -= 130;
        // For a description measuring 200 with maxWidth of at least 260, count is 200 - 130 = 70,
        // which becomes 100 after the padding; zero or negative results stay unpadded.
        count = TextMeasure.shared.measure(defs) - i;
        if (count > 0)
            count += 30;
    }

}
