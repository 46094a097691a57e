/*
 * Shows a win message with an Ok command that returns to the Backable passed to shows(disp, back).
 * The display and the return target are static and shared by all instances. That call must come
 * before shows() with no arguments.
 */
package tictactoe;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class PlayerWon extends Form implements CommandListener, Backable
{
	private static final Command ok = new Command ("Ok", Command.OK, 1);
	private static Display display;
	private static Backable winBack;
	public PlayerWon ()
	{
		super ("TicTacToe");
		addCommand (ok);
		append ("You have won!");
	}
	public void shows (Display disp, Backable back)
	{
		// Both are overwritten on every call and then used by the shows() call below.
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
