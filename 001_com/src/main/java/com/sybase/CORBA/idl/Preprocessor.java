package com.sybase.CORBA.idl;

import com.sybase.CORBA.expr.ErrorValue;
import com.sybase.CORBA.expr.Parser;
import com.sybase.CORBA.expr.Value;

import java.io.FileNotFoundException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Hashtable;
import java.util.Vector;

public class Preprocessor {
   /**
    * Static, so shared by every Preprocessor; include() skips any file name that maps to a
    * non-null entry here.
    */
   public static Hashtable _include = new Hashtable();

   // Limit on #include nesting depth; stops runaway recursive includes.
   private static final int MAX_DEPTH = 20;

   /** 
    * Preprocess <code>fileName</code> plus any files it includes.
    * @param fileName       Name of the IDL file
    */
   Preprocessor(Options options, String fileName) throws Exception {
      // A null reader makes process() find the file by name through Storage.
      this(options, fileName, null);
   }
   
   /** 
    * Preprocess <code>fileName</code> plus any files it includes.
    * @param fileName       Name of the IDL file
    * @param is             Alternate way of retrieving source text, 
    *                       or null to look up <code>fileName</code>
    */
   Preprocessor(Options options,  
                  String fileName, 
                  Reader is
                  ) throws Exception {
      // Usual configuration
      _macros.put("__JAGUAR__","1");
      _prefix = "";
      _addLines = 0;
      _if = new Vector();
      // process() builds its list by prepending, so it is reversed here to restore source order;
      // all preprocessing happens eagerly in the constructor.
      _tokens = List.reverse(process(options, fileName, is));
   }

   /**
    * Incremented on entry to process() and decremented on normal completion; checked against
    * MAX_DEPTH.
    */
   private int _depth = 0;
   /**
    * Macro name to value text; #if and #elif expressions are evaluated against it, and
    * #ifdef/#ifndef test for a key.
    */
   private Hashtable _macros  = new Hashtable();
   private List _tokens;
   /**
    * Newlines swallowed by the comment readers, which lineno() does not count; added to each
    * token's line number.
    */
   private int _addLines;
   /**
    * Stack of Booleans, one per open conditional; the top entry decides whether ordinary tokens
    * are kept.
    */
   private Vector _if;
   /**
    * Depths (sizes of _if) of open conditionals in which a branch has already been taken.
    */
   private Hashtable _taken = new Hashtable();
   private String _prefix;

   /** 
    * @return Definition list.   Do not modify 
    */
   List tokens() {
      return _tokens;
   }
   
   /**
    * Pretty-prints the token list, indenting four spaces per open brace and breaking lines after
    * '{', ';' and before '}'.
    */
   public static void main(String args[]) throws Exception {
      if (args.length != 1) {
         System.out.println("Usage: java com.sybase.CORBA.idl.Preprocessor < file>");
         return;
      }

      Preprocessor ppr = new Preprocessor(new Options(),  args[0]);
      int indent = 0;
      int level = 0;
      boolean paren = false;
      boolean newline = true;
      for(List toks = ppr.tokens();
         ! toks.isEmpty(); toks = toks.tail()) {         
         Definition def = (Definition)toks.head();
         if (def.is("{")) {
            // Indent is taken before the level rises, so the '{' itself prints at the outer
            // indentation on its own line.
            indent = level*4;
            level++;
            newline = true;
            System.out.println("");
         } else if (def.is("}")) {
            level--;
            indent = level * 4;
            if (!newline) {
               System.out.println("");
            }
            newline = true;
         }
         if (newline) {
            for(int i=0; i<indent; i++) {
               System.out.print(" ");
            }
            newline = false;
         } else if (!paren &&
                    (! def.is(";")) && 
                    (! def.is(",")) && 
                    (! def.is("(")) && 
                    (! def.is(")"))) {
            // Tokens are separated by a space except right after '(' and before ';', ',', '(' or
            // ')'.
            System.out.print(" ");
         }
         System.out.print(def._name);
         paren = false;
         if (def.is("{")) {
            System.out.println("");
            newline = true;
         } else if (def.is(";")) {
            System.out.println("");
            newline = true;
         } else if (def.is("(")) {
            paren = true;
         }
         indent = level * 4;
      }
      System.out.println("");
   }

   /** 
    * Should this token be envaluated and/or expanded
    * for C preprocessor directives?
    */
   private boolean active() {
      // Checking only the top suffices because a conditional opened inside an inactive branch is
      // pushed as FALSE.
      return 
         _if.size() == 0 ||
         ((Boolean)_if.elementAt(_if.size()-1)).booleanValue();
   }

   /**
    * With every character first made ordinary, digits are word characters, so numbers come back as
    * words; '-', '.', and ':' are word characters too, so names like A::B or 1.5 stay one token.
    */
   private void defaultSyntax(StreamTokenizer tok) {
      tok.resetSyntax();
      tok.quoteChar('\'');
      tok.quoteChar('\"');
      tok.wordChars('0','9');
      tok.wordChars('a','z');
      tok.wordChars('A','Z');
      tok.wordChars('_','_');
      tok.wordChars('-','-');
      tok.wordChars('.','.');
      tok.wordChars(':',':');
      // Newlines are reported as '\n' tokens so process() can tell where a directive ends.
      tok.whitespaceChars(0x0,0x20);
      tok.eolIsSignificant(true);
   }

   private void commentSyntax(StreamTokenizer tok) {
      // Every character, newline included, becomes its own ordinary token for the comment readers.
      tok.resetSyntax();
   }

   /**
    * Consumes up to the newline and pushes it back so process() still sees it; lineno() does not
    * count it, so it is counted in _addLines.
    */
   private void ignoreComment(StreamTokenizer tok) throws Exception  {
      commentSyntax(tok);
      while (tok.nextToken() != StreamTokenizer.TT_EOF) {
         if (tok.ttype == '\n') { _addLines += 1; tok.pushBack(); break; }
      }
      // Default syntax is restored before process() reads the pushed-back newline.
      defaultSyntax(tok);
   }

   private String retainComment(StreamTokenizer tok) throws Exception  {
      StringBuffer buf = new StringBuffer();
      boolean wsp = true;
      commentSyntax(tok);
      while (tok.nextToken() != StreamTokenizer.TT_EOF) {
         if (tok.ttype == '*') {   // Possible end
            int t = tok.nextToken();
            if (t == '/') {         // End comment
               break;
            }
            tok.pushBack();
            if (!wsp) {
               buf.append('*');
            }
            if (t != '*') {
               wsp = false;
            }
         } else if (tok.ttype == '\n') {
            buf.append('\n');
            wsp = true;
            // lineno() does not see these newlines, so they are added to _addLines.
            _addLines += 1;
         } else if (tok.ttype <= 0x20) {
            // Only whitespace after visible text on the line is kept, each character as one space.
            if (!wsp) {
               buf.append(' ');
            }
         } else {
            buf.append((char)tok.ttype);
            wsp = false;
         }
      }
      defaultSyntax(tok);
      return buf.toString();
   }


   // Produce a list of definitions after preprocessing.
   private List process(Options options,  String fileName, Reader is) 
      throws Exception 
   {
      List result = List.EMPTY;
      // A leading "::" is stripped from the file name before lookup.
      if (fileName.startsWith("::")) {
         fileName = fileName.substring(2);
      }
      try {
         // Nesting is counted before the file is opened, so a cycle of includes fails once more
         // than MAX_DEPTH files are open.
         ++_depth;
         if (_depth > MAX_DEPTH) {
            throw new SyntaxError(new List(new Definition(fileName,1,"#include"),List.EMPTY),
                                  "maximum nesting depth ("+MAX_DEPTH+ ") exceeded");
         }
         if (is == null) {
            // The lookup stores a file name in nm[0], and that name is used in the positions of
            // the tokens.
            String[] nm = new String[1];
            is = Storage.lookupIDL(fileName, nm);
            fileName = nm[0];
         }
         StreamTokenizer tok = new StreamTokenizer(is);
         defaultSyntax(tok);
         List dir = null;
         List list = List.EMPTY;
         int t;
         // bol is true until a token is added on the current line, so a '#' after leading spaces
         // still starts a directive; wsp records that the last token was a backslash.
         boolean bol = true;
         boolean wsp = false;
         String leadingComment = "";
         while ((t=tok.nextToken()) != StreamTokenizer.TT_EOF) {
            String s = null;
            switch (t) {
            case '/':
               t=tok.nextToken();
               if (t == '/') {         // One line comment
                  ignoreComment(tok);
                  continue;
               } else if (t == '*') { // bracketed comment
                  leadingComment = retainComment(tok);
                  continue;
               }
               tok.pushBack();
               s = "/";
               break;
            // A newline ends a pending directive unless the previous token was a backslash, which
            // continues it onto the next line.
            case '\n' :
               bol = true;
               if (!wsp && dir != null) {
                  // directive() may re-enter process() through include(), which changes _addLines,
                  // so the caller's count is saved and restored around it.
                  int addLines = _addLines; _addLines = 0;
                  directive(options, List.reverse(dir)); // Side-effected to _addLines
                  dir = null;
                  wsp = false;
                  _addLines = addLines;
               }
               break;
            case '#':
               if (bol) {
                  dir = List.EMPTY;
                  s = "#";
                  break;
               }
               // Token pasting operator
               if (tok.nextToken() == '#') {
                  // Away from line start, "##" is the token-pasting operator; a single '#' is a
                  // plain token.
                  s = "##";
                  break;
               }
               s = "#";
               tok.pushBack();
               break;
            case '"':
               // StreamTokenizer strips the quotes, so they are put back to keep strings distinct
               // from names.
               s = new StringBuffer().append('"')
                  .append(tok.sval)
                  .append('"')
                  .toString();
               break;
            case StreamTokenizer.TT_NUMBER :
               s = new Double(tok.nval).toString();
               break;
            case StreamTokenizer.TT_WORD:
               s = tok.sval;
               break;
            case '\'':
               s = new StringBuffer().append('\'')
                  .append(tok.sval)
                  .append('\'').toString();
               break;
            default:
               if (tok.ttype > 0x20) {
                  // ';' and '{' clear the comment before their own Definition is made, so they
                  // carry an empty comment.
                  if (tok.ttype == ';' ||
                      tok.ttype == '{'
                      ) {
                     leadingComment = "";                   
                  }
                  char x[] = new char[1];
                  x[0] = (char)tok.ttype;
                  s = new String(x);
               }
            }
            if (s != null) {
               if (active()) {
                  // Because ':' is a word character, a label such as "case1:" arrives as one word
                  // and is split into "case1" and ":"; a bare "::" becomes two ":" tokens.
                  if (s.endsWith(":") && s.length() > 1){
                     s = s.substring(0, s.length() - 1);
                     Definition def =   
                        new Definition(fileName, tok.lineno() + _addLines, s, "");
                     def._prefix = _prefix;
                     list = new List(def,list);
                     s = ":";
                  }
               }
               {
                  Definition def =   
                     new Definition(fileName, tok.lineno() + _addLines, s, leadingComment);
                  def._prefix = _prefix;
                  // Directive tokens are collected even in inactive branches, so #else, #elif and
                  // #endif can still be seen.
                  if (dir != null) {
                     dir = new List(def,dir);
                  } else if (active()) {
                     list = new List(def,list);
                  } 
                  bol = false;
               }
               wsp = (tok.ttype == '\\');
            }
         }
         -- _depth;
         result = list;
      } finally {
         // The reader is closed on every exit path, including one supplied by the caller.
         if (is != null) {
            is.close();
         }
      }
      return result;
   }
   

   private void include(Options options,  
                        String file, 
                        Definition next
                        ) throws Exception {
      String oldPrefix = _prefix;
      // A file listed in _include is not read again.
      if (_include.get(file) != null) {
         // File already included
         return;
      }
      try {
         // The included file starts with an empty prefix; its #define and #if state stay shared
         // with the includer.
         _prefix = "";
         FileDef module = 
            new FileDef(List.reverse(process(options, file, null)));
      } catch (SyntaxError e) {
         // A nesting-depth error is re-raised at the #include line of the including file.
         if (e.getMessage().indexOf("maximum nesting") != -1) {
            e = 
               new SyntaxError(new List(new Definition(next._file, next._line, "#include"),List.EMPTY),
                               e.getMessage());
         }
         throw e;
      } finally{
         _prefix = oldPrefix;
      }                   
   }

   /**
    * Joins token names with single spaces, for example "A", "+", "1" gives "A + 1".
    */
   private String concat(List t) {
      StringBuffer buf = new StringBuffer();
      while (!t.isEmpty()) {
         buf.append(' ');
         buf.append(((Definition)t.head())._name);
         t = t.tail();
      }
      return buf.toString().trim();
   }

   private void directive(Options options, List listDef) throws Exception {
      int len = List.length(listDef);
      if (len < 2) {
         throw new SyntaxError(listDef, "bad directive");
      }
      // Item 0 is the '#' token and item 1 the directive name; the '#' token is renamed, e.g. to
      // "#define", so errors show the directive.
      Definition next = (Definition)listDef.item(1);
      String s = next._name;
      Definition hash = (Definition)listDef.head();
      hash._name = "#"+s;
      // Pops the innermost conditional and forgets whether a branch of it was taken.
      if (s.equals("endif")) {
         if (_if.size() > 0) {
            _taken.remove(new Integer(_if.size()));
            _if.removeElementAt(_if.size()-1);
         } else {
            throw new SyntaxError(listDef, "no matching #if");
         }
         return;
      } else {
         // In an inactive branch only #else, #elif and #endif are acted on; nested #if, #ifdef and
         // #ifndef push FALSE so their #endif pops a matching entry.
         if (!active() && 
             !s.equals("else") && !s.equals("elif")) {
            if (s.equals("if") || 
                s.equals("ifdef") || s.equals("ifndef")) { 
               _if.addElement(Boolean.FALSE);
            } // else ignore
         } else {
            if (s.equals("include")) {
               try {
                  // The angle form arrives split, e.g. "<", "x", "/", "y.idl", ">", and the pieces
                  // up to ">" are joined into "x/y.idl". The quoted form is a single token whose
                  // quotes are trimmed.
                  if (len >= 5 &&
                      ((Definition)listDef.item(2))._name.equals("<")
                      ) { 
                     //# Match "#" WS "include" WS < FN > 
                     String is = ((Definition)listDef.item(3))._name;
                     for(int fc = 4; 
                         List.length(listDef) > fc &&
                            ! ((Definition)listDef.item(fc))._name.equals(">");
                         fc++
                         ) {
                        is = is + ((Definition)listDef.item(fc))._name;
                     }
                     include(options, is, next);
                     return;
                  } else if (len == 3){            
                     //# Match "#" WS "include" WS FN
                     include(options,  
                             trim(((Definition)listDef.item(2))._name,
                                  "\""), 
                             next);
                     return;
                  }
               } catch (java.io.FileNotFoundException e) {
                  // A missing include file is skipped silently when ignoreEx is set.
                  if (Definition._options.ignoreEx) {
                     return;
                  }
                  throw new SyntaxError(listDef, e.toString()); 
               }
               throw new  SyntaxError(listDef, "unsupported directive");
            } else if (len >= 3 && s.equals("define")) {
               //# Match "#" WS "define" WS STR
               String key = ((Definition)listDef.item(2))._name;
               // A value made of several tokens is joined with spaces; a bare #define stores "1".
               String value;
               if (len >= 4) {
                  // "#" WS "define" WS STR WS STR
                  value = concat(List.drop(3,listDef));
               } else {
                  // "#" WS "define" WS STR
                  value = "1";
               }
               _macros.put(key, value);
               return;
            } else if (len >= 2 && s.equals("undef")) {
               //# Match "#" WS "undef" WS STR
               String key = ((Definition)listDef.item(2))._name;
               _macros.remove(key);
               return;
            } else if (len >= 3 && s.equals("if")) {
               //# Match "#" WS "if" WS rest-of-line
               String exp = concat(List.drop(2, listDef));
               try {
                  Value val = Parser.parse(exp, 0).evaluate(_macros);
                  _if.addElement(new Boolean(val.booleanValue()));
               } catch (ErrorValue e) {
                  throw new SyntaxError(listDef, "["+exp+"] " + e.toString());
               }
               return;
            } else if (len >= 3 && s.equals("elif")) {
               //# Match "#" WS "elif" WS rest-of-line
               if (_if.size() > 0) {
                  // The previous branch's entry is replaced; this branch is active only if the
                  // outer branch is active and no earlier branch was taken.
                  Integer depth = new Integer(_if.size());
                  boolean outer = _if.size() == 1 ||
                     ((Boolean)_if.elementAt(_if.size()-2)).booleanValue();
                  // Example: "#if 1" pushes TRUE; "#elif 1" marks depth 1 taken and pushes FALSE;
                  // a later "#else" then also pushes FALSE.
                  if (((Boolean)_if.elementAt(_if.size()-1)).booleanValue()) {
                     _taken.put(depth, Boolean.TRUE);
                  }
                  _if.removeElementAt(_if.size()-1);
                  String exp = concat(List.drop(2, listDef));
                  try {
                     Value val = Parser.parse(exp, 0).evaluate(_macros);
                     _if.addElement(new Boolean(outer && _taken.get(depth) == null &&
                                                val.booleanValue()));
                  } catch (ErrorValue e) {
                     throw new SyntaxError(listDef, "["+exp+"] " + e.toString());
                  }
                  return;
               } else {
                  throw new SyntaxError(listDef, "no matching #if");
               }

            } else if (len >= 3 && s.equals("ifdef")) {
               //# Match "#" WS "ifdef" WS PN 
               String key = ((Definition)listDef.item(2))._name;
               // #define always stores a non-null value, so any defined macro counts here.
               _if.addElement(new Boolean(_macros.get(key) != null));
               return;
            } else if (len >= 3 && s.equals("ifndef")) {
               //# Match "#" WS "ifndef" WS PN 
               String key = ((Definition)listDef.item(2))._name;
               _if.addElement(new Boolean(_macros.get(key) == null));
               return;
            } else if (len >= 2 && s.equals("else")) {
               //# Match "#" WS "else"
               if (_if.size() > 0) {
                  // Active only if the outer branch is active and no earlier branch was taken.
                  boolean flip = ((Boolean)_if.elementAt(_if.size()-1)).booleanValue();
                  boolean outer = _if.size() == 1 ||
                     ((Boolean)_if.elementAt(_if.size()-2)).booleanValue();
                  // Marks are keyed by stack size, so each open conditional has its own entry.
                  boolean taken = _taken.get(new Integer(_if.size())) != null;
                  _if.removeElementAt(_if.size()-1);
                  _if.addElement(new Boolean(!flip && outer && !taken));
                  return;
               } else {
                  throw new SyntaxError(listDef, "no matching #if");
               }
            } else if (len >= 2 && s.equals("endif")) {
               //# Match "#" WS "endif"
               if (_if.size() > 0) {
                  _if.removeElementAt(_if.size()-1);
               } else {
                  throw new SyntaxError(listDef, "no matching #if");
               }
               return;
            } else if (len >= 2 && s.equals("line")) {
               //# Match "#" WS "line" WS rest-of-line
               return;
            } else if (len >= 2 && s.equals("error")) {
               //# Match "#" WS "error" WS rest-of-line
               throw new SyntaxError(listDef, concat(List.drop(2, listDef)));
            } else if (len >= 3 && s.equals("pragma")) {
               //# Match "#" WS "pragma" WS rest-of-line
               String name = ((Definition)listDef.item(2))._name;
               if (len == 4 &&
                   name.equals("prefix")) {
                  //# Match "#" WS "pragma" WS "prefix" WS STR
                  _prefix = trim(((Definition)List.drop(3,listDef).head())._name, "\"");
                  return;
               } else if (len >= 5 &&
                          name.equals("version")) {
                  String type = ((Definition)listDef.item(3))._name;
                  String vers = ((Definition)listDef.item(4))._name;             
                  options.versionTable.put(type, vers);
                  return;
               } else if (len >= 5 &&
                          name.equals("ID")) {
                  String type = ((Definition)listDef.item(3))._name;
                  String vers = ((Definition)listDef.item(4))._name;             
                  options.idTable.put(type, vers);
                  return;
               } else {
                  if (options.verbose) {
                     System.out.println("Ignored #pragma " + name);
                  }
                  return;
               }
            } else {
               throw new  SyntaxError(listDef, "unsupported directive");
            }
         }
      }
   }

   /**
    * Removes every repeat of t from both ends, e.g. trim("\"\"a\"", "\"") gives "a".
    */
   private String trim(String s, String t) {
      while (s.startsWith(t)) {
         s = s.substring(t.length());
      }
      while (s.endsWith(t)) {
         s = s.substring(0,s.length()-t.length());
      }
      return s;
   }
}
