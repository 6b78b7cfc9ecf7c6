/*
 * Checked exception for data-access failures, either with a caller's message or a fixed generic
 * default text.
 */
package it.csi.smrcomms.rpparser.exception;

public class DataAccessException extends Exception {
	static final long serialVersionUID = 7716247305772588262L;
	    
	public DataAccessException(String strMessage) {
		super(strMessage);	   
	}

	public DataAccessException() {
		super("Si e' verificato un errore generico di Data Access.");	   
	}

}
