package tictactoe;

/**
 * A mark in cell (c, r) of a grid with cells xoff by yoff, drawn inset by offset.
 */
class Mark
{
	int xoff, yoff, c, r, offset;

	/**
	 * Stores the values as given, with no range check on c or r.
	 */
	Mark (int xoff, int yoff, int c, int r, int offset)
	{
		this.xoff = xoff;
		this.yoff = yoff;
		this.c = c;
		this.r = r;
		this.offset = offset;
	}
}
