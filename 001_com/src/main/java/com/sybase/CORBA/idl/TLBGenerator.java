/*
 * Turns a parsed IDL definition tree into MIDL source for a COM type library, then runs midl to
 * compile it. Each module is written to its own .idl file as a library block. An interface becomes
 * a dispinterface plus a coclass, with fixed default properties and methods added. Structs, unions
 * and exceptions become property-only dispinterfaces with coclasses, and constants and enums
 * become typedef enums. The overloaded type methods map each IDL type to a MIDL type string
 * according to a direction bit mask; types that cannot be carried become VARIANT and are recorded
 * in warning tables. The generate methods share mutable context in fields (writer, current module,
 * interface, struct, operation, parameter, name prefix), so output only goes to the writer that
 * generate(ModuleDef) opens.
 */
package com.sybase.CORBA.idl;

import java.util.Vector;

/**
 * Instances hold per-run context in their fields, and the three warning vectors only ever grow, so
 * they accumulate over every module this instance generates.
 */
class TLBGenerator implements Generator {

	TLBGenerator() { }

	// individual types
	public String type(TypeAny t, Options flags, int direction, Definition in) {
		// Any is unsupported. Inside an operation it is logged to the parameter/return table, and
		// inside a struct to the field table. In other contexts, such as a union member, exception
		// field or constant, nothing is logged. In every case dummyType supplies VARIANT.
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	/**
	 * Return values (bit 4) and field contexts (bit 2) become a VARIANT, while in, inout and out
	 * parameters (bits 8, 16, 32) become a pointer to a SAFEARRAY of bytes. A mask with none of
	 * these bits, such as bare bit 1, throws.
	 */
	public String type(TypeBinary t, Options flags, int direction, Definition in) {
		if((direction & 2) != 0 || (direction & 4) != 0)
			return MIDL_BINARY_RETURN;
		else if(
			(direction & 8) != 0  ||
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		)
			return MIDL_BINARY_PARAM;
		else {
			throw sorry(t);
		}
	}
	/**
	 * The rule shared by most type methods below: bit 2 (field or constant), 4 (return) or 8 (in
	 * parameter) gives the plain MIDL type, and bit 16 (inout) or 32 (out) appends a pointer star.
	 * A mask with none of these is rejected through sorry. The first group is tested first, so a
	 * mask carrying both 8 and 16 yields the plain form.
	 */
	public String type(TypeBoolean t, Options flags, int direction, Definition in) {
		String result = MIDL_BOOLEAN;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeChar t, Options flags, int direction, Definition in) {
		// IDL char is carried as a MIDL short, not as a character type.
		String result = MIDL_SHORT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeDate t, Options flags, int direction, Definition in) {
		String result = MIDL_DATE;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeDecimal t, Options flags, int direction, Definition in) {
		// MIDL has no decimal type, so it is mapped to double.
		String result = (MIDL_DECIMAL);
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeDouble t, Options flags, int direction, Definition in) {
		String result = MIDL_DOUBLE;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeFloat t, Options flags, int direction, Definition in) {
		String result = MIDL_FLOAT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeLong t, Options flags, int direction, Definition in) {
		// IDL long maps to MIDL long. Enums below use the same MIDL type.
		String result = MIDL_INTEGER;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeLongDouble t, Options flags, int direction, 
		Definition in) {
		// Long double is treated like any: a VARIANT, plus a warning when the context is an
		// operation or struct.
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	public String type(TypeLongLong t, Options flags, int direction, Definition in) {
		// Long long gets the VARIANT fallback, and so does unsigned long long below.
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	public String type(TypeMoney t, Options flags, int direction, Definition in) {
		String result = MIDL_MONEY;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeObject t, Options flags, int direction, Definition in) {
		// MIDL_OBJECT is an IDispatch *.
		String result = MIDL_OBJECT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeOctet t, Options flags, int direction, Definition in) {
		// octets are mapped to unsigned char.
		String result = (MIDL_BYTE);
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeShort t, Options flags, int direction, Definition in) {
		String result = MIDL_SHORT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeString t, Options flags, int direction, Definition in) {
		String result = MIDL_STRING;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeTime t, Options flags, int direction, Definition in) {
		// MIDL has no time type, so it is mapped to DATE.
		String result = MIDL_DATE;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeTimestamp t, Options flags, int direction, Definition in) {
		// Timestamps, like times, are carried as DATE.
		String result = MIDL_DATE;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeULong t, Options flags, int direction, Definition in) {
		// Unsigned long keeps its unsigned MIDL form rather than widening.
		String result = MIDL_UINTEGER;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeULongLong t, Options flags, int direction, Definition in) {
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	public String type(TypeUShort t, Options flags, int direction, Definition in) {
		String result = MIDL_USHORT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(TypeWChar t, Options flags, int direction, Definition in)  {
		// Wide char, like wide string below, falls back to VARIANT with a warning.
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	public String type(TypeWString t, Options flags, int direction, Definition in) {
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	// specials
	public String type(AliasDef t, Options flags, int direction, Definition in) {
		// resolve the alias to its underlying type
		return t.unalias().type(flags, direction, in);
	}
	/**
	 * Array types become VARIANT; the warning row lists them with the word array, not by name.
	 */
	public String type(ArrayDef t, Options flags, int direction, Definition in) {
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	public String type(EnumDef t, Options flags, int direction, Definition in) {
		// Enumerations travel as their long value, which matches the 0-based numbering
		// generate(EnumDef) writes.
		String result = MIDL_INTEGER;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(ExceptionDef t, Options flags, int direction, 
		Definition in) {
		// Exceptions, interfaces, structs and unions are all passed as IDispatch pointers, since
		// each is generated as its own dispinterface and coclass.
		String result = MIDL_OBJECT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(FixedDef t, Options flags, int direction, Definition in) {
		// Fixed-point types become VARIANT and are listed as fixed in warnings.
		if(in instanceof OperationDef)
			genParamWarningMessage(t, direction);
		else if(in instanceof StructDef)
			genFieldWarningMessage(t);
		return dummyType(t, direction);
	}
	public String type(InterfaceDef t, Options flags, int direction, 
		Definition in) {
		String result = MIDL_OBJECT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(SequenceDef t, Options flags, int direction, 
		Definition in) {

		// a result set sequence is returned as a Recordset pointer,
			// any other sequence as an IDispatch pointer
			String midlType;
			// A single result set or a sequence of result sets is typed as Recordset; any other
			// sequence is typed as IDispatch. Example: an out parameter (bit 32) of a result-set
			// sequence becomes "Recordset * *".
			boolean isResultSetCase = false;
			if(t.isResultSets() || t.isResultSet())
			isResultSetCase = true;
		
		if(isResultSetCase)
			midlType = new String(_RECORDSET);
		else midlType = new String(IDISPATCH);
		
		String result = midlType;
		
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}
	public String type(StructDef t, Options flags, int direction, Definition in) {
		// Matches generate(StructDef), which emits every struct as a dispinterface and coclass
		// that clients reach through IDispatch.
		String result = MIDL_OBJECT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}

	public String type(UnionDef t, Options flags, int direction, Definition in) {
		String result = MIDL_OBJECT;
		if(
			(direction & 8) != 0  ||
			(direction & 4) != 0   ||
			(direction & 2) != 0
		) {
			return result;
		} else if(
			(direction & 16) != 0 ||
			(direction & 32) != 0 
		) {
			return result + " *";  // mark as by reference
		} else {
			throw sorry(t);
		}
	}

	// generation of the definitions contained in the IDL


	// MIDL doesn't support these, so don't generate them.
	public void generate(AliasDef t, Options flags) throws Exception { };



	public void generate(ArrayDef t, Options flags) throws Exception {
		// Array typedefs are not written to the library; each one is only logged in the
		// ignored-construct table.
		genConstructWarningMessage(t, "array    ");
	}
	public void generate(AttributeDef t, Options flags) throws Exception {
		// IDL attributes are not turned into properties; each one is logged as an ignored
		// construct.
		genConstructWarningMessage(t, "attribute");
	}
	/**
	 * Emits each supported constant as a one-member typedef enum named after the constant plus
	 * Enum. The type() call on the unaliased type runs first only for its warning side effects,
	 * and its result is discarded.
	 */
	public void generate(ConstDef t, Options flags) throws Exception {

		// check here for invalid constant types and generate warnings
		t._type.unalias().type(flags, 2, t);

		String n;
		String name = t._name;
		// tc() gives the IDL type name. Only octet, boolean, short, long and the two unsigned
		// forms are accepted; anything else is logged and nothing is written.
		String type = t._type.tc();

		if(!type.equals("octet")
			&& !type.equals("boolean")
			&& !type.equals("unsigned short")
			&& !type.equals("unsigned long")
			&& !type.equals("short")
			&& !type.equals("long")) {
			genConstructWarningMessage(t, "constant  ");
			return;
		}

		// these are all supported constant types so generate them as enums
		n = new String(t._name + "Enum");

		String value = t._value._value;

		// Boolean constants follow VARIANT_BOOL values: the literal TRUE gives -1, and any other
		// text gives 0.
		if(type.equals("boolean")) {
			if(value.equals("TRUE"))
				value = new String("-1");
			else
				value = new String("0");
		}

		StringBuffer stmt = new StringBuffer();

		// Example: const long MAX = 5 writes, with tab indentation, "typedef enum", "{", "MAX = 5"
		// and "} MAXEnum;" on four lines.
		stmt.append(l1 + _TYPEDEF_ENUM + nl + l1 + _OPEN_SCOPE_BRACE + nl);

		stmt.append(l1 + l1 + name + _EQUAL_TO + value); 

		stmt.append(nl);

		stmt.append(l1 + _CLOSE_SCOPE_BRACE + _WHITESPACE + n
			+ _SEMICOLON + nl);

		_cw.writeln(stmt.toString());
	}

	// IDL enums are generated as MIDL typedef enums.
	public void generate(EnumDef t, Options flags) throws Exception {

		// Enums with no scope, or with a scope whose name is empty, are logged and skipped. When
		// the scope is an interface, the current interface name (_intf) plus an underscore
		// prefixes both the members and the type name. Module-level enums get no prefix.
		StringBuffer membName;

		StringBuffer prefix = new StringBuffer("");
		
		// MIDL doesn't support unscoped enums, print warning message for
		// unscoped enums.
		if(t._scope == null || t._scope._name.length() == 0) {
			genConstructWarningMessage(t, "enum    ");
			return;
		} else if(t._scope != null && t._scope.isInterface()) {
			// prepend enum member names with "InterfaceName_", must qualify
			// enum members names for enums defined inside interfaces.
			prefix.append(_intf._name + "_");
		}

		StringBuffer stmt = new StringBuffer();
		stmt.append(l1 + _TYPEDEF_ENUM + 
					nl + l1 + _OPEN_SCOPE_BRACE + nl);

		// Members are numbered 0, 1, 2 in declaration order, and a comma follows each one except
		// the last. Example: enum Color {RED, GREEN} inside interface Paint writes Paint_RED = 0
		// and Paint_GREEN = 1, then "} Paint_Color;".
		int counter = 0;
		int size = List.length(t._members);

		for(List l = t._members ; ! l.isEmpty(); l = l.tail()) {
			Enumerator e = (Enumerator)l.head();
			// qualify enum member name with "InterfaceName_", since MIDL does
			// not support qualified enums. 
			membName = new StringBuffer(prefix + e._name);
			stmt.append(l1 + l1 + membName + _EQUAL_TO + counter);
			if(!(counter == size - 1)) 
				stmt.append(_COMMA);
			stmt.append(nl);
			counter++;
		}
		stmt.append(l1 + _CLOSE_SCOPE_BRACE + _WHITESPACE
					 + prefix + t._name + _SEMICOLON + nl);
		_cw.writeln(stmt.toString());
	}

	/**
	 * Writes an exception in the struct layout: an interface UUID block, then a dispinterface
	 * whose properties are the exception members numbered from 100. Two fixed methods follow:
	 * _IS_JAGUARSTRUCT with id 0, and GetExceptionType with id 1, returning BSTR. Last come a
	 * class-id block and the coclass.
	 */
	public void generate(ExceptionDef t, Options flags) throws Exception {
		// generate struct part
		this.generateUUIDStmt(flags, t, true, INTF_TYPE);

		//interface name & start
		generateInterfaceNameStmt(t._name);
		// start the numbering of the fields with USER_METHOD_START_ID
		int i = USER_METHOD_START_ID;


		// generate fields
		for(List l = t._members; ! l.isEmpty(); l = l.tail()) {
			StructMemberDef f = (StructMemberDef)l.head();
			// Members are mapped in field context (bit 2). Because the context passed is this
			// ExceptionDef, unsupported member types become VARIANT without a warning entry.
			java.lang.String memtype = f._type.unalias().type(flags, 2, t);
			java.lang.String memname = f._name;

			Integer a = new Integer(i++);
			java.lang.String c = new String(a.toString());

			StringBuffer stmt = new StringBuffer();
			stmt.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ c + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);
			stmt.append(memtype + _WHITESPACE);
			stmt.append(memname + _SEMICOLON + nl);
			_cw.writeln(stmt.toString());
		}

		// generate methods
		_cw.writeln(l1 + l1 + _METHODS + nl);

		java.lang.String retTypeName = MIDL_BOOLEAN;

		StringBuffer meth = new StringBuffer();

		// Method ids restart at 0 here, separate from the property ids that started at 100.
		int j = 0;

		Integer d = new Integer(j++);
		java.lang.String methIdent = new String(d.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
				+ methIdent + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_IS_JAGUARSTRUCT + _OPEN_PAREN + _CLOSE_PAREN + 
			_SEMICOLON + nl);

		Integer e = new Integer(j++);
		java.lang.String fldIdent = new String(e.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN + fldIdent +
			_CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);
		meth.append(_BSTR + _WHITESPACE);
		meth.append(_GET_EXCEPTIONTYPE + _OPEN_PAREN + _CLOSE_PAREN + 
			_SEMICOLON + nl + nl);

		_cw.writeln(meth.toString());
		// The tabbed brace closes the dispinterface; the coclass that follows needs its own
		// class-id block.
		this.generateCloseBrace(true);
		
		this.generateUUIDStmt(flags, t, true, COMP_TYPE);
		// coclass name and open brace
		generateCoClassStmt(t._name);
	}
	public void generate(FixedDef t, Options flags) throws Exception {
		genConstructWarningMessage(t, "fixed   ");
	}

	// simply offload work on constituents (defs or lists) to the Generator
	public void generate(FileDef t, Options flags) throws Exception {

		// Top-level definitions are generated in declaration order; each module opens its own
		// output file.
		for(List l = t._members; ! l.isEmpty(); l = l.tail()) {
			Definition d = (Definition)l.head();
			d.generate(flags);
		}
	}

	// simply offload work on constituents (defs or lists) to the Generator
	public void generate(ModuleDef t, Options flags) throws Exception {
		// _mod supplies the module heading in parameter warnings. _libName names the library, the
		// .tlb file and the .err file.
		_mod = t;
		// colons2unders turns a global name such as A::B into A_B, which is used both as the
		// library name and as the .idl file name.
		_libName = colons2unders(t.globalName());

		//create output file
		java.lang.String fileName = colons2unders(t.globalName()) + "." + 
			"idl";
		// A fresh writer replaces the previous one, so each module, including nested ones handled
		// at the end, writes and compiles its own file.
		_cw = new CodeWriter(flags, "", fileName);

		// The library block is written untabbed because it is the outermost scope of the file.
		this.generateUUIDStmt(flags, _mod, false, LIB_TYPE);


		//library name and open brace
		generateLibraryStmt();

		// Only non-module members go into this library. Nested modules are generated after this
		// file is closed and compiled, so each becomes a separate library.
		for(List l = t._members; ! l.isEmpty(); l = l.tail()) {
			Definition d = (Definition)l.head();
			if(! (d instanceof ModuleDef)) d.generate(flags);
		}

		// Warnings print in three blocks: ignored constructs (collected in _paramMsgVector),
		// unsupported struct fields, then unsupported parameters and return types. flags.warning
		// then receives a summary text for the caller.
		if(_warning) {
			for(int i = 0; i < _paramMsgVector.size(); i++) {
				java.lang.String msg = (java.lang.String)_paramMsgVector.elementAt(i);
				System.out.println(msg);
			}
			for(int i = 0; i < _structMsgVector.size(); i++) {
				java.lang.String msg = (java.lang.String)_structMsgVector.elementAt(i);
				System.out.println(msg);
			}
			for(int i = 0; i < _msgVector.size(); i++) {
				java.lang.String msg = (java.lang.String)_msgVector.elementAt(i);
				System.out.println(msg);
			}
			System.out.println("");
			flags.warning = new String("Constructs and data types not " +
				"presently supported in the Jaguar ActiveX Proxy were " +
				"encountered during TLB/REG Generation. The unsupported " +
				"constructs have been ignored. Runtime errors will result " +
				"if methods containing the unsupported data types are " +
				"used. A detailed description of the unsupported types " +
				"and constructs can be found in srv.log.");
			_warning = false;
		}

		//close brace and closefile
		generateCloseBrace(false);
		// The file must be closed before midl reads it and before the optional delete below.
		_cw.close();

		// set up for TLB generation
		_libName = colons2unders(t.globalName());

		// onlyMIDL stops after writing the .idl. saveMIDL keeps the .idl after compilation;
		// without it the file is removed.
		if(!flags.onlyMIDL) {
			//generate the TLB file from the idl file
			this.generateTLBFile(flags, true);
		}

		if(!flags.saveMIDL) {
			// delete the IDL file unless it is to be kept
        	java.io.File f = new java.io.File(_cw.fileWithPath());
			f.delete();
		}

		// recurse
		for(List l = t._members; ! l.isEmpty(); l = l.tail()) {
			// Nested modules are handled last, each through this same method, after the parent's
			// writer is closed.
			Definition d = (Definition)l.head();
			if((d instanceof ModuleDef)) d.generate(flags);
		}
	}

	/**
	 * Writes, in order: a UUID block and a dispinterface holding five default BSTR properties (ids
	 * 0 to 4) and eight default methods (ids 5 to 12). Next come the other non-operation members,
	 * then the operations numbered from 100. After the closing brace comes a coclass, and then the
	 * nested structs, unions, enums and exceptions as their own definitions with prefixed names.
	 */
	public void generate(InterfaceDef t, Options flags) throws Exception {
		// _intfName must be null while the interface itself is written; otherwise its
		// dispinterface, coclass and help strings would carry a prefix. It is set only around the
		// nested types near the end.
		_intfName = null;
		// if forward declaration, do nothing
		if(t.isForwardDeclaration())
			return;
		// _intfChange makes the first parameter warning for this interface print a
		// module::interface heading once.
		_intfChange = true;
		_intf = t;

		// members other than operations, structs, unions, enums and
		// exceptions are generated inside the dispinterface; structs,
		// unions, enums and exceptions follow after the coclass.

        int counter = 0;

		//attributes
        this.generateUUIDStmt(flags, _intf, true, INTF_TYPE);

        //interface name & start
        generateInterfaceNameStmt(_intf._name);

        // generate default properties and default method
		generateDefPropStmts(counter++, _USERNAME);
		// The counter runs Username 0, Password 1, Host 2, PortNumber 3, Name 4.
		// generateDefMethStmt then receives 5 and uses ids 5 through 12.
		generateDefPropStmts(counter++, _PASSWORD);
		generateDefPropStmts(counter++, _HOST);
		generateDefPropStmts(counter++, _PORT);
		generateDefPropStmts(counter++, _NAME);

		// generate the default methods
		generateDefMethStmt(counter++);
	
        // the id's of the methods will start past our default props and
		// methods
		_methodNum = USER_METHOD_START_ID;

		// Members other than operations and the four type kinds listed are generated inside the
		// dispinterface after the default methods. For example, a constant appears here as a
		// typedef enum, and an attribute only as a warning.
		for(List m = t._members;! m.isEmpty(); m = m.tail()) {
			Definition d = (Definition)m.head();
			if(!(d instanceof OperationDef)
			   && !(d instanceof StructDef)
			   && !(d instanceof UnionDef)
			   && !(d instanceof EnumDef)
			   && !(d instanceof ExceptionDef)) {
				d.generate(flags);
			}
		}
	
		// generate only operations on this dispInterface
		for(List l = InterfaceDef.operations(t); ! l.isEmpty(); 
			l = l.tail()) {
			Definition d = (Definition)l.head();
			d.generate(flags);
			// _methodNum advances once per operation, including operations that
			// generate(OperationDef) skips for a non-empty prefix. So the third operation gets id
			// 102 whether or not an earlier one was skipped.
			_methodNum++;
		}
	
		//close brace
		this.generateCloseBrace(true);

		//coclass attribute statment
        this.generateUUIDStmt(flags, _intf, true, COMP_TYPE);

        // coclass name and open brace
        generateCoClassStmt(_intf._name);

        // finally, generate any struct, union, enum, or exception
		// definitions here
		_intfName = t._name;

        // Four passes group the output by kind: all structs, then unions, enums and exceptions,
        // each kind in declaration order.
        for(List m = t._members;! m.isEmpty(); m = m.tail()) {
			Definition d = (Definition)m.head();
            if(d instanceof StructDef)
            	d.generate(flags);
        }

        for(List m = t._members;! m.isEmpty(); m = m.tail()) {
			Definition d = (Definition)m.head();
            if(d instanceof UnionDef)
            	d.generate(flags);
        }

        for(List m = t._members;! m.isEmpty(); m = m.tail()) {
			Definition d = (Definition)m.head();
            if(d instanceof EnumDef)
            	d.generate(flags);
        }

        for(List m = t._members;! m.isEmpty(); m = m.tail()) {
			Definition d = (Definition)m.head();
            if(d instanceof ExceptionDef)
            	d.generate(flags);
        }

		// Cleared so later definitions outside this interface are not prefixed.
		_intfName = null;
	}

	// generate as <retType> methodName(mode1 type1 name1, mode2 type2 name2, ...);
	public void generate(OperationDef t, Options flags) throws Exception {
		// _operation is set before any type() call, so warnings raised while mapping the return
		// and parameter types name this operation.
		_operation = t;

		// prefix is only set for ABIH methods that must not be
		// generated out as part of TLB generation.
		if(! t._prefix.equals("")) {
			return;
		}

		// method name
		java.lang.String methname = t._name;
		if(methname == null) {
			throw new Exception("Name of method not found in repository.");
		}

        // The dispatch id comes from _methodNum, which generate(InterfaceDef) sets to 100 and
        // advances; this method only reads it.
        Integer a = new Integer(_methodNum);
        java.lang.String c = new String(a.toString());

		StringBuffer meth = new StringBuffer();

		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN + c +
			_CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// _parameter points at the return value first, but genParamWarningMessage labels the
		// return case RETURN TYPE because bit 4 is set.
		_parameter = t._return;
		// return type
		java.lang.String returntype = null;
		if(_parameter != null) {
			// Result-set returns become Recordset pointers directly; type() is not called for
			// them, so no warning can arise.
			if(t.returnsResultSet() || t.returnsResultSets()) {
				returntype = _RECORDSET;
			} else {
				returntype = _parameter._type.type(flags, 4, t);
			}
		} else {
			returntype = _VOID;
		}


		meth.append(returntype + _WHITESPACE);
		meth.append(methname + _OPEN_PAREN);

        // parameters
		boolean first = true;
		// Example: long add(in short a, out long b) at _methodNum 100 writes "[id(100)] long
		// add([in] short a, [out] long * b);" after two tabs.
		for(List m = t._parameters; ! m.isEmpty(); m = m.tail()) {
			if(first == true) first = false;
			else meth.append(_COMMA);
			// set current ParameterDef
			ParameterDef p = (ParameterDef)m.head();
			_parameter = p;

			java.lang.String name = p._name;

			if(name == null) {
				throw new Exception("Name of parameter not found in repository for Method." + methname + ".");
			}

			int mode = p._mode;
			// Bit 1 is added to every parameter mode, but no type method tests it, so bits 8, 16
			// and 32 decide the result. A mode with none of them leaves the attribute empty, and
			// the mapped types then throw while VARIANT fallbacks do not.
			mode = mode | 1;
			
			java.lang.String pmode = "";

			if((mode & 8) != 0) {
				pmode = _IN_STRING;
			} else if((mode & 16) != 0) {
				pmode = _INOUT_STRING;
			} else if ((mode & 32) != 0) {
				pmode = _OUT_STRING;

			}

			meth.append(pmode + _WHITESPACE);

			java.lang.String ptype = p._type.type(flags, mode, t);

			// A null or empty mapping aborts the whole generation with an exception that names the
			// parameter.
			if(ptype == null || ptype.length() == 0) {
				throw new Exception("Invalid parameter type in repository for Parameter " + name + ".");
			}

			meth.append(ptype + _WHITESPACE);

			meth.append(name);
		}


		meth.append(_CLOSE_PAREN + _SEMICOLON + nl);

		_cw.writeln(meth.toString());
	}
	/**
	 * Sequence typedefs write nothing; sequences only appear as IDispatch or Recordset pointers
	 * through type().
	 */
	public void generate(SequenceDef t, Options flags) throws Exception {
	}
	/**
	 * Emits a struct as a UUID block and a dispinterface whose properties are the members,
	 * numbered from 100. One fixed method, _IS_JAGUARSTRUCT with id 0, follows, then a class-id
	 * block and the coclass.
	 */
	public void generate(StructDef t, Options flags) throws Exception {

		// generate struct part
		this.generateUUIDStmt(flags, t, true, INTF_TYPE);
		generateInterfaceNameStmt(t._name);

		// _struct, _structChange and _structMembDef (set per member below) are read by
		// genFieldWarningMessage. They must therefore be set before each member's type() call.
		_struct = t;
		_structChange = true;

		// start the numbering of the fields with USER_METHOD_START_ID
		int i = USER_METHOD_START_ID;

		// generate fields
		for(List l = t._members; ! l.isEmpty(); l = l.tail()) {
			StructMemberDef f = (StructMemberDef)l.head();
			_structMembDef = f;
			// Mapped in field context (bit 2) with this StructDef as context, so a member of type
			// any, array or long long becomes VARIANT and is logged in the field table.
			java.lang.String memtype = f._type.unalias().type(flags, 2, t);
			java.lang.String memname = f._name;

			Integer a = new Integer(i++);
			java.lang.String c = new String(a.toString());

			StringBuffer stmt = new StringBuffer();
			stmt.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ c + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

			stmt.append(memtype + _WHITESPACE);
			stmt.append(memname + _SEMICOLON + nl);
			_cw.writeln(stmt.toString());
		}

		// generate methods
		_cw.writeln(l1 + l1 + _METHODS + nl);

		java.lang.String retTypeName = MIDL_BOOLEAN;

		StringBuffer meth = new StringBuffer();

		// The fixed method always takes id 0, which cannot collide with property ids starting at
		// 100.
		Integer d = new Integer(0);
		java.lang.String methIdent = new String(d.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
					+ methIdent + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_IS_JAGUARSTRUCT + _OPEN_PAREN + _CLOSE_PAREN + 
			_SEMICOLON + nl + nl);

		_cw.writeln(meth.toString());
		this.generateCloseBrace(true);
		

		this.generateUUIDStmt(flags, t, true, COMP_TYPE);
        // coclass name and open brace
        generateCoClassStmt(t._name);
	}
	/**
	 * Emits a union like a struct: a discriminator property with id 100, the members from 101
	 * upward, the fixed method with id 0, and then the coclass.
	 */
	public void generate(UnionDef t, Options flags) throws Exception {


		// generate struct part
		this.generateUUIDStmt(flags, t, true, INTF_TYPE);
		generateInterfaceNameStmt(t._name);

		// generate fields

		// start the numbering of the fields with USER_METHOD_START_ID
		int i = USER_METHOD_START_ID;

		// discriminator statement happens here....
		java.lang.String membtype = t._switch.type(flags, 2, t);
		// The discriminator is a plain property named discriminator. Its type is mapped without an
		// explicit unalias, but an alias still resolves through type(AliasDef).
		java.lang.String membname = _DISCRIMINATOR;

		Integer a = new Integer(i++);
		java.lang.String c = new String(a.toString());

		StringBuffer discr = new StringBuffer();
		discr.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
					+ c + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		discr.append(membtype + _WHITESPACE);
		discr.append(membname + _SEMICOLON + nl);
		_cw.writeln(discr.toString());

		for(List l = t._members; ! l.isEmpty(); l = l.tail()) {
			UnionMemberDef f = (UnionMemberDef)l.head();
			// Passing the UnionDef as context means unsupported member types fall back to VARIANT
			// with no warning entry.
			java.lang.String memtype = f._type.unalias().type(flags, 2, t);
			java.lang.String memname = f._name;

			a = new Integer(i++);
			java.lang.String fld = new String(a.toString());

			StringBuffer stmt = new StringBuffer();
			stmt.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ fld + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

			stmt.append(memtype + _WHITESPACE);
			stmt.append(memname + _SEMICOLON + nl);
			_cw.writeln(stmt.toString());
		}



		// generate methods
		_cw.writeln(l1 + l1 + _METHODS + nl);


		java.lang.String retTypeName = MIDL_BOOLEAN;

		StringBuffer meth = new StringBuffer();

		a = new Integer(0);
		java.lang.String methIdent = new String(a.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
					+ methIdent + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_IS_JAGUARSTRUCT + _OPEN_PAREN + _CLOSE_PAREN + 
			_SEMICOLON + nl + nl);

		_cw.writeln(meth.toString());
		this.generateCloseBrace(true);
		

		this.generateUUIDStmt(flags, t, true, COMP_TYPE);
        // coclass name and open brace
        generateCoClassStmt(t._name);
	}

	/**
	 * Stubs and skeletons are not produced by this generator; calling these methods raises a
	 * SyntaxError.
	 */
	public void stub(InterfaceDef t, Options flags) throws Exception {
		throw sorry(t);
	}
	public void skeleton(InterfaceDef t, Options flags) throws Exception {
		throw sorry(t);
	}
	public void skeleton(List t, Options flags) throws Exception {
		throw sorry(t);
	}

	// private
		
//------------------------------------------------------------------------------------------
// helper methods to generate common statements
//------------------------------------------------------------------------------------------

	private void generateUUIDStmt(Options flags, Definition t, boolean tab, int attrType) 
		throws Exception {
        // Writes a bracketed attribute block. A library block gets uuid, version(4.0) and a help
        // string built from _libName. An interface or class block gets uuid and a help string made
        // of the name, with the _intfName prefix when set, plus a fixed suffix. tab indents the
        // block for definitions inside the library.
        java.lang.String uuid = generateUUIDString(flags, t, attrType);

        StringBuffer uuidStmt = new StringBuffer();

        if(tab) uuidStmt.append(l1);
        uuidStmt.append(_OPEN_SQUARE_PAREN + nl);

        // attrType is one of the three constants; any other value already made generateUUIDString
        // throw.
        if(attrType == LIB_TYPE) {
            if(tab) uuidStmt.append(l1);
            uuidStmt.append(_UUID + _OPEN_PAREN + uuid + _CLOSE_PAREN + _COMMA + nl);
            if(tab) uuidStmt.append(l1);
            uuidStmt.append(_VERSION_STRING + _COMMA + nl);
            uuidStmt.append(_HELPSTRING + _OPEN_PAREN + _QUOTE + _libName + _WHITESPACE 
                                + _JPXY_COMPONENT + _WHITESPACE + _TYPLIBRARY + _QUOTE + 
                        _CLOSE_PAREN + nl);
            if(tab) uuidStmt.append(l1);
        } else if(attrType == INTF_TYPE) {
            if(tab) uuidStmt.append(l1);
            uuidStmt.append(_UUID + _OPEN_PAREN + uuid + _CLOSE_PAREN + _COMMA + nl);
            if(tab) uuidStmt.append(l1);
            uuidStmt.append(_HELPSTRING + _OPEN_PAREN + _QUOTE);
            // Example: struct Point nested in interface Shape gets the help text Shape_Point,
            // matching the prefixed dispinterface name.
            if(_intfName != null) uuidStmt.append(_intfName + "_");
            uuidStmt.append(t._name + _WHITESPACE + _JPXY_INTERFACE + 
                _QUOTE + _CLOSE_PAREN + nl);
            if(tab) uuidStmt.append(l1);
        } else if(attrType == COMP_TYPE) {
            if(tab) uuidStmt.append(l1);
            uuidStmt.append(_UUID + _OPEN_PAREN + uuid + _CLOSE_PAREN + _COMMA + nl);
            if(tab) uuidStmt.append(l1);
            uuidStmt.append(_HELPSTRING + _OPEN_PAREN + _QUOTE);
            if(_intfName != null) uuidStmt.append(_intfName + "_");
            uuidStmt.append(t._name + _WHITESPACE + _JPXY_COMPONENT + 
                _QUOTE + _CLOSE_PAREN + nl);
            if(tab) uuidStmt.append(l1);
        }

		uuidStmt.append(_CLOSE_SQUARE_PAREN + nl);

		_cw.writeln(uuidStmt.toString());
	}

	/**
	 * Asks the definition for its library, class or interface id according to attrType.
	 */
	java.lang.String generateUUIDString(Options flags, Definition t, int attrType) 
		throws Exception {
		java.lang.String result = _EMPTY_STRING;
		if(attrType == LIB_TYPE) {
		    result = t.tlbid(flags);
		} else if(attrType == COMP_TYPE) {
		    result = t.clsid(flags);
		} else if(attrType == INTF_TYPE) {
		    result = t.iid(flags);
		}

		// An empty id, or an unknown attrType, stops the whole generation with an exception.
		if(result.equals(_EMPTY_STRING)) {
			throw new Exception("Invalid UUID.");
		}
	    return result;
	}

	//library name and open brace
	void generateLibraryStmt() throws Exception {

		// Example: _libName Outer_Inner writes "library Outer_Inner" and "{", then two importlib
		// lines: the standard OLE library and the ORB type library, whose types the generated
		// library can then use. The brace is closed by generateCloseBrace(false) in
		// generate(ModuleDef).
		StringBuffer libname = new StringBuffer();
		libname.append(_LIBRARY + _libName + nl +
					   _OPEN_SCOPE_BRACE + nl);
		libname.append(l1 + _IMPORTLIB + _OPEN_PAREN + _QUOTE 
					+ _STDOLELIB + _QUOTE + _CLOSE_PAREN + _SEMICOLON + nl);
        libname.append(l1 + _IMPORTLIB + _OPEN_PAREN + _QUOTE 
            + _JAGUARORBLIB + _QUOTE + _CLOSE_PAREN + _SEMICOLON + nl);
			
		_cw.writeln(libname.toString());
	}

	//close brace
	private void generateCloseBrace(boolean tab) throws Exception {
		// close the dispInterface
		StringBuffer close = new StringBuffer();
		// With tab true it closes a dispinterface inside the library; with false it closes the
		// library itself. A blank line always follows.
		if(tab) close.append(l1);
		close.append(_CLOSE_SCOPE_BRACE + nl);
		close.append(nl);
		_cw.writeln(close.toString());
	}

	//interface name & start
	void generateInterfaceNameStmt(java.lang.String name) throws Exception {

		// Example: name Point with _intfName Shape writes "dispinterface Shape_PointIntf", "{" and
		// "properties:". The Intf suffix keeps the dispinterface name distinct from the coclass of
		// the same base name.
		StringBuffer stmt = new StringBuffer();

		stmt.append(l1 + _DISPINTERFACE + _WHITESPACE);
		if(_intfName != null) stmt.append(_intfName + "_");
		stmt.append(name + _INTF + nl);
		stmt.append(l1 + _OPEN_SCOPE_BRACE + nl);

		// generate properties tag 
		stmt.append(l1 + l1 + _PROPERTIES + nl);

		_cw.writeln(stmt.toString());
	}

	//coclass name and open brace
	void generateCoClassStmt(java.lang.String name) throws Exception {

		// The coclass lists the matching dispinterface as its only interface. It must be called
		// under the same _intfName state as generateInterfaceNameStmt so both names match.
		StringBuffer close = new StringBuffer();

		close.append(l1 + _COCLASS + _WHITESPACE);
		if(_intfName != null) close.append(_intfName + "_");
		close.append(name + nl +
					   l1 + _OPEN_SCOPE_BRACE + nl);
		close.append(l1 + l1 + _DISPINTERFACE + _WHITESPACE);
		if(_intfName != null) close.append(_intfName + "_");
		close.append(name + _INTF + _SEMICOLON + nl);

		close.append(l1 + _CLOSE_SCOPE_BRACE + nl);
			
		_cw.writeln(close.toString());
	}

	// generate a default BSTR property for all dispinterfaces (jaguar dispinterfaces)
	private void generateDefPropStmts(int id, java.lang.String name)
		throws Exception {

		// Example: id 3 with PortNumber writes "[id(3)] BSTR PortNumber;" after two tabs.
		Integer a = new Integer(id);
		java.lang.String propGroupId = new String(a.toString());

		StringBuffer meth = new StringBuffer();

		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
			+ propGroupId + _CLOSE_PAREN +
				_CLOSE_SQUARE_PAREN + _WHITESPACE);
		meth.append(_BSTR + _WHITESPACE);
		meth.append(name + _SEMICOLON + nl);

		_cw.writeln(meth.toString());
	}


	// generate default methods for all dispinterfaces (jaguar dispinterfaces):
	// Initialize, GetRecordSet, IsJaguarObject, Narrow_, Duplicate_,
	// Try_, Catch_ and End_
	private void generateDefMethStmt(int id)
		throws Exception {

		// Writes the methods: heading, then eight methods with consecutive ids starting at id.
		// Called with 5, Initialize gets 5 and End_ gets 12, below the 100 where user operations
		// begin.
		Integer a = new Integer(id);
		java.lang.String methodGroupId = new String(a.toString());

		StringBuffer meth = new StringBuffer();

		meth.append(l1 + l1 + _METHODS + nl + nl);
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
			+ methodGroupId + _CLOSE_PAREN +
				_CLOSE_SQUARE_PAREN + _WHITESPACE);

		// Initialize
		java.lang.String retTypeName = _VOID;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_INITIALIZE + _OPEN_PAREN + _CLOSE_PAREN + _SEMICOLON + nl + nl);

		// id is pre-incremented before each later method, so the ids stay consecutive.
		Integer b = new Integer(++id);
		java.lang.String methodId = new String(b.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// GetRecordset
		retTypeName = IDISPATCH;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_GET_RECORDSET + _OPEN_PAREN + _CLOSE_PAREN + _SEMICOLON + nl + nl);

		Integer c = new Integer(++id);
		java.lang.String methodId2 = new String(c.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId2 + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);


		// IsJaguarObject
		retTypeName = MIDL_BOOLEAN;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_IS_JAGUAROBJECT + _OPEN_PAREN + _CLOSE_PAREN + _SEMICOLON + nl + nl);

		Integer d = new Integer(++id);
		java.lang.String methodId3 = new String(d.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId3 + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// Narrow
		retTypeName = IDISPATCH;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_NARROW + _OPEN_PAREN + _IN_STRING + _WHITESPACE + MIDL_STRING +
			_WHITESPACE + _JAGTYPE + _CLOSE_PAREN + _SEMICOLON + nl);

		Integer e = new Integer(++id);
		java.lang.String methodId4 = new String(e.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId4 + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// Dup
		retTypeName = IDISPATCH;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_DUPLICATE + _OPEN_PAREN + _CLOSE_PAREN + _SEMICOLON + nl + nl);

		Integer f = new Integer(++id);
		java.lang.String methodId5 = new String(f.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId5 + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// Try_
		retTypeName = _VOID;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_TRY + _OPEN_PAREN + _CLOSE_PAREN + _SEMICOLON + nl + nl);


		Integer g = new Integer(++id);
		java.lang.String methodId6 = new String(g.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId6 + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// Catch_
		retTypeName = MIDL_BOOLEAN;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_CATCH + _OPEN_PAREN + _IN_STRING + _WHITESPACE + MIDL_STRING +
			_WHITESPACE + _EXTYPE + _COMMA + _WHITESPACE + _INOUT_STRING + _WHITESPACE +
			IDISPATCH + "*" + _WHITESPACE + _EXOBJ + _CLOSE_PAREN + _SEMICOLON + 
			nl + nl);

		Integer h = new Integer(++id);
		java.lang.String methodId7 = new String(h.toString());
		meth.append(l1 + l1 + _OPEN_SQUARE_PAREN + _ID + _OPEN_PAREN 
						+ methodId7 + _CLOSE_PAREN + _CLOSE_SQUARE_PAREN + _WHITESPACE);

		// End_
		retTypeName = _VOID;
		meth.append(retTypeName + _WHITESPACE);
		meth.append(_END + _OPEN_PAREN + _CLOSE_PAREN + _SEMICOLON + nl + nl);

		_cw.writeln(meth.toString());

	}

	/**
	 * Builds and runs: midl -I "<base>/include" -nocpp -mktyplib203 -tlb "<folder>/<lib>.tlb"
	 * "<idl path>" -o "<folder>/<lib>.err". Here <base> is the system property named by
	 * _JAGUAR_PROP and the separator is the platform's.
	 */
	void generateTLBFile(Options flags, boolean overridePrompt) throws Exception {


		// set up midl command correctly.

		StringBuffer command = new StringBuffer();
		// The base directory is read as a Java system property, not from the process environment.
		// If it is absent, no command is run.
		java.lang.String jaguar_func_dir = System.getProperty(_JAGUAR_PROP);
		if(jaguar_func_dir == null) {
			throw new Exception(
				"\"JAGUAR\" environment variable is not defined");
		}
		
		// MIDL
		command.append(_MIDL);  command.append(_WHITESPACE);
		// MIDL_INCLUDE_FLAG (-I MIDL include path )
		command.append(_MIDL_INCLUDE_FLAG);
		command.append(_WHITESPACE);
		command.append(_QUOTE);
		command.append(jaguar_func_dir + 
			System.getProperty(_FILE_SEPARATOR) );
		command.append(_INCLUDE_DIR);
		command.append(_QUOTE);  command.append(_WHITESPACE);
		// MIDL_NOCPP_FLAG
		command.append(_MIDL_NOCPP_FLAG);  command.append(_WHITESPACE);
		// MIDL_MKTYPLIB_FLAG
		command.append(_MIDL_MKTYPLIB_FLAG);  command.append(_WHITESPACE);
		// MIDL_TLB_FLAG (-tlb <tlbname>)
		java.lang.String tlbPath = generateTLBFileName(flags);
		command.append(_MIDL_TLB_FLAG);
		command.append(_WHITESPACE);
		command.append(_QUOTE);
		command.append(tlbPath);
		command.append(_QUOTE);
		command.append(_WHITESPACE);
		// idl file name <idlfile>
		java.lang.String idlPath = _cw.fileWithPath();
		command.append(_QUOTE);
		command.append(idlPath);
		command.append(_QUOTE);
		command.append(_WHITESPACE);
		// MIDL_ERR_FLAG (-o <errorfile>)
		command.append(_MIDL_ERR_FLAG);
		command.append(_WHITESPACE);
		// The error file path mirrors the .tlb path with an .err extension and is quoted in the
		// failure message.
		StringBuffer errFile = new StringBuffer();
		errFile.append(flags.folder);
		errFile.append(System.getProperty(_FILE_SEPARATOR));
		errFile.append(_libName);
		errFile.append(_ERR_FILE_EXTENSION);
		command.append(_QUOTE);
		command.append(errFile.toString());
		command.append(_QUOTE);


		// End MIDL command

		//Launch midl
		try {
			// The child's standard output is read to the end before waitFor, so the process cannot
			// stall on a full output pipe; the lines are discarded.
			Process p = Runtime.getRuntime().exec(command.toString());
		
	        java.io.DataInputStream in = new java.io.DataInputStream(
				p.getInputStream());

			// just suck data from input stream, go nowhere (no files open!)
	        java.io.BufferedReader d = new java.io.BufferedReader(
				new java.io.InputStreamReader(in));
	        for (java.lang.String s = d.readLine();  s != null;  s = d.readLine()) {
				// toss
			}

			// wait on midl process to finish
			p.waitFor();

			// check exit value of midl
			if(p.exitValue() != 0) {
				// A nonzero midl exit code becomes an exception that points to the error file.
				throw new Exception("The MIDL compiler reported an error " +
					"while generating the Type Library (TLB) File. The " + 
					"TLB file could be in use and cannot be updated by " +
					"the compiler. A description of the error can be " +
					"found in " + errFile.toString() + ".");
			}
				
		} catch(java.io.IOException e) {
			// Failure to start the process and interruption while waiting both produce the same
			// message.
			throw new Exception("The binary \"MIDL.EXE\" either could " +
				"not be found in  the System PATH or could not be " +
				"executed. Please contact Acme Technical Support."); 
		} catch(java.lang.InterruptedException e) {
			throw new Exception("The binary \"MIDL.EXE\" either could " +
				"not be found in  the System PATH or could not be " +
				"executed. Please contact Acme Technical Support."); 
		}
	}	

	/**
	 * Example: folder out, separator / and _libName Outer_Inner give out/Outer_Inner.tlb.
	 */
	java.lang.String generateTLBFileName(Options flags) {
		StringBuffer result = new StringBuffer();
		result.append(flags.folder);
		result.append(System.getProperty(_FILE_SEPARATOR));
		result.append(_libName);
		result.append(_TLB_FILE_EXTENSION);
		return result.toString();
	}


	// Exception factory
	private SyntaxError sorry(List x) {
		// Both overloads build a SyntaxError carrying the offending node; type methods throw it
		// when the direction mask has no recognised bit.
		return new SyntaxError(x, "Type presently not supported");
	}
	private SyntaxError sorry(Definition x) {
		return new SyntaxError(x, "Type presently not supported");
	}

	/**
	 * The first call writes the table heading; each call then appends the construct label, two
	 * tabs and the definition's global name. The labels passed in carry trailing spaces so the
	 * column lines up.
	 */
	private void genConstructWarningMessage(Definition t, java.lang.String cons) {
		_warning = true;
		// generate warning message.
		if(_paramMsgVector.size() == 0) {
				_paramMsgVector.addElement("");
				_paramMsgVector.addElement("The following IDL constructs are not presently");
				_paramMsgVector.addElement("supported by the ActiveX Proxy and have been");
				_paramMsgVector.addElement("ignored by the TLB Generator:");
				_paramMsgVector.addElement("");
				_paramMsgVector.addElement("Construct		Scoped Name");
				_paramMsgVector.addElement("--------------------------------------------------");
		}

		java.lang.String arrayParam = cons + "		" + t.globalName();
		_paramMsgVector.addElement(arrayParam);
	}

	/**
	 * Appends one row per unsupported parameter or return type. The row is the operation name
	 * indented by two spaces and padded to 21 characters, then the type label, then padding from
	 * t._name's length (to 21 when it is 20 or less, else one space), then the parameter name.
	 */
	private void genParamWarningMessage(Definition t, int direction) {
		_warning = true;
		// generate warning message.
		if(_msgVector.size() == 0) {
				_msgVector.addElement("");
				_msgVector.addElement("The following IDL parameter/return type(s) are not");
				_msgVector.addElement("presently supported by the ActiveX Proxy and");
				_msgVector.addElement("run-time errors will result if these methods");
				_msgVector.addElement("are invoked from an ActiveX application:");
				_msgVector.addElement("");
				_msgVector.addElement("Method Name          Type                 Name");
				_msgVector.addElement("-----------------------------------------------------------");
		}
		java.lang.String name;
		java.lang.String temp;

		// Bit 4 marks a return value; otherwise the current _parameter set by
		// generate(OperationDef) names the row.
		if((direction & 4) != 0) {
			name = "RETURN TYPE";
		} else {
			name = _parameter._name;
		}
		// The module::interface heading is emitted once per interface, on its first warning, and
		// the flag is cleared.
		if(_intfChange) {
			temp = _mod.globalName() + "::" + _intf._name;
			_msgVector.addElement("");
			_msgVector.addElement(temp);
			_msgVector.addElement("");
			_intfChange = false;
		}
		temp = new String("  " + _operation._name);
		StringBuffer st2 = new StringBuffer();
		st2.append(temp);
		// Example: "  add" has length 5, so the loop runs for i = 5 to 20 and appends 16 spaces,
		// giving 21 characters.
		for(int i = temp.length(); i <= 20; i++) {
			st2.append(" ");
		}
		java.lang.String tempType = null;
		// Arrays, unions and fixed types are listed by a kind word; other types by t._name.
		if(t instanceof ArrayDef) {
			tempType = "array";
		} else if(t instanceof UnionDef) {
			tempType = "union";
		} else if(t instanceof FixedDef) {
			tempType = "fixed";
		}else {
			tempType = t._name;
		}
		st2.append(tempType);
		if(t._name.length() <= 20) {
			for(int i = t._name.length(); i <= 20; i++)
				st2.append(" ");
		} else {
			st2.append(" ");
		}
		st2.append(name);
		_msgVector.addElement(st2.toString());

	}
	/**
	 * Appends one row per unsupported struct field: the type label padded to 21 characters, or
	 * followed by one space when longer than 20, then the field name.
	 */
	private void genFieldWarningMessage(Definition t){
		_warning = true;
		java.lang.String name = null;
		if(t instanceof ArrayDef) {
			name = "array";
		} else if(t instanceof UnionDef) {
			name = "union";
		} else if(t instanceof FixedDef) {
			name = "fixed";
		}else {
			name = t._name;
		}

		// generate warning message
		if(_structMsgVector.size() == 0) {
				_structMsgVector.addElement("");
				_structMsgVector.addElement("The following IDL type(s) are not supported by the");
				_structMsgVector.addElement("ActiveX Proxy as fields in a \"struct\" and run-time");
				_structMsgVector.addElement("errors will result if these fields are accessed");
				_structMsgVector.addElement("from an ActiveX application:");
				_structMsgVector.addElement("");
				_structMsgVector.addElement("Field Type          Name                ");
				_structMsgVector.addElement("-----------------------------------------------------------");
		}
		StringBuffer st2;
		// The heading module::interface::struct is written once per struct. The interface part is
		// included whenever _intf is set.
		if(_structChange) {
			
			st2 = new StringBuffer("");
			st2.append(_mod.globalName());
			if(_intf != null){
				st2.append("::" + _intf._name);	
			} 
			st2.append("::" + _struct._name );
			_structMsgVector.addElement("");
			_structMsgVector.addElement(st2.toString());
			_structMsgVector.addElement("");
    		_structChange = false;
		}
		st2 = new StringBuffer();
		st2.append(name);
		if(name.length() <= 20) {
			for(int i = name.length(); i <= 20; i++)
				st2.append(" ");
		} else {
			st2.append(" ");
		}
		// The field name comes from _structMembDef, which generate(StructDef) sets just before
		// mapping each member.
		st2.append(_structMembDef._name);
		_structMsgVector.addElement(st2.toString());
	}

	// unsupported types are passed as VARIANT, by reference for
	// inout and out parameters
	private java.lang.String dummyType(Definition t, int direction) {
		// A pointer is added only for inout or out without the in or return bit. Example:
		// direction 33 (out plus bit 1) gives "VARIANT *", while 9 (in), 4 (return) or 2 (field)
		// give "VARIANT".
		java.lang.String result = MIDL_VARIANT;
		if((direction & 8) == 0 && (direction & 4) == 0 &&
		   ((direction & 16) != 0 || (direction & 32) != 0)) {
			result = result + " *";
		}
		return result;
	}

	private java.lang.String colons2unders(java.lang.String s) {
		// Recursive: "A::B::C" splits at index 1 into "A" + "_" + colons2unders("B::C"), which
		// gives "B_C", for a result of "A_B_C". A name without "::" is returned as is.
		int prev = s.indexOf("::");
		if(prev == -1) return s;
		return s.substring(0,prev) + "_" + colons2unders(s.substring(prev+2));
	}



	// fields
		private CodeWriter _cw;

		/**
		 * Context pointers set by the generate methods and read by the warning builders to name
		 * the module, interface, struct, operation, parameter and field.
		 */
		private ModuleDef _mod;
		private InterfaceDef _intf;
		private StructDef _struct;
		private OperationDef _operation;
		private ParameterDef _parameter;
		private StructMemberDef _structMembDef;
		private ExceptionDef _exception;
		// primary name of library being generated
		private java.lang.String _libName;
		/**
		 * Dispatch id of the next user operation; reset to 100 by each generate(InterfaceDef).
		 */
		private int _methodNum;
		/**
		 * Set by any warning builder; checked and cleared at the end of generate(ModuleDef).
		 */
		private boolean _warning;
		/**
		 * _msgVector holds parameter and return warnings, _structMsgVector holds struct-field
		 * warnings, and _paramMsgVector holds ignored-construct warnings. Each gets its heading
		 * lines on first use.
		 */
		private Vector _msgVector = new Vector();
		private Vector _structMsgVector = new Vector();
		private Vector _paramMsgVector = new Vector();
		/**
		 * True from the start of an interface until its first parameter warning prints the
		 * interface heading.
		 */
		private boolean _intfChange;
		/**
		 * True from the start of a struct until its first field warning prints the struct heading.
		 */
		private boolean _structChange;
		/**
		 * Prefix for nested type names; non-null only while generate(InterfaceDef) emits its
		 * nested structs, unions, enums and exceptions.
		 */
		private java.lang.String _intfName;

	// MIDL type name for Variant
	private static final java.lang.String MIDL_VARIANT = "VARIANT";
	/**
	 * VARIANT_BOOL uses -1 for true, which is why boolean constants are written as -1 or 0.
	 */
	private static final java.lang.String MIDL_BOOLEAN = "VARIANT_BOOL";
	/**
	 * A pointer to a byte SAFEARRAY for parameters, while return values and fields use a plain
	 * VARIANT.
	 */
	private static final java.lang.String MIDL_BINARY_PARAM = 
		"SAFEARRAY(unsigned char)*";
	private static final java.lang.String MIDL_BINARY_RETURN = 
		"VARIANT";
	private static final java.lang.String MIDL_BYTE = "unsigned char";
	private static final java.lang.String MIDL_WCHAR = "wchar_t";
	private static final java.lang.String MIDL_DATE = 
		"DATE";
	private static final java.lang.String MIDL_DECIMAL = "double";
	private static final java.lang.String MIDL_DOUBLE = "double";
	private static final java.lang.String MIDL_FLOAT = "float";
	private static final java.lang.String MIDL_INTEGER = "long";
	private static final java.lang.String MIDL_UINTEGER = "unsigned long";
	private static final java.lang.String MIDL_MONEY = "CURRENCY";
	private static final java.lang.String MIDL_NUMERIC = "double";
	private static final java.lang.String MIDL_OBJECT = "IDispatch *";
	private static final java.lang.String MIDL_SHORT = "short";
	private static final java.lang.String MIDL_USHORT = "unsigned short";
	private static final java.lang.String MIDL_STRING = "BSTR";

	/**
	 * These texts repeat the messages that are thrown or assigned inline in the methods above.
	 */
	public static final java.lang.String _J_NULL_METHNAME = 
		"Name of method not found in repository.";
	public static final java.lang.String _J_NULL_PARAMNAME = 
		"Name of parameter not found in repository for Method.";
	public static final java.lang.String _J_NULL_PARAMTYPE = 
		"Invalid parameter type in repository for Parameter ";
	public static final java.lang.String _J_JAGUAR_UNDEFINED = 
		"\"JAGUAR\" environment variable is not defined";
	public static final java.lang.String _J_TLBGEN_FAILED =
		"The MIDL compiler reported an error " +
		"while generating the Type Library (TLB) File. The " + 
		"TLB file could be in use and cannot be updated by " +
		"the compiler. A description of the error can be " +
		"found in ";
	public static final java.lang.String _J_MIDL_NOTFOUND =
		"The binary \"MIDL.EXE\" either could " +
		"not be found in  the System PATH or could not be " +
		"executed. Please contact Acme Technical Support."; 
	public static final java.lang.String _J_UNSUPPORTED_TYPES_FOUND =
		"Constructs and data types not " +
		"presently supported in the Jaguar ActiveX Proxy were " +
		"encountered during TLB/REG Generation. The unsupported " +
		"constructs have been ignored. Runtime errors will result " +
		"if methods containing the unsupported data types are " +
		"used. A detailed description of the unsupported types " +
		"and constructs can be found in srv.log.";




	// convenience variable for newlines
	private static java.lang.String nl = System.getProperty("line.separator");
	// convenience variable for tabs
	private static java.lang.String l1 = "\t";
	/**
	 * Compared against returned ids to detect a definition with no assigned id.
	 */
	private static java.lang.String _EMPTY_STRING = "";
	private static java.lang.String _TAB = "	";
	private static java.lang.String _NEWLINE = System.getProperty("line.separator");
	private static java.lang.String _OPEN_SCOPE_BRACE = "{";
	private static java.lang.String _CLOSE_SCOPE_BRACE = "}";
	private static java.lang.String _PERIOD = ".";
	private static java.lang.String _OPEN_SQUARE_PAREN = "[";
	private static java.lang.String _CLOSE_SQUARE_PAREN = "]";
	private static java.lang.String _COMMA = ", ";
	private static java.lang.String _SEMICOLON = ";";
	private static java.lang.String _OPEN_PAREN = "(";
	private static java.lang.String _CLOSE_PAREN = ")";
	private static java.lang.String _WHITESPACE = " ";
	private static java.lang.String _EQUAL_TO = " = ";
	private static java.lang.String _ID = "id";
	private static java.lang.String _UUID = "uuid";
	private static java.lang.String _DUAL = "dual";
	private static java.lang.String _HELPSTRING = "helpstring";
	private static java.lang.String _UUIDGEN = "uuidgen";
	private static java.lang.String _VERSION_STRING = "version(4.0)";
	private static java.lang.String _VOID = "void";
	private static java.lang.String IDISPATCH = "IDispatch *";
	private static java.lang.String _PROPPUT = "propput";
	private static java.lang.String _BSTR = "BSTR";
	private static java.lang.String _IN_STRING = "[in]";
	private static java.lang.String _INOUT_STRING = "[in, out]";
	private static java.lang.String _OUT_STRING = "[out]";
	private static java.lang.String _LIBRARY = "library ";
	private static java.lang.String _TYPLIBRARY = "Type Library";
	private static java.lang.String _INTF = "Intf";
	private static java.lang.String _DISPINTERFACE = "dispinterface";
	private static java.lang.String _JPXY_COMPONENT = "Jaguar Proxy Component";
	private static java.lang.String _JPXY_INTERFACE = "Jaguar Proxy Interface";
	private static java.lang.String _COCLASS = "coclass ";
	private static java.lang.String _PROPERTIES = "properties:";
	private static java.lang.String _METHODS = "methods:";
	private static java.lang.String _IMPORTLIB = "importlib";
	private static java.lang.String _STDOLELIB = "stdole2.tlb";
	private static java.lang.String _JAGUARORBLIB = "JaguarORB.tlb";
	private static java.lang.String _FILE_SEPARATOR = "file.separator";
	private static java.lang.String _TLB_FILE_EXTENSION = ".tlb";
	private static java.lang.String _IDL_FILE_EXTENSION = ".idl";
	private static java.lang.String _ERR_FILE_EXTENSION = ".err";
	private static java.lang.String _JAGUAR_PROP = "JAGUAR";
	private static java.lang.String _BIN_DIR = "bin";
	private static java.lang.String _INCLUDE_DIR = "include";
	private static java.lang.String _MIDL = "midl";
	private static java.lang.String _MIDL_INCLUDE_FLAG = "-I";
	private static java.lang.String _COLON = " : ";
	private static java.lang.String _QUOTE = "\"";
	private static java.lang.String _MIDL_NOCPP_FLAG = "-nocpp";
	private static java.lang.String _MIDL_MKTYPLIB_FLAG = "-mktyplib203";
	private static java.lang.String _MIDL_TLB_FLAG = "-tlb";
	private static java.lang.String _MIDL_ERR_FLAG = "-o";

	// internal default properties

	private static java.lang.String _USERNAME = "Username";
	/**
	 * These five names, starting with _USERNAME above, are the default BSTR properties with ids 0
	 * to 4. The names that follow are the fixed methods written with ids 5 to 12.
	 */
	private static java.lang.String _PASSWORD = "Password";
	private static java.lang.String _HOST = "Host";
	private static java.lang.String _PORT = "PortNumber";
	private static java.lang.String _NAME = "Name";
	private static java.lang.String _NARROW = "Narrow_";
	private static java.lang.String _DUPLICATE = "Duplicate_";
	private static java.lang.String _INITIALIZE = "Initialize";
	private static java.lang.String _GET_RECORDSET = "GetRecordSet";
	private static java.lang.String _IS_JAGUAROBJECT = "IsJaguarObject";
	private static java.lang.String _GET_EXCEPTIONTYPE = "GetExceptionType";
	private static java.lang.String _CATCH = "Catch_";
	private static java.lang.String _TRY = "Try_";
	private static java.lang.String _END = "End_";
	private static java.lang.String _IS_JAGUARSTRUCT = "IsJaguarStruct";
	/**
	 * Type used for result-set returns and result-set sequences.
	 */
	private static java.lang.String _RECORDSET = "Recordset *";

	// typedef enum statement for generating const and enums.
	private static java.lang.String _TYPEDEF_ENUM = "typedef enum ";
	/**
	 * Property name for a union's discriminator, given id 100.
	 */
	private static java.lang.String _DISCRIMINATOR = "discriminator";

	/**
	 * Parameter names used in the fixed Narrow_ and Catch_ signatures.
	 */
	private static java.lang.String _JAGTYPE = "__jagType";
	private static java.lang.String _EXTYPE = "__exType";
	private static java.lang.String _EXOBJ = "__exObj"; 

	// attribute types for generateUUIDStmt()
	private static int LIB_TYPE = 0;
	/**
	 * LIB_TYPE (0), COMP_TYPE (1) and INTF_TYPE (2) select which id and help text generateUUIDStmt
	 * writes. USER_METHOD_START_ID (100) keeps user member ids clear of the fixed ids 0 to 12.
	 */
	private static int COMP_TYPE = 0+1;
	private static int INTF_TYPE = 0+2;

	// ids of user-defined members start past the ids of the default
	// properties and methods.
	private static int USER_METHOD_START_ID = 100;
}
