/*
 * SOAP fault for e-mail failures; as a SystemException subtype, it is caught by any handler for
 * SystemException.
 */
package it.csi.smrcomms.siapcommws.exception.smrcomm;

import javax.xml.ws.WebFault;

@WebFault
public class MailSystemException extends SystemException {
    public MailSystemException() {
        super();
    }

    public MailSystemException(String message) {
        super(message);
    }

    public MailSystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
