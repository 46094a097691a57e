/*
 * Shows a tie message and returns to the caller's screen when Ok is pressed. shows(disp, back)
 * stores the display and the return target on this instance and then displays the form. shows()
 * alone relies on display already having been set.
 */
package tictactoe;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class StaleMate extends Form implements CommandListener, Backable
{
	private static final String text =
	" A tie situation!\n Try again.\n";
	private static final Command ok = new Command ("Ok", Command.BACK, 0);
	/**
	 * Set per instance by shows(disp, back); back gets the display again when Ok is pressed.
	 */
	private Backable back;
	private Display display;

	public StaleMate()
	{
		super ("TicTacToe");
		append (text);
		addCommand (ok);
	}
	public void shows (Display disp, Backable back)
	{
		display = disp;
		this.back = back;
		shows();
	}
	public void shows()
	{
		// The listener is set here rather than in the constructor, so Ok is only handled once the
		// form has been shown.
		display.setCurrent (this);
		setCommandListener (this);
	}
	public void commandAction (Command c, Displayable d)
	{
		if (c == ok)
			back.shows();
	}
}
