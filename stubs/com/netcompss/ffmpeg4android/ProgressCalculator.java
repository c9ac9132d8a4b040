/*
 * Stand-in for the ffmpeg4android library's progress reader, which no registry serves: it reads
 * the log that LoadJNI.run writes, where ffmpeg prints "Duration: HH:MM:SS.xx" for its input
 * and "time=HH:MM:SS.xx" for each step of its output.
 */
package com.netcompss.ffmpeg4android;

import com.netcompss.loader.LoadJNI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProgressCalculator {

	private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
	private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

	private final String logPath;
	/** The input's length in ms, once the log shows it; 0 before. */
	private long durationMs;

	public ProgressCalculator(String logPath) {
		this.logPath = logPath;
	}

	/**
	 * The percent done: 0 before the log shows both the input's duration and a time, 100 once the
	 * log records that the run ended with exit code 0, and otherwise the latest time over the
	 * duration, at most 99.
	 */
	public int calcProgress() {
		String log;
		try {
			log = new String(Files.readAllBytes(Paths.get(logPath)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return 0;
		}
		if (log.contains(LoadJNI.EXIT_CODE + 0 + "\n")) {
			return 100;
		}
		if (durationMs == 0) {
			Matcher duration = DURATION.matcher(log);
			if (duration.find()) {
				durationMs = millis(duration);
			}
		}
		long timeMs = -1;
		Matcher time = TIME.matcher(log);
		while (time.find()) {
			timeMs = millis(time);
		}
		if (durationMs == 0 || timeMs < 0) {
			return 0;
		}
		return (int) Math.min(99, timeMs * 100 / durationMs);
	}

	/** Forgets the duration read, for the next run's log. */
	public void initCalcParamsForNextInter() {
		durationMs = 0;
	}

	private static long millis(Matcher hms) {
		return Math.round((Long.parseLong(hms.group(1)) * 3600 + Long.parseLong(hms.group(2)) * 60
				+ Double.parseDouble(hms.group(3))) * 1000);
	}
}
