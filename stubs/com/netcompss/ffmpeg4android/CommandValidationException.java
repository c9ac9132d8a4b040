/*
 * Stand-in for the ffmpeg4android library's exception, which no registry serves: LoadJNI.run
 * throws it for a command that cannot be run.
 */
package com.netcompss.ffmpeg4android;

public class CommandValidationException extends Exception {
}
