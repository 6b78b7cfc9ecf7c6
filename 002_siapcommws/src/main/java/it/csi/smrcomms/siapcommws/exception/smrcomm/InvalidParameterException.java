/*
 * Checked exception that JAX-WS publishes as a SOAP fault through @WebFault. Its constructors just
 * pass the message and cause on to Exception.
 */
package it.csi.smrcomms.siapcommws.exception.smrcomm;

import javax.xml.ws.WebFault;

@WebFault
public class InvalidParameterException extends Exception {
    public InvalidParameterException() {
        super();
    }

    public InvalidParameterException(String message) {
        super(message);
    }

    public InvalidParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
