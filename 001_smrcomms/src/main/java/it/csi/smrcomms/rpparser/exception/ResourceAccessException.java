/*
 * Checked exception for an unavailable resource, with a caller's message or a fixed default text.
 */
package it.csi.smrcomms.rpparser.exception;

public class ResourceAccessException extends Exception {
	static final long serialVersionUID = 7716247305772588262L;

	public ResourceAccessException(String strMessage) {
		super(strMessage);	   
	}

	public ResourceAccessException() {
		super("ReportDin: Il Data Source non e' disponibile!");	   
	}

}
