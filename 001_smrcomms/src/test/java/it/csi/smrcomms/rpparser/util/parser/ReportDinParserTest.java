/*
 * Exercises the layout engine on small inline templates, where paired @@name markers enclose a
 * repeatable block, $$name marks a value and ##name marks a global. Each test builds a parser from
 * a string through layout, fills it with set, newBlock or gset, and compares the result of text(),
 * which always ends with a newline.
 */
package it.csi.smrcomms.rpparser.util.parser;

import static org.junit.Assert.assertEquals;

import it.csi.smrcomms.rpparser.util.JavaScriptStringProcessor;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/** Il motore dei layout: blocchi, variabili, globali, clone, formatter; e l'escape JavaScript dei valori. */
public class ReportDinParserTest {

	private static ReportDinParser layout(String testo) {
		return new ReportDinParser(new ByteArrayInputStream(testo.getBytes()));
	}

	@Test
	public void blocchiAnnidatiERipetuti() {
		ReportDinParser p = layout("<h1>$$titolo</h1><ul>@@riga<li>$$nome:@@cella[$$v]@@cella</li>@@riga</ul>@@vuoto!@@vuoto");
		p.set("titolo", "A & <B>");
		p.newBlock("riga");
		p.set("riga.nome", "uno");
		p.newBlock("riga.cella");
		p.set("riga.cella.v", "1");
		p.newBlock("riga.cella");
		p.set("riga.cella.v", "2");
		p.set("riga.nome", "due");
		// The title comes out escaped. Setting riga.nome again once the row already holds a name
		// starts a second row, and @@vuoto, never filled, vanishes.
		assertEquals("<h1>A &amp; &lt;B&gt;</h1><ul><li>uno:[1][2]</li><li>due:</li></ul>\n", p.text());
	}

	@Test
	public void globaliInOgniBlocco() {
		ReportDinParser p = layout("##ente: @@riga$$n ##ente;@@riga");
		p.gset("ente", "Regione");
		p.set("riga.n", "1");
		p.set("riga.n", "2");
		// The two sets on riga.n produce two rows, and the global ente is filled both outside the
		// block and inside each row.
		assertEquals("Regione: 1 Regione;2 Regione;\n", p.text());
	}

	@Test
	public void cloneIndipendenteDalPrototipo() throws Exception {
		ReportDinParser prototipo = layout("[$$x]@@b<$$y>@@b");
		ReportDinParser copia = (ReportDinParser) prototipo.clone();
		copia.set("x", "copia");
		copia.set("b.y", "blocco");
		assertEquals("[copia]<blocco>\n", copia.text());
		// Changes made to the clone leave the prototype untouched, and the prototype can still be
		// filled on its own afterwards.
		assertEquals("[]\n", prototipo.text());
		prototipo.set("x", "prototipo");
		assertEquals("[prototipo]\n", prototipo.text());
	}

	public static class Riga {
		public String getCodice() {
			return "c";
		}
	}

	public static class Azienda {
		public String getNome() {
			return "Rossi";
		}

		public Riga[] getRighe() {
			return new Riga[] { new Riga(), new Riga() };
		}
	}

	@Test
	public void formatterSuUnGrafoDiOggetti() {
		ReportDinParserFormatter formatter = new ReportDinParserFormatter(layout("@@azienda$$nome:@@righe($$codice)@@righe@@azienda"));
		// The formatter walks the getters. getNome fills $$nome, and the two-element array from
		// getRighe repeats the righe block twice.
		assertEquals("Rossi:(c)(c)\n", formatter.format(new Azienda(), "azienda"));
	}

	@Test
	public void apiciJavaScriptAndataERitorno() {
		JavaScriptStringProcessor processor = new JavaScriptStringProcessor();
		String codificato = processor.process("l'azienda dell'anno");
		assertEquals("l\\'azienda dell\\'anno", codificato);
		// process puts a backslash before each single quote, and procesUnDecode removes it again.
		assertEquals("l'azienda dell'anno", processor.procesUnDecode(codificato));
	}
}
