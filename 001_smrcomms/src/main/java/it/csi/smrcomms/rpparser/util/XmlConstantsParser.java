package it.csi.smrcomms.rpparser.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility per la lettura delle costanti dal file xml.
 * 
 */
public class XmlConstantsParser {

	/* Implementazione singleton */
	private static XmlConstantsParser instance = null;

	/* classe di riferimento */
	private static final Class THIS_CLASS = XmlConstantsParser.class;

	/* Costanti lette dal file xml */
	private static Hashtable htConstants = null;

	/* Inizializzazione statica */
	static {
		init();
	}

	/* Inizio metodi */

	/**
	 * Recupera i valori delle costanti dai tag <constant> del file xml.
	 */
	protected static final void init() {
		try {
			System.out
					.println("ReportDinConstants.COSTANTS_RESOURCE_REFERENCE: "
							+ ReportDinConstants.COSTANTS_RESOURCE_REFERENCE);
			Document doc = creaDocumentDaXML(ReportDinConstants.COSTANTS_RESOURCE_REFERENCE);
			Hashtable constants = new Hashtable();
			XmlConstantsParser.leggiXml(doc, constants, "constant");

			htConstants = constants;

		} catch (Exception e) {
			System.err.print("Errore durante il caricamento delle costanti stringa!");
			e.printStackTrace();
		}
	}

	/**
	 * Crea il document xml a partire dalla risorsa indicata.
	 * 
	 * @param resourceName
	 *            la risorsa di riferimento
	 * @return il document xml
	 */
	private static Document creaDocumentDaXML(String resourceName)
			throws ServletException, IOException, Exception {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();

		// recupera il file dal classloader
		InputStream is = THIS_CLASS.getClassLoader().getResourceAsStream(resourceName);

		// inizio parsing del file XML
		Document doc = db.parse(is);

		return doc;
	}

	private static void leggiXml(Document doc, Hashtable hCostants,
			String strXmlSource) throws IOException, Exception {
		NodeList list = null;

		if ("constant".equals(strXmlSource)) {
			list = doc.getElementsByTagName("constant");
		}

		Node node = null;

		for (int i = 0; i < list.getLength(); i++) {
			node = list.item(i);
			/*
			 * processamento di un nodo del tipo:<constant>
			 * <name>RUOLO_AGRI</name> <value>AGRI</value> </constant>
			 */
			if (node.getNodeType() == Node.ELEMENT_NODE) {

				NodeList listFigli = node.getChildNodes();
				String tagName = null;
				String tagValue = null;

				for (int j = 0; j < listFigli.getLength(); j++) {
					Node nodeFiglio = listFigli.item(j);

					if (nodeFiglio.getNodeType() == Node.ELEMENT_NODE) {
						if ("name".equals(nodeFiglio.getNodeName())) {
							Node nodeValue = nodeFiglio.getFirstChild();

							if (nodeValue != null) {

								tagName = nodeValue.getNodeValue();
							}

						}

						if ("value".equals(nodeFiglio.getNodeName())) {
							Node nodeValue = nodeFiglio.getFirstChild();

							if (nodeValue != null) {

								tagValue = nodeValue.getNodeValue();

							}
						}
					}
				}
				if ((tagName != null) && (tagValue != null)) {

					hCostants.put(tagName, tagValue);

				}
			}
		}

	}

	/**
	 * Restituisce la Hashtable delle costanti
	 * 
	 * @return la hash table delle costanti
	 */
	protected static Hashtable getHashtableConstants() {
		return htConstants;
	}

	/**
	 * Get sul parser singleton.
	 * 
	 * @return l'istanza singleton del parser
	 */
	protected static XmlConstantsParser getInstance() {

		if (instance == null) {
			instance = new XmlConstantsParser();
		}
		return instance;
	}

}
