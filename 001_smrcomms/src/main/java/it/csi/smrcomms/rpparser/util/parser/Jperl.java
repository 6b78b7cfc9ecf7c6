/*
 * Perl-style helpers for splitting strings with gnu.regexp expressions, reading and writing whole
 * text files, and rewriting template markers. split walks all matches of the pattern, collecting
 * the text between them plus any captured groups. The file helpers print I/O errors instead of
 * throwing. subst turns commented-out @@ markers into bare markers.
 */
package it.csi.smrcomms.rpparser.util.parser;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.Vector;

/**
 * <p>Title: Jperl</p>
 * <p>Description: Funzionalita' perl in java come utilities</p>
 *
 */
public class Jperl {

    //--------------------Split--------------------------
    public static Vector split(RE re, String src) {
        return split(re, src, -1);
    }
    /**
     * The text before each match is added, then the match's captured groups in order. A limit of
     * zero or less means no limit. With pattern "," and "a,b,c" the result is [a, b, c]; a leading
     * empty piece is kept, a trailing one is dropped.
     */
    public static Vector split(RE re, String src, int limit) {
        Vector result = new Vector();
        REMatch[] rem = re.getAllMatches (src);
        int j = 0;
        int subi = 0;
        for (int i=0; i<rem.length; i++) {
            result.addElement(src.substring(subi, rem[i].getStartIndex()));
            if (limit>0) {
                j++;
                if (j==limit) break;
            }
            // Groups are read until the first one whose start index is -1.
            for (int k=1; rem[i].getSubStartIndex(k) != -1; k++) {
                result.addElement(src.substring(rem[i].getSubStartIndex(k), rem[i].getSubEndIndex(k)));
            }
            subi = rem[i].getEndIndex();
        }
        // Reaching the limit replaces the last piece added with all text after the previous match:
        // limit 2 on "a,b,c" gives [a, "b,c"].
        if (limit>0 && j==limit) {
            result.removeElementAt(j-1);
            result.addElement(src.substring(subi,src.length()));
        }
        else if (subi != src.length()) {
            result.addElement(src.substring(subi,src.length()));
        }
        return result;
    }


  //--------------------Scrittura file--------------------------
  public static void writeFile(String filename, String txt) {
    try {
      PrintWriter fileout = new PrintWriter(new BufferedWriter(new FileWriter(filename)));
      fileout.print(txt);
      fileout.flush();
    } catch (IOException e) {
      System.err.println("File not Found: "+filename);
    }
  }

  //--------------------Lettura file--------------------------
  public static String readFile(String filename) {

        try {
          Reader reader = new FileReader(filename);
          return readReader(reader);
        } catch (FileNotFoundException ex) {
          ex.printStackTrace();
          // A missing file yields the empty string after its stack trace is printed.
          return "";
        }
    }

  public static String readFile(InputStream is) {
          // InputStreamReader decodes with the platform default charset.
          Reader reader = new InputStreamReader(is);
          return readReader(reader);
  }

  private static String readReader(Reader reader) {
        String line;
        StringBuffer templateBuffer = new StringBuffer();

        try {
          BufferedReader file = new BufferedReader(reader);
          // Every line, the last one included, gets a \n appended, so output line endings are
          // always \n. On a read error the text read so far is returned.
          while ((line = file.readLine()) != null) {
            templateBuffer.append(line);
            templateBuffer.append("\n");
          }
        } catch (IOException e) {
            System.err.println("Stream not working");
            e.printStackTrace(System.err);
        }
        return templateBuffer.toString();
  }

  public static String subst(String txt_template, boolean flagBlockLine){
    try {
      RE re = new RE("<!--(@@[\\w_]+)-->");
      
      // Removes the comment wrapper, turning <!--@@NAME--> into @@NAME.
      txt_template = re.substituteAll(txt_template, "$1");
  
      if (!flagBlockLine){
        // A line holding only a marker and blanks collapses together with both its newlines: "a\n
        // @@X \nb" becomes "a@@Xb".
        RE re2 = new RE("\\n[\\t ]*(@@[\\w_]+)[\\t ]*\\n");
        txt_template= re2.substituteAll(txt_template, "$1");
      }
    } catch (REException ex) {
      // If a pattern fails to compile, the text is returned as substituted so far.
      System.err.println("errore");
    }
    return txt_template;
  }

}
