package com.ibm.etools.logging.util;

/**
 * Stand-in for the deploy plug-in's message logger: writes to standard error. The level
 * threshold comes from the system property com.ibm.etools.logging.level (default 6); a level
 * is written when it is at most the threshold.
 */
public abstract class AbstractMessageLogger {
	private int _level = Integer.getInteger("com.ibm.etools.logging.level", 6).intValue();

	/**
	 * @return whether messages of the given level are written
	 */
	public boolean isLoggingLevel(int level) {
		return level <= _level;
	}
	/**
	 * Writes a message.
	 */
	public void write(String message) {
		System.err.println(message);
	}
	/**
	 * Writes a throwable with its stack trace.
	 */
	public void write(Throwable exc) {
		exc.printStackTrace(System.err);
	}
}
