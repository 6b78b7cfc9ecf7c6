/*
 * Static facade over log4j in which each method fetches one shared logger and forwards the message
 * or level query to it. The thrower argument is accepted everywhere but never chooses the logger,
 * so every caller writes to the same category.
 */
package it.csi.smrcomms.rpparser.util;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * Utility per il logging in Report Dinamici 
 * 
 *
 */
public abstract class ReportDinLogger {
	
	/**
	 * Looks the logger up on every call by the fixed name in ReportDinConstants, so the
	 * configuration for that name governs all output.
	 */
	private static Logger getLogger(Object thrower) {
		
		// restituisco il logger statico: non c'e' una gestione per il logging ad albero.
		Logger logger = Logger.getLogger(ReportDinConstants.LOGGER_NAME);
		
		return logger;
	}
	
	public static void info(Object thrower, Object msg) {
		getLogger(thrower).info(msg);
	}
	
	public static void debug(Object thrower, Object msg) {
		getLogger(thrower).debug(msg);
	}
	
	public static void warn(Object thrower, Object msg) {
		getLogger(thrower).warn(msg);
	}
	
	public static void error(Object thrower, Object msg) {
		getLogger(thrower).error(msg);
	}
	public static void fatal(Object thrower, Object msg) {
		getLogger(thrower).fatal(msg);
	}
	
	public static boolean isDebugEnabled(Object thrower) {
		return getLogger(thrower).isDebugEnabled();
	}
	
	public static boolean isInfoEnabled(Object thrower) {
		return getLogger(thrower).isInfoEnabled();
	}
	
	public static boolean isEnabledFor(Object thrower, Priority priority) {
		return getLogger(thrower).isEnabledFor(priority);
	}

}
