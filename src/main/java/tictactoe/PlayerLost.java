/*
 * Shows a loss message with an Ok command that hands the display back to the Backable given to
 * shows(disp, back). The display and the return target are static, so they are shared by every
 * instance. shows() with no arguments needs an earlier shows(disp, back) to have set them.
 */
package tictactoe;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class PlayerLost extends Form implements CommandListener, Backable
{
    private static final Command ok = new Command ("Ok", Command.OK, 1);
    private static Display display;
    private static Backable winBack;
	public PlayerLost ()
    {
		super ("TicTacToe");
		addCommand (ok);
		append ("Sorry, you have lost.");
    }
    public void shows (Display disp, Backable back)
    {
		// Stored statically, so a later call on any instance replaces them for all instances.
		display = disp;
		winBack = back;
		shows();
    }
    public void shows()
    {
		display.setCurrent (this);
		setCommandListener (this);
    }
    public void commandAction (Command c, Displayable d)
    {
		if (c == ok)
			winBack.shows();
    }
}
