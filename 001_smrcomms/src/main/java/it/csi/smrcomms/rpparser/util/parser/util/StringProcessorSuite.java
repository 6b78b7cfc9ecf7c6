/*
 * Chains string processors so that process feeds the value through each registered processor in
 * the order added, each one taking the previous output. clone builds an independent suite of
 * cloned processors.
 */
package it.csi.smrcomms.rpparser.util.parser.util;

import it.csi.smrcomms.rpparser.util.parser.StringProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Aggrega piu' processor.
 * @see it.csi.smrcomms.rpparser.util.parser.StringProcessor
 */
public class StringProcessorSuite extends StringProcessor {

  /**
   * ArrayList keeps insertion order, which is the run order, and allows the same processor twice.
   */
  private Collection suite = new ArrayList();

  /**
   * Applica in sequenza tutti i processor aggregati.
   */
  public String process(String val) {
    Iterator iter = suite.iterator();
    while (iter.hasNext()) {
      StringProcessor item = (StringProcessor) iter.next();
      // With an empty suite the input is returned unchanged.
      val = item.process(val);
    }
    return val;
  }

  public void addStringProcessor(StringProcessor sp) {
    suite.add(sp);
  }

  public void removeStringProcessor(StringProcessor sp) {
    // Removes only the first element equal to sp.
    suite.remove(sp);
  }

  public int size() {
    return suite.size();
  }

  /**
   * Crea una nuova suite con una copia di ogni processor aggregato.
   */
  public Object clone() throws CloneNotSupportedException {
    StringProcessorSuite newSp = new StringProcessorSuite();
    Iterator iter = suite.iterator();
    while (iter.hasNext()) {
      StringProcessor item = (StringProcessor) iter.next();
      // If any item's clone throws, the whole clone fails.
      StringProcessor clonedItem = (StringProcessor) item.clone();
      newSp.addStringProcessor(clonedItem);
    }
    return newSp;
  }

}
