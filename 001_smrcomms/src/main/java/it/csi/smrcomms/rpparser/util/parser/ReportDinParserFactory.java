/*
 * Hands out ReportDinParser instances for template paths read through the servlet context. Each
 * path is parsed once, and callers receive clones of the cached prototype, so no two of them fill
 * the same instance. A single factory is created from the first context passed to getInstance, and
 * its constructor reads the debug flag and the default string processor from context init-params.
 * In debug mode every request reads and parses the template again without touching the cache.
 */
package it.csi.smrcomms.rpparser.util.parser;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

public class ReportDinParserFactory implements Serializable{

	private ServletContext servletContext;
	static ReportDinParserFactory instance;
	private Map cacheReportDinParser;
	private StringProcessor defaultStringProcessor;
	private static Object mutex = new Object();
	//Configurazione degli html_templete
	private boolean debugMode;
	public static final String DEBUG = "it.csi.jsf.htmpl.HTMPLFactory.debug";

	private ReportDinParserFactory(ServletContext servletContext) {
		this.servletContext = servletContext;
		setDebugMode(servletContext);
		setDefaultStringProcessor(servletContext);
		cacheReportDinParser = new HashMap();
	}

	//Il parametro di abilitazione del debug viene letto dall'init-param del contesto;
	//in sua assenza viene usata la proprietà di sistema con lo stesso nome.
	private void setDebugMode(ServletContext servletContext) {
		String debugInitParameter = servletContext.getInitParameter(DEBUG);
		boolean value;
		// Boolean.valueOf gives true only for 'true' in any case; Boolean.getBoolean reads the JVM
		// system property of that name.
		if (debugInitParameter != null)
			value = Boolean.valueOf(debugInitParameter).booleanValue();
		else
			value = Boolean.getBoolean(DEBUG);
		setDebugMode(value);
	}
	
	public synchronized void setDebugMode(boolean value) {
		debugMode = value;
	}
	
	public boolean getDebugMode() {
		return debugMode;
	}
	
	public void clearCache(){
		synchronized (cacheReportDinParser) {
			cacheReportDinParser.clear();
		}
	}
	
	public Map getCache(){
		return Collections.unmodifiableMap(cacheReportDinParser);
	}
	
	private void setDefaultStringProcessor(ServletContext servletContext) {
		// The init-param names a class with a no-argument constructor, and 'none' or 'null' turns
		// filtering off. An absent param uses StringProcessor.newInstance(), and any failure only
		// prints a trace, leaving no processor.
		String stringProcessorInitParameter = servletContext.getInitParameter("it.csi.jsf.htmpl.StringProcessor");
		if (stringProcessorInitParameter != null) {
			try {
				if (!"none".equals(stringProcessorInitParameter) && !"null".equals(stringProcessorInitParameter)){
					Class clazz = Class.forName(stringProcessorInitParameter);
					defaultStringProcessor = (StringProcessor)clazz.newInstance();
				}
				else {
					defaultStringProcessor = null;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				defaultStringProcessor = StringProcessor.newInstance();
			} catch (InstantiationException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Creation is double-checked under mutex. Once the factory exists, the argument is ignored,
	 * and null is rejected only before that.
	 */
	public static ReportDinParserFactory getInstance(ServletContext servletContext) {
		if (instance == null) {
			if (servletContext == null) {
				throw new NullPointerException("Parametro non valido: null");
			}
			synchronized (mutex) {
				if (instance == null) {
					instance = new ReportDinParserFactory(servletContext);
				}
			}
		}
		return instance;
	}


	/**
	 * Re-checks the cache under its lock, so two threads that miss it together parse the template
	 * only once.
	 */
	ReportDinParser getNewReportDinParserPrototype(String layoutPath) {
		ReportDinParser newInstance = null;
		synchronized (cacheReportDinParser) {
			newInstance = (ReportDinParser) cacheReportDinParser.get(layoutPath);
			if (newInstance == null) {
				newInstance = new ReportDinParser(getResourceAsStream(layoutPath),defaultStringProcessor);
				cacheReportDinParser.put(layoutPath, newInstance);
			}
		}

		return newInstance;
	}

	private InputStream getResourceAsStream(String layoutPath) {
		return servletContext.getResourceAsStream(layoutPath);
	}
	
	public ReportDinParser getReportDinParser(String layoutPath) {
		// This parser uses StringProcessor.newInstance() rather than the configured default.
		if (debugMode) {
			//crea un nuovo parser senza passare dalla cache
			return new ReportDinParser(getResourceAsStream(layoutPath));
		}
		// The unlocked lookup is a fast path, and a miss goes through the locked method. The
		// returned clone owns its values, and null is returned if cloning fails.
		ReportDinParser prototypeInstance = (ReportDinParser) cacheReportDinParser.get(layoutPath);
		if (prototypeInstance == null) {
			prototypeInstance = getNewReportDinParserPrototype(layoutPath);
		}
		try {
			return (ReportDinParser) prototypeInstance.clone();
		} catch (CloneNotSupportedException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
}
