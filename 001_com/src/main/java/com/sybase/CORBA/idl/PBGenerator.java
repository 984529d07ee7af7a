/*
 * Turns a parsed IDL definition tree into source files for a script target. Structures, sequences,
 * arrays and wide-number aliases become structure files (.srs). Interfaces and enums become proxy
 * files (.srx), and exceptions, unions and skeletons become nonvisual-object files (.sru). The
 * type overloads map each IDL type to a script type name, and nested definitions are handled by
 * calling their own generate(options) or type(...) methods. The shared state is options.cw, the
 * writer of the class being produced: attributes, constants and operations write into it and do
 * nothing when it is null. A file-producing method first closes any writer still open, installs
 * its own, and finally closes it and resets the field to null.
 */
package com.sybase.CORBA.idl;

/**
 * This implements a PowerBuilder generator.
 * IDL structures, sequences and arrays are mapped to PowerBuilder structures,
 * interfaces are mapped to proxy objects (.srx) and skeletons to
 * nonvisual objects (.sru).
 */
class PBGenerator implements Generator {


	/**
	 * Class-type codes passed to newFile. Callers pass the literal numbers with the constant name
	 * in a trailing comment, so these values and the cases in getClassTypeExtention must stay in
	 * step.
	 */
	private static final int CLS_STRUCTURE=1;
    private static final int CLS_PROXY=2;
    private static final int CLS_NVO=3;
    private static final int CLS_EXCEPTION=4;
	/**
	 * Maps a class-type code to the file extension that newFile appends: 1 gives "srs", 2 gives
	 * "srx", and 3 and 4 both give "sru". Any other code falls through to the fallback string
	 * after the switch.
	 */
	private String getClassTypeExtention(int classtype) {
		switch (classtype) {
			case 1://CLS_STRUCTURE
				return "srs";
			case 2://CLS_PROXY
				return "srx";
			case 3://CLS_NVO
			case 4://CLS_EXCEPTION
				return "sru";
		}
		return "Bad Bad Bad";
	}
	
    /**
     * Bit flags for generateIFMembers, combined with | and tested with &. Each flag is a separate
     * bit (1, 16, 256), so GEN_OPS | GEN_EVENTS selects operations and events together while
     * leaving variables out.
     */
    static final private int GEN_OPS         = 1;
    static final private int GEN_EVENTS      = 16;
    static final private int GEN_VARIABLES   = 256;

    // PowerBuilder type name to discriminator type code
    static final private java.util.Hashtable _ottypes = new java.util.Hashtable();
    static {
    	// Keys must match, case for case, the capitalised names the type overloads return;
    	// "UnsignedLong" is the name returned for enums. A hit is written as its code, in
    	// SetDiscriminatorType(...) for unions and as Char(n) in _v(). A miss gives "0" or a
    	// quoted type name instead.
    	_ottypes.put("Integer"                , "1");
    	_ottypes.put("Long"                   , "2");
       	_ottypes.put("Real"                   , "3");
    	_ottypes.put("Double"                 , "4");
    	_ottypes.put("Decimal"                , "5");
    	_ottypes.put("String"                 , "6");
    	_ottypes.put("Boolean"                , "7");
    	_ottypes.put("UnsignedInteger"        , "9");
    	_ottypes.put("UnsignedLong"           ,"10");
    	_ottypes.put("Blob"                   ,"11");
    	_ottypes.put("Date"                   ,"12");
    	_ottypes.put("Time"                   ,"13");
    	_ottypes.put("DateTime"               ,"14");
    	_ottypes.put("Char"                   ,"18");
    }

    /**
     * Drops every scope qualifier by recursing past each "::" in turn, e.g. "A::B::C" becomes
     * "B::C" and then "C". A name without "::" comes back unchanged.
     */
    private String removeQualifiers(String in) {
        int i = in.indexOf("::");
        if (i == -1)
            return in;
        return removeQualifiers(in.substring(i+2));
    }

    /**
     * Replaces each "::" with a single underscore, recursing on the rest of the string, e.g.
     * "M::Inner::Point" becomes "M_Inner_Point". getClassName relies on this to flatten a scoped
     * global name into one identifier.
     */
    private String colons2unders(String in) {
        int i = in.indexOf("::");
        if (i == -1)
           return in;
        return in.substring(0,i) + "_" + colons2unders(in.substring(i+2));
    }

    /**
     * Reserved words, used as names in this hashtable
     * are change to a name starting with an underscore
     */
    static final private java.util.Hashtable _reserved = new java.util.Hashtable();
    static {
        // powerscript reserved words
        _reserved.put("alias", Boolean.TRUE);
        _reserved.put("and", Boolean.TRUE);
        _reserved.put("autoinstantiate", Boolean.TRUE);
        _reserved.put("call", Boolean.TRUE);
        _reserved.put("case", Boolean.TRUE);
        _reserved.put("choose", Boolean.TRUE);
        _reserved.put("commit", Boolean.TRUE);
        _reserved.put("connect", Boolean.TRUE);
        _reserved.put("constant", Boolean.TRUE);
        _reserved.put("continue", Boolean.TRUE);
        _reserved.put("cursor", Boolean.TRUE);
        _reserved.put("declare", Boolean.TRUE);
        _reserved.put("delete", Boolean.TRUE);
        _reserved.put("describe", Boolean.TRUE);
        _reserved.put("descriptor", Boolean.TRUE);
        _reserved.put("destroy", Boolean.TRUE);
        _reserved.put("disconnect", Boolean.TRUE);
        _reserved.put("do", Boolean.TRUE);
        _reserved.put("dynamic", Boolean.TRUE);
        _reserved.put("else", Boolean.TRUE);
        _reserved.put("elseif", Boolean.TRUE);
        _reserved.put("end", Boolean.TRUE);
        _reserved.put("enumerated", Boolean.TRUE);
        _reserved.put("event", Boolean.TRUE);
        _reserved.put("execute", Boolean.TRUE);
        _reserved.put("exit", Boolean.TRUE);
        _reserved.put("external", Boolean.TRUE);
        _reserved.put("false", Boolean.TRUE);
        _reserved.put("fetch", Boolean.TRUE);
        _reserved.put("first", Boolean.TRUE);
        _reserved.put("for", Boolean.TRUE);
        _reserved.put("forward", Boolean.TRUE);
        _reserved.put("from", Boolean.TRUE);
        _reserved.put("function", Boolean.TRUE);
        _reserved.put("global", Boolean.TRUE);
        _reserved.put("goto", Boolean.TRUE);
        _reserved.put("halt", Boolean.TRUE);
        _reserved.put("if", Boolean.TRUE);
        _reserved.put("immediate", Boolean.TRUE);
        _reserved.put("indirect", Boolean.TRUE);
        _reserved.put("insert", Boolean.TRUE);
        _reserved.put("into", Boolean.TRUE);
        _reserved.put("intrinsic", Boolean.TRUE);
        _reserved.put("is", Boolean.TRUE);
        _reserved.put("last", Boolean.TRUE);
        _reserved.put("library", Boolean.TRUE);
        _reserved.put("loop", Boolean.TRUE);
        _reserved.put("next", Boolean.TRUE);
        _reserved.put("not", Boolean.TRUE);
        _reserved.put("of", Boolean.TRUE);
        _reserved.put("on", Boolean.TRUE);
        _reserved.put("or", Boolean.TRUE);
        _reserved.put("parent", Boolean.TRUE);
        _reserved.put("prepare", Boolean.TRUE);
        _reserved.put("prior", Boolean.TRUE);
        _reserved.put("private", Boolean.TRUE);
        _reserved.put("privateread", Boolean.TRUE);
        _reserved.put("privatewrite", Boolean.TRUE);
        _reserved.put("procedure", Boolean.TRUE);
        _reserved.put("protected", Boolean.TRUE);
        _reserved.put("protectedread", Boolean.TRUE);
        _reserved.put("protectedwrite", Boolean.TRUE);
        _reserved.put("prototypes", Boolean.TRUE);
        _reserved.put("public", Boolean.TRUE);
        _reserved.put("readonly", Boolean.TRUE);
        _reserved.put("ref", Boolean.TRUE);
        _reserved.put("return", Boolean.TRUE);
        _reserved.put("rollback", Boolean.TRUE);
        _reserved.put("rpcfunc", Boolean.TRUE);
        _reserved.put("select", Boolean.TRUE);
        _reserved.put("selectblob", Boolean.TRUE);
        _reserved.put("shared", Boolean.TRUE);
        _reserved.put("static", Boolean.TRUE);
        _reserved.put("step", Boolean.TRUE);
        _reserved.put("subroutine", Boolean.TRUE);
        _reserved.put("super", Boolean.TRUE);
        _reserved.put("system", Boolean.TRUE);
        _reserved.put("systemread", Boolean.TRUE);
        _reserved.put("systemwrite", Boolean.TRUE);
        _reserved.put("then", Boolean.TRUE);
        _reserved.put("this", Boolean.TRUE);
        _reserved.put("to", Boolean.TRUE);
        _reserved.put("trigger", Boolean.TRUE);
        _reserved.put("true", Boolean.TRUE);
        _reserved.put("type", Boolean.TRUE);
        _reserved.put("until", Boolean.TRUE);
        _reserved.put("updateblob", Boolean.TRUE);
        _reserved.put("using", Boolean.TRUE);
        _reserved.put("variables", Boolean.TRUE);
        _reserved.put("while", Boolean.TRUE);
        _reserved.put("with", Boolean.TRUE);
        _reserved.put("within", Boolean.TRUE);
        // powerscript type names
        _reserved.put("any", Boolean.TRUE);
        // Type names are reserved as well, so an IDL member called string or date is emitted as
        // _string or _date.
        _reserved.put("blob", Boolean.TRUE);
        _reserved.put("boolean", Boolean.TRUE);
        _reserved.put("char", Boolean.TRUE);
        _reserved.put("character",Boolean.TRUE);
        _reserved.put("date", Boolean.TRUE);
        _reserved.put("datetime", Boolean.TRUE);
        _reserved.put("decimal", Boolean.TRUE);
        _reserved.put("dec", Boolean.TRUE);
        _reserved.put("double", Boolean.TRUE);
        _reserved.put("integer", Boolean.TRUE);
        _reserved.put("int", Boolean.TRUE);
        _reserved.put("long", Boolean.TRUE);
        _reserved.put("real", Boolean.TRUE);
        _reserved.put("string", Boolean.TRUE);
        _reserved.put("time", Boolean.TRUE);
        _reserved.put("unsignedinteger", Boolean.TRUE);
        _reserved.put("unsignedint", Boolean.TRUE);
        _reserved.put("uint", Boolean.TRUE);
        _reserved.put("unsignedlong", Boolean.TRUE);
        _reserved.put("ulong", Boolean.TRUE);
    }


    /**
     * The lookup ignores case because the name is lowercased first, but the result keeps the
     * original spelling: "Select" becomes "_Select" and "count" is returned as is. Class, member,
     * constant and parameter names written by this generator pass through here.
     */
    private String mangle(String in) {
        if (_reserved.get(in.toLowerCase()) == null)
            return in;
        else
            return "_"+in;
    }

    /**
     * This calculates the name of the class that would
     * be associated with this class. It assumes the class is not foreign
     */
    private String getClassName(Definition d, Options options) {
        // With options.noPrefix the bare definition name is used, except under CtsComponents:: or
        // XDT::, which keep their flattened scope. Otherwise the global name is flattened, e.g.
        // "M::Point" becomes "M_Point". mangle is applied last in both cases, so a reserved bare
        // name such as "end" becomes "_end".
        String gn = d.globalName();
        if (options.noPrefix && !gn.startsWith("CtsComponents::") 
        		             && !gn.startsWith("XDT::"))
            return mangle(d._name);
        return mangle(colons2unders(d.globalName()));
    }


    /**
     * Arrays and non result set sequences are referenced by their wrapper structure.
     */
    private String typeWithArrayWrapper(Definition type, Options options) {
        // Arrays and sequences other than result sets get a wrapper structure from
        // generate(ArrayDef) or generate(SequenceDef), so a reference to one uses the wrapper's
        // class name. Every other type, result-set sequences included, goes through its own type
        // mapping. A nested array element therefore names its own wrapper instead of its element
        // type.
        if  ((type instanceof ArrayDef) || (type instanceof SequenceDef && !type.isResultSets()))
            return getClassName(type, options);           
        else
            return type.type(options, 0, type);
    }
    
    /**
     * Create a new file and return a CodeWriter for the file.
     * Note that the extention is appended to the name.
     */
    private CodeWriter newFile(String filename, Options options, int classType) throws Exception {
    	
        // The extension is added here, so callers pass a bare name. The full file name is also
        // written as the first line of every generated file, inside the export header.
        filename = filename + "." + getClassTypeExtention(classType);
        CodeWriter cw = new CodeWriter(options, "", filename, false, false);
        cw.writeln("$PBExportHeader$"+filename);
        return cw;
    }

    /**
     * Return "[]" for sequences (except XDT::Binary and result sets)
     * and "[4,5]" for rectangular arrays of size 4 x 5.
     */
    private String getBounds(Definition type) {
        // Sequences give the unbounded suffix "[]". The exceptions are XDT::Binary, which maps to
        // Blob, and result sets; both are used as plain values and get no suffix.
        if (type instanceof SequenceDef) {
            SequenceDef sd = (SequenceDef) type;
            if (type.globalName().equals("XDT::Binary"))
            	return "";
            
            if (type.isResultSets())
               	return "";
            
            return "[]";
        }
        else if (type instanceof ArrayDef) {
            ArrayDef ad = (ArrayDef) type;
            ArrayDef adef= (ArrayDef) type;
            // sizes() gives one bracket pair per dimension. The loop turns each "][" into a comma:
            // "[4][5]" becomes "[4,5]", and "[2][3][4]" becomes "[2,3][4]" and then "[2,3,4]".
            String sz = adef.sizes();
            // replace the first ][ with , and keep looping
            int i;
            while ((i = sz.indexOf("][")) != -1) {
                sz = sz.substring(0,i) + "," + sz.substring(i+2);
            }
            return sz;
        }
        // Any other type is a scalar and gets an empty suffix, so callers may always append the
        // result after a name.
        return "";
    }

    /**
     * Return an appropriate SyntaxError
     */
    private SyntaxError notSupport(Definition def, String feature) {
        // Builds a SyntaxError for the given definition, with the feature text appended to a fixed
        // message. The caller decides whether to throw it.
        return new SyntaxError(def, "Sorry, PB generator does not support "+
                                    feature);
    }


    /*
     * Below are IDL type names. The third parameter is a code to handle
     * various special cases. The fourth parameter represents the scope
     * of the type reference.
     */

    public String type(TypeAny  t, Options options, int argument, Definition scope) {
        // These overloads only map an IDL base type to a fixed script type name. None of them
        // reads argument, scope or options.
        return "Any";
    }

    public String type(TypeBinary  t, Options options, int argument, Definition scope) {
        return  "Blob";
    }

    public String type(TypeBoolean  t, Options options, int argument, Definition scope) {
        return "Boolean";
    }

    public String type(TypeChar  t, Options options, int argument, Definition scope){
    	return "Char";
    }

    public String type(TypeDate  t, Options options, int argument, Definition scope){
        return "Date";
    }

    /**
     * Decimal is shared by decimal, money and fixed, so these three IDL types cannot be told apart
     * in generated code.
     */
    public String type(TypeDecimal  t, Options options, int argument, Definition scope) {
        return "Decimal";
    }

    public String type(TypeDouble  t, Options options, int argument, Definition scope) {
        return "Double";
    }

    /**
     * IDL float maps to Real and IDL double to Double, matching keys in _ottypes, so a union over
     * them gets a non-zero discriminator code.
     */
    public String type(TypeFloat  t, Options options, int argument, Definition scope) {
        return "Real";
    }

    public String type(TypeLong  t, Options options, int argument, Definition scope) {
        return "Long";
    }

    /**
     * LongDouble, LongLong and UnsignedLongLong are returned as plain names. An alias of any of
     * these three gets a structure of that name from generate(AliasDef).
     */
    public String type(TypeLongDouble  t, Options options, int argument, Definition scope) {
        return "LongDouble";
    }

    public String type(TypeLongLong  t, Options options, int argument, Definition scope) {
        return  "LongLong";
    }

    public String type(TypeMoney  t, Options options, int argument, Definition scope) {
        return "Decimal";
    }
	
    public String type(TypeObject  ifr, Options options, int argument, Definition scope) {
        return "CORBAObject";
    }

    /**
     * Octet and char both map to Char, so a union member of either type reports the same code
     * through _v().
     */
    public String type(TypeOctet  t, Options options, int argument, Definition scope) {
        return "Char";
    }

    /**
     * IDL short maps to Integer and unsigned short to UnsignedInteger. Both names are _ottypes
     * keys.
     */
    public String type(TypeShort  t, Options options, int argument, Definition scope){
        return "Integer";
    }

    public String type(TypeString  t, Options options, int argument, Definition scope) {
    	return "String";
    }

    public String type(TypeTime  t, Options options, int argument, Definition scope){
        return "Time";
    }

    public String type(TypeTimestamp  t, Options options, int argument, Definition scope) {
    	return "DateTime";
    }

    public String type(TypeULong  t, Options options, int argument, Definition scope) {
        return "UnsignedLong";
    }

    public String type(TypeULongLong  t, Options options, int argument, Definition scope) {
        return  "UnsignedLongLong";
    }

    public String type(TypeUShort  t, Options options, int argument, Definition scope) {
        return "UnsignedInteger";
    }

    /**
     * The lowercase names wchar and wstring are not _ottypes keys. A union discriminator or member
     * of these types therefore falls back to "0" or a quoted name.
     */
    public String type(TypeWChar t, Options options, int argument, Definition scope) {
        return  "wchar";
    }

    public String type(TypeWString t, Options options, int argument, Definition scope) {
        return "wstring";
    }
    
	
	////////////////////////////////////////////////////
	// Defintions (as opposed to previous TypeDef classes
	////////////////////////////////////////////////////
	

	public String type(AliasDef  td, Options options, int argument, Definition scope) {
        // Aliases are transparent: the type is resolved on the unaliased target, so a typedef name
        // never appears in a generated reference.
        return td.unalias().type(options, argument, scope);
    }

	public String type(ArrayDef  td, Options options, int argument, Definition scope){
        // Only the element type is returned. Callers append getBounds(type) themselves, so an
        // array of long with sizes [4][5] is written as "Long" followed by "[4,5]".
        return td._element.type(options,argument, scope);
    }

	public String type(EnumDef  td, Options options, int argument, Definition scope){
        // Enum values are plain unsigned longs; the named constants live in the proxy written by
        // generate(EnumDef).
        return "UnsignedLong";
    }

	public String type(ExceptionDef  td, Options options, int argument, Definition scope){
        // Exceptions, interfaces and unions are referenced by the class name getClassName gives
        // them, the same name used for their generated file.
        return getClassName(td, options);
    }

	public String type(FixedDef  td, Options options, int argument, Definition scope){
        return "Decimal";
    }

	public String type(InterfaceDef  td, Options options, int argument, Definition scope){
        return getClassName(td, options);
    }

	/**
	 * XDT::Binary becomes Blob. A result-set sequence uses its bare _name, without flattening or
	 * mangling. Any other sequence resolves to its element type, with "[]" added by getBounds at
	 * the call site.
	 */
	public String type(SequenceDef  td, Options options, int argument, Definition scope) {
    
    	if (td.globalName().equals("XDT::Binary"))
            return "Blob";
        
        if (td.isResultSets())
            return td._name;
        
        return td._element.type(options,argument, scope);
    }

	/**
	 * A result-set structure is referenced by its raw _name, like result-set sequences. Any other
	 * structure uses its generated class name.
	 */
	public String type(StructDef  td, Options options, int argument, Definition scope){
        String result;
        if (td.isResultSet()) 
            result = td._name;
        else
            result = getClassName(td, options);
        return result;
    }

	public String type(UnionDef  td, Options options, int argument, Definition scope){
        return getClassName(td, options);
    }


	////////////////////////////////////////////////////
	// Generator code
	////////////////////////////////////////////////////
			
    // long double and long long aliases become a structure holding a blob

    public void generate(AliasDef node, Options options) throws Exception {
        // Only aliases of the three wide number types produce output. For other aliases nothing is
        // written, because references resolve straight through them. fqname comes from type(node,
        // ...), which unaliases, so an alias of long long yields structure LongLong in
        // LongLong.srs holding one blob field named value.
        if (node._type instanceof TypeLongDouble ||
            node._type instanceof TypeLongLong ||
            node._type instanceof TypeULongLong) {
            String fqname = type(node, options, 0, null);
            CodeWriter cw  = newFile(fqname, options, 1);//CLS_STRUCTURE);
            // Any writer left open by an enclosing definition is closed before this file takes
            // over options.cw.
            if (options.cw != null) {
                options.cw.close();
            }
            options.cw = cw;
            cw.writeln("global type " + fqname + " from structure" );
            cw.indent();
            cw._public();
            cw.writeln("blob\t\tvalue");
            cw.outdent();
            cw.writeln("end type");

            // Closing the file and clearing options.cw means later attributes, constants or
            // operations outside a class find no writer and write nothing.
            cw.close();
            options.cw = null;
        }
    }

    // Map IDL arrays to structures

    public void generate(ArrayDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Array:"+node._name);
        }

        // The wrapper holds a single field named item. For example, typedef long Grid[4][5] in
        // module M gives structure M_Grid with the line "Long\t\titem[4,5]".
        String fqname = getClassName(node, options);
        CodeWriter cw  = newFile(fqname, options, 1);//CLS_STRUCTURE);
        if (options.cw != null) {
            options.cw.close();
        }
        options.cw = cw;
        cw.writeln("global type " + fqname + " from structure" );
        cw.indent();
        cw._public();
        // The element goes through typeWithArrayWrapper, so an array of arrays refers to the inner
        // wrapper's class name, not its element type.
        String type = typeWithArrayWrapper(node._element, options);
        cw.writeln(type + "\t\titem" + getBounds(node));
        cw.outdent();
        cw.writeln("end type");

        cw.close();
        options.cw = null;
    }

    // map attribute to member varaibles in the current class

    public void generate(AttributeDef node, Options options) throws Exception{

        if (options.verbose) {
            System.out.println("Generating Attribute:"+node._name);
        }

        // Attributes are written as members of the class being generated. When no class file is
        // open, cw is null and the attribute is skipped.
        CodeWriter cw = options.cw;
        if (cw != null) {
            cw.writeIndent();
            // modifier writeonly unimplemented
            String type = node._type.type(options,0, null);

            // A readonly attribute gets the privateWrite modifier, so only the class itself can
            // assign it. The type uses the raw mapping plus bounds, so a sequence of long
            // attribute is written as "Long name[]".
            if (node._readonly)
                cw.write("privateWrite ");
            cw.write(type + "\t\t" + mangle(node._name) +
                         getBounds(node._type));

            cw.newline();
        }

    }

    // map constants to constants in the class

    public void generate(ConstDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Constant:"+node._name);
        }

        // The constant's _value is written verbatim as the initializer, e.g. "constant Long MAX =
        // 10". Nothing is written when no class file is open.
        CodeWriter cw = options.cw;
        if (cw != null) {
            String type = node._type.type(options, 0, null);
            cw.writeln("constant " + type + " " + mangle(node._name) +
                        " = " + node._value._value);
        }
    }
    
    // enums become constant unsigned long

    public void generate(EnumDef node, Options options) throws Exception{

        if (options.verbose) {
            System.out.println("Generating Enum:"+node._name);
        }
        List l = node._members;
        int    k = 0;
        
            // This file is written without touching options.cw. A class writer that is already
            // open stays current and is not closed here.
            String fqname = getClassName(node, options);
            CodeWriter cw  = newFile(fqname, options, 2);//CLS_PROXY);
            cw.writeln("global type " + fqname + " from NonVisualObject" );
            cw.indent();
            cw._public();
            // Constants are numbered from zero in declaration order: enum Color {RED, GREEN} gives
            // RED = 0 and GREEN = 1. Each name passes through mangle, so a reserved enumerator
            // gets a leading underscore.
            while (!l.isEmpty()) {
                Enumerator e = (Enumerator) l.head();
                cw.writeln("constant UnsignedLong " +
                     mangle(e._name) + " = " + Integer.toString(k));
                k++;
                l = l.tail();
            }
            cw.outdent();
            cw.writeln("end type");
            // Declares a global variable of the new type with the same name as the type.
            cw.writeln("global " + fqname + " " + fqname);
            cw.close();
    }

    // exceptions become CORBAUserException descendants with their members as variables

    public void generate(ExceptionDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Exception:"+node._name);
        }
        // Exception classes are written only when options.pbExceptions is set. A class named
        // PBUserException (in any case) gets no file; generate(OperationDef) also drops that name
        // from throws clauses.
        if (options.pbExceptions) {
            String et = getClassName(node, options);
            if (et != null) {
            	if (!et.equalsIgnoreCase("PBUserException")) {
            		CodeWriter cw = newFile(et, options, 4);//CLS_EXCEPTION);
   
	            	if (options.cw != null) {
                    	options.cw.close();
                	}
                	options.cw = cw;
	                // A forward block declares the type first, then the full declaration and a
	                // global variable of the same name follow.
	                cw.writeln("forward");
	 				cw.writeln("global type " + et + " from CORBAUserException" );
	                cw.writeln( "end type"  );
	                cw.writeln( "end forward\n" );
	
	
	                cw.writeln("global type " + et + " from CORBAUserException" );
	                cw.writeln( "end type"  );
	                cw.writeln("global " + et + " " + et + "\n");
	
	                // write out the members
	                cw.writeln( "type variables" );
	                cw.indent();
	                cw._public();
	                // Each member is written with its raw type mapping, mangled name and bounds,
	                // e.g. "Long\t\tcode" or "String\t\tlines[]".
	                List l = node._members;
	                while (!l.isEmpty()) {
	                    StructMemberDef s = (StructMemberDef) l.head();
	                    String type = s._type.type(options, 0, null);
	                    cw.writeln( type + "\t\t" + mangle(s._name)
	                    	+ getBounds(s._type));
	                    l = l.tail();
	                }
	                cw.outdent();
	                cw.writeln( "end variables\n" );
	
	
	
	                // The create and destroy handlers call the ancestor's create or destroy and
	                // trigger the constructor or destructor event. Unions and skeletons use the
	                // same pattern.
	                cw.writeln( "on " + et + ".create"  );
	                cw.writeln("call super::create" );
	                cw.writeln("TriggerEvent( this, \"constructor\" )" );
	                cw.writeln("end on\n" );
	
	                cw.writeln( "on " + et + ".destroy"  );
	                cw.writeln("TriggerEvent( this, \"destructor\" )" );
	                cw.writeln("call super::destroy" );
	                cw.writeln( "end on"  );
	
	
	                cw.close();
	                options.cw = null;
            	}
            }
        }
    }

    // include statements are not supported

    public void generate(FileDef node, Options options) throws Exception{
    }

    // we treat fixed as decimals

    public void generate(FixedDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating FixedDef:"+node._name);
        }

        // A fixed definition is written into the open class as Decimal with its scale in braces,
        // e.g. "Decimal price{2}". Nothing is written without an open class.
        CodeWriter cw = options.cw;
        if (cw != null) {
            String type = node.type(options, 0, null);
            cw.writeln(type + " " + mangle(node._name) + "{"+ node._scale+"}");
        }

    }


    // List handling helper function

    private List generateIFMembers(CodeWriter cw, Options options, List alreadySeen, 
    	                           InterfaceDef node, int code) throws Exception {
        // Generates the members of one interface that code selects. When alreadySeen is non-null,
        // the method returns at once if node is already listed. Otherwise it adds node and
        // recurses depth-first into each base, so inherited members are written before the
        // interface's own. The returned list carries the grown seen set back to the caller. When
        // alreadySeen is null, only node's own members are handled.
        boolean                         first = true;
        if (alreadySeen != null) {
            for (List l  = alreadySeen; !(l.isEmpty()); l = l.tail())  {
                if ((InterfaceDef) l.head() == node)
                    return alreadySeen;
            }
            alreadySeen = new List(node, alreadySeen);
            for (List l= node._inherits; !(l.isEmpty()); l = l.tail())  {
                alreadySeen = generateIFMembers(cw,options,alreadySeen,
                                               (InterfaceDef) l.head(), code);
            }
        }

        // Each call indents and outdents its own section, so recursive calls for base interfaces
        // leave the indent level as they found it.
        cw.indent();

        boolean generate_op = ((code & GEN_OPS) != 0);
        boolean generate_event = ((code & GEN_EVENTS) != 0);
        boolean generate_var = ((code & GEN_VARIABLES) != 0);

        for (List l= node._members; !(l.isEmpty()); l = l.tail())  {
            Definition def = (Definition) l.head();
            
            // Event operations have names starting with PBEVT_
        
            boolean event_op = false;
            
            if (def instanceof OperationDef) {
                // An operation whose name starts with PBEVT_ counts as an event, not an operation.
                // GEN_OPS and GEN_EVENTS therefore select disjoint sets, and GEN_VARIABLES covers
                // constants and attributes.
                event_op = def._name.startsWith("PBEVT_");
            }
        
            if (((generate_op && (def instanceof OperationDef) && !event_op) ||
               (generate_event && event_op) ||
                (generate_var && (def instanceof ConstDef ||def instanceof AttributeDef)))) {
            	// The public marker is written once per call, before the first selected member. In
            	// pbFunctionImpl mode it is left out, because generate(OperationDef) then writes
            	// "public " on each function. first is local, so each recursive call for a base
            	// writes its own marker.
            	if (first && !options.pbFunctionImpl) {
                     // the first generated member is preceded by the public section
                     cw._public();
                     first = false;
                }
                def.generate(options);
            }
        }
        cw.outdent();
        return alreadySeen;
    }

	/**
     * InitializeAlreadySeen
     * 
     * Initialize the AlreadySeen list to contain all the interfaces that the given 
	 * interface derives. This is to ensure that only the "latest" implementation of an interface
	 * is dumped.
	 * 
     */
	private List InitializeAlreadySeen(InterfaceDef td, List l) throws Exception {
    	// Adds every ancestor of td to the list, one level at a time with each recursion. For
    	// example, if td is B, B derives C and C derives D, the input [B, node] becomes [C, B,
    	// node] and then [D, C, B, node].
    	for (List l2= td._inherits; !l2.isEmpty(); l2 = l2.tail()) {
		   	InterfaceDef id1 = (InterfaceDef) (l2.head());
			l = InitializeAlreadySeen(id1, new List(id1, l));
		}
		return l;
	}

    /**
     * Proxy type blocks hold events and variables. Operations go into the separate prototypes
     * section written with GEN_OPS.
     */
    private static final int GEN_INTERFACE_MEMBERS = GEN_EVENTS | GEN_VARIABLES;

    // interfaces become proxy objects
    public void generate(InterfaceDef node, Options options) throws Exception {

        // A forward declaration produces nothing; only the full definition writes the proxy.
        if (node.isForwardDeclaration()) {
    		return;
    	}
    	//For automation, skip control classes, which aren't really
        // interface but implementation of interfaces
        if (node._comment.indexOf("<!-- control -->") != -1) {
			return;
		}

    	if (options.verbose) {
            System.out.println("Generating Interface:"+node._name);
        }

        // Nested structs, unions, enums and exceptions are generated before the proxy's own file
        // is opened. Struct, union and exception generation clear options.cw when they finish, so
        // opening the proxy writer first would leave it closed and detached.
        for(List l = node._members; !(l.isEmpty()); l=l.tail()) {
            Definition def = (Definition) l.head();
            if (def instanceof StructDef || def instanceof UnionDef ||
                def instanceof EnumDef || def instanceof ExceptionDef)
                def.generate(options);
            else if (def instanceof ExceptionDef) {
                String et = getClassName(def, options);
                if (!et.equalsIgnoreCase("CTS::PBUserException")) {
                    System.out.println("Generating exception:" + et);
                    def.generate(options);
                }
            }
        }
        
        String fqname = getClassName(node, options);
        CodeWriter cw  = newFile(fqname, options, 2);//CLS_PROXY);
        if (options.cw != null) {
            options.cw.close();
        }
        options.cw = cw;
        int     counter = 0;
        String  base = "";

        // An interface with no base derives from CORBAObject.
        if (node._inherits.isEmpty()) {
            cw.writeln("global type " + fqname + " from CORBAObject" );
        } else {
            // The first base becomes the script ancestor. The events and variables of each further
            // base are copied into this type block. The seen list starts with node, the first base
            // and all of the first base's ancestors. So if D derives B and C, and both derive A,
            // only members found through C and not through B are copied.
            for (List l =node._inherits; !(l.isEmpty()); l = l.tail())  {
                base = getClassName((Definition) l.head(), options);
                counter++;
                if (counter == 1)
                    cw.writeln("global type " + fqname + " from " + base );
                else {
                    // handle multiple inheritance
                    InterfaceDef pb1 = (InterfaceDef) node._inherits.head();
                    List alreadySeen = InitializeAlreadySeen(pb1, new List(pb1, new List(node, List.EMPTY)));
                    
                    generateIFMembers(cw, options, alreadySeen,
                             (InterfaceDef) l.head(),GEN_INTERFACE_MEMBERS );
                }
            }
        }

        // alreadySeen is null here, so only the interface's own events and variables are written;
        // inherited ones come from the ancestor.
        generateIFMembers(cw, options, null, node,GEN_INTERFACE_MEMBERS );
        cw.writeln("end type");
        cw.writeln("global " + fqname + " " + fqname);

        cw.writeln("forward prototypes");
        // options.pbFunctionImpl is false on this path, so each operation is written as a
        // prototype with an alias clause, not a body.
        generateIFMembers(cw , options, null , node,GEN_OPS);
        cw.writeln("end prototypes");

        cw.close();
        options.cw = null;
    }

    // Objects implementations are nested in modules listed

    public void generate(ModuleDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Module:"+node._name);
        }

        // process members
        for(List l = node._members; !(l.isEmpty()); l = l.tail())
            ((Definition) l.head()).generate(options);
    }



    /**
     * Cuts the name at its first "__", e.g. "find__N" becomes "find". A name without "__" is
     * returned unchanged.
     */
    private String removeSignature(String in) {
        int i = in.indexOf("__");
        if (i == -1)
            return in;
        return in.substring(0,i);
    }


    public void generate(OperationDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Operation:"+node._name);
        }

        // names ending in __N leave out their last parameter,
        // names starting with PBEVT_ are events

        boolean noncallback = node._name.endsWith("__N");
        boolean event_op = node._name.startsWith("PBEVT_");
        // Operations write into the class being generated. Without an open class, nothing is
        // written.
        CodeWriter cw = options.cw;
        if (cw == null)
            return;
        String shelltype;
        String name;

        // An event is declared as "event", or as "event type T" when it has a return value. Its
        // name loses the signature suffix and then the six-character PBEVT_ prefix, e.g.
        // "PBEVT_clicked__N" becomes "PBEVT_clicked" and then "clicked".
        if (event_op) {
            if (node._return == null) 
                shelltype =  "event";
            else {
                String type = node._return._type.type(options, 0, null); 
                shelltype = "event type " + type;
            }
            name = mangle(removeSignature(node._name).substring(6));
        } else {
            if (options.pbFunctionImpl) {
                cw.write("public ");
            }
            if (node._return == null)
                shelltype = "subroutine";
            else {
                // A function's return type goes through typeWithArrayWrapper, so an operation
                // returning a sequence returns the wrapper structure. Event return types use the
                // raw mapping.
                String type = typeWithArrayWrapper(node._return._type, options);
                shelltype =  "function " + type;
            }
            name = mangle(removeSignature(node._name));
        }

        cw.indent();
        cw.write(shelltype + " " + name);
        
        // In implementation mode, events are written with no parameter list at all.
        if (event_op && options.pbFunctionImpl) {
        
        } else {
        
        	cw.write(" (");
        	List      l     = node._parameters;
        	while (!(l.isEmpty())) {
            	// When the name ends in __N, the last parameter (the one whose tail is empty) is
            	// skipped. A comma follows a parameter only if another written parameter comes
            	// after it, so op__N(a, b, c) becomes "(a, b)" with a single comma.
            	if (!noncallback ||  !(l.tail().isEmpty())) {
                	ParameterDef pd = (ParameterDef) l.head();    
                	String ref_prefix = "";
                	String argname = "";
                	// Mode 16 gets the REF prefix. Mode 32 gets REF and has "__out" appended to
                	// its name. Any other mode is written without a prefix.
                	switch (pd._mode) {
                    	case 16:
                       	 	ref_prefix = "REF ";
                     	 	break;
                    	case 32:
                        	ref_prefix = "REF ";
                        	argname = "__out";
                        	break;
                	}
                
                	// Parameters use the raw type mapping plus bounds, so a sequence of long
                	// parameter is written as "Long name[]", not as the wrapper structure.
                	String type= pd._type.type(options, 0, null);
                
                	cw.write(ref_prefix + type);
                	
                	// A parameter of mode 4 is written as its type and bounds only, with no name.
                	if (pd._mode != 4) {
						cw.write(" " + mangle(pd._name) + argname);
					}
               	 		
               	 	cw.write(getBounds(pd._type));
                	if (!l.tail().isEmpty()) {
                    	if (noncallback) {
                        	if (!l.tail().tail().isEmpty())
                            	cw.write(",");
                    	} else
                        	cw.write(",");
                	}
            	}
            	l = l.tail();
        	}
        	cw.write(")");
        
        }
        
        // If requested, will generate the throws clause, except when the
        // operation raises PBUserException only.
        
        if (options.pbExceptions) {
            List l = node._raises;

            if (!(l.isEmpty())) {
                boolean should_throw = true;
                String  name_list    = null;
                String  exName;
                String  last_type = null; 
                // If the operation raises only PBUserException, no throws clause is written.
                // Otherwise the clause lists every raised exception except PBUserException,
                // separated by commas.
                if (List.length(l) == 1) {
                    String type = ((ExceptionDef) l.head()).type(options, 0, node._scope);
                    if (type.equalsIgnoreCase("PBUserException")) {
                    	should_throw = false;
                    }
                }

                if (should_throw) {
                    boolean first = true;
                    cw.write(" throws ");
                    while (!(l.isEmpty())) {
                        ExceptionDef e  = ((ExceptionDef) l.head());
                        exName = e.type(options, 0, node._scope);
                        if (!exName.equalsIgnoreCase("PBUserException")) {
                    	    if (first)
                        	    first = false;
                    	    else
                        	    cw.write(", ");
                    	    cw.write(exName);
                    	}
                        l = l.tail();
                    }
                }
            }
        }

        // Implementation mode ends the header with ";" and writes a stub body. A subroutine just
        // returns. A function declares retCode of its return type and returns it. The matching end
        // keyword closes the block, and the outdent balances the indent made before the header.
        if (options.pbFunctionImpl) {
            cw.writeln( ";" );
            if (node._return == null) {
		        cw.writeln("return\n");
            	cw.outdent();
            } else {
                String t = node._return._type.type(options,0,null);
                cw.writeln(t + " retCode ");
                cw.writeln("return retCode\n");
                cw.outdent();
            }
            if (event_op)
                cw.writeln( "end event");
            else if (node._return == null)
		        cw.writeln( "end subroutine");
            else 
		        cw.writeln( "end function");
        } else { 
		    // Prototype mode maps the script name to the full IDL operation name, suffix included,
		    // e.g. function Long find (Long key) alias for "find__N".
		    cw.write( " alias for \"" + node._name + "\"");
        }
        cw.newline();
    }

    // Map IDL sequences to structures

    public void generate(SequenceDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Sequence:"+node._name);
        }

        // XDT::Binary is referenced as Blob, so it needs no wrapper file.
        if (node.globalName().equals("XDT::Binary"))
            return;
        
        String fqname = getClassName(node, options);
        CodeWriter cw = newFile(fqname, options, 1);//CLS_STRUCTURE);
        if (options.cw != null) {
            options.cw.close();
        }
        options.cw = cw;
        cw.writeln("global type " + fqname + " from structure" );
        cw.indent();
        cw._public();
        // The wrapper holds one unbounded field: sequence<string> Names gives "String\t\titem[]".
        // A sequence of arrays or sequences names the inner wrapper.
        String type = typeWithArrayWrapper(node._element, options);
        cw.writeln(type + "\t\titem" + getBounds(node));
        cw.outdent();
        cw.writeln("end type");

        cw.close();
        options.cw = null;
    }

    // Map structures to a structure in PB

    public void generate(StructDef node, Options options) throws Exception{

        if (options.verbose) {
            System.out.println("Generating Structure:"+node._name);
        }

        // Each member becomes a field with its raw type mapping, mangled name and bounds. For
        // example, a member end of an array type sized [3] of long is written as
        // "Long\t\t_end[3]".
        String fqname = getClassName(node, options);
        CodeWriter cw  = newFile(fqname, options, 1);//CLS_STRUCTURE);
        if (options.cw != null) {
            options.cw.close();
        }
        options.cw = cw;
        cw.writeln("global type " + fqname + " from structure" );
        cw.indent();
        cw._public();
        // write out members
        List l = node._members;
        while(true)  {
            if (l.isEmpty()) 
				break;
			StructMemberDef s = (StructMemberDef) l.head();
            String type = s._type.type(options, 0, null);
            cw.writeln(type + "\t\t" + mangle(s._name)
            	+ getBounds(s._type));
            l = l.tail();
        }
        cw.outdent();
        cw.writeln("end type");
        
        cw.close();
        options.cw = null;
    }

    //Compute a major default expression for a union at generation time

    private String GetDefaultValueExpr(Options options, UnionDef node, String prefix) {
        // Builds a condition that is true when the discriminator matches none of the union's
        // explicit labels. Each non-default label adds "_d <> " + prefix + label, joined by " and
        // ": labels 1 and 2 with an empty prefix give "_d <> 1 and _d <> 2". A union with only
        // default labels gives "(true)". The result of the type() call is not used.
        String result = "";

        for(List l1 = node._members; !(l1.isEmpty()); l1 = l1.tail()) {
            UnionMemberDef um  = (UnionMemberDef) l1.head();
            um._type.type(options, 0, null);
            for (List labels = um._labels; !labels.isEmpty(); labels = labels.tail()) {
                String label = (String) labels.head();
                if (!label.equals("default")) {
                    if (!result.equals("")) {
                    	result = result + " and ";
                    }
                    result = result + "_d <> " + prefix + label;
                }
            }
        }
        if (!result.equals("")) {
			return result;
		} else {
			return "(true)";
		}
    }

    //Compute the major default value for a union at generation time

    private String GetDefaultValue(Options options, UnionDef node, String enum_name) {
        // For a non-enum switch, returns the smaller of -1 and every numeric label: labels 3 and 5
        // give "-1", labels -4 and 2 give "-4". For an enum switch no label is parsed and "-1" is
        // returned. Long.parseLong throws NumberFormatException on a label that is not a decimal
        // integer.
        long label_value;
        long result = -1;
        for(List l1 = node._members; !(l1.isEmpty()); l1 = l1.tail())	{
            UnionMemberDef um  = (UnionMemberDef) l1.head();
            um._type.type(options, 0, null);
            List labels = um._labels;
            while (!labels.isEmpty()) {
                String label = (String) labels.head();
                if (!label.equals("default")) {
                    if (enum_name.equals("")) {
                    	label_value = Long.parseLong(label);
                        result = Math.min(label_value, result);
                    }
                }
                labels = labels.tail();
            }
        }
        return Long.toString(result);
    }

    // Compute members, and make use of optional forwards
    private void ProcessMembers(Options options, CodeWriter cw, UnionDef node,
                                          boolean enum_switch, String sw_type, boolean bodies) throws Exception {
        // For each union member, writes a getter, a setter and, when the member has several
        // labels, a second setter that takes the discriminator. generate(UnionDef) calls this
        // twice: without bodies for the prototypes and with bodies for the definitions. Both
        // passes must produce the same signatures.
        List      l1 = node._members;

        while(true) {
            if (l1.isEmpty())
				 break;
            String condition_expression = "";
            String default_expression = "";

            UnionMemberDef um  = (UnionMemberDef) l1.head();
            String type = um._type.type(options, 0, null);
            String enum_name = "";

            if (enum_switch) {
				// For an enum switch, enum_name is the enum's class name. It is put before each
				// label and passed to both default helpers.
				enum_name = getClassName(node._switch.unalias(), options);
			}
            
            if (bodies) {
                List labels = um._labels;
                while(true) {
            	    if (labels.isEmpty())
						break;

                    String label = (String) labels.head();
                    // A member's condition ORs all of its labels, and a default label expands
                    // through GetDefaultValueExpr. default_expression keeps the assignment built
                    // from the first label: labels 1 and 2 give the condition "_d = 1 or _d = 2"
                    // and the assignment "_d = 1".
                    if (label.equals("default")) {
                        String expr = GetDefaultValueExpr(options, node, enum_name);
                        if (!condition_expression.equals(""))
                            condition_expression += " or (" + expr + ")";
                        else {
                            condition_expression = expr;
                            default_expression = "_d = " + GetDefaultValue(options, node, enum_name);
                        }
                    } else {
                        if (!condition_expression.equals(""))
                            condition_expression += " or _d = " + enum_name + label;
                        else {
                            condition_expression = "_d = " +  enum_name + label;
                            default_expression = condition_expression; 
                        }
                    }
                    labels = labels.tail();
                }
            }

            // get method
            if (!(um._type instanceof SequenceDef) && !(um._type instanceof ArrayDef)) {
                cw.writeln("function " + type + " " + mangle(um._name) + getBounds(um._type) + "()");
            } else {
                cw.writeln("function any" + " " + mangle(um._name) + "()");
            }
            if (bodies) {
                cw.indent();
                // The getter returns GetValue() when the discriminator matches one of the member's
                // labels. Otherwise it returns a null value of the member's type.
                cw.writeln( "if (" + condition_expression + ") then" );
                cw.indent();
                cw.writeln("return GetValue()" );
                cw.outdent();
                cw.writeln("else" );
                cw.indent();
                cw.writeln(type + " _value" );
                cw.writeln("SetNull(_value)" );
                cw.writeln("return _value" );
                cw.outdent();
                cw.writeln("end if" );
                cw.outdent();
                cw.writeln("end function" );
                cw.writeln("" );
            }

            // setter
            cw.writeln("subroutine " + mangle(um._name) + "(" +
                       type + " _value" + getBounds(um._type) + ")" );
            if (bodies) {
                cw.indent();
                // The one-argument setter always sets the discriminator from the member's first
                // label, or from GetDefaultValue when that label is default, before storing the
                // value.
                cw.writeln(default_expression);
                cw.writeln("SetValue(_value)" );
                cw.outdent();
                cw.writeln("end subroutine" );
                cw.writeln("" );
            }

            // A member with several labels gets an overload that takes the discriminator, so the
            // caller can choose which of its labels to record.
            if (List.length(um._labels) > 1) {
                // setter with an explicit discriminator for members with several labels
                cw.writeln("subroutine " + mangle(um._name) + "(" + type + " _value" +
                getBounds(um._type) + ", " + sw_type + " _disc)" );

                if (bodies) {
                    cw.indent();
                    cw.writeln("_d = _disc" );
                    cw.writeln("SetValue(_value)" );
                    cw.outdent();
                    cw.writeln("end subroutine" );
                    cw.writeln("" );
                }
            }
            l1 = l1.tail();
        }
    }

    // unions become CORBAUnion descendants with accessor functions per member

    public void generate(UnionDef node, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Union:"+node._name);
        }

        // The switch type is unaliased. Its script name is looked up in _ottypes, with "0" when
        // absent: a short switch maps to "Integer" and so to "1", and an enum switch maps to
        // "UnsignedLong" and so to "10".
        Definition switch_def  = node._switch.unalias();
        String fqname = getClassName(node, options);
        boolean enum_switch = switch_def instanceof EnumDef;
        boolean bodies;
        String type = switch_def.type(options, 0, null);
        String value = (String) _ottypes.get(type);
        if (value == null) {
			value = "0";
		}

        CodeWriter cw = newFile(fqname, options, 3);//CLS_NVO);
        if (cw != null) {
            cw.writeln("global type " + fqname + " from CORBAUnion" );
            cw.indent();
            // The discriminator is kept in the private field _d. It is exposed through
            // discriminator() and the two Long-typed _d overloads.
            cw.writeln("private " + type + " _d" );
            cw.outdent();
            cw.writeln("end type" );

            // Prototype variant record
            cw.writeln("global " + fqname + " " + fqname );
            cw.writeln("" );
            // The prototypes are four fixed accessors plus every member accessor from
            // ProcessMembers, with bodies off.
            cw.writeln("forward prototypes" );

            cw.indent();
            cw._public();
            cw.writeln("function " + type + " discriminator()" );
            cw.writeln("subroutine _d(Long d)" );
            cw.writeln("function Long _d()" );
            cw.writeln("function String _v()" );

            ProcessMembers(options, cw, node, enum_switch, type, false);
            cw.outdent();
            cw.writeln("end prototypes" );


            cw.writeln("" );
            cw.writeln("event constructor" );
            cw.indent();
            // The constructor event passes the discriminator code from _ottypes to
            // SetDiscriminatorType.
            cw.writeln("SetDiscriminatorType(" + value + ")" );
            cw.outdent();
            cw.writeln("end event" );

            cw.writeln("" );
            cw.writeln("function " + type + " discriminator()" );
            cw.indent();
            cw.writeln("return _d" );
            cw.outdent();
            cw.writeln("end function" );


            cw.writeln("" );
            cw.writeln("subroutine _d(Long d)" );
            cw.indent();
            // A boolean discriminator is converted to and from 1 and 0. Other types are converted
            // through their own name, e.g. "_d = Integer(d)" and "return Long(_d)".
            if (switch_def instanceof TypeBoolean)
                cw.writeln("_d = (d = 1)" );
            else
                cw.writeln("_d = " + type + "(d)" );
            cw.outdent();
            cw.writeln("end subroutine" );

            cw.writeln("" );
            cw.writeln("function Long _d()" );
            cw.indent();
            if (switch_def instanceof TypeBoolean)
                cw.writeln("if _d then return 1 else return 0" );
            else
                cw.writeln("return Long(_d)" );
            cw.outdent();
            cw.writeln("end function" );

            cw.writeln("" );
            cw.writeln("function String _v()" );
            cw.indent();
            // _v() branches on _d. For each label it returns the member's type marker from
            // _v(member_type), and a default label becomes "case else".
            cw.writeln("choose case _d" );
            cw.indent();

            List      l     = node._members;
            boolean   hasElse = false;

            while(true) {
            	if (l.isEmpty())
            		break;
                UnionMemberDef um  = (UnionMemberDef) l.head();
                // The member type goes through typeWithArrayWrapper, so sequence and array members
                // report their wrapper class name, which _v then quotes.
                String member_type = typeWithArrayWrapper(um._type, options);
                String prefix = "";

                if (enum_switch) {
					prefix = switch_def + ".";
				}

                List labels = um._labels;
                while(true) {
                    if (labels.isEmpty())
						break;

                    String label = (String) labels.head();
                    String caseLabel;
                    if (label.equals("default")) {
                        caseLabel = "else";
                        hasElse = true;
                    } else {
						caseLabel = prefix + label; 
					}
                    cw.writeln("case " + caseLabel );
                    cw.indent();
                    
                    cw.writeln("return " +  _v(member_type) );
                    cw.outdent();
                    labels = labels.tail();
                }
                l = l.tail();
            }
            cw.outdent();
            cw.writeln("end choose" );
            // Without a default label, an unmatched discriminator returns a null String.
            if (!hasElse) {
                cw.writeln("String _t" );
                cw.writeln("SetNull(_t)" );
                cw.writeln("return _t" );
            }
            cw.outdent();
            cw.writeln("end function" );

            cw.writeln("" );
            bodies = true;
            // The second pass writes the full accessor bodies after the fixed functions.
            ProcessMembers(options, cw, node, enum_switch, type, bodies);

            cw.writeln( "on " + fqname + ".create"  );
            cw.writeln("call super::create" );
            cw.writeln("TriggerEvent( this, \"constructor\" )" );
            cw.writeln("end on\n" );


            cw.writeln( "on " + fqname + ".destroy"  );
            cw.writeln("TriggerEvent( this, \"destructor\" )" );
            cw.writeln("call super::destroy" );
            cw.writeln( "end on"  );

            cw.close();
            options.cw = null;
        }
    }

     /**
      * A type name listed in _ottypes becomes Char of its code, e.g. "String" gives "Char(6)". Any
      * other name is quoted, e.g. "M_Point" gives "\"M_Point\"".
      */
     private String _v(String stype) {
        String s = (String) _ottypes.get(stype);
        if (s == null)
			return "\"" + stype + "\"";
		else
			return  "Char(" + s + ")";
    }

    /**
     * Writes nothing; proxies come from generate(InterfaceDef).
     */
    public void stub(InterfaceDef id, Options options) throws Exception {
    }

    /**
     * For each listed interface, the skeleton of each direct base is generated first, then the
     * interface's own. A base reached from several interfaces is generated again each time it is
     * reached.
     */
    public void skeleton(List ll, Options options) throws Exception {

    	if (options.verbose) {
            System.out.println("Entered skeleton method");
        }

        while (!ll.isEmpty()){
            InterfaceDef id1 = (InterfaceDef) ll.head();
            if (!id1._inherits.isEmpty()) {
                for (List l = id1._inherits; !l.isEmpty(); l = l.tail()) {
                    generateSkeleton((InterfaceDef) l.head(), options);
                }
            }
            generateSkeleton(id1, options);
            ll = ll.tail();
        }
    }

    public void generateSkeleton(InterfaceDef id, Options options) throws Exception {

        if (options.verbose) {
            System.out.println("Generating Skeleton for Interface:"+ id._name);
        }

        // The skeleton is named by the bare mangled _name, not through getClassName. The ancestor
        // in its header, however, is named through getClassName.
        String fqname = mangle(id._name);
        CodeWriter cw  = newFile(fqname, options, 3);//CLS_NVO);
        if (options.cw != null) {
            options.cw.close();
        }
        options.cw = cw;
        String header;
        if (id._inherits.isEmpty()) 
	        header = "global type " + fqname + " from nonvisualobject";
       else {
            String base = getClassName((Definition) id._inherits.head(), options);
            header = "global type " + fqname + " from " + base ;
        }
    
	// The forward block repeats the header so the type is declared before its full declaration.
	cw.writeln("forward");
        cw.writeln(header);
       	cw.writeln("end type");
       	cw.writeln("end forward");
	    cw.writeln(header);

       	// Events go inside the type block, variables in the variables block and operations in the
       	// prototypes block. Each call starts with a null seen list, so only this interface's own
       	// members are written.
       	generateIFMembers(cw, options, null, id,
                GEN_EVENTS /* events */);

    	cw.writeln("end type");
        cw.writeln("global " + fqname + " " + fqname);

        cw.writeln("type variables" );
        generateIFMembers(cw, options, null, id, GEN_VARIABLES  /* vars */);
        cw.writeln("end variables");

        cw.writeln("forward prototypes");
        generateIFMembers(cw, options, null, id, GEN_OPS);
        cw.writeln("end prototypes");

        // Setting the flag makes generate(OperationDef) write stub bodies instead of alias
        // prototypes. It is reset right after, so later proxy generation writes prototypes again.
        options.pbFunctionImpl = true;
        generateIFMembers(cw, options, null, id, GEN_OPS | GEN_EVENTS /* operations & events*/);
    	options.pbFunctionImpl = false;

        cw.newline();

        // The create and destroy handlers follow the same pattern as exception and union classes:
        // call the ancestor, then trigger the constructor or destructor event.
        cw.writeln("on " + fqname + ".create");
        cw.writeln("call super::create");
        cw.writeln("TriggerEvent(this, \"constructor\")");
        cw.writeln("end on");

        cw.newline();
        cw.writeln("on " + fqname + ".destroy");
        cw.writeln("TriggerEvent(this, \"destructor\")");
        cw.writeln("call super::destroy");
        cw.writeln("end on");

        cw.close();
        options.cw = null;
    }
}
