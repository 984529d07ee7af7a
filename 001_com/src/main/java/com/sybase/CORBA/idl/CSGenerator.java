/*
 * Turns a component's IDL operations into C source: a header of prototypes, a skeleton file that
 * reads arguments from a stream, calls the user's function and writes the results back, and
 * implementation stubs for the user to fill in. Each type overload answers one question, chosen by
 * the mode bits: the C type name to declare, or, when the get or put bit is set, a one-statement C
 * template in which each "?" stands for the variable. skeleton drives the whole run, asking
 * parameter types for declarations and templates and splicing names in with replace. The generate
 * and stub callbacks write nothing, and unsupported constructs throw SyntaxError through sorry.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.IOException;

class CSGenerator implements Generator {
  // Mode bits: 0x04 return, 0x08 in, 0x10 inout, 0x20 out, 0x40 get, 0x80 put.

  private SyntaxError sorry(Definition def) {
    return new SyntaxError(def, "Sorry, CS generator does not support " +
                           def.getClass().getName());
  }

  private String safeName(Definition def) {
    return def._name;
  }

  /**
   * Out and inout values (0x20, 0x10) are passed by address, so their type gains a "*"; in (0x08)
   * and return (0x04) do not. For example, TypeLong gives "CS_INT*" for mode 0x20 and "CS_INT" for
   * mode 0x08.
   */
  private String ptr(int mode) {
    return ((mode & 0x30) != 0 ?
            "*" : "");
  }

  private boolean get(int mode) {
    return ((mode & 0x40) != 0);
  }

  private boolean put(int mode) {
    return ((mode & 0x80) != 0);
  }

  /**
   * True for in, inout or out parameters (0x38), but false for a return value or a plain local
   * declaration (mode 0). The holder types use this to decide whether they are written as
   * pointers.
   */
  private boolean parameter(int mode) {
    return ((mode & 0x38) != 0);
  }

  /**
   * Replaces every occurrence of a in s, recursing on the text after each match so an inserted b
   * is never scanned again. For example, replace("&?.value, &?.length", "?", "x") gives "&x.value,
   * &x.length".
   */
  private String replace(String s, String a, String b) {
    int k = s.indexOf(a);
    if (k == -1)
      return s;
    else
      return s.substring(0, k) + b + replace(s.substring(k + a.length()), a, b);
  }

  /**
   * Writes the read statement for one variable: sets the get bit on the caller's mode, takes the
   * type's template and substitutes the variable name for each "?". Keeping the caller's bits
   * matters, because the string mapping tells in from inout by the 0x08 bit.
   */
  private void get(Options options, CodeWriter cpp, Definition type,
                   String name, int mode) throws IOException {
    cpp.writeln(replace(type.type(options, mode|0x40, null), "?", name));
  }

  /**
   * Same as the read helper but sets the put bit, so the template writes the variable's value to
   * the stream.
   */
  private void put(Options options, CodeWriter cpp, Definition type,
                   String name, int mode) throws IOException {
    cpp.writeln(replace(type.type(options, mode|0x80, null), "?", name));
  }

  public String type(TypeAny any,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(any);
  }

  /**
   * Binary values travel as a holder with value and length fields, which the octet read and write
   * calls fill or read through the two casts. The holder is a pointer for in, inout and out
   * parameters, and a plain struct for returns and locals.
   */
  public String type(TypeBinary binary,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getOctets(_stream, (JagOctet**)&?.value, (JagULong*)&?.length);";
    }
    else if (put(mode)) {
      return "JagStream_putOctets(_stream, (JagOctet**)&?.value, (JagULong*)&?.length);";
    }
    else {
      return parameter(mode) ? "CS_BINARY_HOLDER*" : "CS_BINARY_HOLDER";
    }
  }

  public String type(TypeBoolean tb,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getBoolean(_stream, (signed char *)&?);";
    }
    else if (put(mode)) {
      return "JagStream_putBoolean(_stream, (signed char *)&?);";
    }
    else {
      return "CS_BIT" + ptr(mode);
    }
  }

  public String type(TypeChar tc,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getChar(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putChar(_stream, &?);";
    }
    else {
      return "CS_CHAR" + ptr(mode);
    }
  }

  /**
   * Dates go on the wire as a double. The read template declares that double in its own brace
   * block, reads it, then converts it into "?"; the write template converts first and then writes.
   * uniqueName supplies the temporary's name, so two date values in one function do not declare
   * the same identifier.
   */
  public String type(TypeDate date,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      String a = Definition.uniqueName();
      return "{ JagDouble " + a + "; " +
        "JagStream_getDouble(_stream, &" + a + "); " +
        "JagMJD_DateToCS(_stream, &" + a + ", &?); }";
    }
    else if (put(mode)) {
      String a = Definition.uniqueName();
      return "{ JagDouble " + a + "; " +
        "JagMJD_DateFromCS(_stream, &" + a + ", &?); " +
        "JagStream_putDouble(_stream, &" + a + "); }";
    }
    else {
      return "CS_DATETIME" + ptr(mode);
    }
  }

  /**
   * Decimals go on the wire as an octet buffer that is converted to or from the C decimal. Reading
   * fills the buffer before converting it, and writing converts before sending. The brace block
   * and unique name keep each temporary local to its own statement.
   */
  public String type(TypeDecimal decimal,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      String a = Definition.uniqueName();
      return
        "{ JagOctets " + a + "; " +
        "JagStream_getOctets(_stream, &" + a + "._buffer, &" + a + "._length); " +
        "JagBCD_DecimalToCS(_stream, &" + a + ", &?); }";
    }
    else if (put(mode)) {
      String a = Definition.uniqueName();
      return "{ JagOctets " + a + "; " +
        "JagBCD_DecimalFromCS(_stream, &" + a + ", &?); " +
        "JagStream_putOctets(_stream, &" + a + "._buffer, &" + a + "._length); }";
    }
    else {
      return "CS_DECIMAL" + ptr(mode);
    }
  }

  public String type(TypeDouble td,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getDouble(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putDouble(_stream, &?);";
    }
    else {
      return "CS_FLOAT" + ptr(mode);
    }
  }

  public String type(TypeFloat tf,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getFloat(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putFloat(_stream, &?);";
    }
    else {
      return "CS_REAL" + ptr(mode);
    }
  }

  public String type(TypeLong tl,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getLong(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putLong(_stream, &?);";
    }
    else {
      return "CS_INT" + ptr(mode);
    }
  }

  public String type(TypeLongDouble tld,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(tld);
  }

  public String type(TypeLongLong tll,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_get(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_put(_stream, &?);";
    }
    else {
      return "CS_DECIMAL" + ptr(mode);
    }
  }

  /**
   * Money follows the same octet-buffer pattern as decimal, with the money conversions in place of
   * the decimal ones.
   */
  public String type(TypeMoney money,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      String a = Definition.uniqueName();
      return
        "{ JagOctets " + a + "; " +
        "JagStream_getOctets(_stream, &" + a + "._buffer, &" + a + "._length); " +
        "JagBCD_MoneyToCS(_stream, &" + a + ", &?); }";
    }
    else if (put(mode)) {
      String a = Definition.uniqueName();
      return "{ JagOctets " + a + "; " +
        "JagBCD_MoneyFromCS(_stream, &" + a + ", &?); " +
        "JagStream_putOctets(_stream, &" + a + "._buffer, &" + a + "._length); }";
    }
    else {
      return "CS_MONEY" + ptr(mode);
    }
  }

  public String type(TypeObject object,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(object);
  }

  public String type(TypeOctet octet,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getOctet(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putOctet(_stream, &?);";
    }
    else {
      return "CS_BYTE" + ptr(mode);
    }
  }

  public String type(TypeShort ts,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getShort(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putShort(_stream, &?);";
    }
    else {
      return "CS_SMALLINT" + ptr(mode);
    }
  }

  /**
   * A string with maximum 255 maps to a bare C char pointer, "CS_CHAR*" in every mode; any other
   * maximum maps to a holder with value and length fields, like binary. The read template is
   * chosen by the in bit, so the caller's mode must reach here intact.
   */
  public String type(TypeString string,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      if (string.getMaximum() == 255) {
        // For an in parameter the stream call reads straight into the pointer variable. The
        // skeleton declares that variable without an initializer and never allocates it for this
        // mode.
        if ((mode & 0x08) != 0) {
          return "JagStream_getString(_stream, &?, 0);";
        }
        String a = Definition.uniqueName();
        // For inout, the template allocates a 256-byte buffer, records a no-memory failure if the
        // allocation returns 0, and only reads when the stream has not failed. The text read into
        // the temporary is copied with strncpy and capped at 255 characters, and the final byte is
        // always set to 0, because strncpy does not terminate a truncated copy. "?" appears three
        // times here, and replace substitutes every one.
        return "if ((? = JagString_alloc(256)) == 0) _stream->fail = JAG_CORBA_NO_MEMORY; \n    if (! _stream->fail) { " +
          "char* " + a + "; " +
          "JagStream_getString(_stream, &" + a + ", 0); " +
          "if (! _stream->fail) strncpy(?, " + a + ", 255); ?[255] = 0; }";
      }
      return "JagStream_getString(_stream, &?.value, (JagULong*)&?.length);";
    }
    else if (put(mode)) {
      // Writing needs no allocation. A 255-maximum string is sent from its char pointer, and any
      // other string from its holder's value and length.
      return ((string.getMaximum() == 255) ?
              "JagStream_putString(_stream, &?, 0);" :
              "JagStream_putString(_stream, &?.value, (JagULong*)&?.length);");
    }
    else {
      return (string.getMaximum() == 255) ?
        "CS_CHAR*" :
        (parameter(mode) ? "CS_STRING_HOLDER*" : "CS_STRING_HOLDER");
    }
  }

  public String type(TypeTime time,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      String a = Definition.uniqueName();
      return "{ JagDouble " + a + "; " +
        "JagStream_getDouble(_stream, &" + a + "); " +
        "JagMJD_TimeToCS(_stream, &" + a + ", &?); }";
    }
    else if (put(mode)) {
      String a =  Definition.uniqueName();
      return "{ JagDouble " + a + "; " +
        "JagMJD_TimeFromCS(_stream, &" + a + ", &?); " +
        "JagStream_putDouble(_stream, &" + a + "); }";
    }
    else {
      return "CS_DATETIME" + ptr(mode);
    }
  }

  /**
   * Timestamps use two doubles on the wire. Read and write must handle the first temporary before
   * the second, or the two halves would be swapped between sender and receiver.
   */
  public String type(TypeTimestamp timestamp,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      String a = Definition.uniqueName(), b = Definition.uniqueName();
      return "{ JagDouble " + a + ", " + b + "; " +
        "JagStream_getDouble(_stream, &" + a + "); " +
        "JagStream_getDouble(_stream, &" + b + "); " +
        "JagMJD_TimestampToCS(_stream, &" + a + ", &" + b + ", &?); }";
    }
    else if (put(mode)) {
      String a = Definition.uniqueName(), b = Definition.uniqueName();
      return "{ JagDouble " + a + ", " + b + "; " +
        "JagMJD_TimestampFromCS(_stream, &" + a + ", &" + b + ", &?); " +
        "JagStream_putDouble(_stream, &" + a + "); " +
        "JagStream_putDouble(_stream, &" + b + "); }";
    }
    else {
      return "CS_DATETIME" + ptr(mode);
    }
  }

  public String type(TypeULong tul,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getULong(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putULong(_stream, &?);";
    }
    else {
      return "CS_UINT" + ptr(mode);
    }
  }

  public String type(TypeULongLong tull,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_get(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_put(_stream, &?);";
    }
    else {
      return "CS_DECIMAL" + ptr(mode);
    }
  }

  public String type(TypeUShort tus,
                     Options options,
                     int mode,
                     Definition errorContext) {
    if (get(mode)) {
      return "JagStream_getUShort(_stream, &?);";
    }
    else if (put(mode)) {
      return "JagStream_putUShort(_stream, &?);";
    }
    else {
      return "CS_USHORT" + ptr(mode);
    }
  }

  public String type(TypeWChar twc,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(twc);
  }

  public String type(TypeWString string,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(string);
  }

  public String type(AliasDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(ArrayDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(EnumDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(ExceptionDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(FixedDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(InterfaceDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(SequenceDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(StructDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  public String type(UnionDef def,
                     Options options,
                     int mode,
                     Definition errorContext) {
    throw sorry(def);
  }

  /**
   * The per-definition generate callbacks and stub do nothing for this generator; all C output is
   * written by skeleton.
   */
  public void generate(AliasDef def,
                       Options options) throws Exception {
  }

  public void generate(ArrayDef def,
                       Options options) throws Exception {
  }

  public void generate(AttributeDef def, Options options) throws Exception {
  }

  public void generate(ConstDef def,
                       Options options) throws Exception {
  }

  public void generate(EnumDef def,
                       Options options) throws Exception {
  }

  public void generate(ExceptionDef def,
                       Options options) throws Exception {
  }

  public void generate(FileDef def,
                       Options options) throws Exception {
  }

  public void generate(FixedDef def,
                       Options options) throws Exception {
  }

  public void generate(InterfaceDef def,
                       Options options) throws Exception {
  }

  public void generate(ModuleDef def,
                       Options options) throws Exception {
  }

  public void generate(OperationDef def, Options options) throws Exception {
  }

  public void generate(SequenceDef def,
                       Options options) throws Exception {
  }

  public void generate(StructDef def,
                       Options options) throws Exception {
  }

  public void generate(UnionDef def,
                       Options options) throws Exception {
  }

  public void stub(InterfaceDef def,
                   Options options) throws Exception {
  }

  /**
   * Writes every file for one component from its operation list. Each file is registered in
   * options.cppfiles, which stays set while the makefiles are generated at the end. Options'
   * create, destroy and makefile fields are changed here, and makefile is reset to an empty string
   * before the method returns.
   */
  public void skeleton(List ops,
                       Options options) throws Exception {
    // The create and destroy entry points are generated only when the matching component property
    // is present; its value is ignored.
    options.create = (options.props.get("com.sybase.jaguar.component.cs.create") != null);
    options.destroy = (options.props.get("com.sybase.jaguar.component.cs.destroy") != null);
    // Both replacements swap one character for one, so indexes into componentName stay valid in
    // method. For example, "a.b/c.d" gives method "a_b_c_d", the last '/' is at index 3, and file
    // becomes "c_d". A name with no '/' gives index -1 + 1 = 0, and file is the whole method
    // string.
    String method = options.componentName.replace('/', '_').replace('.', '_');
    String file = method.substring(options.componentName.lastIndexOf('/') + 1);
    String directory = options.componentName.replace('/', File.separatorChar).replace('.', '_');
    // incl and code are opened once and receive everything. cpp, the user implementation file,
    // stays null until a branch below opens it, so each branch that writes to cpp must first make
    // sure it is assigned.
    CodeWriter cpp = null, incl, code;
    incl = new CodeWriter(options, directory, file, true);
    code = new CodeWriter(options, directory, file);
    options.cppfiles = new List(code.file(), options.cppfiles);
    // With a method file name, one shared implementation file takes every user function and is
    // closed at the very end. Without one, create, destroy and each operation get their own file,
    // named after the function, which is opened and closed around that function alone.
    if (options.methodFileName.length() > 0) {
      cpp = new CodeWriter(options, directory, options.methodFileName, false, true);
      options.cppfiles = new List(cpp.file(), options.cppfiles);
      cpp.include(incl.file(), true);
    }
    incl.comment("from " + options.componentName + ".props");
    code.comment("from " + options.componentName + ".props");
    incl.include("string.h");
    incl.include("jagpublic.h");
    code.include(incl.file(), true);
    if (options.create) {
      incl.newline();
      // The define lets the user's implementation file say create, while the linked symbol carries
      // the component prefix and cannot clash with another component's create.
      incl.writeln("#define create _" + method + "__create");
      incl.method("CS_RETCODE JAG_PUBLIC _" + method + "__create");
      incl.prototype();
      if (options.methodFileName.length() == 0) {
        cpp = new CodeWriter(options, directory, "create", false, true);
        options.cppfiles = new List(cpp.file(), options.cppfiles);
        cpp.include(incl.file(), true);
      }
      cpp.method("CS_RETCODE JAG_PUBLIC create");
      cpp.begin();
      cpp.writeln("CS_RETCODE retcode = CS_SUCCEED;");
      cpp.writeln("/* Place your code here. */");
      cpp.writeln("return retcode;");
      cpp.end();
      if (options.methodFileName.length() == 0) {
        cpp.close();
      }
      // The skeleton wrapper clears the reason field and calls the user function only if the
      // stream has not already failed. Any result other than CS_SUCCEED becomes an unknown failure
      // code.
      code.method("void JAG_PUBLIC _sk_" + method + "__create");
      code.parameter("JagStream* _stream");
      code.parameter("void* _object");
      code.begin();
      code.writeln("_stream->reason = 0;");
      code.writeln("if (! _stream->fail)");
      code.begin();
      code.writeln("_stream->fail = _" + method + "__create() == CS_SUCCEED ? 0 : JAG_CORBA_UNKNOWN;");
      code.end();
      code.end();
    }
    if (options.destroy) {
      incl.newline();
      incl.writeln("#define destroy _" + method + "__destroy");
      incl.method("CS_RETCODE JAG_PUBLIC _" + method + "__destroy");
      incl.prototype();
      if (options.methodFileName.length() == 0) {
        cpp = new CodeWriter(options, directory, "destroy", false, true);
        options.cppfiles = new List(cpp.file(), options.cppfiles);
        cpp.include(incl.file(), true);
      }
      cpp.method("CS_RETCODE JAG_PUBLIC destroy");
      cpp.begin();
      cpp.writeln("CS_RETCODE retcode = CS_SUCCEED;");
      cpp.writeln("/* Place your code here. */");
      cpp.writeln("return retcode;");
      cpp.end();
      if (options.methodFileName.length() == 0) {
        cpp.close();
      }
      code.method("void JAG_PUBLIC _sk_" + method + "__destroy");
      code.parameter("JagStream* _stream");
      code.parameter("void* _object");
      code.begin();
      code.writeln("_stream->reason = 0;");
      code.writeln("if (! _stream->fail)");
      code.begin();
      code.writeln("_stream->fail = _" + method + "__destroy() == CS_SUCCEED ? 0 : JAG_CORBA_UNKNOWN;");
      code.end();
      code.end();
    }
    // The list can hold items that are not operations; those are skipped here and again in the
    // registration loop below.
    List operations = InterfaceDef.operations(ops);
    for (List child = operations; ! child.isEmpty(); child = child.tail()) {
      if (child.head() instanceof OperationDef) {
        OperationDef operation = (OperationDef) child.head();
        // Example: method "a_b_c_d" and an operation "add" with an empty prefix give cname "add",
        // skel "_sk_a_b_c_d_add" and impl "_a_b_c_d_add".
        String cname = operation._prefix + safeName(operation);
        String skel = "_sk_" + method + "_"+ cname;
        String impl = "_" + method + "_" + cname;
        if (options.methodFileName.length() == 0) {
          cpp = new CodeWriter(options, directory, cname, false, true);
          options.cppfiles = new List(cpp.file(), options.cppfiles);
          cpp.include(incl.file(), true);
        }
        List params;
        // A return value, unless it is a result set or result sets, is placed first in the
        // parameter list. That way it is declared, read, passed and written back by the same loops
        // as the out parameters.
        if (operation._return != null &&
            ! operation._return._type.isResultSet() &&
            ! operation._return._type.isResultSets()) {
          params = new List(operation._return, operation._parameters);
        }
        else {
          params = operation._parameters;
        }
        incl.newline();
        incl.writeln("#define " + cname + " " + impl);
        incl.method("CS_RETCODE JAG_PUBLIC " + impl);
        cpp.method("CS_RETCODE JAG_PUBLIC " + cname);
        for (List p = params; ! p.isEmpty(); p = p.tail()) {
          ParameterDef parameter = (ParameterDef) p.head();
          // The prototype uses the parameter's own mode. Holders that came back without a pointer,
          // and every return value (mode exactly 0x04), get an extra "*". For example, a returned
          // long becomes "CS_INT*", an out long is already "CS_INT*", and an in long stays
          // "CS_INT".
          String type = parameter._type.type(options, parameter._mode, null);
          String name = safeName(parameter);
          if ((type.indexOf("HOLDER") != -1 && type.indexOf("*") == -1) || parameter._mode == 0x04)
            type += "*";
          incl.parameter(type + " " + name);
          cpp.parameter(type + " " + name);
        }
        incl.prototype();
        cpp.begin();
        cpp.writeln("CS_RETCODE retcode = CS_SUCCEED;");
        cpp.writeln("/* Place your code here. */");
        cpp.writeln("return retcode;");
        cpp.end();
        if (options.methodFileName.length() == 0) {
          cpp.close();
        }
        code.method("void JAG_PUBLIC " + skel);
        code.parameter("JagStream* _stream");
        code.parameter("void* _object");
        code.begin();
        // Locals are declared with mode 0, which gives the plain value type. Out and return
        // strings or binaries (mask 0x24) start as a 256-byte allocation or a zeroed holder, so
        // the user function gets a usable target.
        for (List p = params; ! p.isEmpty(); p = p.tail()) {
          ParameterDef parameter = (ParameterDef) p.head();
          String type = parameter._type.type(options, 0, null);
          String name = safeName(parameter);
          String assignment = "";
          if ((parameter._mode & 0x24) != 0) {
            if (parameter._type instanceof TypeString) {
              if (parameter._type.getMaximum() == 255) {
                assignment = " = JagString_alloc(256)";
              }
              else {
                assignment = " = { 0, 0 }";
              }
            }
            else if (parameter._type instanceof TypeBinary) {
              assignment = " = { 0, 0 }";
            }
          }
          code.writeln(type + " " + name + assignment + ";");
        }
        // Inputs are read only for modes exactly equal to in or inout. For out or return strings
        // with maximum 255, the loop instead checks the allocation made at declaration and records
        // a no-memory failure if it returned 0.
        code.writeln("_stream->reason = 0;");
        for (List p = params; ! p.isEmpty(); p = p.tail()) {
          ParameterDef parameter = (ParameterDef) p.head();
          parameter._type.type(options, parameter._mode, null);
          String name = safeName(parameter);
          if (parameter._mode == 0x08 || parameter._mode == 0x10) {
            get(options, code, parameter._type, name, parameter._mode);
          }
          else if (parameter._type instanceof TypeString &&
                   parameter._type.getMaximum() == 255) {
            code.writeln("if (! " + name + ") _stream->fail = JAG_CORBA_NO_MEMORY;");
          }
        }
        // The reply header is written before the user function runs, so any output values written
        // in the else branch follow it on the stream.
        code.writeln("JagStream_putReply(_stream);");
        if (operation._return != null && operation._return._type.isResultSets()) {
          code.writeln("JagStream_putResultSets(_stream, 0);");
        }
        code.writeln("if (! _stream->fail)");
        code.begin();
        code.call("CS_RETCODE retcode = " + impl);
        for (List p = params; ! p.isEmpty(); p = p.tail()) {
          ParameterDef parameter = (ParameterDef) p.head();
          String type = parameter._type.type(options, parameter._mode, null);
          String name = safeName(parameter);
          // Out and inout values are passed by address: ptr's "*" becomes "&". Holders and return
          // values are always passed by address. A 255-maximum string is passed as is, since that
          // local is already a char pointer. For example, an inout long gives "&x", and an in
          // string holder gives "&s".
          String pass = ptr(parameter._mode).replace('*', '&');
          if ((type.indexOf("HOLDER") != -1) || (parameter._mode == 0x04))
            pass = "&";
          if ((parameter._type instanceof TypeString && parameter._type.getMaximum() == 255))
            pass = "";
          code.pass(pass + name);
        }
        code.done();
        // The user-exception path is used only when the first raised exception's first member is a
        // string. The text the user function leaves in the reason field then becomes that member.
        boolean custom = false;
        Definition exception = null;
        if (List.length(operation._raises) > 0) {
          exception = (ExceptionDef) operation._raises.head();
          if (List.length(exception._members) > 0) {
            StructMemberDef member = (StructMemberDef) exception._members.head();
            if (member._type instanceof TypeString)
              custom = true;
          }
        }
        if (custom) {
          // A failing call that set no reason gets a generic "<operation> failed" message. A
          // reason on an IIOP stream is sent as a user exception carrying the exception's
          // repository id followed by the reason string.
          code.writeln("if (retcode != CS_SUCCEED && _stream->reason == 0)");
          code.begin();
          code.writeln("JagSendMsg(JAG_SEVERITY_ERROR, 0, \"" + operation._name + " failed\");");
          code.end();
          code.writeln("if (JagStream_isIIOP(_stream) && _stream->reason != 0)");
          code.begin();
          code.writeln("char* _id = \"" + exception.id(options) + "\";");
          code.writeln("JagStream_putUserException(_stream);");
          code.writeln("JagStream_putString(_stream, &_id, 0);");
          code.writeln("JagStream_putString(_stream, &_stream->reason, 0);");
          code.end();
        }
        else {
          // Without such an exception, any failing return code or any reason set by the user
          // function marks the stream with an unknown failure.
          code.writeln("if (retcode != CS_SUCCEED || _stream->reason != 0)");
          code.begin();
          code.writeln("_stream->fail = JAG_CORBA_UNKNOWN;");
          code.end();
        }
        // The generated else pairs with whichever if was written just before it, so outputs are
        // written only when the call did not take the failure or user-exception path. For that
        // reason nothing may be written between that block and this else.
        if (! params.isEmpty()) {
          code.writeln("else");
          code.begin();
          for (List p = params; ! p.isEmpty(); p = p.tail()) {
            ParameterDef parameter = (ParameterDef) p.head();
            parameter._type.type(options, parameter._mode, null);
            String name = safeName(parameter);
            // Out, inout and return values, again matched by exact mode, are written back in
            // parameter order, the return value first.
            if (parameter._mode == 0x20 ||
                parameter._mode == 0x10 ||
                parameter._mode == 0x04) {
              put(options, code, parameter._type, name, parameter._mode);
            }
          }
          code.end();
        }
        // These two ends close the block that runs only when the stream has not failed, and then
        // the skeleton function.
        code.end();
        code.end();
      }
    }
    // The registration function maps each operation's wire name (prefix plus IDL name) to its
    // skeleton, and adds the create and destroy wrappers under the reserved names "_create" and
    // "_destroy" when they were generated.
    code.method("void JAG_EXPORT JAG_PUBLIC _sk_" + method);
    code.parameter("JagMethods *methods");
    code.begin();
    for (List p = operations; ! p.isEmpty(); p = p.tail()) {
      if (p.head() instanceof OperationDef) {
        OperationDef operation = (OperationDef) p.head();
        String cname = operation._prefix + safeName(operation);
        String skel = "_sk_" + method + "_"+ cname;
        code.writeln("methods->put(methods, \"" + operation._prefix + operation._name + "\", " + skel + ");");
      }
    }
    if (options.create) {
      code.writeln("methods->put(methods, \"_create\", _sk_" + method + "__create);");
    }
    if (options.destroy) {
      code.writeln("methods->put(methods, \"_destroy\", _sk_" + method + "__destroy);");
    }
    code.end();
    incl.close();
    code.close();
    // Only the shared implementation file is still open here; per-function files were closed as
    // soon as they were written.
    if (options.methodFileName.length() > 0) {
      cpp.close();
    }
    // Makefiles are generated twice, once for each makefile setting, from the same options, and
    // the setting is then cleared so later code does not see it.
    options.makefile = "msvc";
    CPPMakefile.generate(options);
    options.makefile = "unix";
    CPPMakefile.generate(options);
    options.makefile = "";
  }
}
