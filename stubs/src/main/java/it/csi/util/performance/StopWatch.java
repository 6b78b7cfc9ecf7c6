// Stand-in for CSI's StopWatch (outside code): measures the real elapsed time and logs it.
package it.csi.util.performance;

import org.apache.log4j.Logger;

public class StopWatch {

	private final Logger logger;
	private long inizio;

	public StopWatch() {
		this(StopWatch.class.getName());
	}

	public StopWatch(String loggerName) {
		this.logger = Logger.getLogger(loggerName);
	}

	public void start() {
		inizio = System.currentTimeMillis();
	}

	public void dumpElapsed(String theClass, String theMethod, String msg, String msg2) {
		logger.info("[" + theClass + "::" + theMethod + "] " + msg + " " + msg2 + " "
				+ (System.currentTimeMillis() - inizio) + " ms");
	}
}
