// Stand-in for SOLMR's AgriException (outside code).
package it.csi.solmr.exception.profile;

public class AgriException extends Exception {

	private static final long serialVersionUID = 1L;

	public AgriException(String message) {
		super(message);
	}
}
