/*
 * Walks a parsed IDL tree and writes Windows Registry (.reg) files that register interfaces,
 * structs, unions and exceptions as COM classes whose in-process server is a proxy DLL.
 * generate(ModuleDef) opens one file per module through CodeWriter and calls generate on each
 * non-module member. It then closes the file, optionally imports it with regedit, and only then
 * handles sub-modules. The interface, struct, union and exception overloads call
 * generateComponentEntries first, because it stores the ProgID, CLSID, IID and component type in
 * instance fields that the later helpers and method writers read. The type(...) overloads turn IDL
 * types into the type-name strings stored for returns, parameters and union fields, and count
 * sequence nesting in _nestingLevel as a side effect.
 */
package com.sybase.CORBA.idl;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
*  Jaguar Registry (REG) File Generator.
*/
class REGGenerator implements Generator
{

/* class constants */
private static String _EMPTY_STRING				= "";
private static String _TAB						= "\t";
/**
 * _NEWLINE follows the running JVM's line.separator property, so every key and value line ends
 * with that platform's separator.
 */
private static String _NEWLINE					= System.getProperty("line.separator");
private static String _OPEN_SCOPE_BRACE			= "{";
private static String _CLOSE_SCOPE_BRACE		= "}";
private static String _PERIOD					= ".";
private static String _COLON					= ":";
private static String _OPEN_SQUARE_PAREN		= "[";
private static String _CLOSE_SQUARE_PAREN		= "]";
private static String _WHITESPACE				= " ";
/**
 * _IN_MODE, _INOUT_MODE and _OUT_MODE are the ParamMode values written for each parameter;
 * generate(OperationDef) picks one from the parameter's mode bits.
 */
private static String _IN_MODE					= "1";
private static String _INOUT_MODE				= "2";
private static String _OUT_MODE					= "3";
private static String _HKEY_CLASSES_ROOT	    = "HKEY_CLASSES_ROOT";
private static String _HKEY_LOCAL_MACHINE	    = "HKEY_LOCAL_MACHINE";
private static String _INPROCSERVER				= "InProcServer32";
/**
 * These file names are appended to the Options.jagproxy directory to build the InProcServer32
 * value and the DefaultIcon value.
 */
private static String _PROXY_SERVER_NAME		= "jagproxy.dll";
private static String _DEFAULT_ICON_NAME		= "jagproxy.bmp";
private static String _THREADING_MODEL			= "ThreadingModel";
private static String _APARTMENT_THREADING		= "Apartment";
private static String _CLSID					= "CLSID";
private static String _PROGID					= "ProgID";
private static String _VERS_INDEP_PROG_ID		= "VersionIndependentProgID";
private static String _VERSION					= "Version";
/**
 * Suffixes appended to type-library descriptions; generateComponentEntries chooses one of them
 * together with _compType.
 */
private static String _COMPONENT_TYPE_LIB		= " Proxy Component Type Library";
private static String _STRUCT_TYPE_LIB			= " Proxy Struct Type Library";
/**
 * Key and value names written under a method's key by generate(OperationDef) and
 * generateDefMethodEntry.
 */
private static String _METHODS					= "Methods";
private static String _ARGCNT					= "NumberOfArgs";
private static String _EXCEPCNT					= "NumberOfExceps";
private static String _HASRESULT				= "HasResult";
private static String _RETTYPE					= "ReturnType";
private static String _ISSEQUENCE				= "IsSequence";
private static String _SEQNSTLVL				= "NestingLevel";
private static String _TYPECODE					= "Typecode";
private static String _PARAMETERS				= "Parameters";
private static String _PARAMETER				= "Parameter";
private static String _EXCEPTIONS				= "Exceptions";
private static String _EXCEPTION				= "Exception";
private static String _EXCEPTIONID				= "ExceptionId";

/**
 * Value names written for each union field by generate(UnionDef); _UNIONLENGTH holds the number of
 * union members.
 */
private static String _DISCTYPE					= "DiscriminatorType";
private static String _ISDEFAULT				= "IsDefault";
private static String _FIELDTYPE				= "FieldType";
private static String _UNIONLENGTH				= "length";
private static String _DISCVALUES				= "DiscriminatorValues";


private static String _PARAM_TYPE				= "ParamType";
private static String _PARAM_MODE				= "ParamMode";
private static String _TYPE_LIB					= "TypeLib";
private static String _DEFAULT_ICON				= "DefaultIcon";
private static String _CURRENT_VERSION			= "CurVer";
/**
 * _CURRENT_VERSION_NUM is written as the class Version value and the version marker value, and it
 * also forms the version subkey under the type-library key.
 */
private static String _CURRENT_VERSION_NUM		= "4.0";
private static String _TRUE						= "TRUE";
private static String _FALSE					= "FALSE";
private static String _VOID						= "void";
private static String _INITIALIZE				= "Initialize";
private static String _GET_RECORDSET			= "GetRecordSet";
private static String _IS_JAGUAROBJECT			= "IsJaguarObject";
private static String _REGEDIT4					= "REGEDIT4";
private static String _REGEDIT					= "REGEDIT";
private static String _DIR						= "DIR";
private static String _WIN32					= "win32";
private static String _DLL						= "dll";
private static String _TLB						= "tlb";
/**
 * _JAGUAR_COMPONENT or _JAGUAR_STRUCT becomes _compType and ends each class description;
 * _JAGUAR_INTERFACE ends the description of the Interface key.
 */
private static String _JAGUAR_COMPONENT			= " Jaguar Component";
private static String _JAGUAR_STRUCT			= " Jaguar Struct";
private static String _JAGUAR_INTERFACE			= " Jaguar Interface";

private static String  _PROGRAMMABLE 			= "Programmable";

// Keys marking Jaguar components, interfaces and structs
private static String _IS_JAG_COMPONENT	 	= "IsJaguarComponent";
private static String _IS_JAG_INTERFACE		= "IsJaguarInterface";
private static String _IS_JAG_STRUCT	 	= "IsJaguarStruct";
private static String _JAG_PKG_NAME			= "JaguarPackageName";
private static String _JAG_COMPONENT_NAME	= "JaguarComponentName";
private static String _JAG_VERSION			= "JaguarVersion";

private static String _JAGUAR_PROP				= "JAGUAR";
private static String _PACKAGE					= "Package";
private static String _COMPONENT				= "Component";
private static String _INTERFACE				= "Interface";
private static String _INTF						= "Intf";
/**
 * Path segments of the HKEY_LOCAL_MACHINE key under which generateInterfaceProgIDMap maps each
 * qualified name to its ProgID.
 */
private static String _SOFTWARE					= "Software";
private static String _SYBASE					= "Sybase";
private static String _JAGUAR_CTS				= "Jaguar CTS";
private static String _INTERFACES				= "Interfaces";
/**
 * HasResult values: no result set, a single result set, or several result sets.
 */
private static String _NO_RESULT_SET			= "0";
private static String _SINGLE_RESULT_SET		= "1";
private static String _MULTIPLE_RESULT_SET		= "2";
private static String _ZERO						= "0";
/**
 * _CURRENT_MAJOR_REL is appended to a ProgID that has no numeric version suffix.
 * generateComponentEntries detects that case by reference identity, because getVersionIndepPROGID
 * assigns this very object to _currVerNum.
 */
private static String _CURRENT_MAJOR_REL		= "4";
private static String _BACKSLASH				= "\\";
private static String _AT						= "@";
private static String _QUOTE					= "\"";
/**
 * _EQUALTO carries a trailing space, so value lines come out as @= "..." or "Name" = "...".
 */
private static String _EQUALTO				    = "= ";
private static String _FILE_SEPARATOR			= "file.separator";
private static String _REG_FILE_EXTENSION		= ".reg";
private static String _TLB_FILE_EXTENSION		= ".tlb";
private static String _REGEDIT_EXE			    = "regedit";
/* Constants */
private static int _MINUS_ONE				    = -1;
/**
 * Fixed method ids for the three built-in methods written by generateDefMethodEntry. They stay
 * below _USER_METHOD_START_ID, so their numeric keys never collide with those of user operations.
 */
private static int _INITIALIZE_ID			    = 4;
private static int _GET_RECORDSET_ID			= 5;
private static int _IS_JAGUAROBJECT_ID     	    = 6;
private static int _USER_METHOD_START_ID		= 100;	// The first user method id begins 100.

/**
 * Messages for the exceptions the generators throw; some have a method, parameter or definition
 * name appended to them.
 */
public static final String _J_NULL_METHNAME		= "Name of method not found in repository.";
public static final String _J_NULL_PARAMNAME	= "Name of parameter not found in repository for Method.";
public static final String _J_NULL_PARAMTYPE	= "Invalid parameter type in repository for Parameter ";
public static final String _J_CLSUUID_NOTFOUND	= "The CLSID for the Component could not be found in the Jaguar Repository : ";
public static final String _J_REGGEN_FAILED		= "REGEDIT reported an error while registering the Registry (REG) File.";
public static final String _J_REGEDIT_NOTFOUND	= "The binary \"REGEDIT.EXE\" either could not be found in  the System PATH or could not be executed. Please contact Sybase Technical Support.";
public static final String _J_INVALID_PROGID	= "The PROGID property for the Interface is invalid. Check if the com.sybase.jaguar.interface.com.progid is correctly set for interface ";

/**
 * Type-name strings written as ReturnType, ParamType and FieldType values. J_UNSUPPORTED marks IDL
 * types with no mapping here, while J_RESULTSET and J_RESULTSETS mark result-set returns.
 */
public static final String J_ARRAY = "array";
public static final String J_BOOLEAN = "boolean";
public static final String J_BINARY = "binary";
public static final String J_BYTE = "byte";
public static final String J_CHAR = "char";
public static final String J_DATE = "date";
public static final String J_DECIMAL = "decimal";
public static final String J_DOUBLE = "double";
public static final String J_FLOAT = "float";
public static final String J_INTEGER = "integer";
public static final String J_LONG = "long";
public static final String J_LONGBINARY = "longbinary";
public static final String J_LONGCHAR = "longchar";
public static final String J_MONEY = "money";
public static final String J_NUMERIC = "numeric";
public static final String J_OBJECT = "object";
public static final String J_SHORT = "short";

public static final String J_STRING = "string";
public static final String J_TIME = "time";
public static final String J_TIMESTAMP = "timestamp";
public static final String J_USHORT = "ushort";
public static final String J_UINTEGER = "uinteger";
public static final String J_RESULTSET = "resultset";
public static final String J_RESULTSETS = "resultsets";
public static final String J_STRUCT = "struct";
public static final String J_UNION = "union";
public static final String J_UNSUPPORTED = "unsupported";

/* Instance members */
private CodeWriter _cw;
/**
 * _mod and _cw are set only by generate(ModuleDef). Every helper reads the module's names and
 * type-library id, so a module must be generated before any of its definitions.
 */
private ModuleDef _mod;
/**
 * _def is the interface, struct, union or exception whose entries are being written; the helpers
 * take its name, CLSID, IID and typecode from here.
 */
private Definition _def;
private String     _libName;
/**
 * _methodNum is the numeric key of the current operation under Methods; generate(InterfaceDef)
 * starts it at 100 and raises it after each operation.
 */
private int		   _methodNum;
/**
 * _clsId, _progId, _verIndepProgId, _currVerNum and _iid are filled by generateComponentEntries
 * and getVersionIndepPROGID, then read by the later helpers for the same definition.
 */
private String	   _clsId;
private String	   _progId;
private String	   _verIndepProgId;
private String	   _currVerNum;
private String	   _iid;
/**
 * _typeLibID is refreshed from the module by generateCLSIDEntries and generateInterfaceEntries;
 * generateTypeLibEntries reads the value left by the earlier of the two.
 */
private String	   _typeLibID;
/**
 * _globalModName keeps the module's global name with its :: separators; _modAsProgID is the same
 * name with each :: turned into _ for use in ProgIDs.
 */
private String 	   _globalModName;
private String	   _modAsProgID;
/**
 * Counts the sequence layers seen since the last reset. Every type() call on a non-result-set
 * sequence raises it, and generate(OperationDef) and generate(UnionDef) reset it.
 */
private int		   _nestingLevel;
/**
 * _intfName is non-null only while generate(InterfaceDef) processes the structs, unions and
 * exceptions nested in an interface. While set, it puts the interface name into ProgIDs,
 * descriptions, type-library names and map keys, and it selects the struct component type.
 */
private String	   _intfName;
/**
 * _compType and _compTypeLib are suffixes that generateComponentEntries chooses depending on
 * whether _intfName is set.
 */
private String	   _compType;
private String	   _compTypeLib;

/**
 * Each primitive IDL type maps to a fixed type name. Types without a counterpart (any, long long,
 * unsigned long long, wchar, wstring) return J_UNSUPPORTED instead of failing.
 */
public String type( TypeAny type, Options o, int mode, Definition when) { return J_UNSUPPORTED; }
public String type( TypeBinary type, Options o, int mode, Definition when) { return J_BINARY; }
public String type( TypeBoolean type, Options o, int mode, Definition when) { return J_BOOLEAN; }
public String type( TypeChar type, Options o, int mode, Definition when) { return J_CHAR; }
public String type( TypeDate type, Options o, int mode, Definition when) { return J_DATE; }
public String type( TypeDecimal type, Options o, int mode, Definition when) { return J_DECIMAL; }
public String type( TypeDouble type, Options o, int mode, Definition when) { return J_DOUBLE; };
public String type( TypeFloat type, Options o, int mode, Definition when) { return J_FLOAT; }
/**
 * IDL long maps to integer and unsigned long to uinteger; the 64-bit integer types have no mapping
 * here.
 */
public String type( TypeLong type, Options o, int mode, Definition when) { return J_INTEGER; }
public String type( TypeLongDouble type, Options o, int mode, Definition when) { return J_DOUBLE; }
public String type( TypeLongLong type, Options o, int mode, Definition when) { return J_UNSUPPORTED; }
public String type( TypeMoney type, Options o, int mode, Definition when) { return J_MONEY; }
public String type( TypeObject type, Options o, int mode, Definition when) { return J_OBJECT; }
public String type( TypeOctet type, Options o, int mode, Definition when) { return J_BYTE; }
public String type( TypeShort type, Options o, int mode, Definition when) { return J_SHORT; }
public String type( TypeString type, Options o, int mode, Definition when) { return J_STRING; }
public String type( TypeTime type, Options o, int mode, Definition when) { return J_TIME; }
public String type( TypeTimestamp type, Options o, int mode, Definition when) { return J_TIMESTAMP; }
public String type( TypeULong type, Options o, int mode, Definition when) { return J_UINTEGER; }
public String type( TypeULongLong type, Options o, int mode, Definition when) { return J_UNSUPPORTED; }
public String type( TypeUShort type, Options o, int mode, Definition when) { return J_USHORT; }
public String type( TypeWChar type, Options o, int mode, Definition when) { return J_UNSUPPORTED; }
public String type( TypeWString type, Options o, int mode, Definition when) { return J_UNSUPPORTED; }

/**
 * Delegates to the unaliased type, so both the name and any sequence nesting count come from the
 * real type.
 */
public String type(AliasDef a, Options o, int mode, Definition when) {
	return a.unalias().type(o, mode, when);
}

/**
 * Arrays, exceptions and fixed-point types used as types map to unsupported, while enums map to
 * uinteger.
 */
public String type(ArrayDef a, Options o, int mode, Definition when) {
	return J_UNSUPPORTED;
}

public String type(EnumDef a, Options o, int mode, Definition when) {
	return  J_UINTEGER;
}

public String type(ExceptionDef a, Options o, int mode, Definition when) {
	return J_UNSUPPORTED;
}

public String type(FixedDef a, Options o, int mode, Definition when) {
	return J_UNSUPPORTED;
}

/**
* Map an Interface type to a string name type.
*/
public String type(InterfaceDef a, Options o, int mode, Definition when) {
	return J_OBJECT;
}

/**
* Map a Sequence<> type to a string name type.
*/
public String type(SequenceDef a, Options o, int mode, Definition when) {
	// The chained ternary is true when either result-set flag is set. When both flags are set, the
	// isResultSets test below is checked first and gives J_RESULTSETS.
	boolean isResultSet = a.isResultSets() ? true : a.isResultSet() ? true : false;
		if (isResultSet == false) {

			// Because a sequence deals with an element type,
			// one has to somewhere figure out the element type
			Definition element = a._element;
			// Each sequence layer adds one before its element is mapped, and mapElementType calls
			// back here for a nested sequence. So sequence<sequence<long>> leaves _nestingLevel at
			// 2 and returns integer, and the caller must read and reset the counter after each
			// type() call.
			_nestingLevel++;
			
			return mapElementType(element, o, mode, when);
	}
	else	if (a.isResultSets())	{
		return J_RESULTSETS;
	}
	else {
		return J_RESULTSET;
	}
}

public String type(StructDef a, Options o, int mode, Definition when) {
	// The result-set flags override the plain struct name, with isResultSets checked first.
	boolean isResultSet = a.isResultSets() ? true : a.isResultSet() ? true : false;
		if (isResultSet == false) {
			return J_STRUCT;
		}
		else if (a.isResultSets()){
			return J_RESULTSETS;
		}
		else {
			return J_RESULTSET;
		}
}

public String type(UnionDef a, Options o, int mode, Definition when) {
	// A union is named the same way as a struct: the result-set flags come first, then the plain
	// union name.
	boolean isResultSet = a.isResultSets() ? true : a.isResultSet() ? true : false;
		if (isResultSet == false) {
			return J_UNION;
		}
		else if (a.isResultSets()){
			return J_RESULTSETS;
		}
		else {
			return J_RESULTSET;
		}
}

/**
 * Aliases, arrays, attributes, constants, enums, fixed types and sequences produce no registry
 * entries of their own; they appear only through the type names of operations and fields.
 */
public void generate(AliasDef a, Options o) throws Exception {}
public void generate(ArrayDef a,  Options o) throws Exception {}
public void generate(AttributeDef a, Options o) throws Exception {}
public void generate(ConstDef a, Options o) throws Exception{}
public void generate(EnumDef a, Options o) throws Exception {}

/**
*   Generate the Registry (REG) File for an ExceptionDef.
*/
public void generate(ExceptionDef e, Options o) throws Exception 
{
	// An exception is registered like a struct. It gets component entries, CLSID entries (struct
	// marker and typecode, since false is passed), type-library entries, interface entries and
	// ProgID-map entries, but no methods.
	_def = e;
	generateComponentEntries(o);
	generateCLSIDEntries(o, false);
	generateTypeLibEntries(o);
	generateInterfaceEntries(o);
	generateInterfaceProgIDMap(o);
}

/**
*   Generate the Registry (REG) File for a FixedDef.
*/
public void generate(FixedDef e, Options o) throws Exception {}

/**
*   Generate the Registry (REG) File for a IDL file (FileDef).
*/
public void generate(FileDef f, Options o) throws Exception {
	/*
	 * Generate for each member
	 */
    List members = f._members;
    
	// The members form a cons list: head() is the current definition and tail() the rest. An empty
	// file writes nothing.
	while (! members.isEmpty()) 
    {
		((Definition)members.head()).generate(o);
		members = members.tail();
    }
}

/**
*   Generate the Registry (REG) File for a ModuleDef.
*/
public void generate(ModuleDef m, Options o) throws Exception
{
	// _mod must be set before any member is generated, because the helpers read its names and
	// type-library id.
	_mod = m;
	_libName = m._name;

	// One .reg file per module, named from the global name with each :: replaced by _; for example
	// A::B gives A_B.reg.
	String fname = new StringBuffer(colons2unders(m.globalName())).append(_PERIOD).append("reg").toString();
	_cw = new CodeWriter(o, _EMPTY_STRING, fname);

	// Write the REG file heading
	_cw.write(new StringBuffer(_REGEDIT4).append(_NEWLINE).toString());

	// Cycle through and write all *first-level* entries and then closes the file.
    List members = m._members;
    Definition def;

	// The first pass writes every member except sub-modules into this module's file, after the
	// REGEDIT4 header.
	while (! members.isEmpty()) {

		def = (Definition) members.head();

		// Sub-modules are skipped here: running generate(ModuleDef) for one replaces _cw and _mod,
		// which would send the later entries of this module into the sub-module's file.
		if  ( !(def instanceof ModuleDef) )
			 def.generate(o);

		members = members.tail();
    }

	// Close the file.
	_cw.close();

	// Registers the file.
    if ( o.register )
		registerFile();

	// Then writes all sub-module entries.
	members = m._members;

	// In the second pass, each sub-module is handled after this file is closed and registered, and
	// writes its own file.
	while (! members.isEmpty()) {
		def	= (Definition) members.head();

		if  ( def instanceof ModuleDef )
			 def.generate(o);

		members = members.tail();
    }
}

/**
*   Generate the Registry (REG) File for an InterfaceDef.
*/
public void generate(InterfaceDef i, Options o) throws Exception
{
	// Forward declared interfaces get no entries
	_intfName = null;
	// A forward declaration yields no entries. _intfName is cleared beforehand, so a leftover
	// value cannot affect later definitions.
	if (i.isForwardDeclaration() == true)
	{
		return; // does not get appended into registry
	}

	// _def is stored before the helpers run, since all of them read it.
	_def = i;
	_globalModName = _mod.globalName();
	_modAsProgID   = colons2unders(_mod.globalName());

	// Order matters here. generateComponentEntries sets _clsId, _iid, _progId and _compType, and
	// the CLSID entries, the built-in method entries and each operation's keys are built from
	// those. Passing true selects the component markers instead of the struct ones.
	generateComponentEntries(o);
	generateCLSIDEntries(o, true);
	generateDefMethodEntry();

	// Write the  methods to REG file. Create new key for each method.
	// We need to have a variable for identifying method number
	_methodNum = _USER_METHOD_START_ID; //Method Number always start at 100.
    // User operations are numbered from 100 in list order; for example, the third OperationDef
    // gets key 102. Entries of other kinds are skipped and do not use up a number.
    List operations = InterfaceDef.operations(i);

	while (! operations.isEmpty()) {
		Definition def = (Definition) operations.head();

		if  ( def instanceof OperationDef ) {
			// The operation's keys are written under the current _clsId, with _methodNum as its
			// numeric key.
			def.generate(o);
			_methodNum++;
		}

		operations = operations.tail();
    }

	// These run after the operations but still use the fields set for the interface.
	generateTypeLibEntries(o);
	generateInterfaceEntries(o);
	generateInterfaceProgIDMap(o);

	/*
	 * Struct and union support: Recurse on nested members. Use
	 * _intfName to know we're inside an interface.
	 */

	_intfName = i._name;

	// Nested definitions are written in three passes (all structs, then all unions, then all
	// exceptions), with _intfName set so their default ProgIDs become module.interface.name. Each
	// one overwrites _def, _clsId, _progId and the other shared fields.
	List members = i._members;

	while (! members.isEmpty())	{
		Definition def = (Definition)members.head();

		if  (def instanceof StructDef)
			def.generate(o);

		members = members.tail();
	}

	members = i._members;

	while (! members.isEmpty())	{
		Definition def = (Definition)members.head();

		if  (def instanceof UnionDef)
			def.generate(o);

		members = members.tail();
	}

	members = i._members;

	while (! members.isEmpty())	{
		Definition def = (Definition)members.head();

		if  (def instanceof ExceptionDef)
			def.generate(o);

		members = members.tail();
	}

	// Cleared so that definitions generated later at module level do not pick up this interface
	// name.
	_intfName = null;
}

/**
*   Generate the Registry (REG) File for an OperationDef.
*/
public void generate(OperationDef o, Options options) throws Exception
{
	// i counts parameters from 1 and the key uses i minus one, so the first parameter is
	// Parameter0.
	int				i = 1;
	int				j = 0;

	// keyElement1 collects the whole method block and is written in one call at the end, so an
	// exception thrown midway leaves nothing for this method in the file.
	StringBuffer	out               = new StringBuffer();
	StringBuffer	methodClsIdKey    = new StringBuffer();
	StringBuffer	methodKeyName1    = new StringBuffer();
	StringBuffer	methodKeyName2    = new StringBuffer();
	StringBuffer	keyElement1		  = new StringBuffer();

	// Create key element for method
	methodClsIdKey.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_METHODS).toString());

	// An operation without a name aborts generation with _J_NULL_METHNAME.
	String methName = o._name;

	if (methName == null)
		throw new Exception(_J_NULL_METHNAME);

	// The first key maps the numeric id to the name, for example
	// [HKEY_CLASSES_ROOT\CLSID\{clsid}\Methods\100] with @= "getName". The second key, named after
	// the method, holds the method's details.
	keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(_methodNum).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(methName).append(_QUOTE).append(_NEWLINE).toString());

	methodKeyName1.append(new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(methName).toString());

	keyElement1.append(new StringBuffer(methodKeyName1.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

	// HasResult is 1 when returnsResultSet is set (even if returnsResultSets is also set), 2 when
	// only returnsResultSets is set, and 0 otherwise.
	String resultSets;

	// Determine return type
	if(o.returnsResultSet()|| o.returnsResultSets())
		   resultSets = o.returnsResultSet() ? _SINGLE_RESULT_SET : o.returnsResultSets() ? _MULTIPLE_RESULT_SET : _EMPTY_STRING;
	else
		 resultSets = _NO_RESULT_SET;

	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(methName).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_HASRESULT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(resultSets).append(_QUOTE).append(_NEWLINE).toString());

	// A null _return means a void operation. Result-set returns are named directly without calling
	// type(); other returns go through type() with mode 4, which may raise _nestingLevel.
	ParameterDef param = o._return;
	String ret = new String();

	if(param != null)
    {
		if(o.returnsResultSet()|| o.returnsResultSets())
			ret = o.returnsResultSet() ? J_RESULTSET : o.returnsResultSets() ? J_RESULTSETS : _EMPTY_STRING;
		else
			ret = param._type.type(options, 4, o);
	}
	else // it was a void cast to String
	{
		ret = _VOID;
	}

	keyElement1.append(new StringBuffer(_QUOTE).append(_RETTYPE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(ret).append(_QUOTE).append(_NEWLINE).toString());

	/* This is needed to support sequences/nested sequences .. will hold the nesting level info */
	if(_nestingLevel != 0)	{
		// The counter is read right after the return type is mapped and then reset to 0. So
		// IsSequence and NestingLevel describe the return alone and do not carry over into the
		// first parameter.
		keyElement1.append(new StringBuffer(_QUOTE).append(_ISSEQUENCE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_TRUE).append(_QUOTE).append(_NEWLINE).toString());
		Integer x = new Integer(_nestingLevel);
		keyElement1.append(new StringBuffer(_QUOTE).append(_SEQNSTLVL).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(x.toString()).append(_QUOTE).append(_NEWLINE).toString());
		_nestingLevel = 0; /* Reset the nesting level */
	}

	/* May need to output the type code */
	if(ret.equals("struct") || ret.equals("union"))	{
		// Struct and union returns also carry their typecode, with double quotes escaped so the
		// text stays valid inside a quoted .reg value. param is non-null here, because a void
		// return sets ret to void.
		String tc = escapeDoubleQuotes(param._type.tc());
		keyElement1.append(new StringBuffer(_QUOTE).append(_TYPECODE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(tc).append(_QUOTE).append(_NEWLINE).toString());
	}

	// Insert param count
	int count = List.length(o._parameters);
	// NumberOfArgs and NumberOfExceps are list lengths and are written even when they are zero.
	String argcnt = new Integer(count).toString();

	keyElement1.append(new StringBuffer(_QUOTE).append(_ARGCNT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(argcnt).append(_QUOTE).append(_NEWLINE).toString());

	count = List.length(o._raises);
	argcnt = new Integer(count).toString();
	keyElement1.append(new StringBuffer(_QUOTE).append(_EXCEPCNT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(argcnt).append(_QUOTE).append(_NEWLINE).toString());

	// Go through the parameter list and write each parameter's name, mode and type.

	boolean paramsAssembled = true;

	// Create params key name.
	methodKeyName2.append(new StringBuffer(methodKeyName1.toString()).append(_BACKSLASH).append(_PARAMETERS).toString());

    // The Parameters key is written only before the first parameter, so an operation with no
    // parameters has no Parameters key at all.
    List parameters = o._parameters;

	while (! parameters.isEmpty())
    {
		if(paramsAssembled == true)
		{
	    	 keyElement1.append(new StringBuffer(methodKeyName2.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
			 paramsAssembled = false;   // Write the Parameters key only once
		}

		param = (ParameterDef) parameters.head();
		// A parameter without a name aborts generation, with the method name appended to
		// _J_NULL_PARAMNAME.
		String pname = param._name;

		if (pname == null)
            throw new Exception(new StringBuffer(_J_NULL_PARAMNAME).append(methName).append(_PERIOD).toString());

		// Example: the second parameter has i = 2, so it gets key ...\Parameters\Parameter1 with
		// default value Parameter1.
		String k1 = new Integer(i-1).toString();

		StringBuffer keyname2 = new StringBuffer(new StringBuffer(methodKeyName2.toString()).append(_BACKSLASH).append(_PARAMETER).append(k1).toString());

      // Print key
	  keyElement1.append(new StringBuffer(keyname2.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	  keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_PARAMETER).append(k1).append(_QUOTE).append(_NEWLINE).toString());

	  // Select orb mode.
	  int pmode = 1 | param._mode;
	  // pmode is the parameter's mode with the low bit forced on. The 8, 0x10 and 0x20 bits are
	  // tested in that order and the first one set picks 1, 2 or 3; if none is set, ParamMode is
	  // written empty. pmode, not the raw mode, is what gets passed to type().
	  String pmode_name = new String();

	  if ((pmode & 8) != 0)
		   pmode_name = _IN_MODE;
	  else if ((pmode & 0x10) != 0)
		   pmode_name = _INOUT_MODE;
	  else if ((pmode & 0x20) != 0)
		   pmode_name = _OUT_MODE;


	  keyElement1.append(new StringBuffer(_QUOTE).append(_PARAM_MODE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(pmode_name).append(_QUOTE).append(_NEWLINE).toString());

	  String type = param._type.type(options, pmode, o);

	  // A null or empty type name aborts generation, naming the parameter.
	  if (type == null || type.length() == 0)
            throw new Exception(new StringBuffer(_J_NULL_PARAMTYPE).append(pname).append(_PERIOD).toString());

	  keyElement1.append(new StringBuffer(_QUOTE).append(_PARAM_TYPE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(type).append(_QUOTE).append(_NEWLINE).toString());

	  /* This is needed to support sequences/nested sequences .. will hold the nesting level info */
	  if(_nestingLevel != 0)
	  {
	    		// The same read-and-reset of the nesting counter as for the return, so each
	    		// parameter reports only its own sequence depth.
	    		keyElement1.append(new StringBuffer(_QUOTE).append(_ISSEQUENCE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_TRUE).append(_QUOTE).append(_NEWLINE).toString());
	    		Integer x = new Integer(_nestingLevel);
	    		keyElement1.append(new StringBuffer(_QUOTE).append(_SEQNSTLVL).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(x.toString()).append(_QUOTE).append(_NEWLINE).toString());
	    		_nestingLevel = 0; /* Reset the nesting level */
	  }

	  /* May need to output the type code */
	  if(type.equals("struct")||type.equals("union"))
	  {
		 	// Struct and union parameters carry their escaped typecode, just as a struct or union
		 	// return does.
		 	String tc = escapeDoubleQuotes(param._type.tc());
	    		keyElement1.append(new StringBuffer(_QUOTE).append(_TYPECODE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(tc).append(_QUOTE).append(_NEWLINE).toString());
	  }

	  i++;
	  parameters = parameters.tail();
	}

	// Insert exceptions
        boolean exceptionsAssembled = true;
	// Exceptions follow the parameter layout: one Exceptions key before the first entry, then
	// Exception0, Exception1 and so on. Each holds the exception's repository id and escaped
	// typecode, and its default value reuses the Parameter<n> text.
	StringBuffer keyname2 = new StringBuffer(new StringBuffer(methodKeyName1.toString()).append(_BACKSLASH).append(_EXCEPTIONS).toString());

        int k = 1;

	List raises = o._raises;

	while (! raises.isEmpty())
        {
              if(exceptionsAssembled == true)
	      {
		 keyElement1.append(new StringBuffer(keyname2.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
                 exceptionsAssembled = false; // First exception in section
	      }

	      // Each raised entry is resolved against the operation's scope to its exception
	      // definition, whose id() and tc() supply ExceptionId and Typecode.
	      Definition excepId = ((Definition) raises.head()).getExceptionDef(o._scope);
	      String id = excepId.id(options);

	      if(id == null)
                 throw new Exception(new StringBuffer(_J_NULL_PARAMNAME).append(methName).append(_PERIOD).toString());

	      String k1 = new Integer(k-1).toString();
	      StringBuffer keyname3 = new StringBuffer(new StringBuffer(keyname2.toString()).append(_BACKSLASH).append(_EXCEPTION).append(k1).toString());

	      // Print key
	      keyElement1.append(new StringBuffer(keyname3.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	      keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_PARAMETER).append(k1).append(_QUOTE).append(_NEWLINE).toString());

	      keyElement1.append(new StringBuffer(_QUOTE).append(_EXCEPTIONID).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(id).append(_QUOTE).append(_NEWLINE).toString());

	      /* May need to output the type code */
	      String tc =	escapeDoubleQuotes(excepId.tc());
	      keyElement1.append(new StringBuffer(_QUOTE).append(_TYPECODE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(tc).append(_QUOTE).append(_NEWLINE).toString());

	      k++;
	      raises = raises.tail();
	}

	out.append(keyElement1);
	_cw.writeln(out.toString());
}

public void generate(SequenceDef s, Options o) throws Exception {}

/**
*   Generate the Registry (REG) File for a StructDef.
*/
public void generate(StructDef s, Options o) throws Exception
{
	// A struct uses the same helper sequence as an exception, and false makes generateCLSIDEntries
	// write the struct marker and typecode instead of component markers. Inside an interface,
	// _intfName adds the interface name to its ProgID and gives it the struct component type.
	_def = s;

	generateComponentEntries(o);
	generateCLSIDEntries(o, false);
	generateTypeLibEntries(o);
	generateInterfaceEntries(o);
	generateInterfaceProgIDMap(o);
}

/**
*   Generate the Registry (REG) File for a UnionDef.
*/
public void generate(UnionDef u, Options o) throws Exception
{
	// The component and CLSID entries come first, which sets _clsId, _progId and _compType. The
	// union layout then goes under the CLSID from u.clsid(o), the same value
	// generateComponentEntries read.
	_def = u;

	generateComponentEntries(o);
	generateCLSIDEntries(o, false);

	StringBuffer out               = new StringBuffer();
	StringBuffer methodClsIdKey    = new StringBuffer();
	StringBuffer clsStr = new StringBuffer();

	String clsid = u.clsid(o);

	// Create the CLSID key for the union
	clsStr.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(clsid).append(_CLOSE_SCOPE_BRACE).toString());

	methodClsIdKey.append(clsStr);
	String unionName = u._name;

        if (unionName == null)
            throw new Exception(_J_NULL_METHNAME);

        // The discriminator's type name, from type() with mode 2, is both the default value of the
        // union's CLSID key and the switch for encoding labels below. An aliased enum still yields
        // uinteger through the alias overload.
        String disctyp = u._switch.type(o, 2, u);

	out.append(new StringBuffer(methodClsIdKey.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(disctyp).append(_QUOTE).append(_NEWLINE).toString());

	// length counts all union members.
	int count = List.length(u._members);
	out.append(new StringBuffer(_QUOTE).append(_UNIONLENGTH).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(count).append(_QUOTE).append(_NEWLINE).toString());
	// Field keys are numbered from 101; for example, a union with three members writes subkeys
	// 101, 102 and 103 under its CLSID.
	int uniNum = _USER_METHOD_START_ID + 1;

    List fields = u._members;

	while (! fields.isEmpty()) {
			UnionMemberDef field = (UnionMemberDef) fields.head();

            // Field types are unaliased first. The nesting counter is reset after each one,
            // because union fields record no IsSequence or NestingLevel.
            String type = field._type.unalias().type(o, 2, u);
            _nestingLevel = 0; /* Reset the nesting level */
     	    String fieldname = field._name;
			Integer x = new Integer(uniNum++);
			String keyname = new String(x.toString());

			out.append(new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(keyname).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
			out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(fieldname).append(_QUOTE).append(_NEWLINE).toString());
			out.append(new StringBuffer(_QUOTE).append(_FIELDTYPE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(type).append(_QUOTE).append(_NEWLINE).toString());
			// The discriminator is unaliased so that an enum behind a typedef still matches the
			// instanceof test.
			Definition disc = u._switch.unalias();
			List label;
			String fieldval = _EMPTY_STRING;
			String defaultflag = "false";
			String discval = _EMPTY_STRING;
			label = field._labels;

			// Labels are joined into DiscriminatorValues. A label of default sets IsDefault to
			// true and adds no value. Boolean labels become 1 for true in any case and 0
			// otherwise, enum labels become their position in the enum, char labels become the
			// code of their first character, and other labels are lower-cased. A ", " follows
			// every label except the last, whichever branch handled it.
			while(! label.isEmpty()) {
				fieldval = (String) label.head();

				if (fieldval.equals("default")) {
					defaultflag = "true";
				}
				else
				{
					if(disctyp.equals("boolean")){
						if(fieldval.toLowerCase().equals("true"))
							discval = new StringBuffer(discval).append("1").toString();
						else
							discval = new StringBuffer(discval).append("0").toString();
					}
					else if(disc instanceof EnumDef) {
						// An enum label that is not found yields the member count, because
						// getEnumConstFromEnumString then runs to the end of the list.
						int discEnumVal = getEnumConstFromEnumString(disc, fieldval);
						discval = new StringBuffer(discval).append(discEnumVal).toString();
					}
					else if(disctyp.equals("char")) {
						// Example: label text starting with A is written as 65.
						char disvalue = fieldval.charAt(0);
						discval = new StringBuffer(discval).append((int) disvalue).toString();
					}
					else {
						discval = new StringBuffer(discval).append(fieldval.toLowerCase()).toString();
					}
				}

				if(! label.tail().isEmpty())
                    discval = new StringBuffer(discval).append(", ").toString();
                label = label.tail();
			}

			out.append(new StringBuffer(_QUOTE).append(_DISCVALUES).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(discval).append(_QUOTE).append(_NEWLINE).toString());
			out.append(new StringBuffer(_QUOTE).append(_ISDEFAULT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(defaultflag).append(_QUOTE).append(_NEWLINE).toString());
		fields = fields.tail();
    }

	// The layout is written before the type-library, interface and ProgID-map entries.
	_cw.writeln(out.toString());
	generateTypeLibEntries(o);
	generateInterfaceEntries(o);
	generateInterfaceProgIDMap(o);
}

public void stub(InterfaceDef i, Options o) throws Exception {}

public void skeleton(InterfaceDef i, Options o) throws Exception {}

public void skeleton(List l, Options o) throws Exception {}

/*
 * Helper Methods
 */

void generateComponentEntries(Options o) throws Exception {

  // The module names are recomputed from _mod, so struct, union and exception generation gets them
  // even without a preceding interface.
  _globalModName = _mod.globalName();
  _modAsProgID   = colons2unders(_mod.globalName());
  	
 	StringBuffer out               = new StringBuffer();
  Definition def = _def;
  boolean	       genDefProgID = true;
  
  // Use the stored prog ID unless it is missing or blank
  do {
    
  // A ProgID stored on the definition is used when it is non-blank after trimming. Otherwise,
  // including when progid returns null, a default is built; the do-while(false) lets break jump
  // straight to that default.
  _progId = def.progid(o);
  if(_progId != null)
  { 
    _progId = _progId.trim();
    if (_progId == null)
      break;
    if (_progId.length() == 0)
      break;
    genDefProgID = false;
  }
  else break;
  }while(false);

  if(genDefProgID)
  {
  		StringBuffer buf = new StringBuffer(new StringBuffer(_modAsProgID).append(_PERIOD).toString());
  		if(_intfName != null) buf.append(new StringBuffer(_intfName).append(_PERIOD).toString());
  		buf.append(def._name);
  		_progId = buf.toString();
  }
  
  // Derive the version independent prog ID.
  
	getVersionIndepPROGID();

	// HKEY_CLASSES_ROOT/([module_name_]<intf_name>)
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_verIndepProgId).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	
	// The class description joins the global module name, the interface name when nested, and the
	// definition name with ::, then adds _compType. Nested definitions are typed as structs and
	// top-level ones as components.
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_globalModName).append(_COLON).append(_COLON).toString());
	if(_intfName != null) {
		out.append(new StringBuffer(_intfName).append(_COLON).append(_COLON).toString());
		_compType =  _JAGUAR_STRUCT;
		_compTypeLib = _STRUCT_TYPE_LIB;
	}
	else {
		_compType = _JAGUAR_COMPONENT;
		_compTypeLib = _COMPONENT_TYPE_LIB;
	}
	out.append(new StringBuffer(_def._name).append(_compType).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/([module_name_]<intf_name>)/CLSID entry 
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_verIndepProgId).append(_BACKSLASH).append(_CLSID).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	
	// The CLSID and IID are stored for the later helpers. An empty CLSID aborts generation before
	// anything is written, since out has not been flushed yet.
	String clsId = _def.clsid(o);
	_clsId = clsId;
	_iid = _def.iid(o);
    
	if (clsId.equals(""))
      throw new Exception(new StringBuffer(_J_CLSUUID_NOTFOUND).append(_def._name).toString());

    out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/([module_name_]<intf_name>)/CurVer entry 
	if (_currVerNum == _CURRENT_MAJOR_REL) { // if no version was given, append the current major release
		// When the ProgID had no numeric suffix, getVersionIndepPROGID set _currVerNum to the
		// _CURRENT_MAJOR_REL object itself, so this identity test holds and the suffix is added.
		// A_B.I.S becomes A_B.I.S.4 while the version-independent key stays A_B.I.S; a ProgID such
		// as X.Comp.2 keeps its own suffix.
		_progId = new String( new StringBuffer(_progId).append(_PERIOD).append(_CURRENT_MAJOR_REL).toString());
	}

	// CurVer points the version-independent key at the versioned ProgID, and the versioned key
	// then repeats the description and the CLSID.
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_verIndepProgId).append(_BACKSLASH).append(_CURRENT_VERSION).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_progId).append(_QUOTE).append(_NEWLINE).toString());
	
  // HKEY_CLASSES_ROOT/([module_name_]<intf_name>.<major_rel>)
  out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_progId).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
  out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_globalModName).append(_COLON).append(_COLON).append(_def._name).append(_compType).append(_QUOTE).append(_NEWLINE).toString());

  // HKEY_CLASSES_ROOT/([module_name_]<intf_name>.<major_rel>)/CLSID entry 
  out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_progId).append(_BACKSLASH).append(_CLSID).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
  out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_QUOTE).append(_NEWLINE).toString());
	_cw.writeln(out.toString());
}

/**
*  Generate CLSID entries for the current definition.
*/
void generateCLSIDEntries(Options o, boolean isInterfaceDef) throws Exception
{
     // Every key here lives under HKEY_CLASSES_ROOT\CLSID\{_clsId}, so generateComponentEntries
     // must have run for the same _def. The description, ProgID and version-independent ProgID
     // repeat what that method registered under the ProgID keys.
     StringBuffer out				   = new StringBuffer();
     
      // HKEY_CLASSES_ROOT/CLSID/{CLSID}
      out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append (_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
      out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_globalModName).append(_COLON).append(_COLON).append(_def._name).append(_compType).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/CLSID/{CLSID}/ProgID
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_PROGID).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_progId).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/CLSID/{CLSID}/VersionIndependentProgID
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_VERS_INDEP_PROG_ID).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_verIndepProgId).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/CLSID/{CLSID}/Version
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_VERSION).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_CURRENT_VERSION_NUM).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/CLSID/{CLSID}/InProcServer32	
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_INPROCSERVER).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

	// A missing proxy file only prints a warning, and the path is written anyway. With an empty
	// jagproxy option the path is empty, and File("").exists() is false, so the warning appears in
	// that case.
	String proxyServerLoc = getProxyServerLoc(o);
	if ((new File(proxyServerLoc)).exists() == false){
		System.out.println(new StringBuffer("Warning: ActiveX Proxy Server is not installed locally (").append(proxyServerLoc).append(")").toString());
	}

	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(proxyServerLoc).append(_QUOTE).append(_NEWLINE).toString());
	out.append(new StringBuffer(_QUOTE).append(_THREADING_MODEL).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_APARTMENT_THREADING).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/CLSID/{implementation_id}/TypeLib
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_TYPE_LIB).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

  	// _typeLibID comes from the module, so all definitions of one module share one type-library
  	// id; generateTypeLibEntries reads the value stored here.
  	_typeLibID = _mod.tlbid(o);
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_OPEN_SCOPE_BRACE).append(_typeLibID).append(_CLOSE_SCOPE_BRACE).append(_QUOTE).append(_NEWLINE).toString());

    // HKEY_CLASSES_ROOT/CLSID/{implementation_id}/Interface
    out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_INTERFACE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_OPEN_SCOPE_BRACE).append(_iid).append(_CLOSE_SCOPE_BRACE).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/CLSID/{implementation_id}/DefaultIcon
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_DEFAULT_ICON).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());	
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(getDefaultIcon(o)).append(_QUOTE).append(_NEWLINE).toString());

  // HKEY_CLASSES_ROOT/CLSID/{implementation_id}/Programmable
  out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_PROGRAMMABLE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());	

	// Components and structs get different marker entries.
	if( isInterfaceDef == true)
	{
        // HKEY_CLASSES_ROOT/CLSID/{implementation_id}/IsJaguarComponent
        out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_IS_JAG_COMPONENT).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());	
        out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_TRUE).append(_QUOTE).append(_NEWLINE).toString());
    
        // HKEY_CLASSES_ROOT/CLSID/{implementation_id}/JaguarVersion
        out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_JAG_VERSION).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());	
        out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_CURRENT_VERSION_NUM).append(_QUOTE).append(_NEWLINE).toString());
    
        // HKEY_CLASSES_ROOT/CLSID/{implementation_id}/JaguarPackageName
        out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_JAG_PKG_NAME).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());	
        // The package-name value is the module's global name, with its :: separators kept.
        out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_mod.globalName()).append(_QUOTE).append(_NEWLINE).toString());
    
        // HKEY_CLASSES_ROOT/CLSID/{implementation_id}/JaguarComponentName
        out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_JAG_COMPONENT_NAME).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());	
        out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_def._name).append(_QUOTE).append(_NEWLINE).toString());
    }
	else 
    {
		// HKEY_CLASSES_ROOT/CLSID/{implementation_id}/IsJaguarStruct
		out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_IS_JAG_STRUCT).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
		out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_TRUE).append(_QUOTE).append(_NEWLINE).toString());
		
		// HKEY_CLASSES_ROOT/CLSID/{implementation_id}/JaguarVersion
		out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_JAG_VERSION).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
		out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_CURRENT_VERSION_NUM).append(_QUOTE).append(_NEWLINE).toString());
		
        // Definitions that are not interfaces carry their typecode instead of package and
        // component names, with double quotes escaped for the quoted .reg value.
        String type = _def.tc();

		// HKEY_CLASSES_ROOT/CLSID/{implementation_id}/Typecode
		String escptype = escapeDoubleQuotes(type);
		out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_TYPECODE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
		out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(escptype).append(_QUOTE).append(_NEWLINE).toString());
	}
	_cw.writeln(out.toString());
}

void generateTypeLibEntries(Options o) throws Exception
{
    // Writes the type library under HKEY_CLASSES_ROOT\TypeLib\{_typeLibID}, relying on the
    // _typeLibID, _compTypeLib and _def values left by the earlier helpers.
    StringBuffer out   = new StringBuffer();
    
	// HKEY_CLASSES_ROOT/TypeLib/{implementation_id}
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_TYPE_LIB).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_typeLibID).append(_CLOSE_SCOPE_BRACE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	
	// The top description uses the underscored module name and the interface name if nested, for
	// example A_B.I.S plus _compTypeLib. The description on the version key below uses only the
	// global name and the definition name.
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(colons2unders(_globalModName)).toString());

	if(_intfName != null)
		out.append(new StringBuffer(_PERIOD).append(_intfName).toString());

	out.append(new StringBuffer(_PERIOD).append(_def._name).toString());
	out.append(new StringBuffer(_compTypeLib).append(_QUOTE).append(_NEWLINE).toString());

    // HKEY_CLASSES_ROOT/TypeLib/{implementation_id}/{major_version}.{minor_version}
    out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_TYPE_LIB).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_typeLibID).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_CURRENT_VERSION_NUM).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_globalModName).toString());

	out.append(new StringBuffer(_PERIOD).append(_def._name).toString());
	out.append(new StringBuffer(_compTypeLib).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/TypeLib/{implementation_id}/{major_version}.{minor_version}/{locale Id}
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_TYPE_LIB).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_typeLibID).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_CURRENT_VERSION_NUM).append(_BACKSLASH).append(_ZERO).append(_BACKSLASH).append(_DIR).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

	String dir;

	// The DIR value uses tlbDir if given, else the output folder, else a single backslash.
	// appendBackSlashes then doubles every backslash, as .reg string values require, so C:\out
	// becomes C:\\out.
	if (o.tlbDir != null)
		dir = o.tlbDir;	    
	else 
		dir = o.folder.equals(_EMPTY_STRING) ? new StringBuffer("\\").toString() : o.folder;
		
	dir = appendBackSlashes(dir);
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(dir).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/TypeLib/{implementation_id}/{major_version}.{minor_version}/{locale Id}/win32
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_TYPE_LIB).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_typeLibID).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_CURRENT_VERSION_NUM).append(_BACKSLASH).append(_ZERO).append(_BACKSLASH).append(_WIN32).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

	// The win32 value is the directory (only when an output folder is set), then an escaped
	// backslash and the underscored module name with .tlb. For example C:\\out\\A_B.tlb, or
	// \\A_B.tlb when there is no folder.
	String lname = colons2unders(_mod.globalName());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).toString());

	if(!o.folder.equals(_EMPTY_STRING))
		out.append(dir);				

	out.append(new StringBuffer(_BACKSLASH).append(_BACKSLASH).append(lname).append(_TLB_FILE_EXTENSION).append(_QUOTE).append(_NEWLINE).toString());
	_cw.writeln(out.toString());
}

 String getProxyServerLoc(Options o) throws Exception
 {
 	// Returns an empty string when jagproxy is empty. Otherwise it returns the escaped directory,
 	// an escaped separator and _PROXY_SERVER_NAME, for example C:\\bin\\ followed by the DLL name
 	// for C:\bin.
 	StringBuffer res       = new StringBuffer();
 	
 	if(o.jagproxy.length() != 0)
  {
 		res.append(appendBackSlashes(o.jagproxy));
 		res.append("\\");		
 		res.append("\\");
 		res.append(_PROXY_SERVER_NAME);
  }
 	
 	return res.toString();
 }

 String getDefaultIcon(Options o) throws Exception {
  // Builds the icon path like getProxyServerLoc but without the empty check, so an empty jagproxy
  // gives a path that starts with the escaped backslash.
  StringBuffer out   = new StringBuffer();
 	out.append(appendBackSlashes(o.jagproxy));
 	out.append("\\");
 	out.append("\\");
    out.append(_DEFAULT_ICON_NAME);

 	return out.toString();
 }

void registerFile() throws Exception
{
	StringBuffer cmd = new StringBuffer();
	cmd.append(_REGEDIT);
	cmd.append(_WHITESPACE);
	cmd.append(_cw.fileWithPath());

	// regedit is started with the file path as its only argument. Its output is read to the end so
	// the child cannot block on a full pipe before waitFor. A non-zero exit becomes
	// _J_REGGEN_FAILED, and a failure to start or an interrupted wait is reported as
	// _J_REGEDIT_NOTFOUND.
	try {
		Process p = Runtime.getRuntime().exec(new String[] { _REGEDIT, String.valueOf(_cw.fileWithPath()) });

		DataInputStream dis = new DataInputStream(p.getInputStream());
		BufferedReader buf = new BufferedReader(new InputStreamReader(dis));
		String line = buf.readLine();

		while ( line != null ) {
			line = buf.readLine();
		}

		p.waitFor();

		if ( p.exitValue() != 0 )
			throw new Exception(_J_REGGEN_FAILED);
	} catch ( IOException e ) {
		throw new Exception(_J_REGEDIT_NOTFOUND);
	} catch ( InterruptedException e ) {
		throw new Exception(_J_REGEDIT_NOTFOUND);
	}
}

String appendBackSlashes(String in)
{
    // Copies the text between backslashes and writes each backslash twice; the loop ends when
    // indexOf returns -1, and the rest is then appended. For example C:\a\b gives C:\\a\\b, while
    // text without backslashes comes back unchanged.
    int res  = 0;
    int from = 0;
	StringBuffer out = new StringBuffer();
	int inlen = in.length();

	do
	{
		res = in.indexOf("\\",from);
		if (res != _MINUS_ONE)
		{
			out.append(in.substring(from, res));
			out.append("\\");
			out.append("\\");
			// from moves past the backslash just handled, so the next search starts after it.
			from = res + 1;
		}

	} while ( res != _MINUS_ONE );
		
	out.append(in.substring(from,inlen));
	return  out.toString();
}

void generateDefMethodEntry() throws Exception
{
	// Default methods: Initialize, GetRecordSet and IsJaguarObject
	StringBuffer out               = new StringBuffer();
	// Each built-in method gets two keys under Methods. One is named after the method and holds
	// HasResult, ReturnType and NumberOfArgs; the other is named by its fixed id (4, 5 or 6) with
	// the name as default value. This mirrors how generate(OperationDef) registers user methods
	// from 100 on, and the bare Methods key is written before each pair.
	StringBuffer methodClsIdKey    = new StringBuffer();
	StringBuffer keyElement1		  = new StringBuffer();

	// Create key element for method
	methodClsIdKey.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_CLSID).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_clsId).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_METHODS).toString());
		
	// Initialize method entry
	keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
    keyElement1.append (new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(_INITIALIZE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_INITIALIZE).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_HASRESULT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_NO_RESULT_SET).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_RETTYPE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_VOID).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_ARGCNT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_ZERO).append(_QUOTE).append(_NEWLINE).toString());
		
        // Put the name too
	String x = new Integer(_INITIALIZE_ID).toString();
	keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(x).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_INITIALIZE).append(_QUOTE).append(_NEWLINE).toString());

	// GetRecordSet method entry

	keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
    keyElement1.append (new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(_GET_RECORDSET).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_GET_RECORDSET).append(_QUOTE).append(_NEWLINE).toString());
	// GetRecordSet is registered as returning several result sets (HasResult 2, ReturnType
	// resultsets); the other two return void and boolean with no result set.
	keyElement1.append(new StringBuffer(_QUOTE).append(_HASRESULT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_MULTIPLE_RESULT_SET).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_RETTYPE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(J_RESULTSETS).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_ARGCNT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_ZERO).append(_QUOTE).append(_NEWLINE).toString());
	x = new Integer(_GET_RECORDSET_ID).toString();
	keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(x).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_GET_RECORDSET).append(_QUOTE).append(_NEWLINE).toString());

	keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
    keyElement1.append (new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(_IS_JAGUAROBJECT).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_IS_JAGUAROBJECT).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_HASRESULT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_NO_RESULT_SET).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_RETTYPE).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(J_BOOLEAN).append(_QUOTE).append(_NEWLINE).toString());
	keyElement1.append(new StringBuffer(_QUOTE).append(_ARGCNT).append(_QUOTE).append(_WHITESPACE).append(_EQUALTO).append(_QUOTE).append(_ZERO).append(_QUOTE).append(_NEWLINE).toString());
	x = new Integer(_IS_JAGUAROBJECT_ID).toString();
	 keyElement1.append(new StringBuffer(methodClsIdKey.toString()).append(_BACKSLASH).append(x).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	 keyElement1.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_IS_JAGUAROBJECT).append(_QUOTE).append(_NEWLINE).toString());

	out.append(keyElement1);
	_cw.writeln(out.toString());
 }


/**
 * Builds, without throwing it, the SyntaxError for an unsupported type; mapElementType throws the
 * Definition variant.
 */
private SyntaxError sorry(List l) {
	return new SyntaxError(l,"Type presently not supported");
}
private SyntaxError sorry(Definition d) {
	return new SyntaxError(d,"Type or Operation presently NOT SUPPORTED");
}

void generateInterfaceEntries(Options options) throws Exception
{
	// Write the Interface Syntax
	// HKEY_CLASSES_ROOT/Interface/{iid}
   StringBuffer out 	= new StringBuffer();
	// Registers _iid under HKEY_CLASSES_ROOT\Interface, with a description made of the definition
	// name plus _INTF and _JAGUAR_INTERFACE, the module's type library and a marker value; it also
	// refreshes _typeLibID from the module.
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_INTERFACE).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_iid).append(_CLOSE_SCOPE_BRACE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_def._name).append(_INTF).append(_JAGUAR_INTERFACE).append(_QUOTE).append(_NEWLINE).toString());

	// HKEY_CLASSES_ROOT/Interface/{iid}/TypeLib
	out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_INTERFACE).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_iid).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_TYPE_LIB).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	_typeLibID = _mod.tlbid(options);
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_OPEN_SCOPE_BRACE).append(_typeLibID).append(_CLOSE_SCOPE_BRACE).append(_QUOTE).append(_NEWLINE).toString());

    // HKEY_CLASSES_ROOT/Interface/{iid}/IsJaguarInterface

    out.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_CLASSES_ROOT).append(_BACKSLASH).append(_INTERFACE).append(_BACKSLASH).append(_OPEN_SCOPE_BRACE).append(_iid).append(_CLOSE_SCOPE_BRACE).append(_BACKSLASH).append(_IS_JAG_INTERFACE).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_TRUE).append(_QUOTE).append(_NEWLINE).toString());
	_cw.writeln(out.toString());
}

void generateInterfaceProgIDMap(Options o) throws Exception
{
	
    StringBuffer out   = new StringBuffer();
	StringBuffer common =	new StringBuffer();

	// HKEY_LOCAL_MACHINE/Software/Sybase/Jaguar CTS/Interfaces/<Module_Name>::<Intf_Name>
	common.append(new StringBuffer(_OPEN_SQUARE_PAREN).append(_HKEY_LOCAL_MACHINE).append(_BACKSLASH).append(_SOFTWARE).append(_BACKSLASH).append(_SYBASE).append(_BACKSLASH).append(_JAGUAR_CTS).append(_BACKSLASH).append(_INTERFACES) .toString());	
	// The parent key is written first, then the qualified-name key and its ProgID subkey. The name
	// uses the underscored module name and :: separators, for example A_B::I::S for a nested
	// struct. _progId here already includes any version suffix added by generateComponentEntries.
	out.append(new StringBuffer(common.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());

	StringBuffer keyname2 = new StringBuffer(new StringBuffer(common.toString()).append(_BACKSLASH).append(colons2unders(_globalModName)).append(_COLON).append(_COLON).toString());
	if(_intfName != null)
		keyname2.append(new StringBuffer(_intfName).append(_COLON).append(_COLON).toString());
	keyname2.append(_def._name);	
	out.append(new StringBuffer(keyname2.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	 
    	StringBuffer keyname3 = new StringBuffer(new StringBuffer(keyname2.toString()).append(_BACKSLASH).append(_PROGID).toString());
	out.append(new StringBuffer(keyname3.toString()).append(_CLOSE_SQUARE_PAREN).append(_NEWLINE).toString());
	out.append(new StringBuffer(_AT).append(_EQUALTO).append(_QUOTE).append(_progId).append(_QUOTE).append(_NEWLINE).toString());	
	_cw.writeln(out.toString());
}

void getVersionIndepPROGID() throws Exception
{
   int dotpos = 0;
   // An empty ProgID aborts generation with _J_INVALID_PROGID, naming the definition.
   int endpos = _progId.length();
   if(endpos == 0) throw new Exception(new StringBuffer(_J_INVALID_PROGID).append(_globalModName).append(_COLON).append(_COLON).append(_def._name).append(".").toString());
   _verIndepProgId = new String(_progId);
   // Strip trailing numeric segments
   do
   {
	  // Strips trailing dot segments for as long as each one parses as an Integer, which also
	  // accepts a sign. Example: Mod.Comp.4.1 drops 1, then 4, and stops at Comp, giving Mod.Comp
	  // with endpos at the dot before 4. lastIndexOf searches backwards from endpos, which stays
	  // inside the shortened string because its length equals endpos.
	  dotpos = _verIndepProgId.lastIndexOf(".",endpos);
	  if(dotpos != _MINUS_ONE)
	  {
		String verStr = _verIndepProgId.substring(dotpos+1,endpos);
		
		boolean isNum = false;
		
		try
		{
			// Only whether the segment parses matters; the Integer object itself is discarded.
			new Integer(verStr);
			isNum = true;
		}
		catch(NumberFormatException nfe)
		{
			isNum = false;
		}
		
		if(isNum)
		{
		_verIndepProgId = new String(_verIndepProgId.substring(0,dotpos));
		endpos	  = dotpos;
		continue;
		}
	  }
	  break;
   }while(true);
  
  // When something was stripped, the current version is everything after that dot, 4.1 in the
  // example. Otherwise the _CURRENT_MAJOR_REL object itself is stored, which
  // generateComponentEntries tests by identity.
  if(endpos != _progId.length())
   _currVerNum = _progId.substring(endpos+1,_progId.length());
  else
   _currVerNum = _CURRENT_MAJOR_REL;
}

/**
 * Maps a sequence element by its class. Unlike the type() overloads, a char element maps to short
 * and an enum element to integer. A nested sequence recurses through type(SequenceDef), which
 * raises the nesting counter again, and any element class not listed causes a SyntaxError to be
 * thrown.
 */
private String mapElementType(Definition element, Options options, int mode, Definition when) {
	if (element instanceof TypeBinary)
		return J_BINARY;
	if (element instanceof TypeBoolean)
		return J_BOOLEAN;
	if (element instanceof TypeChar)
		return J_SHORT;
	if (element instanceof TypeDate)
		return J_DATE;
	if (element instanceof TypeDecimal)
		return J_DECIMAL;
	if (element instanceof TypeDouble)
		return J_DOUBLE;
	if (element instanceof TypeFloat)
		return J_FLOAT;
	if (element instanceof EnumDef)
		return J_INTEGER;
	if (element instanceof TypeLong)
		 return J_INTEGER;
	if (element instanceof TypeMoney)
		 return J_MONEY;
	if (element instanceof TypeObject)
		 return J_OBJECT;
	if (element instanceof TypeOctet)
		 return J_BYTE;
	if (element instanceof TypeShort)
		 return J_SHORT;
	if (element instanceof TypeString)
		 return J_STRING;
	if (element instanceof TypeTime)
		 return J_TIME;
	if (element instanceof TypeTimestamp)
		 return J_TIMESTAMP;
	if (element instanceof TypeULong)
		 return J_UINTEGER;
	if (element instanceof TypeUShort)
		return J_USHORT;
	if (element instanceof InterfaceDef)
		return J_OBJECT;
	if (element instanceof StructDef)
		return J_STRUCT;
	if (element instanceof UnionDef)
		return J_UNION;
	if (element instanceof SequenceDef)
		return type((SequenceDef)element, options, mode, when);
		
	throw sorry(element);
}

private String colons2unders(String in)
{
	// Recursively replaces each :: with _, so A::B::C gives A_B_C; text without :: is returned as
	// it is.
	int x = in.indexOf("::");
	if (x == -1)
		return in;
		
	return new StringBuffer(in.substring(0,x)).append("_").append(colons2unders(in.substring(x+2))).toString();
}
private String colons2dots(String in)
{
	// The same recursion with a dot as replacement, so A::B gives A.B.
	int x = in.indexOf("::");
	if (x == -1)
		return in;
		
	return new StringBuffer(in.substring(0,x)).append(".").append(colons2dots(in.substring(x+2))).toString();
}

private String escapeDoubleQuotes(String in)
{
	// Puts a backslash before each double quote, recursing on the rest after each quote found, so
	// a"b becomes a\"b.
	int x = in.indexOf("\"");
	
		if (x == -1)
			return in;
	
	return new StringBuffer(in.substring(0,x)).append("\\\"").append(escapeDoubleQuotes(in.substring(x+1))).toString();
}

int getEnumConstFromEnumString(Definition def, String enumLabel) {
	// Returns the zero-based position of the enumerator whose name equals the label; for example
	// GREEN in {RED, GREEN} gives 1. With no match the loop runs to the end of the list, so the
	// number of enumerators is returned.
	int ordval = 0;
	List list = def._members;

	while (!(list.isEmpty())) 
    {
		if (((Enumerator) list.head())._name.equals(enumLabel))
	   		break;
		
		list = list.tail();
		ordval++;
	}

	return ordval;
}
}
