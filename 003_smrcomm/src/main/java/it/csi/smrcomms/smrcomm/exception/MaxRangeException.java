/*
 * Exception for an input array longer than a per-call limit; it holds the limits as constants and
 * passes code 12289 to its parent.
 */
package it.csi.smrcomms.smrcomm.exception;

import java.io.Serializable;

public class MaxRangeException extends SmrcommInternalException implements Serializable {


	private static final long serialVersionUID = -6333159928292804548L;
	public static final int MAX_RANGE_VALUE = 500 ;
	public static final int MAX_RANGE_VALUE_ANAGRAFICA_TRIBUTARIA = 100 ;
	public static final int MAX_RANGE_VALUE_DOC = 999 ;
	/**
	 * The default text quotes only MAX_RANGE_VALUE (500), whichever limit was exceeded; the String
	 * constructor lets a caller give other text.
	 */
	public static final String DEFAULT_ERROR_MESSAGE ="Troppi elementi nell'array, il numero massimo di elementi per singola chiamata è pari a "+MAX_RANGE_VALUE;
	public MaxRangeException(String msg) {
		super(msg, 12289);
	}
	
	public MaxRangeException() {
		super(DEFAULT_ERROR_MESSAGE, 12289);
	}

}
