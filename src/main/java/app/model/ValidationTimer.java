/*
 * Holds three short codes and two byte flags per instance, while static gates drive a throttled
 * check that sends a dispatcher message when an enabled gate's session code differs from its
 * expected value.
 */
package app.model;

import unnamed.Dispatcher;
import unnamed.Session;
import unnamed.Static;

public class ValidationTimer {

    public static boolean firstGate;
    public static boolean secondGate;


    public short firstCode;
    public short secondCode;
    public short thirdCode;


    public static long lastCheckMillis;

    public byte flagOne;
    public byte flagTwo;

    static {
        Static.regClass(137);
        cinitclone();
    }

    public ValidationTimer() {}

    /**
     * Arguments arrive in the order second, third, first code, and each int keeps only its low 16
     * bits.
     */
    public ValidationTimer(int secondCode, int thirdCode, int firstCode) {
        flagTwo = 0;
        this.firstCode = (short) firstCode;
        this.secondCode = (short) secondCode;
        this.thirdCode = (short) thirdCode;
    }

    // Runs at most every 50 ticks and no more than once per 5 seconds.
    public static void runCheck() {
        // A lastCheckMillis of 0 passes the time test at once, so the first tick that is a
        // multiple of 50 runs the check.
        if (Session.tickCount % 50 == 0 && System.currentTimeMillis() - lastCheckMillis > 5000L) {
            lastCheckMillis = System.currentTimeMillis();

            // The two gates are tested independently, so one run can send both messages, which
            // differ only in the last byte.
            if (firstGate) {
                if (Session.current.code != 304) {
                    Dispatcher.getInstance().send((short) -48, (byte) 0, (byte) 1);
                }
            }

            if (secondGate) {
                if (Session.current.code != 302) {
                    Dispatcher.getInstance().send((short) -48, (byte) 0, (byte) 4);
                }
            }
        }
    }

    public static void cinitclone() {}

    /**
     * Zeroing lastCheckMillis lets the next eligible tick run the check without waiting 5 seconds.
     */
    public static void clears() {
        firstGate = false;
        secondGate = false;
        lastCheckMillis = 0L;
    }
}
