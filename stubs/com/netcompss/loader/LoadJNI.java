/*
 * Stand-in for the ffmpeg4android library's loader, which no registry serves. It hands each
 * command on to the machine's own ffmpeg (Debian's package) in place of the library's native
 * build. Only the members that the app calls are here.
 */
package com.netcompss.loader;

import android.content.Context;

import com.netcompss.ffmpeg4android.CommandValidationException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public class LoadJNI {

	/** Starts the last line of a run's log, followed by ffmpeg's exit code. */
	public static final String EXIT_CODE = "ffmpeg exit code: ";

	private volatile Process process;

	/**
	 * Runs the command (its first word is "ffmpeg") with standard input closed and all its output
	 * written to workFolder + "vk.log", and returns when it ends; the log's last line records the
	 * exit code, -1 when ffmpeg could not be started or was interrupted.
	 */
	public void run(String[] command, String workFolder, Context context) throws CommandValidationException {
		if (command == null || command.length == 0 || Arrays.asList(command).contains(null)) {
			throw new CommandValidationException();
		}
		File log = new File(workFolder, "vk.log");
		int exitCode = -1;
		try {
			process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
			process.getOutputStream().close();
			exitCode = process.waitFor();
		} catch (IOException | InterruptedException e) {
			// not started, or stopped waiting: the exit code stays -1
		} finally {
			process = null;
			try (Writer writer = new FileWriter(log, true)) {
				writer.write("\n" + EXIT_CODE + exitCode + "\n");
			} catch (IOException e) {
				// the log's folder is gone: nothing can record the end
			}
		}
	}

	/** Stops the run in progress, if any. */
	public void fExit(Context context) {
		Process running = process;
		if (running != null) {
			running.destroy();
		}
	}
}
