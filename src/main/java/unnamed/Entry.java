/*
 * Holds a record's titles, size, weight and flag, and derives depth from how far the measured
 * subtitle overruns a width range. Static bytes are shared by all instances; the static
 * initializer sets them and clears zeroes them.
 */
package unnamed;

public final class Entry
{
	public String title, subtitle;
	public int    width, height;
	public short  weight;
	public int    depth;
	public byte   flag = ~0;

///////////////////////////////////////////////////////////////////////////////////////////
	public static byte  mode;
	public static void clears ()
	{
		mode  = 0;
		reset = 0;
		index = 0;
		slot  = 0;
	}
	private static byte reset;
	public static byte index;
	public static byte slot;
///////////////////////////////////////////////////////////////////////////////////////////

	public Entry () {
	}

	/**
	 * Height is taken before width here, unlike the field order.
	 */
	public Entry (String title, String subtitle, int height, int width, short weight, byte flag)
	{
		this.title    = title;
		this.subtitle = subtitle;
		this.width    = width;
		this.height   = height;
		this.weight   = weight;
		this.flag     = flag;

		// offset is min(260, count) - 130
		final int BEG = 260, MAX = 130;
		// Example: maxWidth 300 gives range 130; a subtitle measuring 200 yields depth 70, then
		// 100.
		int range = (BEG <= Layout.maxWidth) ? BEG : Layout.maxWidth;
		range -= MAX;

		depth = TextMeasure.shared.measure(subtitle) - range;
		if (depth > 0)
			depth += 30;
	}

    static { Static.regClass(84); cinitclone(); }
    public static void cinitclone () {
        // ~0 as a byte is -1, all bits set.
        mode  = ~0;
        index = 1;
        slot  = 2;
    }
}
