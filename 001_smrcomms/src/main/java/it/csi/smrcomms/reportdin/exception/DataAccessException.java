package it.csi.smrcomms.reportdin.exception;

/**
 * This class gives the exception for the data access errors.  
 *
 */
public class DataAccessException extends Exception
{
	static final long serialVersionUID = 7716247305772588262L;  
	/**
	 * Constructs an instance of this exception with the specified detail
	 * string.
	 *
	 * @param      strMessage   the detail message.
	 */
	public DataAccessException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * Constructs an instance of this exception with a generic
	 * data access message.
	 */
	public DataAccessException()
	{
		super("Si e' verificato un errore generico di Data Access.");
	}	
}
