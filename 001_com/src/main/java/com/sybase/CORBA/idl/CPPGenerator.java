/*
 * Turns parsed IDL definitions into C++ text: headers holding classes, typedefs and marshalling
 * helpers, and, through skeleton, a component's dispatch source, implementation header and
 * implementation source. Each generate overload handles one definition kind. Outside nested-class
 * mode it calls open to start a header, writes through the CodeWriter kept in options.hw, repeats
 * the names inside namespaces with withNamespace, and ends with close. The type overloads turn a
 * definition and an integer context bit set into the C++ spelling for that position, and get and
 * put emit the statements that read or write a value on a stream. Options is shared mutable state:
 * hw, cw, nestedClasses and cppSkeleton steer what later calls write.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Carries no instance fields. Everything a call needs comes from the static keyword and kind
 * tables below or from the Options passed in, so the emitted text depends only on the definitions
 * and those options.
 */
class CPPGenerator implements Generator
{
    /**
     * Set of C++ keywords and alternative operator tokens; only the presence of a key matters,
     * since each value is the table itself. mangle looks names up here, so an IDL identifier such
     * as "delete" is emitted as "_cxx_delete", while "Delete" passes unchanged because the lookup
     * is case-sensitive.
     */
    static private Hashtable _reserved = new Hashtable();
    /**
     * Definition kinds, compared against kind() of the unaliased type, for which typedef and
     * generate(AliasDef) emit an extra "_var" typedef. Two keys are full class names rather than
     * short kind words, so they match only when kind() returns that form.
     */
    static private Hashtable _needsVar;
    /**
     * Kinds for which an alias also gets a "_ptr" typedef. With only "Interface" present, just
     * aliases of interfaces receive one, together with forwarding _jag_get_/_jag_put_ functions in
     * typedef.
     */
    static private Hashtable _needsPtr;
    static {
        _reserved.put("and",		   _reserved);
        _reserved.put("and_eq",		   _reserved);
        _reserved.put("asm",		   _reserved);
        _reserved.put("auto",		   _reserved);
        _reserved.put("bitand",		   _reserved);
        _reserved.put("bitor",		   _reserved);
        _reserved.put("bool",		   _reserved);
        _reserved.put("break",		   _reserved);
        _reserved.put("case",		   _reserved);
        _reserved.put("catch",		   _reserved);
        _reserved.put("char",		   _reserved);
        _reserved.put("class",		   _reserved);
        _reserved.put("compl",		   _reserved);
        _reserved.put("const",		   _reserved);
        _reserved.put("const_cast",	   _reserved);
        _reserved.put("continue",	   _reserved);
        _reserved.put("default",	   _reserved);
        _reserved.put("delete",		   _reserved);
        _reserved.put("do",		   _reserved);
        _reserved.put("double",		   _reserved);
        _reserved.put("dynamic_cast",	   _reserved);
        _reserved.put("else",		   _reserved);
        _reserved.put("enum",		   _reserved);
        _reserved.put("explicit",	   _reserved);
        _reserved.put("extern",		   _reserved);
        _reserved.put("false",		   _reserved);
        _reserved.put("float",		   _reserved);
        _reserved.put("for",		   _reserved);
        _reserved.put("friend",		   _reserved);
        _reserved.put("goto",		   _reserved);
        _reserved.put("if",		   _reserved);
        _reserved.put("inline",		   _reserved);
        _reserved.put("int",		   _reserved);
        _reserved.put("long",		   _reserved);
        _reserved.put("mutable",	   _reserved);
        _reserved.put("namespace",	   _reserved);
        _reserved.put("new",		   _reserved);
        _reserved.put("not",		   _reserved);
        _reserved.put("not_eq",		   _reserved);
        _reserved.put("operator",	   _reserved);
        _reserved.put("or",		   _reserved);
        _reserved.put("or_eq",		   _reserved);
        _reserved.put("private",	   _reserved);
        _reserved.put("protected",	   _reserved);
        _reserved.put("public",		   _reserved);
        _reserved.put("register",	   _reserved);
        _reserved.put("reinterpret_cast",  _reserved);
        _reserved.put("return",		   _reserved);
        _reserved.put("short",		   _reserved);
        _reserved.put("signed",		   _reserved);
        _reserved.put("sizeof",		   _reserved);
        _reserved.put("static",		   _reserved);
        _reserved.put("static_cast",	   _reserved);
        _reserved.put("struct",		   _reserved);
        _reserved.put("switch",		   _reserved);
        _reserved.put("template",	   _reserved);
        _reserved.put("this",		   _reserved);
        _reserved.put("throw",		   _reserved);
        _reserved.put("true",		   _reserved);
        _reserved.put("try",		   _reserved);
        _reserved.put("typedef",	   _reserved);
        _reserved.put("typeid",		   _reserved);
        _reserved.put("typename",	   _reserved);
        _reserved.put("union",		   _reserved);
        _reserved.put("unsigned",	   _reserved);
        _reserved.put("using",		   _reserved);
        _reserved.put("virtual",	   _reserved);
        _reserved.put("void",		   _reserved);
        _reserved.put("volatile",	   _reserved);
        _reserved.put("wchar_t",	   _reserved);
        _reserved.put("while",		   _reserved);
        _reserved.put("xor",		   _reserved);
        _reserved.put("xor_eq",		   _reserved);
        _needsVar = new Hashtable();
        _needsVar.put("Alias",		   _needsVar);
        _needsVar.put("Array",		   _needsVar);
        _needsVar.put("Constant",	   _needsVar);
        _needsVar.put("Fixed",		   _needsVar);
        _needsVar.put("Interface",	   _needsVar);
        _needsVar.put("Module",		   _needsVar);
        _needsVar.put("Sequence",	   _needsVar);
        _needsVar.put("Struct",		   _needsVar);
        _needsVar.put("Union",		   _needsVar);
        _needsVar.put("com.sybase.CORBA.idl.TypeString",  _needsVar);
        _needsVar.put("com.sybase.CORBA.idl.TypeWString", _needsVar);
        _needsPtr = new Hashtable();
        _needsPtr.put("Interface",	   _needsPtr);
    }

    /**
     * Builds and throws a SyntaxError naming the context value, so it never returns normally. The
     * SyntaxError return type lets a caller write "throw bad(...)" to end a branch that must yield
     * a value, as type(FixedDef) does.
     */
    private SyntaxError bad(Definition def, int context) {
        throw new SyntaxError(def, "context = " + context);
    }

    /**
     * A null lookup means the name is not a C++ keyword; the check is case-sensitive.
     */
    private boolean reserved(String n) {
        if (_reserved.get(n) == null)
            return false;
        return true;
    }

    /**
     * The suffix is appended before this test in uname, so "new" with suffix "_var" becomes
     * "new_var" and is not prefixed. Only bare or flattened names equal to a keyword change, e.g.
     * "class" becomes "_cxx_class".
     */
    private String mangle(String n) {
        if (reserved(n))
            return "_cxx_" + n;
        return n;
    }

    /**
     * Produces the flat C++ identifier for def plus suffix. While an interface is being generated
     * (options.cppInterface set), its direct members get just their mangled short name, and
     * definitions nested one scope deeper are qualified by their interface's uname and "::". The
     * Object pseudo-type maps to the runtime's CORBA_Object names. Everything else uses
     * Definition.colons2("_", globalName()) plus the suffix, mangled as a whole.
     */
    private String uname(Definition def, Options options, String suffix) {
        // Cases that do not include the component name:
        // 1) Interface members.
        // 2) Definitions inside the interface.

        if (options.cppInterface != null && def.globalName().startsWith(options.cppInterface.globalName() + "::"))
            // Build a C++ name for members of the interface
            return mangle(def._name + suffix);
        else if (def._scope != null && def._scope.isInterface() && options.cppInterface != null)
            // And for anything inside the members
            return uname(def._scope, options) + "::" + mangle(def._name + suffix);
        // Example: suffix "_ptr" yields "CORBA_Object_ptr", whatever the scope.
        if (def instanceof TypeObject)
            return "CORBA_Object" + suffix;
        return mangle(Definition.colons2("_", def.globalName()) + suffix);
    }

    private String uname(Definition def, Options options) {
        return uname(def, options, "");
    }

    /**
     * Skeleton-side spelling of uname. In skeleton mode, when the flat name begins with the
     * flattened enclosing scope plus "_", that prefix is swapped for the scope's qualified
     * cppName, so skeleton code refers to namespaced names. Outside skeleton mode, or at file
     * scope, the result equals uname.
     */
    private String sname(Definition def, Options options, String suffix) {
        String uname = uname(def, options, suffix);
        // On the skeleton side, if the uname starts with the scope name,
        // replace that prefix with the C++ scope name.
        if (options.cppSkeleton && def._scope != null && def._scope._name.length() > 0) {
            // The trailing "_" limits the test to whole scope prefixes. With the scope flattened
            // to "M_", a flat name "M_S_var" becomes cppName(scope) + "::S_var", while a name that
            // merely begins with the letter M is left alone.
            String scope = Definition.colons2("_", def._scope.globalName()) + "_";
            if (uname.startsWith(scope))
                uname = cppName(def._scope) + "::" + uname.substring(scope.length());
        }
        return uname;
    }

    private String sname(Definition def, Options options) {
        return sname(def, options, "");
    }

    /**
     * Recursively joins mangled short names with "::", stopping at a scope whose name is empty,
     * which acts as the file-level root. For a struct named "class" in module M the result is
     * "M::_cxx_class". Null gives "", so callers can pass a missing scope.
     */
    private String cppName(Definition def) {
        if (def == null)
            return "";
        if (def._scope == null || def._scope._name.length() == 0)
            return mangle(def._name);
        return cppName(def._scope) + "::" + mangle(def._name);
    }

    /**
     * Example: "get__2" becomes "get". The cut happens at the first "__", so "a__b__c" becomes
     * "a". Stubs and the skeleton apply it after mangle to get the C++ method name, while the wire
     * name still uses od._name unchanged.
     */
    private String overload(String s) {
    // Locate and strip overloaded suffix
        int pos = s.indexOf("__");
        if (pos == -1)
            return s;
        return s.substring(0, pos);
    }

    /**
     * Maps a parameter mode to the _var accessor the skeleton calls when passing a local to the
     * implementation: 8 gives "in", 16 gives "inout", and anything else, including 32, gives
     * "out".
     */
    private String modeName(int mode) {
        if (mode == 8)
            return "in";
        if (mode == 16)
            return "inout";
        return "out";
    }

    /**
     * Shortens def's qualified name by the leading components it shares with scope. Trace with def
     * "A::B::X" and scope "A::B": the loop drops "A::" from both, leaving scope "B" with no "::",
     * so it exits, and the final test drops "B::", giving "X". If a leading component differs, the
     * partly stripped name is returned at once. A null scope leaves the full name.
     */
    private String name(Definition def, Definition scope) {
    // Strip the leading scope parts that def shares with scope.
        String name = cppName(def);
        String scopeName = scope == null ? "" : cppName(scope);
        while (true) {
            int index = scopeName.indexOf("::");
            if (index == -1) break;
            if (name.startsWith(scopeName.substring(0, index + 2))) {
                scopeName = scopeName.substring(index + 2);
                name = name.substring(index + 2);
                continue;
            }
            return name;
        }
        if (scopeName.length() > 0 && name.startsWith(scopeName + "::"))
            name = name.substring(scopeName.length() + 2);
        return name;
    }

    /**
     * Spelling for primitive types: "CORBA::" + type inside skeleton generation, "CORBA_" + type
     * elsewhere. The mode bits are tested in a fixed order: 0x400 and 8 give the bare name, 0x10
     * adds "&", 0x20 appends "_out", and anything else gives the bare name. Example: "Long" with
     * mode 0x10 outside the skeleton gives "CORBA_Long&".
     */
    private String simpleCORBA(String type, Definition def, Options options, int mode, Definition scope) {
        String normal, stream;
        if (options.cppSkeleton) {
            normal = "CORBA::" + type;
            stream = normal;
        }
        else {
            normal = "CORBA_" + type;
            stream = normal;
        }
        // Tested first, so the skeleton's locals, declared with 1024 plus the parameter mode, get
        // a value type even for inout (1024+16) and out (1024+32), rather than a reference or an
        // _out type.
        if ((mode & 0x400) != 0)
            return stream;
        if ((mode & 8) != 0)
            return normal;
        if ((mode & 0x10) != 0)
            return normal + "&";
        if ((mode & 0x20) != 0)
            return normal + "_out";
        if ((mode & 4) != 0) {
            return normal;
        }
        return normal;
    }

    /**
     * Spelling for constructed and library value types, driven by the mode bits and by whether the
     * type has fixed length. Example for a variable-length struct S: 8 gives "const S&", 0x10
     * "S&", 0x20 "S_out", 4 "S*" and 0x200 "S_var". A fixed-length struct gives plain "S" for 4
     * and 0x200 because the fixLength test comes first. Every name goes through sname, so skeleton
     * mode yields scoped names.
     */
    private String complex(Definition def, Options options, int mode) {
        // Skeleton locals (0x400): an out parameter of variable length is held by a _var so the
        // implementation can hand back heap storage; other locals are plain objects.
        if ((mode & 0x400) != 0) {
            if ((mode & 0x20) != 0 &&
        // But only if variable-length
        !fixLength(def))
                return sname(def, options, "_var");
            return sname(def, options);
        }
        if ((mode & 8) != 0)
            return "const " + sname(def, options) + "&";
        if ((mode & 0x10) != 0)
            return sname(def, options) + "&";
        if ((mode & 0x20) != 0)
            return sname(def, options, "_out");
        if (fixLength(def))
            return sname(def, options);
        if ((mode & 4) != 0)
            return sname(def, options) + "*";
        if ((mode & 0x200) != 0)
            return sname(def, options, "_var");
        return sname(def, options);
    }

    /**
     * Returns the initializer " = new T()" for a local that context 512 declares as a _var while
     * context 0 names a plain type, so the _var owns an object before get fills it. Example: a
     * variable-length sequence Seq spells "Seq_var" and "Seq", giving " = new Seq()"; a fixed
     * struct spells "S" both ways, giving "". Stubs and the implementation source also use an
     * empty result to choose between returning _result and _result._retn().
     */
    private String equalsNew(Definition def, Options options, Definition scope) {
        def = def.unalias();
        String stream = def.type(options, 0, scope);
        String member = def.type(options, 512, scope);
        String prefix = "";
        if (member.endsWith("_var") && !stream.endsWith("_var") &&
        // interface ref cannot construct
        !(def instanceof TypeObject) && !(def instanceof InterfaceDef) &&
        // string ref cannot construct
        !(def instanceof TypeString) && !(def instanceof TypeWString))
            prefix = " = new " + stream + "()";
        return prefix;
    }

    public String streamType(Definition def, Options options) {
        String stream = def.type(options, 8, null);
        if (stream.startsWith("CORBA_"))
            stream = stream.substring(6);
        else if (stream.startsWith("CORBA::"))
            stream = stream.substring(7);
        if (stream.equals("const CORBA_Char*"))
            stream = "String";
        return stream;
    }

    /**
     * Context bit 2 marks a struct, union or exception member or an array element. get, put and
     * several type overloads use it to pick _var-based storage that is reached through _ptr.
     */
    private boolean member(int context) {
        if ((context & 2) == 0)
            return false;
        return true;
    }

    private void get(Definition def, Options options, CodeWriter cw, int context, String path) throws Exception {
        get(def, options, cw, context, path, null);
    }

    private void put(Definition def, Options options, CodeWriter cw, int context, String path) throws Exception {
        put(def, options, cw, context, path, null);
    }

    /**
     * Emits C++ that reads a value of def from the stream into the lvalue text path. The emitted
     * statements name a JagStream* called _stream, so a caller first makes one visible in the
     * generated code. The branch is chosen by definition kind after unaliasing, then by context
     * bits describing how path is stored. scope is passed on only to array elements.
     */
    private void get(Definition def, Options options, CodeWriter cw, int context, String path, Definition scope) throws Exception {
        def = def.unalias();
        if (def instanceof TypeObject) {
            // The old reference is deleted and the field zeroed before reading, so path does not
            // keep pointing at the released JagObjectRef while the new one is read in.
            cw.writeln("delete_JagObjectRef(" + path + "->_jagObjectRef);");
            cw.writeln(path + "->_jagObjectRef = 0;");
            cw.writeln("JagStream_getObjectRef(_stream, &" + path + "->_jagObjectRef);");
            return;
        }
        // Interface values go through the per-interface helper that stub defines, passing the
        // proxy pointer held in path.
        if (def instanceof InterfaceDef) {
            String name = uname(def, options);
            cw.writeln("_jag_get_" + name + "(_stream, " + path + ");");
            return;
        }
        if (def instanceof TypeString) {
            // Members (context 2) and inout parameters (0x10) may already own a string, so it is
            // freed and the pointer cleared first. Members are String_var objects, hence "._ptr".
            if (member(context) || (context & 0x10) != 0) {
                cw.writeln("JagMemory_free(" + path + ");");
                if (member(context))
                    cw.writeln(path + "._ptr = 0;");
                else
                    cw.writeln(path + " = 0;");
            }
            // Picks the address to read into. A plain out parameter (0x20) is an _out wrapper
            // reached through ptr(); other non-member values outside 0x400 are cast to
            // CORBA_Char*&; members and skeleton locals (0x400, a String_var) use ._ptr. Example:
            // member "name" gives JagStream_getString(_stream, &name._ptr, 0).
            if (!member(context) && (context & 0x400) == 0) {
                if ((context & 0x20) != 0)
                    cw.writeln("JagStream_getString(_stream, &" + path + ".ptr(), 0);");
                else
                    cw.writeln("JagStream_getString(_stream, &(CORBA_Char*&)" + path + ", 0);");
            }
            else
                cw.writeln("JagStream_getString(_stream, &" + path + "._ptr, 0);");
            return;
        }
        if (def instanceof TypeWString) {
            if (member(context) || (context & 0x10) != 0) {
                cw.writeln("JagMemory_free(" + path + ");");
                if (member(context))
                    cw.writeln(path + "._ptr = 0;");
                else
                    cw.writeln(path + " = 0;");
            }
            // Unlike the narrow string branch, bit 0x400 is not tested here. This matches
            // type(TypeWString), which gives skeleton locals a raw CORBA_WChar* unless they are
            // out parameters.
            if (member(context))
                cw.writeln("JagStream_getWString(_stream, &" + path + "._ptr, 0);");
            else if ((context & 0x20) != 0)
                cw.writeln("JagStream_getWString(_stream, &" + path + ".ptr(), 0);");
            else
                cw.writeln("JagStream_getWString(_stream, &(CORBA_WChar*&)" + path + ", 0);");
            return;
        }
        if (def instanceof EnumDef) {
            // Enumerations are typedefs of CORBA_ULong (see generate(EnumDef)), so they travel as
            // an unsigned long read through a cast address.
            cw.writeln("JagStream_getULong(_stream, (CORBA_ULong*)&" + path + ");");
            return;
        }
        // These types carry their own _get member. Variable-length values outside in (8) and inout
        // (0x10) positions are held indirectly: skeleton locals (0x400) are _var objects reached
        // with "->", and out parameters are _out wrappers reached with ".ptr()->". Example: a
        // variable sequence out parameter s gives "s.ptr()->_get(_stream);". Fixed-length values
        // are stored by value, so "._get" is used directly.
        if (def instanceof SequenceDef || def instanceof StructDef || def instanceof UnionDef || def instanceof TypeAny || def instanceof TypeJava || def instanceof TypeBinary || def instanceof TypeDecimal || def instanceof TypeMoney || def instanceof TypeDate || def instanceof TypeTime || def instanceof TypeTimestamp) {
            if (varLength(def)) {
                if ((context & 8) == 0 && (context & 0x10) == 0) {
                    if ((context & 0x400) != 0)
                        cw.writeln(path + "->_get(_stream);");
                    else if ((context & 0x20) != 0)
                        cw.writeln(path + ".ptr()->_get(_stream);");
                    else
                        cw.writeln(path + "._get(_stream);");
                }
                else
                    cw.writeln(path + "._get(_stream);");
            }
            else
                cw.writeln(path + "._get(_stream);");
            return;
        }
        if (def instanceof ArrayDef) {
            // Arrays are read as one flat run of elements, with the sizes multiplied, so [3][4]
            // gives 12 iterations. Elements are read with context 2, so string or reference
            // elements are treated as member-style _var slots.
            ArrayDef arrayDef = (ArrayDef) def;
            String name = arrayDef._element.type(options, 2, def._scope);
            int dims = 1;
            for (int i = 0; i < arrayDef._dims; i++)
                dims *= arrayDef._size[i];
            cw.begin();
            // The loop and pointer names come from Definition.uniqueName rather than fixed
            // identifiers, because element reads can themselves emit array loops inside this
            // block.
            String k = Definition.uniqueName();
            String n = Definition.uniqueName();
            // A skeleton local array is its _var, so the slice pointer held inside it is used.
            if ((context & 0x400) != 0)
                path += "._ptr";
            cw.writeln(name + "* " + n + " = (" + name + "*)" + path + ";");
            cw.writeln("for (CORBA_ULong " + k + " = 0; " + k + " < " + dims + "; " + k + "++)");
            cw.begin();
            get(arrayDef._element, options, cw, 2, n + "[" + k + "]", scope);
            cw.end();
            cw.end();
            return;
        }
        // Primitive fallback. Example: a double at path x outside the skeleton gives
        // "JagStream_getDouble(_stream, (JagDouble*)&x);", where the cast matches the Jag-prefixed
        // name formed from streamType.
        String stream = streamType(def, options);
        cw.writeln("JagStream_get" + stream + "(_stream, (Jag" + stream + "*)&" + path + ");");
    }

    /**
     * Writes the value at path to _stream. It mirrors get but releases nothing, so the branches
     * differ only in how the stored pointer is reached.
     */
    private void put(Definition def, Options options, CodeWriter cw, int context, String path, Definition scope) throws Exception {
        def = def.unalias();
        if (def instanceof TypeObject) {
            cw.writeln("JagStream_putObjectRef(_stream, &" + path + "->_jagObjectRef);");
            return;
        }
        if (def instanceof InterfaceDef) {
            String name = uname(def, options);
            cw.writeln("_jag_put_" + name + "(_stream, " + path + ");");
            return;
        }
        if (def instanceof TypeString) {
            // In parameters (8) are const CORBA_Char*, so their address is cast to CORBA_Char**.
            // Members and skeleton locals (0x400) are String_var objects, written through ._ptr.
            if (!member(context) && (context & 0x400) == 0)
                if ((context & 8) != 0)
                    cw.writeln("JagStream_putString(_stream, (CORBA_Char**)&" + path + ", 0);");
                else
                    cw.writeln("JagStream_putString(_stream, &(CORBA_Char*&)" + path + ", 0);");
            else
                cw.writeln("JagStream_putString(_stream, (CORBA_Char**)&" + path + "._ptr, 0);");
            return;
        }
        if (def instanceof TypeWString) {
            // Bit 8 is tested before member, so an in parameter is written straight from its const
            // CORBA_WChar*. Skeleton locals, raw CORBA_WChar* per type(TypeWString), fall to the
            // last cast.
            if ((context & 8) != 0)
                cw.writeln("JagStream_putWString(_stream, (CORBA_WChar**)&" + path + ", 0);");
            else if (member(context))
                cw.writeln("JagStream_putWString(_stream, (CORBA_WChar**)&" + path + "._ptr, 0);");
            else
                cw.writeln("JagStream_putWString(_stream, &(CORBA_WChar*&)" + path + ", 0);");
            return;
        }
        if (def instanceof EnumDef) {
            cw.writeln("JagStream_putULong(_stream, (CORBA_ULong*)&" + path + ");");
            return;
        }
        if (def instanceof SequenceDef || def instanceof StructDef || def instanceof UnionDef || def instanceof TypeAny || def instanceof TypeJava || def instanceof TypeBinary || def instanceof TypeDecimal || def instanceof TypeMoney || def instanceof TypeDate || def instanceof TypeTime || def instanceof TypeTimestamp) {
            // Same pointer rules as in get: variable-length values held in a _var or an _out are
            // reached through "->" or ".ptr()->".
            if (varLength(def)) {
                if ((context & 8) == 0 && (context & 0x10) == 0) {
                    if ((context & 0x400) != 0)
                        cw.writeln(path + "->_put(_stream);");
                    else if ((context & 0x20) != 0)
                        cw.writeln(path + ".ptr()->_put(_stream);");
                    else
                        cw.writeln(path + "._put(_stream);");
                }
                else
                    cw.writeln(path + "._put(_stream);");
            }
            else
                cw.writeln(path + "._put(_stream);");
            return;
        }
        // Same flattened element loop as in get, writing elements with context 2.
        if (def instanceof ArrayDef) {
            ArrayDef arrayDef = (ArrayDef) def;
            String name = arrayDef._element.type(options, 2, def._scope);
            int dims = 1;
            for (int i = 0; i < arrayDef._dims; i++)
                dims *= arrayDef._size[i];
            cw.begin();
            String k = Definition.uniqueName();
            String n = Definition.uniqueName();
            if ((context & 0x400) != 0)
                path += "._ptr";
            cw.writeln(name + "* " + n + " = (" + name + "*)" + path + ";");
            cw.writeln("for (CORBA_ULong " + k + " = 0; " + k + " < " + dims + "; " + k + "++)");
            cw.begin();
            put(arrayDef._element, options, cw, 2, n + "[" + k + "]", scope);
            cw.end();
            cw.end();
            return;
        }
        String stream = streamType(def, options);
        cw.writeln("JagStream_put" + stream + "(_stream, (Jag" + stream + "*)&" + path + ");");
    }

    /**
     * Emits class-level allocation operators into the class being written. The placement form is
     * what the _jag_create_ helper from after() uses to construct in existing storage; the sized
     * form routes heap allocation through JagMemory_alloc.
     */
    private void new_delete(Definition def, Options options, CodeWriter cw, Definition scope) throws Exception {
        String name = uname(def, options);
        // Placement new
        cw.writeln("void* operator new(size_t, void* p)");
        cw.begin();
            cw.writeln("return p;");
        cw.end();
        // To manage memory
        cw.writeln("void* operator new(size_t size)");
        cw.begin();
            cw.writeln(name + "* p;");
            // The emitted code needs a MEMORY_ERROR label for JagMemory_alloc; "goto DONE" jumps
            // over the throw on the normal path.
            cw.writeln("JagMemory_alloc(" + name + "*, p, size, 0);");
            cw.writeln("goto DONE;");
        cw.writeln("MEMORY_ERROR: throw CORBA_NO_MEMORY();");
        cw.writeln("DONE: return (void*)p;");
        cw.end();
        // Matching deleter
        if (def instanceof InterfaceDef) {
            cw.writeln("void operator delete(void*, size_t)");
            cw.begin();
                cw.writeln("throw CORBA_BAD_OPERATION();");
        }
        else {
            cw.writeln("void operator delete(void* p, size_t)");
            cw.begin();
                cw.writeln("JagMemory_free(p);");
        }
        cw.end();
    }

    /**
     * Emits operator[] for a sequence's _var or _out wrapper, forwarding to the sequence through
     * _ptr so v[k] needs no explicit dereference. def is the element type, and it picks the return
     * type: the element's _var for object references, CORBA_String_var or CORBA_WString_var for
     * strings, and otherwise the element's context-0 spelling.
     */
    private void index_var_out(Definition def, Options options, CodeWriter cw, Definition scope) throws Exception {
        def = def.unalias();
        // True only when the element is itself a sequence; the const overload is then left out.
        boolean buffer = def instanceof SequenceDef;
        if (def instanceof TypeObject || def instanceof InterfaceDef) {
            String var = uname(def, options, "_var");
            cw.writeln(var + "& operator[](CORBA_ULong k)");
            cw.begin();
                cw.writeln("return (*_ptr)[k];");
            cw.end();
            // For now, no const operator[] on buffers
            if (buffer == false) {
                cw.writeln("const " + var + "& operator[](CORBA_ULong k) const");
                cw.begin();
                    cw.writeln("return (*_ptr)[k];");
                cw.end();
            }
        }
        else if (def instanceof TypeString || def instanceof TypeWString) {
            // Upper-casing "w" gives "W", so wide strings return CORBA_WString_var and narrow ones
            // CORBA_String_var.
            String var = (def instanceof TypeWString ? "w" : "").toUpperCase();
            cw.writeln("CORBA_" + var + "String_var& operator[](CORBA_ULong k)");
            cw.begin();
                cw.writeln("return (*_ptr)[k];");
            cw.end();
            // For now, no const operator[] on buffers
            if (buffer == false) {
                cw.writeln("const CORBA_" + var + "String_var& operator[](CORBA_ULong k) const");
                cw.begin();
                    cw.writeln("return (*_ptr)[k];");
                cw.end();
            }
        }
        else {
            String nativeType = def.type(options, 0, scope);
            cw.writeln(nativeType + "& operator[](CORBA_ULong k)");
            cw.begin();
                cw.writeln("return (*_ptr)[k];");
            cw.end();
            // For now, no const operator[] on buffers
            if (buffer == false) {
                cw.writeln("const " + nativeType + "& operator[](CORBA_ULong k) const");
                cw.begin();
                    cw.writeln("return (*_ptr)[k];");
                cw.end();
            }
        }
    }

    private void gen_var(Definition def, Options options, CodeWriter cw, Definition scope) throws Exception {
        gen_var(def, options, cw, scope, false);
    }

    private void gen_forany(Definition def, Options options, CodeWriter cw, Definition scope) throws Exception {
        gen_var(def, options, cw, scope, true);
    }

    /**
     * Emits an owning _var class, or, with forany set, the _forany class used when inserting
     * arrays into an Any. The _forany form has no free(), its reset and destructor leave the
     * pointee alone, and its pointer constructor takes an extra nocopy flag. Arrays hold a slice
     * pointer and copy through the generated _dup function; other types hold a plain pointer and
     * copy-construct. Anonymous types have no name for the class and are skipped.
     */
    private void gen_var(Definition def, Options options, CodeWriter cw, Definition scope, boolean forany) throws Exception {
        if (def.anonymous())
            return;
        String nativeType = uname(def, options);
        String var = uname(def, options, "_var");
        String forstr = uname(def, options, "_forany");
        String name = forany ? forstr : var;
        String slice = uname(def, options, "_slice");
        String pointer = def instanceof ArrayDef ? slice + "*" : nativeType + "*";
        cw.newline();
        cw.writeln("class " + name + " public_CORBA_var");
        cw.begin();
            cw._private();
            // First, the free
            if (forany == false) {
                cw.writeln("void free()");
                cw.begin();
                    cw.writeln("if (_ptr != 0)");
                    cw.begin();
                // Arrays come from the generated _alloc/_dup helpers, so they are released through
                // the matching _free rather than delete.
                if (def instanceof ArrayDef)
                    cw.writeln(nativeType + "_free(_ptr);");
                else
                    cw.writeln("delete _ptr;");
                    cw.end();
                cw.end();
            }
            // Now, the reset
            cw.writeln("void reset(" + pointer + " p)");
            cw.begin();
            if (forany == false)
                cw.writeln("free();");
                cw.writeln("_ptr = p;");
            cw.end();
            // Declared private with an empty body, so outside code cannot use this assignment.
            cw.writeln("void operator=(const CORBA_var&)");
            cw.begin();
            cw.end();
            cw._public();
            // Save the defined value
            cw.writeln(pointer + " _ptr;");
            // Now, the constructor
            cw.writeln(name + "()");
            cw.begin();
            cw.writeln("_ptr = 0;");
            cw.end();
            cw.writeln(name + "(" + pointer + " p" + (forany ? ", CORBA_Boolean nocopy = 0" : "") + ")");
            cw.begin();
                cw.writeln("_ptr = p;");
            cw.end();
            // Copying a _var makes a deep copy, so two _var objects do not share one pointee and
            // each destructor frees its own.
            cw.writeln(name + "(const " + var + "& p)");
            cw.begin();
            if (def instanceof ArrayDef)
                cw.writeln("_ptr = " + nativeType + "_dup(p._ptr);");
            else
                cw.writeln("_ptr = new " + nativeType + "(*p._ptr);");
            cw.end();
            // Now, the destructor
            cw.writeln("~" + name + "()");
            cw.begin();
            if (forany == false)
                cw.writeln("free();");
            cw.end();
            // One more, the assignment operator
            cw.writeln(name + "& operator=(" + pointer + " p)");
            cw.begin();
                cw.writeln("reset(p);");
                cw.writeln("return *this;");
            cw.end();
            // And another
            cw.writeln(name + "& operator=(const " + name + "& p)");
            cw.begin();
                // Without the self-check, free() would delete p._ptr before it is copied.
                cw.writeln("if (this != &p)");
                cw.begin();
                if (forany == false)
                    cw.writeln("free();");
            if (def instanceof ArrayDef)
                cw.writeln("_ptr = " + nativeType + "_dup(p._ptr);");
            else
                cw.writeln("_ptr = new " + nativeType + "(*p._ptr);");
                cw.end();
                cw.writeln("return *this;");
            cw.end();
            // And two more...
            if (def instanceof ArrayDef) {
            cw.writeln("const " + pointer + " in() const");
            cw.begin();
                cw.writeln("return (const " + pointer + ")_ptr;");
            cw.end();
            cw.writeln(pointer + " inout()");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            }
            else {
            cw.writeln("const " + nativeType + "& in() const");
            cw.begin();
                cw.writeln("return *_ptr;");
            cw.end();
            cw.writeln(nativeType + "& inout()");
            cw.begin();
                cw.writeln("return *_ptr;");
            cw.end();
            }
            // out() releases the current value first, so a callee storing a new pointer through
            // the returned reference does not leak the old one.
            cw.writeln(pointer + "& out()");
            cw.begin();
            cw.writeln("reset(0);");
                cw.writeln("return _ptr;");
            cw.end();
            // _retn hands the pointer to the caller and leaves the _var empty, so its destructor
            // then frees nothing.
            cw.writeln(pointer + " _retn()");
            cw.begin();
                cw.writeln(pointer + " val = _ptr;");
                cw.writeln("_ptr = 0;");
                cw.writeln("return val;");
            cw.end();
            if (def instanceof ArrayDef) {
            // Converts native array to a slice.
            cw.writeln("operator " + pointer + "()");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            }
            else {
            // Sequences also get indexing on the wrapper, delegated to index_var_out with the
            // element type.
            if (def instanceof SequenceDef)
            index_var_out(def.getElement(), options, cw, scope);
            cw.writeln(pointer + " operator->()");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            cw.writeln("const " + pointer + " operator->() const");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            }
        cw.ends();
    }

    /**
     * Emits the _out type for out parameters. Fixed-length types are filled in the caller's own
     * storage, so a reference typedef suffices. Variable-length types get a class holding a
     * reference to the caller's pointer: constructing from a pointer clears it, and constructing
     * from a _var first releases what the _var owns and then clears it, so the callee's new value
     * does not leak the old one. Example: variable struct S gives class S_out holding S*& _ptr.
     */
    private void gen_out(Definition def, Options options, CodeWriter cw, Definition scope) throws Exception {
        if (def.anonymous())
            return;
        String nativeType = uname(def, options);
        String out = uname(def, options, "_out");
        String var = uname(def, options, "_var");
        String pointer = def instanceof ArrayDef ? uname(def, options, "_slice*") : nativeType + "*";
        // Object references use the _ptr type.
        if (def instanceof TypeObject || def instanceof InterfaceDef)
            pointer = uname(def, options, "_ptr");
        // Fixed-length data types do a simple typedef to a reference.
        if (fixLength(def)) {
            cw.newline();
            cw.writeln("typedef " + nativeType + "& " + out + ";");
            return;
        }
        // Variable-length data types have a class wrapper
        cw.newline();
        cw.writeln("class " + out);
        cw.begin();
            cw._private();
                cw.writeln(pointer + "& _ptr;");
            cw._public();
                cw.writeln(out + "(" + pointer + "& p) : _ptr(p)");
                cw.begin();
                    cw.writeln("_ptr = 0;");
                cw.end();
                cw.writeln(out + "(" + var + "& p) : _ptr(p._ptr)");
                cw.begin();
                cw.writeln("if (_ptr != 0)");
                cw.begin();
                if (def instanceof ArrayDef)
                    cw.writeln(out + "_free(_ptr);");
                else if (def instanceof InterfaceDef)
                    cw.writeln("_jag_free_" + nativeType + "(_ptr);");
                else
                    cw.writeln("delete _ptr;");
                cw.end();
                cw.writeln("_ptr = 0;");
                cw.end();
                cw.writeln(out + "(const " + out + "& p) : _ptr(p._ptr)");
                cw.begin();
                cw.end();
                cw.writeln(out + "& operator=(" + pointer + " p)");
                cw.begin();
                    cw.writeln("_ptr = p;");
                    cw.writeln("return *this;");
                cw.end();
                cw.writeln(out + "& operator=(" + out + "& p)");
                cw.begin();
                    cw.writeln("_ptr = p._ptr;");
                    cw.writeln("return *this;");
                cw.end();
            // Arrays convert to the slice pointer by value; other types convert to a reference to
            // the pointer so the callee can assign through it.
            if (def instanceof ArrayDef)
                cw.writeln("operator " + pointer + "()");
            else
                cw.writeln("operator " + pointer + "&()");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
                cw.writeln(pointer + "& ptr()");
                cw.begin();
                    cw.writeln("return _ptr;");
                cw.end();
            if (def instanceof ArrayDef) {
            // Arrays get no operator->
            }
            else {
                if (def instanceof SequenceDef)
                    index_var_out(def.getElement(), options, cw, scope);
                cw.writeln(pointer + " operator->()");
                cw.begin();
                    cw.writeln("return _ptr;");
                cw.end();
            }
        cw.ends();
    }

    /**
     * Emits Any support for def: a lazily created TypeCode accessor named jag_type_ plus the flat
     * name, and insertion (<<=) and extraction (>>=) operators. Extraction first compares the
     * Any's TypeCode with this one. On a mismatch it clears the output and returns 0; otherwise it
     * allocates a fresh value, reads it, and returns whether the Any's stream recorded no failure.
     * Interfaces move as object references, and arrays go through their _forany class.
     */
    private void gen_any(Definition def, Options options, CodeWriter cw, Definition scope) throws Exception {
        String nativeType = uname(def, options);
        String tc = "jag_type_" + nativeType;
        // Lazily created TypeCode
        cw.method("static inline JagTypeCode* " + tc);
        cw.begin();
            // The unlocked test lets later calls skip the lock. The second test under JagORB_lock
            // keeps two threads that both saw 0 from creating the TypeCode twice.
            cw.writeln("static JagTypeCode* _tc = 0;");
            cw.writeln("if (_tc == 0)");
            cw.begin();
                cw.writeln("JagORB_lock();");
                cw.writeln("if (_tc == 0)");
                cw.begin();
                    // def.tc() is turned into a C++ string literal by CodeWriter.escape before
                    // being passed to new_JagTypeCode.
                    cw.writeln("_tc = new_JagTypeCode(" + CodeWriter.escape(def.tc()) + ");");
                cw.end();
                cw.writeln("JagORB_unlock();");
            cw.end();
            cw.writeln("return _tc;");
        cw.end();
        if (def instanceof InterfaceDef) {
        // Interfaces are inserted and extracted as object references
            String ptr = uname(def, options, "_ptr");
            cw.method("static inline void operator<<=");
            cw.parameter("CORBA_Any& any");
            cw.parameter(ptr + " val");
            cw.begin();
                cw.writeln("any.init(" + tc + "());");
                cw.writeln("JagAny_putValue(any._value, 0, 0);");
                cw.writeln("JagStream_putObjectRef(any._value, &val->_jagObjectRef);");
                cw.writeln("JagAny_endValue(any._value);");
            cw.end();
            cw.method("static inline CORBA_Boolean operator>>=");
            cw.parameter("CORBA_Any& any");
            cw.parameter(ptr + "& ref");
            cw.begin();
            cw.writeln("if (JagTypeCode_eq(JagAny_tc(any._value), " + tc + "()))");
            cw.begin();
                // Extraction hands back a new proxy built with a null reference and then reads the
                // reference into it; the caller receives that proxy.
                cw.writeln("ref = new " + uname(def, options) + "(0);");
                cw.writeln("JagAny_getValue(any._value, 0, 0);");
                cw.writeln("JagStream_getObjectRef(any._value, &ref->_jagObjectRef);");
                cw.writeln("return any._value->fail == 0;");
            cw.end();
            cw.writeln("else");
            cw.begin();
                cw.writeln("ref = 0;");
                cw.writeln("return 0;");
            cw.end();
            cw.end();
            return;
        }
        if (def instanceof ArrayDef) {
        // Arrays go through the _forany class
            String var = uname(def, options);
            String forany = uname(def, options, "_forany");
            cw.method("static inline void operator<<=");
            cw.parameter("CORBA_Any& any");
            cw.parameter("const " + forany + "& val");
            cw.begin();
                cw.writeln("any.init(" + tc + "());");
                cw.writeln("JagAny_putValue(any._value, 0, 0);");
                // A local named _stream is declared because the statements emitted by put and get
                // refer to that name.
                cw.writeln("JagStream* _stream = any._value;");
            put(def, options, cw, 0, "val._ptr", def._scope);
                cw.writeln("JagAny_endValue(any._value);");
            cw.end();
            cw.method("static inline CORBA_Boolean operator>>=");
            cw.parameter("CORBA_Any& any");
            cw.parameter(forany + "& ref");
            cw.begin();
            cw.writeln("if (JagTypeCode_eq(JagAny_tc(any._value), " + tc + "()))");
            cw.begin();
                cw.writeln("ref = new " + var + "();");
                cw.writeln("JagAny_getValue(any._value, 0, 0);");
                cw.writeln("JagStream* _stream = any._value;");
            get(def, options, cw, 0, "ref._ptr", def._scope);
                cw.writeln("return any._value->fail == 0;");
            cw.end();
            cw.writeln("else");
            cw.begin();
                cw.writeln("ref._ptr = 0;");
                cw.writeln("return 0;");
            cw.end();
            cw.end();
            return;
        }
        // Everything else behaves basically the same
        String var = uname(def, options);
        cw.method("static inline void operator<<=");
        cw.parameter("CORBA_Any& any");
        cw.parameter("const " + var + "& val");
        cw.begin();
            cw.writeln("any.init(" + tc + "());");
            cw.writeln("JagAny_putValue(any._value, 0, 0);");
            cw.writeln("JagStream* _stream = any._value;");
        put(def, options, cw, 0, "val", def._scope);
            cw.writeln("JagAny_endValue(any._value);");
        cw.end();
        cw.method("static inline void operator<<=");
        cw.parameter("CORBA_Any& any");
        cw.parameter(var + "* val");
        cw.begin();
            // The pointer overload copies through the reference overload; no delete of val is
            // emitted.
            cw.writeln("any <<= (*val);");
        cw.end();
        cw.method("static inline CORBA_Boolean operator>>=");
        cw.parameter("CORBA_Any& any");
        cw.parameter("const " + var + "*& ref");
        cw.begin();
        cw.writeln("if (JagTypeCode_eq(JagAny_tc(any._value), " + tc + "()))");
        cw.begin();
            cw.writeln("ref = new " + var + "();");
            cw.writeln("JagAny_getValue(any._value, 0, 0);");
            cw.writeln("JagStream* _stream = any._value;");
        get(def, options, cw, 0, "(*((" + var + "*&)ref))", def._scope);
            cw.writeln("return any._value->fail == 0;");
        cw.end();
        cw.writeln("else");
        cw.begin();
            cw.writeln("((" + var + "*&)ref) = 0;");
            cw.writeln("return 0;");
        cw.end();
        cw.end();
    }

    /**
     * Emits into options.hw the forward declarations for an interface: the class names, the _ptr
     * typedef, prototypes of the static helpers that stub defines later, the full _var class, and
     * the _out class from gen_out. The block is guarded by a macro built from the _var name, so
     * several headers can call forward for the same interface and the compiler still sees it once.
     */
    private void forward(InterfaceDef def, Options options) throws Exception {
        CodeWriter cw = options.hw;
        String name = uname(def, options);
        String var = uname(def, options, "_var");
        String out = uname(def, options, "_out");
        String ptr = uname(def, options, "_ptr");
        cw.newline();
        cw.writeln("#ifndef _" + var + "_");
        cw.writeln("#define _" + var + "_");
        cw.newline();
        cw.writeln("class " + name + ";");
        cw.newline();
        cw.writeln("class " + var + ";");
        cw.newline();
        cw.writeln("class " + out + ";");
        cw.newline();

        cw.writeln("typedef " + name + "* " + ptr + ";");
        cw.newline();
        cw.writeln("static inline " + ptr + " _jag_nil_" + name + "();");
        cw.newline();
        cw.writeln("static inline " + ptr + " _jag_dup_" + name + "(" + ptr + " p);");
        cw.newline();
        cw.writeln("static inline void _jag_get_" + name + "(JagStream* stream, " + ptr + " p);");
        cw.newline();
        cw.writeln("static inline void _jag_put_" + name + "(JagStream* stream, " + ptr + " p);");
        cw.newline();
        cw.writeln("static inline void _jag_free_" + name + "(" + ptr + " p);");
        cw.newline();

        // The var type for the interface
        cw.writeln("class " + var + " public_CORBA_var");
        cw.begin();
            cw._private();
            // First, the free
            cw.writeln("void free()");
            cw.begin();
                cw.writeln("_jag_free_" + name + "(_ptr);");
            cw.end();
            // Now, the reset
            cw.writeln("void reset(" + ptr + " p)");
            cw.begin();
                cw.writeln("free();");
                cw.writeln("_ptr = p;");
            cw.end();
            cw.writeln("void operator=(const CORBA_var&)");
            cw.begin();
            cw.end();
            cw._public();
            // Save the defined value
            cw.writeln(ptr + " _ptr;");
            // Now, the constructor
            cw.writeln(var + "()");
            cw.begin();
                // A default _var holds a nil proxy from _jag_nil_ (a proxy with a null reference,
                // per stub) rather than a null pointer, so "->" on it still reaches an object.
                cw.writeln("_ptr = _jag_nil_" + name + "();");
            cw.end();
            cw.writeln(var + "(" + ptr + " p)");
            cw.begin();
                cw.writeln("_ptr = p;");
            cw.end();
            cw.writeln(var + "(const " + var + "& p)");
            cw.begin();
                // Copies duplicate the reference through _jag_dup_, so each _var releases its own
                // proxy in free().
                cw.writeln("_ptr = _jag_dup_" + name + "(p._ptr);");
            cw.end();
            // Now, the destructor
            cw.writeln("~" + var + "()");
            cw.begin();
                cw.writeln("free();");
            cw.end();
            // One more, the assignment operator
            cw.writeln(var + " &operator=(" + ptr + " p)");
            cw.begin();
                cw.writeln("reset(p);");
                cw.writeln("return *this;");
            cw.end();
            // And another
            cw.writeln(var + " &operator=(const " + var + "& p)");
            cw.begin();
                cw.writeln("if (this != &p)");
                cw.begin();
                    cw.writeln("free();");
                    cw.writeln("_ptr = _jag_dup_" + name + "(p._ptr);");
                cw.end();
                cw.writeln("return *this;");
            cw.end();
            // And two more...
            cw.writeln(ptr + " in() const");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            cw.writeln(ptr + "& inout()");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            cw.writeln(ptr + "& out()");
            cw.begin();
                cw.writeln("reset(0);");
                cw.writeln("return _ptr;");
            cw.end();
            cw.writeln(ptr + " _retn()");
            cw.begin();
                cw.writeln(ptr + " val = _ptr;");
                cw.writeln("_ptr = 0;");
                cw.writeln("return val;");
            cw.end();
            // These conversions let a _var be passed wherever the raw _ptr or a _ptr& is expected.
            cw.writeln("operator const " + ptr + "&() const");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            cw.writeln("operator " + ptr + "&()");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
            cw.writeln(ptr + " operator->() const");
            cw.begin();
                cw.writeln("return _ptr;");
            cw.end();
        cw.ends();
        gen_out(def, options, cw, def._scope);
        cw.newline();
        cw.writeln("#endif");
    }

    /**
     * Used in nested-class mode and by withNamespace. Emits typedefs that give def's short mangled
     * name to its flat C++ name, plus the _out typedef and, depending on the unaliased kind, _ptr,
     * _var, array helpers and forwarding _jag_get_/_jag_put_ functions. Example for struct S in
     * module M: a typedef of S's flat name to S, then S_out, and, if kind() is "Struct", S_var and
     * the two forwarders.
     */
    private void typedef(Definition def, Options options) throws Exception {
        Definition undef = def.unalias();
        String kind = undef.kind();
        boolean varFlag = false;
        CodeWriter cw = options.hw;
        // Inside a generated class the forwarding functions must be static members; inside a
        // namespace (withNamespace, where nestedClasses is false) they are plain inline functions.
        String nestedClasses = options.nestedClasses ? "static" : "inline";
        cw.writeln("typedef " + uname(def, options) + " " + mangle(def._name) + ";");
        // The _out typedef, except for anonymous types and exceptions.
        if (def.anonymous() == false && !(def instanceof ExceptionDef)) {
            // Uses context 32 so the _out spelling follows the type's own rule: a reference for
            // fixed types, the _out class for variable ones.
            cw.writeln("typedef " + def.type(options, 32, null) + " " + mangle(def._name + "_out") + ";");
        }
        if (_needsPtr.get(kind) != null) {
        // These are little."typedef Foo_ptr _cxx_Bar_ptr;"
            String name = uname(undef, options);
            String ptr = uname(undef, options, "_ptr");
            cw.writeln("typedef " + ptr + " " + mangle(def._name + "_ptr") + ";");
            cw.writeln(nestedClasses + " void _jag_get_" + def._name  + "(JagStream* _stream, " + ptr + " p) { _jag_get_"+ name + "(_stream, p); }");
            cw.writeln(nestedClasses + " void _jag_put_" + def._name  + "(JagStream* _stream, " + ptr + " p) { _jag_put_"+ name + "(_stream, p); }");
            // Records that forwarders were written, so the _var block below does not emit a second
            // pair for the same name.
            varFlag = true;
        }
        if (_needsVar.get(kind) != null) {
        // These are big, like "typedef Foo_var _cxx_Bar_var;"
            String var = uname(undef, options, "_var");
            // Strings use the runtime's fixed _var class names. Setting varFlag skips the
            // forwarders, since no _jag_get_ function exists for strings.
            if (undef instanceof TypeString) {
                var = "CORBA_String_var";
                varFlag = true;
            }
            else if (undef instanceof TypeWString) {
                var = "CORBA_WString_var";
                varFlag = true;
            }
            // Anonymous types get no _var typedef.
            if (def.anonymous() == false)
                cw.writeln("typedef " + var + " " + mangle(def._name + "_var") + ";");
            // Arrays are skipped here because their helpers are written in the block below.
            if (varFlag == false && (undef instanceof ArrayDef == false)) {
                String name = uname(undef, options);
                String ptr = name + "*";
                cw.writeln(nestedClasses + " void _jag_get_" + def._name  + "(JagStream* _stream, " + ptr + " p) { _jag_get_"+ name + "(_stream, p); }");
                cw.writeln(nestedClasses + " void _jag_put_" + def._name  + "(JagStream* _stream, " + ptr + " p) { _jag_put_"+ name + "(_stream, p); }");
            }
        }
        if (undef instanceof ArrayDef) {
        // Array helpers:
        //  _cxx_Bar_forany _cxx_foo_forany;
        //  _cxx_Bar        _cxx_foo_slice;
        //  _cxx_Bar*       _cxx_foo_alloc();
        //  _cxx_Bar*       _cxx_foo_dup(_cxx_Bar*);
        //  void          _cxx_foo_copy(_cxx_Bar*, _cxx_Bar*);
        //  void          _cxx_foo_free(_cxx_Bar*);
            String forany = uname(undef, options, "_forany");
            String slice  = uname(undef, options, "_slice");
            String alloc  = uname(undef, options, "_alloc");
            String dup    = uname(undef, options, "_dup");
            String copy   = uname(undef, options, "_copy");
            String free   = uname(undef, options, "_free");
            cw.writeln("typedef " + forany + " " + mangle(def._name + "_forany") + ";");
            cw.writeln("typedef " + slice  + " " + mangle(def._name + "_slice") + ";");
            cw.writeln(nestedClasses + " " + slice + "* " + mangle(def._name + "_alloc") + "() { return " + alloc + "(); }");
            cw.writeln(nestedClasses + " " + slice + "* " + mangle(def._name + "_dup")   + "(" + slice + "* _ptr) { return " + dup + "(_ptr); }");
            cw.writeln(nestedClasses + " void " + mangle(def._name + "_copy")  + "(" + slice + "* _to, " + slice + "* _from) { " + copy + "(_to, _from); }");
            cw.writeln(nestedClasses + " void " + mangle(def._name + "_free")  + "(" + slice + "* _ptr) { " + free + "(_ptr); }");
        }
    }

    /**
     * Repeats a typedef or a constant inside C++ namespaces that mirror the module scopes, under
     * #ifndef JAG_NO_NAMESPACE, so code can use the scoped name as well as the flat one.
     * File-level definitions return early, and so do those whose scope is an interface, because
     * stub already nests them in the interface class. It writes to options.hw, so it must run
     * before close clears that field.
     */
    private void withNamespace(Definition def, Options options) throws Exception {
        if (def._scope == null ||
            def._scope._name.length() == 0 ||
            def._scope instanceof InterfaceDef)
            return;

        CodeWriter cw = options.hw;
        cw.newline();
        cw.writeln("#ifndef JAG_NO_NAMESPACE");
        cw.newline();
        openNamespace(def._scope, options);
        if (def instanceof ConstDef)
            generate((ConstDef)def, options, mangle(def._name), true);
        else
            typedef(def, options);
        closeNamespace(def._scope, options);
        cw.newline();
        cw.writeln("#endif");
    }

    /**
     * Recurses outward first so the outermost namespace opens first, e.g. "namespace A" then
     * "namespace B" for scope A::B. The recursion follows ModuleDef scopes only.
     */
    private void openNamespace(Definition def, Options options) throws Exception {
        if (def._scope != null &&
            def._scope instanceof ModuleDef)
            openNamespace(def._scope, options);
        CodeWriter cw = options.hw;
        cw.writeln("namespace " + mangle(def._name));
        cw.begin();
    }

    /**
     * Emits one closing brace per namespace opened by openNamespace for the same scope, so the two
     * must be called with the same definition.
     */
    private void closeNamespace(Definition def, Options options) throws Exception {
        if (def._scope != null &&
            def._scope instanceof ModuleDef)
            closeNamespace(def._scope, options);
        CodeWriter cw = options.hw;
        cw.end();
    }

    /**
     * Starts the header for def and stores its writer in options.hw, which later writes and close
     * depend on. A definition inside an interface, while an interface is being generated, reuses
     * the current writer instead, so its text lands in the interface's header. A new header gets
     * an include guard from the flat name, the runtime header, #includes for dependencies and, for
     * interfaces, the headers of their bases.
     */
    private CodeWriter open(Definition def, Options options) throws Exception {
        if (def._scope != null &&
            def._scope.isInterface() &&
            options.cppInterface != null) {
            return options.hw;
        }
        String file = uname(def, options);
        CodeWriter cw = new CodeWriter(options, "", file, true);
        options.hw = cw;
        cw.comment(def.source());
        cw.writeln("#ifndef _" + file + "_hpp_");
        cw.writeln("#define _" + file + "_hpp_");
        cw.newline();
        cw.writeln("// " + (def.anonymous() ? "anonymous " : "") + def.kind().toLowerCase() + " " + def.globalName());
        cw.newline();
        cw.writeln("#ifndef _JagORB_hpp_");
        cw.include("JagORB.hpp");
        cw.writeln("#endif");
        // Dependencies are gathered from the members for structs, unions and exceptions, from the
        // element for a sequence, and from the definition otherwise. def itself is then removed so
        // the header does not include itself.
        Hashtable included = new Hashtable();
        if (def instanceof ExceptionDef ||
            def instanceof StructDef ||
            def instanceof UnionDef)
            Dependency.add(included, def._members, false);
        else if (def instanceof SequenceDef)
            Dependency.add(included, def.getElement(), false);
        else
            Dependency.add(included, def);
        included.remove(def.globalName());
        // Enumerates a copy because the loop adds the enclosing interfaces of nested dependencies
        // to included, since the interface's header is what holds those definitions.
        Hashtable copy = (Hashtable) included.clone();
        Enumeration enumeration = copy.elements();
        while (enumeration.hasMoreElements()) {
            Definition include = (Definition) enumeration.nextElement();
            if (include._scope != null &&
                include._scope instanceof InterfaceDef) {
                included.put(include._scope.globalName(), include._scope);
            }
        }
        enumeration = included.elements();
        while (enumeration.hasMoreElements()) {
            Definition include = (Definition) enumeration.nextElement();
            // Interfaces are declared in place with forward() rather than included, so headers
            // that mention an interface need only its forward declarations.
            if (include instanceof InterfaceDef) {
                forward((InterfaceDef)include, options);
            }
            else {
                // For a sequence, a struct or union that has a member of this sequence's type is
                // not included, because its header would need this one. Example: struct Node
                // holding a sequence<Node> member. generate(SequenceDef) declares such an element
                // with before() instead.
                if (def instanceof SequenceDef) {
                    Definition element = def.getElement();
                    boolean skip = false;
                    List members = include._members;
                    while (!members.isEmpty()) {
                        Definition member = (Definition) members.head();
                        if ((member instanceof StructMemberDef && def.globalName().equals(((StructMemberDef) member)._type.unalias().globalName())) ||
                            (member instanceof UnionMemberDef && def.globalName().equals(((UnionMemberDef) member)._type.unalias().globalName()))) {
                            skip = true;
                            break;
                        }
                        members = members.tail();
                    }
                    if (skip)
                        continue;
                }
                String iname = Definition.colons2("_", include.globalName());
                cw.newline();
                cw.writeln("#ifndef _" + iname + "_hpp_");
                cw.include(iname + ".hpp");
                cw.writeln("#endif");
            }
        }

        // Base interfaces are included because the class derives from them, and C++ needs the
        // complete base type.
        if (def instanceof InterfaceDef) {
            List inherits = ((InterfaceDef)def)._inherits;
            while (!inherits.isEmpty()) {
                InterfaceDef base = ((Definition)inherits.head()).getInterfaceDef(def);
                String bname = Definition.colons2("_", base.globalName());
                cw.newline();
                cw.writeln("#ifndef _" + bname + "_hpp_");
                cw.include(bname + ".hpp");
                cw.writeln("#endif");
                inherits = inherits.tail();
            }
        }
        return cw;
    }

    /**
     * Counterpart of open. It does nothing where open reused the interface's writer; otherwise it
     * ends the include guard, closes the file and clears options.hw.
     */
    private void close(Definition def, Options options) throws Exception {
        if (def._scope != null &&
            def._scope.isInterface() &&
            options.cppInterface != null) {
            return;
        }

        CodeWriter cw = options.hw;
        cw.newline();
        cw.writeln("#endif");
        cw.close();
        options.hw = null;
    }

    /**
     * Emits a forward declaration of def's class and prototypes of its six helper functions; name
     * must be "struct" or "class" to match how the element is defined. generate(SequenceDef) uses
     * it for an anonymous sequence whose element header is not included, so element storage is
     * reached only through these helpers. after() supplies their bodies.
     */
    private void before(Definition def, Options options, String name) throws Exception {
        CodeWriter cw = options.hw;
        String type = uname(def, options);
        cw.newline();
        cw.writeln(name + " " + type + ";");
        cw.newline();
        cw.writeln("static inline void _jag_assign_" + type + "(" + type + "* a, " + type + "* b);");
        cw.newline();
        cw.writeln("static inline void _jag_create_" + type + "(" + type + "* p);");
        cw.newline();
        cw.writeln("static inline void _jag_destroy_" + type + "(" + type + "* p);");
        cw.newline();
        cw.writeln("static inline CORBA_ULong _jag_size_" + type + "();");
        cw.newline();
        cw.writeln("static inline void _jag_get_" + type + "(JagStream* _stream, " + type + "* p);");
        cw.newline();
        cw.writeln("static inline void _jag_put_" + type + "(JagStream* _stream, " + type + "* p);");
    }

    /**
     * Defines the helpers declared by before(). assign uses operator=, create constructs in place
     * through the placement operator new from new_delete, destroy runs the destructor without
     * freeing, size reports sizeof, and get/put call the type's own members.
     */
    private void after(Definition def, Options options) throws Exception {
        CodeWriter cw = options.hw;
        String type = uname(def, options);
        cw.newline();
        cw.writeln("static inline void _jag_assign_" + type + "(" + type + "* a, " + type + "* b)");
        cw.begin();
            cw.writeln("*a = *b;");
        cw.end();
        cw.newline();
        cw.writeln("static inline void _jag_create_" + type + "(" + type + "* p)");
        cw.begin();
            cw.writeln("(void) new(p) " + type + "();");
        cw.end();
        cw.newline();
        cw.writeln("static inline void _jag_destroy_" + type + "(" + type + "* p)");
        cw.begin();
            cw.writeln("p->~" + type + "();");
        cw.end();
        cw.newline();
        cw.writeln("static inline CORBA_ULong _jag_size_" + type + "()");
        cw.begin();
            cw.writeln("return (CORBA_ULong)sizeof(" + type + ");");
        cw.end();
        cw.newline();
        cw.writeln("static inline void _jag_get_" + type + "(JagStream* _stream, " + type + "* p)");
        cw.begin();
            cw.writeln("p->_get(_stream);");
        cw.end();
        cw.newline();
        cw.writeln("static inline void _jag_put_" + type + "(JagStream* _stream, " + type + "* p)");
        cw.begin();
            cw.writeln("p->_put(_stream);");
        cw.end();
    }

    /**
     * Computes the address of element k from a byte offset and _jag_size_ instead of pointer
     * arithmetic, so it compiles where the element is only forward-declared. Example: buffer
     * "_buffer" and a struct element flattened to M_S give "(M_S*)(((char*)_buffer) + k *
     * _jag_size_M_S())". The emitted text expects a loop variable named k.
     */
    private String index(Definition element, Options options, Definition scope, String buffer) {
        String type = uname(element, options);
        String nativeType = element.type(options, 0, scope);
        return "(" + nativeType + "*)(((char*)" + buffer + ") + k * _jag_size_" + type + "())";
    }

    /**
     * Emits the statement that copies element k from rhs to lhs. References are duplicated,
     * strings are copied with a CORBA_*_dup function named from the type's global name,
     * constructed types inside a named scope are copied with _jag_assign_ at computed addresses,
     * and anything else is assigned directly.
     */
    private void assign(Definition def, CodeWriter cw, Options options, Definition scope, String lhs, String rhs) throws Exception {
        def = def.unalias();
        if (def instanceof TypeObject || def instanceof InterfaceDef) {
            cw.writeln(lhs + "[k] = _jag_dup_" + uname(def, options) + "(" + rhs + "[k]);");
            return;
        }
        if (def instanceof TypeString || def instanceof TypeWString) {
            cw.writeln(lhs + "[k] = CORBA_" + def.globalName() + "_dup(" + rhs + "[k]);");
            return;
        }
        // The helper path needs a scope with a non-empty name. Arrays pass their own scope, so an
        // array declared at file scope copies constructed elements with plain assignment.
        if ((def instanceof SequenceDef ||
             def instanceof StructDef ||
             def instanceof UnionDef ||
             def.globalName().startsWith("BCD::") ||
             def.globalName().startsWith("MJD::")) &&
            scope != null &&
            scope._name.equals("") == false) {
             cw.writeln("_jag_assign_" + uname(def, options) + "(" + index(def, options, scope, lhs) + ", " + index(def, options, scope, rhs) + ");");
            return;
        }
        cw.writeln(lhs + "[k] = " + rhs + "[k];");
    }

    /**
     * Puts element k into its initial state. References become a nil proxy, strings start as a
     * freshly duplicated empty string, constructed types are constructed in place, and other
     * values are zeroed.
     */
    private void create(Definition def, CodeWriter cw, Options options, Definition scope, String path) throws Exception {
        def = def.unalias();
        if (def instanceof TypeObject || def instanceof InterfaceDef) {
            cw.writeln(path + "[k]._ptr = _jag_nil_" + uname(def, options) + "();");
            return;
        }
        if (def instanceof TypeString || def instanceof TypeWString) {
            if (def instanceof TypeWString) {
                cw.writeln("CORBA_WChar _empty = 0;");
                cw.writeln(path + "[k]._ptr = CORBA_wstring_dup(&_empty);");
            }
            else
                cw.writeln(path + "[k]._ptr = CORBA_string_dup(\"\");");
            return;
        }
        if ((def instanceof SequenceDef ||
             def instanceof StructDef ||
             def instanceof UnionDef ||
             def.globalName().startsWith("BCD::") ||
             def.globalName().startsWith("MJD::")) &&
            scope != null &&
            scope._name.equals("") == false) {
             cw.writeln("_jag_create_" + uname(def, options) + "(" + index(def, options, scope, path) + ");");
            return;
        }
        cw.writeln(path + "[k] = 0;");
    }

    /**
     * Releases what element k owns. References go through CORBA_release or the interface's
     * _jag_free_, strings through a free function named from the global name, and constructed
     * types through _jag_destroy_, which runs the destructor. Plain values emit nothing because
     * the caller frees the buffer itself.
     */
    private void destroy(Definition def, CodeWriter cw, Options options, Definition scope, String path) throws Exception {
        def = def.unalias();
        if (def instanceof TypeObject) {
            cw.writeln("CORBA_release(" + path + "[k]);");
        }
        if (def instanceof InterfaceDef) {
            cw.writeln("_jag_free_" + uname(def, options) + "(" + path + "[k]);");
            return;
        }
        if (def instanceof TypeString || def instanceof TypeWString) {
            cw.writeln("CORBA_" + def.globalName() + "_free(" + path + "[k]);");
            return;
        }
        if ((def instanceof SequenceDef ||
             def instanceof StructDef ||
             def instanceof UnionDef ||
             def.globalName().startsWith("BCD::") ||
             def.globalName().startsWith("MJD::")) &&
            scope != null &&
            scope._name.equals("") == false) {
             cw.writeln("_jag_destroy_" + uname(def, options) + "(" + index(def, options, scope, path) + ");");
            return;
        }
    }

    /**
     * Size expression for one element: the _jag_size_ helper where helpers exist (the same
     * condition as assign), else sizeof of the context-0 spelling.
     */
    private String size(Definition def, Options options, Definition scope) {
        def = def.unalias();
        if ((def instanceof SequenceDef ||
             def instanceof StructDef ||
             def instanceof UnionDef ||
             def.globalName().startsWith("BCD::") ||
             def.globalName().startsWith("MJD::")) &&
            scope != null &&
            scope._name.equals("") == false) {
            return "_jag_size_" + uname(def, options) + "()";
        }
        return "sizeof(" + def.type(options, 0, scope) + ")";
    }

    /**
     * Reads element k of a sequence of structs, sequences or unions through _jag_get_ at the
     * computed address. Other kinds emit nothing; the caller uses it only for those kinds.
     */
    private void getp(Definition def, CodeWriter cw, Options options, Definition scope, String buffer) throws Exception {
        def = def.unalias();
        if ((def instanceof SequenceDef ||
             def instanceof StructDef ||
             def instanceof UnionDef) &&
            scope != null &&
            scope._name.equals("") == false) {
             cw.writeln("_jag_get_" + uname(def, options) + "(_stream, " + index(def, options, scope, buffer) + ");");
        }
    }

    /**
     * Write-side twin of getp, using _jag_put_.
     */
    private void putp(Definition def, CodeWriter cw, Options options, Definition scope, String buffer) throws Exception {
        def = def.unalias();
        if ((def instanceof SequenceDef ||
             def instanceof StructDef ||
             def instanceof UnionDef) &&
            scope != null &&
            scope._name.equals("") == false) {
             cw.writeln("_jag_put_" + uname(def, options) + "(_stream, " + index(def, options, scope, buffer) + ");");
        }
    }

    /**
     * Emits the case labels for one union member on a single line. A member with labels "1" and
     * "2" on a long discriminator gives "case 1: case 2: ". Only the first label is checked for
     * "default", which then stands alone.
     */
    private void unionCase(CodeWriter cw, UnionDef unionDef, UnionMemberDef memberDef, Options options) throws Exception {
        if (((String)memberDef._labels.head()).equals("default")) {
            cw.writeln("default:");
            return;
        }
        StringBuffer buffer = new StringBuffer("");
        List labels = memberDef._labels;
        while (!labels.isEmpty()) {
            String label = (String) labels.head();
            buffer.append("case ");
            buffer.append(fixConstant(unionDef._switch, label));
            buffer.append(": ");
            labels = labels.tail();
        }
        cw.writeln(buffer.toString());
    }

    /**
     * Used in the member setters. The discriminator is set from the member's first label, or to
     * the union's default value for the default member, so a later switch on _switch picks this
     * member.
     */
    private void unionDisc(CodeWriter cw, UnionDef unionDef, UnionMemberDef memberDef) throws Exception {
        String label = (String)memberDef._labels.head();
        if (label.equals("default")) {
            cw.writeln("_switch = " + unionDef._default + ";");
            return;
        }
        cw.writeln("_switch = " + fixConstant(unionDef._switch, label) + ";");
    }

    private String booleanConstant(String value) {
        if (value.equals("TRUE"))
            return "1";
        if (value.equals("FALSE"))
            return "0";
        return value;
    }

    /**
     * Rewrites an IDL literal into C++ for the discriminator or constant type. Characters and
     * strings are escaped, TRUE/FALSE become 1/0, floats gain an "f" (e.g. "1.5" becomes "1.5f"),
     * and an enum label becomes its position (e.g. GREEN in {RED, GREEN} becomes "1"). An enum
     * name not in the list is returned unchanged.
     */
    private String fixConstant(Definition def, String value) {
        if (def instanceof TypeChar || def instanceof TypeWChar)
            value = CodeWriter.escapeChar(value);
        else if (def instanceof TypeString || def instanceof TypeWString)
            value = CodeWriter.escape(value);
        else if (def instanceof TypeBoolean)
            value = booleanConstant(value);
        else if (def instanceof TypeFloat) {
            if (!value.toLowerCase().endsWith("f"))
                value += "f";
        }
        else if (def instanceof EnumDef) {
            int i = 0;
            def = (EnumDef) def;
            List list = ((EnumDef)def)._members;
            while (!list.isEmpty()) {
                Enumerator enumerator = (Enumerator) list.head();
                if (enumerator._name.equals(value)) {
                    value = String.valueOf(i);
                    break;
                }
                i++;
                list = list.tail();
            }
        }
        return value;
    }

    // True if the type, or any member or element of it, has variable length.
    private boolean varLength(Definition def) {
        // Sequences answer true before their element is examined, so a struct holding a sequence
        // of itself does not recurse forever. Date, time and timestamp types are not listed and
        // count as fixed.
        def = def.unalias();
        if (def instanceof TypeAny ||
            def instanceof TypeString ||
            def instanceof TypeWString ||
            def instanceof SequenceDef ||
            def instanceof TypeObject ||
            def instanceof InterfaceDef ||
            def instanceof TypeJava ||
            def instanceof TypeBinary ||
            def instanceof TypeDecimal ||
            def instanceof TypeMoney)
            return true;
        if (def instanceof StructDef) {
            List list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef smd = (StructMemberDef) list.head();
                if (varLength(smd._type))
                    return true;
                list = list.tail();
            }
            return false;
        }
        if (def instanceof UnionDef) {
            List list = def._members;
            while (!list.isEmpty()) {
                UnionMemberDef umd = (UnionMemberDef) list.head();
                if (varLength(umd._type))
                    return true;
                list = list.tail();
            }
            return false;
        }
        if (def instanceof ArrayDef) {
            return varLength(((ArrayDef)def)._element);
        }
        return false;
    }

    /**
     * Negation of varLength; it chooses between value and pointer forms in complex, gen_out and
     * type(TypeAny).
     */
    private boolean fixLength(Definition def) {
        if (varLength(def))
            return false;
        return true;
    }

    /**
     * Any is listed as variable-length in varLength, so the 0x400 plus 0x20 case always gives
     * CORBA_Any_var. The other branches follow complex's order with fixed runtime names.
     */
    public String type(TypeAny def, Options options, int context, Definition scope) {
        if ((context & 0x400) != 0) {
            if ((context & 0x20) != 0 &&
                !fixLength(def))
                return "CORBA_Any_var";
            return "CORBA_Any";
        }
        if ((context & 8) != 0)
            return "const CORBA_Any&";
        if ((context & 0x10) != 0)
            return "CORBA_Any&";
        if ((context & 0x20) != 0)
            return "CORBA_Any_out";
        if ((context & 4) != 0)
            return "CORBA_Any*";
        if ((context & 0x200) != 0)
            return "CORBA_Any_var";
        return "CORBA_Any";
    }

    public String type(TypeBinary def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(TypeBoolean def, Options options, int context, Definition scope) {
        return simpleCORBA("Boolean", def, options, context, scope);
    }

    public String type(TypeChar def, Options options, int context, Definition scope) {
        return simpleCORBA("Char", def, options, context, scope);
    }

    public String type(TypeDate def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(TypeDecimal def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(TypeDouble def, Options options, int context, Definition scope) {
        return simpleCORBA("Double", def, options, context, scope);
    }

    public String type(TypeFloat def, Options options, int context, Definition scope) {
        return simpleCORBA("Float", def, options, context, scope);
    }

    public String type(TypeLong def, Options options, int context, Definition scope) {
        return simpleCORBA("Long", def, options, context, scope);
    }

    public String type(TypeLongDouble def, Options options, int context, Definition scope) {
        return simpleCORBA("LongDouble", def, options, context, scope);
    }

    public String type(TypeLongLong def, Options options, int context, Definition scope) {
        return simpleCORBA("LongLong", def, options, context, scope);
    }

    public String type(TypeMoney def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    /**
     * Members and skeleton locals hold a _var, so the reference is released with its owner. In,
     * return (4) and 0x100 positions use the raw _ptr, and inout uses a _ptr reference.
     */
    public String type(TypeObject def, Options options, int context, Definition scope) {
        String name = (options.cppSkeleton ? "CORBA::" : "CORBA_") + "Object";
        if ((context & 0x400) != 0)
            return name + "_var";
        if (member(context))
            return name + "_var";
        if ((context & 8) != 0)
            return name + "_ptr";
        if ((context & 0x10) != 0)
            return name + "_ptr&";
        if ((context & 0x20) != 0)
            return name + "_out";
        if ((context & 4) != 0)
            return name + "_ptr";
        if ((context & 0x200) != 0)
            return name + "_var";
        if ((context & 0x100) != 0)
            return name + "_ptr";
        return name + "_var";
    }

    public String type(TypeOctet def, Options options, int context, Definition scope) {
        return simpleCORBA("Octet", def, options, context, scope);
    }

    public String type(TypeShort def, Options options, int context, Definition scope) {
        return simpleCORBA("Short", def, options, context, scope);
    }

    /**
     * In parameters are "const CORBA_Char*" even in skeleton mode, which is the spelling
     * streamType turns into "String". Returns (4) and raw storage (0x100) are CORBA_Char*; members
     * and skeleton locals are a String_var.
     */
    public String type(TypeString def, Options options, int context, Definition scope) {
        String name = (options.cppSkeleton ? "CORBA::" : "CORBA_") + "String";
        if ((context & 0x400) != 0)
            return name + "_var";
        if (member(context))
            return name + "_var";
        if ((context & 8) != 0)
            return "const CORBA_Char*";
        if ((context & 0x10) != 0)
            return "CORBA_Char*&";
        if ((context & 0x20) != 0)
            return name + "_out";
        if ((context & 4) != 0)
            return "CORBA_Char*";
        if ((context & 0x200) != 0)
            return name + "_var";
        if ((context & 0x100) != 0)
            return "CORBA_Char*";
        return name + "_var";
    }

    public String type(TypeTime def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(TypeTimestamp def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(TypeULong def, Options options, int context, Definition scope) {
        return simpleCORBA("ULong", def, options, context, scope);
    }

    public String type(TypeULongLong def, Options options, int context, Definition scope) {
        return simpleCORBA("ULongLong", def, options, context, scope);
    }

    public String type(TypeUShort def, Options options, int context, Definition scope) {
        return simpleCORBA("UShort", def, options, context, scope);
    }

    public String type(TypeWChar def, Options options, int context, Definition scope) {
        return simpleCORBA("WChar", def, options, context, scope);
    }

    /**
     * Skeleton locals (0x400) stay raw CORBA_WChar* except for out parameters, which need a
     * WString_var. get and put test their bits to match this.
     */
    public String type(TypeWString def, Options options, int context, Definition scope) {
        String name = (options.cppSkeleton ? "CORBA::" : "CORBA_") + "WString";
        if ((context & 0x400) != 0) {
            if ((context & 0x20) != 0)
                return name + "_var";
            return "CORBA_WChar*";
        }
        if (member(context))
            return name + "_var";
        if ((context & 8) != 0)
            return "const CORBA_WChar*";
        if ((context & 0x10) != 0)
            return "CORBA_WChar*&";
        if ((context & 0x20) != 0)
            return name + "_out";
        if ((context & 4) != 0)
            return "CORBA_WChar*";
        if ((context & 0x200) != 0)
            return name + "_var";
        if ((context & 0x100) != 0)
            return "CORBA_WChar*";
        return name + "_var";
    }

    /**
     * Aliases spell as their underlying type.
     */
    public String type(AliasDef def, Options options, int context, Definition scope) {
        return def.unalias().type(options, context, scope);
    }

    /**
     * Arrays pass by name, so inout (0x10) spells the same as the plain array and in adds const.
     * Return values (4) are slice pointers, and out parameters use the _out typedef.
     */
    public String type(ArrayDef def, Options options, int context, Definition scope) {
        if ((context & 0x400) != 0)
            return sname(def, options);
        if ((context & 0x200) != 0)
            return sname(def, options, "_var");
        if ((context & 8) != 0)
            return "const " + sname(def, options);
        if ((context & 0x10) != 0)
            return sname(def, options);
        if ((context & 0x20) != 0)
            return sname(def, options, "_out");
        if ((context & 4) != 0)
            return sname(def, options, "_slice*");
        return sname(def, options);
    }

    /**
     * Enums are ULong typedefs: in passes by value, inout by reference, and out through the _out
     * typedef; skeleton locals are plain values.
     */
    public String type(EnumDef def, Options options, int context, Definition scope) {
        String name = sname(def, options);
        if ((context & 0x400) != 0)
            return name;
        if ((context & 8) != 0)
            return name;
        if ((context & 0x10) != 0)
            return name + "&";
        if ((context & 0x20) != 0)
            return sname(def, options, "_out");
        return name;
    }

    public String type(ExceptionDef def, Options options, int context, Definition scope) {
        return sname(def, options);
    }

    /**
     * Fixed-point types have no C++ spelling here; any request throws through bad.
     */
    public String type(FixedDef def, Options options, int context, Definition scope) {
        throw bad(def, context);
    }

    /**
     * Same rule as type(TypeObject), but with the interface's own _ptr and _var names from sname.
     */
    public String type(InterfaceDef def, Options options, int context, Definition scope) {
        if ((context & 0x400) != 0)
            return sname(def, options, "_var");
        if (member(context))
            return sname(def, options, "_var");
        if ((context & 8) != 0)
            return sname(def, options, "_ptr");
        if ((context & 0x10) != 0)
            return sname(def, options, "_ptr") + "&";
        if ((context & 0x20) != 0)
            return sname(def, options, "_out");
        if ((context & 4) != 0)
            return sname(def, options, "_ptr");
        if ((context & 0x200) != 0)
            return sname(def, options, "_var");
        if ((context & 0x100) != 0)
            return sname(def, options, "_ptr");
        return sname(def, options, "_var");
    }

    public String type(SequenceDef def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(StructDef def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    public String type(UnionDef def, Options options, int context, Definition scope) {
        return complex(def, options, context);
    }

    /**
     * In nested-class mode only the short-name typedefs are written. Otherwise a header is opened
     * and the alias gets flat typedefs to its unaliased type: a raw CORBA_Char* or CORBA_WChar*
     * for strings and the context-0 spelling for others, plus _out and, as the kind tables allow,
     * _ptr and _var.
     */
    public void generate(AliasDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }
        // Prim:  typedef CORBA_<type>
        // IDL:   typedef Prim
        // Array: typedef Prim[x]
        // Seq:   typedef Idl_var
        // Obj:   typedef Intf<not obj pointed to>
        // Intf:  typedef Intf<not obj pointed to>

        CodeWriter cw = open(def, options);
        cw.newline();

        Definition idl = def._type.unalias();
        String kind = idl.kind();
        if (idl instanceof TypeString)
            cw.writeln("typedef CORBA_Char* " + uname(def, options) + ";");
        else if (idl instanceof TypeWString)
            cw.writeln("typedef CORBA_WChar* " + uname(def, options) + ";");
        else
            cw.writeln("typedef " + idl.type(options, 0, null) + " " + uname(def, options) + ";");
        // The _out typedef
        if (idl instanceof TypeString)
            cw.writeln("typedef CORBA_String_out " + uname(def, options, "_out") + ";");
        else if (idl instanceof TypeWString)
            cw.writeln("typedef CORBA_WString_out " + uname(def, options, "_out") + ";");
        else if (!(idl instanceof ExceptionDef))
            cw.writeln("typedef " + idl.type(options, 32, null) + " " + uname(def, options, "_out") + ";");
        // These are little."typedef Foo_ptr _cxx_Bar_ptr;"
        if (_needsPtr.get(kind) != null)
            cw.writeln("typedef " + uname(idl, options, "_ptr") + " " + uname(def, options, "_ptr") + ";");
        // These are big, like "typedef Foo_var _cxx_Bar_var;"
        if (_needsVar.get(kind) != null) {
            if (idl instanceof TypeString)
                cw.writeln("typedef CORBA_String_var " + uname(def, options, "_var") + ";");
            else if (idl instanceof TypeWString)
                cw.writeln("typedef CORBA_WString_var " + uname(def, options, "_var") + ";");
            else
                cw.writeln("typedef " + uname(idl, options, "_var") + " " + uname(def, options, "_var") + ";");
        }
        // withNamespace writes through options.hw, so it runs before close, which clears that
        // field.
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * Emits an array's header: the typedef with all sizes, its slice, the _out typedef, the
     * _alloc/_dup/_copy/_free helpers, and then the _var, _forany and Any support. An anonymous
     * element type is generated first so its header exists when this one includes it.
     */
    public void generate(ArrayDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }
        if (def._element.anonymous())
            def._element.generate(options);
        CodeWriter cw = open(def, options);
        // The array typedef, its slice, and the helper functions.
        String nativeType = uname(def, options);
        String slice  = uname(def, options, "_slice");
        String element = def._element.type(options, 2, def._scope);
        // The typedef gets both the sizes and for slice, a trimmed tail
        String sizes = def.sizes();
        // Cut out the first dimension for the slice
        String tail = sizes.substring(sizes.indexOf(']') + 1);
        cw.newline();
        cw.writeln("typedef " + element + " " + nativeType + sizes + ";");
        cw.newline();
        cw.writeln("typedef " + element + " " + slice + tail + ";");
        if (varLength(def) == true) {
            cw.newline();
            // Variable-length arrays are a slice*&
            cw.writeln("typedef " + slice + "*& " + uname(def, options, "_out") + ";");
        }
        else {
            cw.newline();
            // Fixed-length arrays are given their native type
            cw.writeln("typedef " + nativeType + " " + uname(def, options, "_out") + ";");
        }
        cw.newline();
        String alloc = uname(def, options, "_alloc");
        String dup   = uname(def, options, "_dup");
        String copy  = uname(def, options, "_copy");
        String free  = uname(def, options, "_free");
        // The helpers treat the array as one flat run of elements; [3][4] gives 12.
        int dims = 1;
        for (int i = 0; i < def._dims; i++)
            dims *= def._size[i];
        cw.method("static inline " + slice + "* " + alloc);
        cw.begin();
            cw.writeln(slice + "* _ptr;");
            cw.writeln("CORBA_ULong k = 0;");
            // The whole array is allocated at once. On failure, control reaches the MEMORY_ERROR
            // label below and the function returns 0.
            cw.writeln("JagMemory_alloc(" + slice + "*, _ptr, sizeof(" + nativeType + "), 0);");
            cw.writeln("for (k = 0; k < " + dims + "; k++)");
            cw.begin();
                create(def._element, cw, options, def._scope, "((" + element + "*)_ptr)");
            cw.end();
            cw.writeln("return _ptr;");
            cw.writeln("MEMORY_ERROR:");
            cw.writeln("return 0;");
        cw.end();

        cw.method("static inline " + slice + "* " + dup);
        cw.parameter(slice + "* _ptr");
        cw.begin();
            cw.writeln(slice + "* _dup;");
            // A null source gives a null copy rather than an allocation.
            cw.writeln("if (_ptr == 0) return _ptr;");
            cw.writeln("CORBA_ULong k = 0;");
            cw.writeln("JagMemory_alloc(" + slice + "*, _dup, sizeof(" + nativeType + "), 0);");
            cw.writeln("for (k = 0; k < " + dims + "; k++)");
            cw.begin();
                assign(def._element, cw, options, def._scope, "((" + element + "*)_dup)", "((" + element + "*)_ptr)");
            cw.end();
            cw.writeln("return _dup;");
            cw.writeln("MEMORY_ERROR:");
            cw.writeln("return 0;");
        cw.end();

        cw.method("static inline void " + copy);
        cw.parameter(slice + "* _to");
        cw.parameter(slice + "* _from");
        cw.begin();
            // A null source or target makes the copy a no-op.
            cw.writeln("if (_to == 0 || _from == 0) return;");
            cw.writeln("CORBA_ULong k = 0;");
            cw.writeln("for (k = 0; k < " + dims + "; k++)");
            cw.begin();
                // Each target element is released and set to its initial value before it is
                // overwritten, so owned references and strings are not leaked.
                destroy(def._element, cw, options, def._scope, "((" + element + "*)_to)");
                create(def._element, cw, options, def._scope, "((" + element + "*)_to)");
                assign(def._element, cw, options, def._scope, "((" + element + "*)_to)", "((" + element + "*)_from)");
            cw.end();
        cw.end();

        cw.method("static inline void " + free);
        cw.parameter(slice + "* _ptr");
        cw.begin();
            // Freeing null does nothing; otherwise elements are released before the block itself.
            cw.writeln("if (_ptr == 0) return;");
            cw.writeln("for (CORBA_ULong k = 0; k < " + dims + "; k++)");
            cw.begin();
                destroy(def._element, cw, options, def._scope, "((" + element + "*)_ptr)");
            cw.end();
            cw.writeln("JagMemory_free(_ptr);");
        cw.end();

        gen_var(def, options, cw, def._scope);
        gen_forany(def, options, cw, def._scope);
        gen_any(def, options, cw, def._scope);
        withNamespace(def, options);
        close(def, options);
    }

    public void generate(AttributeDef def, Options options) throws Exception {
    }

    /**
     * Writes a constant. With decl set, the header gets "static const T name = value;". Without it
     * (nested-class mode), the header only declares the static member, and when options.cw is open
     * the definition with the fully qualified name goes to that constants writer, which
     * generate(ModuleDef) flushes under JAG_NO_CONSTANTS. Example: const long MAX = 10 in module M
     * gives "static const CORBA_Long MAX;" and "const CORBA_Long M::MAX = 10;".
     */
    private void generate(ConstDef def, Options options, String name, boolean decl) throws Exception {
        String nativeType;
        Definition idl = def._type.unalias();
        if (idl instanceof TypeString)
            nativeType = "CORBA_Char*";
        else if (idl instanceof TypeWString)
            nativeType = "CORBA_WChar*";
        else
            nativeType = idl.type(options, 0, def._scope);
        String value = fixConstant(idl, def._value._name);
        CodeWriter cw = options.hw;
        CodeWriter sw = options.cw;
        cw.writeln("static const " + nativeType  + " " + name + (decl ? " = " + value : "") + ";");
        // Without an initializer here, the definition goes to the constants writer.
        if (decl == false && options.cw != null) {
            String full = cppName(def);
            sw.writeln("const " + nativeType + " " + full + " = " + value + ";");
        }
    }

    /**
     * In nested-class mode the constant becomes a static member of the class being written.
     * Otherwise it gets its own header with a flat, initialised constant, followed by the
     * namespace copy.
     */
    public void generate(ConstDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            String name = uname(def, options);
            generate(def, options, mangle(def._name), false);
            return;
        }
        CodeWriter cw = open(def, options);
        cw.newline();
        generate(def, options, uname(def, options), true);
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * Outside nested-class mode it writes a header with flat ULong typedefs and, for an enum
     * inside a named scope, flat constants numbered from 0 and prefixed with the scope's flat
     * name, followed by a namespace copy. Example: enum Color {RED, GREEN} in module M gives
     * constants with values 0 and 1 named from M's flat name. In nested-class mode only the enum
     * and its typedefs go into the current writer.
     */
    public void generate(EnumDef def, Options options) throws Exception {
        CodeWriter cw;
        String enumname = mangle(def._name);
        if (options.nestedClasses == false) {
            // Flat typedefs and constants first, then the namespace version.
            cw = open(def, options);
            cw.newline();
            cw.writeln("typedef CORBA_ULong " + uname(def, options) + ";");
            cw.writeln("typedef CORBA_ULong& " + uname(def, options, "_out") + ";");
            // File-level enums stop after the two typedefs.
            if (def._scope == null ||
                def._scope._name.length() == 0) {
                close(def, options);
                return;
            }
            int i = 0;
            List list = def._members;
            while (!list.isEmpty()) {
                Enumerator enumerator = (Enumerator) list.head();
                String prefix = "";
                if (def._scope != null &&
                    def._scope._name.equals("") == false)
                    prefix = uname(def._scope, options) + "_";
                String name = prefix + enumerator._name;
                cw.writeln("static const CORBA_ULong " + name + " = " + i + ";");
                i++;
                list = list.tail();
            }
            cw.newline();
            // Inside an interface the flat constants are all that is written here; the interface
            // class gets the enum itself through nested-class generation in stub.
            if (def._scope != null && def._scope.isInterface()) {
                // No namespace version inside an interface
                close(def, options);
                return;
            }
            cw.writeln("#ifndef JAG_NO_NAMESPACE");
            cw.newline();
            openNamespace(def._scope, options);
        }
        else {
            cw = options.hw;
        }

        cw.writeln("enum _jag_enum_" + enumname);
        cw.begin();
        List list = def._members;
        while (!list.isEmpty()) {
            String member = mangle(((Enumerator)list.head())._name);
            cw.writeln(member + ",");
            list = list.tail();
        }
        // The enumerators keep their listed order, so their values match the numbering of the flat
        // constants above and of fixConstant.
        cw.writeln("_jag_max_" + enumname + " = 4294967295");
        cw.ends();
        cw.writeln("typedef CORBA_ULong " + enumname + ";");
        cw.writeln("typedef CORBA_ULong& " + mangle(def._name + "_out") + ";");
        if (options.nestedClasses == false) {
            closeNamespace(def._scope, options);
            cw.newline();
            cw.writeln("#endif");
            close(def, options);
        }
    }

    /**
     * Emits an exception class derived from CORBA_UserException, whose constructor records the
     * global name in _jagExceptionType. Members are declared with context 2, and _get/_put read
     * and write them in declaration order; stub and the skeleton read and write exceptions through
     * these two methods.
     */
    public void generate(ExceptionDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }

        CodeWriter cw = open(def, options);
        String name = uname(def, options);

        cw.newline();
        cw.writeln("class " + name + " : public CORBA_UserException");
        cw.begin();
            cw._public();
            new_delete(def, options, cw, def._scope);
            cw.writeln(name + "()");
            cw.begin();
                cw.writeln("_jagExceptionType = \"" + def.globalName() + "\";");
            cw.end();
            // Members are always public
            List list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef member = (StructMemberDef) list.head();
                String type = member._type.unalias().type(options, 2, def);
                String mname = mangle(member._name);
                cw.writeln(type + " " + mname + ";");
                list = list.tail();
            }
            // With no members the parameter is left unnamed, since no statement in the body uses
            // it.
            String pass = def._members.isEmpty() ? "" : " _stream";
            cw.writeln("void _get(JagStream*" + pass + ")");
            cw.begin();
            list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef smd = (StructMemberDef) list.head();
                String mname = mangle(smd._name);
                get(smd._type.unalias(), options, cw, 2, mname, def._scope);
                list = list.tail();
            }
            cw.end();

            cw.writeln("void _put(JagStream*" + pass + ") const");
            cw.begin();
            list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef smd = (StructMemberDef) list.head();
                String mname = mangle(smd._name);
                put(smd._type.unalias(), options, cw, 2, mname, def._scope);
                list = list.tail();
            }
            cw.end();

        cw.ends();
        withNamespace(def, options);
        close(def, options);
    }

    public void generate(FileDef def, Options options) throws Exception {
    }

    public void generate(FixedDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }
        open(def, options);
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * Outside nested-class mode, the members are generated before stub writes the interface's own
     * header.
     */
    public void generate(InterfaceDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }

        List list = def._members;
        while (!list.isEmpty()) {
            Definition member = (Definition) list.head();
            member.generate(options);
            list = list.tail();
        }
        stub(def, options);
    }

    /**
     * In nested-class mode a module becomes a class whose public members are generated inside it.
     * Otherwise the module header includes the header of each member just generated, and an
     * outermost module also gets a JAG_NO_NAMESPACE alternative in which the whole module is
     * emitted as nested classes.
     */
    public void generate(ModuleDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            CodeWriter cw = options.hw;
            cw.writeln("class " + mangle(def._name));
            cw.begin();
                cw._public();
                List list = def._members;
                while (!list.isEmpty()) {
                    Definition member = (Definition) list.head();
                    member.generate(options);
                    list = list.tail();
                }
            cw.ends();
            return;
        }

        String file = Definition.colons2("_", def.globalName());
        CodeWriter cw = new CodeWriter(options, "", file, true);
        options.hw = cw;
        cw.comment(def.source());
        cw.writeln("#ifndef _" + file + "_hpp_");
        cw.writeln("#define _" + file + "_hpp_");
        cw.newline();
        cw.writeln("// module " + def.globalName());
        cw.newline();
        cw.writeln("#ifndef _JagORB_hpp_");
        cw.include("JagORB.hpp");
        cw.writeln("#endif");

        List list = def._members;
        while (!list.isEmpty()) {
            Definition member = (Definition) list.head();
            member.generate(options);
            String include = Definition.colons2("_", member.globalName());
            cw.newline();
            cw.writeln("#ifndef _" + include + "_hpp_");
            cw.include(include + ".hpp");
            cw.writeln("#endif");
            list = list.tail();
        }
        // Only outermost modules write the nested-class alternative; inner modules appear in it as
        // nested classes through the nested-class branch above.
        if (def._scope == null || (def._scope instanceof ModuleDef) == false) {
            StringWriter sw = new StringWriter();
            // Constants generated in nested mode write their out-of-class definitions here,
            // collected in a string for later output.
            options.cw = new CodeWriter(options, sw);
            cw.newline();
            cw.writeln("#ifdef JAG_NO_NAMESPACE");
            cw.newline();
            cw.writeln("class " + mangle(def._name));
            cw.begin();
                cw._public();
                // Member generation above ends in close, which clears options.hw, so the module
                // writer is put back before the nested pass.
                options.hw = cw;
                options.nestedClasses = true;
                list = def._members;
                while (!list.isEmpty()) {
                    Definition member = (Definition) list.head();
                    member.generate(options);
                    // An interface in nested mode produces only typedefs, so the constants
                    // declared inside it are generated here as well.
                    if (member.isInterface()) {
                        List nested = member._members;
                        while (!nested.isEmpty()) {
                            Definition nest = (Definition) nested.head();
                            if (nest instanceof ConstDef)
                                nest.generate(options);
                            nested = nested.tail();
                        }
                    }
                    list = list.tail();
                }
                // Reset before closing the class so later generation is back in header mode.
                options.nestedClasses = false;
            cw.ends();
            // The constants block is written only if some constant produced a definition.
            if (!sw.toString().equals("")) {
                cw.newline();
                cw.writeln("#ifndef JAG_NO_CONSTANTS");
                cw.newline();
                sw.flush();
                cw.write(sw.toString());
                cw.newline();
                cw.writeln("#endif");
            }
            cw.newline();
            cw.writeln("#endif");
            // Cleared so constants generated after this module do not write into its finished
            // buffer; generate(ConstDef, ..., false) checks for null.
            options.cw = null;

            Hashtable included = new Hashtable();
            Dependency.add(included, def);
            Hashtable top = Dependency.top(included);
            top.remove(def.globalName());
            Enumeration enumeration = top.elements();
            while (enumeration.hasMoreElements()) {
                Definition include = (Definition) enumeration.nextElement();
                String name = include._name;
                cw.newline();
                cw.writeln("#ifndef _" + name + "_hpp_");
                cw.include(name + ".hpp");
                cw.writeln("#endif");
            }
        }
        cw.newline();
        cw.writeln("#endif");
        cw.close();
        options.hw = null;
    }

    public void generate(OperationDef def, Options options) throws Exception {
    }

    /**
     * Emits a sequence class holding a buffer pointer, a length, a capacity and an ownership flag,
     * with copying, resizing, indexing, buffer allocation, and stream reading and writing,
     * followed by the _var, _out, Any support and helper functions.
     */
    public void generate(SequenceDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }

        if (def._element.anonymous())
            def._element.generate(options);
        CodeWriter cw = open(def, options);
        // An anonymous sequence's constructed element is declared with before(), because open may
        // have left out the element's header when that header refers back to this sequence.
        if (def.anonymous()) {
            if (def._element instanceof SequenceDef)
                before(def._element, options, "class");
            else if (def._element instanceof StructDef)
                before(def._element, options, "struct");
            else if (def._element instanceof UnionDef)
                before(def._element, options, "class");
        }
        Definition element = def._element.unalias();
        String name = uname(def, options);
        // Context 256 gives raw storage (CORBA_Char* for strings, _ptr for references), so the
        // buffer holds plain pointers that operator[] presents as _var views.
        String nativeType = element.type(options, 256, def._scope);
        String mname = uname(element, options);
        String vname = uname(element, options, "_var");
        String aprefix = (element instanceof TypeWString) ? "w" : "";
        String nprefix = aprefix.toUpperCase();
        // The sequence itself is passed as scope, so element helpers are used whenever the
        // sequence has a non-empty name.
        String size = size(element, options, def);

        cw.newline();
        cw.writeln("class " + name);
        cw.begin();
            cw._private();
            cw.writeln(nativeType + "* _buffer;");
            cw.writeln("CORBA_ULong _length;");
            cw.writeln("CORBA_ULong _maximum;");
            cw.writeln("int _release;");
            cw.writeln("void init(CORBA_ULong maximum, CORBA_ULong length, " + nativeType + "* buffer, " + "CORBA_Boolean release)");
            cw.begin();
                // When the buffer is owned, the capacity is taken from the allocated block's size;
                // e.g. a 48-byte block of 8-byte elements gives _maximum 6.
                cw.writeln("_maximum = release ? (JagMemory_size(buffer) / " + size + ") : maximum;");
                cw.writeln("_length = length;");
                cw.writeln("_buffer = buffer;");
                cw.writeln("_release = release;");
            cw.end();
            cw._public();
            // Sequence objects get the JagMemory-based new and delete, which the _var's delete and
            // _jag_create_'s placement new use.
            new_delete(def, options, cw, def._scope);
            cw.writeln(name + "()");
            cw.begin();
                // The default constructor still allocates one slot, so _buffer starts non-null and
                // owned.
                cw.writeln("init(1, 0, allocbuf(1), 1);");
            cw.end();
            // Unbounded sequences (maximum 0) accept a capacity; bounded ones fix it to the
            // declared maximum.
            if (def.getMaximum() == 0) {
                cw.writeln(name + "(CORBA_ULong maximum)");
                cw.begin();
                    cw.writeln("init(maximum, 0, allocbuf(maximum), 1);");
                cw.end();
                cw.writeln(name + "(CORBA_ULong maximum, CORBA_ULong length, " + nativeType + "* buffer, CORBA_Boolean release = 0)");
                cw.begin();
                    cw.writeln("init(maximum, length, buffer, release);");
                cw.end();
            }
            else {
                cw.writeln(name + "(CORBA_ULong length, " + nativeType + "* buffer, CORBA_Boolean release = 0)");
                cw.begin();
                    cw.writeln("init(" + def.getMaximum() + ", length, buffer, release);");
                    cw.end();
            }
            cw.writeln(name + "(const " + name + "& seq)");
            cw.begin();
                // Copy construction allocates room for seq's length, then reuses operator= to copy
                // the elements.
                cw.writeln("init(seq.maximum(), 0, allocbuf(seq.length()), 1);");
                cw.writeln("*this = seq;");
            cw.end();
            // Only an owned buffer is freed; a sequence built over a caller's buffer with release
            // 0 leaves that buffer alone.
            cw.writeln("~" + name + "()");
            cw.begin();
                cw.writeln("if (_release)");
                cw.begin();
                    cw.writeln("freebuf(_buffer);");
                cw.end();
            cw.end();
            cw.writeln(name + "& operator=(const " + name + "& seq)");
            cw.begin();
                cw.writeln("CORBA_ULong seqLength = seq.length();");
                // Resizing first makes room. The element loops then release the old slot value
                // before storing a duplicate, so references and strings are not shared between the
                // two sequences.
                cw.writeln("length(seqLength);");
                if (element instanceof TypeObject || element instanceof InterfaceDef) {
                    cw.writeln("for (CORBA_ULong k = 0; k < seqLength; k++)");
                    cw.begin();
                    cw.writeln("_jag_free_" + mname + "(_buffer[k]);");
                    cw.writeln("_buffer[k] = _jag_dup_" + mname + "(seq._buffer[k]);");
                    cw.end();
                }
                else if (element instanceof TypeString || element instanceof TypeWString) {
                    cw.writeln("for (CORBA_ULong k = 0; k < seqLength; k++)");
                    cw.begin();
                    cw.writeln("CORBA_" +aprefix + "string_free(_buffer[k]);");
                    cw.writeln("_buffer[k] = CORBA_" + aprefix + "string_dup(seq._buffer[k]);");
                    cw.end();
                }
                else if (!(element instanceof SequenceDef) && !(element instanceof StructDef) && !(element instanceof UnionDef) && varLength(element) == false) {
                    cw.writeln("memcpy(_buffer, seq._buffer, seqLength * " + size + ");");
                }
                else {
                    cw.writeln("for (CORBA_ULong k = 0; k < seqLength; k++)");
                    cw.begin();
                    assign(element, cw, options, def, "_buffer", "seq._buffer");
                    cw.end();
                }
                cw.writeln("return *this;");
            cw.end();
            cw.writeln("CORBA_ULong maximum() const");
            cw.begin();
                cw.writeln("return _maximum;");
            cw.end();
            cw.writeln("void length(CORBA_ULong newLength)");
            cw.begin();
                // A new buffer is allocated only when growing past both the current length and the
                // capacity. Shrinking, or growing within capacity, just changes _length, leaving
                // later slots as allocbuf initialised them. Example: with _length 3 and _maximum
                // 4, length(10) allocates, copies 3 elements, frees the old buffer if owned, and
                // then owns the new one.
                cw.writeln("if (newLength > _length && newLength > _maximum)");
                cw.begin();
                    cw.writeln("CORBA_ULong oldLength = _length;");
                    cw.writeln(nativeType + "* newBuffer = allocbuf(newLength);");
                    cw.writeln("if (newBuffer == 0)");
                    cw.begin();
                        cw.writeln("throw CORBA_NO_MEMORY();");
                    cw.end();
                    if (element instanceof TypeObject || element instanceof InterfaceDef) {
                        cw.writeln("for (CORBA_ULong k = 0; k < oldLength; k++)");
                        cw.begin();
                        cw.writeln("newBuffer[k] = _jag_dup_" + mname + "(_buffer[k]);");
                        cw.end();
                    }
                    else if (element instanceof TypeString || element instanceof TypeWString) {
                        cw.writeln("for (CORBA_ULong k = 0; k < oldLength; k++)");
                        cw.begin();
                        cw.writeln("newBuffer[k] = CORBA_" + aprefix + "string_dup(_buffer[k]);");
                        cw.end();
                    }
                    else if (!(element instanceof SequenceDef) && !(element instanceof StructDef) && !(element instanceof UnionDef) && varLength(element) == false) {
                        cw.writeln("memcpy(newBuffer, _buffer, oldLength * " + size + ");");
                    }
                    else {
                        cw.writeln("for (CORBA_ULong k = 0; k < oldLength; k++)");
                        cw.begin();
                        assign(element, cw, options, def, "newBuffer", "_buffer");
                        cw.end();
                    }
                    cw.writeln("if (_release)");
                    cw.begin();
                        cw.writeln("freebuf(_buffer);");
                    cw.end();
                    // The capacity is taken from the new block's size, as in init.
                    cw.writeln("_maximum = JagMemory_size(newBuffer) / " + size + ";");
                    cw.writeln("_buffer = newBuffer;");
                    cw.writeln("_release = 1;");
                cw.end();
                cw.writeln("_length = newLength;");
            cw.end();
            cw.writeln("CORBA_ULong length() const");
            cw.begin();
                cw.writeln("return _length;");
            cw.end();
            // The slot holds a raw pointer, and the returned reference views it through the
            // element's _var class.
            if (element instanceof TypeObject || element instanceof InterfaceDef) {
                cw.writeln(vname + "& operator[](CORBA_ULong k)");
                cw.begin();
                    cw.writeln("return *((" + vname + "*)((void*)&_buffer[k]));");
                cw.end();
                cw.writeln("const " + vname + "& operator[](CORBA_ULong k) const");
                cw.begin();
                    cw.writeln("return *((" + vname + "*)((void*)&_buffer[k]));");
                cw.end();
            }
            else if (element instanceof TypeString || element instanceof TypeWString) {
                cw.writeln("CORBA_" + nprefix + "String_var& operator[](CORBA_ULong k)");
                cw.begin();
                cw.writeln("return *((CORBA_" + nprefix + "String_var*)((void*)&_buffer[k]));");
                cw.end();
                cw.writeln("const CORBA_" + nprefix + "String_var& operator[](CORBA_ULong k) const");
                cw.begin();
                    cw.writeln("return *((CORBA_" + nprefix + "String_var*)((void*)&_buffer[k]));");
                cw.end();
            }
            else if (element instanceof SequenceDef || element instanceof StructDef || element instanceof UnionDef) {
                cw.writeln(nativeType + "& operator[](CORBA_ULong k)");
                cw.begin();
                    cw.writeln("return *(" + index(element, options, def, "_buffer") + ");");
                cw.end();
                cw.writeln("const " + nativeType + "& operator[](CORBA_ULong k) const");
                cw.begin();
                    cw.writeln("return *(" + index(element, options, def, "_buffer") + ");");
                cw.end();
            }
            else {
                cw.writeln(nativeType + "& operator[](CORBA_ULong k)");
                cw.begin();
                cw.writeln("return _buffer[k];");
                cw.end();
                cw.writeln("const " + nativeType + "& operator[](CORBA_ULong k) const");
                cw.begin();
                cw.writeln("return _buffer[k];");
                cw.end();
            }
            // Allocates room for length elements; on failure the MEMORY_ERROR label returns 0. For
            // references, strings, and constructed or variable-length elements, every slot in the
            // actual block (length is recomputed from its size) is initialised, so freebuf can
            // later release every slot. Other elements are left as allocated.
            cw.writeln("static " + nativeType + "* allocbuf(CORBA_ULong length)");
            cw.begin();
                cw.writeln(nativeType + "* buffer;");
                cw.writeln("JagMemory_alloc(" + nativeType + "*, buffer, " + size + " * length, 0);");
                cw.begin();
                if (element instanceof TypeObject || element instanceof InterfaceDef) {
                    cw.writeln("length = JagMemory_size(buffer) / " + size + ";");
                    cw.writeln("for (CORBA_ULong k = 0; k < length; k++)");
                    cw.begin();
                    cw.writeln("buffer[k] = _jag_nil_" + mname + "();");
                    cw.end();
                }
                else if (element instanceof TypeString || element instanceof TypeWString) {
                    cw.writeln("length = JagMemory_size(buffer) / " + size + ";");
                    cw.writeln("for (CORBA_ULong k = 0; k < length; k++)");
                    cw.begin();
                    cw.writeln("buffer[k] = (" + nativeType + ")0;");
                    cw.end();
                }
                else if (element instanceof SequenceDef || element instanceof StructDef || element instanceof UnionDef || varLength(element)) {
                    cw.writeln("length = JagMemory_size(buffer) / " + size + ";");
                    cw.writeln("for (CORBA_ULong k = 0; k < length; k++)");
                    cw.begin();
                    create(element, cw, options, def, "buffer");
                    cw.end();
                }
                cw.writeln("return buffer;");
                cw.end();
            cw.writeln("MEMORY_ERROR: return 0;");
            cw.end();
            // Releases every slot across the block's actual size, matching what allocbuf
            // initialised, then frees the block; a null buffer is ignored.
            cw.writeln("static void freebuf(" + nativeType + "* buffer)");
            cw.begin();
                cw.writeln("if (buffer != 0)");
                cw.begin();
                    if (element instanceof TypeObject || element instanceof InterfaceDef) {
                        cw.writeln("CORBA_ULong length = JagMemory_size(buffer) / " + size + ";");
                        cw.writeln("for (CORBA_ULong k = 0; k < length; k++)");
                        cw.begin();
                        cw.writeln("_jag_free_" + mname + "(buffer[k]);");
                        cw.end();
                    }
                    else if (element instanceof TypeString || element instanceof TypeWString) {
                        cw.writeln("CORBA_ULong length = JagMemory_size(buffer) / " + size + ";");
                        cw.writeln("for (CORBA_ULong k = 0; k < length; k++)");
                        cw.begin();
                        cw.writeln("CORBA_" + aprefix + "string_free(buffer[k]);");
                        cw.end();
                    }
                    else if (element instanceof SequenceDef || element instanceof StructDef || element instanceof UnionDef || varLength(element)) {
                        cw.writeln("CORBA_ULong length = JagMemory_size(buffer) / " + size + ";");
                        cw.writeln("for (CORBA_ULong k = 0; k < length; k++)");
                        cw.begin();
                        destroy(element, cw, options, def, "buffer");
                        cw.end();
                    }
                    cw.writeln("JagMemory_free(buffer);");
                cw.end();
            cw.end();
            cw.writeln("void _get(JagStream* _stream)");
            cw.begin();
                // Octet sequences are read in bulk, which replaces the buffer. The old buffer is
                // freed only after a successful read, and the new one is then owned.
                if (element instanceof TypeOctet) {
                    cw.writeln(nativeType + "* oldBuffer = _buffer;");
                    cw.writeln("JagStream_getOctets(_stream, &_buffer, &_length);");
                    cw.writeln("if (! _stream->fail)");
                    cw.begin();
                        cw.writeln("_maximum = JagMemory_size(_buffer);");
                        cw.writeln("if (_release)");
                        cw.begin();
                            cw.writeln("freebuf(oldBuffer);");
                        cw.end();
                        cw.writeln("_release = 1;");
                    cw.end();
            }
            else {
                // The element count comes first; length(n) makes room, and the loop stops at the
                // first stream failure.
                cw.writeln("CORBA_ULong n;");
                cw.writeln("JagStream_getULong(_stream, &n);");
                cw.writeln("if (! _stream->fail) length(n);");
                cw.writeln("for (CORBA_ULong k = 0; k < n && ! _stream->fail; k++)");
                cw.begin();
                    if (element instanceof SequenceDef || element instanceof StructDef || element instanceof UnionDef) {
                        getp(element, cw, options, def, "_buffer");
                    }
                    else if (element instanceof TypeString || element instanceof TypeWString) {
                        // get with context 0 does not free strings, so the slot's old string is
                        // freed and cleared here first.
                        cw.writeln("JagMemory_free(_buffer[k]);");
                        cw.writeln("_buffer[k] = 0;");
                        get(element, options, cw, 0, "_buffer[k]", def._scope);
                    }
                    else {
                        get(element, options, cw, 0, "_buffer[k]", def._scope);
                    }
                    cw.end();
                }
            cw.end();
            cw.writeln("void _put(JagStream* _stream) const");
            cw.begin();
                if (element instanceof TypeOctet) {
                    cw.writeln("JagStream_putOctets(_stream, (JagOctet**)&_buffer, (CORBA_ULong*)&_length);");
                }
                else {
                    cw.writeln("CORBA_ULong n = _length;");
                    cw.writeln("JagStream_putULong(_stream, &n);");
                    cw.writeln("for (CORBA_ULong k = 0; k < n && ! _stream->fail; k++)");
                    cw.begin();
                    if (element instanceof SequenceDef || element instanceof StructDef || element instanceof UnionDef) {
                        putp(element, cw, options, def, "_buffer");
                    }
                    else {
                        put(element, options, cw, 0, "_buffer[k]", def._scope);
                    }
                    cw.end();
                }
            cw.end();
        cw.ends();
        gen_var(def, options, cw, def._scope);
        gen_out(def, options, cw, def._scope);
        gen_any(def, options, cw, def._scope);
        // Defines this sequence's own helpers, so sequences and arrays containing it can address
        // and copy its elements.
        after(def, options);
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * Anonymous sequence member types are generated first so their headers exist. The struct then
     * gets its members declared with context 2, _get and _put in declaration order, and the usual
     * _var, _out, Any support and helpers.
     */
    public void generate(StructDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }
        List list = def._members;
        while (!list.isEmpty()) {
            StructMemberDef member = (StructMemberDef) list.head();
            if (member._type.unalias() instanceof SequenceDef &&
                member._type.unalias().anonymous())
                member.generate(options);
            list = list.tail();
        }
        CodeWriter cw = open(def, options);
        String name = uname(def, options);
        cw.newline();
        cw.writeln("struct " + name);
        cw.begin();
            new_delete(def, options, cw, def._scope);
            list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef smd = (StructMemberDef) list.head();
                String type = smd._type.unalias().type(options, 2, def);
                String mname = mangle(smd._name);
                cw.writeln(type + " " + mname + ";");
                list = list.tail();
            }
            String pass = def._members.isEmpty() ? "" : " _stream";
            cw.writeln("void _get(JagStream*" + pass + ")");
            cw.begin();
            list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef smd = (StructMemberDef) list.head();
                String mname = mangle(smd._name);
                get(smd._type.unalias(), options, cw, 2, mname, def._scope);
                list = list.tail();
            }
            cw.end();

            cw.writeln("void _put(JagStream*" + pass + ") const");
            cw.begin();
            list = def._members;
            while (!list.isEmpty()) {
                StructMemberDef smd = (StructMemberDef) list.head();
                String mname = mangle(smd._name);
                put(smd._type.unalias(), options, cw, 2, mname, def._scope);
                list = list.tail();
            }
            cw.end();
        cw.ends();
        gen_var(def, options, cw, def._scope);
        gen_out(def, options, cw, def._scope);
        gen_any(def, options, cw, def._scope);
        after(def, options);
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * Emits a union as a class with a discriminator _switch and one separate field per member,
     * named with a leading "_", rather than as a C++ union. Setters also set _switch, and _get and
     * _put choose the member by switching on it. The destructor is empty, leaving each field's own
     * destructor to release it.
     */
    public void generate(UnionDef def, Options options) throws Exception {
        if (options.nestedClasses) {
            typedef(def, options);
            return;
        }
        List list = def._members;
        while (!list.isEmpty()) {
            UnionMemberDef member = (UnionMemberDef) list.head();
            if (member._type.unalias() instanceof SequenceDef &&
                member._type.unalias().anonymous())
                member.generate(options);
            list = list.tail();
        }
        CodeWriter cw = open(def, options);
        String name = uname(def, options);
        String type = def._switch.type(options, 0, def);
        cw.newline();
        cw.writeln("class " + name);
        cw.begin();
            cw.writeln(type + " _switch;");
            list = def._members;
            while (!list.isEmpty()) {
                UnionMemberDef umd = (UnionMemberDef) list.head();
                String utype = umd._type.unalias().type(options, 2, def);
                String mname = mangle(umd._name);
                cw.writeln(utype + " _" + mname + ";");
                list = list.tail();
            }
            cw._public();
            new_delete(def, options, cw, def._scope);
            cw.writeln("void _default()");
            cw.begin();
                // The default label value is cast to the discriminator type.
                cw.writeln("_switch = (" + type + ")" + def._default + ";");
            cw.end();
            cw.writeln(name + "()");
            cw.begin();
                cw.writeln("_default();");
            cw.end();
            cw.writeln(name + "(const " + name + "& p)");
            cw.begin();
                cw.writeln("*this = p;");
            cw.end();
            cw.writeln("~" + name + "()");
            cw.begin();
            cw.end();
            cw.writeln(name + "& operator=(const " + name + "& p)");
            cw.begin();
                // Assignment resets to the default discriminator, then copies the active member
                // through its setter, which also sets _switch.
                cw.writeln("_default();");
                cw.writeln("switch (p._d())");
                cw.begin();
                list = def._members;
                while (!list.isEmpty()) {
                    UnionMemberDef umd = (UnionMemberDef) list.head();
                    String mname = mangle(umd._name);
                    unionCase(cw, def, umd, options);
                    cw.begin();
                    // Reference members are duplicated because the setter stores the raw pointer
                    // into the field's _var, which then owns it.
                    if (umd._type.unalias() instanceof TypeObject || umd._type.unalias() instanceof InterfaceDef)
                        cw.writeln(mname + "(_jag_dup_" + uname(umd._type.unalias(), options) + "(p." + mname + "()));");
                    else
                        cw.writeln(mname + "(p." + mname + "());");
                    cw.writeln("break;");
                    cw.end();
                    list = list.tail();
                }
                cw.end();
                cw.writeln("return *this;");
            cw.end();
            cw.writeln("void _d(" + type + " d)");
            cw.begin();
                cw.writeln("_switch = d;");
            cw.end();
            cw.writeln(type + " _d() const");
            cw.begin();
                cw.writeln("return _switch;");
            cw.end();
            list = def._members;
            while (!list.isEmpty()) {
                UnionMemberDef umd = (UnionMemberDef) list.head();
                String utype = umd._type.unalias().type(options, 2, def);
                String mname = mangle(umd._name);
                if (umd._type.unalias() instanceof TypeObject || umd._type.unalias() instanceof InterfaceDef) {
                    utype = name(umd, def) + "_ptr";
                    cw.writeln("void " + mname + "(" + utype + " p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln(utype + " " + mname + "() const");
                    cw.begin();
                        cw.writeln("return _" + mname + "._ptr;");
                    cw.end();
                }
                else if (umd._type.unalias() instanceof TypeString) {
                    cw.writeln("void " + mname + "(CORBA_Char* p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("void " + mname + "(const CORBA_Char* p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("void " + mname + "(const CORBA_String_var& p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("const CORBA_Char* " + mname + "() const");
                    cw.begin();
                        cw.writeln("return _" + mname + "._ptr;");
                    cw.end();
                }
                else if (umd._type.unalias() instanceof TypeWString) {
                    cw.writeln("void " + mname + "(CORBA_WChar* p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("void " + mname + "(const CORBA_WChar* p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("void " + mname + "(const CORBA_WString_var& p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("const CORBA_WChar* " + mname + "() const");
                    cw.begin();
                        cw.writeln("return _" + mname + "._ptr;");
                    cw.end();
                }
                else if (umd._type.unalias() instanceof SequenceDef || umd._type.unalias() instanceof StructDef || umd._type.unalias() instanceof UnionDef) {
                    cw.writeln("void " + mname + "(const " + utype + "& p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln("const " + utype + "& " + mname + "() const");
                    cw.begin();
                        cw.writeln("return _" + mname + ";");
                    cw.end();
                    cw.writeln(utype + "& " + mname + "()");
                    cw.begin();
                        cw.writeln("return _" + mname + ";");
                    cw.end();
                }
                else {
                    cw.writeln("void " + mname + "(" + utype + " p)");
                    cw.begin();
                        unionDisc(cw, def, umd);
                        cw.writeln("_" + mname + " = p;");
                    cw.end();
                    cw.writeln(utype + " " + mname + "() const");
                    cw.begin();
                        cw.writeln("return _" + mname + ";");
                    cw.end();
                }
                list = list.tail();
            }
            cw.writeln("void _get(JagStream* _stream)");
            cw.begin();
                get(def._switch, options, cw, 0, "_switch");
                cw.writeln("switch (_switch)");
                cw.begin();
                list = def._members;
                while (!list.isEmpty()) {
                    UnionMemberDef umd = (UnionMemberDef) list.head();
                    String mname = mangle(umd._name);
                    unionCase(cw, def, umd, options);
                    cw.begin();
                        get(umd._type.unalias(), options, cw, 2, "_" + mname, def._scope);
                        cw.writeln("break;");
                    cw.end();
                    list = list.tail();
                }
            cw.end();
            cw.end();

            cw.writeln("void _put(JagStream* _stream) const");
            cw.begin();
            put(def._switch, options, cw, 0, "_switch");
            cw.writeln("switch (_switch)");
            cw.begin();
                list = def._members;
                while (!list.isEmpty()) {
                    UnionMemberDef umd = (UnionMemberDef) list.head();
                    String mname = mangle(umd._name);
                    unionCase(cw, def, umd, options);
                    cw.begin();
                        put(umd._type.unalias(), options, cw, 2, "_" + mname, def._scope);
                        cw.writeln("break;");
                    cw.end();
                    list = list.tail();
            }
            cw.end();
            cw.end();
        cw.ends();
        gen_var(def, options, cw, def._scope);
        gen_out(def, options, cw, def._scope);
        gen_any(def, options, cw, def._scope);
        after(def, options);
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * True when def is the first interface of its name in the enclosing scope's member list; false
     * when an earlier interface shares the name or def is not found.
     */
    private boolean isFirstDeclaration(InterfaceDef def) {
        List list = def._scope._members;
        while (!list.isEmpty()) {
            Definition member = (Definition) list.head();
            if (member == def)
                return true;
            if (member instanceof InterfaceDef &&
                member._name.equals(def._name))
                return false;
            list = list.tail();
        }
        return false;
    }

    /**
     * Emits the client proxy class for an interface. It derives virtually from CORBA_Object or
     * from its bases, wraps a JagObjectRef, and offers _nil, _duplicate, _narrow and
     * _unchecked_narrow. Nested definitions become class members through nested-class mode, and
     * each operation becomes a virtual method that marshals its arguments, waits for the reply,
     * rethrows declared user exceptions and retries transient failures. The helpers
     * forward-declared earlier are defined after the class.
     */
    public void stub(InterfaceDef def, Options options) throws Exception {
        CodeWriter cw = open(def, options);
        String name = uname(def, options);
        String iref = uname(def, options, "_ptr");
        forward(def, options);
        List list;
        String inherit = "public virtual CORBA_Object";
        if (!def._inherits.isEmpty()) {
            inherit = "";
            list = def._inherits;
            while (!list.isEmpty()) {
                InterfaceDef base = ((Definition)list.head()).getInterfaceDef(def);
                if (inherit.equals("") == false)
                    inherit += ", ";
                inherit += "public virtual " + uname(base, options);
                list = list.tail();
            }
        }
        cw.newline();
        cw.writeln("class " + name + " : " + inherit);
        cw.begin();
            cw._protected();
                cw.writeln(name + "()");
                cw.begin();
                cw.end();
            cw._public();
            new_delete(def, options, cw, def._scope);
            cw.writeln(name + "(JagObjectRef* ref)");
            cw.begin();
                cw.writeln("_jagObjectRef = ref;");
            cw.end();
            cw.writeln("virtual void _jag_free()");
            cw.begin();
                cw.writeln("delete_JagObjectRef(_jagObjectRef);");
                cw.writeln("JagMemory_free(this);");
            cw.end();
            cw.writeln("static " + iref + " _nil()");
            cw.begin();
                cw.writeln("return _jag_nil_" + name +"();");
            cw.end();
            cw.writeln("static " + iref + " _duplicate(" + iref + " p)");
            cw.begin();
                cw.writeln("return _jag_dup_" + name +"(p);");
            cw.end();
            cw.writeln("static " + iref + " _narrow(CORBA_Object_ptr p)");
            cw.begin();
                cw.writeln("CORBA_ULong status;");
                // _narrow passes the interface id from def.id(options) to JagObjectRef_narrow, and
                // CORBA_check reports a failed status before any proxy is built.
                cw.writeln("JagObjectRef* _ref = JagObjectRef_narrow(&status, p->_jagObjectRef, \"" + def.id(options) + "\");");
                cw.writeln("CORBA_check(status);");
                cw.writeln("return new " + name + "(_ref);");
            cw.end();
            cw.writeln("static " + iref + " _unchecked_narrow(CORBA_Object_ptr p)");
            cw.begin();
                cw.writeln("CORBA_ULong status;");
                // Unchecked narrowing only duplicates the reference, without passing an id.
                cw.writeln("JagObjectRef* ref = JagObjectRef_dup(&status, p->_jagObjectRef);");
                cw.writeln("CORBA_check(status);");
                cw.writeln("return new " + name + "(ref);");
            cw.end();
            // Nested-class mode makes members emit typedefs and nested classes inside this class;
            // options.hw is set to this writer before each member.
            options.nestedClasses = true;
            list = def._members;
            while (!list.isEmpty()) {
                Definition member = (Definition) list.head();
                options.hw = cw;
                member.generate(options);
                list = list.tail();
            }
            options.nestedClasses = false;
            // Each operation gets a virtual method whose body loops until it returns or throws:
            // open a stream for the operation name (prefix plus name, with the oneway flag), write
            // the in and inout arguments, wait for the reply, read the result and the out/inout
            // arguments, then handle exceptions and retries.
            list = InterfaceDef.operations(def);
            while (!list.isEmpty()) {
                OperationDef od = (OperationDef) list.head();
                String mname = overload(mangle(od._name));
                Definition idl = null;
                String type;
                if (od._return == null)
                    type = "void";
                else {
                    idl = od._return._type.unalias();
                    type = idl.type(options, od._return._mode, def);
                }
                cw.method("virtual " + type + " " + mname);

                List params = od._parameters;
                while (!params.isEmpty()) {
                    ParameterDef pd = (ParameterDef) params.head();
                    String pname = mangle(pd._name);
                    String ptype = pd._type.type(options, pd._mode, def);
                    cw.parameter(ptype + " " + pname);
                    params = params.tail();
                }

                // Now the body
                cw.begin();
                cw.writeln("for (int _retry = 1;; _retry++)");
                cw.begin();
                    cw.writeln("CORBA_ULong _status;");
                    cw.writeln("JagStream* _stream = new_JagStream(&_status, _jagObjectRef, " + (od._oneway ? "1" : "0") + ", \"" + od._prefix + od._name + "\");");
                    cw.writeln("CORBA_check(_status);");

                    params = od._parameters;
                    while (!params.isEmpty()) {
                        ParameterDef pd = (ParameterDef) params.head();
                        String pname = mangle(pd._name);
                        // Mask 0x18 selects modes 8 and 16, the in and inout directions in
                        // modeName's terms.
                        if ((pd._mode & 0x18) != 0) {
                            put(pd._type, options, cw, pd._mode, pname, od._scope._scope);
                        }
                        params = params.tail();
                    }
                    cw.writeln("JagStream_getReply(_stream);");
                    if (od._return != null) {
                        type = idl.type(options, 512, def);
                        String test = equalsNew(idl, options, def);
                        // The result local is declared with context 512 and the equalsNew
                        // initializer, then read with 1024 plus the return mode.
                        cw.writeln(type + " _result" + test + ";");
                        get(idl, options, cw, 1024 + od._return._mode, "_result", od._scope._scope);
                    }

                    params = od._parameters;
                    while (!params.isEmpty()) {
                        ParameterDef pd = (ParameterDef) params.head();
                        String pname = mangle(pd._name);
                        // Mask 0x30 selects modes 16 and 32, the values that come back; out
                        // parameters may first get a new object, as the result does.
                        if ((pd._mode & 0x30) != 0) {
                            String test = "";
                            if ((pd._mode & 0x20) != 0)
                                test = equalsNew(pd._type, options, def);
                            if (test.equals("") == false)
                                cw.writeln(pname + test + ";");
                            get(pd._type, options, cw, pd._mode, pname, od._scope._scope);
                        }
                        params = params.tail();
                    }

                    // User exceptions, then retry on transient failures
                    cw.writeln("if (_stream->fail == JAG_CORBA_USER_EXCEPTION)");
                    cw.begin();
                        cw.writeln("CORBA_Char* _type = \"\";");
                        cw.writeln("_stream->fail = 0;");    // Reset fail flag which stops getString
                        cw.writeln("JagStream_getString(_stream, &_type, 0);");
                        params = od._raises;
                        while (!params.isEmpty()) {
                            ExceptionDef exception = ((Definition)params.head()).getExceptionDef(od._scope);
                            String etype = exception.type(options, 0, od._scope);
                            // Declared exceptions are matched by id. A match is read, the stream
                            // closed and the exception thrown. An id that matches none is logged,
                            // and the failure is turned into JAG_CORBA_UNKNOWN.
                            cw.writeln("if (strcmp(_type, \"" + exception.id(options) + "\") == 0)");
                            cw.begin();
                                cw.writeln(etype + " _ue;");
                                cw.writeln("_ue._get(_stream);");
                                cw.writeln("CORBA_close(_stream);");
                                cw.writeln("throw _ue;");
                            cw.end();
                            params = params.tail();
                        }
                        cw.writeln("JagORB_log(\"" + od.globalName() + " -- unknown user exception '%.100s'\", _type);");
                        cw.writeln("_stream->fail = JAG_CORBA_UNKNOWN;");
                    cw.end();
                    // Transient failures close the stream and retry; once _retry reaches 10, the
                    // attempt falls through to CORBA_close like any other outcome.
                    cw.writeln("if (_stream->fail == JAG_CORBA_TRANSIENT && _retry < 10)");
                    cw.begin();
                        cw.writeln("JagStream_close(_stream);");
                        cw.writeln("continue;");
                    cw.end();
                    cw.writeln("CORBA_close(_stream);");
                    // Results held in a _var, or declared with an initializer, are returned
                    // through _retn so ownership passes to the caller.
                    if (od._return == null)
                        cw.writeln("return;");
                    else if (equalsNew(idl, options, def).equals("") &&
                        (idl instanceof InterfaceDef) == false &&
                        (idl instanceof TypeObject) == false &&
                        (idl instanceof TypeString) == false &&
                        (idl instanceof TypeWString) == false)
                        cw.writeln("return _result;");
                    else
                        cw.writeln("return _result._retn();");
                cw.end();
                cw.end();
                list = list.tail();
            }
        cw.ends();
        cw.newline();
        // Nil is a proxy with a null JagObjectRef rather than a null pointer, and _jag_dup_ builds
        // a new proxy around a duplicated reference.
        cw.writeln("static inline " + iref + " _jag_nil_" + name + "()");
        cw.begin();
            cw.writeln("return new " + name + "(0);");
        cw.end();
        cw.newline();
        cw.writeln("static inline " + iref + " _jag_dup_" + name + "(" + iref + " p)");
        cw.begin();
            cw.writeln("CORBA_ULong status;");
            cw.writeln("JagObjectRef* ref = JagObjectRef_dup(&status, p->_jagObjectRef);");
            cw.writeln("CORBA_check(status);");
            cw.writeln("return new " + name + "(ref);");
        cw.end();
        cw.newline();
        // Reading replaces the proxy's reference in place; the old one is deleted and zeroed
        // first.
        cw.writeln("static inline void _jag_get_" + name + "(JagStream* stream, " + iref + " p)");
        cw.begin();
            cw.writeln("delete_JagObjectRef(p->_jagObjectRef);");
            cw.writeln("p->_jagObjectRef = 0;");
            cw.writeln("JagStream_getObjectRef(stream, &p->_jagObjectRef);");
        cw.end();
        cw.newline();
        cw.writeln("static inline void _jag_put_" + name + "(JagStream* stream, " + iref + " p)");
        cw.begin();
            cw.writeln("JagStream_putObjectRef(stream, &p->_jagObjectRef);");
        cw.end();
        cw.newline();
        cw.writeln("static inline void _jag_free_" + name + "(" + iref + " p)");
        cw.begin();
            // The _var and _out classes release interface references through this function.
            cw.writeln("CORBA_release(p);");
        cw.end();

        gen_any(def, options, cw, def._scope);
        withNamespace(def, options);
        close(def, options);
    }

    /**
     * Generates a component's C++ skeleton source, implementation source and implementation header
     * from the stream definitions, then both makefiles. The implementation class name comes from a
     * component property; without it, a message is printed and no files are written.
     */
    public void skeleton(List streamDefs, Options options) throws Exception {
        options.cppSkeleton = true;
        String component = options.componentName.replace('/', '_');
        String clazz = options.props.getProperty("com.sybase.jaguar.component.cpp.class", "").trim();
        if (clazz.equals("")) {
            System.out.println("Missing property 'com.sybase.jaguar.component.cpp.class' for component '" + options.componentName + "'");
            return;
        }
        options.implClassName = clazz;
        String ps = options.props.getProperty("com.sybase.jaguar.component.ps", "").trim();
        String psClass = options.props.getProperty("com.sybase.jaguar.component.ps.class", "").trim();
        String psClazz = clazz;
        // When the property ps is "generated" and ps.class is set, the dispatch code casts the
        // servant to that class instead of the implementation class.
        if (ps.equals("generated") && !psClass.equals(""))
            psClazz = psClass;

        // Example: component "A.B/C" gives the directory path "A_B/C/" with a "/" separator, and
        // the base name "A_B_C".
        String path = options.componentName.replace('/', File.separatorChar) + File.separator;
        path = path.replace('.', '_');
        String base = component.replace('.', '_');
        // Skeleton source
        CodeWriter cw = new CodeWriter(options, "", path + base);
        // Implementation source
        CodeWriter sw = new CodeWriter(options, "", path + clazz, false, true);
        // Implementation header
        CodeWriter hw = new CodeWriter(options, "", path + clazz, true, true);
        // Only the two source files are prepended to options.cppfiles; the header is not recorded.
        options.cppfiles = new List(cw.file(), options.cppfiles);
        options.cppfiles = new List(sw.file(), options.cppfiles);
        cw.comment("from " + options.componentName + ".props");
        // Defined before any include, so module headers leave out their JAG_NO_CONSTANTS-guarded
        // constant definitions in the skeleton unit.
        cw.writeln("#define JAG_NO_CONSTANTS");
        cw.newline();
        hw.writeln("#ifndef _" + clazz + "_hpp_");
        hw.writeln("#define _" + clazz + "_hpp_");
        hw.newline();
        String include = clazz + ".hpp";
        cw.include(include, true);
        sw.include(include, true);
        sw.newline();
        List list = streamDefs;
        while (!list.isEmpty()) {
            Definition idl = (Definition) list.head();
            Definition scoped = idl;
            // Walks to the outermost named scope, so the implementation header includes that
            // module's header.
            while (scoped._scope != null && scoped._scope._name.equals("") == false)
                scoped = scoped._scope;
            hw.include(scoped._name + ".hpp");
            list = list.tail();
        }
        cw.newline();
        hw.newline();
        hw.writeln("class " + clazz);
        hw.begin();
            hw._public();
            List ops = InterfaceDef.operations(streamDefs, options);
            list = ops;
            while (!list.isEmpty()) {
                OperationDef od = (OperationDef) list.head();
                // Operations whose comment contains the skip marker get no implementation method
                // and no dispatch function.
                if (od._comment.indexOf("<!-- skip -->") != -1) {
                    list = list.tail();
                    continue;
                }
                String mname = overload(mangle(od._name));
                Definition idl = null;
                String type;
                if (od._return == null)
                    type = "void";
                else {
                    idl = od._return._type.unalias();
                    // Implementation methods return with context 4: pointers for variable-length
                    // constructed types, and raw pointers for strings and references.
                    type = idl.type(options, 4, null);
                }
                hw.method(type + " " + mname);
                sw.method(type + " " + clazz + "::" + mname);

                List params = od._parameters;
                while (!params.isEmpty()) {
                    ParameterDef pd = (ParameterDef) params.head();
                    String pname = mangle(pd._name);
                    String ptype = pd._type.type(options, pd._mode, null);
                    hw.parameter(ptype + " " + pname);
                    sw.parameter(ptype + " " + pname);
                    params = params.tail();
                }
                hw.prototype();
                sw.begin();
                // The generated body only declares a result and returns it, using _retn when the
                // result is held in a _var.
                if (od._return != null) {
                    type = idl.type(options, 512, null);
                    String test = equalsNew(idl, options, null);
                    sw.writeln(type + " result" + test + ";");
                    if (test.equals("") &&
                        (idl instanceof TypeString) == false &&
                        (idl instanceof TypeWString) == false)
                        sw.writeln("return result;");
                    else
                        sw.writeln("return result._retn();");
                }
                sw.end();
                list = list.tail();
            }
        hw.ends();

        // The TDS writer accessor is emitted once, at the first operation returning result sets;
        // it keeps the narrowed writer in a static.
        list = ops;
        while (!list.isEmpty()) {
            OperationDef od = (OperationDef) list.head();
            if (od.returnsResultSet() || od.returnsResultSets()) {
                cw.include("TDS.hpp");
                cw.newline();
                cw.method("static TDS_Writer_ptr _getWriter");
                cw.begin();
                    cw.writeln("static TDS_Writer_ptr _writer = 0;");
                    cw.writeln("if (_writer == 0)");
                    cw.begin();
                        cw.writeln("CORBA_ORB_var orb = new CORBA_ORB(0);");
                        cw.writeln("_writer = TDS_Writer::_narrow(CORBA_Object_var(orb->string_to_object(\"Jaguar/TDS\")));");
                    cw.end();
                    cw.writeln("return _writer;");
                cw.end();
                break;
            }
            list = list.tail();
        }

        // Writes ResultSet results either as ordinary stream data for IIOP streams or through the
        // writer, mapping a CORBA_SystemException to JAG_CORBA_MARSHAL. One overload is emitted
        // even if several operations need it.
        list = ops;
        while (!list.isEmpty()) {
            OperationDef od = (OperationDef) list.head();
            if (od.returnsResultSet()) {
                cw.method("static void _put");
                cw.parameter("JagStream* _stream");
                cw.parameter("TabularResults_ResultSet_var& _result");
                cw.begin();
                    cw.writeln("if (_stream->fail) return;");
                    cw.writeln("if (_result._ptr != 0)");
                    cw.begin();
                        cw.writeln("if (JagStream_isIIOP(_stream))");
                        cw.begin();
                            cw.writeln("_result->_put(_stream);");
                        cw.end();
                        cw.writeln("else");
                        cw.begin();
                            cw._try();
                                cw.writeln("_getWriter()->write(_result.in());");
                                cw._catch("CORBA_SystemException& _se");
                                    cw.writeln("_stream->fail = JAG_CORBA_MARSHAL;");
                            cw.end();
                        cw.end();
                    cw.end();
                cw.end();
                break;
            }
            list = list.tail();
        }
        // Same overload for the plural ResultSets type.
        list = ops;
        while (!list.isEmpty()) {
            OperationDef od = (OperationDef) list.head();
            if (od.returnsResultSets()) {
                cw.method("static void _put");
                cw.parameter("JagStream* _stream");
                cw.parameter("TabularResults_ResultSets_var& _result");
                cw.begin();
                    cw.writeln("if (_stream->fail) return;");
                    cw.writeln("if (_result._ptr != 0)");
                    cw.begin();
                        cw.writeln("if (JagStream_isIIOP(_stream))");
                        cw.begin();
                            cw.writeln("_result->_put(_stream);");
                        cw.end();
                        cw.writeln("else");
                        cw.begin();
                            cw._try();
                                cw.writeln("_getWriter()->write(_result.in());");
                                cw._catch("CORBA_SystemException& _se");
                                    cw.writeln("_stream->fail = JAG_CORBA_MARSHAL;");
                            cw.end();
                        cw.end();
                    cw.end();
                cw.end();
                break;
            }
            list = list.tail();
        }

        // Emits one dispatch function per operation: declare locals with 1024 plus the mode, read
        // the in and inout arguments, send the reply header, call the servant, then write the
        // result and the inout/out arguments. Declared user exceptions are written to the stream
        // with their id; other exceptions become failure codes on the stream.
        list = ops;
        String component_ = base;
        while (!list.isEmpty()) {
            OperationDef od = (OperationDef) list.head();
            if (od._comment.indexOf("<!-- skip -->") != -1) {
                list = list.tail();
                continue;
            }
            Definition idl = null;
            String mname = overload(mangle(od._name));
            // The function name joins the base component name with the operation's prefix and
            // name, matching the registration in _sk_ below.
            String sk = "_sk_" + component_ + "_" + od._prefix + od._name;
            cw.method("void JAG_PUBLIC " + sk);
            cw.parameter("JagStream* _stream");
            cw.parameter("void* _object");
            cw.begin();
                String type;
                if (od._return == null)
                    type = "void";
                else {
                    idl = od._return._type.unalias();
                    type = idl.type(options, 512, null);
                    cw.writeln(type + " _result;");
                }

                List params = od._parameters;
                while (!params.isEmpty()) {
                    ParameterDef pd = (ParameterDef) params.head();
                    String pname = mangle(pd._name);
                    String ptype = pd._type.type(options, 1024 + pd._mode, null);
                    cw.writeln(ptype + " " + pname + ";");
                    params = params.tail();
                }

                params = od._parameters;
                while (!params.isEmpty()) {
                    ParameterDef pd = (ParameterDef) params.head();
                    String pname = mangle(pd._name);
                    // Modes are compared exactly here, unlike the stub's masks.
                    if (pd._mode == 8 || pd._mode == 16) {
                        get(pd._type, options, cw, 1024 + pd._mode, pname);
                    }
                    params = params.tail();
                }
                cw.writeln("JagStream_putReply(_stream);");
                cw.writeln("if (! _stream->fail)");
                cw.begin();
                    cw._try();
                    if (od._return != null) {
                        cw.call("_result = ((" + psClazz + "*)_object)->" + mname);
                    }
                    else {
                        cw.call("((" + psClazz + "*)_object)->" + mname);
                    }
                        List exceptions = od._raises;
                        params = od._parameters;
                        while (!params.isEmpty()) {
                            ParameterDef pd = (ParameterDef) params.head();
                            String pname = mangle(pd._name);
                            // _var locals are passed through in(), inout() or out(), as chosen by
                            // modeName, so the implementation sees the parameter form it declares.
                            if (pd._type.type(options, 1024 + pd._mode, null).endsWith("_var"))
                                pname += "." + modeName(pd._mode) + "()";
                            cw.pass(pname);
                            params = params.tail();
                        }
                    cw.done();
                    while (!exceptions.isEmpty()) {
                        ExceptionDef exception = ((Definition)exceptions.head()).getExceptionDef(od._scope);
                        String etype = exception.type(options, 0, null);
                        cw._catch(etype + "& _ue");
                            cw.writeln("JagStream_putUserException(_stream);");
                            cw.writeln("CORBA_Char* _id = \"" + exception.id(options) + "\";");
                            cw.writeln("JagStream_putString(_stream, &_id, 0);");
                            cw.writeln("_ue._put(_stream);");
                        // Returning here skips writing the result and out arguments once an
                        // exception has been written.
                        cw.writeln("return;");
                        exceptions = exceptions.tail();
                    }
                    cw._catch("CORBA_UserException&");
                        cw.writeln("_stream->fail = JAG_CORBA_UNKNOWN;");
                        cw.writeln("return;");
                    cw._catch("CORBA_SystemException& _se");
                        cw.writeln("_stream->fail = _se._jagExceptionCode;");
                        cw.writeln("return;");
                    cw.end();
                cw.end();

                if (type.equals("void") == false) {
                    if (od.returnsResultSet() || od.returnsResultSets())
                        cw.writeln("_put(_stream, _result);");
                    else
                        put(idl, options, cw, 1028, "_result");
                }
                params = od._parameters;
                while (!params.isEmpty()) {
                    ParameterDef pd = (ParameterDef) params.head();
                    String pname = mangle(pd._name);
                    // Only inout (16) and out (32) arguments are written back.
                    if (pd._mode == 16 || pd._mode == 32) {
                        put(pd._type, options, cw, 1024 + pd._mode, pname);
                    }
                    params = params.tail();
                }
            cw.end();
            list = list.tail();
        }
        // _create makes the servant and stores it through _object, reporting JAG_CORBA_NO_MEMORY
        // when new yields 0; _destroy deletes it. System exceptions become the stream's failure
        // code.
        cw.method("void JAG_PUBLIC _sk_" + component_ + "__create");
        cw.parameter("JagStream* _stream");
        cw.parameter("void* _object");
        cw.begin();
            cw._try();
            cw.writeln(psClazz + "* _servant = new " + psClazz + "();");
            cw.writeln("if (_servant != 0)");
            cw.begin();
                cw.writeln("*((void**)_object) = _servant;");
            cw.end();
            cw.writeln("else");
            cw.begin();
                cw.writeln("_stream->fail = JAG_CORBA_NO_MEMORY;");
            cw.end();
            cw._catch("CORBA_SystemException _se");
                cw.writeln("_stream->fail = _se._jagExceptionCode;");
            cw.end();
        cw.end();
        cw.method("void JAG_PUBLIC _sk_" + component_ + "__destroy");
        cw.parameter("JagStream* _stream");
        cw.parameter("void* _object");
        cw.begin();
            cw._try();
                cw.writeln("delete ((" + psClazz + "*)_object);");
            cw._catch("CORBA_SystemException _se");
                cw.writeln("_stream->fail = _se._jagExceptionCode;");
            cw.end();
        cw.end();
        cw.newline();
        cw.writeln("#ifdef __cplusplus");
        cw.writeln("extern \"C\" {");
        cw.writeln("#endif");
        // The registration function is wrapped in extern "C" under C++ compilers, so it is
        // exported with an unmangled name. It registers each non-skipped operation's dispatch
        // function under its wire name, plus _create and _destroy.
        cw.method("void JAG_EXPORT JAG_PUBLIC _sk_" + component_);
        cw.parameter("JagMethods* methods");
        cw.begin();
            list = ops;
            while (!list.isEmpty()) {
                OperationDef od = (OperationDef) list.head();
                if (od._comment.indexOf("<!-- skip -->") != -1) {
                    list = list.tail();
                    continue;
                }
                String mname = overload(mangle(od._name));
                String sk = "_sk_" + component_ + "_" + od._prefix + od._name;
                cw.writeln("methods->put(methods, " +
                           "\"" + od._prefix + od._name + "\", " + sk + ");");
                list = list.tail();
            }
            cw.writeln("methods->put(methods, \"_create\", _sk_" + component_ + "__create);");
            cw.writeln("methods->put(methods, \"_destroy\", _sk_" + component_ + "__destroy);");
        cw.end();
        cw.newline();
        cw.writeln("#ifdef __cplusplus");
        cw.writeln("}");
        cw.writeln("#endif");
        hw.newline();
        hw.writeln("#endif");
        cw.close();
        sw.close();
        hw.close();

        // Microsoft makefile, then Unix makefile
        options.makefile = "msvc";
        CPPMakefile.generate(options);
        options.makefile = "unix";
        CPPMakefile.generate(options);
        // Both settings are reset so later generation runs in header mode with no makefile
        // selected.
        options.makefile = "";
        options.cppSkeleton = false;
    }
}
