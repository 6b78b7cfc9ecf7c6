/*
 * Exception for report errors, built on the CSI wrapper exception. Its message-only and
 * message-plus-type constructors also record a nested class name and message through the inherited
 * setters. The message-plus-type constructor also stores an error type and description that
 * callers read through the getters. The no-argument constructor delegates with a fixed generic
 * business message.
 */
package it.csi.smrcomms.rpparser.exception;

import it.csi.csi.wrapper.CSIException;

public class ReportDinException extends CSIException {

	static final long serialVersionUID = 7716247305772588262L;

  private static final String EXC_BUSINESS = "Generic business error";

  private int errorType;

  private String errorDesc;

  public ReportDinException( String message ) {
    super( message );
    setNestedExcClassName( "it.csi.solmr.exception.ReportDinException" );
    setNestedExcMsg( message );
  }

  /**
   * Passes the cause to the parent but sets none of the nested fields, the error type or the
   * description.
   */
  public ReportDinException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public ReportDinException(String msg, int errorType) {
    super(msg);
    setErrorType(errorType);
    setErrorDesc(msg);
    setNestedExcClassName("it.csi.solmr.exception.ReportDinException");
    setNestedExcMsg(msg);
  }

  private void setErrorType(int errorType) {
    this.errorType = errorType;
  }

  /**
   * Holds zero unless the message-plus-type constructor set it.
   */
  public int getErrorType() {
    return this.errorType;
  }
  
  private void setErrorDesc(String errorDesc) {
    this.errorDesc = errorDesc;
  }

  public String getErrorDesc() {
    return this.errorDesc;
  }

  public ReportDinException( ) {
    this( EXC_BUSINESS );
  }

}
