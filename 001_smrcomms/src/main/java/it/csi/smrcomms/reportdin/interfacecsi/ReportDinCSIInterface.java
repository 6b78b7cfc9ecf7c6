/*
 * Declares the ReportDin service contract. It covers report categories, report types and their
 * variables, variable values and result columns, each looked up by numeric id. It also covers
 * administrations and intermediaries looked up by code, usage logging, and two health probes.
 * Every method declares SystemException. The lookups by code also declare
 * InvalidParameterException and UnrecoverableException, and the two logging methods also declare
 * ReportDinException. Lookups return arrays of output DTOs or a TipologiaReportVO, and the logging
 * methods return nothing.
 */
package it.csi.smrcomms.reportdin.interfacecsi;

import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.smrcomms.reportdin.dto.AmmCompetenzaReportDinVO;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoOutput;
import it.csi.smrcomms.reportdin.dto.IntermediarioReportDinVO;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.reportdin.exception.ReportDinException;
import it.csi.solmr.dto.comune.AmmCompetenzaVO;
import it.csi.solmr.dto.comune.IntermediarioVO;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.exception.services.InvalidParameterException;

import java.util.HashMap;

/**
 * ReportDinCSIInterface: services of the ReportDin component.
 *
 */
public interface ReportDinCSIInterface {
	/**
	 * Categories are filtered by both a procedure id and a role string passed as plain text.
	 */
	public MacroCategoriaReportOutput[] getElencoCategorieReportByProcedimentoAndRuolo(Long aIdProcedimento,String aRuolo) throws SystemException;
	public TipologiaReportOutput[] getElencoTipologieReportByIdMacroCategoria(Long aIdMacroCategoria) throws SystemException;
	/**
	 * Logging variant keyed by the caller's RuoloUtenza; the variant at the end of the interface
	 * takes a procedure id instead.
	 */
	public void insertLogUtilizzo(TipologiaReportVO tipologiaReportVO,RuoloUtenza ruoloUtenza)throws SystemException, ReportDinException;
	
	/**
	 * The untyped HashMap carries the fixed parameters that accompany the type id when variables
	 * and their values are loaded together into one TipologiaReportVO.
	 */
	public TipologiaReportVO getElencoVariabiliAndValoriByIdTipologia(Long aIdTipologia, HashMap aParametriFissi)throws SystemException;
	public AmmCompetenzaVO serviceFindAmmCompetenzaByCodiceAmm(String codiceAmm)throws SystemException, InvalidParameterException,UnrecoverableException;
	public IntermediarioVO serviceFindIntermediarioByCodiceFiscale(String codiceFiscaleIntermediario)throws InvalidParameterException,UnrecoverableException,SystemException; 
	public TipologiaReportVO findTipologiaReportByIdTipologia(Long idTipologia)throws SystemException;
	/**
	 * Unlike the combined call above, these three return variables, values and result columns
	 * separately, as arrays of output DTOs keyed by a single id each.
	 */
	public VariabileReportOutput[] getElencoVariabiliByIdTipologia(Long aIdTipologia) throws SystemException;
	public ValoriVariabileOutput[] getElencoValoriVariabileByIdVariabile(Long aIdVariabileReport)throws SystemException;
	public ColonneRisultatoOutput[] getElencoColonneRisultatoByIdTipologia(Long aIdTipologia) throws SystemException;
	
	/**
	 * Both health probes answer with a boolean rather than signalling through exceptions, apart
	 * from SystemException.
	 */
	public boolean testResources() throws SystemException;
	public boolean isAlive() throws SystemException;
	/**
	 * Same lookups by administration code and intermediary tax code as above, but returning the
	 * ReportDin-specific DTOs instead of the shared comune DTOs.
	 */
	public AmmCompetenzaReportDinVO serviceFindAmmCompetenzaReportDinByCodiceAmm(String codiceAmm)throws SystemException, InvalidParameterException,UnrecoverableException;
	public IntermediarioReportDinVO serviceFindIntermediarioReportDinByCodiceFiscale(String codiceFiscaleIntermediario)throws InvalidParameterException,UnrecoverableException,SystemException; 
	public void insertLogUtilizzoReportDin(TipologiaReportVO tipologiaReportVO,Long idProcedimento)throws SystemException, ReportDinException;
}
