// Stand-in for CSI's HtmplFactory (outside code): loads a layout from the web application, as ReportDinParserFactory does.
package it.csi.jsf.htmpl;

import javax.servlet.ServletContext;

public class HtmplFactory {

	private final ServletContext servletContext;

	private HtmplFactory(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	public static HtmplFactory getInstance(ServletContext servletContext) {
		return new HtmplFactory(servletContext);
	}

	public Htmpl getHtmpl(String layoutPath) {
		return new Htmpl(servletContext.getResourceAsStream(layoutPath));
	}
}
