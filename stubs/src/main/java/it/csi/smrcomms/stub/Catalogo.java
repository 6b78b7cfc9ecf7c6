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

	private Catalogo() {
	}

	public static List<Map<String, String>> categorie(Long idProcedimento, String ruolo) throws SystemException {
		return righe("SELECT C.ID_RPT_MACRO_CATEGORIA, C.DESCRIZIONE, R.ID_PROCEDIMENTO, R.RUOLO FROM RPT_D_MACRO_CATEGORIA C "
				+ "JOIN RPT_R_CATEGORIA_RUOLO R ON R.ID_RPT_MACRO_CATEGORIA = C.ID_RPT_MACRO_CATEGORIA "
				+ "WHERE R.ID_PROCEDIMENTO = ? AND R.RUOLO = ? ORDER BY C.ID_RPT_MACRO_CATEGORIA", idProcedimento, ruolo);
	}

	public static List<Map<String, String>> tipologie(Long idMacroCategoria) throws SystemException {
		return righe("SELECT * FROM RPT_D_TIPOLOGIA WHERE ID_RPT_MACRO_CATEGORIA = ? ORDER BY ID_RPT_TIPOLOGIA", idMacroCategoria);
	}

	public static Map<String, String> tipologia(Long idTipologia) throws SystemException {
		return unica(righe("SELECT * FROM RPT_D_TIPOLOGIA WHERE ID_RPT_TIPOLOGIA = ?", idTipologia));
	}

	public static List<Map<String, String>> variabili(Long idTipologia) throws SystemException {
		return righe("SELECT * FROM RPT_D_VARIABILE WHERE ID_RPT_TIPOLOGIA = ? ORDER BY NUMERO_PROGRESSIVO", idTipologia);
	}

	public static List<Map<String, String>> valori(Long idVariabile) throws SystemException {
		return righe("SELECT * FROM RPT_D_VALORI_VARIABILE WHERE ID_RPT_VARIABILE = ? ORDER BY ORDINE", idVariabile);
	}

	public static List<Map<String, String>> colonne(Long idTipologia) throws SystemException {
		return righe("SELECT * FROM RPT_D_COLONNE_RISULTATO WHERE ID_RPT_TIPOLOGIA = ? ORDER BY NUMERO_COLONNA", idTipologia);
	}

	public static Map<String, String> amministrazione(String codice) throws SystemException {
		return unica(righe("SELECT * FROM AMM_COMPETENZA WHERE CODICE_AMMINISTRAZIONE = ?", codice));
	}

	public static Map<String, String> intermediario(String codiceFiscale) throws SystemException {
		return unica(righe("SELECT * FROM INTERMEDIARIO WHERE CODICE_FISCALE = ?", codiceFiscale));
	}

	/** Eseguibile se non ha periodi attivi o se uno di essi comprende l'ora (HHmm) e il tipo di giorno attuali. */
	public static boolean eseguibile(String idTipologia, String ora, String feriale, String sabato, String domenica)
			throws SystemException {
		return Boolean.parseBoolean(unica(righe("SELECT COUNT(*) = 0 OR COUNT(CASE WHEN ? BETWEEN ORA_INIZIO AND ORA_FINE "
				+ "AND (FERIALE = ? OR SABATO = ? OR DOMENICA = ?) THEN 1 END) > 0 AS ESEGUIBILE "
				+ "FROM RPT_D_PERIODO_ATTIVO WHERE ID_RPT_TIPOLOGIA = ?", ora, feriale, sabato, domenica, idTipologia))
				.get("ESEGUIBILE"));
	}

	public static void registraUtilizzo(String idTipologia, Long idUtente, String sequenza) throws SystemException {
		righe("SELECT ID_RPT_LOG_UTILIZZO FROM FINAL TABLE (INSERT INTO RPT_L_LOG_UTILIZZO VALUES (NEXT VALUE FOR "
				+ sequenza + ", ?, ?, CURRENT_TIMESTAMP))", idTipologia, idUtente);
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
