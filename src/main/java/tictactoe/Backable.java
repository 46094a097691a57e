package tictactoe;

/**
 * A screen that can be shown again, e.g. when a form's Ok goes back to it.
 */
interface Backable
{
	/**
	 * Must make this screen current again; the tests check this with assertSame.
	 */
	void shows ();
}
