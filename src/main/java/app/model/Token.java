/*
 * Holds a token that is either plain text or a value tied to an entry in the definitions table,
 * and describe() picks between these by the sign of index. Class loading registers the class and
 * sets five shared static bytes, and clears() zeroes them.
 */
package app.model;

import unnamed.Static;
import unnamed.Tables;

public final class Token {
  public int value;
  public String text = "";
  public int index;
  public byte firstByte;
  public byte secondByte = -1;
  static {
    Static.regClass(90);
    cinitclone();
  }
  public Token(int index, int value, byte firstByte, byte secondByte) {
    this.index = index;
    this.value = value;
    this.firstByte = firstByte;
    this.secondByte = secondByte;
  }

  public Token(int value, String text, byte firstByte, byte secondByte) {
    this.text = text;
    // An index of -1 marks a text-only token, so describe() returns text without reading the
    // table.
    this.index = -1;
    this.value = value;
    this.firstByte = firstByte;
    this.secondByte = secondByte;
  }

  // Plain text when no index is set, otherwise the indexed prefix followed by the formatted value.
  public final String describe() {
    // Any non-negative index must lie within Tables.definitions, or the lookup throws.
    return this.index < 0 ? this.text : Tables.definitions[this.index].prefix + " "
        + Tables.formatValue(this.value, Tables.definitions[this.index].format);
  }

  public static void cinitclone() { staticByte1 = 100; staticByte2 = 101; staticByte4 = -100; staticByte5 = -99; staticByte3 = -98; }

  /**
   * Zeroes all five shared bytes, and calling cinitclone() restores their class-load values.
   */
  public static void clears() {staticByte1= 0; staticByte2=0; staticByte4=0;staticByte5=0;staticByte3=0;}
  public static byte staticByte4;
  public static byte staticByte5;
  public static byte staticByte3;
  public static byte staticByte1;
  public static byte staticByte2;

}
