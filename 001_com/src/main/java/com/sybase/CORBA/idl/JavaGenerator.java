package com.sybase.CORBA.idl;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Hashtable;

/**
 * Holds no instance fields; all shared state lives in the static tables at the end of the class
 * and in the Options object passed to every call, whose cw and rmi fields some methods change and
 * then put back.
 */
class JavaGenerator implements Generator
{

    /**
     * Builds, without throwing it, the SyntaxError that callers throw for definition kinds this
     * generator has no mapping for, such as long double and any kind anyHelper does not list.
     */
    private SyntaxError sorry(Definition def)
    {
        return new SyntaxError(def, "Sorry, Java generator not fully implemented yet");
    }

    private String colons2dots(String value)
    {
        int i = value.indexOf("::");
        if (i == -1)
            return value;
        else
            return
                value.substring(0, i) + "." +
                colons2dots(value.substring(i + 2));
    }

    /**
     * Decides the Java package for a definition from its enclosing module, in a fixed order of
     * precedence: explicit javaPackages entry, ejbPackage property in EJB mode, javaPackage
     * property, the global javaPackage option, then the parent module's package plus this module's
     * name, and finally the mangled module name for an outermost module.
     */
    private String getPackage(Definition def, Options options)
    {
        // Climbs scopes to the nearest enclosing module; a definition outside any module, or
        // inside a module with an empty name, lands in the default package and gets "".
        while (def != null && ! (def instanceof ModuleDef))
            def = def._scope;
        if (def == null || def._name.length() == 0)
            return "";
        // Properties are read from the definition the name table returns for the module's global
        // name rather than from the scope object reached by climbing.
        def = Definition.namesGet(def.globalName());
        // An entry in options.javaPackages, keyed by the module's global name, wins over every
        // property and option below.
        String value = (String) options.javaPackages.get(def.globalName());
        if (value != null)
            return value;
        // Only EJB mode consults ejbPackage; an empty property value counts as unset and falls
        // through to the next rule.
        if (options.ejb)
        {
            value = Definition.getProperty(def, "ejbPackage");
            if (! value.equals(""))
                return value;
        }
        // Nesting is used only when neither property nor the global javaPackage option is set, so
        // with options.javaPackage "p" every module maps to "p" flat. Otherwise module Outer {
        // module Inner } gives "Outer.Inner": the outermost name goes through mangle, so a module
        // named "class" becomes "_class", while inner names are appended unchanged.
        value = Definition.getProperty(def, "javaPackage");
        if (! value.equals(""))
            return value;
        else if (! options.javaPackage.equals(""))
            return options.javaPackage;
        else if (def._scope != null && def._scope instanceof ModuleDef)
            return dotBetween(getPackage(def._scope, options), def._name);
        else
            return mangle(def._name, false);
    }

    /**
     * Escapes an IDL identifier so it is usable as a Java name; suffix is true for type names,
     * which may collide with the generator's own Helper, Holder and similar class names.
     */
    private String mangle(String name, boolean suffix)
    {
        // Java keywords and the literals true, false and null always get a leading underscore,
        // whatever the suffix flag: "default" becomes "_default".
        if (_reserved1.get(name) != null)
            return "_" + name;
        // A type name that already ends in a suffix the generator appends gets a leading
        // underscore, with the stem mangled in turn: "FooHelper" becomes "_FooHelper" and
        // "FooHelperHelper" becomes "__FooHelperHelper", so a user type cannot share a name with
        // the helper written for type Foo.
        if (suffix)
       {
            if (name.endsWith("Helper"))
                return "_" + mangle(name.substring(0, name.length() - 6), true) + "Helper";
            else if (name.endsWith("Holder"))
                return "_" + mangle(name.substring(0, name.length() - 6), true) + "Holder";
            else if (name.endsWith("Operations"))
                return "_" + mangle(name.substring(0, name.length() - 10), true) + "Operations";
            else if (name.endsWith("Package"))
                return "_" + mangle(name.substring(0, name.length() - 7), true) + "Package";
            else if (name.endsWith("POA"))
                return "_" + mangle(name.substring(0, name.length() - 3), true) + "POA";
            else if (name.endsWith("POATie"))
                return "_" + mangle(name.substring(0, name.length() - 6), true) + "POATie";
        }
        return name;
    }

    /**
     * Computes the fully qualified Java name of a definition; helperName, holderName, stub and
     * every generate method build class and file names from its result.
     */
    String javaName(Definition def, Options options)
    {
        // Names whatever def.resolve() returns, not def itself.
        def = def.resolve();
        // Enumerators, operations, parameters and struct or union members end up as identifiers
        // inside a class, so they get keyword escaping only, with no suffix handling and no
        // package.
        if
        (
            def instanceof Enumerator ||
            def instanceof OperationDef ||
            def instanceof ParameterDef ||
            def instanceof StructMemberDef ||
            def instanceof UnionMemberDef
        )
            return mangle(def._name, false);
        String value = mangle(def._name, true);
        // In EJB mode a type whose "imported" property ends with its own IDL name loses the
        // underscore that suffix mangling added, so an IDL name "AccountHelper" that became
        // "_AccountHelper" goes back to "AccountHelper".
        if (options.ejb && value.startsWith("_") &&
            Definition.getProperty(def, "imported").endsWith(def._name))
            value = value.substring(1);
        // JDBC mode gives exception classes an extra leading underscore and returns before any
        // package is computed, so the result has no package part.
        if (def instanceof ExceptionDef && options.jdbc)
            return  "_" + value;
        if (def._scope != null && def._scope instanceof InterfaceDef)
            return javaName(def._scope, options) +
                "Package." + value;
        String prefix = "";
        // Definitions whose _prefix is "omg.org" are put under "org.omg" (module CosNaming gives
        // "org.omg.CosNaming.X") unless options.javaPackages has an entry for CosNaming, in which
        // case the package from getPackage stands alone.
        if (def._prefix.equals("omg.org") &&
            options.javaPackages.get("CosNaming") == null)
            prefix = "org.omg";
        // dotBetween drops the dot next to an empty part, so a top-level type with no prefix and
        // no module comes out as its bare mangled name.
        return dotBetween(prefix,
               dotBetween(getPackage(def, options), value));
    }

    /**
     * Cuts a name at its first double underscore, so "find__byName" and "find__byId" both become
     * "find" and are emitted as Java overloads told apart by their parameters; a name without "__"
     * passes through unchanged.
     */
    String overload(String name)
    {
        int i = name.indexOf("__");
        if (i == -1)
            return name;
        else
            return name.substring(0, i);
    }

    /**
     * Only meaningful in EJB mode: true when the definition's "imported" property equals the
     * computed Java name exactly. Callers then skip writing the class itself but still write its
     * helper and holder, and stub still writes the stub class.
     */
    private boolean imported(Definition def, String name, Options options)
    {
        if (! options.ejb)
            return false;
        return Definition.getProperty(def, "imported").equals(name);
    }

    private String fixBounds(String value)
    {
// Move an empty [] that precedes a sized dimension to the end,
// e.g. T[][n] becomes T[n][]
        for (;;)
        {
            // Rescans from the start after each move because a move can expose another empty pair
            // in front of a size: "int[][][4]" first becomes "int[][4][]" and then "int[4][][]";
            // the loop ends only on a pass that changes nothing.
            boolean flag = false;
            int ix = value.length();
            for (int iy = 0; iy < ix; iy++)
            {
                // The third bracket must open a sized dimension: "int[][]" is left alone, while
                // "int[][5]" becomes "int[5][]", the order Java array creation requires.
                if (value.startsWith("[][", iy) &&
                    iy + 3 < ix && value.charAt(iy + 3) != ']')
                {
                    value = value.substring(0, iy) + value.substring(iy + 2) + "[]";
                    flag = true;
                    break;
                }
            }
            if (! flag)
                return value;
        }
    }

    private String prefixName(Definition def)
    {
// For internal use, we prefix BCD.X and MJD.X with package refs BCD. and
// MJD.
        String name = def.globalName();
        // Only definitions with no scope qualify, and the prefix is just the first three
        // characters of the global name plus a dot; anything nested gets "".
        if (def._scope == null &&
            (name.startsWith("BCD::") || name.startsWith("MJD::")))
            return name.substring(0, 3) + ".";
        else
            return "";
    }

    /**
     * Helper and holder names are the full Java name plus a fixed suffix, e.g. "M.Point" gives
     * "M.PointHelper"; the generate methods name their helper files with javaClass of this same
     * string, so references and files agree.
     */
    private String helperName(Definition def, Options options)
    {
        return prefixName(def) + javaName(def, options) + "Helper";
    }

    private String holderName(Definition def, Options options)
    {
        return prefixName(def) + javaName(def, options) + "Holder";
    }

    /**
     * Parameter modes 16 and 32 are the ones stub reads back after a call, so they are passed as
     * Holder objects; bits 0x30 test for either of them.
     */
    private boolean holder(int mode)
    {
        return (mode & 0x30) != 0;
    }

    /**
     * Bit 0x40 (64) asks a type overload for a read template of the form "? = ...", which
     * get(CodeWriter, ...) requests.
     */
    private boolean get(int mode)
    {
        return (mode & 0x40) != 0;
    }

    /**
     * Bit 0x80 (128) asks for a write template such as "_output.write_long(?)", which
     * put(CodeWriter, ...) requests.
     */
    private boolean put(int mode)
    {
        return (mode & 0x80) != 0;
    }

    /**
     * Substitutes every occurrence, recursing on the text after each match so inserted text is
     * never rescanned: replace("f(?, ?)", "?", "x") gives "f(x, x)".
     */
    private String replace(String pattern, String mask, String string)
    {
        int i = pattern.indexOf(mask);
        if (i == -1)
            return pattern;
        else
            return
                pattern.substring(0, i) + string +
                replace(pattern.substring(i + mask.length()), mask, string);
    }

    /**
     * Writes one unmarshalling statement by filling the type's read template; for a long member
     * "value.count" it writes "value.count = _input.read_long();". The generated method must have
     * _input in scope.
     */
    private void get(CodeWriter cw, Definition type, String name, Options options, int mode)
    throws IOException
    {
        // With a holder bit in mode the target becomes "name.value", so an out parameter p is read
        // into p.value; modes 0 and 4 assign the name directly.
        if (holder(mode))
            name += ".value";
        String value = type.type(options, 64, null);
        value = replace(value, "?", name);
        cw.writeln(value + ";");
    }

    /**
     * Writes one marshalling statement from the type's write template; for the same member it
     * writes "_output.write_long(value.count);". The generated method must have _output in scope,
     * and holder modes write name.value.
     */
    private void put(CodeWriter cw, Definition type, String name, Options options, int mode)
    throws IOException
    {
        if (holder(mode))
            name += ".value";
        String value = type.type(options, 128, null);
        value = replace(value, "?", name);
        cw.writeln(value + ";");
    }

    /**
     * Constructed types defer to their generated Helper class, e.g. "? =
     * M.PointHelper.read(_input)"; the ? is later replaced with the target variable.
     */
    private String helperGet(Definition def, Options options)
    {
        return "? = " + helperName(def, options) + ".read(_input)";
    }

    private String helperPut(Definition def, Options options)
    {
        return helperName(def, options) + ".write(_output, ?)";
    }

    /**
     * Splits at the last dot: "a.b.C" gives package "a.b", and a name with no dot gives "" for the
     * default package.
     */
    String javaPackage(String fullname)
    {
        int i = fullname.lastIndexOf(".");
        if (i == -1)
            return "";
        else
            return fullname.substring(0, i);
    }

    private String dotBetween(String part1, String part2)
    {
        if (part1.equals(""))
            return part2;
        else
            return part1 + "." + part2;
    }

    /**
     * Counterpart of javaPackage: "a.b.C" gives "C", and a name with no dot is returned whole.
     */
    String javaClass(String fullname)
    {
        int i = fullname.lastIndexOf(".");
        if (i == -1)
            return fullname;
        else
            return fullname.substring(i + 1);
    }

    /**
     * Turns the package part into a relative folder using the platform separator, e.g. "a.b.C"
     * gives "a/b" where the separator is '/'; the default package gives "". The folder and class
     * name are what each CodeWriter is created with.
     */
    private String javaFolder(String fullname)
    {
        String javaPackage = javaPackage(fullname);
        if (javaPackage.equals(""))
            return "";
        else
            return javaPackage.replace('.', File.separatorChar);
    }

    /**
     * Writes <Name>Holder implementing Streamable. Its _type, _read and _write delegate to the
     * helper class, so the holder compiles only when the helper exists, which options.noHelper can
     * suppress; options.noHolder suppresses the holder itself.
     */
    private void holder(Definition def, Options options)
    throws Exception
    {
        if (options.noHolder)
            return;
        // Mode 0 gives the plain Java type, used for the value field and the one-argument
        // constructor.
        String javaType = def.type(options, 0, null);
        String fullname = holderName(def, options);
        String jclass = javaClass(fullname);
        String helperName = helperName(def, options);
        CodeWriter cw = new CodeWriter
            (options, javaFolder(fullname), jclass);
        cw._package(javaPackage(fullname));
        cw.comment(def.source());
        cw.writeln("public final class " + jclass + " " +
            "implements org.omg.CORBA.portable.Streamable");
        cw.begin();
        cw.member("public " + javaType + " value");
        cw.method("public " + jclass);
        cw.begin();
        cw.end();
        cw.method("public " + jclass);
        cw.parameter(javaType + " _value");
        cw.begin();
        cw.writeln("value = _value;");
        cw.end();
        cw.method("public org.omg.CORBA.TypeCode _type");
        cw.begin();
        cw.writeln("return " + helperName + ".type();");
        cw.end();
        cw.method("public void _read");
        cw.parameter("org.omg.CORBA.portable.InputStream _input");
        cw.begin();
        cw.writeln("value = " + helperName + ".read(_input);");
        cw.end();
        cw.method("public void _write");
        cw.parameter("org.omg.CORBA.portable.OutputStream _output");
        cw.begin();
        cw.writeln(helperName + ".write(_output, value);");
        cw.end();
        // The last end closes the class body opened by the first begin; every method between has
        // its own begin and end pair.
        cw.end();
        cw.close();
    }

    /**
     * Returns source text for a TypeCode expression that refers to a local named orb, which exists
     * only inside the type() method anyHelper writes, the sole caller here.
     */
    private String tc(Definition def, Options options)
    {
        String tk = def.tk();
        String help;
// Look for special MJD/BCD case
        if (def instanceof TypeJava)
            help = "BCD.BinaryHelper.type()";
        else if (def instanceof TypeString && def.getMaximum() != 0)
            help =
                "orb.create_string_tc(" +
                 def.getMaximum() +
                ")";
        else if (def instanceof TypeWString && def.getMaximum() != 0)
            help =
                "orb.create_wstring_tc(" +
                 def.getMaximum() +
                ")";
        else if (tk == null)
            help = helperName(def, options) + ".type()";
        else
            help =
                "orb.get_primitive_tc(org.omg.CORBA.TCKind." + tk + ")";
        // A null tk() means a constructed type whose helper owns the TypeCode; any other tk()
        // value is used as the name of a TCKind constant.
        return help;
    }

    /**
     * Turns a literal into source of the target Java type, after unwinding aliases: an octet label
     * "5" gives "(byte)5", short and ushort give "(short)5", long long gives "5L"; long, boolean
     * and other types get the text back unchanged.
     */
    private String cast(Definition type, String name)
    {
        type = type.unalias();
        if (type instanceof TypeOctet)
            return
                "(byte)" + name;
        if (type instanceof TypeShort || type instanceof TypeUShort)
            return
                "(short)" + name;
        if (type instanceof TypeFloat)
            return
                "(float)" + name;
        if (type instanceof TypeDouble)
            return
                "(double)" + name;
        if (type instanceof TypeLongLong || type instanceof TypeULongLong)
            return
                name + "L";
        return name;
    }

    /**
     * Appends TypeCode and Any support to a helper class the caller has already opened: a static
     * _type cache, type(), insert, extract and id. The caller must already have written read and
     * write, because the generated insert and extract call them.
     */
    private void anyHelper(Definition def, Options options, CodeWriter cw)
    throws Exception
    {
        String javaType = def.type(options, 0, null);
        cw.member("public static org.omg.CORBA.TypeCode _type");
        cw.method("public static org.omg.CORBA.TypeCode type");
        cw.begin();
        // The generated type() builds the TypeCode only while _type is null and caches it, so
        // later calls return the same object; the orb used by every tc() expression is created
        // inside this block.
        cw.writeln("if (_type == null)");
        cw.begin();
        cw.writeln("org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();");
        if (def instanceof InterfaceDef)
        {
            cw.writeln("_type = orb.create_interface_tc(id(), \"" + def._name + "\");");
        }
        else if (def instanceof StructDef || def instanceof ExceptionDef)
        {
            // Struct and exception members become a StructMember array in declaration order; each
            // line checks whether the list tail is empty so the last element gets no trailing
            // comma.
            cw.writeln("org.omg.CORBA.StructMember[] members =");
            cw.begin();
            List list = def._members;
            while (! list.isEmpty())
            {
                StructMemberDef member = (StructMemberDef) list.head();
                cw.writeln("new org.omg.CORBA.StructMember(\"" + member._name + "\", " + tc(member._type, options) + ", null)" + (list.tail().isEmpty() ? "" : ","));
                list = list.tail();
            }
            cw.ends();
            if (def instanceof StructDef)
                cw.writeln("_type = orb.create_struct_tc(id(), \"" + def._name + "\", members);");
            else
                cw.writeln("_type = orb.create_exception_tc(id(), \"" + def._name + "\", members);");
        }
        else if (def instanceof UnionDef)
        {
            UnionDef union = (UnionDef) def;
            Definition switchType = union._switch.unalias();
            // The labels array holds one Any per case label, counting every label of every member
            // including "default", so its indexes line up with the UnionMember array built below.
            cw.writeln("org.omg.CORBA.Any[] labels =");
            cw.begin();
            List list = def._members;
            while (! list.isEmpty())
            {
                UnionMemberDef member = (UnionMemberDef) list.head();
                List labels = member._labels;
                while (! labels.isEmpty())
                {
                    cw.writeln("orb.create_any()" + (list.tail().isEmpty() && labels.tail().isEmpty() ? "" : ","));
                    labels = labels.tail();
                }
                list = list.tail();
            }
            cw.ends();
            // Second pass fills the Anys in the same member and label order as the first, so
            // labelNumber matches; a "default" label advances the counter without inserting
            // anything, leaving that Any as created.
            int labelNumber = 0;
            // A primitive discriminator has a TCKind name; dropping its first three characters
            // gives the suffix of the Any insert method, so a tk_long kind produces insert_long.
            String tk = switchType.tk();
            if (tk != null)
                tk = tk.substring(3);
            list = def._members;
            while (! list.isEmpty())
            {
                UnionMemberDef member = (UnionMemberDef) list.head();
                List labels = member._labels;
                while (! labels.isEmpty())
                {
                    String value = (String) labels.head();
                    if (! value.equals("default"))
                    {
                        if (tk != null)
                        {
                            // char labels become char literals; other labels are lower-cased and
                            // cast, so "TRUE" becomes "true" and an octet label 3 becomes
                            // "(byte)3".
                            if (switchType instanceof TypeChar ||
                                switchType instanceof TypeWChar)
                                value = charConstant(value);
                            else
                                value = cast(switchType, value.toLowerCase());
                            cw.writeln("labels[" + (labelNumber++) + "].insert_" + tk + "(" + value + ");");
                        }
                        else
                        {
                            // A discriminator with no primitive kind, such as an enum, is inserted
                            // through its own helper using the enumerator constant, e.g.
                            // "M.ColorHelper.insert(labels[0], M.Color.RED)".
                            String jType = union._switch.type(options, 0, null);
                            String jHelper = helperName(union._switch, options);
                            cw.writeln(jHelper + ".insert(labels[" + (labelNumber++) + "], " + jType + "." + mangle(value, false) + ");");
                        }
                    }
                    else
                        labelNumber++;
                    labels = labels.tail();
                }
                list = list.tail();
            }
            // One UnionMember per label, so a member with two labels appears twice, each paired
            // with its own label Any and the same member TypeCode.
            cw.writeln("org.omg.CORBA.UnionMember[] members =");
            cw.begin();
            list = def._members;
            labelNumber = 0;
            while (! list.isEmpty())
            {
                UnionMemberDef member = (UnionMemberDef) list.head();
                List labels = member._labels;
                while (! labels.isEmpty())
                {
                    cw.writeln("new org.omg.CORBA.UnionMember(\"" + member._name + "\", "
                      + "labels[" + (labelNumber++) + "], "
                      + tc(member._type, options) + ", null)"
                      + (list.tail().isEmpty() && labels.tail().isEmpty() ? "" : ","));
                    labels = labels.tail();
                }
                list = list.tail();
            }
            cw.ends();
            // The discriminator TypeCode comes from tc on the declared switch type, so an aliased
            // discriminator is described through its own helper rather than the unaliased kind.
            cw.writeln("_type = orb.create_union_tc(id(), \"" + def._name + "\", "
               + tc(union._switch, options) + ", members);");
        }
        else if (def instanceof EnumDef)
        {
            cw.writeln("String[] members =");
            cw.begin();
            List list = def._members;
            while (! list.isEmpty())
            {
                Enumerator member = (Enumerator) list.head();
                cw.writeln("\"" + member._name + "\"" + (list.tail().isEmpty() ? "" : ","));
                list = list.tail();
            }
            cw.ends();
            // Enumerator names are listed in declaration order, the same order that gives each
            // enumerator its ordinal in generate(EnumDef).
            cw.writeln("_type = orb.create_enum_tc(id(), \"" + def._name + "\", members);");
        }
        else if (def instanceof AliasDef)
        {
            AliasDef alias = (AliasDef) def;
            // An alias TypeCode wraps the TypeCode of the aliased type under this definition's id
            // and name.
            cw.writeln("_type = orb.create_alias_tc(id(), \"" + def._name + "\", "
               + tc(alias._type, options) + ");");
        }
        else if (def instanceof ArrayDef)
        {
            ArrayDef array = (ArrayDef) def;
            String help = tc(array._element, options);
            // Dimensions nest from the last inward: for long x[3][4] the result is
            // create_array_tc(3, create_array_tc(4, <long tc>)).
            for (int dim = array._dims - 1; dim >= 0; dim--)
                help = "orb.create_array_tc(" + array._size[dim] + ", " + help + ")";
            cw.writeln("_type = " + help + ";");
        }
        else if (def instanceof SequenceDef)
        {
            // A sequence's TypeCode wraps its element's; an anonymous sequence whose element is a
            // struct or union containing it needs special handling below.
            Definition element = def.getElement();
            String help = tc(element, options);
            if (def._name.startsWith("_") && def._name.endsWith("_seq"))
            {
// Detect a sequence that refers back to its enclosing type
                boolean flag = false;
                // Looks for a struct or union member of the element whose type has the same global
                // name as this sequence, i.e. the element contains a sequence of itself.
                List list = element._members;
                while (! list.isEmpty())
                {
                    Definition member = (Definition) list.head();
                    if (member instanceof StructMemberDef)
                    {
                        if (((StructMemberDef) member)._type.globalName().equals(
                           def.globalName()))
                        {
                            flag = true;
                            break;
                        }
                    }
                    else if (member instanceof UnionMemberDef)
                    {
                        if (((UnionMemberDef) member)._type.globalName().equals(
                           def.globalName()))
                        {
                            flag = true;
                            break;
                        }
                    }
                    list = list.tail();
                }
                // In that case the element is referenced by repository id through
                // create_recursive_tc; building its TypeCode normally would make the element
                // helper's type() call back into this helper while the element's _type is still
                // null.
                if (flag)
                    help = "orb.create_recursive_tc(\"" + element.id(options) + "\")";
            }
            // getMaximum() supplies the bound passed to create_sequence_tc.
            cw.writeln("_type = orb.create_sequence_tc(" + def.getMaximum() + ", " + help + ");");
        }
        else if (def instanceof FixedDef)
        {
            FixedDef fixed = (FixedDef) def;
            cw.writeln("_type = orb.create_fixed_tc((short)" + fixed._digits + ", (short)" + fixed._scale + ");");
        }
        else
            throw sorry(def);
        cw.end();
        cw.writeln("return _type;");
        cw.end();
        cw.method("public static void insert");
        cw.parameter("org.omg.CORBA.Any any");
        cw.parameter(javaType + " value");
        cw.begin();
// Insert through a local stream
        cw.writeln("org.omg.CORBA.portable.OutputStream output = any.create_output_stream();");
        cw.writeln("write(output, value);");
        // Reading the written bytes back into the Any with type() attaches this helper's TypeCode
        // to the value.
        cw.writeln("any.read_value(output.create_input_stream(), type());");
        cw.end();
        cw.method("public static " + javaType + " extract");
        cw.parameter("org.omg.CORBA.Any any");
        cw.begin();
// Check the type before reading
        cw.writeln("if (! any.type().equal(type()))");
        cw.begin();
        // A mismatched TypeCode makes the generated extract throw BAD_OPERATION before any bytes
        // are read.
        cw.writeln("throw new org.omg.CORBA.BAD_OPERATION();");
        cw.end();
        cw.writeln("return read(any.create_input_stream());");
        cw.end();
        // id() returns the repository id fixed at generation time; it feeds the create_*_tc calls
        // above and the _is_a test in interface helpers.
        cw.method("public static java.lang.String id");
        cw.begin();
        cw.writeln("return \"" + def.id(options) + "\";");
        cw.end();
    }

    /**
     * Builds the throws clause of an operation. Outside EJB mode an operation with no raises gives
     * null, which callers pass straight to prototype and begin.
     */
    String raises(OperationDef def, Options options)
    {
        if (def._raises.isEmpty())
        {
            // EJB methods always declare RemoteException, even with an empty raises list.
            if (options.ejb)
                return "throws java.rmi.RemoteException";
            else
                return null;
        }
        // JDBC mode collapses every raised exception into a single JException.
        if (options.jdbc)
            return "throws com.sybase.jaguar.util.JException";
        StringBuffer out = null;
        List list = def._raises;
        while (! list.isEmpty())
        {
            // Each raises entry is resolved to its exception definition relative to the operation,
            // and its Java type is computed with the operation's scope as container.
            Definition where =
                ((Definition) list.head()).getExceptionDef(def);
            String javaException = where.type(options, 0, def._scope);
            // RemoteException is placed first and only once in EJB mode: raises (A, B) in module M
            // gives "throws java.rmi.RemoteException, M.A, M.B"; otherwise "throws M.A, M.B".
            if (out == null)
                out = new StringBuffer("throws " +
                    (options.ejb ? "java.rmi.RemoteException, " : ""));
            else
                out.append(", ");
            out.append(javaException);
            list = list.tail();
        }
        return out.toString();
    }

    /**
     * IDL TRUE and FALSE become Java literals; any other text is returned unchanged.
     */
    private String booleanConstant(String value)
    {
        if (value.equals("TRUE"))
            return "true";
        else if (value.equals("FALSE"))
            return "false";
        else
            return value;
    }

    /**
     * Escaping of char and string constants is delegated to CodeWriter, so constants and union
     * labels share one quoting rule.
     */
    private String charConstant(String value)
    {
        return CodeWriter.escapeChar(value);
    }

    private String stringConstant(String value)
    {
        return CodeWriter.escapeJava(value);
    }

    /**
     * Picks the Java literal form from the unaliased constant type: fixed values become a
     * BigDecimal built from their text, enum constants a qualified enumerator such as
     * "M.Color.RED", and other types go through cast, so an octet 7 becomes "(byte)7".
     */
    private String fixConstant(Definition type, String value, Options options)
    {
        if (type instanceof TypeBoolean)
            return booleanConstant(value);
        if (type instanceof TypeChar || type instanceof TypeWChar)
            return charConstant(value);
        if (type instanceof TypeString || type instanceof TypeWString )
            return stringConstant(value);
        if (type instanceof FixedDef)
            return "new java.math.BigDecimal(\"" + value + "\")";
        if (type instanceof EnumDef)
            return type.type(options,0 ,null) + "." + mangle(value, false);
        else
            return cast(type, value);
    }

    /**
     * An interface counts as an EJB home only in EJB mode and only when its IDL comment contains
     * the "<!-- home -->" marker.
     */
    private boolean isEjbHome(Definition type, Options options)
    {
        if (options.ejb && type instanceof InterfaceDef &&
            type._comment.indexOf("<!-- home -->") != -1)
            return true;
        else
            return false;
    }

    /**
     * A parameterless remove() is dropped from EJB interfaces and stubs; a remove that takes
     * parameters is kept like any other operation.
     */
    private boolean isEjbRemove(OperationDef def, Options options)
    {
        if (options.ejb && def._name.equals("remove") && def._parameters.isEmpty())
            return true;
        else
            return false;
    }

    /**
     * True for EJB operations returning a sequence whose name starts with "ejbFind", or with
     * "find" on a home interface; stub then returns an Enumeration or Collection and skeleton
     * copies the servant's keys into an array.
     */
    private boolean isEjbFindCollection(OperationDef def, Options options)
    {
        if (! options.ejb || def._return == null ||
            ! (def._return._type.resolve() instanceof SequenceDef))
            return false;
        if (def._name.startsWith("ejbFind") ||
            (isEjbHome(def._scope, options) && def._name.startsWith("find")))
            return true;
        else
            return false;
    }

    /**
     * Every type overload answers by mode bits, tested in this order: read template (0x40), write
     * template (0x80), holder class (0x30), and otherwise the plain Java type. A mode that has
     * both a read bit and a holder bit therefore gets the read template.
     */
    public String type(TypeAny type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_any()";
        if (put(mode))
            return "_output.write_any(?)";
        if (holder(mode))
            return "org.omg.CORBA.AnyHolder";
        else
            return "org.omg.CORBA.Any";
    }

    /**
     * Binary data travels through BCD.BinaryHelper instead of a stream primitive; only the holder
     * class depends on JDBC mode, while the value type is byte[] either way.
     */
    public String type(TypeBinary type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = BCD.BinaryHelper.read(_input)";
        if (put(mode))
            return "BCD.BinaryHelper.write(_output, ?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.BytesHolder";
            else
                return "BCD.BinaryHolder";
        }
        else
            return "byte[]";
    }

    /**
     * For the primitive types JDBC mode swaps only the holder class, from org.omg.CORBA to
     * com.sybase.jaguar.util; the stream calls and the plain Java type stay the same.
     */
    public String type(TypeBoolean type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_boolean()";
        if (put(mode))
            return "_output.write_boolean(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.BooleanHolder";
            else
                return "org.omg.CORBA.BooleanHolder";
        }
        else
            return "boolean";
    }

    public String type(TypeChar type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_char()";
        if (put(mode))
            return "_output.write_char(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.CharHolder";
            else
                return "org.omg.CORBA.CharHolder";
        }
        else
            return "char";
    }

    /**
     * Dates always go through MJD.DateHelper on the wire. Under JDBC the value is converted to or
     * from a SQL date by the jdbc102 classes when javaVersion is "1.0" and by the jdbc11 classes
     * for any other version string.
     */
    public String type(TypeDate type, Options options, int mode, Definition container)
    {
        if (get(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "? = com.sybase.CORBA.jdbc102.SQL.getDate(MJD.DateHelper.read(_input))";
                else
                    return "? = com.sybase.CORBA.jdbc11.SQL.getDate(MJD.DateHelper.read(_input))";
            }
            else
                return "? = MJD.DateHelper.read(_input)";
        }
        if (put(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "MJD.DateHelper.write(_output, com.sybase.CORBA.jdbc102.IDL.getDate(?))";
                else
                    return "MJD.DateHelper.write(_output, com.sybase.CORBA.jdbc11.IDL.getDate(?))";
            }
            else
                return "MJD.DateHelper.write(_output, ?)";
        }
        if (holder(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "com.sybase.jaguar.util.jdbc102.DateHolder";
                else
                    return "com.sybase.jaguar.util.jdbc11.DateHolder";
            }
            else
                return "MJD.DateHolder";
        }
        if (options.jdbc)
        {
            if (options.javaVersion.equals("1.0"))
                return "jdbc.sql.Date";
            else
                return "java.sql.Date";
        }
        else
            return "MJD.Date";
    }

    /**
     * Decimals follow the date pattern: BCD.DecimalHelper on the wire, a BigDecimal from the jdbc
     * or java math package under JDBC, and BCD.Decimal otherwise.
     */
    public String type(TypeDecimal type, Options options, int mode, Definition container)
    {
        if (get(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "? = com.sybase.CORBA.jdbc102.SQL.getBigDecimal(BCD.DecimalHelper.read(_input))";
                else
                    return "? = com.sybase.CORBA.jdbc11.SQL.getBigDecimal(BCD.DecimalHelper.read(_input))";
            }
            else
                return "? = BCD.DecimalHelper.read(_input)";
        }
        if (put(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "BCD.DecimalHelper.write(_output, com.sybase.CORBA.jdbc102.IDL.getDecimal(?))";
                else
                    return "BCD.DecimalHelper.write(_output, com.sybase.CORBA.jdbc11.IDL.getDecimal(?))";
            }
            else
                return "BCD.DecimalHelper.write(_output, ?)";
        }
        if (holder(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "com.sybase.jaguar.util.jdbc102.BigDecimalHolder";
                else
                    return "com.sybase.jaguar.util.jdbc11.BigDecimalHolder";
            }
            else
                return "BCD.DecimalHolder";
        }
        if (options.jdbc)
        {
            if (options.javaVersion.equals("1.0"))
                return "jdbc.math.BigDecimal";
            else
                return "java.math.BigDecimal";
        }
        else
            return "BCD.Decimal";
    }

    public String type(TypeDouble type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_double()";
        if (put(mode))
            return "_output.write_double(?)";
    if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.DoubleHolder";
            else
                return "org.omg.CORBA.DoubleHolder";
        }
        else
            return "double";
    }

    public String type(TypeFloat type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_float()";
        if (put(mode))
            return "_output.write_float(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.FloatHolder";
            else
                return "org.omg.CORBA.FloatHolder";
        }
        else
            return "float";
    }

    /**
     * IDL long maps to Java int; its JDBC holder is IntegerHolder, whereas unsigned long below
     * uses IntHolder.
     */
    public String type(TypeLong type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_long()";
        if (put(mode))
            return "_output.write_long(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.IntegerHolder";
            else
                return "org.omg.CORBA.IntHolder";
        }
        else
            return "int";
    }

    public String type(TypeLongDouble type, Options options, int mode, Definition container)
    {
    // long double has no Java mapping here; asking for it in any mode throws the SyntaxError from
    // sorry.
    throw sorry(type);
    }

    /**
     * long long maps to Java long and uses the 64-bit stream calls.
     */
    public String type(TypeLongLong type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_longlong()";
        if (put(mode))
            return "_output.write_longlong(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.LongHolder";
            else
                return "org.omg.CORBA.LongHolder";
        }
        else
            return "long";
    }

    /**
     * Money uses BCD.MoneyHelper on the wire; under JDBC it shares the BigDecimal type and
     * BigDecimalHolder with decimal, converting through getMoney instead of getDecimal.
     */
    public String type(TypeMoney type, Options options, int mode, Definition container)
    {
        if (get(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "? = com.sybase.CORBA.jdbc102.SQL.getBigDecimal(BCD.MoneyHelper.read(_input))";
                else
                    return "? = com.sybase.CORBA.jdbc11.SQL.getBigDecimal(BCD.MoneyHelper.read(_input))";
            }
            else
                return "? = BCD.MoneyHelper.read(_input)";
        }
        if (put(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "BCD.MoneyHelper.write(_output, com.sybase.CORBA.jdbc102.IDL.getMoney(?))";
                else
                    return "BCD.MoneyHelper.write(_output, com.sybase.CORBA.jdbc11.IDL.getMoney(?))";
            }
            else
                return "BCD.MoneyHelper.write(_output, ?)";
        }
        if (holder(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "com.sybase.jaguar.util.jdbc102.BigDecimalHolder";
                else
                    return "com.sybase.jaguar.util.jdbc11.BigDecimalHolder";
            }
            else
                return "BCD.MoneyHolder";
        }
        if (options.jdbc)
        {
            if (options.javaVersion.equals("1.0"))
                return "jdbc.math.BigDecimal";
            else
                return "java.math.BigDecimal";
        }
        else
            return "BCD.Money";
    }

    /**
     * In EJB mode object references read from the stream are wrapped in com.sybase.ejb.EJBObject
     * and cast back to org.omg.CORBA.Object before writing, so callers see javax.ejb.EJBObject;
     * the holder stays ObjectHolder.
     */
    public String type(TypeObject type, Options options, int mode, Definition container)
    {
        if (get(mode))
        {
            if (options.ejb)
                return "? = new com.sybase.ejb.EJBObject((com.sybase.CORBA.ObjectRef)_input.read_Object())";
            else
                return "? = _input.read_Object()";
        }
        if (put(mode))
        {
            if (options.ejb)
                return "_output.write_Object((org.omg.CORBA.Object)?)";
            else
                return "_output.write_Object(?)";
        }
        if (holder(mode))
            return "org.omg.CORBA.ObjectHolder";
        else
            if (options.ejb)
                return "javax.ejb.EJBObject";
            else
                return "org.omg.CORBA.Object";
    }

    public String type(TypeOctet type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_octet()";
        if (put(mode))
            return "_output.write_octet(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.ByteHolder";
            else
                return "org.omg.CORBA.ByteHolder";
        }
        else
            return "byte";
    }

    public String type(TypeShort type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_short()";
        if (put(mode))
            return "_output.write_short(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.ShortHolder";
            else
                return "org.omg.CORBA.ShortHolder";
        }
        else
            return "short";
    }

    public String type(TypeString type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_string()";
        if (put(mode))
            return "_output.write_string(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.StringHolder";
            else
                return "org.omg.CORBA.StringHolder";
        }
        else
            return "java.lang.String";
    }

    /**
     * Time and timestamp below repeat the date pattern with their own MJD helpers and SQL
     * conversion calls.
     */
    public String type(TypeTime type, Options options, int mode, Definition container)
    {
        if (get(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "? = com.sybase.CORBA.jdbc102.SQL.getTime(MJD.TimeHelper.read(_input))";
                else
                    return "? = com.sybase.CORBA.jdbc11.SQL.getTime(MJD.TimeHelper.read(_input))";
            }
            else
                return "? = MJD.TimeHelper.read(_input)";
        }
        if (put(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "MJD.TimeHelper.write(_output, com.sybase.CORBA.jdbc102.IDL.getTime(?))";
                else
                    return "MJD.TimeHelper.write(_output, com.sybase.CORBA.jdbc11.IDL.getTime(?))";
            }
            else
                return "MJD.TimeHelper.write(_output, ?)";
        }
        if (holder(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "com.sybase.jaguar.util.jdbc102.TimeHolder";
                else
                    return "com.sybase.jaguar.util.jdbc11.TimeHolder";
            }
            else
                return "MJD.TimeHolder";
        }
        if (options.jdbc)
        {
            if (options.javaVersion.equals("1.0"))
                return "jdbc.sql.Time";
            else
                return "java.sql.Time";
        }
        else
            return "MJD.Time";
    }

    public String type(TypeTimestamp type, Options options, int mode, Definition container)
    {
        if (get(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "? = com.sybase.CORBA.jdbc102.SQL.getTimestamp(MJD.TimestampHelper.read(_input))";
                else
                    return "? = com.sybase.CORBA.jdbc11.SQL.getTimestamp(MJD.TimestampHelper.read(_input))";
            }
            else
                return "? = MJD.TimestampHelper.read(_input)";
        }
        if (put(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "MJD.TimestampHelper.write(_output, com.sybase.CORBA.jdbc102.IDL.getTimestamp(?))";
                else
                    return "MJD.TimestampHelper.write(_output, com.sybase.CORBA.jdbc11.IDL.getTimestamp(?))";
            }
            else
                return "MJD.TimestampHelper.write(_output, ?)";
        }
        if (holder(mode))
        {
            if (options.jdbc)
            {
                if (options.javaVersion.equals("1.0"))
                    return "com.sybase.jaguar.util.jdbc102.TimestampHolder";
                else
                    return "com.sybase.jaguar.util.jdbc11.TimestampHolder";
            }
            else
                return "MJD.TimestampHolder";
        }
        if (options.jdbc)
        {
            if (options.javaVersion.equals("1.0"))
                return "jdbc.sql.Timestamp";
            else
                return "java.sql.Timestamp";
        }
        else
            return "MJD.Timestamp";
    }

    /**
     * Unsigned types share the Java type of their signed counterparts, ulong as int and ushort as
     * short; only the stream calls differ, so a ulong above the int range is seen in Java as a
     * negative int.
     */
    public String type(TypeULong type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_ulong()";
        if (put(mode))
            return "_output.write_ulong(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.IntHolder";
            else
                return "org.omg.CORBA.IntHolder";
        }
        else
            return "int";
    }

    public String type(TypeULongLong type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_ulonglong()";
        if (put(mode))
            return "_output.write_ulonglong(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.LongHolder";
            else
                return "org.omg.CORBA.LongHolder";
        }
        else
            return "long";
    }

    public String type(TypeUShort type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_ushort()";
        if (put(mode))
            return "_output.write_ushort(?)";
        if (holder(mode))
        {
            if (options.jdbc)
                return "com.sybase.jaguar.util.ShortHolder";
            else
                return "org.omg.CORBA.ShortHolder";
        }
        else
            return "short";
    }

    /**
     * wchar and wstring ignore JDBC mode and always use the standard CORBA holders.
     */
    public String type(TypeWChar type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_wchar()";
        if (put(mode))
            return "_output.write_wchar(?)";
    if (holder(mode))
            return "org.omg.CORBA.CharHolder";
        else
            return "char";
    }

    public String type(TypeWString type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_wstring()";
        if (put(mode))
            return "_output.write_wstring(?)";
        if (holder(mode))
            return "org.omg.CORBA.StringHolder";
        else
            return "java.lang.String";
    }

    /**
     * A typedef adds no Java type of its own; every mode is answered by the unaliased type, so a
     * typedef of long reads with read_long and is declared int.
     */
    public String type(AliasDef type, Options options, int mode, Definition container)
    {
        return type.unalias().type(options, mode, container);
    }

    /**
     * Arrays marshal through their helper; the plain type is the element type plus one "[]" per
     * dimension, so long x[3][4] is "int[][]". The mode is passed on to the element, but only
     * modes without read, write or holder bits reach that line.
     */
    public String type(ArrayDef type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return helperGet(type, options);
        if (put(mode))
            return helperPut(type, options);
        if (holder(mode))
            return holderName(type, options);
        StringBuffer out = new StringBuffer(type._element.type(options, mode, container));
        for (int i = 0; i < type._dims; i++)
            out.append("[]");
        return out.toString();
    }

    /**
     * Named constructed types share one pattern: helper templates for read and write, the
     * generated Holder for holder modes, and otherwise the class name from javaName.
     */
    public String type(EnumDef type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return helperGet(type, options);
        if (put(mode))
            return helperPut(type, options);
        if (holder(mode))
            return holderName(type, options);
        return javaName(type, options);
    }

    public String type(ExceptionDef type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return helperGet(type, options);
        if (put(mode))
            return helperPut(type, options);
        if (holder(mode))
            return holderName(type, options);
// Trap javax.ejb exceptions
        if (options.ejb && type.globalName().startsWith("CtsComponents::") &&
           type.globalName().endsWith("Exception"))
            return "javax.ejb." + type._name;
        return javaName(type, options);
    }

    /**
     * Fixed-point values use the stream's fixed calls directly and map to java.math.BigDecimal;
     * only the holder class is specific to the type.
     */
    public String type(FixedDef type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return "? = _input.read_fixed()";
        if (put(mode))
            return "_output.write_fixed(?)";
        if (holder(mode))
            return holderName(type, options);
        return "java.math.BigDecimal";
    }

    public String type(InterfaceDef type, Options options, int mode, Definition container)
    {
        String name = type.globalName();
        if (get(mode))
        {
            // CORBA::TypeCode is read and written with the stream's TypeCode calls rather than
            // through a helper.
            if (name.equals("CORBA::TypeCode"))
            return "? = _input.read_TypeCode()";
            if (name.startsWith("javax::ejb::"))
            {
                // substring(12) drops the "javax::ejb::" prefix, so javax::ejb::EJBHome is read
                // with com.sybase.ejb.EJBHome.get(_input).
                String ejbName = name.substring(12);
                return "? = com.sybase.ejb." + ejbName + ".get(_input)";
            }
            else
            if (options.ejb)
            {
                // Other EJB interfaces are read by wrapping the raw reference in <Name>_Stub, the
                // stub class name stub() uses in EJB mode.
                String jType = javaName(type, options) + "_Stub";
                return "? = new " + jType + "((com.sybase.CORBA.ObjectRef)_input.read_Object())";
            }
            return helperGet(type, options);
        }
        if (put(mode))
        {
            if (name.equals("CORBA::TypeCode"))
                return "_output.write_TypeCode(?)";
            if (name.startsWith("javax::ejb::"))
            {
                String ejbName = name.substring(12);
                return "_output.write_Object((org.omg.CORBA.Object)?)";
            }
            // In EJB mode any interface reference is written as a plain CORBA object after a cast,
            // bypassing the helper.
            if (options.ejb)
                return "_output.write_Object((org.omg.CORBA.Object)?)";
            else
                return helperPut(type, options);
        }
        if (holder(mode))
            return holderName(type, options);
        return javaName(type, options);
    }

    /**
     * A sequence's plain type adds one array level over its element, so sequence<sequence<long>>
     * is "int[][]".
     */
    public String type(SequenceDef type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return helperGet(type, options);
        if (put(mode))
            return helperPut(type, options);
        if (holder(mode))
            return holderName(type, options);
        return type._element.type(options, mode, container) + "[]";
    }

    public String type(StructDef type, Options options, int mode, Definition container)
    {
        // A struct with both javaRmiType and convertWith properties is exposed as its RMI type
        // when options.rmi is set; that branch answers every mode, and a holder mode also gets the
        // RMI type.
        String rmiType = Definition.getProperty(type, "javaRmiType");
        String convertWith = Definition.getProperty(type, "convertWith");
        if (options.rmi && rmiType.length() > 0 && convertWith.length() > 0)
        {
            // A convertWith without a dot is taken to be in the struct's own package, so "Conv"
            // for a struct in package "m" becomes "m.Conv".
            if (convertWith.indexOf('.') == -1)
            {
                String javaPackage = getPackage(type, options);
                convertWith = javaPackage + "." + convertWith;
            }
            if (get(mode))
            {
                // The read template wraps the helper call, giving "? =
                // m.Conv.convert(m.SHelper.read(_input))"; the inner "? = " is stripped first so
                // the assignment appears once.
                String help = helperGet(type, options);
                help = replace(help, "? = ", "");
                return "? = " + convertWith + ".convert(" + help + ")";
            }
            if (put(mode))
            {
                // The write template converts before the helper: "m.SHelper.write(_output,
                // m.Conv.convert(?))".
                String help = helperPut(type, options);
                return replace
                    (help, "?", convertWith + ".convert(?)");
            }
            return rmiType;
        }
        if (get(mode))
            return helperGet(type, options);
        if (put(mode))
            return helperPut(type, options);
        if (holder(mode))
            return holderName(type, options);
        return javaName(type, options);
    }

    public String type(UnionDef type, Options options, int mode, Definition container)
    {
        if (get(mode))
            return helperGet(type, options);
        if (put(mode))
            return helperPut(type, options);
        if (holder(mode))
            return holderName(type, options);
        return javaName(type, options);
    }

    /**
     * A typedef gets only a helper: read and write use the aliased type's templates, and anyHelper
     * supplies an alias TypeCode. A holder follows only when the aliased type, after unaliasing,
     * is a named array or sequence.
     */
    public void generate(AliasDef def, Options options) throws Exception
    {
        String javaType = def._type.type(options, 0, null);
        String javaClass = javaClass(helperName(def, options));
        CodeWriter cw = new CodeWriter
            (options, javaFolder(helperName(def, options)), javaClass);
        cw._package(javaPackage(helperName(def, options)));
        cw.comment(def.source());
        cw.writeln("public abstract class " + javaClass);
        cw.begin();
        cw.method("public static " + javaType + " read");
        cw.parameter("org.omg.CORBA.portable.InputStream _input");
        cw.begin();
        // read declares value first; get then emits "value = ..." from the aliased type's read
        // template and the next line returns it.
        cw.writeln(javaType + " value;");
        get(cw, def._type, "value", options, 0);
        cw.writeln("return value;");
        cw.end();
        cw.method("public static void write");
        cw.parameter("org.omg.CORBA.portable.OutputStream _output");
        cw.parameter(javaType + " value");
        cw.begin();
        put(cw, def._type, "value", options, 0);
        cw.end();
        anyHelper(def, options, cw);
        cw.end();
        cw.close();
// Generate Holder class for generated classes
        if ((! def._type.unalias().anonymous()) &&
            ((def._type.unalias() instanceof ArrayDef) ||
            (def._type.unalias() instanceof SequenceDef)))
            holder(def, options);
    }

    /**
     * Writes a helper for a fixed-size array, unless options.noHelper is set, and a holder when
     * the array is not anonymous.
     */
    public void generate(ArrayDef def, Options options) throws Exception
    {
        // javaType is the plain array type, e.g. "int[][]" for long x[3][4].
        String javaType = type(def, options, 0, null);
        if (! options.noHelper)
        {
            String javaClass = javaClass(helperName(def, options));
            CodeWriter cw = new CodeWriter
                (options, javaFolder(helperName(def, options)), javaClass);
            cw._package(javaPackage(helperName(def, options)));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaClass);
            cw.begin();
            cw.method("public static " + javaType + " read");
            cw.parameter("org.omg.CORBA.portable.InputStream _input");
            cw.begin();
            // fixBounds orders the brackets so empty ones from an array-typed element follow the
            // sized ones, as Java array creation requires.
            String value = fixBounds(def._element.type(options, 0, null) + def.sizes());
            cw.writeln(javaType + " value = new " + value + ";");
            int dim;
            // One nested loop per dimension with counters index0, index1, ...; for long x[3][4]
            // the loops run to 3 and 4 and each element is read into value[index0][index1].
            for (dim = 0; dim < def._dims; dim++)
            {
                cw.writeln("for (int index" + dim + " = 0; index" + dim + " < " + def._size[dim] + "; index" + dim + "++)");
                cw.begin();
            }
            String help = "value";
            for (dim = 0; dim < def._dims; dim++)
            {
                help += "[index" + dim + "]";
            }
            get(cw, def._element, help, options, 0);
            // Closes the loops opened above, one end per dimension, before the return.
            for (dim = 0; dim < def._dims; dim++)
                cw.end();
            cw.writeln("return value;");
            cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(javaType + " value");
            cw.begin();
            value = fixBounds(def._element.type(options, 0, null) + def.sizes());
            // A null array is replaced by a freshly allocated one before writing, so the stream
            // always receives the full fixed number of elements, default values in that case.
            cw.writeln("if (value == null)");
            cw.begin();
            cw.writeln("value = new " + value + ";");
            cw.end();
            for (dim = 0; dim < def._dims; dim++)
            {
                cw.writeln("for (int index" + dim + " = 0; index" + dim + " < " + def._size[dim] + "; index" + dim + "++)");
                cw.begin();
            }
            help = "value";
            for (dim = 0; dim < def._dims; dim++)
            {
                help += "[index" + dim + "]";
            }
            put(cw, def._element, help, options, 0);
            for (dim = 0; dim < def._dims; dim++)
                cw.end();
            cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        if (! def.anonymous())
            holder(def, options);
    }

    /**
     * Attributes produce no output from this generator.
     */
    public void generate(AttributeDef def, Options options) throws Exception
    {
    }

    public void generate(ConstDef def, Options options) throws Exception
    {
        String javaName = javaName(def, options);
        Definition type = def._type.unalias();
        String javaType = type.type(options, 0, null);
        String javaClass = javaClass(javaName);
        String value = fixConstant(type, def._value._value, options);
        // A constant inside an interface becomes a field of the interface stub() is writing, which
        // stub exposes through options.cw while generating constants; when options.cw is null no
        // field is written.
        if (def._scope instanceof InterfaceDef)
        {
            // The field name is mangled directly from the IDL name with suffix handling, not via
            // javaName.
            if (options.cw != null)
                options.cw.member("public final static " + javaType + " " +
                  mangle(def._name, true) + " = " + value + ";");
        }
        else
        {
            // Any other constant gets an interface of its own holding a single field named value,
            // so const long MAX = 10 in module M becomes interface M.MAX with "value = 10".
            CodeWriter cw = new CodeWriter
                (options, javaFolder(javaName), javaClass);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            cw.writeln("public interface " + javaClass);
            cw.begin();
            cw.writeln("public final static " + javaType + " value = " +
                value +";");
            cw.end();
            cw.close();
        }
    }

    public void generate(EnumDef def, Options options) throws Exception
    {
        String javaName = javaName(def, options);
        String javaClass = javaClass(javaName);
        CodeWriter cw = new CodeWriter
            (options, javaFolder(javaName), javaClass);
        cw._package(javaPackage(javaName));
        cw.comment(def.source());
        // Generated value classes implement IDLEntity except when javaVersion is "1.0" and
        // javaExceptions is off.
        if (options.javaVersion.equals("1.0") && (! options.javaExceptions))
            cw.writeln("public final class " + javaClass);
        else
            cw.writeln("public final class " + javaClass +
               " implements org.omg.CORBA.portable.IDLEntity");
        cw.begin();
        // Each instance stores its ordinal; ordinals are 0, 1, 2, ... in declaration order,
        // matching what the helper writes with write_ulong.
        cw.member("private int _enum");
        cw.method("private " + javaClass);
        cw.parameter("int _value");
        cw.begin();
        cw.writeln("_enum = _value;");
        cw.end();
        cw.method("public int value");
        cw.begin();
        cw.writeln("return _enum;");
        cw.end();
        List list = def._members;
        int number = 0;
        while (! list.isEmpty())
        {
            Enumerator enumerator = (Enumerator) list.head();
            String name = javaName(enumerator, options);
            // Each enumerator yields an int constant with a leading underscore and a shared
            // instance, e.g. RED gives _RED = 0 and RED = new Color(0); union case labels refer to
            // the _RED form.
            cw.member("public static final int _" + name + " = " + number);
            cw.member("public static final " + javaClass + " " + name + " = new " + javaClass + "(" + number + ")");
            list = list.tail();
            number += 1;
        }
        // from_int maps an ordinal back to the shared instance; an ordinal outside 0 to count-1
        // throws IllegalArgumentException with javaExceptions set and BAD_PARAM otherwise.
        cw.method("public static " + javaClass + " from_int");
        cw.parameter("int _value");
        cw.begin();
        cw.writeln("switch (_value)");
        cw.begin();
        list = def._members;
        number = 0;
        while (! list.isEmpty())
        {
            Enumerator enumerator = (Enumerator) list.head();
            String name = javaName(enumerator, options);
            cw.writeln("case " + number + ": return " + name + ";");
            list = list.tail();
            number += 1;
        }
        if (options.javaExceptions)
            cw.writeln("default: throw new java.lang.IllegalArgumentException();");
        else
            cw.writeln("default: throw new org.omg.CORBA.BAD_PARAM();");
        cw.end();
        cw.end();
        cw.end();
        cw.close();
        if (! options.noHelper)
        {
            String javaHelper = javaClass(helperName(def, options));
            cw = new CodeWriter
                (options, javaFolder(javaName), javaHelper);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaHelper);
            cw.begin();
    cw.method("public static " + javaClass + " read");
    cw.parameter("org.omg.CORBA.portable.InputStream _input");
    cw.begin();
    // read goes through from_int, so an unknown ordinal on the wire raises the same exception as
    // from_int.
    cw.writeln("return " + javaClass + ".from_int(_input.read_ulong());");
    cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(javaClass + " _value");
            cw.begin();
    // A null enum is written as ordinal 0 and therefore reads back as the first enumerator.
    cw.writeln("if ( _value == null )");
    cw.begin();
    cw.writeln("_output.write_ulong(0);");
    cw.writeln("return;");
    cw.end();
    cw.writeln("_output.write_ulong(_value.value());");
    cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        holder(def, options);
    }

    /**
     * Writes the exception class (unless imported), its helper (unless noHelper) and its holder.
     */
    public void generate(ExceptionDef def, Options options) throws Exception
    {
        // In EJB mode the CtsComponents exceptions listed in _skipEJB are not generated; type()
        // maps them to javax.ejb classes instead.
        if (options.ejb && _skipEJB.get(def.globalName()) != null)
            return;
        // JDBC mode writes nothing for exceptions, not even helper or holder; JDBC stubs and
        // skeletons report JException instead.
        if (options.jdbc)
            return;
        String javaName = javaName(def, options);
        String javaClass = javaClass(javaName);
        boolean imported = imported(def, javaName, options);
        // implicit is set when the "implicit" property is "message"; it makes the member named
        // message the exception text, both in the class and in the helper's read and write.
        boolean implicit =
            Definition.getProperty(def, "implicit").equals("message");
        if (! imported)
        {
            CodeWriter cw = new CodeWriter
                (options, javaFolder(javaName), javaClass);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            // EJB exceptions extend java.lang.Exception directly; otherwise they extend the CORBA
            // UserException.
            if (options.ejb)
                cw.writeln("public final class " + javaClass + " extends java.lang.Exception");
            else
                cw.writeln("public final class " + javaClass + " extends org.omg.CORBA.UserException");
            cw.begin();
            List list = def._members;
            while (! list.isEmpty())
            {
                StructMemberDef member = (StructMemberDef) list.head();
                String javaType = member._type.type(options, 0, null);
                String javaMember = javaName(member, options);
                cw.member("public " + javaType + " " +
                    javaMember);
                list = list.tail();
            }
            String message = null;
            cw.method("public " + javaClass);
            cw.begin();
            cw.end();
            if (! def._members.isEmpty())
            {
                cw.method("public " + javaClass);
                list = def._members;
                while (! list.isEmpty())
                {
                    StructMemberDef member = (StructMemberDef) list.head();
                    String javaType = member._type.type(options, 0, null);
                    String javaMember = javaName(member, options);
                    // The first member whose Java type is java.lang.String becomes the getMessage
                    // source; with implicit set, the member named message is used instead. Both
                    // choices happen only when the exception has members.
                    if (javaType.equals("java.lang.String") && message == null)
                        message = javaMember;
                    cw.parameter(javaType + " " + javaMember);
                    list = list.tail();
                }
                if (implicit)
                    message = "message";
                cw.begin();
                list = def._members;
                while (! list.isEmpty())
                {
                    String javaMember =
                        javaName((StructMemberDef) list.head(), options);
                    cw.writeln("this." + javaMember + " = " + javaMember + ";");
                    list = list.tail();
                }
                cw.end();
                // getMessage and toString are added only when a message member was chosen;
                // toString prints the Java name, a colon and the message, e.g. "M.NotFound: no
                // such key".
                if (message != null)
                {
                    cw.method("public java.lang.String getMessage");
                    cw.begin();
                    cw.writeln("return " + message + ";");
                    cw.end();
                    cw.method("public java.lang.String toString");
                    cw.begin();
                    cw.writeln("return \"" + javaName + ": \" + getMessage();");
                    cw.end();
                }
            }
            cw.end();
            cw.close();
        }
        if (! options.noHelper)
        {
            String javaHelper = javaClass(helperName(def, options));
            CodeWriter cw = new CodeWriter
                (options, javaFolder(javaName), javaHelper);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaHelper);
            cw.begin();
            cw.method("public static " + javaClass + " read");
            cw.parameter("org.omg.CORBA.portable.InputStream _input");
            cw.begin();
            // An imported exception with a single string member is rebuilt with a one-argument
            // constructor from that string, and is written back below through getMessage.
            if (imported && List.length(def._members) == 1 &&
                ((StructMemberDef) def._members.head())._type instanceof TypeString)
                cw.writeln("return new " + javaClass + "(_input.read_string());");
            else
            if (implicit)
            {
                // Members are read in order into locals _field1, _field2, ...; the exception is
                // built with the local for the member named message, or with no argument when no
                // member has that name, and the other locals are then assigned to its fields.
                String message = "";
                int number = 1;
                List list = def._members;
                while (! list.isEmpty())
                {
                    StructMemberDef member = (StructMemberDef) list.head();
                    String javaType = member._type.type(options, 0, null);
                    String tempName = "_field" + number;
                    cw.writeln(javaType + " " + tempName + ";");
                    if (member._name.equals("message"))
                        message = tempName;
                    get(cw, member._type, tempName, options, 0);
                    list = list.tail();
                    number++;
                }
                cw.writeln(javaClass + " value = new " + javaClass + "(" + message + ");");
                number = 1;
                list = def._members;
                while (! list.isEmpty())
                {
                    StructMemberDef member = (StructMemberDef) list.head();
                    String javaMember =
                        javaName(member, options);
                    String tempName = "value." + javaMember;
                    // The message member is skipped because the constructor already received it.
                    if (! member._name.equals("message"))
                        cw.writeln(tempName + " = _field" + number + ";");
                    list = list.tail();
                    number++;
                }
                cw.writeln("return value;");
            }
            else
            {
                // The usual case: build with the no-argument constructor and read each member
                // straight into its field.
                cw.writeln(javaClass + " value = new " + javaClass + "();");
                List list = def._members;
                while (! list.isEmpty())
                {
                    StructMemberDef member = (StructMemberDef) list.head();
                    String javaMember =
                        javaName(member, options);
                    String tempName = "value." + javaMember;
                    get(cw, member._type, tempName, options, 0);
                    list = list.tail();
                }
                cw.writeln("return value;");
            }
            cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(javaClass + " value");
            cw.begin();
            if (imported && List.length(def._members) == 1 &&
                ((StructMemberDef) def._members.head())._type instanceof TypeString)
                cw.writeln("_output.write_string(value.getMessage());");
            else
            {
                List list = def._members;
                while (! list.isEmpty())
                {
                    StructMemberDef member = (StructMemberDef) list.head();
                    String tempName;
                    // With implicit set, the message member is written from getMessage() rather
                    // than from its field.
                    if (implicit && member._name.equals("message"))
                        tempName = "value.getMessage()";
                    else
                    {
                        String javaMember = javaName(member, options);
                        tempName = "value." + javaMember;
                    }
                    put(cw, member._type, tempName, options, 0);
                    list = list.tail();
                }
            }
            cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        holder(def, options);
    }

    /**
     * A file definition produces no output from this method.
     */
    public void generate(FileDef def, Options options) throws Exception
    {
    }

    /**
     * A named fixed type gets only a helper and a holder, since its Java type is
     * java.math.BigDecimal and needs no class of its own.
     */
    public void generate(FixedDef def, Options options) throws Exception
    {
        String javaName = javaName(def, options);
        String javaClass = javaClass(helperName(def, options));
        CodeWriter cw = new CodeWriter
            (options, javaFolder(javaName), javaClass);
        cw._package(javaPackage(javaName));
        cw.comment(def.source());
        cw.writeln("public abstract class " + javaClass);
    cw.begin();
        cw.method("public static java.math.BigDecimal read");
        cw.parameter("org.omg.CORBA.portable.InputStream _input");
        cw.begin();
        cw.writeln("return _input.read_fixed();");
        cw.end();
    cw.method("public static void write");
    cw.parameter("org.omg.CORBA.portable.OutputStream _output");
    cw.parameter("java.math.BigDecimal value");
    cw.begin();
        cw.writeln("_output.write_fixed(value);");
        cw.end();
    anyHelper(def, options, cw);
        cw.end();
            cw.close();
            holder(def, options);
    }

    public void generate(InterfaceDef def, Options options) throws Exception
    {
        if (options.ejb && _skipEJB.get(def.globalName()) != null)
            return;
        // Nested members are generated before the stub; constants are skipped here because stub()
        // writes them into the interface body through options.cw.
        List list = def._members;
        while (! list.isEmpty())
        {
            Definition member = (Definition) list.head();
            if (! (member instanceof ConstDef))
                member.generate(options);
            list = list.tail();
        }
        // CORBA::ORB and CORBA::TypeCode still get their nested members generated but no
        // interface, stub, helper or holder.
        if (def.globalName().equals("CORBA::ORB") ||
            def.globalName().equals("CORBA::TypeCode"))
            return;
        // An interface whose comment carries the "<!-- control -->" marker gets no stub either.
        if (def._comment.indexOf("<!-- control -->") == -1)
            stub(def, options);
    }

    /**
     * A module writes nothing itself; it generates each member in order, and nested modules
     * recurse the same way.
     */
    public void generate(ModuleDef def, Options options) throws Exception
    {
        List list = def._members;
        while (! list.isEmpty())
        {
            Definition member = (Definition) list.head();
            member.generate(options);
            list = list.tail();
        }
    }

    /**
     * Operations are emitted by stub and skeleton, not here.
     */
    public void generate(OperationDef def, Options options) throws Exception
    {
    }

    /**
     * Writes a helper for a variable-length sequence, unless options.noHelper is set, and always a
     * holder.
     */
    public void generate(SequenceDef def, Options options) throws Exception
    {
        String javaType = type(def, options, 0, null);
        if (! options.noHelper)
        {
            String javaClass = javaClass(helperName(def, options));
            CodeWriter cw = new CodeWriter
                (options, javaFolder(helperName(def, options)), javaClass);
            cw._package(javaPackage(helperName(def, options)));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaClass);
            cw.begin();
            cw.method("public static " + javaType + " read");
            cw.parameter("org.omg.CORBA.portable.InputStream _input");
            cw.begin();
            // The length is read into a local whose name comes from Definition.uniqueName(); the
            // loop index below gets another such name.
            String name = Definition.uniqueName();
            cw.writeln("int " + name + " = _input.read_ulong();");
            // fixBounds puts the read length in front of any empty brackets from an array-typed
            // element, so element "int[]" with length n gives "int[n][]".
            String value = fixBounds(def._element.type(options, 0, null) + "[" + name + "]");
            cw.writeln(javaType + " value = new " + value + ";");
            // Octet sequences are read in one bulk call instead of an element loop.
            if (def._element instanceof TypeOctet)
                cw.writeln("_input.read_octet_array(value, 0, " + name + ");");
            else
            {
                String index = Definition.uniqueName();
                cw.writeln("for (int " + index + " = 0; " + index + " < " + name + "; " + index + "++)");
                cw.begin();
                get(cw, def._element, "value[" + index + "]", options, 0);
                cw.end();
            }
            cw.writeln("return value;");
            cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(javaType + " value");
            cw.begin();
            // A null sequence is replaced by a zero-length array, so it is written as length 0.
            value = fixBounds(def._element.type(options, 0, null) + "[0]");
            cw.writeln("if (value == null)");
            cw.begin();
            cw.writeln("value = new " + value + ";");
            cw.end();
            name = Definition.uniqueName();
            cw.writeln("int " + name + " = value.length;");
            // The element count is written before the elements, matching the read_ulong at the
            // start of read.
            cw.writeln("_output.write_ulong(" + name + ");");
            if (def._element instanceof TypeOctet)
                cw.writeln("_output.write_octet_array(value, 0, " + name + ");");
            else
            {
                String index = Definition.uniqueName();
                cw.writeln("for (int " + index + " = 0; " + index + " < " + name + "; " + index + "++)");
                cw.begin();
                put(cw, def._element, "value[" + index + "]", options, 0);
                cw.end();
            }
            cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        holder(def, options);
    }

    /**
     * Writes the struct class (unless imported), its helper (unless noHelper) and its holder,
     * after generating the member definitions.
     */
    public void generate(StructDef def, Options options) throws Exception
    {
        List list = def._members;
        while (! list.isEmpty())
        {
            StructMemberDef member = (StructMemberDef) list.head();
            member.generate(options);
            list = list.tail();
        }
// Turn off any RMI type translation for this generation
        boolean rmi = options.rmi;
        // options.rmi is shared state; it is off only while the struct's own class name is
        // computed and is restored before any member type is computed, so members still get RMI
        // translation.
        options.rmi = false;
        String javaName = javaName(def, options);
        String javaClass = javaClass(javaName);
// Put rmi back
        options.rmi = rmi;
        // An imported struct gets no class of its own, but its helper and holder are still
        // written.
        if (! imported(def, javaName, options))
        {
            CodeWriter cw = new CodeWriter
                (options, javaFolder(javaName), javaClass);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            if (options.javaVersion.equals("1.0") && (! options.javaExceptions))
                cw.writeln("public final class " + javaClass);
            else
                cw.writeln("public final class " + javaClass +
                   " implements org.omg.CORBA.portable.IDLEntity");
            cw.begin();
            list = def._members;
            while (! list.isEmpty())
            {
                StructMemberDef member = (StructMemberDef) list.head();
                String javaType = member._type.type(options, 0, null);
                String javaMember = javaName(member, options);
                cw.member("public " + javaType + " " +
                    javaMember);
                list = list.tail();
            }
            // A no-argument constructor is always written; the all-members constructor follows
            // only for structs with members, in declaration order.
            cw.method("public " + javaClass);
            cw.begin();
            cw.end();
            if (! def._members.isEmpty())
            {
                cw.method("public " + javaClass);
                list = def._members;
                while (! list.isEmpty())
                {
                    StructMemberDef member = (StructMemberDef) list.head();
                    String javaType = member._type.type(options, 0, null);
                    String javaMember = javaName(member, options);
                    cw.parameter(javaType + " " + javaMember);
                    list = list.tail();
                }
                cw.begin();
                list = def._members;
                while (! list.isEmpty())
                {
                    String javaMember =
                        javaName((StructMemberDef) list.head(), options);
                    cw.writeln("this." + javaMember + " = " + javaMember + ";");
                    list = list.tail();
                }
                cw.end();
            }
            cw.end();
            cw.close();
        }
        if (! options.noHelper)
        {
            String javaHelper = javaClass(helperName(def, options));
            CodeWriter cw = new CodeWriter
                (options, javaFolder(javaName), javaHelper);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaHelper);
            cw.begin();
            cw.method("public static " + javaClass + " read");
            cw.parameter("org.omg.CORBA.portable.InputStream _input");
            cw.begin();
            // read builds an empty instance and reads each member into its field in declaration
            // order, the same order write uses.
            cw.writeln(javaClass + " value = new " + javaClass + "();");
            list = def._members;
            while (! list.isEmpty())
            {
                StructMemberDef member = (StructMemberDef) list.head();
                String javaMember =
                    javaName(member, options);
                String tempName = "value." + javaMember;
                get(cw, member._type, tempName, options, 0);
                list = list.tail();
            }
            cw.writeln("return value;");
            cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(javaClass + " value");
            cw.begin();
            // A null struct is written as a default-constructed one, so every member goes out with
            // its Java default.
            cw.writeln("if (value == null)");
            cw.begin();
            cw.writeln("value = new " + javaClass + "();");
            cw.end();
            list = def._members;
            while (! list.isEmpty())
            {
                StructMemberDef member = (StructMemberDef) list.head();
                String javaMember = javaName(member, options);
                String tempName = "value." + javaMember;
                put(cw, member._type, tempName, options, 0);
                list = list.tail();
            }
            cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        holder(def, options);
    }

    /**
     * Writes the union class with its discriminator, per-member accessors and default handling,
     * then its helper and holder.
     */
    public void generate(UnionDef def, Options options) throws Exception
    {
        List list = def._members;
        while (! list.isEmpty())
        {
            UnionMemberDef member = (UnionMemberDef) list.head();
            member.generate(options);
            list = list.tail();
        }
        // The discriminator is unaliased once here, and that form drives every switch, case label
        // and assignment below.
        Definition switchType = def._switch.unalias();
        String javaName = javaName(def, options);
        String javaClass = javaClass(javaName);
        String javaType = switchType.type(options, 0, null);
        CodeWriter cw = new CodeWriter
            (options, javaFolder(javaName), javaClass);
        cw._package(javaPackage(javaName));
        cw.comment(def.source());
        if (options.javaVersion.equals("1.0") && (! options.javaExceptions))
            cw.writeln("public final class " + javaClass);
        else
            cw.writeln("public final class " + javaClass +
               " implements org.omg.CORBA.portable.IDLEntity");
        cw.begin();
        cw.member("private " + javaType + " _switch");
        // _object holds the value of the active branch; primitive branch values are boxed using
        // the _unionRef tables.
        cw.member("private java.lang.Object _object");
        cw.method("public " + javaClass);
        cw.begin();
    // The no-argument constructor selects def._default as the initial discriminator.
    setSwitch(switchType, def._default, cw, options);
        cw.end();
        cw.method("public " + javaType + " discriminator");
        cw.begin();
        cw.writeln("return _switch;");
        cw.end();
        list = def._members;
    while (! list.isEmpty())
    {
        UnionMemberDef member = (UnionMemberDef) list.head();
        String javaMember = javaName(member, options);
        String javaMemberType = member._type.type(options, 0, null);
        // castType is non-null only for primitive member types; it names the wrapper class stored
        // in _object.
        String castType = (String) _unionRefTypes.get(javaMemberType);
        cw.method("public " + javaMemberType + " " + javaMember);
        cw.begin();
        // The getter's guard ORs one test per label, e.g. labels 1 and 2 give "_switch == 1 ||
        // _switch == 2"; a default label contributes "__default()", the private method written
        // below when the union has a default case.
        String help = "";
        List labels = member._labels;
        while (! labels.isEmpty())
        {
            String label = (String) labels.head();
            if (! help.equals(""))
                help += "\n            || ";
            if (label.equals("default"))
                help += "__default()";
            else
                help = help + checkDisc(switchType, label, options);
            labels = labels.tail();
        }
        cw.writeln("if (" + help + ")");
        cw.begin();
        // Boxed branches are unboxed through the wrapper's accessor plus the narrowing cast, so a
        // short branch returns "(short)((java.lang.Integer)_object).intValue()".
        if (castType != null)
        {
            help = (String) _unionRefValue.get(javaMemberType);
            String castHelp = (String) _unionRefCasts.get(javaMemberType);
            cw.writeln("return " + castHelp + "((" + castType + ")_object)." + help + "Value();");
        }
        else
            cw.writeln("return (" + javaMemberType + ")_object;");
        cw.end();
        cw.writeln("else");
        cw.begin();
        // Reading a branch that is not active throws IllegalStateException with javaExceptions set
        // and BAD_OPERATION otherwise.
        if (options.javaExceptions)
            cw.writeln("throw new java.lang.IllegalStateException();");
        else
            cw.writeln("throw new org.omg.CORBA.BAD_OPERATION();");
        cw.end();
        cw.end();
        cw.method("public void " + javaMember);
        cw.parameter(javaMemberType + " value");
        cw.begin();
        // The setter selects the member's first non-default label as discriminator, falling back
        // to def._default for a member reached only through default.
        help = null;
        labels = member._labels;
        while (! labels.isEmpty())
        {
            String label = (String) labels.head();
            if (help == null && ! label.equals("default"))
                help = label;
            labels = labels.tail();
        }
        if (help == null)
            help = def._default;
        setSwitch(switchType, help, cw, options);
        if (castType != null)
            cw.writeln("_object = new " + castType + "(value);");
        else
            cw.writeln("_object = value;");
        cw.end();
        // A member with several labels gets a second setter taking the label explicitly, so the
        // caller picks which of its values the discriminator holds.
        if (List.length(member._labels) > 1)
        {
            cw.method("public void " + javaMember);
            cw.parameter(javaType + " label");
            cw.parameter(javaMemberType + " value");
            cw.begin();
            cw.writeln("_switch = label;");
            if (castType != null)
                cw.writeln("_object = new " + castType + "(value);");
            else
                cw.writeln("_object = value;");
            cw.end();
        }
        list = list.tail();
    }
        // Counts explicit labels against how many values the discriminator can take: boolean 2, an
        // enum its enumerator count, octet 256, other types 99999999. With no default case and
        // fewer labels than values some discriminator value selects no member, so public __default
        // methods set such a value with _object null; a boolean union labelled only TRUE gets
        // them.
        int size = 0;
        int limit = 99999999;
        if (switchType instanceof TypeBoolean)
            limit = 2;
        else if (switchType instanceof EnumDef)
            limit = List.length(switchType._members);
        else if (switchType instanceof TypeOctet)
            limit = 256;
        boolean first = true;
        boolean another = false;
        list = def._members;
        while (! list.isEmpty())
        {
            UnionMemberDef member = (UnionMemberDef) list.head();
            List labels = member._labels;
            while (! labels.isEmpty())
            {
                String label = (String) labels.head();
                if (! label.equals("default"))
                {
                    size++;
                    if (label.equals("FALSE"))
                        first = false;
                }
                labels = labels.tail();
            }
            if (member._name.equals("value"))
                another = true;
            list = list.tail();
        }
        // __default() uses def._default as the discriminator, while __default(label) lets the
        // caller choose the unused value.
        if (! def._hasDefaultCase && size < limit)
        {
            cw.method("public void __default");
            cw.begin();
        setSwitch(switchType, def._default, cw, options);
            cw.writeln("_object = null;");
            cw.end();
            cw.method("public void __default");
            cw.parameter(javaType + " label");
            cw.begin();
            cw.writeln("_switch = label;");
            cw.writeln("_object = null;");
            cw.end();
        }
        // With a default case, private __default() tells whether the discriminator matches none of
        // the explicit labels: every explicit label is a case falling into one block that returns
        // false, and any other value reaches return true. Booleans switch on 1 or 0 and enums on
        // value(), matching unionCase.
        if (def._hasDefaultCase)
        {
            cw.method("private boolean __default");
            cw.begin();
            if (switchType instanceof TypeBoolean)
                cw.writeln("switch (_switch ? 1 : 0)");
            else if (switchType instanceof EnumDef)
                cw.writeln("switch (_switch.value())");
            else
                cw.writeln("switch (_switch)");
            cw.begin();
            list = def._members;
            while (! list.isEmpty())
            {
                UnionMemberDef member = (UnionMemberDef) list.head();
                String javaMember =
                    javaName(member, options);
                String javaMemberType = member._type.type(options, 0, null);
                List labels = member._labels;
                while (! labels.isEmpty())
                {
                    String label = (String) labels.head();
                    if (! label.equals("default"))
                        unionCase(switchType, label, cw, options);
                    labels = labels.tail();
                }
            list = list.tail();
        }
            // This single block after all the case labels is where every listed label lands.
            cw.begin();
            cw.writeln("return false;");
            cw.end();
        cw.end();
        cw.writeln("return true;");
        cw.end();
        }
// Close off union class
        cw.end();
        cw.close();
// Generate helper class
        if (! options.noHelper)
        {
            String javaHelper = javaClass(helperName(def, options));
            cw = new CodeWriter
                (options, javaFolder(javaName), javaHelper);
            cw._package(javaPackage(javaName));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaHelper);
            cw.begin();
            cw.method("public static " + javaClass + " read");
            cw.parameter("org.omg.CORBA.portable.InputStream _input");
            cw.begin();
            cw.writeln(javaClass + " value = new " + javaClass + "();");
            // The discriminator is read first into a local named _switch, then the switch picks
            // the member whose labels include it.
            cw.writeln(javaType + " _switch;");
            get(cw, switchType, "_switch", options, 0);
            if (switchType instanceof TypeBoolean)
                cw.writeln("switch (_switch ? 1 : 0)");
            else if (switchType instanceof EnumDef)
                cw.writeln("switch (_switch.value())");
            else
                cw.writeln("switch (_switch)");
            cw.begin();
            list = def._members;
            while (! list.isEmpty())
            {
                UnionMemberDef member = (UnionMemberDef) list.head();
                String javaMember = javaName(member, options);
                String javaMemberType = member._type.type(options, 0, null);
                List labels = member._labels;
                while (! labels.isEmpty())
                {
                    String label = (String) labels.head();
                    // unionCase writes "default:" for a default label, so the default member is
                    // selected here too; a value with no matching case leaves the union as its
                    // no-argument constructor made it.
                    unionCase(switchType, label, cw, options);
                    labels = labels.tail();
                }
                cw.begin();
                // The member value is read inline from its read template with "? = " removed, e.g.
                // value.count(_input.read_long()); a member with several labels uses the
                // two-argument setter so the received discriminator is kept instead of being
                // replaced by its first label.
                String help = member._type.type(options, 64, null);
                help = replace(help, "? = ", "");
                if (List.length(member._labels) > 1)
                    help = "_switch, " + help;
                cw.writeln("value." + javaMember + "(" + help + ");");
                cw.writeln("break;");
                cw.end();
                list = list.tail();
            }
            cw.end();
            cw.writeln("return value;");
            cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(javaClass + " value");
            cw.begin();
            cw.writeln("if (value == null)");
            cw.begin();
            // A null union is written as a default-constructed one, i.e. with def._default as
            // discriminator.
            cw.writeln("value = new " + javaClass + "();");
            cw.end();
            cw.writeln(javaType + " _switch = value.discriminator();");
            // The discriminator goes first on the wire, mirroring read, followed by the active
            // member only.
            put(cw, switchType, "_switch", options, 0);
            if (switchType instanceof TypeBoolean)
                cw.writeln("switch (_switch ? 1 : 0)");
            else if (switchType instanceof EnumDef)
                cw.writeln("switch (_switch.value())");
            else
                cw.writeln("switch (_switch)");
            cw.begin();
            list = def._members;
            while (! list.isEmpty())
            {
                UnionMemberDef member = (UnionMemberDef) list.head();
                String javaMember = javaName(member, options);
                String javaMemberType = member._type.type(options, 0, null);
                List labels = member._labels;
                while (! labels.isEmpty())
                {
                    String label = (String) labels.head();
                    unionCase
                        (switchType, label, cw, options);
                    labels = labels.tail();
                }
                cw.begin();
                String help = member._type.type(options, 128, null);
                // The write template gets the getter call in place of ?, e.g.
                // _output.write_long(value.count()).
                help = replace(help, "?", "value." + javaMember + "()");
                cw.writeln(help + ";");
                cw.writeln("break;");
                cw.end();
                list = list.tail();
            }
            cw.end();
            cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        holder(def, options);
    }

    /**
     * Writes one case label for the generated switch statements, matching the form the switch
     * expression uses for each discriminator kind.
     */
    private void unionCase(Definition switchType, String label, CodeWriter cw, Options options)
    throws Exception
    {
        String javaType = switchType.type(options, 0, null);
        if (label.equals("default"))
            cw.writeln("default:");
        else if (switchType instanceof TypeBoolean)
        {
            // Booleans are compared as 1 and 0 because the generated switch is on (_switch ? 1 :
            // 0).
            cw.writeln("case " + (label.toLowerCase().equals("true")
                ? 1
                : 0) + ":");
        }
        else if (switchType instanceof EnumDef)
            cw.writeln("case " + javaType + "._" + label + ":");
        else if (switchType instanceof TypeChar ||
            switchType instanceof TypeWChar)
            cw.writeln("case " + charConstant(label) + ":");
        else
            cw.writeln("case (" + javaType + ")" + label.toLowerCase() + ":");
    }

    /**
     * Returns the comparison used in getter guards, e.g. "_switch.value() == M.Color._RED" for an
     * enum or "_switch == (short)5" for a short discriminator.
     */
    private String checkDisc(Definition switchType, String label, Options options)
    throws Exception
    {
        String javaType = switchType.type(options, 0, null);
        if (switchType instanceof EnumDef)
            return "_switch.value() == " + javaType + "._" + mangle(label, false);
        else if (switchType instanceof TypeChar ||
            switchType instanceof TypeWChar)
            return "_switch == " + charConstant(label);
        else
            return
                "_switch == " +
                cast(switchType, label.toLowerCase());
    }

    /**
     * Writes the discriminator assignment for a label; for an enum, the label "0" sets _switch to
     * null instead of naming an enumerator.
     */
    private void setSwitch(Definition switchType, String label, CodeWriter cw, Options options)
    throws Exception
    {
        String javaType = switchType.type(options, 0, null);
        if (switchType instanceof EnumDef)
        {
            if (! label.equals("0"))
                cw.writeln("_switch = " + javaType + "." + mangle(label, false) + ";");
            else
                cw.writeln("_switch = null;");
        }
        else if (switchType instanceof TypeChar ||
            switchType instanceof TypeWChar)
            cw.writeln("_switch = " + charConstant(label) + ";");
        else
            cw.writeln("_switch = " + cast(switchType, label.toLowerCase()) +
                ";");
    }

    /**
     * _unionRefTypes maps a primitive member type to the wrapper stored in _object. byte and short
     * are boxed as Integer, so _unionRefCasts supplies the narrowing cast back and _unionRefValue
     * the accessor prefix ("int" for intValue); types not in the table are stored and cast
     * directly.
     */
    private static Hashtable _unionRefTypes = new Hashtable();
    private static Hashtable _unionRefValue = new Hashtable();
    private static Hashtable _unionRefCasts = new Hashtable();
    static
    {
        _unionRefTypes.put("byte", "java.lang.Integer");
        _unionRefValue.put("byte", "int");
        _unionRefCasts.put("byte", "(byte)");
        _unionRefTypes.put("short", "java.lang.Integer");
        _unionRefValue.put("short", "int");
        _unionRefCasts.put("short", "(short)");
        _unionRefTypes.put("int", "java.lang.Integer");
        _unionRefValue.put("int", "int");
        _unionRefCasts.put("int", "");
        _unionRefTypes.put("long", "java.lang.Long");
        _unionRefValue.put("long", "long");
        _unionRefCasts.put("long", "");
        _unionRefTypes.put("float", "java.lang.Float");
        _unionRefValue.put("float", "float");
        _unionRefCasts.put("float", "");
        _unionRefTypes.put("double", "java.lang.Double");
        _unionRefValue.put("double", "double");
        _unionRefCasts.put("double", "");
        _unionRefTypes.put("boolean", "java.lang.Boolean");
        _unionRefValue.put("boolean", "boolean");
        _unionRefCasts.put("boolean", "");
        _unionRefTypes.put("char", "java.lang.Character");
        _unionRefValue.put("char", "char");
        _unionRefCasts.put("char", "");
    }

    /**
     * Java keywords plus true, false and null. mangle escapes these; skeleton also uses membership
     * to tell primitive Java type names, all of which are keywords, from reference types when
     * choosing a default value.
     */
    private static Hashtable _reserved1;
    private static Hashtable _reserved2;
    static
    {
        _reserved1 = new Hashtable();
        _reserved2 = new Hashtable();
        _reserved1.put("abstract", Boolean.TRUE);
        _reserved1.put("boolean", Boolean.TRUE);
        _reserved1.put("break", Boolean.TRUE);
        _reserved1.put("byte", Boolean.TRUE);
        _reserved1.put("case", Boolean.TRUE);
        _reserved1.put("catch", Boolean.TRUE);
        _reserved1.put("char", Boolean.TRUE);
        _reserved1.put("class", Boolean.TRUE);
        _reserved1.put("const", Boolean.TRUE);
        _reserved1.put("continue", Boolean.TRUE);
        _reserved1.put("default", Boolean.TRUE);
        _reserved1.put("do", Boolean.TRUE);
        _reserved1.put("double", Boolean.TRUE);
        _reserved1.put("else", Boolean.TRUE);
        _reserved1.put("extends", Boolean.TRUE);
        _reserved1.put("final", Boolean.TRUE);
        _reserved1.put("finally", Boolean.TRUE);
        _reserved1.put("float", Boolean.TRUE);
        _reserved1.put("for", Boolean.TRUE);
        _reserved1.put("goto", Boolean.TRUE);
        _reserved1.put("if", Boolean.TRUE);
        _reserved1.put("implements", Boolean.TRUE);
        _reserved1.put("import", Boolean.TRUE);
        _reserved1.put("instanceof", Boolean.TRUE);
        _reserved1.put("int", Boolean.TRUE);
        _reserved1.put("interface", Boolean.TRUE);
        _reserved1.put("long", Boolean.TRUE);
        _reserved1.put("native", Boolean.TRUE);
        _reserved1.put("new", Boolean.TRUE);
        _reserved1.put("package", Boolean.TRUE);
        _reserved1.put("private", Boolean.TRUE);
        _reserved1.put("protected", Boolean.TRUE);
        _reserved1.put("public", Boolean.TRUE);
        _reserved1.put("return", Boolean.TRUE);
        _reserved1.put("short", Boolean.TRUE);
        _reserved1.put("static", Boolean.TRUE);
        _reserved1.put("super", Boolean.TRUE);
        _reserved1.put("switch", Boolean.TRUE);
        _reserved1.put("synchronized", Boolean.TRUE);
        _reserved1.put("this", Boolean.TRUE);
        _reserved1.put("throw", Boolean.TRUE);
        _reserved1.put("throws", Boolean.TRUE);
        _reserved1.put("transient", Boolean.TRUE);
        _reserved1.put("try", Boolean.TRUE);
        _reserved1.put("void", Boolean.TRUE);
        _reserved1.put("volatile", Boolean.TRUE);
        _reserved1.put("while", Boolean.TRUE);
        _reserved1.put("true", Boolean.TRUE);
        _reserved1.put("false", Boolean.TRUE);
        _reserved1.put("null", Boolean.TRUE);
        _reserved2.put("clone", Boolean.TRUE);
        _reserved2.put("equals", Boolean.TRUE);
        _reserved2.put("finalize", Boolean.TRUE);
        _reserved2.put("getClass", Boolean.TRUE);
        _reserved2.put("hashCode", Boolean.TRUE);
        _reserved2.put("notify", Boolean.TRUE);
        _reserved2.put("notifyAll", Boolean.TRUE);
        _reserved2.put("toString", Boolean.TRUE);
        _reserved2.put("wait", Boolean.TRUE);
        _reserved2.put("AnyHolder", Boolean.TRUE);
        _reserved2.put("BooleanHolder", Boolean.TRUE);
        _reserved2.put("ByteHolder", Boolean.TRUE);
        _reserved2.put("CharHolder", Boolean.TRUE);
        _reserved2.put("DoubleHolder", Boolean.TRUE);
        _reserved2.put("FloatHolder", Boolean.TRUE);
        _reserved2.put("IntHolder", Boolean.TRUE);
        _reserved2.put("LongHolder", Boolean.TRUE);
        _reserved2.put("ObjectHolder", Boolean.TRUE);
        _reserved2.put("PrincipalHolder", Boolean.TRUE);
        _reserved2.put("ShortHolder", Boolean.TRUE);
        _reserved2.put("StringHolder", Boolean.TRUE);
        _reserved2.put("TypeCodeHolder", Boolean.TRUE);
    }

    /**
     * Global IDL names that are not generated in EJB mode; generate(ExceptionDef) and
     * generate(InterfaceDef) return early for them.
     */
    private static Hashtable _skipEJB;
    static
    {
        _skipEJB = new Hashtable();
// Skip CTS classes
        _skipEJB.put("CtsComponents::CreateException", Boolean.TRUE);
        _skipEJB.put("CtsComponents::FinderException", Boolean.TRUE);
        _skipEJB.put("CtsComponents::RemoveException", Boolean.TRUE);
        _skipEJB.put("CtsComponents::ObjectContext", Boolean.TRUE);
        _skipEJB.put("CtsComponents::ObjectControl", Boolean.TRUE);
// Skip EJB classes
        _skipEJB.put("javax::ejb::EJBHome", Boolean.TRUE);
        _skipEJB.put("javax::ejb::EJBObject", Boolean.TRUE);
    }

    /**
     * Writes the client side of an interface: the Java interface (plus an Operations interface
     * when options.java is set), a stub class whose methods send requests, and unless JDBC mode a
     * helper with narrow, followed by the holder.
     */
    public void stub(InterfaceDef def, Options options) throws Exception
    {
        // A forward declaration produces nothing; the full definition writes everything.
        if (def.isForwardDeclaration())
            return;
        String superClass = "";
        String interfaceName = def.globalName();
        String fullName = javaName(def, options);
        String simpleName;
        // JDBC support classes come from the jdbc102 packages when javaVersion is "1.0" and from
        // jdbc11 for any other version.
        String jdbcPrefix = options.javaVersion.equals("1.0") ?
            "jdbc.sql." : "java.sql.";
        String jdbcLevel = options.javaVersion.equals("1.0") ?
            "jdbc102" : "jdbc11";
        // javaClass here holds the output folder from javaFolder, which both writers below are
        // created with.
        String javaClass = javaFolder(fullName);
        String implementationName;
        String superInterfaces = "";
        // iceJaw is the base list for the interface and iceJawStub the stub's superclass; EJB mode
        // swaps both for their home or object variants.
        String iceJaw = "org.omg.CORBA.Object";
        String ejbObject = "javax.ejb.EJBObject";
        String ejbHome = "javax.ejb.EJBHome";
        String iceJawStub = "com.sybase.CORBA.ObjectRef";
        String ejbStub = "com.sybase.ejb.EJBObject";
        String ejbStubHome = "com.sybase.ejb.EJBHome";
        boolean flag = false;
        // For interface Account: JDBC mode gives interface AccountIntf and stub class Account, EJB
        // mode gives Account and Account_Stub, and otherwise Account and _st_Account.
        if (options.jdbc)
        {
            implementationName = javaClass(fullName);
            simpleName = implementationName + "Intf";
        }
        else if (options.ejb)
        {
            simpleName = javaClass(fullName);
            implementationName = simpleName + "_Stub";
            def._comment.trim();
            // flag records a home interface; it enables the finder collection return types below.
            if (isEjbHome(def, options))
            {
                flag = true;
                iceJaw = ejbHome;
                iceJawStub = ejbStubHome;
            }
            else
            {
                iceJaw = ejbObject;
                iceJawStub = ejbStub;
            }
        }
        else
        {
            simpleName = javaClass(fullName);
            implementationName = "_st_" + simpleName;
        }
        CodeWriter cw1;
        CodeWriter cw2;
        // An imported interface is written to a StringWriter that is never saved, so only the stub
        // class gets a file.
        if (imported(def, fullName, options))
        {
            StringWriter writer = new StringWriter();
            cw1 = new CodeWriter(options, writer);
        }
        else
            cw1 = new CodeWriter(options, javaClass, simpleName);
        cw2 = new CodeWriter(options, javaClass, implementationName);
        cw1._package(javaPackage(fullName));
        cw2._package(javaPackage(fullName));
        cw2.comment(def.source());
        cw1.comment(def.source());
        String stubClasses = options.jdbc ?
            ", com.sybase.jaguar.beans.enterprise.Stub, com.sybase.jaguar.stub." + jdbcLevel + ".JJDBCStub" : "";
        if (! def._inherits.isEmpty())
        {
            List list = def._inherits;
            while (! list.isEmpty())
            {
                Definition inherit = ((Definition) list.head()).getInterfaceDef(def);
                String help = javaName(inherit, options);
                if (! superInterfaces.equals(""))
                    superInterfaces += ", ";
                superInterfaces += help;
                if (! superClass.equals(""))
                    superClass += ", ";
        superClass += help + "Operations";
                list = list.tail();
            }
            iceJaw = superInterfaces + ", " + iceJaw;
        }
    // With options.java the named interface only combines the base type and <Name>Operations, and
    // cw1 is reopened for the Operations interface that receives every member below.
    if (options.java)
        {
            cw1.writeln("public interface " + simpleName + " extends " + iceJaw + ", " + simpleName + "Operations");
            cw1.begin();
            cw1.end();
            cw1.close();
            cw1 = new CodeWriter(options, javaClass, simpleName + "Operations");
            cw1._package(javaPackage(fullName));
            cw1.comment(def.source());
            cw1.writeln("public interface " + simpleName + "Operations" + (
            superClass.equals("") ? "" : (" extends " + superClass)));
        }
        else
            cw1.writeln("public interface " + simpleName + " extends " + iceJaw + stubClasses);
        cw1.begin();
        List list = def._members;
        while (! list.isEmpty())
        {
            Definition member = (Definition) list.head();
            if (member instanceof ConstDef)
            {
                // Constants reach the interface through options.cw, which generate(ConstDef)
                // reads; it is reset to null straight after so later constants outside an
                // interface get their own files.
                options.cw = cw1;
                member.generate(options);
                options.cw = null;
            }
            list = list.tail();
        }
        // The same operations list drives both the interface prototypes and the stub methods, so
        // the two stay in the same order.
        List operations = InterfaceDef.operations(def);
        list = operations;
        while (! list.isEmpty())
        {
            OperationDef operation = (OperationDef) list.head();
            if (isEjbRemove(operation, options))
            {
                list = list.tail();
                continue;
            }
            String name = overload(javaName(operation, options));
            String text;
            // JDBC result-set returns become void because results are fetched through
            // getResultSet; EJB getPrimaryKey returns Object, and collection finders on a home
            // return Collection when javaVersion is "1.2" and Enumeration otherwise.
            if (operation._return == null ||
                (options.jdbc && operation._return._type.isResultSet()) ||
                (options.jdbc && operation._return._type.isResultSets()))
                text = "void";
            else if (options.ejb && name.equals("getPrimaryKey"))
                text = "java.lang.Object";
            else if (flag && isEjbFindCollection(operation, options))
                if (options.javaVersion.equals("1.1"))
                    text = "java.util.Enumeration";
                else if (options.javaVersion.equals("1.2"))
                    text = "java.util.Collection";
                else
                    text = "java.util.Enumeration";
            else
            {
                text = operation._return._type.type(options, 0, null);
            }
            cw1.method("public " + text + " " + name);
            List parameters = operation._parameters;
            while (! parameters.isEmpty())
            {
                ParameterDef parameter = (ParameterDef) parameters.head();
                // Parameter types use each parameter's mode, so out and inout parameters appear as
                // Holder classes.
                String javaType = parameter._type.type(options, parameter._mode, null);
                String javaMember = javaName(parameter, options);
                cw1.parameter(javaType + " " + javaMember);
                parameters = parameters.tail();
            }
            String express = raises(operation, options);
            if (options.jdbc)
                express = "throws com.sybase.jaguar.util.JException";
            cw1.prototype(express);
            list = list.tail();
        }
        // In default mode the stub class has package access; JDBC and EJB stubs are public.
        cw2.writeln((options.jdbc || options.ejb ? "public " : "") +
            "class " + implementationName + " extends " + iceJawStub +
            " implements " + simpleName);
        cw2.begin();
        if (options.jdbc)
        {
            cw2.method("public " + implementationName);
            cw2.begin();
            // The JDBC stub passes a null reference to its superclass and clears cached results;
            // the other modes take the reference as a constructor argument.
            cw2.writeln("super(\"" + def.id(options) + "\", null);");
            cw2.writeln("_results = null;");
        }
        else if (options.ejb)
        {
            cw2.method("public " + implementationName);
            cw2.begin();
            cw2.writeln("super();");
            cw2.end();
            cw2.method("public " + implementationName);
            cw2.parameter("com.sybase.CORBA.ObjectRef ref");
            cw2.begin();
            cw2.writeln("super(\"" + def.id(options) + "\", ref);");
        }
        else
        {
            cw2.method(implementationName);
            cw2.parameter("com.sybase.CORBA.ObjectRef ref");
            cw2.begin();
            cw2.writeln("super(\"" + def.id(options) + "\", ref);");
        }
        cw2.end();
        list = operations;
        while (! list.isEmpty())
        {
            OperationDef operation = (OperationDef) list.head();
            if (isEjbRemove(operation, options))
            {
                list = list.tail();
                continue;
            }
            String retTypeName;
            String name = overload(javaName(operation, options));
            if (operation._return == null ||
                (options.jdbc && operation._return._type.isResultSet()) ||
                (options.jdbc && operation._return._type.isResultSets()))
                retTypeName = "void";
            else if (options.ejb && name.equals("getPrimaryKey"))
                retTypeName = "java.lang.Object";
            else if (flag && isEjbFindCollection(operation, options))
                if (options.javaVersion.equals("1.1"))
                    retTypeName = "java.util.Enumeration";
                else if (options.javaVersion.equals("1.2"))
                    retTypeName = "java.util.Collection";
                else
                    retTypeName = "java.util.Enumeration";
            else
            {
                retTypeName = operation._return._type.type(options, 0, null);
            }
            cw2.method("public " + retTypeName + " " + name);
            List params = operation._parameters;
            while (! params.isEmpty())
            {
                ParameterDef param = (ParameterDef) params.head();
                String paramTypeName = param._type.type(options, param._mode, null);
                String paramName = javaName(param, options);
                cw2.parameter(paramTypeName + " " + paramName);
                params = params.tail();
            }
            String exceptions = raises(operation, options);
            if (options.jdbc)
                exceptions = "throws com.sybase.jaguar.util.JException";
            cw2.begin(exceptions);
            // Each call is retried on TRANSIENT: attempts 1 to 9 catch it and go round again,
            // attempt 10 rethrows; every other path returns or throws from inside the loop.
            cw2.writeln("for (int _retry = 1;; _retry++)");

            cw2.begin();
            // Results from an earlier call are dropped before each attempt.
            if (options.jdbc)
                cw2.writeln("_results = null;");
            // _request starts null so the finally block can tell whether the request was ever
            // created.
            cw2.writeln("com.sybase.CORBA._Request _request = null;");
            cw2._try();
            // The request is named by the operation's prefix plus its IDL name, the same key
            // skeleton uses in its _methods table.
            cw2.writeln("_request = __request(\"" + operation._prefix + operation._name + "\");");
            boolean outputflag = true;
            boolean inputflag = true;
            params = operation._parameters;
            while (! params.isEmpty())
            {
                ParameterDef parameter = (ParameterDef) params.head();
                String javaMember = javaName(parameter, options);
                // Modes 8 and 16 are sent; the output stream is fetched once, before the first
                // such parameter, and never when there is none.
                if (parameter._mode == 8 || parameter._mode == 16)
                {
                    if (outputflag)
                    {
                        cw2.writeln("org.omg.CORBA.portable.OutputStream _output" +
                            " = _request.getOutputStream();");
                        outputflag = false;
                    }
                    put(cw2, parameter._type, javaMember, options,
                        parameter._mode);
                }
                params = params.tail();
            }
            // A oneway operation is sent with oneway() instead of invoke().
            if (operation._oneway)
                cw2.writeln("_request.oneway();");
            else
                cw2.writeln("_request.invoke();");
            if (operation._return != null)
            {
                // The input stream is fetched once, by whichever of the return value or the first
                // read-back parameter needs it first.
                if (inputflag)
                {
                    cw2.writeln("org.omg.CORBA.portable.InputStream _input" +
                        " = _request.getInputStream();");
                    inputflag = false;
                }
                // A single JDBC result set is stored as a one-element array so getResultSet and
                // getMoreResults handle it like several result sets.
                if (options.jdbc && operation._return._type.isResultSet())
                {
                    cw2.writeln("_results = new TabularResults.ResultSet[1];");
                    cw2.writeln("_results[0] = TabularResults.ResultSetHelper.read(_input);");
                    cw2.writeln("_current = 0;");
                }
                else if (options.jdbc && operation._return._type.isResultSets())
                {
                    cw2.writeln("_results = TabularResults.ResultSetsHelper.read(_input);");
                    cw2.writeln("_current = 0;");
                }
                else
                {
                    // The result is read with mode 4, which has no holder bit, so it is assigned
                    // directly rather than through .value.
                    cw2.writeln(operation._return._type.type(options, 0, null) + " _result;");
                    get(cw2, operation._return._type,
                        "_result", options, 4);
                }
            }
            params = operation._parameters;
            while (! params.isEmpty())
            {
                ParameterDef parameter = (ParameterDef) params.head();
                String javaMember = javaName(parameter, options);
                // Modes 16 and 32 are read back into the holders' value fields after the call.
                if (parameter._mode == 16 || parameter._mode == 32)
                {
                    if (inputflag)
                    {
                        cw2.writeln("org.omg.CORBA.portable.InputStream _input" +
                            " = _request.getInputStream();");
                        inputflag = false;
                    }
                    get(cw2, parameter._type, javaMember, options,
                        parameter._mode);
                }
                params = params.tail();
            }

            if (! retTypeName.equals("void"))
            {
                // Finder collections wrap the returned key array, as a Collection when javaVersion
                // is "1.2" and as an Enumeration otherwise.
                if (options.ejb && name.equals("getPrimaryKey"))
                    cw2.writeln("return com.sybase.ejb.PrimaryKey.getObject(_result);");
                else if (flag && isEjbFindCollection(operation, options))
                    if (options.javaVersion.equals("1.1"))
                        cw2.writeln("return new com.sybase.ejb.Enumeration(_result);");
                    else if (options.javaVersion.equals("1.2"))
                        cw2.writeln("return new com.sybase.ejb.Collection(_result);");
                    else
                        cw2.writeln("return new com.sybase.ejb.Enumeration(_result);");
                else
                    cw2.writeln("return _result;");
            }
            else
                cw2.writeln("return;");
            // A TRANSIENT failure before the tenth attempt falls out of the catch, the finally
            // block closes the request, and the loop retries.
            cw2._catch("org.omg.CORBA.TRANSIENT _ex");
            cw2.writeln("if (_retry == 10)");
            cw2.begin();
            cw2.writeln("throw _ex;");
            cw2.end();
            // A user exception is matched by repository id against each raised exception in turn;
            // the first match throws.
            cw2._catch("com.sybase.CORBA.UserException _ue");
            List raises = operation._raises;
            while (! raises.isEmpty())
            {
        Definition raise = (Definition) raises.head();
        ExceptionDef exception = raise.getExceptionDef(operation);
                String javaException = exception.type(options, 0, operation._scope);
                cw2.writeln("if (_ue.type.equals(\"" + exception.id(options) + "\"))");
                cw2.begin();
                // In JDBC mode an exception whose first member is a string becomes a JException
                // carrying that string.
                if (options.jdbc)
                {
                    boolean thrown = true;
                    if (List.length(exception._members) > 0)
                    {
        StructMemberDef member = (StructMemberDef) exception._members.head();
                        String name1 = javaName(member, options);
                        if (member._type instanceof TypeString)
                        {
                            cw2.writeln("throw new com.sybase.jaguar.util.JException(_ue.input.read_string());");
                            thrown = true;
                        }
                    }
                    if (!thrown)
                        cw2.writeln("throw new com.sybase.jaguar.util.JException(_ue.type);");
                }
                else if (options.ejb && javaException.startsWith("javax.ejb."))
                {
                    cw2.writeln("java.lang.String _message = _ue.input.read_string();");
                    if (javaException.endsWith("CreateException"))
                    {
                        cw2.writeln("if (_message.equals(\"DUPLICATE_KEY\"))");
                        cw2.begin();
                        cw2.writeln("throw new javax.ejb.DuplicateKeyException(_message);");
                        cw2.end();
                        cw2.writeln("else");
                        cw2.begin();
                        cw2.writeln("throw new " + javaException + "(_message);");
                        cw2.end();
                    }
                    else if (javaException.endsWith("FinderException"))
                    {
                        cw2.writeln("if (_message.equals(\"OBJECT_NOT_FOUND\"))");
                        cw2.begin();
                        cw2.writeln("throw new javax.ejb.ObjectNotFoundException(_message);");
                        cw2.end();
                        cw2.writeln("else");
                        cw2.begin();
                        cw2.writeln("throw new " + javaException + "(_message);");
                        cw2.end();
                    }
                    else
                        cw2.writeln("throw new " + javaException + "(_message);");
                }
                else
                    cw2.writeln("throw " + javaException + "Helper.read(_ue.input);");
                cw2.end();
                raises = raises.tail();
            }
            // An unmatched repository id becomes UNKNOWN with options.java or in plain CORBA mode,
            // JException in JDBC mode and RemoteException in EJB mode; the last two also convert
            // system exceptions.
            if (options.java || (! options.jdbc && ! options.ejb))
                cw2.writeln("throw new org.omg.CORBA.UNKNOWN(_ue.type);");
            if (options.jdbc)
            {
                cw2.writeln("throw new com.sybase.jaguar.util.JException(_ue.type);");
                cw2._catch("org.omg.CORBA.SystemException _se");
                cw2.writeln("throw new com.sybase.jaguar.util.JException(_se.toString());");
            }
            if (options.ejb)
            {
                cw2.writeln("throw new java.rmi.RemoteException(_ue.type);");
                cw2._catch("org.omg.CORBA.SystemException _se");
                cw2.writeln("throw com.sybase.ejb.RemoteException._throw(_se);");
            }
            // The request is closed on every exit path, including each retry.
            cw2._finally();
            cw2.writeln("if (_request != null)");
            cw2.begin();
            cw2.writeln("_request.close();");
            cw2.end();
            cw2.end();
            cw2.end();
            cw2.end();
            list = list.tail();
        }
        // JDBC stubs keep the fetched result sets: getResultSet converts the current one or
        // returns null when none remain, and getMoreResults advances _current, so with two result
        // sets it returns true once and then false.
        if (options.jdbc)
        {
            cw2.method("public void destroy");
            cw2.begin();
            cw2.end();
            cw2.method("public com.sybase.jaguar.beans.enterprise.CommunicationDriver getCommunicationDriver");
            cw2.begin();
            cw2.writeln("return new com.sybase.CORBA.iiop.Driver();");
            cw2.end();
            cw2.member("private TabularResults.ResultSet[] _results");
            cw2.member("private int _current");
            cw2.method("public " + jdbcPrefix + "ResultSet getResultSet");
            cw2.begin("throws com.sybase.jaguar.util.JException");
            cw2.writeln("if (_results != null && _current < _results.length)");
            cw2.begin();
            cw2._try();
            cw2.writeln("return com.sybase.CORBA." + jdbcLevel + ".SQL.getResultSet(_results[_current]);");
            cw2._catch("org.omg.CORBA.SystemException _se");
            cw2.writeln("throw new com.sybase.jaguar.util.JException(_se.toString());");
            cw2.end();
            cw2.end();
            cw2.writeln("else");
            cw2.begin();
            cw2.writeln("return null;");
            cw2.end();
        cw2.end();
            cw2.method("public boolean getMoreResults");
            cw2.begin();
            cw2.writeln("return _results != null && ++_current < _results.length;");
            cw2.end();
            cw2.method("public void getInOutParams");
            cw2.begin();
            cw2.end();
        }
        // Both writers are closed here; JDBC mode stops after them, with no helper or holder.
        cw1.end();
        cw2.end();
        cw2.close();
        cw1.close();
        if (options.jdbc)
            return;
    if (! options.noHelper)
        {
            String javaHelper = javaClass(helperName(def, options));
            CodeWriter cw = new CodeWriter
                (options, javaFolder(fullName), javaHelper);
            cw._package(javaPackage(fullName));
            cw.comment(def.source());
            cw.writeln("public abstract class " + javaHelper);
            cw.begin();
            cw.method("public static " + simpleName + " read");
            cw.parameter("org.omg.CORBA.portable.InputStream _input");
            cw.begin();
            // read trusts the stream and wraps the reference without an _is_a check.
            cw.writeln("return unchecked_narrow(_input.read_Object());");
            cw.end();
            cw.method("public static void write");
            cw.parameter("org.omg.CORBA.portable.OutputStream _output");
            cw.parameter(simpleName + " _object");
            cw.begin();
            // EJB-typed interfaces are cast to org.omg.CORBA.Object before writing.
            if (options.ejb)
                cw.writeln("_output.write_Object((org.omg.CORBA.Object)_object);");
            else
                cw.writeln("_output.write_Object(_object);");
            cw.end();
            cw.method("public static " + simpleName + " narrow");
            cw.parameter("org.omg.CORBA.Object _object");
            cw.begin();
            // narrow returns null for a null reference and also for one whose _is_a test fails
            // against this interface's repository id, rather than throwing.
            cw.writeln("if (_object == null)");
            cw.begin();
            cw.writeln("return null;");
            cw.end();
            cw.writeln("else if (_object._is_a(\"" + def.id(options) + "\"))");
            cw.begin();
            cw.writeln("return new " + implementationName + "((com.sybase.CORBA.ObjectRef)_object);");
            cw.end();
            cw.writeln("else");
            cw.begin();
            cw.writeln("return null;");
            cw.end();
            cw.end();
            // unchecked_narrow wraps any non-null reference in the stub without checking its type.
            cw.method("public static " + simpleName + " unchecked_narrow");
            cw.parameter("org.omg.CORBA.Object _object");
            cw.begin();
            cw.writeln("if (_object == null)");
            cw.begin();
            cw.writeln("return null;");
            cw.end();
            cw.writeln("else");
            cw.begin();
            cw.writeln("return new " + implementationName + "((com.sybase.CORBA.ObjectRef)_object);");
            cw.end();
            cw.end();
            anyHelper(def, options, cw);
            cw.end();
            cw.close();
        }
// Generate Holder class for generated classes
        holder(def, options);
    }

    /**
     * Writes the server side for a component from options.props: a dispatch class _sk_<component>
     * whose static invoke unmarshals arguments, calls the servant and marshals results, and an
     * implementation template with one method per operation.
     */
    public void skeleton(List components, Options options)
    throws Exception
    {
        String help;
        int i;
        Definition interfaceDef = null;
        Definition primaryKeyDef = null;
        Definition stateDef = null;
        String primaryKeyCast = "";
        String stateCast = "";
        String setState = null;
    String stateField = "state";
        boolean flag1 = false;
    boolean isSession = false;
        boolean isEntity = false;
        String control = options.props.getProperty("com.sybase.jaguar.component.control", "");
        if (options.ejb)
        {
    // In EJB mode the control property must name SessionBean or EntityBean; otherwise generation
    // stops with an exception.
    if (control.indexOf("SessionBean") >= 0)
        isSession = true;
    if (control.indexOf("EntityBean") >= 0)
        isEntity = true;
    if (! isSession && ! isEntity)
            throw new Exception("Must Declare Enterprise Bean Control Interface");
        }
        // flag1 is set when the component model property is "cts"; it adds an ObjectContext field
        // and, with a remote interface, the _this() accessor.
        flag1 = options.props.getProperty("com.sybase.jaguar.component.model", "com").trim().equals("cts");
        String persistenceScheme = options.props.getProperty("com.sybase.jaguar.component.ps", "none").trim();
        String stateGetSet = options.props.getProperty("com.sybase.jaguar.component.state.gs", "");
        String persistenceClass = options.props.getProperty("com.sybase.jaguar.component.ps.class", "").trim();
        boolean stateless = options.props.getProperty("com.sybase.jaguar.component.transient", "").equals("true");
        boolean stateless2 = options.props.getProperty("com.sybase.jaguar.component.stateless", "").equals("true");
        // Persistence scheme "serialize" makes the skeleton keep the servant inside a _Wrapper and
        // save or load it as serialized bytes through CtsComponents storage.
        boolean automatic = persistenceScheme.equals("serialize");
        String storage = options.props.getProperty("com.sybase.jaguar.component.storage", "").trim();
    String primaryKey = options.props.getProperty("com.sybase.jaguar.component.key", "").trim();
    String state = options.props.getProperty("com.sybase.jaguar.component.state", "").trim();
        String keyField = options.props.getProperty("com.sybase.jaguar.component.key.field", "").trim();
        String keyCollection = options.props.getProperty("com.sybase.jaguar.component.ejb.keys", "java.util.Enumeration").trim();
        // collection is true when finders return java.util.Enumeration, the default; any other
        // class name is handled as a java.util.Collection.
        boolean collection = keyCollection.equals("java.util.Enumeration");
        String implFullName = options.props.getProperty("com.sybase.jaguar.component.java.class", "").trim();
        // Without a Java class property nothing is written; a message goes to standard error.
        if (implFullName.length() == 0)
        {
            System.err.println("Unknown Java class for component " + options.componentName);
            return;
        }
        String skelPackage = javaPackage(implFullName);
        // The skeleton shares the implementation's package and is named after the component with
        // '/' and '.' replaced: component "Pkg/Comp" with class "a.b.Impl" gives
        // "a.b._sk_Pkg_Comp".
        String skelClassFullName = skelPackage +
            (skelPackage.equals("") ? "" : ".") +
            "_sk_" +
            options.componentName.replace('/', '_').replace('.', '_');
        String skelClassName = javaClass(skelClassFullName);
    String implClassName = javaClass(implFullName);

        // persistenceClass defaults to the implementation class but survives only for the
        // "generated" scheme; otherwise it is cleared and the implementation is used directly.
        if (persistenceClass.equals(""))
        {
            persistenceClass = implFullName;
        }
        if (! persistenceScheme.equals("generated"))
        {
            persistenceClass = "";
        }

        String remoteFullName = options.props.getProperty
            ("com.sybase.jaguar.component.remote", "").trim();
        String remoteInterfaceName = null;
        if (! remoteFullName.equals(""))
        {
            // The remote interface is used only when its name resolves to an interface definition;
            // then remoteInterfaceName holds its Java type.
            interfaceDef = Definition.namesGet(remoteFullName);
            if (! (interfaceDef instanceof InterfaceDef))
                interfaceDef = null;
        }
        if (interfaceDef != null)
            remoteInterfaceName = interfaceDef.type(options, 0, null);
        CodeWriter cw = new CodeWriter
            (options, javaFolder(skelClassFullName), skelClassName);
        CodeWriter cw1 = new CodeWriter
            (options, javaFolder(implFullName), implClassName, false, true);
        cw._package(javaPackage(skelClassFullName));
        cw1._package(javaPackage(implFullName));
        cw.comment("from " + options.componentName + ".props");
        cw.writeln("public abstract class " + skelClassName);
        cw.begin();
        // The operations of all components form one list; its order decides the numbers in
        // _methods and in the switch.
        List operations = InterfaceDef
            .operations(components, options);
        int operationsNumber = List.length(operations);
        if (options.ejb)
        {
            cw1.writeln("import javax.ejb.*;");
            cw1.writeln("import java.util.*;");
            cw1.newline();
            cw1.writeln("public class " + implClassName + " implements javax.ejb." +
                        (isSession ? "Session" : "Entity") + "Bean");
        }
        else if (options.java)
        {
            cw1.writeln("import org.omg.CORBA.*;");
            cw1.writeln("import java.util.*;");
            cw1.writeln("import java.lang.Object;");
            cw1.newline();
            cw1.writeln("public class " + implClassName);
        }
        else
            cw1.writeln("public class " + implClassName);
        cw1.begin();
        // The implementation keeps its context in _context, typed by bean kind in EJB mode or as
        // ObjectContext in the cts model.
        if (options.ejb)
        {
    if (isEntity)
            cw1.member("private javax.ejb.EntityContext _context");
            else
    cw1.member("javax.ejb.SessionContext _context");
        }
     else if (flag1)
    {
            cw1.member("private CtsComponents.ObjectContext _context");
    }
        if (! primaryKey.equals(""))
       {
            // A name without a dot is an IDL name, loaded with Dependency.lazyIDL and mapped to
            // its Java type; a dotted name is used verbatim as a Java class.
            if (primaryKey.indexOf('.') == -1)
            {

                Dependency.lazyIDL(primaryKey);
                primaryKeyDef = Definition.namesGet(primaryKey);
                if (primaryKeyDef != null)
                    primaryKeyCast =
                    primaryKeyDef.type(options, 0, null);
            }
            else
                primaryKeyCast = primaryKey;
        }
        if (! primaryKeyCast.equals(""))
        {
            cw1.member("public " + primaryKeyCast +
            " _primaryKey");
        }
        if (! state.equals(""))
        {
            if (state.indexOf('.') == -1)
            {
                // The state type follows the same rule as the primary key: IDL name loaded and
                // mapped, dotted name used as is.
                Dependency.lazyIDL(state);
                stateDef = Definition.namesGet(state);
                if (stateDef != null)
                    stateCast = stateDef.type(options, 0, null);
            }
            else
                stateCast = state;
        }
        List list = operations;
    while (! list.isEmpty())
        {
            OperationDef operation = (OperationDef) list.head();
           // An operation marked <!-- setState --> names the state field: "setAccountState" gives
           // "accountState", and its first parameter is renamed to match; a wildcard "set*" gives
           // "*" and leaves the parameter name alone.
           if (operation._comment.indexOf("<!-- setState -->") != -1)
            {
                ParameterDef parameter = (ParameterDef) operation._parameters.head();
        setState = operation._name;
        if (operation._name.startsWith("set") && operation._name.length() > 3)
                {
        stateField = Character.toLowerCase(operation._name.charAt(3)) + operation._name.substring(4);
                    if (! stateField.equals("*"))
                        parameter._name = stateField;
        }
        }
            list = list.tail();
        }
        if (!stateCast.equals(""))
        {
            // With the state get/set property "default", each struct member of the state becomes a
            // public field of the implementation; otherwise one field _<stateField> holds the
            // whole state.
            if (stateGetSet.equals("default"))
            {
                list = stateDef._members;
        while (! list.isEmpty())
                {
                    Definition definition = (Definition) list.head();
                    if (definition instanceof StructMemberDef)
                    {
                        StructMemberDef member = (StructMemberDef) definition;
                        String javaType = member._type.type(options, 0, null);
                        String javaName = javaName(member, options);
                        cw1.member("public " + javaType + " " + javaName);
                    }
                    list = list.tail();
                }
        }
        else
        cw1.member("public " + stateCast + " _" + stateField);
        }
        if ((flag1) && remoteInterfaceName != null)
       {
            if (remoteInterfaceName != null)
            {
                // _this() narrows the context's object reference through the remote interface's
                // helper; it is used to fetch the primary key outside EJB mode.
                cw1.method("private " + remoteInterfaceName + " _this");
                cw1.begin();
                cw1.writeln("return " + helperName(interfaceDef, options) +
                ".narrow(_context.getObject());");
                cw1.end();
            }
        }

        cw.member("private static java.util.Hashtable _methods");

        if (automatic)
    {
        cw.newline();
        // The wrapper pairs the servant with its CTS context, session context and storage, which
        // the automatic persistence code reads and replaces.
        cw.writeln("static class _Wrapper");
        cw.begin();
        cw.writeln("CtsComponents.ObjectContext _context;");
        cw.writeln(implFullName + " _servant;");
            cw.writeln("javax.ejb.SessionContext _session;");
               cw.writeln("CtsComponents.Storage _storage;");
            cw.writeln("_Wrapper(" + implFullName + " _object)");
            cw.begin();
            cw.writeln("_context = null;");
            cw.writeln("_servant = _object;");
            cw.writeln("_session = null;");
            cw.writeln("_storage = null;");
            cw.end();
        cw.end();
    }
        cw.newline();

        cw.writeln("static");
        cw.begin();
        // Operation keys map to their position in the list, and the switch below numbers its cases
        // with the same counter, so every branch that skips an operation must still advance i. The
        // table is sized at twice the operation count.
        cw.writeln("_methods = new java.util.Hashtable(" +
        (2 * operationsNumber) + ");");
        i = 0;
        list = operations;
        while (! list.isEmpty())
        {
            OperationDef operation = (OperationDef) list.head();
           cw.writeln("_methods.put(" +
                "\"" + operation._prefix + operation._name +
            "\", " +
                "new java.lang.Integer(" +
                i + "));");
            list = list.tail();
            i += 1;
    }
        cw.end();

// Session beans get _RESET, returned when a session synchronization call reaches a servant that
// does not implement SessionSynchronization.
if (isSession)
            cw.member("private static final String _RESET = \"org.omg.CORBA.BAD_OPERATION\"");

    cw.method("public static java.lang.Object create");
        cw.begin("throws Exception");
        // create hands the dispatcher the wrapper, the persistence class, or a plain
        // implementation instance, and invoke casts _object back to the same choice.
        if (automatic)
        cw.writeln("return new _Wrapper(new " + implFullName + "());");
        else if (! persistenceClass.equals(""))
        cw.writeln("return new " + persistenceClass + "();");
        else
        cw.writeln("return new " + implFullName + "();");

        cw.end();
        cw.method("public static String invoke");
        cw.parameter("java.lang.Object _object");
        cw.parameter("java.lang.String _method");
        cw.parameter("org.omg.CORBA.portable.InputStream _input");
        cw.parameter("org.omg.CORBA.portable.OutputStream _output");
        cw.begin();
        if (!persistenceClass.equals(""))
        cw.writeln(persistenceClass + " _servant = (" + persistenceClass +
        ")_object;");
        else if (automatic)
    {
            cw.writeln ("_Wrapper _wrapper = (_Wrapper)_object;");
        cw.writeln(implFullName + " _servant = _wrapper._servant;");
    }
        else
        cw.writeln(implFullName + " _servant = (" +
        implFullName +
        ")_object;");


        cw.writeln("java.lang.Integer _number = (java.lang.Integer)" +
        "_methods.get(_method);");
        // An unknown operation name returns the BAD_OPERATION name, unless the component lists
        // CtsComponents::Storage, in which case a leading binary value is read and the call is
        // passed to the servant's own invoke.
        cw.writeln("if (_number == null)");
        cw.begin();


        if (options.props.getProperty("com.sybase.jaguar.component.interfaces", "").indexOf("CtsComponents::Storage") != -1) {
        cw.writeln("byte[] _padding = BCD.BinaryHelper.read(_input);");
        cw.writeln("return _servant.invoke(_method, _input, _output);");
        }

        else
        cw.writeln("return \"org.omg.CORBA.BAD_OPERATION\";");
        cw.end();
        // invoke returns null on success, through break and the final return, and otherwise a
        // string naming the failure, such as a repository id or an exception class name.
        cw.writeln("switch(_number.intValue())");
        cw.begin();
        i = 0;
        list = operations;
    while (! list.isEmpty())
        {
            OperationDef operation = (OperationDef) list.head();
            // A <!-- skip --> operation gets no case, so its number falls through the switch to
            // return null; i still advances to keep later numbers aligned.
            if (operation._comment.indexOf("<!-- skip -->") != -1)
           {
                list = list.tail();
                i ++;
                continue;
            }
            String name = overload(javaName(operation, options));
            boolean fragment = false;
            if (name.equals("get*") || name.equals("set*") ||
                (isSession && (name.equals("ejbLoad") ||
                name.equals("ejbStore"))))
                fragment = true;
            String target = "_servant";
            String javaType;
            if (operation._return == null ||
                (options.jdbc && operation._return._type.isResultSet()) ||
                (options.jdbc && operation._return._type.isResultSets()))
                javaType = "void";
            else
                javaType = operation._return._type.type
                (options, 0, null);
            cw.writeln("case " + i + ":");
            cw.begin();
 // Session synchronization callbacks, detected by the name occurring in the comma-separated list,
 // are sent through a cast to SessionSynchronization after an instanceof check.
 if (isSession &&
     "afterBegin,beforeCompletion,afterCompletion".indexOf(name) != -1)
            {
                cw.writeln("if (! (_servant instanceof javax.ejb.SessionSynchronization))");
                cw.begin();
                cw.writeln("return _RESET;");
                cw.end();
                target = "((javax.ejb.SessionSynchronization)" + target + ")";
                fragment = true;
            }
            if (automatic && (! stateless))
              {
                // With automatic, non-stateless persistence, bind and unbind operations just
                // break, and the template gets an empty method for them.
                if (operation._comment.indexOf("<!-- bind -->") != -1 ||
            operation._comment.indexOf("<!-- unbind -->") != -1)
                {
         list = list.tail();
            cw.writeln("break;");
                    cw.end();
                    cw1.method("public void " + name);
               cw1.begin(raises(operation, options));
                    cw1.end();
                    i += 1;
                    continue;
                }
            }
            cw._try();
            if (! fragment)
            {
                // Finder collections are declared with the configured collection type in the
                // implementation template.
                if (isEjbFindCollection(operation, options))
                    cw1.method("public " +
                    (collection ? "java.util.Enumeration" : keyCollection) +
                    " " + name);
                else
                    cw1.method("public " + javaType +
                    " " + name);
            }
            List parameters = operation._parameters;
            while (! parameters.isEmpty())
            {
                ParameterDef parameter = (ParameterDef) parameters.head();
                String paramType = parameter._type.type(options, parameter._mode, null);
                String paramName = javaName(parameter, options);
                String defaultValue = "";

                // With automatic persistence the EJB context setters read a CTS ObjectContext into
                // a local named context instead of the declared parameter.
                if (options.ejb && automatic &&
                    (name.equals("setEntityContext") ||
                    name.equals("setSessionContext")))
                    cw.writeln("CtsComponents.ObjectContext context = CtsComponents.ObjectContextHelper.read(_input);");
                else
                {
                    // Holder-mode parameters start as new holder instances so the servant can set
                    // their value.
                    if ((parameter._mode & 0x30) != 0)
                        defaultValue = " = new " + paramType + "()";
                    cw.writeln(paramType +
                    " " + paramName + defaultValue + ";");
                    // Modes 8 and 16 (bits 0x18) are read from the request before the call.
                    if ((parameter._mode & 0x18) != 0)
                        get(cw, parameter._type, paramName, options,
                        parameter._mode);
                }
                if (! fragment)
                    cw1.parameter(paramType + " " +paramName);
                parameters = parameters.tail();
            }
            if (! fragment)
                cw1.begin(raises(operation, options));
            // servicing marks operations the skeleton completes itself, with no call to the
            // servant.
            boolean servicing = false;
            if (automatic)
            {
                // setSessionContext in automatic mode fills the wrapper from the CTS context
                // instead of calling the servant.
                if (name.equals("setSessionContext"))
                {
                    cw.writeln("_wrapper._context = context;");
                    cw.writeln("_wrapper._session = new com.sybase.ejb.SessionContext(context);");
               cw.writeln("_wrapper._storage = context.getStorage();");
                    servicing = true;
                }
                else if (name.startsWith("ejbCreate"))
                    cw.writeln("_servant.setSessionContext(_wrapper._session);");
          else if ((! stateless) && operation._comment.indexOf("<!-- remove -->") != -1)
                {
                    // A remove operation first reactivates the servant so its ejbRemove runs on a
                    // live instance.
                    cw.writeln("_servant.ejbActivate();");
                }
                else if ((stateless && operation._comment.indexOf("<!-- bind -->") != -1) ||
              ((! stateless) && operation._comment.indexOf("<!-- load -->") != -1))
                {
              // Load (or bind, when stateless) replaces the servant with the one deserialized from
              // storage under the context's storage key.
              cw.writeln("CtsComponents.ObjectData _data = _wrapper._storage.load(_wrapper._context.getStorageKey());");
                cw.writeln("_wrapper._servant = (" + implFullName + ")com.sybase.CORBA.ObjectVal.readObject(_data.binaryData);");
                    cw.writeln("_servant = _wrapper._servant;");
               if (! stateless)
                        cw.writeln("_servant.ejbActivate();");
                }
                if (name.equals("ejbLoad") ||
                    name.equals("ejbStore"))
                   servicing = true;
            }
            if (stateGetSet.equals("default"))
            {
                if (operation._comment.indexOf("<!-- create -->") != -1)
                {
                    // Constructor may not initialise fields - make sure
            // all fields set to default values here
                    if (! keyField.equals(""))
                    {
            // Keys whose type name is not a Java keyword are reference types and start null; a
            // boolean key starts false and any other primitive key a cast zero.
            if (_reserved1.get(primaryKeyCast) == null)
                            cw.writeln("_servant." + keyField + " = null;");
             else if (primaryKeyCast.equals("boolean"))
            cw.writeln("_servant." + keyField + " = false;");
            else
                            cw.writeln("_servant." + keyField + " = (" +
                            primaryKeyCast + ")0;");
                    }
                    List fields = stateDef._members;
                    while (! fields.isEmpty())
                    {
                        Definition definition = (Definition) fields.head();
                        if (definition instanceof StructMemberDef)
                        {
                            StructMemberDef member = (StructMemberDef) definition;
                            help = member._type.type(options, 0, null);
                            String member1 = javaName(member, options);
                            // Each state field gets its type's default in the same way, e.g.
                            // "_servant.total = (int)0;" for an int field.
                            if (_reserved1.get(help) == null)
                                cw.writeln("_servant." + member1 +
                                " = null;");
            else if (help.equals("boolean"))
                                cw.writeln("_servant." + member1 +
                                " = false;");
                            else
                                cw.writeln("_servant." + member1 +
                                " = (" + help + ")0;");
                        }
                    fields = fields.tail();
                    }
                }
               // setState copies each state struct member from the parameter into the servant
               // field of the same name.
               if (operation._comment.indexOf("<!-- setState -->") != -1)
                {
                    ParameterDef parameter = (ParameterDef) operation._parameters.head();
                    String paramName = javaName(parameter, options);
                    List fields = stateDef._members;
             while (! fields.isEmpty())
                    {
            Definition definition = (Definition) fields.head();
                        if (definition instanceof StructMemberDef)
                            cw.writeln("_servant." + javaName((StructMemberDef) definition, options) +
                            " = " + paramName + "." +
                            javaName((StructMemberDef) definition, options) + ";");
                  fields = fields.tail();
                    }
                    servicing = true;
               }
                // getState builds the result struct from the servant's fields, member by member.
                if (operation._comment.indexOf("<!-- getState -->") != -1)
                {
                    ParameterDef parameter = operation._return;
            help = parameter._type.type(options, parameter._mode, null);
                    cw.writeln(help + " _result = new " + help + "();");
                    List fields = stateDef._members;
                    while (! fields.isEmpty())
                    {
                        Definition definition = (Definition) fields.head();
                        if (definition instanceof StructMemberDef)
                           cw.writeln("_result." + javaName((StructMemberDef) definition, options) +
                            " = _servant." + javaName((StructMemberDef) definition, options) + ";");
                        fields = fields.tail();
            }
                    servicing = true;
                }
            }
            if (! servicing)
            {
                if (javaType.equals("void"))
                {
                    // A void operation returning result sets writes a long 0 before calling the
                    // servant.
                    if (operation._return != null &&
                        operation._return._type.isResultSets())
                    {
                        cw.writeln("_output.write_long(0);");
                    }
                    cw.call(target + "." + name);
                }
                else
                {
                    if (isEjbFindCollection(operation, options))
                        if (collection)
                            cw.call("java.util.Enumeration _keys = _servant." + name);
                        else
                            cw.call("java.util.Collection _keys = _servant." + name);
                    else
                       cw.call(javaType + " _result = " +
                            target + "."+ name);
        }
                // Arguments are passed in declaration order, holders included.
                parameters = operation._parameters;
                while (! parameters.isEmpty())
                {
                    ParameterDef parameter = (ParameterDef) parameters.head();
                    cw.pass(javaName(parameter, options));
                    parameters = parameters.tail();
                }
                cw.done();
            }
  if (automatic)
            {
          // After the call, automatic persistence serializes the servant: create stores it new,
          // remove deletes it, and store (or unbind, when stateless) passivates and saves it.
          if (! stateless && operation._comment.indexOf("<!-- create -->") != -1)
                {
                    cw.writeln("byte[] _bytes = com.sybase.CORBA.ObjectVal.writeObject(_servant);");
              cw.writeln("CtsComponents.ObjectData _data = new CtsComponents.ObjectData(0, null, _bytes);");
                    cw.writeln("_wrapper._storage.create(_wrapper._context.getStorageKey(), _data);");
                }
           else if ((! stateless) && operation._comment.indexOf("<!-- remove -->") != -1)
                {
                    cw.writeln("_wrapper._storage.remove(_wrapper._context.getStorageKey());");
                }
                else if ((stateless && operation._comment.indexOf("<!-- unbind -->") != -1) ||
              ((! stateless) && operation._comment.indexOf("<!-- store -->") != -1))
                {
               if (! stateless)
                        cw.writeln("_servant.ejbPassivate();");
                    cw.writeln("byte[] _bytes = com.sybase.CORBA.ObjectVal.writeObject(_servant);");
              cw.writeln("CtsComponents.ObjectData _data = new CtsComponents.ObjectData(0, null, _bytes);");
                    cw.writeln("_wrapper._storage.store(_wrapper._context.getStorageKey(), _data);");
                }
            }
            // A create operation with a reference-type primary key builds the key when the servant
            // returned null, either from the named key field or from the fields the key struct
            // shares with the state struct.
            if (stateGetSet.equals("default") &&
                operation._comment.indexOf("<!-- create -->") != -1 &&
                _reserved1.get(primaryKeyCast) == null)
            {
                cw.writeln("if (_result == null)");
                cw.begin();

                if (keyField.equals(""))
                {
                    cw.writeln("_result = new " + primaryKeyCast + "();");
                    Hashtable members = new Hashtable();
                    List fields = stateDef._members;
        while (! fields.isEmpty())
                    {
                        Definition definition = (Definition) fields.head();
                        if (definition instanceof StructMemberDef)
                            members.put(javaName((StructMemberDef) definition, options), Boolean.TRUE);
      fields = fields.tail();
                    }
                    fields = primaryKeyDef._members;
                    while (! fields.isEmpty())
                    {
                        Definition definition = (Definition) fields.head();
                        if (definition instanceof StructMemberDef)
                        {
                            String member = javaName((StructMemberDef) definition, options);
                            if (members.get(member) != null)
                      cw.writeln("_result." + member + " = _servant." + member + ";");
                        }
            fields = fields.tail();
                    }
                }
                else
                    cw.writeln("_result = _servant." + keyField + ";");
                cw.end();
            }
            if (isEjbFindCollection(operation, options))
            {
        // The servant's keys are copied into a Vector, directly for a Collection and by iterating
        // an Enumeration, then into an array of the sequence element type.
        SequenceDef sequenceDef = (SequenceDef) operation._return._type.resolve();
                cw.writeln
                    ("java.util.Vector _vector = new java.util.Vector("
                    + (collection ? "" : "_keys") + ");");
                if (collection)
                {
                    cw.writeln("while (_keys.hasMoreElements())");
                    cw.begin();
                    cw.writeln("_vector.addElement(_keys.nextElement());");
                    cw.end();
                }
                help = sequenceDef._element.type(options, 0, null);
                // fixBounds puts the vector size before any empty brackets of an array-typed
                // element.
                help = fixBounds
                    (help + "[_vector.size()]");
                cw.writeln(javaType + " _result = new " +
                    help + ";");
                cw.writeln("_vector.copyInto(_result);");
            }
            if (javaType.equals("void"))
            {
                // A result-sets operation resets the output's count to the number of result sets
                // the server context reports.
                if (operation._return != null &&
                    operation._return._type.isResultSets())
                {
                    cw.writeln("int _count = com.sybase.jaguar.server.JContext.getResultSetCount();");
                    cw.writeln("((com.sybase.CORBA.ResetCount)_output).reset_count(_count);");
                }
            }
            else if (operation.returnsResultSet())
            {
                cw.writeln("com.sybase.jaguar.server.ResultSetWriter.write(_output, _result);");
            }
            else if (operation.returnsResultSets())
            {
                cw.writeln("com.sybase.jaguar.server.ResultSetsWriter.write(_output, _result);");
            }
            else
                put(cw, operation._return._type,
                    "_result", options, 4);
            parameters = operation._parameters;
            while (! parameters.isEmpty())
            {
                ParameterDef parameter = (ParameterDef) parameters.head();
                String paramName = javaName(parameter, options);
                // Holder-mode parameters are written back after the result, in declaration order,
                // matching the order stub reads them.
                if ((parameter._mode & 0x30) != 0)
                    put(cw, parameter._type, paramName, options,
                        parameter._mode);
                parameters = parameters.tail();
            }
            if (options.java || options.ejb)
            {
                List raises = operation._raises;
                while (! raises.isEmpty())
                {
                    ExceptionDef exception =
                        ((Definition) raises.head()).getExceptionDef
                            (operation);
                    String javaException =
                        exception.type(options, 0, null);
                    // Each declared exception gets a catch, except javax.ejb exceptions on
                    // operations marked <!-- control -->, which fall to the Throwable handler.
                    if (! javaException.startsWith("javax.ejb.") ||
                        operation._comment.indexOf("<!-- control -->") == -1)
                    {
                        cw._catch(javaException + " _ue");
                        // The exception body is written only when UserException.ok accepts the
                        // output stream; the return value names the exception either way.
                        cw.writeln("if (com.sybase.CORBA.UserException.ok(_output))");
                        cw.begin();
                        // javax.ejb exceptions go out as the CtsComponents repository id plus one
                        // string, with DUPLICATE_KEY or OBJECT_NOT_FOUND in place of the message
                        // for the specific subclasses, matching what stub decodes.
                        if (javaException.startsWith("javax.ejb.RemoveException"))
                        {
                            cw.writeln("_output.write_string(" +
                                "\"IDL:CtsComponents/RemoveException:1.0\");");
                            cw.writeln("_output.write_string(_ue.getMessage());");
                        }
                        else if (javaException.startsWith("javax.ejb.CreateException"))
                        {
                            cw.writeln("_output.write_string(" +
                                "\"IDL:CtsComponents/CreateException:1.0\");");
                            cw.writeln("if (_ue instanceof javax.ejb.DuplicateKeyException)");
                            cw.begin();
                            cw.writeln("_output.write_string(\"DUPLICATE_KEY\");");
                            cw.end();
                            cw.writeln("else");
                            cw.begin();
                            cw.writeln("_output.write_string(_ue.getMessage());");
                            cw.end();
                        }
                        else if (javaException.startsWith("javax.ejb.FinderException"))
                        {
                            cw.writeln("_output.write_string(" +
                                "\"IDL:CtsComponents/FinderException:1.0\");");
                            cw.writeln("if (_ue instanceof javax.ejb.ObjectNotFoundException)");
                            cw.begin();
                            cw.writeln("_output.write_string(\"OBJECT_NOT_FOUND\");");
                            cw.end();
                            cw.writeln("else");
                            cw.begin();
                            cw.writeln("_output.write_string(_ue.getMessage());");
                            cw.end();
                        }
                        else
                        {
                            // Other exceptions go out as their repository id followed by the
                            // helper-written body.
                            cw.writeln("_output.write_string(\"" +
                                exception.id(options) + "\");");
                            cw.writeln(javaException + "Helper.write(_output, _ue);");
                        }
                        cw.end();
                        cw.writeln("return com.sybase.CORBA.UserException.toString(\"" +
                            exception.id(options) + "\", _ue);");
                    }
                    raises = raises.tail();
                }
            }
            cw._catch("java.lang.Throwable _ex");
            if (options.jdbc)
            {
                // In JDBC mode a Throwable accepted by JException._catch is reported as the first
                // raised exception when its first member is a string.
                if (List.length(operation._raises) > 0)
                {
                    ExceptionDef exception = (((Definition) operation._raises.head()).getExceptionDef(operation));
                    String javaException = exception.type(options, 0, null);
            if (List.length(exception._members) > 0)
                    {
                        StructMemberDef member = (StructMemberDef) exception._members.head();
                        javaName(member, options);
                        if (member._type instanceof TypeString)
                        {
                            cw.writeln("if (com.sybase.jaguar.util.JException._catch(_ex))");
                            cw.begin();
                            cw.writeln("_output.write_string(\"" +
                                exception.id(options) + "\");");
                            cw.writeln
                                ("_output.write_string(com.sybase.jaguar.util." +
                                "JException._throw(_ex));");
                            cw.writeln("return com.sybase.CORBA.UserException.toString(\"" + exception.id(options) + "\", _ex);");
                            cw.end();
                        }
                    }
                }
            }
            else if (options.ejb)
            {
                // In EJB mode create, find and remove callbacks map the matching javax.ejb
                // exception to its CtsComponents form even if the IDL does not declare it.
                if (name.startsWith("ejbCreate"))
                {
                    cw.writeln("if (_ex instanceof javax.ejb.CreateException)");
                    cw.begin();
                    cw.writeln("if (com.sybase.CORBA.UserException.ok(_output))");
                    cw.begin();
                    cw.writeln("_output.write_string(\"IDL:CtsComponents/CreateException:1.0\");");
                    cw.writeln("if (_ex instanceof javax.ejb.DuplicateKeyException)");
                    cw.begin();
                    cw.writeln("_output.write_string(\"DUPLICATE_KEY\");");
                    cw.end();
                    cw.writeln("else");
                    cw.begin();
                    cw.writeln("_output.write_string(_ex.getMessage());");
                    cw.end();
                    cw.end();
                    cw.writeln("return com.sybase.CORBA.UserException.toString(\"IDL:CtsComponents/CreateException:1.0\", _ex);");
                    cw.end();
                }
                else if (name.startsWith("ejbFind"))
                {
                    cw.writeln("if (_ex instanceof javax.ejb.FinderException)");
                    cw.begin();
                    cw.writeln("if (com.sybase.CORBA.UserException.ok(_output))");
                    cw.begin();
                    cw.writeln("_output.write_string(\"IDL:CtsComponents/FinderException:1.0\");");
                    cw.writeln("if (_ex instanceof javax.ejb.ObjectNotFoundException)");
                    cw.begin();
                    cw.writeln("_output.write_string(\"OBJECT_NOT_FOUND\");");
                    cw.end();
                    cw.writeln("else");
                    cw.begin();
                    cw.writeln("_output.write_string(_ex.getMessage());");
                    cw.end();
                    cw.end();
                    cw.writeln("return com.sybase.CORBA.UserException.toString(\"IDL:CtsComponents/FinderException:1.0\", _ex);");
                    cw.end();
                }
                else if (name.equals("ejbRemove"))
                {
                    cw.writeln("if (_ex instanceof javax.ejb.RemoveException)");
                    cw.begin();
                    cw.writeln("if (com.sybase.CORBA.UserException.ok(_output))");
                    cw.begin();
                    cw.writeln("_output.write_string(\"IDL:CtsComponents/RemoveException:1.0\");");
                    cw.writeln("_output.write_string(_ex.getMessage());");
                    cw.end();
                    cw.writeln("return com.sybase.CORBA.UserException.toString(\"IDL:CtsComponents/RemoveException:1.0\", _ex);");
                    cw.end();
                }
            }
            // Anything still unhandled is logged with its stack trace and reported by class name.
            cw.writeln("_ex.printStackTrace(com.sybase.jaguar.server.Jaguar.log);");
            cw.writeln("return _ex.getClass().getName();");
            cw.end();
            cw.writeln("break;");
            cw.end();


            if (! fragment)
            {
                // The implementation body depends on the operation: a note for stateless session
                // activation callbacks, context storage for context setters, key restoration,
                // create, state access, or a NO_IMPLEMENT throw.
                if (isSession && stateless2 &&
                    (name.equals("ejbActivate") ||
                     name.equals("ejbPassivate")))
                cw1.writeln("// this is never called for stateless session beans");
                else if (name.equals("setEntityContext") ||
                         name.equals("setSessionContext") ||
                         name.equals("setObjectContext"))
                    cw1.writeln("_context = context;");
                else if (! primaryKey.equals("") &&
                    (name.equals("ejbActivate") ||
                    name.startsWith("ejbPostCreate") ||
                    name.equals("ctsActivate") ||
                    name.startsWith("ctsPostCreate")))
                {
                    // On activation or post-create the primary key is restored from the EJB
                    // context, or through _this() outside EJB mode.
                    if (options.ejb)
                        cw1.writeln("_primaryKey = (" +
                            primaryKeyCast +
                            ")_context.getPrimaryKey();");
                    else
                        cw1.writeln("_primaryKey = _this().getPrimaryKey();");
                }
                else if (operation._comment.indexOf("<!-- create -->") != -1 &&
         ! primaryKey.equals(""))
                {
        // A create operation takes its key from the first parameter when that parameter's type is
        // the key type and either its name contains "primaryKey" or the type is not a java.lang
        // class; otherwise the key starts null.
        boolean flag = true;
                    if (List.length(operation._parameters) > 0)
                    {
            ParameterDef parameter = (ParameterDef) operation._parameters.head();
            String paramType = parameter._type.type(options, 0, null);
                        if (paramType.equals(primaryKeyCast) && (parameter._name.indexOf("primaryKey") != -1 || ! paramType.startsWith("java.lang.")))
                        {
                            cw1.writeln("_primaryKey = " + parameter._name +
                            ";");
                            flag = false;
                        }
                    }
                    if (flag)
                    cw1.writeln("_primaryKey = null;");
                    // Automatic persistence without default state get/set initializes state
                    // through the setState operation with a new state object.
                    if (persistenceScheme.equals("automatic") && ! stateGetSet.equals("default") && setState != null)
                        cw1.writeln(setState + "(new " + stateCast + "());");
                    cw1.writeln("return _primaryKey;");
                }
                else if (operation._comment.indexOf("<!-- setState -->") != -1)
                    cw1.writeln("_" + stateField + " = " +
                    stateField + ";");
                else if (operation._comment.indexOf("<!-- getState -->") != -1)
                    cw1.writeln("return _" + stateField + ";");
                else if (operation._comment.indexOf("<!-- control -->") == -1)
               {
            // Operations with no generated body and no <!-- control --> marker throw NO_IMPLEMENT
            // naming component and operation (RemoteException in EJB mode); control operations get
            // an empty body.
            if (options.ejb)
                        cw1.writeln("throw new java.rmi.RemoteException(\"NO_IMPLEMENT: " +
                            options.componentName + " " +
                            operation._name + "\");");
                else
                        cw1.writeln("throw new org.omg.CORBA.NO_IMPLEMENT(\"" +
                            options.componentName + " " +
                            operation._name + "\");");
                }
                cw1.end();
            }
            list = list.tail();
            // i advances once per operation so the case number stays equal to the operation's
            // _methods entry.
            i += 1;
        }
        // Closes the switch; falling out of it, including for skipped operations, returns null.
        cw.end();
        cw.writeln("return null;");
        cw.end();
        cw.end();
        cw.close();

        cw1.end();
        cw1.close();
    }
}
