// Stand-in for the host application's base layout writer of rpparser (I_REPORTDIN_PRINT_BASE_LAYOUT):
// writes the page header common to the host's pages.
package it.csi.smrcomms.stub.rpparser;

import it.csi.smrcomms.rpparser.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;

import javax.servlet.http.HttpServletRequest;

public class LayoutBase implements LayoutInterface {

	public void writeLayout(ReportDinParser rep, HttpServletRequest req) throws Exception {
		rep.set("intestazione", "Report dinamici - " + ReportDinUtils.getRuoloUtenza(req.getSession()).getCodiceRuolo());
	}
}
