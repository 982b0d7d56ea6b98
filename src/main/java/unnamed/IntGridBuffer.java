/*
 * Holds int values for IntGridBase in nested arrays, either a single row (wrapping a given array
 * or a new one of c ints) or r rows of c ints.
 */
package unnamed;

public final class IntGridBuffer extends IntGridBase {
    public int[][] grid;

    public IntGridBuffer(final int[] arr, final int c) {
        super(3, c);
        this.grid = new int[1][];
        this.grid[0] = arr;
    }

    public IntGridBuffer(final int c, final int r) {
        super(3, c, r);
        this.grid = new int[r][];
        for (int i = 0; i < this.grid.length; ++i) {
            this.grid[i] = new int[c];
        }
    }

    public IntGridBuffer(final int c) {
        super(3, c);
        this.grid = new int[1][];
        this.grid[0] = new int[c];
    }

    @Override
    public int getValue(final int i) {
        // Flat indices read row 0, shifted by the inherited offset.
        return this.grid[0][this.offset + i];
    }

    @Override
    public int getValueAt(final int y, final int x) {
        // Each row y is shifted by its own rowOffsets entry.
        return this.grid[y][this.rowOffsets[y] + x];
    }

    @Override
    public void setValue(final int i, final int val) {
        this.grid[0][this.offset + i] = val;
        // Each write calls onValueChanged after storing the value.
        this.onValueChanged();
    }

    @Override
    public void setValueAt(final int y, final int x, final int val) {
        this.grid[y][this.rowOffsets[y] + x] = val;
        this.onValueChanged();
    }

    public int[] getBackingArray() {
        // Returns row 0 itself, so writing to it directly skips onValueChanged.
        this.prepareBackingArray();
        return this.grid[0];
    }
}
