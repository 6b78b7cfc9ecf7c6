// Stand-in for the CSI framework's CSIException (outside code): base of the checked exceptions of CSI services.
package it.csi.csi.wrapper;

public class CSIException extends Exception {

	private static final long serialVersionUID = 1L;

	private String nestedExcClassName;
	private String nestedExcMsg;

	public CSIException(String message) {
		super(message);
	}

	public CSIException(String message, Throwable cause) {
		super(message, cause);
	}

	public void setNestedExcClassName(String nestedExcClassName) {
		this.nestedExcClassName = nestedExcClassName;
	}

	public void setNestedExcMsg(String nestedExcMsg) {
		this.nestedExcMsg = nestedExcMsg;
	}
}
