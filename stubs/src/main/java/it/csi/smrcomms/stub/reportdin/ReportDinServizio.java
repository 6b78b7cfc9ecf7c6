// Stand-in for the remote ReportDin server behind reportdin's PD (reportdin.interfacecsi.ReportDinCSIInterface):
// the members that reportdin's ReportDinFacadeClient calls, read from the catalog database.
package it.csi.smrcomms.stub.reportdin;

import it.csi.csi.wrapper.SystemException;
import it.csi.smrcomms.reportdin.dto.AmmCompetenzaReportDinVO;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoOutput;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoVO;
import it.csi.smrcomms.reportdin.dto.IntermediarioReportDinVO;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportOutput;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.reportdin.dto.PeriodoAttivoVO;
import it.csi.smrcomms.reportdin.dto.TipologiaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportVO;
import it.csi.smrcomms.reportdin.exception.ReportDinException;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.rpparser.util.ReportDinEarConstants;
import it.csi.smrcomms.stub.Catalogo;
import it.csi.smrcomms.stub.ServizioAnagrafiche;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.util.List;
import java.util.Map;

public class ReportDinServizio extends ServizioAnagrafiche {

	public MacroCategoriaReportOutput[] getElencoCategorieReportByProcedimentoAndRuolo(Long idProcedimento, String ruolo)
			throws SystemException {
		List<Map<String, String>> righe = Catalogo.categorie(idProcedimento, ruolo);
		MacroCategoriaReportOutput[] categorie = new MacroCategoriaReportOutput[righe.size()];
		for (int i = 0; i < categorie.length; i++) {
			Map<String, String> riga = righe.get(i);
			MacroCategoriaReportVO vo = new MacroCategoriaReportVO();
			vo.setIdRptMacroCategoria(riga.get("ID_RPT_MACRO_CATEGORIA"));
			vo.setDescrizioneMacroCategoria(riga.get("DESCRIZIONE"));
			vo.setIdProcedimento(riga.get("ID_PROCEDIMENTO"));
			vo.setRuolo(riga.get("RUOLO"));
			categorie[i] = new MacroCategoriaReportOutput();
			categorie[i].setId(vo.getIdRptMacroCategoria());
			categorie[i].setMacroCategoriaRepVo(vo);
		}
		return categorie;
	}

	public TipologiaReportOutput[] getElencoTipologieReportByIdMacroCategoria(Long idMacroCategoria)
			throws SystemException, ReportDinException {
		List<Map<String, String>> righe = Catalogo.tipologie(idMacroCategoria);
		TipologiaReportOutput[] tipologie = new TipologiaReportOutput[righe.size()];
		for (int i = 0; i < tipologie.length; i++) {
			tipologie[i] = new TipologiaReportOutput();
			tipologie[i].setTipologiaRepVo(tipologia(righe.get(i)));
			tipologie[i].setId(tipologie[i].getTipologiaRepVo().getIdRptTipologia());
		}
		return tipologie;
	}

	public TipologiaReportVO findTipologiaReportByIdTipologia(Long idTipologia) throws SystemException, ReportDinException {
		return tipologia(Catalogo.tipologia(idTipologia));
	}

	private TipologiaReportVO tipologia(Map<String, String> riga) throws SystemException, ReportDinException {
		TipologiaReportVO vo = new TipologiaReportVO();
		vo.setIdRptTipologia(riga.get("ID_RPT_TIPOLOGIA"));
		vo.setIdRptMacroCategoria(riga.get("ID_RPT_MACRO_CATEGORIA"));
		vo.setDescrizioneTipologia(riga.get("DESCRIZIONE"));
		vo.setQuery(riga.get("QUERY"));
		vo.setNoteEsecuzione(riga.get("NOTE_ESECUZIONE"));
		PeriodoAttivoVO adesso = ReportQueryUtil.filterPeriodoAttivo(vo.getIdRptTipologia());
		vo.setFlagIsReportEseguibile(Catalogo.eseguibile(vo.getIdRptTipologia(), adesso.getOra(), adesso.getFeriale(),
				adesso.getSabato(), adesso.getDomenica()));
		return vo;
	}

	public VariabileReportOutput[] getElencoVariabiliByIdTipologia(Long idTipologia) throws SystemException {
		List<Map<String, String>> righe = Catalogo.variabili(idTipologia);
		VariabileReportOutput[] variabili = new VariabileReportOutput[righe.size()];
		for (int i = 0; i < variabili.length; i++) {
			Map<String, String> riga = righe.get(i);
			VariabileReportVO vo = new VariabileReportVO();
			vo.setIdRptVariabile(riga.get("ID_RPT_VARIABILE"));
			vo.setIdRptTipologia(riga.get("ID_RPT_TIPOLOGIA"));
			vo.setNumeroProgressivo(riga.get("NUMERO_PROGRESSIVO"));
			vo.setDescrizioneLabel(riga.get("DESCRIZIONE_LABEL"));
			vo.setObbligatorio(riga.get("OBBLIGATORIO"));
			vo.setFormatoDato(riga.get("FORMATO_DATO"));
			vo.setFormatoValoreVariabile(riga.get("FORMATO_VALORE_VARIABILE"));
			vo.setNomeSegnaposto(riga.get("NOME_SEGNAPOSTO"));
			vo.setValoreSegnaposto(riga.get("VALORE_SEGNAPOSTO"));
			vo.setInfoUlteriori(riga.get("INFO_ULTERIORI"));
			vo.setQueryPopolamentoVariabile(riga.get("QUERY_POPOLAMENTO"));
			variabili[i] = new VariabileReportOutput();
			variabili[i].setNome(vo.getNomeSegnaposto());
			variabili[i].setVariabileReportVO(vo);
		}
		return variabili;
	}

	public ValoriVariabileOutput[] getElencoValoriVariabileByIdVariabile(Long idVariabile) throws SystemException {
		List<Map<String, String>> righe = Catalogo.valori(idVariabile);
		ValoriVariabileOutput[] valori = new ValoriVariabileOutput[righe.size()];
		for (int i = 0; i < valori.length; i++) {
			valori[i] = new ValoriVariabileOutput();
			valori[i].setNumVariabile(Long.valueOf(righe.get(i).get("ORDINE")));
			valori[i].setValVariabileVO(valore(righe.get(i)));
		}
		return valori;
	}

	static ValoriVariabileVO valore(Map<String, String> riga) {
		ValoriVariabileVO vo = new ValoriVariabileVO();
		vo.setIdRptValoriVariabile(riga.get("ID_RPT_VALORI_VARIABILE"));
		vo.setIdRptVariabileReport(riga.get("ID_RPT_VARIABILE"));
		vo.setCodice(riga.get("CODICE"));
		vo.setDescrizione(riga.get("DESCRIZIONE"));
		return vo;
	}

	public ColonneRisultatoOutput[] getElencoColonneRisultatoByIdTipologia(Long idTipologia) throws SystemException {
		List<Map<String, String>> righe = Catalogo.colonne(idTipologia);
		ColonneRisultatoOutput[] colonne = new ColonneRisultatoOutput[righe.size()];
		for (int i = 0; i < colonne.length; i++) {
			Map<String, String> riga = righe.get(i);
			ColonneRisultatoVO vo = new ColonneRisultatoVO();
			vo.setIdRptColonneRisultato(riga.get("ID_RPT_COLONNE_RISULTATO"));
			vo.setIdRptTipologiaReport(riga.get("ID_RPT_TIPOLOGIA"));
			vo.setNumeroColonna(riga.get("NUMERO_COLONNA"));
			vo.setNomeColonna(riga.get("NOME_COLONNA"));
			vo.setExportFormatoExcel(riga.get("EXPORT_FORMATO_EXCEL"));
			vo.setFormato(riga.get("FORMATO"));
			vo.setTipoDato(riga.get("TIPO_DATO"));
			vo.setFormatoExcel(riga.get("FORMATO_EXCEL"));
			colonne[i] = new ColonneRisultatoOutput();
			colonne[i].setIdRptColonneRisultato(vo.getIdRptColonneRisultato());
			colonne[i].setColonneRisVO(vo);
		}
		return colonne;
	}

	public void insertLogUtilizzoReportDin(TipologiaReportVO tipologiaReportVO, Long idUtente) throws SystemException {
		Catalogo.registraUtilizzo(tipologiaReportVO.getIdRptTipologia(), idUtente, ReportDinEarConstants.SEQ_RPT_LOG_UTILIZZO);
	}

	public void insertLogUtilizzo(TipologiaReportVO tipologiaReportVO, RuoloUtenza ruoloUtenza) throws SystemException {
		insertLogUtilizzoReportDin(tipologiaReportVO, ruoloUtenza.getIdUtente());
	}

	public AmmCompetenzaReportDinVO serviceFindAmmCompetenzaReportDinByCodiceAmm(String codiceAmm) throws SystemException {
		Map<String, String> riga = Catalogo.amministrazione(codiceAmm);
		if (riga == null) {
			return null;
		}
		AmmCompetenzaReportDinVO vo = new AmmCompetenzaReportDinVO();
		vo.setIdAmmCompetenza(riga.get("ID_AMM_COMPETENZA"));
		vo.setCodiceAmministrazione(riga.get("CODICE_AMMINISTRAZIONE"));
		vo.setDescrizione(riga.get("DESCRIZIONE"));
		return vo;
	}

	public IntermediarioReportDinVO serviceFindIntermediarioReportDinByCodiceFiscale(String codiceFiscale)
			throws SystemException {
		Map<String, String> riga = Catalogo.intermediario(codiceFiscale);
		if (riga == null) {
			return null;
		}
		IntermediarioReportDinVO vo = new IntermediarioReportDinVO();
		vo.setIdIntermediario(riga.get("ID_INTERMEDIARIO"));
		vo.setCodiceFiscale(riga.get("CODICE_FISCALE"));
		vo.setDenominazione(riga.get("DENOMINAZIONE"));
		return vo;
	}
}
