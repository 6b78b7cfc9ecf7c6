// Stand-in for the host application's base layout writer of reportdin (I_REPORTDIN_PRINT_BASE_LAYOUT):
// writes the page header common to the host's pages.
package it.csi.smrcomms.stub.reportdin;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.smrcomms.reportdin.interfacecsi.LayoutInterface;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;

import javax.servlet.http.HttpServletRequest;

public class LayoutBase implements LayoutInterface {

	public void writeLayout(Htmpl htmPage, HttpServletRequest request) throws Exception {
		htmPage.set("intestazione", "Report dinamici - " + ReportDinUtils.getRuoloUtenza(request.getSession()).getCodiceRuolo());
	}
}
