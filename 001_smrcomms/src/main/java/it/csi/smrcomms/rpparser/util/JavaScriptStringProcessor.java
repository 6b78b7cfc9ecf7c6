/*
 * Escapes single quotes for JavaScript string literals and undoes that escaping. The constructor
 * fills two maps with one pair each, quote to backslash-quote and the reverse. process and
 * procesUnDecode walk their map and replace every occurrence of each key in a StringBuffer,
 * returning null for null input. procesUnDecode also traces each step at debug level through
 * ReportDinLogger.
 */
package it.csi.smrcomms.rpparser.util;

import it.csi.smrcomms.rpparser.util.parser.StringProcessor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Sostituire ogni occorenza speciale dentro una stringa.
 * 
 *
 */
public class JavaScriptStringProcessor extends StringProcessor {

	/**
	 * Keys are the text searched for and values their replacement; caratteriSpecialiInverse holds
	 * the swapped pairs read by procesUnDecode.
	 */
	private Map caratteriSpeciali = new HashMap();
	private Map caratteriSpecialiInverse = new HashMap();
	
	public JavaScriptStringProcessor() {
		caratteriSpeciali.put("'","\\'");
		caratteriSpecialiInverse.put("\\'","'");
	}
	
	public String process(String input) 
    {
		if(input == null) return null;
        StringBuffer newString = new StringBuffer(input);
        Set entrySet = caratteriSpeciali.entrySet();
        Iterator iter = entrySet.iterator();
        
    	while(iter.hasNext()) {
    		
    		Map.Entry item = (Map.Entry)iter.next();
    		String str = newString.toString();
            int idxChar;
            int start;
            int end;
            String key = (String)item.getKey();
            String value = (String)item.getValue();
            
            // str is reread from the buffer after every replacement so indexOf searches the edited
            // text; the loop ends when no key remains at or after fromIndex.
            for(int fromIndex = 0; (idxChar = str.indexOf(key, fromIndex)) != -1; str = newString.toString() )
            {
                start = idxChar;
                end = idxChar + key.length();
                newString.replace(start, end, value);
                // end is measured before the one-to-two character replacement, so end + 1 lands
                // just past the inserted text: "a'b" finds the quote at 1, becomes a\'b, and the
                // search resumes at 3 without matching the inserted quote again.
                fromIndex = end + 1;
            }

    	}
        
        return newString.toString();
	}
	
	public String procesUnDecode(String input) 
    {
		if(input == null) return null;
        StringBuffer newString = new StringBuffer(input);
      Set entrySet = caratteriSpecialiInverse.entrySet();
      Iterator iter = entrySet.iterator();
      
      ReportDinLogger.debug(this, "\n\n\n\n\n@@@##@@@@@@##@@@@@@##@@@@@@##@@@@@@##@@@@@@##@@@");
      ReportDinLogger.debug(this, "input: "+input);
      
  	while(iter.hasNext()) {
  		
  		Map.Entry item = (Map.Entry)iter.next();
  		String str = newString.toString();
          int idxChar;
          int start;
          int end;
          String key = (String)item.getKey();
          String value = (String)item.getValue();
          int fromIndex = 0;
          
          ReportDinLogger.debug(this, "str: "+str);
          ReportDinLogger.debug(this, "key: "+key);
          ReportDinLogger.debug(this, "value: "+value);
          
          // For a\'b the pair is found at 1, the buffer becomes "a'b" and fromIndex moves to 2.
          while((idxChar = str.indexOf(key, fromIndex)) != -1)
          {
          	ReportDinLogger.debug(this, "str: "+str);
              start = idxChar;
              end = idxChar + key.length();
              ReportDinLogger.debug(this, "start: "+start);
              ReportDinLogger.debug(this, "end: "+end);
              newString.replace(start, end, value);
              ReportDinLogger.debug(this, "newString: "+newString);
              str = newString.toString();
              // la ricerca riprende subito dopo il testo sostituito
              fromIndex = start + value.length(); 
              ReportDinLogger.debug(this, "fromIndex: "+fromIndex);
          }
  	}
      ReportDinLogger.debug(this, "@@@##@@@@@@##@@@@@@##@@@@@@##@@@@@@##@@@@@@##@@@\n\n\n\n\n");
      return newString.toString();
	}
}
