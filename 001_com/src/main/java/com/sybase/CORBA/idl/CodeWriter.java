/*
 * Writes generated source to a file or a supplied Writer while tracking an indent in columns, so
 * generators can emit nested blocks, signatures with one parameter per line and multi-line calls.
 * begin/end open and close braces and move the indent by four. method, then parameter for each
 * argument, then prototype or begin finish a signature. call, then pass for each argument, then
 * done build a call. _parameter, _firstMethod and _firstInBlock carry state between these calls to
 * place parentheses, commas and blank lines.
 */
package com.sybase.CORBA.idl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

class CodeWriter
{
  private Options _options;
  private Writer _writer;
  private String _file;
  private boolean _header;
  private int _indent;
  /**
   * -1 with no list open, 0 once method() or call() opens one, then the number of parameters or
   * arguments written so far.
   */
  private int _parameter;
  private boolean _firstMethod;
  /**
   * Lets gap() put blank lines only between items of one block; begin() sets it, and gap(), end()
   * and endp() clear it.
   */
  private boolean _firstInBlock;
  /**
   * Space pool sliced by writeIndent(); it is doubled whenever the indent reaches its length.
   */
  private String _spaces = "                                                              ";

  /**
   * No file is created here: _file keeps the placeholder "[string]" and the header flag stays
   * false.
   */
  CodeWriter(Options options, Writer writer) throws Exception
    {
      _options = options;
      _header = false;
      _file = "[string]";
      _writer = writer;
      _indent = 0;
      _parameter = -1;
      _firstMethod = true;
    }

  CodeWriter(Options options, String folder, String name) throws Exception
    {
      this(options, folder, name, false);
    }

  CodeWriter(Options options, String folder, String name, boolean header) throws Exception
    {
      this(options, folder, name, header, false);
    }

  /**
   * Builds the path, creates missing parent folders, opens the file and prepends the path to
   * options.files, so that list runs newest first. Name Foo with cpp and header set,
   * options.folder out and folder pkg gives out/pkg/Foo.hpp, or out/pkg/Foo.hpp.new when newFile
   * is set.
   */
  CodeWriter(Options options, String folder, String name, boolean header, boolean newFile) throws Exception
    {
      String suffix = "";
      _options = options;
      _header = header;
      // Add the language-specific extension when the name has none
      if(name.indexOf('.') == -1)
        {
          // The c and cs flags outrank all others and give .h or .c; otherwise cpp, then the Java
          // family, then html are tried, and with none of them the name stays without an
          // extension.
          if(!options.c && !options.cs)
            {
              if(options.cpp)
                {
                  suffix = _header ? ".hpp" : ".cpp";
                }
              else if(options.java || options.jdbc || options.ejb)
                {
                  suffix = ".java";
                }
              else if(options.html)
                {
                  suffix = ".html";
                }
            }
          else
            {
              suffix = _header ? ".h" : ".c";
            }
        }
      _file = new StringBuffer(String.valueOf(name)).append(suffix).toString();
      // A configured base folder prefixes the given folder, or replaces it when the given folder
      // is empty.
      if(options.folder.length() != 0)
        {
          if(folder.length() == 0)
            {
              folder = options.folder;
            }
          else
            {
              folder = new StringBuffer(String.valueOf(options.folder)).append(File.separator).append(folder).toString();
            }
        }
      if(folder.length() != 0)
        {
          _file = new StringBuffer(String.valueOf(folder)).append(File.separator).append(_file).toString();
        }
      if(newFile)
        {
          _file = new StringBuffer(String.valueOf(_file)).append(".new").toString();
        }
      File file = new File(_file);
      String parent;
      if((parent = file.getParent()) != null)
        {
          new File(parent).mkdirs();
        }
      try
        {
          _writer = new BufferedWriter(new FileWriter(_file));
        }
      catch(FileNotFoundException e)
        {
          String message = new StringBuffer(String.valueOf(_file)).append(" is not writable").toString();
          throw new IOException(message);
        }
      if(_options.verbose)
        System.out.println((new StringBuffer("Writing ")).append(_file).toString());
      _indent = 0;
      _parameter = -1;
      _firstMethod = true;
      options.files = new List(_file, options.files);
    }

  String cr()
    {
      return _options.cr ? "\r\n" : "\n";
    }

  static String escape(String text)
    {
      return escape(text, "\"", false, false);
    }

  static String escapeChar(String text)
    {
      return escape(text, "'", false, false);
    }

  static String escapeJava(String text)
    {
      return escape(text, "\"", true, false);
    }

  static String escapeIDL(String text)
    {
      return escape(text, "\"", false, true);
    }

  /**
   * Backslashes and both quote marks get a backslash; control characters and characters from 127
   * up become a backslash and at least three octal digits, so a tab becomes \011. Unless idl is
   * set, long literals are split by closing the quote, breaking the line and reopening it, with '+
   * ' added for Java so the pieces concatenate.
   */
  static String escape(String text, String quote, boolean java, boolean idl)
    {
      StringBuffer buffer = new StringBuffer(quote);
      int length = text.length();
      // Column counter used to split long literals (not for IDL)
      int column = 30;
      for(int i = 0; i < length; i++)
        {
          char ch = text.charAt(i);
          char code = ch;
          if(code < ' ' || code >= (char) 127)
            {
              String octal = Integer.toOctalString(code);
              while(octal.length() < 3)
                {
                  octal = new StringBuffer("0").append(octal).toString();
                }
              buffer.append("\\");
              buffer.append(octal);
            }
          else if(ch == '\\' || ch == '\"' || ch == '\'')
            {
              buffer.append("\\");
              buffer.append(ch);
            }
          else
            {
              buffer.append(ch);
            }
          // The counter starts at 30, so splits fall after input characters 30, 90, 150 and so on,
          // counting each input character once however long its escape is.
          if(++column == 60 && !idl)
            {
              String continuation = new StringBuffer("\"\n    ").append(java ? "+ " : "").append("\"").toString();
              buffer.append(continuation);
              column = 0;
            }
        }
      buffer.append(quote);
      return buffer.toString();
    }

  /**
   * Backslashes in text become forward slashes, and each writeln indents only the first line of
   * its multi-line string.
   */
  void comment(String text) throws IOException
    {
      String line = new StringBuffer("/**").append(cr()).append(" ** Generated by ").append(Version.getString()).append(" - ").append(new Date(System.currentTimeMillis())).toString();
      writeln(line);
      if(text.length() != 0)
        {
          text = text.replace('\\', '/');
          line = new StringBuffer(" **").append(cr()).append(" **  ").append(text).append(cr()).append(" **").toString();
          writeln(line);
        }
      line = new StringBuffer(" ** Please do not modify this file.").append(cr()).append(" **/").append(cr()).toString();
      writeln(line);
    }

  private boolean isC()
    {
      return _options.c || _options.cs;
    }

  String file()
    {
      return (new File(_file)).getName();
    }

  String fileWithPath()
    {
      return _file;
    }

  void close() throws IOException
    {
      _writer.close();
    }

  void write(String text) throws IOException
    {
      _writer.write(text);
    }

  void write(char ch) throws IOException
    {
      _writer.write(ch);
    }

  /**
   * A negative indent prints a warning and writes nothing, so the line starts at column zero.
   */
  void writeIndent() throws IOException
    {
      if(_indent < 0)
        {
          System.out.println((new StringBuffer("WARNING:CodeWriter:_indent < 0 : _writer = ")).append(_writer).toString());
          System.out.println("WARNING: This will not cause any errors");
          return;
        }
      if(_indent >= _spaces.length())
        {
          while(_indent >= _spaces.length())
            {
              String spaces = _spaces;
              _spaces = new StringBuffer(String.valueOf(spaces)).append(spaces).toString();
            }
        }
      this.write(_spaces.substring(0, _indent));
    }

  void newline() throws IOException
    {
      this.write(cr());
    }

  void gap() throws IOException
    {
      if(!_firstInBlock)
        {
          this.newline();
        }
      _firstInBlock = false;
    }

  void writeln(String text) throws IOException
    {
      this.writeIndent();
      this.write(text);
      this.newline();
    }

  void indent()
    {
      _indent += 4;
    }

  void outdent()
    {
      _indent -= 4;
    }

  /**
   * A parameter list still open from method() is closed first without a semicolon, so method,
   * parameter and begin yield a signature followed by its body. The optional text sits four
   * columns deeper than the brace.
   */
  void begin(String text) throws IOException
    {
      if(_parameter >= 0)
        {
          this.endp(false, null);
        }
      if(text != null)
        {
          writeln((new StringBuffer("    ")).append(text).toString());
        }
      writeIndent();
      write('{');
      newline();
      indent();
      _parameter = -1;
      _firstInBlock = true;
    }

  void begin() throws IOException
    {
      this.begin(null);
    }

  /**
   * More ends than begins drive the indent below zero, which closes the writer and throws an
   * Error.
   */
  private void end(boolean semicolon) throws IOException
    {
      outdent();
      if(_indent < 0)
        {
          _writer.close();
          throw new Error("com.sybase.CORBA.idl.CodeWriter.end: indent < 0");
        }
      writeIndent();
      write(semicolon ? new StringBuffer("};").append(cr()).toString() : new StringBuffer("}").append(cr()).toString());
      _firstInBlock = false;
    }

  void end() throws IOException
    {
      this.end(false);
    }

  void ends() throws IOException
    {
      this.end(true);
    }

  void _package(String name) throws IOException
    {
      if(name.length() > 0)
        {
          writeln((new StringBuffer("package ")).append(name).append(";").toString());
          newline();
        }
    }

  void include(String name, boolean local) throws IOException
    {
      writeIndent();
      if(local)
        {
          writeln(new StringBuffer("#include \"").append(name).append("\"").toString());
        }
      else
        {
          writeln(new StringBuffer("#include <").append(name).append(">").toString());
        }
    }

  void include(String name) throws IOException
    {
      this.include(name, false);
    }

  /**
   * Every member after the first gets a blank line before it.
   */
  void member(String text) throws IOException
    {
      if(!_firstMethod)
        {
          newline();
        }
      _firstMethod = false;
      writeln(new StringBuffer(String.valueOf(text)).append(";").toString());
    }

  /**
   * Leaves the line open and indents for the parameters; C and cs output always get a blank line
   * first, and the signature stays open until prototype() or begin() calls endp().
   */
  void method(String text) throws IOException
    {
      if(!_firstMethod || this.isC())
        {
          newline();
        }
      _firstMethod = false;
      writeIndent();
      write(text);
      indent();
      _parameter = 0;
    }

  /**
   * Access labels sit two columns left of the members and count as a first member, so the next
   * member or method gets a blank line; _private and _protected work the same way.
   */
  void _public() throws IOException
    {
      _indent -= 2;
      writeln("public:");
      _indent += 2;
      _firstMethod = false;
    }

  void _private() throws IOException
    {
      _indent -= 2;
      writeln("private:");
      _indent += 2;
      _firstMethod = false;
    }

  void _protected() throws IOException
    {
      _indent -= 2;
      writeln("protected:");
      _indent += 2;
      _firstMethod = false;
    }

  void _try() throws IOException
    {
      writeln("try");
      this.begin();
    }

  void _catch(String text) throws IOException
    {
      // Closes the try block or the previous catch block before the catch header; _finally does
      // the same.
      this.end();
      writeln((new StringBuffer("catch (")).append(text).append(")").toString());
      this.begin();
    }

  void _finally() throws IOException
    {
      this.end();
      writeln("finally");
      this.begin();
    }

  // Closes a parameter list opened by method()
  private void endp(boolean semicolon, String trailer) throws IOException
    {
      // With no parameter written the parenthesis is still pending, giving () or, for C and cs,
      // (void).
      if(_parameter == 0)
        {
          write('(');
          if(this.isC())
            {
              write("void");
            }
        }
      write(')');
      if(trailer != null)
        {
          newline();
          writeIndent();
          write(trailer);
        }
      if(semicolon)
        {
          write(';');
        }
      newline();
      // Reverses the indent added by method().
      outdent();
      _parameter = -1;
      _firstInBlock = false;
    }

  void prototype() throws IOException
    {
      this.endp(true, null);
    }

  void prototype(String trailer) throws IOException
    {
      this.endp(true, trailer);
    }

  /**
   * The first parameter opens the parenthesis on a new line; later ones end the previous line with
   * a comma. The line is left open for the next parameter or for endp().
   */
  void parameter(String text) throws IOException
    {
      _parameter++;
      if(_parameter == 1)
        {
          newline();
          writeIndent();
          write('(');
        }
      else
        {
          write(',');
          newline();
          writeIndent();
        }
      _writer.write(text);
    }

  /**
   * The callee and the opening parenthesis go on separate lines, and arguments stay indented until
   * done() outdents and writes ');'.
   */
  void call(String text) throws IOException
    {
      writeIndent();
      write(text);
      newline();
      writeIndent();
      write('(');
      indent();
      _parameter = 0;
    }

  void done() throws IOException
    {
      newline();
      outdent();
      writeIndent();
      write(");");
      newline();
      _parameter = -1;
    }

  void pass(String text) throws IOException
    {
      // Only arguments after the first get a comma ending the previous line.
      if(_parameter > 0)
        {
          write(',');
        }
      _parameter++;
      newline();
      writeIndent();
      write(text);
    }

}
