/*
 * Checks that the web-service DTOs survive a JAXB marshal and unmarshal unchanged. andataRitorno
 * writes a value to XML under a root element named Input, then reads it back as the same type.
 * Each test therefore only builds a DTO graph, round-trips it and compares its fields.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import static org.junit.Assert.assertEquals;

import it.csi.smrcomms.siapcommws.dto.smrcomm.mail.AllegatoInvioEmailVO;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class BindingDtoTest {

	private static <T> T andataRitorno(T valore, Class<T> tipo) throws Exception {
		JAXBContext ctx = JAXBContext.newInstance(tipo);
		StringWriter xml = new StringWriter();
		// Wrapping the value in a JAXBElement supplies the root element name, so the class does
		// not need @XmlRootElement.
		ctx.createMarshaller().marshal(new JAXBElement<T>(new QName("Input"), tipo, valore), xml);
		// The typed unmarshal maps the content to the requested class whatever the root element is
		// called.
		return ctx.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), tipo).getValue();
	}

	@Test
	public void invioPostaCertificataConAllegato() throws Exception {
		AllegatoInvioEmailVO allegato = new AllegatoInvioEmailVO();
		allegato.setNomeFile("verbale.pdf");
		allegato.setMimeType("application/pdf");
		allegato.setExtIdDocumentoIndex(77L);
		DatiMailVO mail = new DatiMailVO();
		mail.setMittente("ufficio@regione.it");
		// A two-item list checks that repeated elements come back in their original order.
		mail.setDestinatariA(Arrays.asList("a@pec.it", "b@pec.it"));
		mail.setAllegati(Arrays.asList(allegato));
		mail.setOggetto("Oggetto");
		mail.setTesto("Testo");
		InvioPostaCertificataIn in = new InvioPostaCertificataIn();
		in.setArrEmail(Arrays.asList(mail));

		DatiMailVO letta = andataRitorno(in, InvioPostaCertificataIn.class).getArrEmail().get(0);
		assertEquals("ufficio@regione.it", letta.getMittente());
		assertEquals(Arrays.asList("a@pec.it", "b@pec.it"), letta.getDestinatariA());
		assertEquals("verbale.pdf", letta.getAllegati().get(0).getNomeFile());
		// The index id comes back as a Long, which is why it is compared with Long.valueOf(77).
		assertEquals(Long.valueOf(77), letta.getAllegati().get(0).getExtIdDocumentoIndex());
		assertEquals("Testo", letta.getTesto());
	}

	@Test
	public void esitoDocumento() throws Exception {
		EsitoVO esito = new EsitoVO();
		esito.setEsito(1);
		esito.setMessaggio("protocollato");
		EsitoDocumentoVO doc = new EsitoDocumentoVO();
		doc.setEsitoVO(esito);
		doc.setIdDocumentoIndex(12345L);
		doc.setNumeroProtocolloDocumento("PRT-9");
		doc.setDataProtocolloDocumento(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-03-01T10:15:00Z"));

		EsitoDocumentoVO letto = andataRitorno(doc, EsitoDocumentoVO.class);
		assertEquals(1, letto.getEsitoVO().getEsito());
		assertEquals("protocollato", letto.getEsitoVO().getMessaggio());
		assertEquals(12345L, letto.getIdDocumentoIndex());
		assertEquals("PRT-9", letto.getNumeroProtocolloDocumento());
		// The calendar read back is compared with the one sent, so both the instant and its UTC
		// offset must survive the round trip.
		assertEquals(doc.getDataProtocolloDocumento(), letto.getDataProtocolloDocumento());
	}
}
