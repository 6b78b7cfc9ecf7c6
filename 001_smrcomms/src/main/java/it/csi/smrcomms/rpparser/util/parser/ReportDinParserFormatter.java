package it.csi.smrcomms.rpparser.util.parser;

/**
 * Implementazione di AbstractFormatter basata su ReportDinParser.
 */
public class ReportDinParserFormatter extends AbstractFormatter {
	
	/**
	 * Template
	 */
	protected ReportDinParser htmpl;
	
	/**
	 * Copia di riserva del template, usata da reset()
	 */
	protected ReportDinParser _bakReportDinParser;

	/**
	 * Costruttore.
	 * @param tpl Template
	 */
	public ReportDinParserFormatter(ReportDinParser tpl) {
		this.htmpl = tpl;
		this._bakReportDinParser = tpl.getNew();		
	}

	/**
	 * Reinizializza il formatter.
	 */
	public synchronized void reset() {
		this.htmpl = this._bakReportDinParser;
		this._bakReportDinParser = htmpl.getNew();
	}
	
	/**
	 * Formatta un oggetto tramite il ReportDinParser.
	 * @param root Oggetto da formattare
	 * @param rootstring Alcune tecnologie hanno il concetto di root, stringa che identifica la root del template.
	 */
	public synchronized String format(Object root, String rootstring) {
		if (this.htmpl == null)
			throw new IllegalArgumentException("Errore: Il template non e' stato fornito alla creazione");
		reset();
		return format(root, rootstring, this.htmpl);
	}

	protected void newBlockCallback(int depth, int width, Object template, String path) {
		if (!(this.htmpl instanceof ReportDinParser)) this.htmpl = (ReportDinParser)template;
		this.htmpl.newBlock(path);
	}

	protected void setNodeCallback(int depth, int width, Object root, Object template, String path) {
		if (!(this.htmpl instanceof ReportDinParser)) this.htmpl = (ReportDinParser)template;
		if (root != null) {
			this.htmpl.set(path, root.toString());
		}
	}

	protected String getTextCallback(Object template) {
		if (!(this.htmpl instanceof ReportDinParser)) return null;
		return this.htmpl.text();
	}
}
