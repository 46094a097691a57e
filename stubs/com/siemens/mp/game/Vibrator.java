// Stand-in for the Siemens phone's vibrator, a device: it only writes the duration to standard output.
package com.siemens.mp.game;

public class Vibrator
{
	public static void triggerVibrator (int duration)
	{
		System.out.println ("Vibrator: " + duration + " ms");
	}
}
