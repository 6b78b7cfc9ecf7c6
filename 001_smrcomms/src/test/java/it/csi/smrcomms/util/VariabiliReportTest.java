/*
 * Checks that the two editions, reportdin and rpparser, behave the same in three areas: validation
 * of variable values, placeholder substitution in the query, and the column-count check at
 * execution. The helpers build one set of five variables, with formats S, N, D, A and M, for
 * reportdin, then copy it into the rpparser VOs. Each test therefore feeds both editions the same
 * data and asserts the same messages or text. The execution test relies on an H2 driver being
 * available for jdbc:h2:mem:.
 */
package it.csi.smrcomms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoOutput;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.smrcomms.rpparser.dto.ColonneRisultatoVO;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.dto.VariabileReportVO;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.solmr.exception.profile.DataControlException;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Le regole su cui poggiano i job, in entrambe le edizioni: validazione dei valori delle variabili,
 * sostituzione dei segnaposto nella query, controllo delle colonne in esecuzione.
 */
public class VariabiliReportTest {

	/**
	 * Each $$P_ placeholder is replaced by its variable's clause or by nothing. $$ID_UTENTE_IRIDE2
	 * is replaced by the value 501 from the fixed map.
	 */
	private static final String QUERY = "SELECT * FROM T WHERE 1=1 $$P_S $$P_N $$P_D $$P_A $$P_M AND U = $$ID_UTENTE_IRIDE2";

	/** Una variabile di una delle due edizioni, impostata con i setter che le due hanno in comune. */
	private static <T> T variabile(Class<T> tipo, int progressivo, String formato, String obbligatorio, String valore,
			String segnaposto) throws Exception {
		// The type needs a public no-argument constructor and a public setX(String) for each
		// property below; otherwise newInstance or getMethod throws.
		T vo = tipo.newInstance();
		// The placeholder name is P_ followed by the format, giving P_S, P_N, P_D, P_A and P_M.
		String[][] proprieta = { { "NumeroProgressivo", "" + progressivo }, { "FormatoDato", formato },
				{ "FormatoValoreVariabile", "N" }, { "Obbligatorio", obbligatorio }, { "NomeSegnaposto", "P_" + formato },
				{ "ValoreImpostatoUtente", valore }, { "ValoreSegnaposto", segnaposto } };
		for (String[] p : proprieta) {
			tipo.getMethod("set" + p[0], String.class).invoke(vo, p[1]);
		}
		return vo;
	}

	private static VariabileReportOutput[] variabiliReportdin(String valoreS, String valoreN, String valoreD,
			String clausolaM, Long... scelteM) throws Exception {
		// Each row holds a format, a user value and a clause. A always carries X. M carries S only
		// when choices are passed, and that S is what marks the multi-select as filled.
		String[][] v = { { "S", valoreS, "AND S = ?" }, { "N", valoreN, "AND N = ?" }, { "D", valoreD, "AND D >= ?" },
				{ "A", "X", "AND A = ?" }, { "M", scelteM.length > 0 ? "S" : null, clausolaM } };
		VariabileReportOutput[] variabili = new VariabileReportOutput[v.length];
		for (int i = 0; i < v.length; i++) {
			variabili[i] = new VariabileReportOutput();
			variabili[i].setVariabileReportVO(variabile(it.csi.smrcomms.reportdin.dto.VariabileReportVO.class, i + 1,
					v[i][0], "S", v[i][1], v[i][2]));
		}
		// Each choice carries only its number, for example 2L and 3L in the substitution test.
		ValoriVariabileOutput[] scelte = new ValoriVariabileOutput[scelteM.length];
		for (int i = 0; i < scelte.length; i++) {
			scelte[i] = new ValoriVariabileOutput();
			scelte[i].setNumVariabile(scelteM[i]);
		}
		// The choices always go on the fifth variable, M, even when the array is empty.
		variabili[4].getVariabileReportVO().setValoriImpostatiUtenteCasoMultiSelezioneArr(scelte);
		return variabili;
	}

	private static HashMap<String, VariabileReportVO> variabiliRpparser(String valoreS, String valoreN, String valoreD,
			String clausolaM, String... scelteM) throws Exception {
		HashMap<String, VariabileReportVO> variabili = new HashMap<String, VariabileReportVO>();
		// Copies each reportdin variable into an rpparser VO keyed by its placeholder name. The
		// multi-select choices are added separately below.
		for (VariabileReportOutput r : variabiliReportdin(valoreS, valoreN, valoreD, clausolaM)) {
			it.csi.smrcomms.reportdin.dto.VariabileReportVO d = r.getVariabileReportVO();
			variabili.put(d.getNomeSegnaposto(), variabile(VariabileReportVO.class, Integer.parseInt(d.getNumeroProgressivo()),
					d.getFormatoDato(), "S", d.getValoreImpostatoUtente(), d.getValoreSegnaposto()));
		}
		// Keys P_M2 and P_M3 map to 2 and 3, and the TreeMap keeps them in key order.
		TreeMap<String, String> scelte = new TreeMap<String, String>();
		for (String scelta : scelteM) {
			scelte.put("P_M" + scelta, scelta);
		}
		// As in reportdin, M counts as filled only when at least one choice exists.
		variabili.get("P_M").setValoreImpostatoUtente(scelteM.length > 0 ? "S" : null);
		variabili.get("P_M").setValoriImpostatiUtenteCasoMultiSelezione(scelte);
		return variabili;
	}

	private static HashMap<String, String> fissi() {
		HashMap<String, String> fissi = new HashMap<String, String>();
		fissi.put("ID_UTENTE_IRIDE2", "501");
		return fissi;
	}

	/**
	 * Both editions must report the same four errors: blank S, non-numeric N, impossible date D
	 * and mandatory M with no choice. A must pass.
	 */
	private static void verificaErrori(ValidationErrors errori) {
		assertEquals("Valore obbligatorio", errori.get("P_S").getMessage());
		assertEquals("Formato dato deve essere numerico", errori.get("P_N").getMessage());
		assertEquals("Data non corretta", errori.get("P_D").getMessage());
		assertNull(errori.get("P_A"));
		assertEquals("Valore obbligatorio", errori.get("P_M").getMessage());
		assertEquals(4, errori.size());
	}

	@Test
	public void validazioneDeiValori() throws Exception {
		it.csi.smrcomms.reportdin.dto.TipologiaReportVO reportdin = new it.csi.smrcomms.reportdin.dto.TipologiaReportVO();
		// A single space counts as missing, 12a is not numeric, and 31/02/2024 is not a real date.
		reportdin.setVariabiliReportArr(variabiliReportdin(" ", "12a", "31/02/2024", "AND M IN ()"));
		verificaErrori(reportdin.validateVariabiliTipologiaReport());

		TipologiaReportVO rpparser = new TipologiaReportVO();
		rpparser.setVariabiliReport(variabiliRpparser(" ", "12a", "31/02/2024", "AND M IN ()"));
		verificaErrori(rpparser.validateVariabiliTipologiaReport());

		// With x, 12, the real leap day 29/02/2024 and one choice, no error is returned.
		reportdin.setVariabiliReportArr(variabiliReportdin("x", "12", "29/02/2024", "AND M IN ()", 7L));
		assertEquals(0, reportdin.validateVariabiliTipologiaReport().size());
	}

	@Test
	public void sostituzioneDeiSegnaposto() throws Exception {
		// Whatever sits between the parentheses of M's clause becomes one ? per choice. With
		// choices 2 and 3, both IN (1) and IN () turn into IN (?,?).
		String attesa = "SELECT * FROM T WHERE 1=1 AND S = ? AND N = ? AND D >= ? AND A = ? AND M IN (?,?) AND U = 501\n";
		assertEquals(attesa, ReportQueryUtil.transform(QUERY,
				variabiliReportdin("x", "1", "01/01/2024", "AND M IN (1)", 2L, 3L), fissi()));
		assertEquals(attesa, ReportQueryUtilReportDinParser.transform(QUERY,
				variabiliRpparser("x", "1", "01/01/2024", "AND M IN ()", "2", "3"), fissi()));

		// An empty N, a null D and no choices each leave only their surrounding spaces in the
		// query.
		assertEquals("variabili senza valore: segnaposto vuoti", "SELECT * FROM T WHERE 1=1 AND S = ?   AND A = ?  AND U = 501\n",
				ReportQueryUtil.transform(QUERY, variabiliReportdin("x", "", null, "AND M IN ()"), fissi()));
	}

	@Test
	public void clausolaMultiplaSenzaParentesi() throws Exception {
		try {
			// A multi-select clause without parentheses has no place for the ? list, so each
			// edition throws its own ReportDinException with the same message.
			ReportQueryUtil.transform(QUERY, variabiliReportdin("x", "1", "01/01/2024", "AND M = ?", 2L), fissi());
			fail();
		} catch (it.csi.smrcomms.reportdin.exception.ReportDinException e) {
			assertEquals("Errore clausola parametro Multiselezione errata!!!!!", e.getMessage());
		}
		try {
			ReportQueryUtilReportDinParser.transform(QUERY, variabiliRpparser("x", "1", "01/01/2024", "AND M = ?", "2"), fissi());
			fail();
		} catch (it.csi.smrcomms.rpparser.exception.ReportDinException e) {
			assertEquals("Errore clausola parametro Multiselezione errata!!!!!", e.getMessage());
		}
	}

	@Test
	public void colonneDellaQueryDiverseDaQuelleDaMostrare() throws Exception {
		ColonneRisultatoVO colonna = new ColonneRisultatoVO();
		colonna.setNumeroColonna("1");
		colonna.setNomeColonna("A");
		Map<String, ColonneRisultatoVO> colonne = new HashMap<String, ColonneRisultatoVO>();
		colonne.put("A", colonna);
		ColonneRisultatoOutput colonnaReportdin = new ColonneRisultatoOutput();
		colonnaReportdin.setColonneRisVO(new it.csi.smrcomms.reportdin.dto.ColonneRisultatoVO());
		colonnaReportdin.getColonneRisVO().setNumeroColonna("1");
		// The query returns two columns while only one column is configured for display, so both
		// editions raise DataControlException before any output.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:")) {
			try {
				ReportQueryUtil.executeQueryReportDin(conn, "SELECT 1 AS A, 2 AS B", null,
						new ColonneRisultatoOutput[] { colonnaReportdin }, new Htmpl(new ByteArrayInputStream(new byte[0])));
				fail();
			} catch (DataControlException e) {
				assertEquals("Numero colonne query diverse da numero colonne da visualizzare.", e.getMessage());
			}
			try {
				ReportQueryUtilReportDinParser.executeQueryReportDin(conn, "SELECT 1 AS A, 2 AS B", new HashMap(),
						new HashMap(colonne), new it.csi.smrcomms.rpparser.util.parser.ReportDinParser(new ByteArrayInputStream(new byte[0])));
				fail();
			} catch (DataControlException e) {
				assertEquals("Numero colonne query diverse da numero colonne da visualizzare.", e.getMessage());
			}
		}
	}
}
