/*
 * Draws the cross for one board cell as its two diagonals, inset by offset from the cell corners.
 * Each diagonal is drawn twice, the second copy shifted by one pixel to thicken the stroke.
 */
package tictactoe;

import javax.microedition.lcdui.Graphics;

class CrossDraw extends Mark
{
	CrossDraw (int xoff, int yoff, int c, int r, int offset)
	{
		super (xoff, yoff, c, r, offset);
	}

	void paint (Graphics g)
	{
		g.setColor (0);
		g.drawLine (c*xoff + offset,     r*yoff + offset, 
						(c + 1)*xoff - offset, (r + 1)*yoff - offset);
		g.drawLine ((c + 1)*xoff - offset, r*yoff + offset, 
						c*xoff + offset, (r + 1)*yoff - offset);
		// Repeats the first diagonal one pixel lower at its start.
		g.drawLine (c*xoff + offset,     r*yoff + offset + 1, 
						(c + 1)*xoff - offset - 1, (r + 1)*yoff - offset);
		g.drawLine ((c + 1)*xoff - offset, r*yoff + offset - 1, 
						c*xoff + offset - 1, (r + 1)*yoff - offset);
	}
}
