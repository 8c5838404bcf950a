/*
 * Tile lays out a row of node slots held in a Cell at 32-pixel spacing and scrolls that row when
 * it is wider than 93 pixels. The constructor fixes the sizes and decides whether scrolling
 * applies, update() moves originX back and forth between 0 and offset, and draw() shifts slots by
 * originX.
 */
package unnamed;

public class Tile {
    private static int counter;
    public int x;
    public int y;
    public byte level;
    public short weight;
    public Cell cell;
    private int originX;
    public boolean done = false;
    private boolean reversed = false;
    private int steps;
    private int delta;
    
    private int offset = 0;
    private int limit;
    private int maxValue;
    private int threshold;
    private boolean active = false;
    private int maxSteps;
    
    static {
        Static.regClass(12);
        cinitclone();
    }
    
    public Tile() {}
    
    public Tile(int y, byte level, short weight) {
        cell = new Cell();
        delta = 1;
        limit = 29;
        maxValue = 93;
        threshold = 20;
        
        this.y = y;
        
        this.level = level;
        this.weight = weight;
        
        // Total row width is weight slots of limit+3 = 32 each, minus the last 3-pixel gap. Weight
        // 3 gives exactly 93 and stays fixed; weight 4 gives 125, so offset is 32.
        int p = (limit + 3) * weight - 3;
        
        steps = 0;
        originX = 0;
        reversed = false;
        
        // wider than the visible area: scroll by the overflow
        if(p > maxValue) {
            this.offset = p - maxValue;
            this.done = true;
        } else {
            this.done = false;
        }
    }
    
    public void draw(Board board, int x, int y) {
        Node node;
        // Only a scrolling tile draws every slot, shifted left by originX. Otherwise only the first
        // three are drawn, and empty ones are skipped.
        if(this.done && this.weight > 3) {
            for (int i = 0; i < this.weight; i++) {
                node = (Node) this.cell.getNode(i);
                // Slot i is centred at 32*i + 14 minus originX; slots here are not null-checked.
                node.visit(board, x - this.originX + (this.limit + 3) * i + (this.limit / 2), y + (this.limit / 2), this.limit);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                node = (Node) this.cell.getNode(i);
                if(node != null) {
                    node.visit(board, x + (this.limit + 3) * i + (this.limit / 2), y + (this.limit / 2), this.limit);
                }
            }
        }
    }
    
    public void update() {
        if(this.done) {
            this.steps++;
            
            // pause at either end before reversing direction
            if(this.active) {
                if(this.steps <= maxSteps) {
                    return;
                }
                this.active = false;
            }
            
            // The first 10 updates hold still, then originX moves by delta (1) each update.
            if(this.steps > 10) {
                if (!reversed) {
                    this.originX += delta;
                } else {
                    this.originX -= delta;
                }
            }
            
            // The direction flips only once originX passes an end, for example at offset+1 or -1,
            // then active holds it for threshold (20) further updates.
            if (originX > offset || originX < 0) {
                reversed = !reversed;
                active = true;
                maxSteps = this.steps + threshold;
            }
        } else {
            // A tile that does not scroll is pinned at its start with the pause cleared.
            this.originX = 0;
            this.steps = 0;
            active = false;
        }
        
    }
    
    public static void cinitclone() {}
    
    public static void clears() {
        // This resets the counter shared by all tiles.
        counter = 0;
    }
}
