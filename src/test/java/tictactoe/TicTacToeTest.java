package tictactoe;

import static org.junit.Assert.*;
import static tictactoe.Host.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The jobs of the game, from a fresh board the player opens, as a user plays them in MicroEmulator.
 */
public class TicTacToeTest
{
	/**
	 * The game starts once per class, so the canvas and its state are shared by every test.
	 */
	static TicCanvas canvas;

	@BeforeClass
	public static void startHost () throws Exception
	{
		start ();
		canvas = midlet.canvas;
	}

	@Before
	public void freshBoard () throws Exception
	{
		// Both boards are cleared and first is set, so the player opens every test.
		canvas.white = 0;
		canvas.black = 0;
		canvas.first = true;
		// Brings the board back even when an earlier test left a form showing.
		canvas.shows ();
		settle ();
	}

	/**
	 * Bit s stands for square s, so bit(0, 4) is 1 + 16 = 17.
	 */
	static int bit (int... squares)
	{
		int mask = 0;
		for (int s : squares)
			mask |= 1 << s;
		return mask;
	}

	/**
	 * Besides checking the form, this presses Ok, so the caller is back on the canvas afterwards.
	 */
	static void assertForm (Class<?> type, String text) throws Exception
	{
		assertEquals (type, access.getCurrent ().getClass ());
		assertEquals (text, ((StringItem) ((Form) access.getCurrent ()).get (0)).getText ());
		command ("Ok");
		assertSame (canvas, access.getCurrent ());
	}

	@Test
	public void startShowsEmptyBoardWithItsCommands () throws Exception
	{
		// the host pauses and resumes the game, and startApp must return to it
		MIDletAccess host = MIDletBridge.getMIDletAccess (midlet);
		host.pauseApp ();
		Thread resume = new Thread (() ->
		{
			try
			{
				host.startApp ();
			}
			catch (Exception e)
			{
				throw new RuntimeException (e);
			}
		});
		resume.setDaemon (true);
		resume.start ();
		// If startApp blocks, the thread is still alive after 5 s and the assert fails.
		resume.join (5000);
		assertFalse (resume.isAlive ());
		settle ();
		// Info, Back and Exit are pressed in the tests below
		assertSame (canvas, access.getCurrent ());
		assertEquals (0, canvas.white | canvas.black);
		assertEquals (3, access.getCurrentUI ().getCommandsUI ().size ());
	}

	@Test
	public void keyPlaysSquareAndSystemAnswers () throws Exception
	{
		// Key 1 plays square 0, and the system answers in the centre, square 4.
		keys (Canvas.KEY_NUM1);
		assertEquals (bit (0), canvas.black);
		assertEquals (bit (4), canvas.white);
	}

	@Test
	public void occupiedSquareOrOtherKeyChangesNothing () throws Exception
	{
		// the system answers 3 in the centre, and the top-left square stays free
		keys (Canvas.KEY_NUM3);
		// The second 3 hits an occupied square, and #, * and 0 play no square.
		keys (Canvas.KEY_NUM3, Canvas.KEY_POUND, Canvas.KEY_STAR, Canvas.KEY_NUM0);
		assertEquals (bit (2), canvas.black);
		assertEquals (bit (4), canvas.white);
		assertSame (canvas, access.getCurrent ());
	}

	@Test
	public void systemCompletesLineAndPlayerLoses () throws Exception
	{
		// The system takes 4, blocks at 2, then completes 2, 4, 6.
		keys (Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM4);
		assertForm (PlayerLost.class, "Sorry, you have lost.");
	}

	@Test
	public void playerCompletesLineWinsAndPhoneVibrates () throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		// The vibrator prints to System.out, so that output is captured here.
		System.setOut (new PrintStream (printed, true));
		try
		{
			keys (Canvas.KEY_NUM1, Canvas.KEY_NUM8, Canvas.KEY_NUM7, Canvas.KEY_NUM4);
		}
		finally
		{
			// Restored in finally so that a failing key press cannot leave output redirected.
			System.setOut (out);
		}
		assertTrue (printed.toString ().contains ("Vibrator: 2000 ms"));
		assertForm (PlayerWon.class, "You have won!");
	}

	@Test
	public void fullBoardWithNoLineIsATie () throws Exception
	{
		keys (Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM7, Canvas.KEY_NUM6, Canvas.KEY_NUM8);
		// Matched exactly, including the leading spaces and the trailing newline.
		assertForm (StaleMate.class, " A tie situation!\n Try again.\n");
	}

	@Test
	public void anyKeyOnFinishedBoardStartsNextGameWithOtherOpener () throws Exception
	{
		keys (Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM4);
		command ("Ok");
		// Ok leaves the finished board in place; any key, here #, clears it and the system opens.
		keys (Canvas.KEY_POUND);
		assertEquals (0, canvas.black);
		assertEquals (bit (4), canvas.white);
		// the system opened in the centre; 2 and 8 let it win again
		keys (Canvas.KEY_NUM2, Canvas.KEY_NUM8);
		command ("Ok");
		// The opener switches back to the player, so the new board stays empty.
		keys (Canvas.KEY_NUM5);
		assertEquals (0, canvas.black | canvas.white);
	}

	@Test
	public void infoShowsPortedVersionAndOkReturns () throws Exception
	{
		command ("Info");
		assertEquals ("Info", access.getCurrent ().getTitle ());
		assertForm (ShowInfo.class, " Ported version 1.0\n17.07.2001\n\n");
	}

	@Test
	public void backKeepsTheBoard () throws Exception
	{
		keys (Canvas.KEY_NUM3);
		command ("Back");
		assertSame (canvas, access.getCurrent ());
		assertEquals (bit (2), canvas.black);
		assertEquals (bit (4), canvas.white);
	}

	@Test
	public void bestMoveWinsThenBlocksThenKeepsItsOrder ()
	{
		// a win at 2 goes before blocking the player's line 3, 4, 5
		assertEquals (2, canvas.bestMove (bit (0, 1), bit (3, 4)));
		// the player's 0 and 2 threaten 1: squares 6 and 8 come first in order but leave it open
		assertEquals (1, canvas.bestMove (bit (4), bit (0, 2)));
		// with no threat: centre, then corners
		assertEquals (4, canvas.bestMove (0, 0));
		assertEquals (0, canvas.bestMove (0, bit (4)));
		// two threats cannot both be blocked: the first free square in order
		assertEquals (1, canvas.bestMove (bit (4, 8), bit (0, 2, 6)));
	}
}
