/*
 * Declares the JAX-WS contract of the Smrcomm web service. Its operations are a resource check,
 * the invioPostaCertificata send, archiving a document with its binary attachment, and reading a
 * stored file back by id. Each operation names its return element result. The checked exceptions
 * in each throws clause become the faults that clients see.
 */
package it.csi.smrcomms.siapcommws.interfacews.smrcomm;

import it.csi.smrcomms.siapcommws.dto.smrcomm.EsitoDocumentoVO;
import it.csi.smrcomms.siapcommws.dto.smrcomm.InvioPostaCertificataIn;
import it.csi.smrcomms.siapcommws.dto.smrcomm.InvioPostaCertificataOut;
import it.csi.smrcomms.siapcommws.dto.smrcomm.SiapCommWsDocumentoVO;
import it.csi.smrcomms.siapcommws.exception.smrcomm.InvalidParameterException;
import it.csi.smrcomms.siapcommws.exception.smrcomm.MailSystemException;
import it.csi.smrcomms.siapcommws.exception.smrcomm.ProtocollaSystemException;
import it.csi.smrcomms.siapcommws.exception.smrcomm.UnrecoverableException;

import javax.activation.DataHandler;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "Smrcomm")
public interface SmrcommSrv {
	@WebResult(name = "result")
	@WebMethod
	public boolean testResources(@WebParam(name = "dummy") String dummy) throws InvalidParameterException, Exception, UnrecoverableException;
	
	@WebResult(name = "result")
	@WebMethod
	public InvioPostaCertificataOut invioPostaCertificata(@WebParam(name = "Input") InvioPostaCertificataIn in) throws InvalidParameterException,MailSystemException, Exception, UnrecoverableException;

	/**
	 * Takes the document metadata together with the file content, which arrives as a separate
	 * DataHandler part named attachment, and returns the outcome as an EsitoDocumentoVO.
	 */
	@WebResult(name = "result")
	@WebMethod
	public EsitoDocumentoVO archiviaProtocollaDocumento(@WebParam(name = "Input") SiapCommWsDocumentoVO inDoc,@WebParam(name = "attachment") DataHandler dh) throws InvalidParameterException, ProtocollaSystemException, Exception, UnrecoverableException;
	
	/**
	 * Returns a stored file as a DataHandler. The file is looked up by idDocumentoIndex, which is
	 * a primitive long and so can never be null.
	 */
	@WebResult(name = "result")
	@WebMethod
	public DataHandler leggiFileDocumento(@WebParam(name = "idDocumentoIndex") long idDocumentoIndex) throws InvalidParameterException, ProtocollaSystemException, Exception, UnrecoverableException;

}
