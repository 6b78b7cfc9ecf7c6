/*
 * Business exception for the ReportDin services, built on CSIException, that can carry a message,
 * a cause, or a message paired with an integer error type.
 */
package it.csi.smrcomms.reportdin.exception;

import it.csi.csi.wrapper.CSIException;

/**
 * This class gives the ReportDin business exception.  
 *
 */
public class ReportDinException extends CSIException
{

	private static final String EXC_BUSINESS = "Generic business error";

	private int errorType;
	private String errorDesc;
	static final long serialVersionUID = 7716247305772588262L;  

	/**
	 * Also records this exception's class name and the message as the nested exception details on
	 * the CSIException base.
	 */
	public ReportDinException(String message)
	{
		super(message);
		this.setNestedExcClassName("it.csi.solmr.exception.ReportDinException");
		this.setNestedExcMsg(message);
	}

	/**
	 * Only passes message and cause to the base, leaving the nested details, error type and error
	 * description unset.
	 */
	public ReportDinException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * The message doubles as the error description, so getErrorDesc returns the same text as the
	 * message.
	 */
	public ReportDinException(String msg, int errorType) {
		super(msg);
		this.setErrorType(errorType);
		this.setErrorDesc(msg);
		this.setNestedExcClassName("it.csi.solmr.exception.ReportDinException");
		this.setNestedExcMsg(msg);
	}   
  
	private void setErrorType(int errorType) {
		this.errorType = errorType;
	}

	public int getErrorType() {
		return errorType;
	}

	private void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getErrorDesc() {
		return errorDesc;
	}
   
	/**
	 * Falls back to the generic business message and so also fills the nested details.
	 */
	public ReportDinException() 
	{
		this(EXC_BUSINESS);
	}   
}
