package seltavel.videoaudioeditorpro;

/**
 * Times and percents of the audio players' bar, which runs from 0 to 100.
 */
public class Utilities {

	/**
	 * The time as text: "m:ss", or "h:mm:ss" when there are hours. For example, 75000 gives
	 * "1:15" and 3725000 gives "1:02:05".
	 */
	public String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / 3600000;
		// Minutes are taken within the hour, so 3725000 gives 2, not 62.
		long minutes = milliseconds % 3600000 / 60000;
		long seconds = milliseconds % 60000 / 1000;
		// Minutes get a leading zero only after hours.
		String timer = hours > 0 ? hours + ":" + (minutes < 10 ? "0" : "") + minutes : "" + minutes;
		return timer + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	/** The percent played, e.g. 30000 of 120000 gives 25. */
	public double getProgressPercentage(long currentDuration, long totalDuration) {
		// Floating division: a total of 0 gives NaN or infinity, not an exception.
		return currentDuration * 100.0 / totalDuration;
	}

	/** The position in ms that a percent of the bar stands for, e.g. 25 of 200000 gives 50000. */
	public int progressToTimer(int progress, int totalDuration) {
		// Widened to long first, so 100 percent of any int length fits before the division.
		return (int) ((long) progress * totalDuration / 100);
	}
}
