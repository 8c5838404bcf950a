/*
 * Keeps three short values and a label chosen by flag: update stores the values, caps the third,
 * and takes the label from ItemTable when flag is 1 or from the static names when flag is 2.
 */
package unnamed;

public final class Config {
        public byte flag;
        public String label = "";
        public short first;
        public short second;
        public short third;
        public static String[] names;

        static { Static.regClass(7); cinitclone(); }

        public static void cinitclone() {
            names = new String[] { "aa", "bb", "cc", "dd", "ee", "ff", "gg", "hh", "jj" };
        }

        public Config(byte flagValue) {
          this.flag = flagValue;
        }

        public final void update(short firstValue, short secondValue, short thirdValue) {
          this.first = firstValue;
          this.second = secondValue;
          this.third = thirdValue;

          // third is capped at second
          if (this.third > this.second) {
              // E.g. update(0, 5, 9) stores third as 5.
              this.third = this.second;
          }

          if (this.flag == 1) {
              this.label = ItemTable.lookup(firstValue).name;
          } else if (this.flag == 2) {
              // firstValue must be 0 to 8 here.
              this.label = names[firstValue];
          }
        }

        public final void refresh() {
          // Flag 2 labels are not recomputed.
          if (this.flag == 1) {
              this.label = ItemTable.lookup(this.first).name;
          }
        }

        public static void clears() {
            // Until cinitclone runs again, update with flag 2 throws NullPointerException.
            names = null;
        }
      }
