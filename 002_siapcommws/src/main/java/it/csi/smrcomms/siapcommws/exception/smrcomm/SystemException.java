/*
 * Checked exception exposed as a SOAP fault through @WebFault. It adds no fields, only the
 * Exception constructors.
 */
package it.csi.smrcomms.siapcommws.exception.smrcomm;

import javax.xml.ws.WebFault;

@WebFault
public class SystemException extends Exception {
    public SystemException() {
        super();
    }

    public SystemException(String message) {
        super(message);
    }

    public SystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
