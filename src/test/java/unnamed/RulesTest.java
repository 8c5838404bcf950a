/*
 * Exercises drawing and labelling rules outside the UI: Tile's scroll timing and node positions,
 * Model filling from a grid, Config labels, Token descriptions, Entry depth against
 * Layout.maxWidth, and the clears and cinitclone pair that zeroes and restores each class's
 * statics.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import b.Model;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    @BeforeClass
    public static void startMidlet() {
        Phone.start();
    }

    // Records where each node is drawn.
    private static final class Recorder extends Node {
        private final Vector xs;

        Recorder(Vector xs) {
            // The null image is never drawn, because visit is overridden and only stores x.
            super(null);
            this.xs = xs;
        }

        public void visit(Board board, int x, int y, int size) {
            xs.addElement(new Integer(x));
        }
    }

    @Test
    public void tileScrollsWideRowsAndDrawsTheirNodes() {
        Vector xs = new Vector();
        Tile wide = new Tile(0, (byte) 0, (short) 4);
        for (int i = 0; i < 4; i++) {
            wide.cell.addElement(new Recorder(xs));
        }
        // Ticks and the shift drawn after them: still for ten, out to one past the offset of 32,
        // a pause there, then back.
        int[][] shifts = { { 10, 0 }, { 11, 1 }, { 43, 33 }, { 63, 33 }, { 64, 32 }, { 96, 0 } };
        int ticks = 0;
        for (int i = 0; i < shifts.length; i++) {
            // ticks carries over between rows, so each row runs only the updates still needed to
            // reach its own tick count.
            for (; ticks < shifts[i][0]; ticks++) {
                wide.update();
            }
            xs.removeAllElements();
            wide.draw(new Board(null), 100, 0);
            assertEquals(4, xs.size());
            // The first node's x is the draw x minus the shift plus 14: at tick 43 that is 100 -
            // 33 + 14 = 81; the Board's null Graphics is never touched.
            assertEquals(100 - shifts[i][1] + 14, ((Integer) xs.elementAt(0)).intValue());
        }

        Tile narrow = new Tile(0, (byte) 0, (short) 3);
        narrow.cell.addElement(new Recorder(xs));
        // The null cell is not drawn, and after 100 updates this row has not moved: its two nodes
        // sit at 114 and 178.
        narrow.cell.addElement(null);
        narrow.cell.addElement(new Recorder(xs));
        for (int i = 0; i < 100; i++) {
            narrow.update();
        }
        xs.removeAllElements();
        narrow.draw(new Board(null), 100, 0);
        assertEquals(2, xs.size());
        assertEquals(114, ((Integer) xs.elementAt(0)).intValue());
        assertEquals(178, ((Integer) xs.elementAt(1)).intValue());

        Model model = new Model(0, (byte) 0, (short) 4);
        // fill draws every node of the grid it is given, here the four of the wide row.
        model.grid = wide.cell;
        xs.removeAllElements();
        model.fill(new Board(null), 100, 0);
        assertEquals(4, xs.size());
    }

    @Test
    public void configLabelsComeFromItemTableOrNames() {
        ItemTable.lookup(5).name = "Sword";
        // A type-1 Config takes its label from ItemTable by the first value, and refresh() reads
        // the entry again, so a renamed item shows.
        Config item = new Config((byte) 1);
        item.update((short) 5, (short) 3, (short) 9);
        assertEquals("Sword", item.label);
        assertEquals(3, item.third);
        ItemTable.lookup(5).name = "Axe";
        item.refresh();
        assertEquals("Axe", item.label);

        // A type-2 Config takes its label from Config.names, but refresh() keeps it after names[2]
        // changes; cinitclone then restores names for other tests.
        Config named = new Config((byte) 2);
        named.update((short) 2, (short) 4, (short) 1);
        assertEquals("cc", named.label);
        assertEquals(1, named.third);
        Config.names[2] = "zz";
        named.refresh();
        assertEquals("cc", named.label);
        Config.cinitclone();
    }

    @Test
    public void tokenDescribesItsTextOrItsOption() {
        Tables.definitions = new Tables.Definition[] { new Tables.Definition("Atk", 0), new Tables.Definition("Crit", 1) };
        // The text constructor sets index -1, so describe() returns the text; Token(1, 7) uses
        // definition 1, prefix "Crit" with format 1, giving "Crit 7%".
        assertEquals("hello", new Token(1, "hello", (byte) 0, (byte) 0).describe());
        assertEquals("Atk 15", new Token(0, 15, (byte) 0, (byte) 0).describe());
        assertEquals("Crit 7%", new Token(1, 7, (byte) 0, (byte) 0).describe());
    }

    @Test
    public void entryDepthIsTheTextWidthPastTheReservedSpace() {
        String text = "a subtitle wider than the reserved space";
        int width = TextMeasure.shared.measure(text);
        assertTrue(width > 130);
        Layout.maxWidth = 300;
        // With maxWidth 300 the depth is width - 130 + 30, so a 200-pixel text gives 100; a
        // one-letter text gives its width minus 130 alone, below zero.
        assertEquals(width - 130 + 30, new Entry("t", text, 1, 2, (short) 0, (byte) 0).depth);
        assertEquals(TextMeasure.shared.measure("i") - 130, new Entry("t", "i", 1, 2, (short) 0, (byte) 0).depth);
        Layout.maxWidth = 100;
        // With maxWidth 100 the same text gives width + 60.
        assertEquals(width + 30 + 30, new Entry("t", text, 1, 2, (short) 0, (byte) 0).depth);
    }

    @Test
    public void clearsZeroesStaticsAndCinitcloneRestoresThem() {
        // Every class is zeroed first, so the restored values can only come from cinitclone.
        Config.clears();
        Entry.clears();
        Token.clears();
        StateHolder.clears();
        assertNull(Config.names);
        assertArrayEquals(new byte[] { 0, 0, 0 }, new byte[] { Entry.mode, Entry.index, Entry.slot });
        assertArrayEquals(new byte[] { 0, 0, 0, 0, 0 }, new byte[] { Token.alpha, Token.beta, Token.gamma, Token.delta, Token.epsilon });
        assertFalse(StateHolder.flagOne || StateHolder.flagTwo);

        Config.cinitclone();
        Entry.cinitclone();
        Token.cinitclone();
        StateHolder.cinitclone();
        assertEquals("jj", Config.names[8]);
        assertArrayEquals(new byte[] { -1, 1, 2 }, new byte[] { Entry.mode, Entry.index, Entry.slot });
        assertArrayEquals(new byte[] { -100, -99, -98, 100, 101 }, new byte[] { Token.alpha, Token.beta, Token.gamma, Token.delta, Token.epsilon });
        assertTrue(StateHolder.flagOne && StateHolder.flagTwo);
    }
}
