package it.csi.smrcomms.reportdin.exception;

/**
 * This class gives the exception for the resource access errors.  
 *
 */
public class ResourceAccessException extends Exception
{
	static final long serialVersionUID = 7716247305772588262L;  
	/**
	 * Constructs an instance of this exception with the specified detail
	 * string.
	 *
	 * @param      strMessage   the detail message.
	 */
	public ResourceAccessException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * Constructs an instance of this exception with the data source
	 * unavailable message.
	 */
	public ResourceAccessException()
	{
		super("ReportDin: Il Data Source non e' disponibile!");
	}	
}
