/*
 * Lays out a horizontal row of tiles that scrolls back and forth when it is too wide for its
 * space. The constructor measures the row from level and, when it overflows, sets dirty and the
 * scroll range limit. tick moves originX between 0 and limit, and fill draws each tile shifted by
 * originX.
 */
package b;

import unnamed.Board;
import unnamed.Cell;
import unnamed.Node;
import unnamed.Static;

public class Model
{

    private static int instanceCount;
    public int width;
    public int height;
    public byte mode;
    public short level;
    public Cell grid;
    private int originX;
    public boolean dirty;
    private boolean active;
    private int counter;
    private int retries;
    private int limit;
    private int maxLimit;
    private int timeout;
    private int period;
    private boolean flagged;
    private int maxValue;

    static 
    {
        Static.regClass(12);
        cinitclone();
    }

    public Model()
    {
    }

    public Model(int i, byte byte0, short word0)
    {
        grid = new Cell();
        dirty = false;
        active = false;
        retries = 1;
        limit = 0;
        maxLimit = 29;
        timeout = 93;
        period = 20;
        flagged = false;
        height = i;
        mode = byte0;
        level = word0;
        // Row width is level slots of 32 minus the last 3-unit gap, so level 4 gives 125.
        int j = (maxLimit + 3) * level - 3;
        originX = 0;
        counter = 0;
        active = false;
        // With timeout 93, level 4 overflows by 32 and scrolls, while level 3 gives exactly 93 and
        // stays still.
        if(j > timeout)
        {
            limit = j - timeout;
            dirty = true;
        } else
        {
            dirty = false;
        }
    }

    public void tick()
    {
        if(dirty)
        {
            counter++;
            if(flagged)
            {
                // Holds the row still for period ticks after each turn.
                if(counter <= maxValue)
                {
                    return;
                }
                flagged = false;
            }
            // Scrolling starts only after the first 10 ticks.
            if(counter > 10)
            {
                if(!active)
                {
                    originX += retries;
                } else
                {
                    originX -= retries;
                }
            }
            // originX passes the bound by one step before turning, for example reaching 33 when
            // limit is 32.
            if(originX > limit || originX < 0)
            {
                active = !active;
                flagged = true;
                maxValue = counter + period;
                return;
            }
        } else
        {
            // A row that fits is drawn unshifted.
            originX = 0;
            counter = 0;
            flagged = false;
        }
    }

    public void fill(Board surface, int i, int j)
    {
        // Only scrolling rows of more than three tiles draw all level tiles shifted by originX;
        // otherwise up to three are drawn and null nodes are skipped.
        if(dirty && level > 3)
        {
            for(int k = 0; k < level; k++)
            {
                ((Node)grid.getNode(k)).visit(surface, ((i - originX) + (maxLimit + 3) * k) + maxLimit / 2, j + maxLimit / 2, maxLimit);
            }

        } else
        {
            for(int l = 0; l < 3; l++)
            {
                Node tile;
                if((tile = (Node)grid.getNode(l)) != null)
                {
                    tile.visit(surface, (i + (maxLimit + 3) * l) + maxLimit / 2, j + maxLimit / 2, maxLimit);
                }
            }

        }
    }

	/**
	 * Resets the shared instance count.
	 */
	public static void clears() {
		instanceCount = 0;
	}

	public static void cinitclone() {
	}
}
