/*
 * Runs the shared web tests on the reportdin edition. Its @BeforeClass hook starts the edition
 * from web-reportdin.xml, and the three paths point at its .htm layout pages.
 */
package it.csi.smrcomms.web;

import org.junit.BeforeClass;

/** Edizione reportdin: i controller agli indirizzi dei layout. */
public class ReportdinWebTest extends ReportDinamiciWebTest {

	@BeforeClass
	public static void avvia() throws Exception {
		avvia("reportdin");
	}

	protected String categorie() {
		return "/reportdin/elenco_categorie.htm";
	}

	protected String tipologie() {
		return "/reportdin/elenco_tipologie_report.htm";
	}

	protected String dettaglio() {
		return "/reportdin/dettaglio_tipologia_report.htm";
	}
}
