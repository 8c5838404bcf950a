/*
 * Abstract base whose static cinitclone is empty, so calling it changes nothing.
 */
package b;

public abstract class ModelBase {

    public static void cinitclone() {
    }
}
