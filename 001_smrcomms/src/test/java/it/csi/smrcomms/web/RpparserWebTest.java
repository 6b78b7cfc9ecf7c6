/*
 * Runs the shared web tests on the rpparser edition. Its @BeforeClass hook starts the edition from
 * web-rpparser.xml, and the three paths point at its servlets.
 */
package it.csi.smrcomms.web;

import org.junit.BeforeClass;

/** Edizione rpparser: i controller agli indirizzi LINK_*_DO. */
public class RpparserWebTest extends ReportDinamiciWebTest {

	@BeforeClass
	public static void avvia() throws Exception {
		avvia("rpparser");
	}

	protected String categorie() {
		return "/servlet/elencoCategorie";
	}

	protected String tipologie() {
		return "/servlet/elencoTipologie";
	}

	protected String dettaglio() {
		return "/servlet/dettaglioTipologia";
	}
}
