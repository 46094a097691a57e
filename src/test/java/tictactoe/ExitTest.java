package tictactoe;

import static org.junit.Assert.*;
import static tictactoe.Host.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so it runs in a JVM of its own.
 */
public class ExitTest
{
	@Test
	public void exitEndsTheMidlet () throws Exception
	{
		start ();
		command ("Exit");
		// Once Exit has been handled, the bridge must report another MIDlet or none.
		assertNotSame (midlet, MIDletBridge.getCurrentMIDlet ());
	}
}
