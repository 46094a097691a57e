/*
 * Draws the nought for one board cell: two circles, the second one pixel further in, giving a
 * thicker ring.
 */
package tictactoe;

import javax.microedition.lcdui.Graphics;

class CircleDraw extends Mark
{
	CircleDraw (int xoff, int yoff, int c, int r, int offset)
	{
		super (xoff, yoff, c, r, offset);
	}

	void paint (Graphics g)
	{
		g.setColor (0);
		// Outer ring: with xoff 40, offset 4 and c 1, it starts at x 44 and is 32 pixels wide.
		g.drawArc  (c*xoff + offset,     r*yoff + offset, 
						xoff - (2*offset), yoff - (2*offset), 0, 360);
		g.drawArc  (c*xoff + offset + 1, r*yoff + offset + 1, 
						xoff - (2*offset + 2), yoff - (2*offset + 2), 0, 360);
	}
}
