/*
 * Runs the game as a MIDlet: it creates the board canvas, attaches Back, Exit and Info commands to
 * it, and handles them itself. Info opens a new ShowInfo with this as its return target, so that
 * form's Ok calls shows() and brings the canvas back.
 */
package tictactoe;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class TicTacToe extends MIDlet implements CommandListener, Backable
{
	Display display;
	TicCanvas canvas;
	ShowInfo showinformation;

	private Command exitCommand = new Command ("Exit", Command.SCREEN, 99);
	private Command backCommand = new Command ("Back", Command.SCREEN, 50);
	private Command showCommand = new Command ("Info", Command.SCREEN, 2);

	public TicTacToe()
	{
		display = Display.getDisplay (this);
		canvas = new TicCanvas (display);
		canvas.addCommand (backCommand);
		canvas.addCommand (exitCommand);
		canvas.addCommand (showCommand);
		// This listener replaces any listener the canvas set on itself, so it is the one that
		// receives these three commands.
		canvas.setCommandListener (this);
	}
	public static void main (String[] args)
	{
		// Calls startApp directly, outside the platform's MIDlet lifecycle.
		new TicTacToe().startApp();
	}
	public void startApp()
	{
		display.setCurrent (canvas);
	}
	public void destroyApp (boolean unconditional)
	{
		// Clears the screen before reporting that the MIDlet has been destroyed.
		display.setCurrent (null);
		this.notifyDestroyed();
	}
	public void pauseApp()
	{
	}
	public void shows()
	{
		display.setCurrent (canvas);
	}
	
	public void commandAction (Command c, Displayable d)
	{
		if (c == exitCommand)
			destroyApp (false);
		else if (c == backCommand)
			canvas.repaint();
		else
		{
			showinformation = new ShowInfo();
			showinformation.shows (display, this);
		}
	}
}
