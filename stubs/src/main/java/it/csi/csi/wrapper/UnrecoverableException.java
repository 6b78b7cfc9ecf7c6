// Stand-in for the CSI framework's UnrecoverableException (outside code): a failure of the service infrastructure.
package it.csi.csi.wrapper;

public class UnrecoverableException extends CSIException {

	private static final long serialVersionUID = 1L;

	public UnrecoverableException(String message) {
		super(message);
	}

	public UnrecoverableException(String message, Throwable cause) {
		super(message, cause);
	}
}
