/*
 * Drives the report screens of one edition through real HTTP requests against an embedded Jetty
 * server. A subclass's @BeforeClass calls avvia with the edition name, which selects the web
 * descriptor and starts the server on a free port. Tests then call leggi or apri, which resolve
 * paths against base or against the last page read, send a GET or a form POST, and record the
 * status code. A JVM-wide CookieManager carries the session cookie, so later requests see state
 * left by earlier ones, such as the tipologia opened on the detail page.
 */
package it.csi.smrcomms.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.csi.smrcomms.stub.BasiDati;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * I cinque job di un'edizione, attraverso la sua web application in Jetty, via HTTP con il cookie di sessione.
 * Ogni sottoclasse avvia un'edizione (una per JVM: le costanti si caricano una volta).
 */
public abstract class ReportDinamiciWebTest {

	private static final String WEBAPP = "001_smrcomms/src/main/webapp";
	/**
	 * Static and shared by every test in the class; avvia sets it and ferma stops it.
	 */
	private static Server server;
	private static URI base;

	/** Ultima pagina letta, su cui si risolvono i link relativi. */
	private URI pagina;
	/**
	 * Status code of the most recent response, checked for example in the 500 test for a category
	 * that is not enabled.
	 */
	private int stato;

	protected static void avvia(String edizione) throws Exception {
		// Installed as the JVM default so that every HttpURLConnection sends the session cookie
		// back.
		CookieHandler.setDefault(new CookieManager());
		// Port 0 lets the system choose a free port, which is read back below to build base.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext();
		webapp.setResourceBase(WEBAPP);
		webapp.setDescriptor(WEBAPP + "/WEB-INF/web-" + edizione + ".xml");
		webapp.setContextPath("/");
		// Classes are looked up on the test classpath before the webapp's own, so the test and the
		// webapp share one copy of each class.
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		base = URI.create("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/");
	}

	@AfterClass
	public static void ferma() throws Exception {
		server.stop();
	}

	protected abstract String categorie();

	protected abstract String tipologie();

	protected abstract String dettaglio();

	@Test
	public void categorieAbilitateAlRuolo() throws Exception {
		String html = leggi(categorie());
		assertTrue(html.contains("Aziende agricole"));
		assertTrue(html.contains("Controlli"));
		// The category labelled Riservata ai CAA must not be listed for this user.
		assertFalse(html.contains("Riservata ai CAA"));
	}

	@Test
	public void reportDellaCategoria() throws Exception {
		String html = leggi(tipologie() + "?idMacroCategoria=1");
		assertTrue(html.contains("value=\"101\"") && html.contains("Ricerca aziende"));

		// Requesting category 3 directly, which is not enabled, must end in status 500.
		leggi(tipologie() + "?idMacroCategoria=3");
		assertEquals("categoria non abilitata", 500, stato);

		// The test expects report 201 to be refused with its availability message instead of
		// running.
		html = leggi(tipologie(), "idMacroCategoria", "2", "idTipologia", "201", "confermaE", "Conferma");
		assertTrue(html.contains("non e' eseguibile in questo momento. Disponibile solo nel fine settimana notturno</td>"));

		html = leggi(tipologie(), "idMacroCategoria", "1", "idTipologia", "102", "confermaE", "Conferma");
		// A report that has variables leads to its detail page, while report 101, which has none,
		// opens the result straight away.
		assertTrue("report con variabili: pagina di dettaglio", html.contains("name=\"P_DENOMINAZIONE\""));

		html = leggi(tipologie(), "idMacroCategoria", "1", "idTipologia", "101", "confermaE", "Conferma");
		assertTrue("report senza variabili: apre il risultato", apriRisultato(html).contains("Elenco aziende di competenza"));
	}

	@Test
	public void dettaglioConUnCampoPerFormato() throws Exception {
		String html = leggi(dettaglio() + "?idTipologia=102");
		assertTrue(html.contains("name=\"P_DENOMINAZIONE\" type=\"text\""));
		assertTrue(html.contains("<option value=\"SRL\"  >Societa' a responsabilita' limitata</option>"));
		// Each checkbox has its own field name, so conferma posts choices as separate pairs such
		// as P_SETTORE52=2.
		assertTrue("valori da tabella", html.contains("name=\"P_SETTORE52\" type=\"checkbox\" value=\"2\"  />Vitivinicolo"));
		assertTrue("valori da query con simbolo fisso", html.contains("name=\"P_COMUNE1002\" type=\"checkbox\" value=\"1002\"  />Bra"));
		assertFalse(html.contains("Fuori competenza"));

		// Invalid values come back in their fields with the error message beside them, and no
		// stampa call appears. The accented text must survive the ISO-8859-1 round trip.
		html = conferma("Società%", "cinque", "31/02/2020");
		assertTrue(html.contains("value=\"Società%\""));
		assertTrue(html.contains("value=\"cinque\" />Formato dato deve essere numerico"));
		assertTrue(html.contains("value=\"31/02/2020\" />Data non corretta"));
		assertFalse(html.contains("stampa('"));

		html = conferma("Azienda%", "5", "10/01/2020", "P_FORMA", "SS", "P_SETTORE52", "2", "P_SETTORE53", "3");
		assertTrue(html.contains("value=\"Azienda%\""));
		assertTrue(html.contains("value=\"3\" checked />Zootecnico"));
		assertTrue(html.contains("stampa('"));
	}

	@Test
	public void campoObbligatorioVuoto() throws Exception {
		leggi(dettaglio() + "?idTipologia=102");
		String html = conferma("", "", "");
		assertTrue(html.contains("name=\"P_DENOMINAZIONE\" type=\"text\" value=\"\" />Valore obbligatorio"));
		assertFalse(html.contains("stampa('"));
	}

	@Test
	public void risultatoDelReport() throws Exception {
		leggi(dettaglio() + "?idTipologia=102");
		// The count is taken before the run, so the check below proves exactly one usage-log row
		// was added.
		int utilizzi = utilizzi();
		String html = apriRisultato(conferma("Azienda%", "5", "10/01/2020", "P_FORMA", "SS", "P_SETTORE52", "2",
				"P_SETTORE53", "3", "P_COMUNE1002", "1002"));
		assertTrue(html.contains("<tr><th>CUAA</th><th>DENOMINAZIONE</th><th>DATA_ISCRIZIONE</th><th>SUPERFICIE</th><th>NUM_ADDETTI</th></tr>"));
		assertTrue(html.contains("<tr><td>CUAA013</td><td>Azienda 13</td><td>13/01/2020</td><td>16,25</td><td>13</td></tr>"
				+ "<tr><td>CUAA019</td>"));
		assertTrue(html.contains("<td>CUAA025</td>") && !html.contains("<td>CUAA007</td>"));
		assertEquals("uso registrato", utilizzi + 1, utilizzi());

		// A new search in the same session that matches nothing must show the empty-result
		// message.
		assertTrue(apriRisultato(conferma("Nessuna%", "", "")).contains("Nessuna riga trovata."));

		html = leggi(tipologie(), "idMacroCategoria", "1", "idTipologia", "101", "confermaE", "Conferma");
		// Report 101 has 30 rows, but only the first 20 are shown.
		assertTrue(apriRisultato(html).contains("Sono mostrate le prime 20 righe di 30."));
	}

	@Test
	public void esportazioneExcel() throws Exception {
		leggi(dettaglio() + "?idTipologia=102");
		String html = apriRisultato(conferma("Azienda%", "20", "", "P_SETTORE53", "3"));
		Matcher link = Pattern.compile("href=\"([^\"]*)\">Esporta in Excel").matcher(html);
		assertTrue(link.find());
		// The link is HTML-escaped in the page, so &amp; is turned back into & before the workbook
		// is requested.
		HSSFSheet foglio = new HSSFWorkbook(apri(link.group(1).replace("&amp;", "&"))).getSheetAt(0);
		assertEquals("Ricerca aziende 2020 21", foglio.getSheetName());
		assertEquals("CUAA", foglio.getRow(0).getCell(0).getStringCellValue());
		assertEquals("CUAA020", foglio.getRow(1).getCell(0).getStringCellValue());
		// The date arrives as a date cell and the amounts as numeric cells, not as text.
		assertEquals("20/01/2020", new java.text.SimpleDateFormat("dd/MM/yyyy").format(foglio.getRow(1).getCell(2).getDateCellValue()));
		assertEquals(25.0, foglio.getRow(1).getCell(3).getNumericCellValue(), 0.001);
		assertEquals(20.0, foglio.getRow(1).getCell(4).getNumericCellValue(), 0.001);
		assertEquals("CUAA029", foglio.getRow(4).getCell(0).getStringCellValue());
		// A last row index of 4 means one header row and four data rows.
		assertEquals(4, foglio.getLastRowNum());
	}

	private String conferma(String denominazione, String addetti, String data, String... altri) throws Exception {
		// The ten fixed entries are five name/value pairs for the detail form, and any extra pairs
		// are appended after them.
		String[] campi = new String[10 + altri.length];
		String[] fissi = { "idTipologia", "102", "P_DENOMINAZIONE", denominazione, "P_ADDETTI", addetti, "P_DATA", data,
				"confermaD", "Conferma" };
		System.arraycopy(fissi, 0, campi, 0, 10);
		System.arraycopy(altri, 0, campi, 10, altri.length);
		return leggi(dettaglio(), campi);
	}

	/** Apre la pagina che l'onLoad della pagina chiede a stampa(url). */
	private String apriRisultato(String html) throws Exception {
		// The result URL is the single-quoted argument of the first stampa( call in the page.
		Matcher stampa = Pattern.compile("stampa\\('([^']*)'\\)").matcher(html);
		assertTrue("la pagina apre il risultato", stampa.find());
		String risultato = leggi(stampa.group(1));
		assertEquals(200, stato);
		return risultato;
	}

	/**
	 * Counts usage-log rows directly in the catalogue database obtained from BasiDati.
	 */
	private static int utilizzi() throws Exception {
		try (Connection conn = BasiDati.catalogo();
				ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM RPT_L_LOG_UTILIZZO")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** GET, o POST dei campi dati a coppie nome/valore; il percorso si risolve sull'ultima pagina letta. */
	private String leggi(String percorso, String... campi) throws Exception {
		InputStream in = apri(percorso, campi);
		ByteArrayOutputStream testo = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// A null stream yields an empty string, and reading stops when read returns -1 at end of
		// stream.
		for (int n; in != null && (n = in.read(buffer)) > 0;) {
			testo.write(buffer, 0, n);
		}
		// Pages are decoded as ISO-8859-1, the same charset used to encode the form fields.
		return new String(testo.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	private InputStream apri(String percorso, String... campi) throws Exception {
		// A leading slash resolves against the server root; any other path resolves against the
		// previous page. Because pagina starts out null, the first path of a test must begin with
		// a slash.
		pagina = percorso.startsWith("/") ? base.resolve(percorso.substring(1)) : pagina.resolve(percorso);
		HttpURLConnection conn = (HttpURLConnection) pagina.toURL().openConnection();
		if (campi.length > 0) {
			StringBuilder corpo = new StringBuilder();
			for (int i = 0; i < campi.length; i += 2) {
				// Name/value pairs are joined with & and each value is encoded in ISO-8859-1, so
				// P_DATA with 31/02/2020 becomes P_DATA=31%2F02%2F2020. An odd number of entries
				// throws ArrayIndexOutOfBoundsException.
				corpo.append(i == 0 ? "" : "&").append(campi[i]).append('=').append(URLEncoder.encode(campi[i + 1], "ISO-8859-1"));
			}
			// Enabling output and writing a body turns the request into a POST.
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(corpo.toString().getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		stato = conn.getResponseCode();
		// The URL is read after the request, so any followed redirect is reflected and later
		// relative paths resolve against the page actually shown.
		pagina = URI.create(conn.getURL().toString());
		// From status 400 upward the body is only available from the error stream, which may be
		// null.
		return stato < 400 ? conn.getInputStream() : conn.getErrorStream();
	}
}
