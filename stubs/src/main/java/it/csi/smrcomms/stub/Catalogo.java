// Stand-in for the ReportDin server's data access: the catalog queries that both editions' server stand-ins share.
package it.csi.smrcomms.stub;

import it.csi.csi.wrapper.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Catalogo {

	private static final String TIPOLOGIA = "SELECT ID_RPT_TIPOLOGIA \"idRptTipologia\", "
			+ "ID_RPT_MACRO_CATEGORIA \"idRptMacroCategoria\", DESCRIZIONE \"descrizioneTipologia\", QUERY \"query\", "
			+ "NOTE_ESECUZIONE \"noteEsecuzione\" FROM RPT_D_TIPOLOGIA ";

	private Catalogo() {
	}

	/** Crea il VO di un'edizione impostando le colonne della riga che portano il nome di una sua proprieta' String. */
	public static <T> T compila(Class<T> tipo, Map<String, String> riga) throws SystemException {
		try {
			T vo = tipo.newInstance();
			for (Map.Entry<String, String> colonna : riga.entrySet()) {
				String nome = colonna.getKey();
				try {
					tipo.getMethod("set" + Character.toUpperCase(nome.charAt(0)) + nome.substring(1), String.class)
							.invoke(vo, colonna.getValue());
				} catch (NoSuchMethodException e) {
					// colonna senza proprieta' nel VO
				}
			}
			return vo;
		} catch (ReflectiveOperationException e) {
			throw new SystemException(e.toString());
		}
	}

	public static List<Map<String, String>> categorie(Long idProcedimento, String ruolo) throws SystemException {
		return righe("SELECT C.ID_RPT_MACRO_CATEGORIA \"idRptMacroCategoria\", C.DESCRIZIONE \"descrizioneMacroCategoria\", "
				+ "R.ID_PROCEDIMENTO \"idProcedimento\", R.RUOLO \"ruolo\" FROM RPT_D_MACRO_CATEGORIA C "
				+ "JOIN RPT_R_CATEGORIA_RUOLO R ON R.ID_RPT_MACRO_CATEGORIA = C.ID_RPT_MACRO_CATEGORIA "
				+ "WHERE R.ID_PROCEDIMENTO = ? AND R.RUOLO = ? ORDER BY C.ID_RPT_MACRO_CATEGORIA", idProcedimento, ruolo);
	}

	public static List<Map<String, String>> tipologie(Long idMacroCategoria) throws SystemException {
		return righe(TIPOLOGIA + "WHERE ID_RPT_MACRO_CATEGORIA = ? ORDER BY ID_RPT_TIPOLOGIA", idMacroCategoria);
	}

	public static Map<String, String> tipologia(Long idTipologia) throws SystemException {
		return unica(righe(TIPOLOGIA + "WHERE ID_RPT_TIPOLOGIA = ?", idTipologia));
	}

	public static List<Map<String, String>> variabili(Long idTipologia) throws SystemException {
		return righe("SELECT ID_RPT_VARIABILE \"idRptVariabile\", ID_RPT_TIPOLOGIA \"idRptTipologia\", "
				+ "NUMERO_PROGRESSIVO \"numeroProgressivo\", DESCRIZIONE_LABEL \"descrizioneLabel\", OBBLIGATORIO \"obbligatorio\", "
				+ "FORMATO_DATO \"formatoDato\", FORMATO_VALORE_VARIABILE \"formatoValoreVariabile\", NOME_SEGNAPOSTO \"nomeSegnaposto\", "
				+ "VALORE_SEGNAPOSTO \"valoreSegnaposto\", INFO_ULTERIORI \"infoUlteriori\", "
				+ "QUERY_POPOLAMENTO \"queryPopolamentoVariabile\" FROM RPT_D_VARIABILE WHERE ID_RPT_TIPOLOGIA = ? "
				+ "ORDER BY NUMERO_PROGRESSIVO", idTipologia);
	}

	public static List<Map<String, String>> valori(Long idVariabile) throws SystemException {
		return righe("SELECT ID_RPT_VALORI_VARIABILE \"idRptValoriVariabile\", ID_RPT_VARIABILE \"idRptVariabileReport\", "
				+ "CODICE \"codice\", DESCRIZIONE \"descrizione\", ORDINE FROM RPT_D_VALORI_VARIABILE WHERE ID_RPT_VARIABILE = ? "
				+ "ORDER BY ORDINE", idVariabile);
	}

	public static List<Map<String, String>> colonne(Long idTipologia) throws SystemException {
		return righe("SELECT ID_RPT_COLONNE_RISULTATO \"idRptColonneRisultato\", ID_RPT_TIPOLOGIA \"idRptTipologiaReport\", "
				+ "NUMERO_COLONNA \"numeroColonna\", NOME_COLONNA \"nomeColonna\", EXPORT_FORMATO_EXCEL \"exportFormatoExcel\", "
				+ "FORMATO \"formato\", TIPO_DATO \"tipoDato\", FORMATO_EXCEL \"formatoExcel\" FROM RPT_D_COLONNE_RISULTATO "
				+ "WHERE ID_RPT_TIPOLOGIA = ? ORDER BY NUMERO_COLONNA", idTipologia);
	}

	public static Map<String, String> amministrazione(String codice) throws SystemException {
		return unica(righe("SELECT ID_AMM_COMPETENZA \"idAmmCompetenza\", CODICE_AMMINISTRAZIONE \"codiceAmministrazione\", "
				+ "DESCRIZIONE \"descrizione\" FROM AMM_COMPETENZA WHERE CODICE_AMMINISTRAZIONE = ?", codice));
	}

	public static Map<String, String> intermediario(String codiceFiscale) throws SystemException {
		return unica(righe("SELECT ID_INTERMEDIARIO \"idIntermediario\", CODICE_FISCALE \"codiceFiscale\", "
				+ "DENOMINAZIONE \"denominazione\" FROM INTERMEDIARIO WHERE CODICE_FISCALE = ?", codiceFiscale));
	}

	/** Eseguibile se non ha periodi attivi o se uno di essi comprende l'ora (HHmm) e il tipo di giorno attuali. */
	public static boolean eseguibile(String idTipologia, String ora, String feriale, String sabato, String domenica)
			throws SystemException {
		return Boolean.parseBoolean(unica(righe("SELECT COUNT(*) = 0 OR COUNT(CASE WHEN ? BETWEEN ORA_INIZIO AND ORA_FINE "
				+ "AND (FERIALE = ? OR SABATO = ? OR DOMENICA = ?) THEN 1 END) > 0 AS ESEGUIBILE "
				+ "FROM RPT_D_PERIODO_ATTIVO WHERE ID_RPT_TIPOLOGIA = ?", ora, feriale, sabato, domenica, idTipologia))
				.get("ESEGUIBILE"));
	}

	/** Registra l'esecuzione del report e restituisce l'identificativo della riga di log. */
	public static String registraUtilizzo(String idTipologia, Long idUtente, String sequenza) throws SystemException {
		return unica(righe("SELECT ID_RPT_LOG_UTILIZZO FROM FINAL TABLE (INSERT INTO RPT_L_LOG_UTILIZZO VALUES (NEXT VALUE FOR "
				+ sequenza + ", ?, ?, CURRENT_TIMESTAMP))", idTipologia, idUtente))
				.get("ID_RPT_LOG_UTILIZZO");
	}

	private static List<Map<String, String>> righe(String sql, Object... parametri) throws SystemException {
		try (Connection conn = BasiDati.catalogo(); PreparedStatement stmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < parametri.length; i++) {
				stmt.setObject(i + 1, parametri[i]);
			}
			List<Map<String, String>> righe = new ArrayList<Map<String, String>>();
			try (ResultSet rs = stmt.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					Map<String, String> riga = new LinkedHashMap<String, String>();
					for (int c = 1; c <= meta.getColumnCount(); c++) {
						riga.put(meta.getColumnLabel(c), rs.getString(c));
					}
					righe.add(riga);
				}
			}
			return righe;
		} catch (SQLException e) {
			throw new SystemException(e.getMessage());
		}
	}

	private static Map<String, String> unica(List<Map<String, String>> righe) {
		return righe.isEmpty() ? null : righe.get(0);
	}
}
