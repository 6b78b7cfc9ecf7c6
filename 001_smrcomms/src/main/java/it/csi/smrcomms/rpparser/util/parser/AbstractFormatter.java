/*
 * Walks an arbitrary object graph by reflection and reports each leaf value, with a dotted path,
 * to subclass callbacks that fill a template object tpl. format and expand start the walk at the
 * root with position -1 of -1. expandObj then dispatches on the node's kind, recursing into the
 * public fields and public argument-free getters of composite objects and into each element of
 * arrays, Vectors and Enumerations. Before each collection element newBlockCallback is called, and
 * then the element is expanded under the same prefix. format finally asks getTextCallback to turn
 * the filled tpl into text.
 */
package it.csi.smrcomms.rpparser.util.parser;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractFormatter {

  protected static final String GET_PREFIX = "get";
  protected static final String GET_CLASS_METHOD = "getClass";
  
  /**
   * last and max receive the element's index and the collection's size, or -1 and -1 for an
   * Enumeration.
   */
  abstract protected void newBlockCallback(int last, int max, Object tpl, String prefix);
  abstract protected void setNodeCallback(int last, int max, Object obj, Object tpl, String prefix);
  abstract protected String getTextCallback(Object o);
  
  public synchronized String format(Object obj, String prefix, Object tpl){
    //Chiama la funzione globale di espansione dell'alberatura
    expandObj(obj, -1, -1, prefix, tpl);
    return getTextCallback(tpl);
  }
  
  public synchronized Object expand(Object obj, String prefix, Object tpl){
    // A null prefix becomes the empty string, so top-level paths start with a dot: a field named
    // name gives ".name". A null root leaves tpl untouched and makes no callback at all.
    if (prefix == null) prefix = "";
    if (obj == null)
      return tpl;
    else
      expandObj(obj, -1, -1, prefix, tpl);
    return tpl;
  }
  
  /**
   * <p><b>Espansione di un oggetto di input verso un tpl. 
   * Questa funzione e' generale e si applica a qualsiasi 
   * classe di oggetti e a qualsiasi oggetto.</b></p>
   *
   * @param currNode Object
   * @param prg int
   * @param tot int
   * @param prefix String
   * @param tpl Object
   */
  public void expandObj(Object currNode, int prg, int tot, String prefix, Object tpl){
    
    // A null node still reaches setNodeCallback with a null value, so the subclass sees the path
    // of each null field or getter result.
    if (currNode == null) {
     setNodeCallback(prg, tot, null, tpl, prefix);
     return;
    }
    
    Class currClass = currNode.getClass();
    // Collections are tested first, so an array of strings is iterated element by element rather
    // than handed over as a leaf.
    if ((currNode instanceof Vector) || (currNode instanceof Enumeration) || (currClass.isArray())) {
      //Collezioni
      expandCollection(currNode, prg, tot, prefix, tpl);
    }
    else {
      // Strings and these boxed types are leaves; any other class is walked as a composite through
      // its fields and getters.
      if (currClass.isPrimitive() ||
          currNode instanceof String ||
          currNode instanceof Integer ||
          currNode instanceof Float ||
          currNode instanceof Double ||
          currNode instanceof Boolean ||
          currNode instanceof Long ||
          currNode instanceof Character)
      {
        
        //Oggetti primitivi, chiama la callback.
        
        setNodeCallback(prg, tot, currNode, tpl, prefix);
        
      } else {
        //Oggetto composito.
        
        Field[] flds = currClass.getFields();
        int n_fields = (flds == null?0:flds.length);
        if(n_fields>0)
          for (int i=0; i < n_fields; i++){
            Field currFld_descr = flds[i];
            int modifiers = currFld_descr.getModifiers();
            /**
             * @todo mettere anche i private fields
             */
            if (Modifier.isPublic(modifiers))
            try {
                Object currFld = currFld_descr.get(currNode);
                // The field name is appended as written: prefix ".order" and field qty give
                // ".order.qty". The field's index and the field count are passed as the position.
                expandObj(currFld, i, n_fields, prefix+"."+currFld_descr.getName(), tpl);
            } catch (IllegalAccessException iae){
              System.out.println("Errore nell'accesso ai campi: "+iae.getMessage());
            }
          }
        
        Method[] mets = currClass.getMethods();
        int n_mets = mets.length;
        // i counts every method in the array, skipped ones included, so positions passed to
        // callbacks may have gaps.
        for (int i=0;i<n_mets;i++){
          Method currMet_descr = mets[i];
          int modifiers = currMet_descr.getModifiers(); 
          if (!Modifier.isPublic(modifiers)) continue;
          String metName = currMet_descr.getName();
          if (!metName.startsWith(GET_PREFIX)) continue;
          if (metName.equals(GET_CLASS_METHOD)) continue;
          if (currMet_descr.getParameterTypes().length!=0) continue;
          try {
             Object propValue = currMet_descr.invoke(currNode,null);
            // The property name is the getter name without get, lowercased entirely: getFirstName
            // yields ".firstname".
            expandObj(propValue,i,n_mets,
                      prefix+"."+metName.substring(GET_PREFIX.length()).toLowerCase(), tpl);
          } catch (InvocationTargetException ite){
            // A failing getter is only printed, and the walk continues with the next method.
            System.out.println("Errore nell'invocazione di"+metName+":"+ite.getMessage());
          }catch (IllegalAccessException ite){
            System.out.println("Invocazione illegale di"+metName+":"+ite.getMessage());
          }
        }
      }
    }
  }
  
  /**
   * Elements reuse the collection's prefix unchanged. An Enumeration is consumed by the walk, so
   * it cannot be expanded a second time.
   */
  protected void  expandCollection(Object collection, int prg, int tot,
                                 String prefix, Object tpl){
    Class clazz = collection.getClass();
    if (clazz.isArray()){
      Object[] array = (Object[])collection;
        int l = array.length;
        for (int i=0;i<l;i++){
          newBlockCallback(i, l, tpl, prefix);
          expandObj(array[i],i,l,prefix, tpl);
        }
    }else if (collection instanceof Vector){
      Vector v = (Vector)collection;
      int l = v.size();
      for(int i = 0; i < l; i++){
        newBlockCallback(i, l, tpl, prefix);
        Object obj = v.elementAt(i);
        expandObj(obj, i, l, prefix, tpl);
      }
    } else if (collection instanceof Enumeration){
      Enumeration e = (Enumeration)collection;
      while(e.hasMoreElements()) {
        newBlockCallback(-1, -1, tpl, prefix);
        expandObj(e.nextElement(), -1, -1, prefix, tpl);
      }
    }
  }
}
