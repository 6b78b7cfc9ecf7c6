/*
 * SOAP fault declared by the document operations of SmrcommSrv; as a UserException subtype, it is
 * caught by any handler for UserException.
 */
package it.csi.smrcomms.siapcommws.exception.smrcomm;

import javax.xml.ws.WebFault;

@WebFault
public class ProtocollaSystemException extends UserException {
    public ProtocollaSystemException() {
        super();
    }

    public ProtocollaSystemException(String message) {
        super(message);
    }

    public ProtocollaSystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
