/*
 * Stand-in for the ffmpeg4android library's helpers, which no registry serves. Only the members
 * that the app calls are here. The library's licence check stays in force: no licence ships and
 * none is made, so it never answers valid.
 */
package com.netcompss.ffmpeg4android;

import android.app.Activity;
import android.content.Context;

import com.netcompss.loader.LoadJNI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class GeneralUtils {

	/** The asset that would hold the library's licence; the app ships none. */
	static final String LICENSE_ASSET = "ffmpeg4android.lic";

	/**
	 * "Transcoding Status: Finished OK" where the log of LoadJNI.run records exit code 0,
	 * "Transcoding Status: Failed" otherwise (no log, a run that did not end, another code).
	 */
	public static String getReturnCodeFromLog(String logPath) {
		String last = null;
		try (BufferedReader reader = new BufferedReader(new FileReader(logPath))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				last = line;
			}
		} catch (IOException e) {
			last = null;
		}
		return (LoadJNI.EXIT_CODE + 0).equals(last) ? "Transcoding Status: Finished OK" : "Transcoding Status: Failed";
	}

	/** Copies the file into the folder, making the folder. */
	public static void copyFileToFolder(String filePath, String folderPath) throws IOException {
		File file = new File(filePath);
		File folder = new File(folderPath);
		folder.mkdirs();
		Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static void copyLicenseFromAssetsToSDIfNeeded(Activity activity, String folder) {
		copyAssetIfNeeded(activity, LICENSE_ASSET, folder);
	}

	public static void copyDemoVideoFromAssetsToSDIfNeeded(Activity activity, String folder) {
		copyAssetIfNeeded(activity, "in.mp4", folder);
	}

	/** No licence key is checked here, so the answer is always "not valid". */
	public static boolean isLicenseValid(Context context, String workFolder) {
		return false;
	}

	/** Copies the asset into the folder where the app has it and the folder does not. */
	private static void copyAssetIfNeeded(Context context, String name, String folder) {
		File target = new File(folder, name);
		if (target.exists()) {
			return;
		}
		try (InputStream in = context.getAssets().open(name)) {
			target.getParentFile().mkdirs();
			Files.copy(in, target.toPath());
		} catch (IOException e) {
			// the app has no such asset
		}
	}
}
