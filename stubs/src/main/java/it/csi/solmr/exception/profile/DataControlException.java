// Stand-in for SOLMR's DataControlException (outside code).
package it.csi.solmr.exception.profile;

public class DataControlException extends AgriException {

	private static final long serialVersionUID = 1L;

	public DataControlException(String message) {
		super(message);
	}
}
