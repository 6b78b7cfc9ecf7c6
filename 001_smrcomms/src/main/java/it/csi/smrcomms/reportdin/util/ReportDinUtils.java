package it.csi.smrcomms.reportdin.util;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.smrcomms.reportdin.dto.RDUtenteVO;
import it.csi.smrcomms.reportdin.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.solmr.dto.ProfiloUtenza;
import it.csi.solmr.dto.profile.RuoloUtenza;

import javax.servlet.http.HttpSession;

/**
 * Utility di Report Dinamici per i tipi dell'edizione Htmpl.
 * 
 */
public abstract class ReportDinUtils {

	/**
	 * Recupera il ruolo dell'utente collegato: costruito dall'RDUtenteVO in session se presente,
	 * altrimenti il ruoloUtenza in session o, in mancanza, quello del profiloUtenza.
	 */
	public static RuoloUtenza getRuoloUtenza(HttpSession session) {
		RDUtenteVO utente = (RDUtenteVO)session.getAttribute(RDUtenteVO.SESSION_NAME);
		if (utente != null) {
			RuoloUtenza ruoloUtenza = new RuoloUtenza();
			ruoloUtenza.setIdUtente(utente.getIdUtente());
			ruoloUtenza.setIdProcedimentoOriginale(utente.getIdFruitore());
			ruoloUtenza.setCodiceEnte(utente.getCodiceEnte());
			ruoloUtenza.setCodiceRuolo(utente.getCodiceRuolo());
			ruoloUtenza.setAmministrazioneCompetenzaV(utente.getAmministrazioneCompetenza());
			ruoloUtenza.setUtenteProcedimentoV(utente.getUtenteProcedimento());
			return ruoloUtenza;
		}
		RuoloUtenza ruoloUtenza = (RuoloUtenza)session.getAttribute("ruoloUtenza");
		if (ruoloUtenza == null) {
			ruoloUtenza = ((ProfiloUtenza)session.getAttribute("profiloUtenza")).getRuoloUtenza();
		}
		return ruoloUtenza;
	}

	/**
	 * Rilegge il layout dal testo gia' valorizzato, come in rpparser.
	 */
	public static Htmpl refreshLayoutHtmpl(Htmpl htmpl) {
		it.csi.smrcomms.rpparser.util.ReportDinUtils.refreshLayoutHtmpl(htmpl);
		return htmpl;
	}

	/**
	 * Istanzia la classe del layout base indicata in I_REPORTDIN_PRINT_BASE_LAYOUT.
	 */
	public static LayoutInterface getIntLayout() throws Exception {
		return (LayoutInterface)Class.forName(ReportDinConstants.I_REPORTDIN_PRINT_BASE_LAYOUT).newInstance();
	}

}
