/*
 * Contract for writing a layout from a parsed report into the current HTTP request.
 */
package it.csi.smrcomms.rpparser.interfacecsi;

import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;

import javax.servlet.http.HttpServletRequest;

public interface LayoutInterface
{
    public void writeLayout(ReportDinParser rep, HttpServletRequest req) throws Exception;
    
    
    
}
