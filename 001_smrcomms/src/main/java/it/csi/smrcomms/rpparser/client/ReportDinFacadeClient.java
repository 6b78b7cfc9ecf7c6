/*
 * Wraps a remote report service reached through a delegated-port proxy and adds one composite
 * operation on top of it. Most methods forward straight to the proxy, and the two lookup methods
 * narrow failures to their three declared exception types.
 * getElencoVariabiliAndValoriByIdTipologia builds a full report type: it loads the type, its
 * variables and its result columns from the service. It fills each variable's values either by
 * running a population query through the caller's IReportDinUserClient or by asking the service.
 * The proxy is built once in the constructor and shared by every call.
 */
package it.csi.smrcomms.rpparser.client;

import it.csi.csi.porte.InfoPortaDelegata;
import it.csi.csi.porte.proxy.PDProxy;
import it.csi.csi.util.xml.PDConfigReader;
import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.dto.VariabileReportVO;
import it.csi.smrcomms.rpparser.exception.ReportDinException;
import it.csi.smrcomms.rpparser.interfacecsi.ReportDinCSIInterface;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.solmr.dto.comune.AmmCompetenzaVO;
import it.csi.solmr.dto.comune.IntermediarioVO;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.exception.services.InvalidParameterException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public class ReportDinFacadeClient {
	/**
	 * Remote interface proxy built in the constructor; every method here delegates to it.
	 */
	protected ReportDinCSIInterface reportDinCSIInterface;
	private InfoPortaDelegata pdInfo = null;
	
	/**
	 * Reads the port configuration from a classpath resource and then builds the proxy from it; a
	 * null proxy aborts construction with SystemException, so no instance exists without a service
	 * to call.
	 */
	public ReportDinFacadeClient() throws Exception {
		pdInfo = PDConfigReader.read(getClass().getResourceAsStream(ReportDinConstants.FILE_PD_REPORTDIN_SERVICES));
		reportDinCSIInterface = (ReportDinCSIInterface) PDProxy.newInstance(pdInfo);
		if (reportDinCSIInterface == null)
			throw new SystemException("Errore imprevisto");
	}//end constructor
	
	
	public TreeMap getElencoCategorieReportByProcedimentoAndRuolo(Long idProcedimento, String ruolo) throws SystemException, Exception {
		return reportDinCSIInterface.getElencoCategorieReportByProcedimentoAndRuolo(idProcedimento, ruolo);
	}//end getElencoCategorieReportByProcedimentoAndRuolo
	
	public TreeMap getElencoTipologieReportByIdMacroCategoria(Long idMacroCategoria) throws SystemException, Exception {
		return reportDinCSIInterface.getElencoTipologieReportByIdMacroCategoria(idMacroCategoria);
	}//end getElencoTipologieReportByIdMacroCategoria
	
	public TreeMap insertLogUtilizzo(TipologiaReportVO tipologiaReportVO, RuoloUtenza ruoloUtenza) throws SystemException, Exception, ReportDinException  {
		return reportDinCSIInterface.insertLogUtilizzo(tipologiaReportVO, ruoloUtenza);
	}//end insertLogUtilizzo
	
    /**
     * The three declared exception types pass through unchanged; any other Exception becomes a
     * SystemException that keeps only its message, so no other Exception type escapes.
     */
    public AmmCompetenzaVO serviceFindAmmCompetenzaByCodiceAmm (String codiceEnte) throws SystemException, InvalidParameterException, UnrecoverableException {
		try {
			return reportDinCSIInterface.serviceFindAmmCompetenzaByCodiceAmm(codiceEnte);
		} catch (SystemException s) {
			throw s;
		} catch (InvalidParameterException ipe) {
			throw ipe;
		} catch (UnrecoverableException ue) {
			throw ue;
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}//end catch
    }//end serviceFindAmmCompetenzaByCodiceAmm
	
    /**
     * Same exception narrowing as serviceFindAmmCompetenzaByCodiceAmm.
     */
    public IntermediarioVO serviceFindIntermediarioByCodiceFiscale (String codiceFiscale) throws SystemException, InvalidParameterException, UnrecoverableException {
		try {
			return reportDinCSIInterface.serviceFindIntermediarioByCodiceFiscale(codiceFiscale);
		} catch (SystemException s) {
			throw s;
		} catch (InvalidParameterException ipe) {
			throw ipe;
		} catch (UnrecoverableException ue) {
			throw ue;
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}//end catch
    }//end serviceFindIntermediarioByCodiceFiscale
    
	/**
	 * Builds the report type in three steps: the type itself, its variables with their values,
	 * then its result columns. The variable and column maps are attached only when the service
	 * returns them non-null. parametriFissiRpparser supplies values for the fixed symbols in
	 * population queries, and userClient runs those queries.
	 */
	public TipologiaReportVO getElencoVariabiliAndValoriByIdTipologia(Long idTipologia, HashMap parametriFissiRpparser, IReportDinUserClient userClient) throws SystemException, Exception {
		TipologiaReportVO tipologiaReportVO = null;
		try {
			tipologiaReportVO = reportDinCSIInterface.findTipologiaReportByIdTipologia(idTipologia);
			HashMap hVariabili = reportDinCSIInterface.getElencoVariabiliByIdTipologia(idTipologia);
			if ( hVariabili != null ) {
				// Parte relativa al popolamento statico delle variabili per effettuare eventuale popolamento dinamco
				Iterator itVariabili = hVariabili.values().iterator(); int cntVariabili = 0;
				HashMap hValoriVariabile = null;
				while( itVariabili.hasNext() ) {
					VariabileReportVO variabileReportVO = (VariabileReportVO)itVariabili.next();
					// A variable with a population query gets its values from the caller's query;
					// one without gets them from the service by its id.
					if (variabileReportVO.getQueryPopolamentoVariabile()!=null) {
						ReportDinLogger.debug( this, "if(variabileReportVO.getQueryPopolamentoVariabile()!=null)");
						// valori variabile dato da query di popolamento (riempio il parametro hValoriVariabile)
						String queryPopolamentoVariabile = variabileReportVO.getQueryPopolamentoVariabile();
						String queryPopolamentoVariabileWithFixedSymbols = null;
						try {
							// Replaces the fixed symbols in the query with values from
							// parametriFissiRpparser before the query is run.
							queryPopolamentoVariabileWithFixedSymbols = ReportQueryUtilReportDinParser.transformFixedSymbols(queryPopolamentoVariabile, parametriFissiRpparser);
						} catch (ReportDinException ex) {
							ReportDinLogger.debug( this, "catch - ReportQueryUtil.transformFixedSymbols");
						} 
						ReportDinLogger.debug( this, "queryPopolamentoVariabileWithFixedSymbols: "+queryPopolamentoVariabileWithFixedSymbols);
						// eseguo la query di popolamento variabile
						hValoriVariabile = userClient.getQueryPopolamento(queryPopolamentoVariabileWithFixedSymbols,variabileReportVO.getIdRptVariabile());
					} else {
						ReportDinLogger.debug( this, "else(variabileReportVO.getQueryPopolamentoVariabile()!=null)");
						// valori variabile dato da chiamata al DB (riempio il parametro hValoriVariabile)
						hValoriVariabile = reportDinCSIInterface.getElencoValoriVariabileByIdVariabile(new Long(variabileReportVO.getIdRptVariabile()));
					}
					ReportDinLogger.debug( this, "hValoriVariabile: "+hValoriVariabile);
					// A null result leaves the variable's values as they were instead of clearing
					// them.
					if(hValoriVariabile!=null) {
						variabileReportVO.setValoriVariabile(hValoriVariabile);
					}
					ReportDinLogger.debug( this, "cntVariabili: "+cntVariabili);
					cntVariabili++;
				}//end while
				ReportDinLogger.debug( this, "cntVariabili: "+cntVariabili);
				// The variable objects were updated in place, so the same map is attached to the
				// type.
				tipologiaReportVO.setVariabiliReport(hVariabili);
			}//end if ( hVariabili != null )
			// Lavoro sulle Colonne
			HashMap hColonneQuery = reportDinCSIInterface.getElencoColonneRisultatoByIdTipologia(idTipologia);
			if ( hColonneQuery != null ) {
				tipologiaReportVO.setColonneReport(hColonneQuery);
			}//end if ( hColonneQuery != null )
			return tipologiaReportVO;
		} catch (Exception e) {
			throw e;
		} //end catch
	}//end getElencoVariabiliAndValoriByIdTipologia
	
	
	
}//end class
