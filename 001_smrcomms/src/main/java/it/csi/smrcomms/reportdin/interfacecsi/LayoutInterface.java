package it.csi.smrcomms.reportdin.interfacecsi;

import it.csi.jsf.htmpl.Htmpl;

import javax.servlet.http.HttpServletRequest;

/**
* This is an interface to be implemented by those classes which 
* write the page layout into an Htmpl.
*/
public interface LayoutInterface {
	
	public void writeLayout(Htmpl htmPage, HttpServletRequest request) throws Exception;
}
