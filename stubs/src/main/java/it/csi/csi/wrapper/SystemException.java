// Stand-in for the CSI framework's SystemException (outside code): a failure reported by a CSI service.
package it.csi.csi.wrapper;

public class SystemException extends CSIException {

	private static final long serialVersionUID = 1L;

	public SystemException(String message) {
		super(message);
	}
}
