/*
 * Declares the remote contract for a document archive service. It writes, reads, deletes and
 * updates single documents, finds folders, lists document ids by folder or by metadata, and
 * fetches documents in bulk. It also walks the type hierarchy from typologies to categories to
 * document types. Every business method can throw SmrcommInternalException for application errors
 * or UnrecoverableException from the wrapper layer, while testResources and isAlive declare only
 * the former. Extending WrapperControl binds implementations to that wrapper's control contract.
 */
package it.csi.smrcomms.smrcomm.interfacecsi;

import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.csi.wrapper.WrapperControl;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellDocumentoDaAggiornareVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellDocumentoVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoCategorieDocumentoVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoDocumentoVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoFolderVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoIdDocVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoTipiDocumentoVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoTipologieDocumentoVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellEsitoVO;
import it.csi.smrcomms.smrcomm.dto.agriwell.AgriWellMetadatoRicercaVO;
import it.csi.smrcomms.smrcomm.exception.SmrcommInternalException;

public interface IAgriWellCSIInterface extends WrapperControl {
 
	public  AgriWellEsitoVO agriwellServiceScriviDoquiAgri(AgriWellDocumentoVO input)throws SmrcommInternalException,UnrecoverableException; 

	public  AgriWellEsitoVO agriwellServiceLeggiDoquiAgri(long input)throws SmrcommInternalException,UnrecoverableException; 
	
	public  AgriWellEsitoVO agriwellServiceCancellaDoquiAgri(long input)throws SmrcommInternalException,UnrecoverableException; 
	
	public  AgriWellEsitoFolderVO agriwellFindFolderByPadreProcedimentoRuolo(int padre, String procedimento, Long ruolo, boolean flagSoloIntegratoSistemi, Long cuaa)throws SmrcommInternalException,UnrecoverableException;

	public  AgriWellEsitoIdDocVO agriwellFindListaDocumentiByIdFolder(long idFolder, int soloIdDoc, String sistAttivatore, Long idFascicoloAgea)throws SmrcommInternalException,UnrecoverableException;

	/**
	 * Takes an array of ids, such as those listed by the find-list methods, and returns all
	 * matching documents in one result.
	 */
	public  AgriWellEsitoDocumentoVO agriwellFindDocumentoByIdRange(long[] idDocumenti)throws SmrcommInternalException,UnrecoverableException;

	public  AgriWellEsitoTipologieDocumentoVO agriwellFindTipologiaDocumenti(boolean flgRestituiscoDeleted, boolean flgMostraSecret)throws SmrcommInternalException,UnrecoverableException;
	
	/**
	 * The Long id identifies a typology, and the ids of the categories returned are the input for
	 * agriwellFindTipiDocumentiByCategoria.
	 */
	public  AgriWellEsitoCategorieDocumentoVO agriwellFindCategorieDocumentiByTipologia(boolean restituiscoDeletedBit, Long idTipologia)throws SmrcommInternalException,UnrecoverableException; 

	public  AgriWellEsitoTipiDocumentoVO agriwellFindTipiDocumentiByCategoria(boolean restituiscoDeletedBit, Long idCategoria)throws SmrcommInternalException,UnrecoverableException;
	
	/**
	 * The upload date bounds are plain strings, so this signature does not fix their format; the
	 * search arrays narrow the search by metadata, type and category.
	 */
	public  AgriWellEsitoIdDocVO agriwellFindListaDocumentiByMetadati(Integer numeroElementi, String sistAttivatore, AgriWellMetadatoRicercaVO[] agriWellMetadatoRequestVO, long[] listaTipoDoc, long[] listaCategoriaDoc, String dataCaricamentoDa, String dataCaricamentoA) throws SmrcommInternalException,UnrecoverableException;

	public  AgriWellEsitoVO agriwellServiceUpdateDoquiAgri(AgriWellDocumentoDaAggiornareVO input)throws SmrcommInternalException,UnrecoverableException;

	public  boolean testResources()throws SmrcommInternalException; 
	
	boolean isAlive()throws SmrcommInternalException;
	

}
