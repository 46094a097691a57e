package tictactoe;

import com.siemens.mp.game.Vibrator;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

class TicCanvas extends Canvas implements CommandListener, Backable
{
	Display display;
	int width, height;

	private static final Command ok = new Command ("Ok", Command.OK, 1);

	public TicCanvas (Display display)
	{
		this.display = display;
		// Size is read once, so the grid is laid out for the canvas size at construction.
		width  = getWidth();
		height = getHeight();
	}
	public void shows()
	{
		display.setCurrent (this);
	}
	public void commandAction (Command c, Displayable d)
	{
		if (c == ok)
			shows();
	}

	// bit masks of the system's (white) and the player's (black) marks
	int white, black;

	public void paint (Graphics g)
	{
		g.setColor (0x00FFFFFF);
		g.fillRect (0, 0, width - 1, height - 1);
		g.setColor (0);
		// E.g. width 101 gives xoff 33, so the vertical lines are at 33 and 66.
		int xoff = width/3;
		int yoff = height/3;
		int offset = 4;
		g.drawLine (xoff, 0, xoff, height);
		g.drawLine (2*xoff, 0, 2*xoff, height);
		g.drawLine (0, yoff, width, yoff);
		g.drawLine (0, 2*yoff, width, 2*yoff);
		// Bit index is 3*r + c, the same 3*y + x that keyPressed uses.
		int bit = 1;
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 3; c++, bit <<= 1)
				if ((white & bit) != 0)
					new CircleDraw (xoff, yoff, c, r, offset).paint (g);
				else
					if ((black & bit) != 0)
						new CrossDraw (xoff, yoff, c, r, offset).paint (g);
	}
	
	public void keyPressed (int keyCode)
	{
		// A key outside 1 to 9 leaves y at 3, an off-board square that yourMove refuses.
		int x = 0, y = 3;
		switch (keyCode)
		{
			case KEY_NUM1:
				x = 0;
				y = 0;
				break;
			case KEY_NUM2: x = 1;
				y = 0;
				break;
			case KEY_NUM3: x = 2;
				y = 0;
				break;
			case KEY_NUM4: x = 0;
				y = 1;
				break;
			case KEY_NUM5: x = 1;
				y = 1;
				break;
			case KEY_NUM6: x = 2;
				y = 1;
				break;
			case KEY_NUM7: x = 0;
				y = 2;
				break;
			case KEY_NUM8: x = 1;
				y = 2;
				break;
			case KEY_NUM9: x = 2;
				y = 2;
				break;
			default:
		}

		switch (status())
		{
			// game is over: clear the board and start a new one
			case WIN:
			case LOSE:
			case STALEMATE:
				black = 0;
				white = 0;
				// 0x10 is bit 4, the centre square. Toggling first makes the system and player
				// take turns opening.
				if (first)
					white |= 0x10;
				first = !first;
				repaint();
				break;

			default:
				// A false result means an off-board or occupied square, and then nothing is
				// redrawn and the system does not move.
				if (yourMove (3 * y + x))
				{
					repaint();
					switch (status())
					{
						case WIN:
							// player has lost
							new PlayerLost().shows (display, this);
							break;
						case LOSE:
							// player has won
							new PlayerWon().shows (display, this);
							Vibrator.triggerVibrator(2000);
							break;
						case STALEMATE:
							new StaleMate().shows (display, this);
							break;
						default:
							if (myMove())
							{
								repaint();
								switch (status())
								{
									case WIN:
										// system has won
										new PlayerLost()
												.shows (display, this);
										break;
									case LOSE:
										// system has lost
										new PlayerWon()
												.shows (display, this);
										Vibrator.triggerVibrator(2000);
										break;
									case STALEMATE:
										new StaleMate()
												.shows (display, this);
										break;
								}
							}
					}
				}
		}
	}

	// order in which the system prefers the squares.
	static final int moves [] = { 4, 0, 2, 6, 8, 1, 3, 5, 7 };
	// an array signaling if an integers bit represents three in a row
	// of a win.
	static boolean won[] = new boolean [512];
	// constants to mean board status
	static final int DONE = 511;
	static final int OK       = 0;
	static final int WIN      = 1;
	static final int LOSE     = 2;
	static final int STALEMATE= 3;
	// fills the above array once with all winning lines
	static
	{
		// Rows 7, 56, 448; columns 73, 146, 292; diagonals 273 (1+16+256) and 84.
		markWon (7); markWon (56); markWon (448); markWon (73); markWon (146); markWon (292);
		markWon (273); markWon (84);
	}
	/**
	 * Flags each mask the loop visits that covers every bit of line, e.g. line 7 flags 7, 15, 23.
	 */
	static void markWon (int line)
	{
		for (int h = 0; h < DONE; h++)
			if ((h & line) == line)
				won[h] = true;
	}
	// determine the best next move.
	// first try to win, else take a square after which the other
	// cannot win at once, else take any free square
	int bestMove (int mine, int yours)
	{
		// Keeps the first safe square in moves order, which is used only if no square wins at
		// once.
		int safe = -1;
		candidates:
		for (int i = 0; i < 9; i++)
		{
			int bit = moves[i];
			if (((mine & (1 << bit)) == 0) && ((yours & (1 << bit)) == 0))
			{
				int mineAfter = mine | (1 << bit);
				if (won[mineAfter])
					return bit;
				// The candidate is dropped if the opponent could then complete a line on any free
				// square.
				for (int h = 0; h < 9; h++)
				{
					if (((mineAfter & (1<< h)) == 0) && ((yours & (1<<h)) == 0) &&
						(won[yours | (1<< h)]))
						continue candidates;
				}
				if (safe == -1)
					safe = bit;
			}
		}
		if (safe != -1)
			return safe;
		for (int i = 0; i < 9; i++)
		{
			int bit = moves[i];
			if (((mine & (1 << bit)) == 0) && ((yours & (1 << bit)) == 0))
				return bit;
		}
		// Reached only when all nine squares are taken.
		return -1;
	}
	boolean yourMove (int bit)
	{
		if (bit < 0 || bit > 8)
			return false;
		if (((black | white) & (1<<bit)) != 0)
			return false;
		black |= 1 << bit;
		return true;
	}
	boolean myMove()
	{
		// This check keeps bestMove from returning -1, which would shift by a negative count.
		if ((black | white) == DONE)
			return false; // don't move since game is over
		int bit = bestMove (white, black);
		white |= 1 << bit;
		return true;
	}
	int status()
	{
		// White is tested first, so if both masks hold a line the result is WIN.
		if (won[white])  return WIN;
		if (won[black])  return LOSE;
		if ((black | white) == DONE) return STALEMATE;
		return OK;
	}

	// whether the system opens the next game
	boolean first = true;
}
