// Stand-in for the CSI framework's PDConfigReader (outside code): reads a PD file of this project's own shape,
// <porta-delegata interfaccia="..." implementazione="..."/>.
package it.csi.csi.util.xml;

import it.csi.csi.porte.InfoPortaDelegata;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class PDConfigReader {

	public static InfoPortaDelegata read(InputStream is) throws Exception {
		if (is == null) {
			throw new IllegalArgumentException("File PD non trovato");
		}
		try {
			Element pd = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
			return new InfoPortaDelegata(pd.getAttribute("interfaccia"), pd.getAttribute("implementazione"));
		} finally {
			is.close();
		}
	}
}
