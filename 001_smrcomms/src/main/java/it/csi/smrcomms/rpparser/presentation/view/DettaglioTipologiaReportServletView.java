/*
 * Renders the detail page of one report type as HTML. process reads a TipologiaReportVO, a TreeMap
 * of VariabileReportVO and optional ValidationErrors from request attributes, plus a user VO from
 * the session, and fills a ReportDinParser obtained for one fixed layout. It makes two passes over
 * the same variables. The first inserts a generated template fragment per variable, chosen by its
 * data format, into the repeated blkVariabile block. After a layout refresh, the second fills each
 * fragment's placeholders with labels, current values and option lists. GET and POST follow the
 * same path, and the finished text is printed to the response output stream.
 */
package it.csi.smrcomms.rpparser.presentation.view;

import it.csi.smrcomms.rpparser.dto.RDUtenteVO;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.rpparser.dto.VariabileReportVO;
import it.csi.smrcomms.rpparser.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.JavaScriptStringProcessor;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinEarConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParserFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DettaglioTipologiaReportServletView extends HttpServlet {

  /**
   * Layout key passed to the parser factory on every request, so every render of this servlet
   * starts from the same layout.
   */
  private static final String LAYOUT=ReportDinConstants.LAYOUT_DETTAGLIO_TIPOLOGIA;

/**
 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
 */
public void init(ServletConfig config) throws ServletException {
		// Only delegates to the superclass; the servlet holds no per-request state in fields, and
		// everything process needs comes from the request and session.
		super.init(config);
		}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	 {
		 // GET and POST are handled identically, so the page depends only on request attributes,
		 // parameters and session, never on the HTTP method.
		 process(request, response);
	 }

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	 {
		 process(request, response);
	 }
	    public void destroy() {
	        super.destroy();
	    }

	/**
	 * Expects the request attributes tipologiaReportVO and tVariabiliReportByNumeroProgressivo to
	 * be set before it runs. The optional errors attribute decides both whether the print page
	 * opens and which error messages are placed. Any exception is stored on the request and
	 * rethrown as an IOException.
	 */
	private void process(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		try {
			//inizializzazione oggetto htmpl
			ServletContext application = getServletContext();
			// The parser comes from a factory tied to the servlet context. Everything below writes
			// into this instance, or into the instance returned by each refresh call.
			ReportDinParser htmpl = ReportDinParserFactory.getInstance(application).getReportDinParser(LAYOUT);

			//Determina l'interfaccia del layout
			LayoutInterface lInterface = ReportDinUtils.getIntLayout();

			//riempi l'oggetto htmpl con le etichette
			lInterface.writeLayout(htmpl, request);

			//variabile contenente l'oggeto java
			TipologiaReportVO tipologiaReportVO = (TipologiaReportVO)request.getAttribute("tipologiaReportVO");

			//setta le variabili condivise da salvaguardare in post
			htmpl.set("descrizioneReport", tipologiaReportVO.getDescrizioneTipologia());
			htmpl.set("idTipologia", tipologiaReportVO.getIdRptTipologia());
			htmpl.set("idMacroCategoria", tipologiaReportVO.getIdRptMacroCategoria());



			//settaggio percorso pagine elenco e dettago (il link start è lo stesso)
			String linkLevelBakRoot = ((ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER==null)?"":ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER);
			// The session user picks the link style. A user flagged as Struts takes the detail
			// link from the user object. Otherwise the link is the back-to-root prefix plus the
			// servlet path constant, and a missing user also falls into the servlet branch.
			RDUtenteVO utente = (RDUtenteVO)request.getSession().getAttribute("reportDinamiciUtenteVO");

				if(utente!=null && utente.isStructs())
				{

						/* struts */
						htmpl.set("layoutDettaglioTipologiaReport", utente.getDetTipologiaReport());


				}
				else
				{
						/* servlet */
						htmpl.set("layoutDettaglioTipologiaReport", linkLevelBakRoot + ReportDinConstants.LINK_DETTAGLIO_TIPOLOGIA_DO);
				}


			// The list link is always built the servlet way, whatever the user. It uses an empty
			// prefix when the back-root constant is null.
			htmpl.set("layoutElencoTipologieReport", linkLevelBakRoot + ReportDinConstants.LINK_ELENCO_TIPOLOGIE_DO);

			// The attribute may be absent; below, a null errors object and an empty one are
			// treated the same way.
			ValidationErrors errors=(ValidationErrors)request.getAttribute("errors");

			//setta etichetta: apri pagina con stampa
			if (request.getParameter("confermaD")!=null) {
				// The print page opens only when the confirm parameter is present and validation
				// left no errors. The onLoad attribute calls stampa with the result URL and the
				// type id appended, e.g. id 12 ends the URL with ?idTipologia=12.
				if((errors==null) || (errors!=null && errors.size()==0))
				{
					ReportDinLogger.debug(this,"if((errors==null) || (errors!=null && errors.size()==0))");
					linkLevelBakRoot = ((ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER==null)?"":ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER);
					if(utente!=null && utente.isStructs())
					{
						/* struts */
						htmpl.set("openPage", "onLoad=\"javascript:stampa('"+ utente.getRisTipologiaReport() + "?idTipologia=" + tipologiaReportVO.getIdRptTipologia() + "')\"",null);
					}else
					{
						/* servlet */
						htmpl.set("openPage", "onLoad=\"javascript:stampa('"+ linkLevelBakRoot + ReportDinConstants.LINK_RISULTATO_TIPOLOGIA_DO + "?idTipologia=" + tipologiaReportVO.getIdRptTipologia() + "')\"",null);
					}
					ReportDinLogger.debug(this,"openPage: onLoad=\"javascript:stampa('"+ "risultato_tipologia_report.shtml" + "?idTipologia=" + tipologiaReportVO.getIdRptTipologia() + "')\"");
				}
			}


			/* setta il blocco controlli */
			TreeMap tVariabiliReportByNumeroProgressivo = (TreeMap)request.getAttribute("tVariabiliReportByNumeroProgressivo");
			// Holds the generated fragment for the current variable; it is assigned only inside
			// the format checks below.
			String bloccoVariabileNonVuoto=null;
			VariabileReportVO variabileReportVO=null;
			// 1-based position that matches cntVariabili in the second loop. Both loops walk the
			// same TreeMap in key order, so the n-th variable gets fragment n in both passes.
			int cntVariabiliDaStampare=1;

			for(	Iterator itVariabiliReportByNumeroProgressivo = tVariabiliReportByNumeroProgressivo.values().iterator();
					itVariabiliReportByNumeroProgressivo.hasNext();
				 )
			{
				variabileReportVO = (VariabileReportVO)itVariabiliReportByNumeroProgressivo.next();
				// Format letters are matched ignoring case, but each fragment's markers use the
				// uppercase letter plus the counter, e.g. the second variable with format S gives
				// block blkVariabileS2. The second loop rebuilds the name from getFormatoDato() as
				// stored, so the names agree only when the stored letter is uppercase.
				if(variabileReportVO.getFormatoDato().equalsIgnoreCase("S"))
				{
					bloccoVariabileNonVuoto = printBlockTipoDatoS(new Long(cntVariabiliDaStampare));
				}
				else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("N"))
				{
					bloccoVariabileNonVuoto = printBlockTipoDatoN(new Long(cntVariabiliDaStampare));
				}
				else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("D"))
				{
					bloccoVariabileNonVuoto = printBlockTipoDatoD(new Long(cntVariabiliDaStampare));
				}
				if(variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
				{
					bloccoVariabileNonVuoto = printBlockTipoDatoA(new Long(cntVariabiliDaStampare));
				}
				if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M"))
				{
					bloccoVariabileNonVuoto = printBlockTipoDatoM(new Long(cntVariabiliDaStampare));
				}

				// One blkVariabile instance is opened per variable, and its nomeBloccoVariabile
				// placeholder receives the raw fragment markup.
				htmpl.newBlock("blkVariabile");
				htmpl.set("blkVariabile.nomeBloccoVariabile", bloccoVariabileNonVuoto,null);

			 cntVariabiliDaStampare++;
			}

			// The refresh has to run between the two loops. Block names filled below, such as
			// blkVariabileA3, exist only inside the fragments just inserted, so they are addressed
			// on the parser this call returns.
			htmpl = ReportDinUtils.refreshLayoutHtmpl(htmpl);

			/* carica i blocchi con le variabili relative alla tipologia */

			int cntVariabili=1;
			variabileReportVO=null;
			String progressivoVariabile=null;

			for(	Iterator itVariabiliReportByNumeroProgressivo = tVariabiliReportByNumeroProgressivo.values().iterator();
					itVariabiliReportByNumeroProgressivo.hasNext();
				 )
			 {
				variabileReportVO = (VariabileReportVO)itVariabiliReportByNumeroProgressivo.next();
				// Same 1-based position used for the fragment; together with the format letter it
				// rebuilds the fragment's block name, e.g. format N at position 4 gives
				// blkVariabileN4.
				progressivoVariabile = new String(""+cntVariabili);
				ReportDinLogger.debug(this,"\n\n\n\n\n"+"?????????????????????????????????????????????");
				ReportDinLogger.debug(this,"variabileReportVO: "+variabileReportVO);
				ReportDinLogger.debug(this,"variabileReportVO.getFormatoDato(): "+variabileReportVO.getFormatoDato());
				ReportDinLogger.debug(this,"variabileReportVO.getNumeroProgressivo(): "+variabileReportVO.getNumeroProgressivo());
				ReportDinLogger.debug(this,"variabileReportVO.getNomeSegnaposto(): "+variabileReportVO.getNomeSegnaposto());
				ReportDinLogger.debug(this,"progressivoVariabile: "+progressivoVariabile);
				ReportDinLogger.debug(this,"variabileReportVO.getFormatoDato()+progressivoVariabile: "+variabileReportVO.getFormatoDato()+progressivoVariabile);
				ReportDinLogger.debug(this,"?????????????????????????????????????????????"+"\n\n\n\n\n");

				htmpl.newBlock("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile);
				htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".descrizioneLabel", variabileReportVO.getDescrizioneLabel());

				// The help icon is written only when the variable has further info, which becomes
				// the image's alt text. Otherwise condizioniDato is left unset and renders
				// nothing.
				String IMG_INFO_ULTERIORI="";
				//assegna l'immagine
				IMG_INFO_ULTERIORI = ReportDinConstants.IMG_INFO_ULTERIORI_RUPAR;
				//assegna il tag
				if(Validator.isNotEmpty(variabileReportVO.getInfoUlteriori()))
				{
					String TAG_IMG_INFO_ULTERIORI = "<img name=\"aiuto\" src=\""+IMG_INFO_ULTERIORI+"\" alt=\""+variabileReportVO.getInfoUlteriori()+"\" />";
					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".condizioniDato", TAG_IMG_INFO_ULTERIORI,null);
				}

				// Obligatory variables get an asterisk. The flag is compared with FLAG_S ignoring
				// case, and a null flag counts as not obligatory.
				if(	(variabileReportVO.getObbligatorio() != null) && (variabileReportVO.getObbligatorio().equalsIgnoreCase(ReportDinEarConstants.FLAG_S)) )
				{
					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".obbligatorio", "* &nbsp;",null);
				}

				//inserisce il segnaposto di errore della variabile
				htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".errNomeVariabile", "$$err_" + variabileReportVO.getNomeSegnaposto());

				// S, N and D share one input shape with id, name and value. The value set by the
				// user passes through JavaScriptStringProcessor before being written into the
				// value attribute.
				if(	(!variabileReportVO.getFormatoDato().equalsIgnoreCase("A")) &&
					 (!variabileReportVO.getFormatoDato().equalsIgnoreCase("M")) )
				{
					ReportDinLogger.debug(this,"if(!(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"A\") || variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\")))");

					// l'elemento della form contiene il nome della variabile e il valore impostato dall'utente
					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".idVariabileReport", variabileReportVO.getIdRptVariabile());

					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".nomeVariabile", variabileReportVO.getNomeSegnaposto());
					JavaScriptStringProcessor jssp = new JavaScriptStringProcessor();
					String codiceVariabileEscape=jssp.process(variabileReportVO.getValoreImpostatoUtente());

					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".valoreVariabile", codiceVariabileEscape);
					ReportDinLogger.debug(this,"variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
					ReportDinLogger.debug(this,"codiceVariabileEscape: "+codiceVariabileEscape);
				}
				else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
				{
					ReportDinLogger.debug(this,"if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"A\"))");
					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".idVariabileReport", variabileReportVO.getIdRptVariabile());

					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".nomeVariabile", variabileReportVO.getNomeSegnaposto());
					// For a select, this saved value is compared with each option code ignoring
					// case to mark it selected. When it is null, no option gets the selected
					// attribute.
					String valoreImpostatoUtente= variabileReportVO.getValoreImpostatoUtente();

					int cntValori=0;
					ValoriVariabileVO valoriVariabileVO = null;
					//contiene i valori della variabile
					HashMap hValoriVariabile = variabileReportVO.getValoriVariabile();
					//contiene gli stessi valori della variabile su valoriVariabile, ma con chiave sulla descrizione
					TreeMap tValoriVariabileByDescrizione = new TreeMap();
						valoriVariabileVO = null;
						int cntValoriVariabileDescrizione=0;
						// Values are re-keyed by description, so options come out sorted by
						// description rather than in HashMap order. Two values with the same
						// description keep only the last one iterated, while
						// cntValoriVariabileDescrizione still counts both.
						for(Iterator itValoriVariabile = hValoriVariabile.values().iterator();itValoriVariabile.hasNext();)
						{
								valoriVariabileVO = (ValoriVariabileVO) itValoriVariabile.next();
								ReportDinLogger.debug(this,"valoriVariabileVO.getDescrizione(): "+valoriVariabileVO.getDescrizione());
								tValoriVariabileByDescrizione.put(valoriVariabileVO.getDescrizione(), valoriVariabileVO);
								cntValoriVariabileDescrizione++;
						}
					//settare i valori delle opzioni
					ReportDinLogger.debug(this,"tValoriVariabileByDescrizione: "+tValoriVariabileByDescrizione);
					ReportDinLogger.debug(this,"cntValoriVariabileDescrizione: "+cntValoriVariabileDescrizione);
					for(Iterator itValoriVariabileByDescrizione = tValoriVariabileByDescrizione.values().iterator();
															itValoriVariabileByDescrizione.hasNext();)
					{
							cntValori++;
							// Each value opens a new blkOption instance nested in this variable's
							// block before its placeholders are set, giving one option per
							// distinct description.
							htmpl.newBlock("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkOption");
							valoriVariabileVO = (ValoriVariabileVO)itValoriVariabileByDescrizione.next();
							JavaScriptStringProcessor jssp = new JavaScriptStringProcessor();
							// Codes are escaped before being written as option values; the
							// description is written unchanged.
							String codiceVariabileEscape=jssp.process(valoriVariabileVO.getCodice());
							htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkOption.codiceValore", codiceVariabileEscape);

							htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkOption.descrizioneValore", valoriVariabileVO.getDescrizione());
							//se c'è il "valoreImpostatoUtente" settarlo come selezionato

								if( (valoreImpostatoUtente!=null ) && (valoriVariabileVO.getCodice().equalsIgnoreCase(valoreImpostatoUtente)) )
								{
									htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkOption.selectedValore", "selected" );
								}
					}
				} // fine select
				else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M"))
				{
					ReportDinLogger.debug(this,"if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");

					// cntValori drives where each checkbox goes. After the loop it also becomes
					// numValori, the rowspan of the header cell.
					int cntValori=0;
					int cntValoriSelezionati=0;
					ValoriVariabileVO valoriVariabileVO = null;
					//contiene i valori della variabile
					HashMap hValoriVariabile = variabileReportVO.getValoriVariabile();
					//contiene gli stessi valori della variabile su valoriVariabile, ma con chiave sulla descrizione
					TreeMap tValoriVariabileByDescrizione = new TreeMap();
						valoriVariabileVO = null;
						int cntValoriVariabileDescrizione=0;
						for(Iterator itValoriVariabile = hValoriVariabile.values().iterator();itValoriVariabile.hasNext();)
						{
								valoriVariabileVO = (ValoriVariabileVO) itValoriVariabile.next();
								ReportDinLogger.debug(this,"valoriVariabileVO.getDescrizione(): "+valoriVariabileVO.getDescrizione());
								tValoriVariabileByDescrizione.put(valoriVariabileVO.getDescrizione(), valoriVariabileVO);
								cntValoriVariabileDescrizione++;
						}
					//settare i valori delle opzioni
					ReportDinLogger.debug(this,"tValoriVariabileByDescrizione: "+tValoriVariabileByDescrizione);
					ReportDinLogger.debug(this,"cntValoriVariabileDescrizione: "+cntValoriVariabileDescrizione);
					for(Iterator itValoriVariabileByDescrizione = tValoriVariabileByDescrizione.values().iterator();itValoriVariabileByDescrizione.hasNext();)
					{
							// The first value fills the row already present in the fragment, which
							// carries the header cell. Every later value opens a new blkRigaRadio
							// row, e.g. three values give the header row plus two blkRigaRadio
							// rows and numValori 3.
							if(++cntValori != 1)
							{
								htmpl.newBlock("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkRigaRadio");
							}
							valoriVariabileVO = (ValoriVariabileVO)itValoriVariabileByDescrizione.next();
							JavaScriptStringProcessor jssp = new JavaScriptStringProcessor();
							String codiceVariabileEscape=jssp.process(valoriVariabileVO.getCodice());

							/*
							 * senza query di popolamento si usa l'id del valore, altrimenti il codice
							 * restituito dalla query
							 */
							ReportDinLogger.debug(this,"View - variabileReportVO.getQueryPopolamentoVariabile(): "+variabileReportVO.getQueryPopolamentoVariabile());
							String idRptVariabile="";
							// Checkbox id and name are the variable placeholder followed by this
							// key: the value's id when there is no population query, otherwise its
							// code. For example, placeholder REG and id 7 give REG7, so each
							// checkbox posts under its own name.
							if(variabileReportVO.getQueryPopolamentoVariabile()==null)
							{
								idRptVariabile=valoriVariabileVO.getIdRptValoriVariabile();
							}
							else
							{
								idRptVariabile=valoriVariabileVO.getCodice();
							}
							ReportDinLogger.debug(this,"View - idRptVariabile");

							if(cntValori==1)
							{
								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".idVariabileReport", variabileReportVO.getNomeSegnaposto()+idRptVariabile);

								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".nomeVariabile", variabileReportVO.getNomeSegnaposto()+idRptVariabile);

								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".valoreVariabile", codiceVariabileEscape);

								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".descrizioneVariabile", valoriVariabileVO.getDescrizione());
							}
							else
							{
								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkRigaRadio.idVariabileReport", variabileReportVO.getNomeSegnaposto()+idRptVariabile);

								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkRigaRadio.nomeVariabile", variabileReportVO.getNomeSegnaposto()+idRptVariabile);

								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkRigaRadio.valoreVariabile", codiceVariabileEscape);

								htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".blkRigaRadio.descrizioneVariabile", valoriVariabileVO.getDescrizione());
							}


							//verifica se checkare o meno il radio
							if(hValoriVariabile!=null)
							{
								String codiceVariabile=null;
								TreeMap tValoriImpostatiUtenteCasoMultiSelezione = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione();
								ReportDinLogger.debug(this,"tValoriImpostatiUtenteCasoMultiSelezione: "+tValoriImpostatiUtenteCasoMultiSelezione );
								if(tValoriImpostatiUtenteCasoMultiSelezione!=null)
								{

									ReportDinLogger.debug(this,"if(tValoriImpostatiUtenteCasoMultiSelezione!=null)");
									Iterator itValoriVariabileSelezionati=tValoriImpostatiUtenteCasoMultiSelezione.values().iterator();
									int cntValoriVariabili=0;
									ReportDinLogger.debug(this,"valoriVariabileVO.getDescrizione(): "+valoriVariabileVO.getDescrizione());
									while(itValoriVariabileSelezionati.hasNext())
									{
										cntValoriVariabili++;
										ReportDinLogger.debug(this,"cntValoriVariabili: "+cntValoriVariabili);
										//prendi i codice
											codiceVariabile = (String)itValoriVariabileSelezionati.next();
											ReportDinLogger.debug(this,"codiceVariabile: "+codiceVariabile);
											//valoriVariabileVO sempre diverso da null
											if(codiceVariabile!=null &&  valoriVariabileVO.getCodice().equalsIgnoreCase(codiceVariabile) )
											{
												ReportDinLogger.debug(this,"if(codiceVariabile!=null && valoriVariabileVO.getDescrizione().equalsIgnoreCase(codiceVariabile))");
												if(cntValori==1)
												{
													htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile + ".checkedValore", "checked");
												}
												else
												{
													htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile + ".blkRigaRadio.checkedValore", "checked");
												}
												cntValoriSelezionati++;
				      					}
									}
								}
							}
					}
					//indica il numero di valori
					htmpl.set("blkVariabile"+variabileReportVO.getFormatoDato()+progressivoVariabile+".numValori", new Integer(cntValori).toString());
				}
				// Advances in step with cntVariabiliDaStampare in the first loop, keeping block
				// names aligned.
				cntVariabili++;
		}
		ReportDinLogger.debug(this,"###--###--###--###--###--###--###--###--" + "\n\n\n\n\n\n");

			//refresh del layout (per le pagine con variabile condizionate)
			htmpl = ReportDinUtils.refreshLayoutHtmpl(htmpl);

			//setta nella pagina tutti i codici di errore corrispondenti
			ReportDinParserUtil.setErrors(htmpl, errors, request);

			//fine render
			ServletOutputStream out = response.getOutputStream();
			// The page is written in one piece only after the second refresh and setErrors have
			// run, so the per-variable $$err_ placeholders set above already exist when errors are
			// applied.
			out.print(htmpl.text());

		}catch(Exception ex)
		{
			// On any failure the exception is kept under errorReport on the request and rethrown
			// as an IOException that carries only its message, so the caller sees an I/O error.
			request.setAttribute("errorReport",ex);
		  ReportDinLogger.fatal(this,"DettaglioTipologiaReportServletView Exception  "+ex.toString());
		  throw new IOException(ex.getMessage());
		}
	}

	private String printBlockTipoDatoS(Long numeroVariabile) {
		String tipoBlocco =
			new StringBuilder().
				append("@@blkVariabileS").append(numeroVariabile.toString()).
				append("<tr>").
				append("<th scope=\"row\" ><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>").
				append("<td><input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"text\" value=\"$$valoreVariabile\" />$$errNomeVariabile</td>").
				append("</tr>").
				append("@@blkVariabileS").append(numeroVariabile.toString()).
				toString();
		return tipoBlocco;
	}

	/**
	 * Same markup as the S fragment, differing only in the marker letter, so numeric variables
	 * render as plain text inputs.
	 */
	private String printBlockTipoDatoN(Long numeroVariabile) {
		String tipoBlocco =
			new StringBuilder().
				append("@@blkVariabileN").append(numeroVariabile.toString()).
				append("<tr>").
				append("<th scope=\"row\"><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>").
				append("<td><input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"text\" value=\"$$valoreVariabile\" />$$errNomeVariabile</td>").
				append("</tr>").
				append("@@blkVariabileN").append(numeroVariabile.toString()).
				toString();
		return tipoBlocco;
	}

	/**
	 * Same markup as the S fragment with marker letter D, so date variables also render as plain
	 * text inputs.
	 */
	private String printBlockTipoDatoD(Long numeroVariabile) {
		String tipoBlocco =
			new StringBuilder().
				append("@@blkVariabileD").append(numeroVariabile.toString()).
				append("<tr>").
				append("<th scope=\"row\"><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>").
				append("<td><input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"text\" value=\"$$valoreVariabile\" />$$errNomeVariabile</td>").
				append("</tr>").
				append("@@blkVariabileD").append(numeroVariabile.toString()).
				toString();
		return tipoBlocco;
	}

	/**
	 * Select fragment: a fixed blank option whose value is a single space comes first, then a
	 * nested blkOption block that process repeats once per value.
	 */
	private String printBlockTipoDatoA(Long numeroVariabile) {
		String tipoBlocco =
			new StringBuilder().
				append("@@blkVariabileA").append(numeroVariabile.toString()).
				append("<tr>").
				append("<th scope=\"row\"><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>").
				append("<td>").
				append("<select id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" >").
				append("<option value=\" \" >- seleziona -</option>").
				append("@@blkOption").
				append("<option value=\"$$codiceValore\" $$selectedValore >$$descrizioneValore</option>").
				append("@@blkOption").
				append("</select>").
				append("$$errNomeVariabile").
				append("</td>").
				append("</tr>").
				append("@@blkVariabileA").append(numeroVariabile.toString()).
				toString();
		return tipoBlocco;
	}

	/**
	 * Checkbox fragment. The first row holds the header cell, whose rowspan $$numValori makes the
	 * label span all value rows, and a nested blkRigaRadio block supplies each further row. Both
	 * rows use the same placeholder names, which process tells apart by setting them either on the
	 * variable block or on blkRigaRadio.
	 */
	private String printBlockTipoDatoM(Long numeroVariabile) {
		String tipoBlocco =
			new StringBuilder().
				append("@@blkVariabileM").append(numeroVariabile.toString()).
				append("<tr>").
				append("<th scope=\"row\" rowspan=\"$$numValori\" ><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato &nbsp; $$errNomeVariabile</th>").
				append("<td>").
				append("<input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"checkbox\" value=\"$$valoreVariabile\" $$checkedValore />$$descrizioneVariabile").
				append("</td>").
				append("</tr>").
				append("@@blkRigaRadio").
				append("<tr>").
				append("<td>").
				append("<input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"checkbox\" value=\"$$valoreVariabile\" $$checkedValore />$$descrizioneVariabile").
				append("</td>").
				append("</tr>").
				append("@@blkRigaRadio").
				append("@@blkVariabileM").append(numeroVariabile.toString()).
				toString();
		return tipoBlocco;
	}
}
