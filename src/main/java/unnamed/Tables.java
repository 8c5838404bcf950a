package unnamed;

public final class Tables {

    public static final class Definition {
        public String prefix;
        public int format;

        public Definition(String prefix, int format) {
            this.prefix = prefix;
            this.format = format;
        }
    }

    // Filled by the loader; an option's group indexes it.
    public static Definition[] definitions = new Definition[0];

    // Format 1 is a percentage; any other format gives the plain number.
    public static String formatValue(int value, int format) {
        return format == 1 ? value + "%" : String.valueOf(value);
    }
}
