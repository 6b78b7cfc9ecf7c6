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
			categorie[i] = new MacroCategoriaReportOutput();
			categorie[i].setMacroCategoriaRepVo(Catalogo.compila(MacroCategoriaReportVO.class, righe.get(i)));
			categorie[i].setId(categorie[i].getMacroCategoriaRepVo().getIdRptMacroCategoria());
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
		TipologiaReportVO vo = Catalogo.compila(TipologiaReportVO.class, riga);
		PeriodoAttivoVO adesso = ReportQueryUtil.filterPeriodoAttivo(vo.getIdRptTipologia());
		vo.setFlagIsReportEseguibile(Catalogo.eseguibile(vo.getIdRptTipologia(), adesso.getOra(), adesso.getFeriale(),
				adesso.getSabato(), adesso.getDomenica()));
		return vo;
	}

	public VariabileReportOutput[] getElencoVariabiliByIdTipologia(Long idTipologia) throws SystemException {
		List<Map<String, String>> righe = Catalogo.variabili(idTipologia);
		VariabileReportOutput[] variabili = new VariabileReportOutput[righe.size()];
		for (int i = 0; i < variabili.length; i++) {
			variabili[i] = new VariabileReportOutput();
			variabili[i].setVariabileReportVO(Catalogo.compila(VariabileReportVO.class, righe.get(i)));
			variabili[i].setNome(variabili[i].getVariabileReportVO().getNomeSegnaposto());
		}
		return variabili;
	}

	public ValoriVariabileOutput[] getElencoValoriVariabileByIdVariabile(Long idVariabile) throws SystemException {
		List<Map<String, String>> righe = Catalogo.valori(idVariabile);
		ValoriVariabileOutput[] valori = new ValoriVariabileOutput[righe.size()];
		for (int i = 0; i < valori.length; i++) {
			valori[i] = new ValoriVariabileOutput();
			valori[i].setNumVariabile(Long.valueOf(righe.get(i).get("ORDINE")));
			valori[i].setValVariabileVO(Catalogo.compila(ValoriVariabileVO.class, righe.get(i)));
		}
		return valori;
	}

	public ColonneRisultatoOutput[] getElencoColonneRisultatoByIdTipologia(Long idTipologia) throws SystemException {
		List<Map<String, String>> righe = Catalogo.colonne(idTipologia);
		ColonneRisultatoOutput[] colonne = new ColonneRisultatoOutput[righe.size()];
		for (int i = 0; i < colonne.length; i++) {
			colonne[i] = new ColonneRisultatoOutput();
			colonne[i].setColonneRisVO(Catalogo.compila(ColonneRisultatoVO.class, righe.get(i)));
			colonne[i].setIdRptColonneRisultato(colonne[i].getColonneRisVO().getIdRptColonneRisultato());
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
		return riga == null ? null : Catalogo.compila(AmmCompetenzaReportDinVO.class, riga);
	}

	public IntermediarioReportDinVO serviceFindIntermediarioReportDinByCodiceFiscale(String codiceFiscale)
			throws SystemException {
		Map<String, String> riga = Catalogo.intermediario(codiceFiscale);
		return riga == null ? null : Catalogo.compila(IntermediarioReportDinVO.class, riga);
	}
}
