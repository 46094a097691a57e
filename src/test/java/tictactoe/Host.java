package tictactoe;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the game in MicroEmulator without a screen and drives it as a user would.
 */
class Host
{
	static TicTacToe midlet;
	static DisplayAccess access;

	static void start () throws Exception
	{
		// With the system class loader, the emulator's TicTacToe is the class this test casts to.
		Thread host = new Thread (() -> Headless.main (new String[] {"--usesystemclassloader", "tictactoe.TicTacToe"}));
		// As a daemon, the emulator thread does not keep the JVM running after the tests end.
		host.setDaemon (true);
		host.start ();
		// Waits at most 200 × 50 ms = 10 s. If the game has not started by then, midlet is null.
		for (int i = 0; i < 200 && !(MIDletBridge.getCurrentMIDlet () instanceof TicTacToe); i++)
			Thread.sleep (50);
		midlet = (TicTacToe) MIDletBridge.getCurrentMIDlet ();
		access = MIDletBridge.getMIDletAccess (midlet).getDisplayAccess ();
		// Waits up to the same 10 s for the first screen to appear.
		for (int i = 0; i < 200 && access.getCurrentUI () == null; i++)
			Thread.sleep (50);
		settle ();
	}

	/** Waits until the host has handled the queued events and those they queued in turn. */
	static void settle () throws Exception
	{
		// A second round catches the events that the first round's events queued.
		for (int i = 0; i < 2; i++)
		{
			CountDownLatch done = new CountDownLatch (1);
			midlet.display.callSerially (done::countDown);
			// A timeout returns without failing, so the assertions that follow see whatever state
			// was reached.
			done.await (5, TimeUnit.SECONDS);
		}
	}

	static void keys (int... codes) throws Exception
	{
		for (int code : codes)
		{
			access.keyPressed (code);
			settle ();
		}
	}

	/** Presses the soft key of the command with this label on the current screen. */
	static void command (String label) throws Exception
	{
		Displayable current = access.getCurrent ();
		for (Object ui : access.getCurrentUI ().getCommandsUI ())
		{
			Command c = ((CommandUI) ui).getCommand ();
			// Only the first command with exactly this label is pressed.
			if (c.getLabel ().equals (label))
			{
				access.commandAction (c, current);
				settle ();
				return;
			}
		}
		throw new AssertionError ("no command " + label + " on " + current);
	}
}
