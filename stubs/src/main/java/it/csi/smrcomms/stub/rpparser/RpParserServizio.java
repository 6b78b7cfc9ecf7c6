// Stand-in for the remote ReportDin server behind rpparser's PD (rpparser.interfacecsi.ReportDinCSIInterface):
// the members that rpparser's ReportDinFacadeClient calls, read from the catalog database, with the map keys
// that rpparser's controllers and views read.
package it.csi.smrcomms.stub.rpparser;

import it.csi.csi.wrapper.SystemException;
import it.csi.smrcomms.rpparser.dto.ColonneRisultatoVO;
import it.csi.smrcomms.rpparser.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.rpparser.dto.PeriodoAttivoVO;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.rpparser.dto.VariabileReportVO;
import it.csi.smrcomms.rpparser.exception.ReportDinException;
import it.csi.smrcomms.rpparser.util.ReportDinEarConstants;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.smrcomms.stub.Catalogo;
import it.csi.smrcomms.stub.ServizioAnagrafiche;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RpParserServizio extends ServizioAnagrafiche {

	/** Categorie per id. */
	public TreeMap getElencoCategorieReportByProcedimentoAndRuolo(Long idProcedimento, String ruolo) throws SystemException {
		TreeMap<Long, MacroCategoriaReportVO> categorie = new TreeMap<Long, MacroCategoriaReportVO>();
		for (Map<String, String> riga : Catalogo.categorie(idProcedimento, ruolo)) {
			categorie.put(Long.valueOf(riga.get("idRptMacroCategoria")), Catalogo.compila(MacroCategoriaReportVO.class, riga));
		}
		return categorie;
	}

	/** Tipologie per id (String), come le cerca ElencoTipologieReportServlet. */
	public TreeMap getElencoTipologieReportByIdMacroCategoria(Long idMacroCategoria) throws SystemException, ReportDinException {
		TreeMap<String, TipologiaReportVO> tipologie = new TreeMap<String, TipologiaReportVO>();
		for (Map<String, String> riga : Catalogo.tipologie(idMacroCategoria)) {
			tipologie.put(riga.get("idRptTipologia"), tipologia(riga));
		}
		return tipologie;
	}

	public TipologiaReportVO findTipologiaReportByIdTipologia(Long idTipologia) throws SystemException, ReportDinException {
		return tipologia(Catalogo.tipologia(idTipologia));
	}

	private TipologiaReportVO tipologia(Map<String, String> riga) throws SystemException, ReportDinException {
		TipologiaReportVO vo = Catalogo.compila(TipologiaReportVO.class, riga);
		PeriodoAttivoVO adesso = ReportQueryUtilReportDinParser.filterPeriodoAttivo(vo.getIdRptTipologia());
		vo.setFlagIsReportEseguibile(Catalogo.eseguibile(vo.getIdRptTipologia(), adesso.getOra(), adesso.getFeriale(),
				adesso.getSabato(), adesso.getDomenica()));
		return vo;
	}

	/** Variabili per nome del segnaposto. */
	public HashMap getElencoVariabiliByIdTipologia(Long idTipologia) throws SystemException {
		HashMap<String, VariabileReportVO> variabili = new HashMap<String, VariabileReportVO>();
		for (Map<String, String> riga : Catalogo.variabili(idTipologia)) {
			variabili.put(riga.get("nomeSegnaposto"), Catalogo.compila(VariabileReportVO.class, riga));
		}
		return variabili;
	}

	/** Valori per ordine. */
	public HashMap getElencoValoriVariabileByIdVariabile(Long idVariabile) throws SystemException {
		HashMap<Long, ValoriVariabileVO> valori = new HashMap<Long, ValoriVariabileVO>();
		for (Map<String, String> riga : Catalogo.valori(idVariabile)) {
			valori.put(Long.valueOf(riga.get("ORDINE")), Catalogo.compila(ValoriVariabileVO.class, riga));
		}
		return valori;
	}

	/** Colonne per nome. */
	public HashMap getElencoColonneRisultatoByIdTipologia(Long idTipologia) throws SystemException {
		HashMap<String, ColonneRisultatoVO> colonne = new HashMap<String, ColonneRisultatoVO>();
		for (Map<String, String> riga : Catalogo.colonne(idTipologia)) {
			colonne.put(riga.get("nomeColonna"), Catalogo.compila(ColonneRisultatoVO.class, riga));
		}
		return colonne;
	}

	/** Registra l'esecuzione; restituisce l'id della riga di log per id della tipologia. */
	public TreeMap insertLogUtilizzo(TipologiaReportVO tipologiaReportVO, RuoloUtenza ruoloUtenza) throws SystemException {
		TreeMap<String, String> log = new TreeMap<String, String>();
		log.put(tipologiaReportVO.getIdRptTipologia(), Catalogo.registraUtilizzo(tipologiaReportVO.getIdRptTipologia(),
				ruoloUtenza.getIdUtente(), ReportDinEarConstants.SEQ_RPT_LOG_UTILIZZO));
		return log;
	}
}
