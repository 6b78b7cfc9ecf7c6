/*
 * Checked exception mapped to a SOAP fault by @WebFault. It has the three standard constructors
 * and no extra state.
 */
package it.csi.smrcomms.siapcommws.exception.smrcomm;

import javax.xml.ws.WebFault;

@WebFault
public class UnrecoverableException extends Exception {
    public UnrecoverableException() {
        super();
    }

    public UnrecoverableException(String message) {
        super(message);
    }

    public UnrecoverableException(String message, Throwable cause) {
        super(message, cause);
    }
}
