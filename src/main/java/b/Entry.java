/*
 * Stores a kind code and three shorts, keeps third no larger than second, and picks a label
 * according to kind.
 */
package b;

import unnamed.ItemTable;
import unnamed.Static;

public final class Entry {
  public byte kind;
  public short first;
  public short second;
  public short third;
  public String label = "";
  public static String[] names;

  static {
    Static.regClass(7);
    cinitclone();
  }

  /**
   * Fills names with nine entries, so a kind 2 first value must be 0 through 8.
   */
  public static void cinitclone() {
    names = new String[] {"aa", "bb", "cc", "dd", "ee", "ff", "gg", "hh", "jj"};
  }

  public Entry(byte kindValue) {
    kind = kindValue;
  }

  /**
   * Example: set(3, 5, 9) stores third as 5.
   */
  public final void set(short firstValue, short secondValue, short thirdValue) {
    first = firstValue;
    second = secondValue;
    third = thirdValue;
    // third never exceeds second
    if (third > second) {
      third = second;
    }
    // kind 1 takes its label from the item table, kind 2 from the static names
    if (kind == 1) {
      label = ItemTable.lookup(firstValue).name;
      return;
    }
    if (kind == 2) {
      label = names[firstValue];
    }
  }

  /**
   * Only kind 1 labels are re-read, using the stored first value; other kinds keep their current
   * label.
   */
  public final void update() {
    if (kind == 1) {
      label = ItemTable.lookup(first).name;
    }
  }

  /**
   * After this call, set on a kind 2 entry fails until cinitclone runs again.
   */
  public static void clears() {
    names = null;
  }
}
