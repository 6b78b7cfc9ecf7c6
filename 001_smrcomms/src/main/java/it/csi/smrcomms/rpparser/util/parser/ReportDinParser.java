/*
 * Turns a text template into a tree of fragments and fills it with values to produce the final
 * text. Parsing splits the template recursively on @@name...@@name markers into nested
 * TemplateBlock nodes. The remaining text is cut at $$name placeholders into TemplateSnip objects,
 * and each literal piece is cut at ##name placeholders into TemplateSubSnip objects. Callers store
 * $$ values by dotted path with set, ## values with bset or gset, and can open new repetitions
 * with newBlock; $$ values land in a separate Block tree that mirrors the block nesting. text()
 * first resolves the ## placeholders in the template tree, then walks it with the Block tree,
 * emitting each block once per stored repetition.
 */
package it.csi.smrcomms.rpparser.util.parser;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Filling an instance writes into both its value tree and its template tree, so each report being
 * built needs its own instance or clone.
 */
public class ReportDinParser implements Cloneable, Serializable {
  /**
   * Values for ##name placeholders. bset and gset fill it, text() reads it, and it is recreated
   * empty by _init and clone.
   */
  private Hashtable brutehash;
  String txt_template = "";
  /**
   * Root of the value tree. set, newBlock and text all start here, and its own expansion table
   * fills the $$ placeholders that lie outside any @@ block.
   */
  Block block_radice;
  /**
   * Parsed template, named root; containsBlock paths are resolved against it and text() walks it.
   */
  TemplateBlock tblock_radice;


	private StringProcessor stringProcessor;
	/**
	 * Set only by the constructor that receives a processor, so _init keeps that processor instead
	 * of creating the default one.
	 */
	private boolean hasInitializationStringProcessor = false;
	

	/**
	 * Returns a clone with empty values. Any exception from clone prints a trace and stops the JVM
	 * through System.exit(0), so the return of null is not reached.
	 */
	public ReportDinParser getNew() {
		try {
			return (ReportDinParser)clone();
		} catch (Exception e) {
			System.out.println("Eccezione nella getNew(): "+e);
			e.printStackTrace();
			System.exit(0);
			return null;
		}
	}

  public ReportDinParser(String template) {
    init(template, false);
  }

  public ReportDinParser(String template, boolean flagBlockLine) {
    init(template, flagBlockLine);
  }

  public ReportDinParser(InputStream is) {
    init(is, false);
  }

	/**
	 * The flag must be set before init, because _init replaces the processor with
	 * StringProcessor.newInstance() whenever the flag is false.
	 */
	public ReportDinParser(InputStream is, StringProcessor stringProcessor) {
		hasInitializationStringProcessor = true;
		this.setStringProcessor(stringProcessor);
		init(is, false);
	}

  public ReportDinParser(InputStream is, boolean flagBlockLine) {
    init(is, flagBlockLine);
  }

  /**
   * Used only by clone, which assigns the fields itself.
   */
  private ReportDinParser() {
  }

  /**
   * The string is handed to Jperl.readFile, and the result becomes txt_template, which _init then
   * works on.
   */
  public void init(String template, boolean flagBlockLine) {
    txt_template = Jperl.readFile(template); //in lettura dal file il template completo
    _init(txt_template, flagBlockLine);
  }

  public void init(InputStream is, boolean flagBlockLine) {
    txt_template = Jperl.readFile(is);
    _init(txt_template, flagBlockLine);
  }

  /**
   * Works on the txt_template field rather than the txt argument; both init overloads set the two
   * to the same text first. Jperl.subst is applied with flagBlockLine before parsing, and both
   * value stores start empty after the tree is built.
   */
  protected void _init(String txt,
                       boolean flagBlockLine) { //crea la catena di blocchetti nella struttura @@root
    txt_template = Jperl.subst(txt_template, flagBlockLine);
    long start = System.currentTimeMillis();

    // Parsing happens only here; every later text() call reuses this tree.
    tblock_radice = parseTemplate("root", txt_template);
    brutehash = new Hashtable();
    block_radice = new Block("radice");
    long stop = System.currentTimeMillis();
    System.out.println("init completata in " + (stop - start) +
                       " millisecondi");
		// Without a processor given at construction, values passed to set, bset and gset go
		// through the default processor. If creating it fails, the trace is printed and
		// stringProcessor stays as it was.
		if (!hasInitializationStringProcessor) {
			try {
				stringProcessor = StringProcessor.newInstance();
			} catch (InstantiationException ex) {
				ex.printStackTrace();
			}
		}
  }

  private final TemplateBlock parseTemplate(String blockname, String text) {

    // 1 means the previous element was a block name, so the current one is that block's body.
    int isBlock = 0;
    String sub_blockname = "";
    Vector results, elements = new Vector();

    // Compiled once on first use and shared by all instances through the static field. The pattern
    // captures a @@name marker and lazily matches up to the first repeat of that same marker
    // through the \1 backreference. REG_DOT_NEWLINE lets the body span lines.
    if (re_expand == null) {
      try {
        re_expand = new RE("(@@[\\w_]+)(.*?)\\1", RE.REG_DOT_NEWLINE);
      } catch (REException ex) {
        System.err.println("errore");
      }
    }

    //split per regola @@ @@
    results = Jperl.split(re_expand, text);
    String snip = "";

    for (int i = 0, last_i = results.size(); i < last_i; i++) {
      snip = (String) results.elementAt(i);
      if (isBlock == 1) {
        elements.addElement(parseTemplate(sub_blockname, snip));
        isBlock = 0;
      }
      else if (snip.startsWith("@@")) {
        // Strips the @@ so the block is named by the bare word. That word is the key looked up in
        // Block.saved during expansion and in containsBlock paths.
        sub_blockname = snip.substring(2);
        isBlock = 1;
      }
      else {
        elements.addElement(parseSnippet(snip));
      }
    }

    TemplateBlock res = new TemplateBlock(blockname, elements);
    return res;

  }

  /**
   * Cuts text at each $$name. The literal before every placeholder and the tail after the last are
   * parsed into TemplateSubSnip objects, and the names go into vars without the $$. For 'Hi
   * $$nome, bye' this gives elements [sub 'Hi ', sub ', bye'] and vars [nome]. Elements thus has
   * one entry more than vars, which TemplateSnip.expand relies on.
   */
  private final TemplateSnip parseSnippet(String input) {
    Vector elements = new Vector();
    Vector vars = new Vector();

    // Compiled on first use; getVariableIterator also depends on this field being set here.
    if (re_placeholder == null) {
      try {
        re_placeholder = new RE("\\$\\$([\\w_]+)", RE.REG_DOT_NEWLINE);
      }
      catch (Exception e) {
        // A failure to compile the pattern ends the process with status 1.
        System.exit(1);
      }
    }

    REMatch rem[];
    if ( (rem = re_placeholder.getAllMatches(input)) != null) {
      int subi = 0;
      for (int i = 0; i < rem.length; i++) { //split appoggiandomi a RE
        String variabile = input.substring(rem[i].getSubStartIndex(1),
                                           rem[i].getSubEndIndex(1));
        elements.addElement(parseSubSnippet(input.substring(subi,
            rem[i].getStartIndex())));
        vars.addElement(variabile);
        // The next literal starts right after the whole placeholder, $$ included.
        subi = rem[i].getEndIndex();
      }
      elements.addElement(parseSubSnippet(input.substring(subi)));
    }
    return new TemplateSnip(elements, vars);
  }

  /**
   * Makes the same cut as parseSnippet but for ##name, and the literals stay plain Strings. For
   * example, ', ##anno!' gives elements [', ', '!'] and vars [anno].
   */
  private final TemplateSubSnip parseSubSnippet(String input) {
    Vector elements = new Vector();
    Vector vars = new Vector();

    if (re_globalplaceholder == null) {
      try {
        re_globalplaceholder = new RE("##([\\w_]+)", RE.REG_DOT_NEWLINE);
      }
      catch (Exception e) {
        System.exit(1);
      }
    }

    REMatch rem[];
    if ( (rem = re_globalplaceholder.getAllMatches(input)) != null) {
      int subi = 0;
      for (int i = 0; i < rem.length; i++) { //split appoggiandomi a RE
        String variabile = input.substring(rem[i].getSubStartIndex(1),
                                           rem[i].getSubEndIndex(1));
        elements.addElement(input.substring(subi, rem[i].getStartIndex()));
        vars.addElement(variabile);
        subi = rem[i].getEndIndex();
      }
      elements.addElement(input.substring(subi));
    }
    return new TemplateSubSnip(elements, vars);
  }

  //VARIABILI SPECIALI
  public final void set(String path,
                        String text) {
		// Stores a $$ value in the value tree. A single-segment path names a variable of the root
		// instance, so 'nome' fills $$nome outside any block. In a longer path the leading
		// segments are block names, so 'riga.nome' fills $$nome in the open riga repetition. The
		// value is filtered first, and a null result is dropped. Setting a variable already
		// present in the open repetition starts a new repetition (see Block.setExpansion).
		text = processString(text);
		if (text == null) {
			return;
		}
    StringTokenizer st = new StringTokenizer(path, ".");
    // StringTokenizer.nextToken throws NoSuchElementException for an empty path or one made only
    // of dots.
    String next = st.nextToken();
    //root
    block_radice.setExpansion(st, next, text);
  }

	/**
	 * Works like set, but the given processor replaces the instance's; with sp null the text is
	 * stored unfiltered.
	 */
	public final void set(String path, String text, StringProcessor sp) {
		if (sp != null) {
			text = sp.process(text);
		}
		if (text == null) {
			return;
		}
		StringTokenizer st = new StringTokenizer(path, ".");
		String next = st.nextToken();
		//root
		block_radice.setExpansion(st, next, text);
	}
  //VARIABILI GENERALI
  public final void bset(String key,
                         String value) {
		// Stores a value for ##key placeholders, filtered by the instance processor. These values
		// are resolved over the whole template, inside and outside blocks, when text() runs.
		value = processString(value);
    brutehash.put(key, value);
  }

	/**
	 * Works like bset, but uses the given processor instead of the instance one; null means no
	 * filtering.
	 */
	public final void bset(String key, String value, StringProcessor sp){
		if (sp != null) {
			value = sp.process(value);
		}
		brutehash.put(key, value);
	}
  //VARIABILI GLOBALI
  public final void gset(String key, String value) {
		// Does the same as bset: both write the same table.
		value = processString(value);
    brutehash.put(key, value);
  }

  //esplodo transazioni
  public final void newBlock(String blockpath) {
    // Closes the open repetition at blockpath, which is relative to the root instance, and opens
    // an empty one. Later set calls on that path then fill a new row even if they set the same
    // variables again.
    StringTokenizer st = new StringTokenizer(blockpath, ".");
    block_radice.newBlock(st);
  }

  /**
   * The order matters: expandGlobals writes the ## results into each TemplateSnip, and
   * Block.expand reads those strings while filling $$. A $$ or ## name with no value produces
   * nothing in the output.
   */
  public final String text() {
    tblock_radice.expandGlobals(brutehash);

    StringBuffer buffer = new StringBuffer();
    block_radice.expand(tblock_radice, buffer);
    return buffer.toString();
  }

  //template blocks
  interface Expandable {
    void expandGlobals(Hashtable globals); //risolve le variabili globali "##"
  }


  //TemplateBlock
  class TemplateBlock implements Expandable, Cloneable, Serializable {
    Vector elements; //di tipo TemplateSnip o TemplateBlock annidati
    String name;


    TemplateBlock(String name, Vector el) {
      this.name = name;
      elements = el;
    }

    /**
     * Deep-copies the tree so each clone gets its own TemplateSnip objects, whose expanded field
     * text() overwrites. An element of any other type than the three template classes raises
     * CloneNotSupportedException.
     */
    public Object clone() throws CloneNotSupportedException {
      Vector clonedElements = new Vector();

      Object curr;
      TemplateBlock t;
      TemplateSnip t2;
      TemplateSubSnip t3;

      //copio gli elementi
      int sz = elements.size();
      for (int i = 0; i < sz; i++) {
        curr = elements.elementAt(i);
        if (curr instanceof TemplateBlock) {
          t = (TemplateBlock) curr;
          clonedElements.addElement(t.clone());
        }
        else if (curr instanceof TemplateSnip) {
          t2 = (TemplateSnip) curr;
          clonedElements.addElement(t2.clone());
        }
        else if (curr instanceof TemplateSubSnip) {
          t3 = (TemplateSubSnip) curr;
          clonedElements.addElement(t3.clone());
        }
        else
          throw new CloneNotSupportedException("bad element in TemplateBlock: " +
              curr.getClass());

      }

      //creo il nuovo TemplateBlock
      TemplateBlock newBlock = new TemplateBlock(name != null ? new String(name) : null,
          clonedElements);

      return newBlock;
    }

    /**
     * Checks a dotted path whose first segment must equal this block's name. A lone segment
     * matches here; otherwise the rest of the path is tried on each nested TemplateBlock until one
     * matches. With blocks root > riga > cella, 'root.riga.cella' is true, while 'riga.cella' and
     * 'root.cella' are false.
     */
    public boolean containsBlock(String remainingPath) {
      int dotIndex = remainingPath.indexOf(".");
      String primoToken = remainingPath.substring(0, dotIndex == -1 ? remainingPath.length() : dotIndex);

      if (dotIndex == -1 && primoToken.equals(name))
        return true;

      if (dotIndex != -1 && primoToken.equals(name)) {
        int numSottoblocchi = elements.size();
        boolean trovato = false;
        for (int i = 0; !trovato && i < numSottoblocchi; i++) {
          Object currSnip = elements.elementAt(i);
          // Snippets have no name, so only nested blocks are searched.
          if (currSnip instanceof TemplateSnip || currSnip instanceof TemplateSubSnip)
            continue;
          String pathSuccessivo = remainingPath.substring(dotIndex + 1, remainingPath.length());
          if (((TemplateBlock)currSnip).containsBlock(pathSuccessivo)) {
            trovato = true;
          }
        }
        return trovato;
      }

      return false;
    }

    private final Vector getElements() {
      return elements;
    }

    private final String getName() {
      return name;
    }

    /**
     * Writes the name followed by the children in parentheses.
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      Enumeration it1 = elements.elements();
      buffer.append(name).append('(');
      while (it1.hasMoreElements())
        buffer.append(it1.nextElement().toString());
      buffer.append(')');
      return buffer.toString();
    }

    /**
     * Delegates to every child, nested blocks included, so one call on the root resolves ## across
     * the whole template.
     */
    public void expandGlobals(Hashtable globals) {
      Enumeration it1 = elements.elements();
      while (it1.hasMoreElements())
        ( (Expandable)it1.nextElement()).expandGlobals(globals);
    }

  }

  //TemplateSnip //< $$nome1 $$nome2 $$nome3 >
  class TemplateSnip implements Expandable, Cloneable, Serializable {

    /**
     * TemplateSubSnip pieces, one more than vars.
     */
    Vector elements;
    /**
     * $$ names without the $$ prefix.
     */
    Vector vars;
    /**
     * Strings produced from elements by expandGlobals, in the same order. It is null until
     * expandGlobals runs, so expand has to come after it.
     */
    Vector expanded;

    TemplateSnip(Vector elements, Vector vars) {
      this.elements = elements;
      this.vars = vars;
    }

    /**
     * Copies elements and vars but not expanded, so a clone must go through expandGlobals again
     * before expand.
     */
    public Object clone() throws CloneNotSupportedException {
      Vector clonedElements = new Vector();
      Vector clonedVars = new Vector();

      Object curr;
      TemplateBlock t;
      TemplateSnip t2;
      TemplateSubSnip t3;
      String s;

      //copio gli elementi
      int sz = elements.size();
      for (int i = 0; i < sz; i++) {
        curr = elements.elementAt(i);
        if (curr instanceof TemplateBlock) {
          t = (TemplateBlock) curr;
          clonedElements.addElement(t.clone());
        }
        else if (curr instanceof TemplateSnip) {
          t2 = (TemplateSnip) curr;
          clonedElements.addElement(t2.clone());
        }
        else if (curr instanceof TemplateSubSnip) {
          t3 = (TemplateSubSnip) curr;
          clonedElements.addElement(t3.clone());
        }
        else
          throw new CloneNotSupportedException("bad element in TemplateBlock: " +
              curr.getClass());
      }

      //copio le variabili
      sz = vars.size();
      for (int i = 0; i < sz; i++) {
        s = (String) vars.elementAt(i);
        clonedVars.addElement(new String(s));
      }

      //creo il nuovo TemplateSnip
      return new TemplateSnip(clonedElements, clonedVars);
    }

    /**
     * Interleaves each resolved literal with the value of the matching $$ name from hash, which is
     * the Block instance's expansion table, then appends the tail literal. With expanded ['Hi ',
     * ', bye'], vars [nome] and nome=X, the output is 'Hi X, bye'. If nome has no value, the
     * output is 'Hi , bye'.
     */
    private final void expand(Hashtable hash,
                              StringBuffer buffer) { //trovo la variabile nell'hashtable, ricopio i token in ordine
      Object el;
      Enumeration elIt = expanded.elements();
      Enumeration varIt = vars.elements();
      while (varIt.hasMoreElements()) {
        buffer.append( (String) elIt.nextElement());
        el = hash.get( (String) varIt.nextElement());
        if (el != null) {
          buffer.append( (String) el);
        }
      }
      buffer.append( (String) elIt.nextElement());
    }

    public String toString() {
      StringBuffer buffer = new StringBuffer();
      Enumeration elIt = elements.elements();
      Enumeration varIt = vars.elements();
      while (varIt.hasMoreElements()) {
        buffer.append( (String) elIt.nextElement());
        buffer.append( (String) varIt.nextElement());
      }
      buffer.append( (String) elIt.nextElement());
      return buffer.toString();
    }

    /**
     * Rebuilds expanded on every call, so each text() sees the current ## values. Each element is
     * a TemplateSubSnip, as parseSnippet builds them.
     */
    public void expandGlobals(Hashtable globals) {
      expanded = new Vector();
      StringBuffer result;
      TemplateSubSnip source;
      Enumeration it1 = elements.elements();
      while (it1.hasMoreElements()) {
        source = (TemplateSubSnip) it1.nextElement();
        result = new StringBuffer();
        source.expand(globals, result);
        expanded.addElement(result.toString());
      }
    }
  }

  //TemplateSubSnip
  class TemplateSubSnip implements Cloneable, Serializable {

    /**
     * Literal Strings, one more than vars.
     */
    Vector elements;
    Vector vars;

    TemplateSubSnip(Vector elements, Vector vars) {
      this.elements = elements;
      this.vars = vars;
    }

    /**
     * Literal elements are immutable Strings and are reused, while the names get new String
     * copies.
     */
    public Object clone() throws CloneNotSupportedException {
      Vector clonedElements = new Vector();
      Vector clonedVars = new Vector();

      Object curr;
      TemplateBlock t;
      TemplateSnip t2;
      TemplateSubSnip t3;
      String s;

      //copio gli elementi
      int sz = elements.size();
      for (int i = 0; i < sz; i++) {
        curr = elements.elementAt(i);
        if (curr instanceof TemplateBlock) {
          t = (TemplateBlock) curr;
          clonedElements.addElement(t.clone());
        }
        else if (curr instanceof TemplateSnip) {
          t2 = (TemplateSnip) curr;
          clonedElements.addElement(t2.clone());
        }
        else if (curr instanceof TemplateSubSnip) {
          t3 = (TemplateSubSnip) curr;
          clonedElements.addElement(t3.clone());
        }
        else if (curr instanceof String) {
          s = (String) curr;
          clonedElements.addElement(s);
        }
        else
          throw new CloneNotSupportedException("bad element in TemplateBlock: " +
              curr.getClass());

      }

      //copio le variabili
      sz = vars.size();
      for (int i = 0; i < sz; i++) {
        s = (String) vars.elementAt(i);
        clonedVars.addElement(new String(s));
      }

      //creo il nuovo TemplateSubSnip
      return new TemplateSubSnip(clonedElements, clonedVars);
    }

    /**
     * Resolves ##names against the global table the same way TemplateSnip.expand resolves $$. For
     * ', ##anno!' with anno=X, the result is ', X!'.
     */
    private final void expand(Hashtable hash,
                              StringBuffer buffer) { //trovo la variabile nell'hashtable, ricopio i token in ordine
      Object el;
      Enumeration elIt = elements.elements();
      Enumeration varIt = vars.elements();
      while (varIt.hasMoreElements()) {
        buffer.append( (String) elIt.nextElement());
        el = hash.get( (String) varIt.nextElement());
        if (el != null) {
          buffer.append( (String) el);
        }
      }
      buffer.append( (String) elIt.nextElement());
    }

    /**
     * Rebuilds the text with the bare variable names, without their ## prefix.
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      Enumeration elIt = elements.elements();
      Enumeration varIt = vars.elements();
      while (varIt.hasMoreElements()) {
        buffer.append( (String) elIt.nextElement());
        buffer.append( (String) varIt.nextElement());
      }
      buffer.append( (String) elIt.nextElement());
      return buffer.toString();
    }

  }

  //Block
  class Block implements Cloneable, Serializable {

    private String identificatore = "";
    //per ogni blocchetto.. esplodo foto e transazioni..
    private Hashtable current;
    /**
     * saved maps each child block name to its archived repetitions in output order, while current
     * holds the one repetition still open per name.
     */
    private Hashtable saved;
    /**
     * $$ values of this repetition, keyed by variable name.
     */
    private Hashtable expansion;

    Block(String sottoblocco) {
      identificatore = sottoblocco;
      current = new Hashtable();
      saved = new Hashtable();
      expansion = new Hashtable(); //il radice contiene le set
    }

    /**
     * Returns an empty root-named Block, so a cloned parser starts with no values whatever this
     * one holds.
     */
    public Object clone() throws CloneNotSupportedException {
      Block newBlock = new Block("radice");
      return newBlock;
    }

    /**
     * Walks the path one segment per level. At the last segment it stores the text and returns
     * true, or returns false without overwriting if the name is already set in this repetition. A
     * false from a child makes the parent archive that child in saved and retry on a fresh one, so
     * only the innermost block repeats. For example, set('riga.nome','A') then
     * set('riga.nome','B') leaves riga{nome=A} in saved and riga{nome=B} in current, and text()
     * outputs both rows in that order.
     */
    private final boolean setExpansion(StringTokenizer path_tokenizer,
                                       String currentId, String text) {

      if (!path_tokenizer.hasMoreTokens()) {
        if (expansion.containsKey(currentId)) {
          return false;
        }
        else {
          expansion.put(currentId, text);
          return true;
        }
      }
      else {
        String next = path_tokenizer.nextToken();
        Block currBlock = (Block) current.get(currentId);
        if (currBlock == null) {
          currBlock = new Block(currentId);
          current.put(currentId, currBlock);
          // A brand new block cannot already hold the name, so the result is ignored.
          currBlock.setExpansion(path_tokenizer, next, text);
        }
        else if (!currBlock.setExpansion(path_tokenizer, next, text)) {
          // valore gia' presente: archivio il blocco corrente e ne apro uno nuovo
          Vector repeatBlock = (Vector) saved.get(currentId);
          if (repeatBlock == null) {
            repeatBlock = new Vector();
            saved.put(currentId, repeatBlock);
          }
          repeatBlock.addElement(currBlock);
          currBlock = new Block(currentId);
          current.put(currentId, currBlock);
          currBlock.setExpansion(path_tokenizer, next, text);
        }
      }
      return true;
    } //settexpansion

    /**
     * Consumes one segment per level, creating intermediate blocks when missing. At the last
     * segment the open repetition, if any, is appended to saved and replaced by an empty Block.
     * Calling it before any set on that path opens an empty repetition, which text() still outputs
     * once.
     */
    private final void newBlock(StringTokenizer pathTokenizer) {
      String subname = pathTokenizer.nextToken(); //roba dopo radice
      Block currBlocco = (Block) current.get(subname);

      if (!pathTokenizer.hasMoreTokens()) { //sono arrivato alle foglie quindi ne tratto una ..
        if (currBlocco != null) {
          Vector repeatBlock = (Vector) saved.get(subname);
          if (repeatBlock == null) {
            repeatBlock = new Vector();
          }
          repeatBlock.addElement(currBlocco);
          saved.put(subname, repeatBlock);
        }
        current.put(subname, new Block(subname));
      }
      else { //richiamo ricorsivamente su currBlocco creandolo se null
        if (currBlocco == null) {
          currBlocco = new Block(subname);
          current.put(subname, currBlocco);
        }
        currBlocco.newBlock(pathTokenizer);
      }
    } //newblock

    /**
     * Appends this repetition's output for tblock. saveCurrent first moves the open repetitions
     * into saved, so the last ones are emitted too. Each nested template block is then rendered
     * once per saved instance under its name, or not at all if nothing was set or opened there.
     * Each snippet takes its $$ values from this instance's expansion.
     */
    private final void expand(TemplateBlock tblock, StringBuffer buffer) {
      saveCurrent();
      Object el;
			TemplateSnip tsnip;
      TemplateBlock sub_tblock;
      Vector tElements = tblock.getElements();
      String snip = "";
      int last_i = tElements.size();
      for (int i = 0; i < last_i; i++) {
        el = tElements.elementAt(i);
        if (el instanceof TemplateBlock) {
          sub_tblock = (TemplateBlock) el;
          Vector repeatBlock = (Vector) saved.get(sub_tblock.getName());
          if (repeatBlock != null) {
            for (int k = 0, k_last = repeatBlock.size(); k < k_last; k++) {
              Block block = (Block) repeatBlock.elementAt(k);
              block.expand(sub_tblock, buffer);
            }
          }
        }
        else {
          //recupero il TemplateSnip ed espando
          tsnip = (TemplateSnip) el;
          tsnip.expand(expansion, buffer);
        }

      }
    } //expand

    //per ogni transazione salvo currentBlock in saved block
    private final void saveCurrent() {

      // Appends every open repetition to the end of its saved list, after the repetitions already
      // archived by set and newBlock.
      Vector vect;

      for (Enumeration enuma = current.keys(); enuma.hasMoreElements(); ) {
        String key = (String) enuma.nextElement();
        vect = (Vector) saved.get(key);

        if (vect == null)
          vect = new Vector();
        Block prova = (Block) current.get(key);
        vect.addElement(prova);
        saved.put(key, vect);
      }
    } //savecurrent

  }
  /*
   <route>
   <code>1</code>
   <description>route 1</description>
   <route2>
   <code>1</code>
   <description>route 2-1</description>
   <localty>
   <code>1</code>
   <description>localita 1 route 2-1</description>
   </localty>
   </route2>
   <route2>
   <code>2</code>
   <description>route 2-2</description>
   </route2>
   </route>

   route(code(), description(), route2(code(), description(), localty(code(), description() ) ))
   */

  public Object clone() throws CloneNotSupportedException {
    // Keeps the raw text and a deep copy of the parsed template but starts with empty ## and $$
    // values. The processor is cloned as well, or left null when cloning it fails.
    ReportDinParser newTpl = new ReportDinParser();
    newTpl.txt_template = txt_template;
    newTpl.brutehash = new Hashtable();
    newTpl.block_radice = (Block) block_radice.clone();

    newTpl.tblock_radice = (TemplateBlock) tblock_radice.clone();
		cloneStringProcessor(newTpl);

    return newTpl;
  }

  /**
   * Compiled patterns shared by every instance, set lazily by the parse methods.
   */
  private static transient RE re_expand = null;
  private static transient RE re_placeholder = null;
  private static transient RE re_globalplaceholder = null;

  /**
   * Takes paths without the root segment, so 'riga.cella' is checked as 'root.riga.cella'. Only
   * the template structure is checked, not whether any value was set.
   */
  public boolean containsBlock(String path) {
    return tblock_radice.containsBlock("root." + path);
  }

	public void setStringProcessor(StringProcessor stringProcessor) {
		this.stringProcessor = stringProcessor;
	}
	
	public StringProcessor getStringProcessor(){
		return stringProcessor;
	}
	
	/**
	 * A processor that refuses cloning leaves the copy with no filtering at all.
	 */
	private void cloneStringProcessor(ReportDinParser newTpl) {
		//copia la StringProcessor usata dal clonato
		if (stringProcessor != null) {
			try {
				StringProcessor newStringProcessor = (StringProcessor)stringProcessor.clone();
				newTpl.setStringProcessor(newStringProcessor);
			} catch (CloneNotSupportedException ex) {
				newTpl.setStringProcessor(null);
			}
		}
	}
	
	/**
	 * Returns the input unchanged when no processor is set, null included.
	 */
	private String processString(String input) {
		//il metodo filtra la stringa in ingresso attraverso l'eventuale stringProcessor in uso
		if (stringProcessor != null) {
			input = stringProcessor.process(input);
		}
		return input;
	}
	
	/**
	 * Scans the raw template text, so names inside @@ blocks are included, in order and with
	 * duplicates, while ## names are not. It relies on re_placeholder, which parseSnippet compiles
	 * during parsing.
	 */
	public Iterator getVariableIterator(){
		//restituisce un iterator sulle variabili di placement (es. $$nome_variabile)
		Collection vars = new ArrayList();
		REMatch rem[];
		if ((rem = re_placeholder.getAllMatches(txt_template))!= null) {
			int subi = 0;
			for (int i = 0; i < rem.length; i++) { //split appoggiandomi a RE
				String variabile = txt_template.substring(rem[i].getSubStartIndex(
						1),
						rem[i].getSubEndIndex(1));
				vars.add(variabile);
				subi = rem[i].getEndIndex();
			}
		}	
		return vars.iterator();
	}
	

}
