package com.sybase.CORBA.idl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/*
 * This class is responsible for generating portable IDL specification files
 * from an internal representation of the type information.
 */
class IDLGenerator implements Generator
{
    private void comment(Definition def, CodeWriter out, Options opt)
        throws Exception
    {
        if (!opt.entityFiles) out.gap();

        // Output the pragma only if the prefix for the current definition
        // differs from that of its containing scope:
        if (def._scope == null || !def._prefix.equals(def._scope._prefix))
        {
            out.writeln("#pragma prefix \"" + def._prefix + "\"");
            out.newline();
        }

        // Output the documentation for the definition, if any:
        if (def._comment.trim().length() > 0)
        {
            // bl is true while nothing has been written on the current output line. A newline in
            // the comment ends an output line only if that line has text, so blank comment lines
            // are dropped. The first character of each line gets a " **" prefix, plus a separating
            // space unless the character is itself a space. Example: "ab\n\ncd" becomes " ** ab"
            // and " ** cd" with no empty line between them.
            int     n  = def._comment.length();
            boolean bl = true;
            int     i  = 0;
            char    c;

            out.writeln("/**");
            while(i < n)
            {
                if ((c = def._comment.charAt(i++)) == '\n')
                {
                    if (!bl) out.newline();
                    bl = true;
                }
                else if (bl)
                {
                    out.writeIndent();
                    out.write(" **" + (c != ' ' ? " " + c : "" + c));
                    bl = false;
                }
                else
                {
                    out.write(c + "");
                }
            }
            if (!bl) out.newline();
            out.writeln(" **/");
        }
    }

    /**
     * Removes leading scope components that the referenced name shares with the referring scope.
     * If what remains of the name is inside what remains of the scope, it also drops that scope.
     * Example: name A::B::T seen from A::C becomes B::T. Name A::C::T seen from A::C becomes T.
     */
    private String simpleName(Definition def, Definition ref)
    {
        String name, scope;

        // simplify name and scope names:
        for(name = def.globalName(), scope = ref.globalName(); ; )
        {
            //
            // If scope starts with "A::" and name starts with "A::", then:
            //
            // strip "A::" from both strings
            //
            int p = scope.indexOf("::");
            // Stops when the scope has no further "::" component or when the name does not share
            // the scope's next component.
            if (p == -1 || !name.startsWith(scope.substring(0, p+2))) break;
            scope = scope.substring(p + 2);
            name  = name.substring(p + 2);
        }

        // if name is now of the form: "scope::rest" then just use "rest"
        if (name.startsWith(scope + "::")) name = name.substring(scope.length() + 2);

        return name;
    }

    private String name(Definition def, Options opt, Definition ref)
    {
        // With scopedNames every reference is fully qualified with a leading "::". Otherwise it is
        // made relative to ref.
        if (opt.scopedNames)
        {
            return "::" + def.globalName();
        }
        else
        {
            return simpleName(def, ref);
        }
    }

    /**
     * Builds the raises clause, for example "raises (E1, E2)", with each exception named relative
     * to the operation's scope. An operation with no exceptions yields an empty string.
     */
    private String raises(OperationDef def, Options opt)
    {
        if (def._raises.isEmpty()) return "";

        StringBuffer buf = null;

        for(List list = def._raises; !list.isEmpty(); list = list.tail())
        {
            String name = ((Definition)list.head()).type(opt, 0, def._scope);

            if (buf == null)
                buf = new StringBuffer("raises (");
            else
                buf.append(", ");

            buf.append(name);
        }

        buf.append(")");

        return buf.toString();
    }

    private String fixConstant(Definition def, String val)
    {
        // String and character constants are escaped through CodeWriter so the literal is valid
        // IDL. Every other constant value is written exactly as stored.
        if (def instanceof TypeString || def instanceof TypeWString)
        {
            return CodeWriter.escapeIDL(val);
        }
        else if (def instanceof TypeChar || def instanceof TypeWChar)
        {
            return CodeWriter.escapeChar(val);
        }
        else
        {
            return val;
        }
    }

    // Methods for Definition types:
    public String   type(TypeAny def, Options opt, int index, Definition ref)
    {
        return "any";
    }

    public String   type(TypeBinary def, Options opt, int index, Definition ref)
    {
        // The binary, decimal and money types map to fixed names in the BCD module, and the date
        // and time types map to names in the MJD module. These names ignore opt.scopedNames and
        // ref.
        return "BCD::Binary";
    }

    public String   type(TypeBoolean def, Options opt, int index, Definition ref)
    {
        return "boolean";
    }

    public String   type(TypeChar def, Options opt, int index, Definition ref)
    {
        return "char";
    }

    public String   type(TypeDate def, Options opt, int index, Definition ref)
    {
        return "MJD::Date";
    }

    public String   type(TypeDecimal def, Options opt, int index, Definition ref)
    {
        return "BCD::Decimal";
    }

    public String   type(TypeDouble def, Options opt, int index, Definition ref)
    {
        return "double";
    }

    public String   type(TypeFloat def, Options opt, int index, Definition ref)
    {
        return "float";
    }

    public String   type(TypeLong def, Options opt, int index, Definition ref)
    {
        return "long";
    }

    public String   type(TypeLongDouble def, Options opt, int index, Definition ref)
    {
        return "long double";
    }

    public String   type(TypeLongLong def, Options opt, int index, Definition ref)
    {
        return "long long";
    }

    public String   type(TypeMoney def, Options opt, int index, Definition ref)
    {
        return "BCD::Money";
    }

    public String   type(TypeObject def, Options op, int index, Definition ref)
    {
        return "Object";
    }

    public String   type(TypeOctet def, Options opt, int index, Definition ref)
    {
        return "octet";
    }

    public String   type(TypeShort def, Options opt, int index, Definition ref)
    {
        return "short";
    }

    public String   type(TypeString def, Options opt, int index, Definition ref)
    {
        // Unlike the other primitives, string types are written as def.globalName(), whatever
        // opt.scopedNames or ref say.
        return def.globalName();
    }

    public String   type(TypeTime def, Options opt, int index, Definition ref)
    {
        return "MJD::Time";
    }

    public String   type(TypeTimestamp def, Options opt, int index, Definition ref)
    {
        return "MJD::Timestamp";
    }

    public String   type(TypeULong def, Options opt, int index, Definition ref)
    {
        return "unsigned long";
    }

    public String   type(TypeULongLong def, Options opt, int index, Definition ref)
    {
        return "unsigned long long";
    }

    public String   type(TypeUShort def, Options opt, int index, Definition ref)
    {
        return "unsigned short";
    }

    public String   type(TypeWChar def, Options opt, int index, Definition ref)
    {
        return "wchar";
    }

    public String   type(TypeWString def, Options opt, int index, Definition ref)
    {
        return def.globalName();
    }

    public String   type(AliasDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    public String   type(ArrayDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    public String   type(EnumDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    public String   type(ExceptionDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    public String   type(FixedDef def, Options opt, int index, Definition ref)
    {
        // Fixed types are always spelled out inline. Example: 10 digits and scale 2 give "fixed <
        // 10, 2 >".
        return "fixed < " + def._digits + ", " + def._scale + " >";
    }

    public String   type(InterfaceDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    public String   type(SequenceDef def, Options opt, int index, Definition ref)
    {
        // Anonymous sequences are spelled out inline, with their element type resolved
        // recursively. A maximum of 0 means unbounded, so the bound is left out. Example: long
        // elements with maximum 5 give "sequence < long, 5 >".
        if (def.anonymous())
        {
            return "sequence < " + def._element.type(opt, index, ref) +
                   (def._maximum != 0 ? ", " + def._maximum : "") + " >";
        }
        else
        {
            return name(def, opt, ref);
        }
    }

    public String   type(StructDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    public String   type(UnionDef def, Options opt, int index, Definition ref)
    {
        return name(def, opt, ref);
    }

    /**
     * Opens the enclosing scopes outermost first by recursing before writing, so the text reads
     * "module A {" then "interface I {". Recursion stops at a null scope or an unnamed one, such
     * as the file level.
     */
    private void openContainer(Definition def, CodeWriter out) throws Exception
    {
        if (def != null && def._name.length() > 0)
        {
            String kind = (def instanceof InterfaceDef) ? "interface" : "module";
            openContainer(def._scope, out);
            out.writeln(kind + " " + def._name);
            out.begin();
        }
    }

    private void closeContainer(Definition def, CodeWriter out) throws Exception
    {
        // Writes one closing for each named level that openContainer opened, so both must be
        // called with the same scope to keep braces balanced.
        if (def != null && def._name.length() > 0)
        {
            closeContainer(def._scope, out);
            out.ends();
        }
    }

    // This method returns a list of definitions that is constructed by
    // placing entries from the specified definition table into the list
    // in order of the definition's global names:
    static List getListByGlobalName(Hashtable defs) throws Exception
    {
        // Hashtable enumeration order is unspecified, so the list is sorted by global name to make
        // the generated includes deterministic. Every value in defs must be a Definition.
        List       list = List.EMPTY;
        Definition elt;

        for(Enumeration e = defs.elements(); e.hasMoreElements(); )
        {
            list = new List(elt = (Definition)e.nextElement(), list);
        }

        return List.sort(ByGlobalName.op, list);
    }

    // This method returns a list of definitions that is constructed by
    // placing entries from the specified definition table into the list
    // in order of the definition's kind and then of global names:
    static List getListByKindThenByName(Hashtable defs) throws Exception
    {
        List       list = List.EMPTY;
        Definition elt;

        // Same collection as getListByGlobalName, but sorted with ByKindThenByName.
        for(Enumeration e = defs.elements(); e.hasMoreElements(); )
        {
            list = new List(elt = (Definition)e.nextElement(), list);
        }

        return List.sort(ByKindThenByName.op, list);
    }

    private CodeWriter open(Definition def, Options opt) throws Exception
    {
        CodeWriter cw;

        // A new file is created only when no shared writer is set. An entity file takes its path
        // from the lower-cased global name, passed through colons2 with File.separator. Otherwise
        // the simple name is used. opt.tmp selects a .tmp extension instead of .idl.
        if (opt.cw == null)
        {
            String app;

            if (opt.entityFiles)
            {
                app = Definition.colons2(File.separator, def.globalName()).
                                 toLowerCase();
            }
            else
            {
                app = def._name;
            }
            cw = new CodeWriter(opt, "", app + (opt.tmp ? ".tmp" : ".idl"));
        }
        else
        {
            cw = opt.cw;
        }

        //
        // If we're generating IDL declarations stored in an entity file,
        // the following code ensures that the declarations will be correctly
        // scoped in the file and that the file is self-contained in terms of
        // type-name and exception resolution:
        //
        if (opt.entityFiles)
        {
            // The include guard symbol wraps the global name, converted by colons2 with "_", in
            // double underscores.
            String ifdef = "__" + Definition.colons2("_", def.globalName()) + "__";

            cw.writeln("#ifndef " + ifdef);
            cw.writeln("#define " + ifdef);

            if (!def._prefix.equals(""))
            {
                cw.newline();
                cw.writeln("#pragma prefix \"" + def._prefix + "\"");
            }

            //
            // Compute a table of dependencies for the definition and then
            // `#include' files for the type-names used in the definition:
            //
            opt.depends = Dependency.depends(def);
            // The definition's own entry is removed so the file never includes or forward-declares
            // itself.
            opt.depends.remove(def.globalName());

            // bl is true right after an include, so a run of includes gets only one blank line
            // before it. A forward declaration resets it.
            boolean bl = false;
            List    lst;
            String  app;

            //
            // If we're processing an interface, then `#include' the files
            // of all of the definition's superinterfaces:
            //
            if (def instanceof InterfaceDef)
            {
                InterfaceDef intfc = (InterfaceDef)def;

                for(List inherits = intfc._inherits; !inherits.isEmpty(); )
                {
                    Definition assoc;

                    assoc    = (Definition)inherits.head();
                    inherits = inherits.tail();

                    // Superinterfaces are included here and removed from depends. As a result the
                    // loop below does not forward-declare them and close does not include them a
                    // second time.
                    opt.depends.remove(assoc.globalName());
                    app = Definition.colons2("/", assoc.globalName() + ".idl");

                    if (!bl) cw.newline();
                    cw.include(app, true);
                    bl = true;
                }
            }

            for(lst = getListByGlobalName(opt.depends); !lst.isEmpty(); )
            {
                Definition assoc;

                assoc = (Definition)lst.head();
                lst   = lst.tail();

                app = Definition.colons2("/", assoc.globalName() + ".idl");

                // Interfaces used by the definition are only forward-declared here, inside their
                // own scopes. close includes their files after the declaration body, so interfaces
                // that refer to each other each see a forward declaration first.
                if (assoc.isInterface())
                {
                    cw.newline();
                    openContainer(assoc._scope, cw);
                    cw.writeln("interface " + assoc._name + ";");
                    closeContainer(assoc._scope, cw);
                    bl = false;
                }
                else if (!assoc.anonymous() &&
                         !(assoc._scope instanceof InterfaceDef) &&
                         assoc.kind().indexOf('.') == -1)
                {
                    if (!bl) cw.newline();
                    cw.include(app, true);
                    bl = true;
                }
            }

            cw.newline();
            // Opens the definition's enclosing scopes so the declaration that follows is written
            // inside them. close closes them again.
            openContainer(def._scope, cw);
        }

        return cw;
    }

    private void close(Definition def, Options opt, CodeWriter cw) 
        throws Exception
    {
        //
        // If we're generating IDL declarations stored in an entity file,
        // we must ensure that the scoping of the declaration is closed
        // and that the `#endif' directive is placed properly:
        //
        if (opt.entityFiles)
        {
            // Closes the scopes opened by open, before the deferred interface includes.
            closeContainer(def._scope, cw);

            String app;
            List   lst;
            boolean bl = false;

            for(lst = getListByGlobalName(opt.depends); !lst.isEmpty(); )
            {
               Definition assoc;

               assoc = (Definition)lst.head();
               lst   = lst.tail();

               app = Definition.colons2("/", assoc.globalName() + ".idl");

               // Only interface dependencies are included at this point, matching the forward
               // declarations written by open.
               if (assoc.isInterface())
               {
                   if (!bl) cw.newline();
                   cw.include(app, true);
                   bl = true;
               }
            }
            app = "__" + Definition.colons2("_", def.globalName()) + "__";

            cw.newline();
            cw.writeln("#endif");
        }

        // Only a writer created by open is closed here. A shared opt.cw stays open for the caller
        // that owns it.
        if (opt.cw == null)
           cw.close();
    }

    // Methods for Generator interface:
    public void generate(AliasDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        // The aliased type is named relative to the alias's own scope.
        out.writeln("typedef " + def._type.type(opt, 0, def._scope) + " " + def._name + ";");

        close(def, opt, out);
    }

    public void generate(ArrayDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        out.writeIndent();
        out.write("typedef " + def._element.type(opt, 0, def._scope) + " " + def._name);
        // Each dimension is written from its constant's name, so a bound given by a named constant
        // keeps the name. Example: "typedef long M[3][N];".
        for(int i = 0; i < def._constant.length; i++)
        {
            out.write("[" + def._constant[i]._name + "]");
        }
        out.write(";");
        out.newline();

        close(def, opt, out);
    }

    public void generate(AttributeDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        String tok  = def._readonly ? "readonly " : "";
        String type = def._type.type(opt, 0, def._scope);

        out.writeln(tok + "attribute " + type + " " + def._name + ";");

        close(def, opt, out);
    }

    public void generate(ConstDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        // The type is unaliased so that string and character escaping in fixConstant still applies
        // when the constant is declared through a typedef. The declaration then shows the
        // underlying type, not the alias name.
        Definition type = def._type.unalias();

        String tok  = type.type(opt, 0, def._scope);
        String vlu = fixConstant(type, def._value._name);

        out.writeln("const " + tok + " " + def._name + " = " + vlu + ";");

        close(def, opt, out);
    }

    public void generate(EnumDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        out.writeln("enum " + def._name);
        out.begin();
        for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
        {
            Definition e = (Enumerator)lst.head();

            out.writeIndent();
            out.write(e._name);
            // A comma is written after every enumerator except the last.
            if (!lst.tail().isEmpty()) out.write(",");
            out.newline();
        }
        out.ends();

        close(def, opt, out);
    }

    public void generate(ExceptionDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        out.writeln("exception " + def._name);
        out.begin();
        for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
        {
            StructMemberDef m = (StructMemberDef)lst.head();
            String tn = m._type.type(opt, 0, def._scope);

            out.writeln(tn + " " + m._name + ";");
        }
        out.ends();

        close(def, opt, out);
    }

    public void generate(FileDef def, Options opt) throws Exception
    {
        // A file definition produces no text itself. It asks each member to generate, in list
        // order.
        for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
        {
            ((Definition)lst.head()).generate(opt);
        }
    }

    /**
     * Fixed types never get their own declaration because type(FixedDef) always writes them
     * inline.
     */
    public void generate(FixedDef def, Options opt) throws Exception
    {
        // nothing has to be done...
    }

    public void generate(InterfaceDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        out.writeIndent();
        out.write("interface " + def._name);

        if (!def._inherits.isEmpty())
        {
            out.write(" : ");
            for(List lst = def._inherits; !lst.isEmpty(); lst = lst.tail())
            {
                Definition i = (Definition)lst.head();
                // The identity test against the head of the list puts ", " before every base
                // interface except the first.
                if (lst != def._inherits) out.write(", ");
                out.write(i.type(opt, 0, def._scope));
            }
        }

        out.newline();
        out.begin();

        // Members are written into this interface's writer, with entityFiles turned off so they
        // neither open files nor emit guards. The caller's settings are restored after the loop.
        boolean entityFiles = opt.entityFiles;

        CodeWriter cw = opt.cw;
        opt.entityFiles = false;
        opt.cw = out;

        for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
        {
            Definition m = (Definition)lst.head();
            if (!m.removed()) m.generate(opt);
        }

        opt.entityFiles = entityFiles;
        opt.cw = cw;

        out.ends();

        close(def, opt, out);
    }

    public void generate(ModuleDef def, Options opt) throws Exception
    {
        // When no shared writer exists, the module opens its own file and installs it as opt.cw so
        // its members write into it. close records that this call owns the writer and must close
        // it.
        CodeWriter out   = null;
        boolean    close = false;

        // If we're generating the IDL in a file, create a new CodeWriter
        // for the file. Otherwise, if writing to a stream the stream must
        // be one we've appended to previously:
        if (opt.cw == null)
        {
            opt.cw = out = open(def, opt);
            close = true;
        }
        else
        {
            out = opt.cw;
        }

        boolean    scopedNames;
        String     ifdef;

        scopedNames = opt.scopedNames;
        // Names are resolved relative to scope inside a module, whatever the caller asked for. The
        // saved setting is restored near the end.
        opt.scopedNames = false;

        // Compute the text for an `#ifdef':
        ifdef = Definition.colons2("_", def.globalName());

        // If we're writing into entity files or if the (current) module we're
        // dealing with is not nested in another module, then output an
        // `#ifndef' header:
        if (opt.entityFiles || !(def._scope instanceof ModuleDef))
        {
            out.writeln("#ifndef __" + ifdef + "__");
            out.writeln("#define __" + ifdef + "__");
        }

        if (!opt.entityFiles)
        {
            // opt.depends is replaced with a fresh table, filled by Dependency.add for this
            // module.
            Dependency.add(opt.depends = new Hashtable(), def);

            Hashtable t = new Hashtable();
            Enumeration e = opt.depends.elements();

            while(e.hasMoreElements())
            {
                Definition d = (Definition)e.nextElement();

                while(d != null && !(d instanceof ModuleDef)) d = d._scope;
                if (d != null && !d.globalName().equals(def.globalName()))
                {
                    t.put(d.globalName(), d);
                }
            }
            List    lst;
            boolean bl = false;

            lst = getListByGlobalName(t);

            while(!lst.isEmpty())
            {
                Definition assoc = (Definition)lst.head();
                lst   = lst.tail();
                if (!bl) out.newline();
                bl = true;
                out.include(Definition.colons2("/", assoc.globalName()) + ".idl");
            }
        }
        else if (opt.entityFiles)
        {
            out.newline();
            // In entity-file mode the module body is wrapped in an #ifdef block inside its
            // enclosing scopes. The block's #endif is written after the module closes.
            out.writeln("#ifdef __JAGUAR__");
            out.newline();
            openContainer(def._scope, out);
        }

        if (!opt.entityFiles)
        {
            //
            // Set a javaPackage comment if a Java package is mapped for the
            // module, and an ejbPackage comment if a different EJB package
            // is mapped for it.
            //
            String gname = def.globalName();
            String jpkg = (String)Storage.getJavaPackages().get(gname);
            if (jpkg != null)
            {
               // Package markers are prepended to def._comment itself, so the change persists. The
               // indexOf checks keep repeated generation from adding a second marker.
               if (def._comment.indexOf("<-- javaPackage") == -1) {
                  def._comment = "<-- javaPackage "+jpkg+" -->\n" + def._comment;
               }
            }
            String epkg = (String)Storage.getEjbPackages().get(gname);
            if (epkg != null)
            {
               // An EJB package marker is added only when there is no Java package or the EJB
               // package differs from it.
               if (jpkg == null || !epkg.equals(jpkg))
               {
                  if (def._comment.indexOf("<-- ejbPackage") == -1) {
                     def._comment = "<-- ejbPackage "+epkg+" -->\n" + def._comment;
                  }
               }
            }
        }
        comment(def, out, opt);

        out.writeln("module " + def._name);
        out.begin();

        if (!opt.entityFiles)
        {
            String      sv;

            for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
            {
                Definition m = (Definition)lst.head();
                if (!m.removed() && m instanceof InterfaceDef)
                {
                    sv = m._comment;
                    m._comment = "";
                    comment(m, out, opt);
                    m._comment = sv;
                    out.writeln("interface " + m._name + ";");
                }
            }

            for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
            {
                Definition m = (Definition)lst.head();
                // Nested modules are skipped here. They are reached through the module includes
                // computed above, not written inline.
                if (!m.removed() && !(m instanceof ModuleDef))
                {
                    m.generate(opt);
                }
            }
        }

        out.ends();

        if (opt.entityFiles)
        {
            closeContainer(def._scope, out);
            out.newline();
            out.writeln("#endif");

            String     app;
            List       lst;
            String[]   parts;
            String     type;
            String     iname;

            boolean bl = false;

            // In entity-file mode, after the module's #ifdef block closes, each entry expanded for
            // this module is included as its own file. parts[0] holds the kind and parts[2] the
            // name, and entries of kind Module are skipped.
            for(lst = Storage.expandIDL(def.globalName()); !lst.isEmpty(); )
            {
                parts = (String[])lst.head();
                lst   = lst.tail();

                type  = parts[0];
                iname = parts[2];
                if (type.equals("Module")) continue;

                app  = Definition.colons2("/", iname) + ".idl";
                if (!bl) out.newline();
                bl = true;
                out.include(app, true);
            }
        }

        if (opt.entityFiles || !(def._scope instanceof ModuleDef))
        {
            out.newline();
            out.writeln("#endif");
        }

        opt.scopedNames = scopedNames;

        // Only a writer this call created is closed and cleared from opt.cw, so an enclosing
        // caller's writer is left intact.
        if (close) { out.close(); out = null; opt.cw = null; }
    }

    public void generate(OperationDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        String type;

        if (def._return == null)
            type = "void";
        else
            type = def._return._type.type(opt, 0, def._scope);

        // A oneway operation keeps its return type text, with the oneway keyword in front.
        if (def._oneway) type = "oneway " + type;

        out.writeln(type + " " + def._name);
        out.writeln("(");
        out.indent();

        for(List lst = def._parameters; !lst.isEmpty(); lst = lst.tail())
        {
            ParameterDef pd = (ParameterDef)lst.head();

            String tn = pd._type.type(opt, 0, def._scope);

            out.writeIndent();

            // Modes 8, 16 and 32 select in, inout and out. Any other mode writes no direction
            // keyword.
            switch(pd._mode)
            {
            case 8:  out.write("in "); break;
            case 16: out.write("inout "); break;
            case 32: out.write("out "); break;
            }
            out.write(tn);

            // Mode 4 marks a parameter that gets no name
            if (pd._mode != 4)
            {
                // Resolve any name collisions with the parameter name:
                Definition r;

                String pn = pd._name;

                // If the parameter name resolves in the operation's scope to anything other than
                // the parameter itself, an Undefined, or nothing, it is renamed and tried again. A
                // name without "the" becomes "the" plus the capitalised name, and a name already
                // starting with "the" gets "_" appended. Example: count clashes, becomes theCount,
                // then theCount_. A SyntaxError during lookup counts as a clash.
                while(true)
                {
                    try
                    {
                        r = def._scope.find(pn, false);
                    }
                    catch(SyntaxError e)
                    {
                        r = def;
                    }

                    if (r == null || r == pd || r instanceof Undefined) break;

                    if (pn.startsWith("the"))
                    {
                        pn = pn + "_";
                    }
                    else
                    {
                        pn = "the" + Character.toUpperCase(pn.charAt(0)) + pn.substring(1);
                    }
                }
                out.write(" " + pn);
            }
            // A comma follows every parameter except the last.
            if (!lst.tail().isEmpty()) out.write(",");
            out.newline();
        }

        out.outdent();

        // Without exceptions the parameter list ends with ");". Otherwise the raises clause goes
        // on its own line.
        if (def._raises.isEmpty())
        {
            out.writeln(");");
        }
        else
        {
            out.writeln(")");
            out.writeln(raises(def, opt) + ";");
        }

        close(def, opt, out);
    }

    public void generate(SequenceDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        out.writeIndent();
        out.write("typedef sequence < " + def._element.type(opt, 0, def._scope));
        // Unlike the inline form in type(SequenceDef), the named typedef writes the bound
        // constant's name, so a symbolic bound is kept.
        if (def._maximum != 0) out.write(", " + def._constant._name);
        out.write(" > " + def._name + ";");
        out.newline();

        close(def, opt, out);
    }

    public void generate(StructDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        out.writeln("struct " + def._name);
        out.begin();
        for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
        {
            StructMemberDef sm = (StructMemberDef)lst.head();
            String tn = sm._type.type(opt, 0, def._scope);

            out.writeln(tn + " " + sm._name + ";");
        }
        out.ends();

        close(def, opt, out);
    }

    public void generate(UnionDef def, Options opt) throws Exception
    {
        CodeWriter out = open(def, opt);

        comment(def, out, opt);

        String tn = def._switch.type(opt, 0, def._scope);
        out.writeln("union " + def._name + " switch (" + tn + ")");
        out.begin();
        for(List lst = def._members; !lst.isEmpty(); lst = lst.tail())
        {
            UnionMemberDef um = (UnionMemberDef)lst.head();
            tn = um._type.type(opt, 0, def._scope);

            out.writeIndent();

            // Output the constant label(s) for the union member:
            for(List cns = um._constants; !cns.isEmpty(); cns = cns.tail())
            {
                // A member may carry several labels, each written before the declaration. Example:
                // labels 1 and 2 give "case 1: case 2: long x;", and a default label gives
                // "default: ".
                String m = ((Constant)cns.head())._name;

                if (m.equals("default"))
                    out.write("default: ");
                else
                    out.write("case " + m + ": ");
            }

            out.write(tn + " " + um._name + ";");
            out.newline();
        }
        out.ends();

        close(def, opt, out);
    }

    /**
     * Needed only to satisfy Generator. IDL output has no skeletons.
     */
    public void skeleton(List lst, Options opt) throws Exception
    {
        // nothing has to be done...
    }

    /**
     * Needed only to satisfy Generator. IDL output has no stubs.
     */
    public void stub(InterfaceDef def, Options opt) throws Exception
    {
        // nothing has to be done...
    }
}
