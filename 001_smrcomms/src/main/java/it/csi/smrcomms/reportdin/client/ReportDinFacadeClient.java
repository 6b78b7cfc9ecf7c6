/*
 * Client-side facade over the remote ReportDin service: the constructor builds a proxy from a
 * configuration resource, and most methods pass straight through to it. The lookup methods narrow
 * failures to three exception types. getElencoVariabiliAndValoriByIdTipologia loads a report type,
 * then its variables, then its result columns, and for each variable fills the allowed values.
 * Values come either from a population query run through the caller's IReportDinUserClient after
 * fixed symbols are substituted, or from the service's stored value list. The constructor must
 * succeed before any method is usable, since every call goes through the proxy it creates.
 */
package it.csi.smrcomms.reportdin.client;

import it.csi.csi.porte.InfoPortaDelegata;
import it.csi.csi.porte.proxy.PDProxy;
import it.csi.csi.util.xml.PDConfigReader;
import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.smrcomms.reportdin.dto.AmmCompetenzaReportDinVO;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoOutput;
import it.csi.smrcomms.reportdin.dto.IntermediarioReportDinVO;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportVO;
import it.csi.smrcomms.reportdin.exception.ReportDinException;
import it.csi.smrcomms.reportdin.interfacecsi.ReportDinCSIInterface;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.solmr.dto.comune.AmmCompetenzaVO;
import it.csi.solmr.dto.comune.IntermediarioVO;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.exception.services.InvalidParameterException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ReportDinFacadeClient {

	/**
	 * Dynamic proxy created in the constructor; every service call below is forwarded through it,
	 * so it must be non-null after construction.
	 */
	protected ReportDinCSIInterface reportDinCSIInterface = null;
	/**
	 * Configuration read from the ReportDinConstants resource; it is only used to create the
	 * proxy.
	 */
	private InfoPortaDelegata pdInfo  =null;
	
	/**
	 * Reading the resource or building the proxy can throw, so a failed construction leaves no
	 * usable instance.
	 */
	public ReportDinFacadeClient() throws Exception {
		//Lettura di informazioni dalla PD
		pdInfo = PDConfigReader.read(getClass().getResourceAsStream(ReportDinConstants.FILE_PD_REPORTDIN_SERVICES));
    	//Creazione del client di invocazione
    	reportDinCSIInterface = (ReportDinCSIInterface) PDProxy.newInstance(pdInfo);
    	
		// Guards against a proxy factory that returns null instead of throwing, so later calls
		// never dereference a null interface.
		if (reportDinCSIInterface == null)	throw new SystemException("Errore imprevisto");
	}
	
	
	//  ------------- Servizi di ReportDin ------------------------------
	public MacroCategoriaReportOutput[] getElencoCategorieReportByProcedimentoAndRuolo(Long idProcedimento
			,String ruolo)  throws SystemException, Exception  {
		// Pure pass-through: the remote result, including null, is returned unchanged.
		return reportDinCSIInterface.getElencoCategorieReportByProcedimentoAndRuolo(idProcedimento, ruolo);
		
		
	}
	
	public TipologiaReportOutput[] getElencoTipologieReportByIdMacroCategoria(Long idMacroCategoria) throws SystemException, Exception  {
		return reportDinCSIInterface.getElencoTipologieReportByIdMacroCategoria(idMacroCategoria);        
	}
	
	/**
	 * Logs a report use keyed by the user's role profile; insertLogUtilizzoReportDin below does
	 * the same with a plain user id.
	 */
	public void insertLogUtilizzo(TipologiaReportVO tipologiaReportVO, RuoloUtenza ruoloUtenza) throws SystemException
	, Exception
	, ReportDinException  {
		reportDinCSIInterface.insertLogUtilizzo(tipologiaReportVO, ruoloUtenza);
	}
	
	public void insertLogUtilizzoReportDin(TipologiaReportVO tipologiaReportVO, Long idUtente) throws SystemException
	, Exception
	, ReportDinException  {
		reportDinCSIInterface.insertLogUtilizzoReportDin(tipologiaReportVO, idUtente);
	}
	
	/**
	 * The three declared exception types are rethrown unchanged; any other exception becomes a
	 * SystemException carrying only the original message.
	 */
	public AmmCompetenzaReportDinVO serviceFindAmmCompetenzaReportDinByCodiceAmm(String codiceAmministrazione) throws SystemException, InvalidParameterException, UnrecoverableException{
		try
		{
			return reportDinCSIInterface.serviceFindAmmCompetenzaReportDinByCodiceAmm(codiceAmministrazione);
		    
		}catch (SystemException ex){
			throw ex;
		}catch (InvalidParameterException ex){
			throw ex;
		}catch (UnrecoverableException ex){
			throw ex;
		}catch (Exception ex){
			throw new SystemException(ex.getMessage());
		}   
		
	}
	
	/**
	 * Same exception narrowing as the lookup above, returning the general AmmCompetenzaVO instead
	 * of the report-specific one.
	 */
	public AmmCompetenzaVO serviceFindAmmCompetenzaByCodiceAmm(String codiceAmministrazione) throws SystemException, InvalidParameterException, UnrecoverableException{
		try
		{
			return reportDinCSIInterface.serviceFindAmmCompetenzaByCodiceAmm(codiceAmministrazione);
		    
		}catch (SystemException ex){
			throw ex;
		}catch (InvalidParameterException ex){
			throw ex;
		}catch (UnrecoverableException ex){
			throw ex;
		}catch (Exception ex){
			throw new SystemException(ex.getMessage());
		}   
		
	}
	
	/**
	 * Same narrowing: a failure outside the three declared types reaches the caller as a
	 * SystemException with the message text only.
	 */
	public IntermediarioVO serviceFindIntermediarioByCodiceFiscale(String codiceFiscale) throws SystemException, InvalidParameterException, UnrecoverableException{
		try
		{
			return reportDinCSIInterface.serviceFindIntermediarioByCodiceFiscale(codiceFiscale);
		    
		}catch (SystemException ex){
			throw ex;
		}catch (InvalidParameterException ex){
			throw ex;
		}catch (UnrecoverableException ex){
			throw ex;
		}catch (Exception ex){
			throw new SystemException(ex.getMessage());
		}   
		
	}
	
	/**
	 * Report-specific counterpart of the intermediary lookup, with identical exception handling.
	 */
	public IntermediarioReportDinVO serviceFindIntermediarioReportDinByCodiceFiscale(String codiceFiscale) throws InvalidParameterException, UnrecoverableException, SystemException{
		try
		{
			return reportDinCSIInterface.serviceFindIntermediarioReportDinByCodiceFiscale(codiceFiscale);
		}catch(SystemException ex){
			throw ex;
		}catch(InvalidParameterException ex){
			throw ex;
		}catch(UnrecoverableException ex){
			throw ex;
		}catch(Exception ex){
			throw new SystemException(ex.getMessage());
		}
	}
	
	/**
	 * Builds a fully populated report type: userClient runs any population query locally, and
	 * parametriFissiHtmpl supplies the values for its fixed symbols.
	 */
	public TipologiaReportVO getElencoVariabiliAndValoriByIdTipologia(Long idTipologia	
			, HashMap parametriFissiHtmpl
			, IReportDinUserClient userClient)  throws SystemException, Exception  {
		
		ReportDinLogger.debug(this, "\t begin getElencoVariabiliAndValoriByIdTipologia");
		TipologiaReportVO tipologiaReportVO = null;
		try
		{
			
		
			ReportDinLogger.debug(this, "\t chiamata a findTipologiaReportByIdTipologia");
			tipologiaReportVO = reportDinCSIInterface.findTipologiaReportByIdTipologia(idTipologia);
			
			ReportDinLogger.debug(this, "\t chiamata a getElencoVariabiliByIdTipologia");       
			// Variables arrive as transport objects; the loop below copies name and VO into fresh
			// wrappers before attaching them to the report type.
			VariabileReportOutput[] varReportOut = reportDinCSIInterface.getElencoVariabiliByIdTipologia(idTipologia);
			
			// Counts non-null variables; it is only logged and never affects the result.
			int cntVariabili = 0;
			HashMap<Long, ValoriVariabileVO> hValoriVariabile = null;
           
			Vector<VariabileReportOutput> variabileReportOutVect = new Vector<VariabileReportOutput>();
			VariabileReportOutput[] variabRepoOutArr = null;
        	
            // With a null or empty variable list, variabiliReportArr is never set on the report
            // type.
            if(varReportOut!=null && varReportOut.length>0)
            {
            	for(int i=0;i<varReportOut.length;i++){
					VariabileReportOutput variabileReportOutput = varReportOut[i];
				
					// Null entries are skipped, so the resulting array can be shorter than
					// varReportOut.
					if(variabileReportOutput!=null){
						VariabileReportVO variabileReportVO = variabileReportOutput.getVariabileReportVO();
						
						//creo nuovo vao VariabileReportOutput con i campi di variabileReportOutput
						VariabileReportOutput varRepOut = new VariabileReportOutput();
						varRepOut.setNome(variabileReportOutput.getNome());
						varRepOut.setVariabileReportVO(variabileReportVO);
							
					    // The wrapper holds the same VO instance, so values set on
					    // variabileReportVO later in this iteration still appear in the collected
					    // output.
					    variabileReportOutVect.add(varRepOut);
                     
					    if(variabileReportVO.getQueryPopolamentoVariabile()!=null)
					    {
                            //get Query Popolamento Variabile
					    	ReportDinLogger.debug(this, "if(variabileReportVO.getQueryPopolamentoVariabile()!=null)");
                            String queryPopolamentoVariabile = variabileReportVO.
		    		   				getQueryPopolamentoVariabile();
                            
                            //Devo sostituire i simboli fissi trattandosi di una query
                            String queryPopolamentoVariabileWithFixedSymbols = null;
                            // A ReportDinException during substitution is only logged, leaving the
                            // query null; that null is still passed to
                            // userClient.getQueryPopolamento.
                            try
                            {
                                queryPopolamentoVariabileWithFixedSymbols = ReportQueryUtil.transformFixedSymbols(queryPopolamentoVariabile
		    		   	                ,  parametriFissiHtmpl);
                            }catch(ReportDinException ex)
                            {
                                ReportDinLogger.debug(this, "catch - ReportQueryUtil.transformFixedSymbols");
                            }
                            ReportDinLogger.debug(this, "queryPopolamentoVariabileWithFixedSymbols: "+queryPopolamentoVariabileWithFixedSymbols);
		    				hValoriVariabile = userClient.getQueryPopolamento(queryPopolamentoVariabileWithFixedSymbols, variabileReportVO.getIdRptVariabile());
		    				// When the query yields nothing, setValoriVariabileArr is not called
		    				// and the VO keeps whatever values it already had.
		    				if(hValoriVariabile != null && !hValoriVariabile.isEmpty()){
		    					int sizeHm = hValoriVariabile.size();
		    					ReportDinLogger.debug(this, " -- sizeHm" + sizeHm);
		    					
		    					//Per ogni riga ottenuta dalla query
		    					ValoriVariabileOutput[] valoriVariabileArr = null;
		    					Vector<ValoriVariabileOutput> valVarVect = new Vector<ValoriVariabileOutput>();
		    					// HashMap iteration order is not defined, so the resulting values
		    					// array is not guaranteed to follow key order; for keys 3, 1, 2
		    					// the output order depends on hashing, not sorting.
		    					Set<Long> keys = hValoriVariabile.keySet();
		    					
		    					if(keys != null && !keys.isEmpty()) {
		    						Iterator<Long> iterKeys = keys.iterator();
		    						if(iterKeys!=null){
		    							while(iterKeys.hasNext()) {
		    								Long key = iterKeys.next();
		    								ReportDinLogger.debug(this, " -- key ="+key);
		    								
		    								ValoriVariabileOutput out = new ValoriVariabileOutput();
		    								// Each key becomes the value number of one output
		    								// entry, paired with its ValoriVariabileVO.
		    								out.setNumVariabile(key);
		    								out.setValVariabileVO(hValoriVariabile.get(key));
		    								valVarVect.add(out);
		    								
		   								 }//while
		    						}
		    					}//if(keys != null && !keys.isEmpty())
		    					
		    					// valVarVect is always non-null here, so the array is always
		    					// built, and it is empty only if the map had no keys.
		    					if(valVarVect!=null){
		    						valoriVariabileArr = (ValoriVariabileOutput[])valVarVect.toArray(new ValoriVariabileOutput[valVarVect.size()]);
		    					}
                    	 
		    					variabileReportVO.setValoriVariabileArr(valoriVariabileArr);
		    				}
					    	
					    }else{
					    	ReportDinLogger.debug(this, "else(variabileReportVO.getQueryPopolamentoVariabile()!=null)");
					    	// Variables without a population query take their stored values from
					    	// the service; the id string is parsed with new Long, so a non-numeric
					    	// id throws NumberFormatException and aborts the whole method.
					    	ValoriVariabileOutput[] valoriVariabileArr = reportDinCSIInterface.getElencoValoriVariabileByIdVariabile(new Long(variabileReportVO.getIdRptVariabile()));
					    	
					    	// A null reply leaves any existing values untouched instead of
					    	// clearing them.
					    	if(valoriVariabileArr!=null){
			    				variabileReportVO.setValoriVariabileArr(valoriVariabileArr);
					    	}
					    	
					    }
					    ReportDinLogger.debug(this, "cntVariabili: "+cntVariabili);
					    cntVariabili++;
					}
					ReportDinLogger.debug(this, "cntVariabili: "+cntVariabili);
					// The array is rebuilt and reassigned after every loop iteration; only the
					// last assignment, holding all non-null variables, remains.
					if(variabileReportOutVect!=null)
					{
						variabRepoOutArr = (VariabileReportOutput[])variabileReportOutVect.toArray(new VariabileReportOutput[variabileReportOutVect.size()]);
						tipologiaReportVO.setVariabiliReportArr(variabRepoOutArr);	
					}
						
            	}
          	}
            
            
            // Columns are fetched even when there are no variables; a null reply leaves
            // colonneRisultArr unset.
            ColonneRisultatoOutput[] colonneRisOutput = reportDinCSIInterface.getElencoColonneRisultatoByIdTipologia(idTipologia);
            if(colonneRisOutput!=null)
            {
            	tipologiaReportVO.setColonneRisultArr(colonneRisOutput);
            }
                    
			// The returned object carries the type data, the variables with their values, and the
			// result columns.
			return tipologiaReportVO;
			
		}catch(Exception ex){
			ReportDinLogger.error(this, "--- Eccezione in getElencoVariabiliAndValoriByIdTipologia ="+ex.getMessage());
			throw ex;
		}catch(Throwable ex){
			ReportDinLogger.error(this, "--- Eccezione in getElencoVariabiliAndValoriByIdTipologia ="+ex.getMessage());
			throw ex;
		} 
			
	}

}
