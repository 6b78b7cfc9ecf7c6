/*
 * Service contract behind the report screens. It lists report categories by procedure and role and
 * report types by macro category. It loads a report type with its variables, values, and result
 * columns. It logs report usage for a user role and looks up the administrative body and
 * intermediary records. It also provides resource and liveness checks. Every method can raise the
 * wrapper's SystemException. The usage log can also raise the report exception, and the two
 * lookups can raise invalid-parameter and unrecoverable errors.
 */
package it.csi.smrcomms.rpparser.interfacecsi;

import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.exception.ReportDinException;
import it.csi.solmr.dto.comune.AmmCompetenzaVO;
import it.csi.solmr.dto.comune.IntermediarioVO;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.exception.services.InvalidParameterException;

import java.util.HashMap;
import java.util.TreeMap;

public interface ReportDinCSIInterface {

	
	public TreeMap getElencoCategorieReportByProcedimentoAndRuolo(Long idProcedimento, String codiceRuoloUtente)
			throws SystemException;
	
	
	public TreeMap getElencoTipologieReportByIdMacroCategoria(Long idMacroCategoria)
			throws SystemException;
	
	public TipologiaReportVO getElencoVariabiliAndValoriByIdTipologia(Long a_idTipologia,HashMap parametriFissi) 
			throws SystemException;
	
	public TreeMap insertLogUtilizzo(TipologiaReportVO tipologiaReportVO, RuoloUtenza doRuoloUtenza)
			throws SystemException, ReportDinException;
	
	public it.csi.solmr.dto.comune.AmmCompetenzaVO serviceFindAmmCompetenzaByCodiceAmm(
			String codiceEnteLoggato) throws SystemException,
			InvalidParameterException, UnrecoverableException;
	
	public IntermediarioVO serviceFindIntermediarioByCodiceFiscale(
			java.lang.String cuaa) throws InvalidParameterException,
			UnrecoverableException, SystemException; 
	
	public TipologiaReportVO findTipologiaReportByIdTipologia(Long idTipologia) 
			throws SystemException;
	
	public HashMap getElencoVariabiliByIdTipologia(Long a_idTipologia) 
			throws SystemException;
	
	public HashMap getElencoValoriVariabileByIdVariabile(Long idVariabile) 
			throws SystemException;
	
	public HashMap getElencoColonneRisultatoByIdTipologia(Long idTipologia) 
		throws SystemException;
	
	public boolean testResources() throws SystemException;
	
	public boolean isAlive() throws SystemException;

}
