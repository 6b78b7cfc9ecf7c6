// Stand-in for CSI's Htmpl template engine (outside code): the project's own ReportDinParser is its work-alike.
package it.csi.jsf.htmpl;

import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.smrcomms.rpparser.util.parser.StringProcessor;

import java.io.InputStream;

public class Htmpl extends ReportDinParser {

	public Htmpl(InputStream is) {
		super(is);
	}

	public Htmpl(InputStream is, StringProcessor stringProcessor) {
		super(is, stringProcessor);
	}
}
