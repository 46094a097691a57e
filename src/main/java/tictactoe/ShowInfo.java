/*
 * Shows a fixed info text as a form whose Ok command returns to the screen that opened it.
 * shows(disp, back) records the display and the return target per instance and then puts the form
 * on screen. The no-argument shows() only works after that call has set display.
 */
package tictactoe;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class ShowInfo extends Form implements CommandListener, Backable{
	
	private static final String about=
	" Ported version 1.0\n17.07.2001\n\n";
	
	private final static Command cmdOk = new Command("Ok", Command.BACK, 0);
	private Backable back;
	private Display display;

	public ShowInfo(){
		super("Info");
		append(about);
		this.addCommand(cmdOk);
		} 
	
	/**
	 * back must be non-null, since commandAction calls back.shows() without checking it.
	 */
	public void shows (Display disp, Backable back){
		display = disp;
		this.back = back;
	shows();
	}

	public void shows(){
	display.setCurrent (this);
	setCommandListener(this);
	} 
	
	/**
	 * Ok has type BACK and hands the display back to the caller stored in back.
	 */
	public void commandAction (Command c, Displayable d){
		if (c == cmdOk)
		back.shows(); 
		}
	}
