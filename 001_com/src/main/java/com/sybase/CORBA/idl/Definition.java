/*
 * Definition is the base node of the IDL symbol tree: each node keeps its short name, enclosing
 * scope, child members, source position and a comment that doubles as storage for property
 * markers. Named nodes are registered in the static _names table under a lowercase, "::"-prefixed
 * global name, and find resolves references by walking the scope chain outward, creating Undefined
 * placeholders when asked. The same node then derives repository ids, UUID-style ids kept in its
 * comment, and an XML-like typecode string built recursively through tc. generateIDL runs an
 * IDLGenerator over the node and hands the resulting text to Storage, toggling the shared
 * _options.resolve flag around the run.
 */
package com.sybase.CORBA.idl;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Hashtable;

/**
 * Holds the defaults that subclasses override: no element, maximum 0, not anonymous, not an
 * interface, and resolve returning the node itself.
 */
class Definition
{
    /**
     * Inserted into the repository id by id() as "prefix/" when not empty.
     */
    String            _prefix;
    /**
     * Besides user text, holds "<!-- kind value -->" markers read and written by getProperty and
     * setProperty, and the _REMOVE sentinel once remove() has run.
     */
    String            _comment;
    /**
     * File and line are reported by source() and carried into Undefined placeholders made by find.
     */
    String            _file;
    int               _line;
    /**
     * An empty name means the node is anonymous or not yet registered in _names.
     */
    String            _name;
    /**
     * Filled on the first globalName() call and never recomputed, so later changes to _name or
     * _scope do not show up in it.
     */
    String            _globalName;
    /**
     * Null or an empty-named node ends the chain walked by globalName; find, id and baseModule
     * walk the same chain.
     */
    Definition        _scope;
    List              _members;
    /**
     * Returned by after(); nothing in this class assigns it.
     */
    List              _after;

    /**
     * Shared symbol table for all definitions: key from namesKey, value the most recently
     * registered definition under that key.
     */
    static Hashtable  _names;
    static Hashtable  _controlNames;
    /**
     * Typecode text for primitive types and for the predefined BCD and MJD types; the static
     * tc(String) and tc(Definition) return these before anything else.
     */
    static Hashtable  _builtin;
    /**
     * TypeCode kind names looked up by tk() with the unaliased global name.
     */
    static Hashtable  _tk;

    /**
     * Counter for uniqueName, read and incremented only inside the synchronized method.
     */
    private static int  _unique;

    /**
     * Shared by builtin() for preprocessing, by tcTypeIdLength for id lookups, and by generateIDL,
     * which switches its resolve flag off during generation.
     */
    static Options _options = new Options();

    /**
     * Runs once at class load, so the tables exist before any definition is built.
     */
    static
    {
        _names         = new Hashtable();
        _controlNames  = new Hashtable();

        _builtin = new Hashtable();
        _builtin.put("Object",               "Object");
        _builtin.put("any",                  "any");
        _builtin.put("short",                "short");
        _builtin.put("long",                 "long");
        _builtin.put("long long",            "long long");
        _builtin.put("unsigned short",       "unsigned short");
        _builtin.put("unsigned long",        "unsigned long");
        _builtin.put("unsigned long long",   "unsigned long long");
        _builtin.put("float",                "float");
        _builtin.put("double",               "double");
        _builtin.put("long double",          "long double");
        _builtin.put("boolean",              "boolean");
        _builtin.put("char",                 "char");
        _builtin.put("wchar",                "wchar");
        _builtin.put("octet",                "octet");
        _builtin.put("string",               "string");
        _builtin.put("wstring",              "wstring");
        // These predefined types have fixed typecode text here; builtin() loads their IDL
        // declarations separately when first needed.
        _builtin.put("BCD::Binary",
	    "<sequence type=\"BCD::Binary\">octet</sequence>");
        _builtin.put("BCD::Decimal",
	    "<struct type=\"BCD::Decimal\"><member name=\"value\"><sequence " +
	    "type=\"BCD::Binary\">octet</sequence></member></struct>");
        _builtin.put("BCD::Money",
	    "<struct type=\"BCD::Money\"><member name=\"value\"><sequence " +
	    "type=\"BCD::Binary\">octet</sequence></member></struct>");
        _builtin.put("MJD::Date",
	    "<struct type=\"MJD::Date\"><member name=\"dateValue\">double" +
	    "</member></struct>");
        _builtin.put("MJD::Time",
	    "<struct type=\"MJD::Time\"><member name=\"timeValue\">double" +
	    "</member></struct>");
        _builtin.put("MJD::Timestamp",
	    "<struct type=\"MJD::Timestamp\"><member name=\"dateValue\">" +
	    "double</member><member name=\"timeValue\">double</member>" +
	    "</struct>");

        _tk = new Hashtable();
        _tk.put("any"              , "tk_any");
        _tk.put("short"            , "tk_short");
        _tk.put("long"             , "tk_long");
        _tk.put("long long"        , "tk_longlong");
        _tk.put("unsigned short"   , "tk_ushort");
        _tk.put("unsigned long"    , "tk_ulong");
        _tk.put("unsigned long long",      "tk_ulonglong");
        _tk.put("float"            , "tk_float");
        _tk.put("double"           , "tk_double");
        _tk.put("long double"      , "tk_longdouble");
        _tk.put("boolean"          , "tk_boolean");
        _tk.put("char"             , "tk_char");
        _tk.put("wchar"            , "tk_wchar");
        _tk.put("octet"            , "tk_octet");
        _tk.put("string"           , "tk_string");
        _tk.put("wstring"          , "tk_wstring");

        // Object and CORBA::TypeCode map to reference kinds; _builtin has no CORBA::TypeCode
        // entry, so tc for it goes through the symbol table.
        _tk.put("Object"           , "tk_objref");
        _tk.put("CORBA::TypeCode"  , "tk_TypeCode");
    }

    /**
     * Creates an unregistered, unscoped node; a null file falls back to Storage._idl.
     */
    Definition(String file, int line, String name, String comment)
    {
        _prefix = "";
        _comment = comment;
        _file = (file != null) ? file : Storage._idl;
        _line = line;
        _name = name;                                           // remember short name
        // Members start empty and grow only through the copy constructor of each child.
        _members = List.EMPTY;
    }

    Definition(String file, int line, String name)
    {
        this(file, line, name, "");
    }

    /**
     * Builds the scoped node from a parsed one: position, prefix and comment are copied, then the
     * node is named and attached to the scope.
     */
    Definition(Definition def, Definition scope)
    {
        _prefix     = def._prefix;
        _comment    = def._comment;
        _file       = def._file;
        _line       = def._line;
        _members    = List.EMPTY;

        // The scope must be set before setName, because both the duplicate check and the cached
        // globalName read it.
        _scope      = scope;
        _name       = "";                                       // not visible yet!
        // Only named nodes enter _names; anonymous ones keep "" until setAnonymousName.
        if (def._name.length() != 0)
            setName(def._name);
        if (_scope != null)                                     // add to scope members
        {                                                       // after naming
            // The scope's member list is rebuilt as a new List with this node and the previous
            // members.
            _scope._members = new List(this, _scope._members);
        }
    }

    /**
     * Strips one leading "::", for example "::A::B" becomes "A::B".
     */
    static String global(String name)                    // remove :: prefix
    {                                                    // to get global name
        if (name.startsWith(_COLONS))
            name = name.substring(2);
        return name;
    }

    /**
     * For example "::A::B::c" gives "A::B"; a name without "::" gives "".
     */
    static String parent(String name)                    // global name of parent
    {
        name = global(name);
        int i = name.lastIndexOf(_COLONS);
        if (i <= 0)
            return "";
        return name.substring(0, i);
    }

    /**
     * For example "A::B" and "::a::b" both give "::a::b", so lookups ignore case; find checks the
     * exact spelling separately.
     */
    static String namesKey(String name)
    {
        if (!name.startsWith(_COLONS))
            name = _COLONS+name;
        return name.toLowerCase();
    }

    static Definition namesGet(String name)
    {
        return (Definition)_names.get(namesKey(name));
    }

    static void namesPut(String name, Definition def)
    {
        _names.put(namesKey(name), def);
    }

    /**
     * Sets the short name, rejects a redefinition in the same scope, inherits the previous entry's
     * comment if this one has none, and registers this node, replacing any earlier entry under the
     * same key.
     */
    void setName(String name)
    {
        _name = name;

        // globalName is computed here for the first time, after _name is set, so the cache
        // includes this name.
        String key = namesKey(globalName());
        String oldComment = null;

        if (this instanceof Constant)                    // constants are defined in
            return;                                      // symbol tables only

        try
        {
            Definition def = (Definition)_names.get(key);
            if (def != null)
                oldComment = def._comment;
            // Modules may be reopened, interfaces may follow a forward declaration and Undefined
            // placeholders may be replaced; any other kind repeated in the same scope object is an
            // error.
            if (def != null && def._scope == _scope
                && !(this instanceof ModuleDef)
                && !(this instanceof InterfaceDef)
                && !(this instanceof Undefined))
                throw new SyntaxError(this, "identifier is already defined " +
                    "in this scope (see CORBA 2.3 section 3.15.2)");

            // Prints a message, not an error, when a module or interface repeats the trailing name
            // of its enclosing scope, e.g. module B inside A::B, since "::a::b::" ends with
            // "::b::".
            if (   (this instanceof ModuleDef || this instanceof InterfaceDef)
                && (_COLONS+_scope.globalName()+_COLONS)
                   .toLowerCase().endsWith((_COLONS+name+_COLONS)
			   .toLowerCase()))
            {
                Object args[] = new Object[3];
                args[0] = kind().toLowerCase();
                args[1] = _name;
                args[2] = _scope.globalName();
                System.out.println(MessageFormat.format(
                    IDLMessage.getString("JAGNILM"), args));
            }
        } catch (SyntaxError e) {
            // Any SyntaxError raised in the block is rethrown against this definition with the
            // same message.
            throw new SyntaxError(this, e.getMessage());
        }

        // keep the comment of a previous definition if this one has none
        if (_comment.length() == 0 && oldComment != null
	    && oldComment.length() != 0)
        {
            _comment = oldComment;
        }

        // Replacing the entry makes later lookups reach the newest node, e.g. a full interface
        // instead of its forward declaration.
        _names.put(key, this);
    }

    /**
     * Case-sensitive comparison of the short name only.
     */
    boolean is(String name)
    {
        return _name.equals(name);
    }

    List after()
    {
        return _after;
    }

    /**
     * For example scope A::B with name c gives "::A::B::c", and a root scope gives "::c"; find
     * lowercases this to match namesKey.
     */
    String scopedName(String name)
    {
        String scope = globalName();
        if (scope.length() == 0)                         // root scope
            return _COLONS+name;
        return _COLONS+scope+_COLONS+name;
    }

    /**
     * Replaces every "::" with sep, e.g. ("_", "A::B::c") gives "A_B_c"; a one-character separator
     * uses the char version.
     */
    static String colons2(String sep, String name)
    {
        if (sep != null && sep.length() == 1)
            return colons2(sep.charAt(0), name);
        int colons = name.indexOf(_COLONS);
        if (colons == -1)
            return name;
        return name.substring(0, colons)+sep+colons2(sep, name.substring(colons+2));
    }
    
    /**
     * Recursive: each step keeps the text before the first "::", adds repl and processes the rest,
     * e.g. ('/', "A::B") gives "A/B".
     */
    static String colons2(char repl, String name)
    {
        int colons = name.indexOf(_COLONS);
        if (colons == -1)
            return name;
        return name.substring(0, colons)+repl+colons2(repl, name.substring(colons+2));
    }

    Definition find(String name)
    {
        return find(name, true);
    }

    Definition find(String name, boolean result)        // multiple definitions
    {                                                   // comply to scoping rules
        return find(new Definition("?", 0, name), result);
    }

    Definition find(Definition name)
    {
        return find(name, true);
    }

    /**
     * Returns null for an empty name, a name starting with neither an identifier character nor
     * "::", and the word "default"; otherwise resolves relative or absolute names
     * case-insensitively and then enforces matching case.
     */
    Definition find(Definition name, boolean result)    // multiple definitions
    {                                                   // comply to scoping rules
        String  simple;
        Definition  scope = null;
        Definition  found = null;

        simple = name._name;
        if (simple.length() == 0)
            return null;
        if (!Character.isJavaIdentifierStart(simple.charAt(0))
            && !simple.startsWith(_COLONS))
            return null;
        if (simple.equals("default"))
		    return null;
        if (!simple.startsWith(_COLONS))            // relative name
        {
            // Inner scopes are tried first, so they shadow outer ones: from A::B, looking up x
            // tries ::a::b::x, then ::a::x, and so on outward.
            for (scope = this; scope != null; scope = scope._scope)
            {
                found = (Definition)_names.get(scope.scopedName(simple).toLowerCase());
                if (found != null)
                    break;
            }
            // With result false a miss returns null and creates no placeholder.
            if (found == null && result)
            {
                if (simple.indexOf(_COLONS) == -1)
                {
                    // relative name without scope: added in current scope
                    found = new Undefined(name, _scope);
                }
                else
                {
                    // relative name with scope: not added in current scope
                    found = new Undefined(name, null);
                }
            }
        }
        else
        {
            // An absolute name is already "::"-prefixed, so lowercasing alone yields the namesKey
            // form.
            found = (Definition)_names.get(simple.toLowerCase());
            if (found == null && result)
            {
                // The placeholder drops the leading "::" and has no scope, so its global name
                // equals the written absolute name.
                Definition def = new Definition
                    (name._file, name._line, name._name.substring(2));
                found = new Undefined(def, null);
            }
        }
        // Because lookup ignores case, a match is rejected if the written spelling is not a suffix
        // of the real one: with A::Foo defined, "foo" gives "::A::Foo", which does not end in
        // "foo", so a SyntaxError follows.
        if (found != null
            && !(_COLONS+found.globalName()).endsWith(simple))
        {
            throw new SyntaxError(found,
		"case of identifier is inconsistent with definition '"
                + found.globalName()+"'");
        }
        return found;
    }

    /**
     * Pre-increment makes the first result "_1", then "_2".
     */
    static synchronized String uniqueName()
    {
        return "_"+ ++_unique;
    }

    /**
     * Prepends enclosing names until the scope is null or has an empty name, e.g. c in B in A
     * gives "A::B::c" with no leading "::".
     */
    String globalName()
    {
        if (_globalName == null)
        {
            StringBuffer name = new StringBuffer(80);
            Definition scope = _scope;

            name.append(_name);
            while (scope != null && scope._name.length() != 0)
            {
                name.insert(0, _COLONS);
                name.insert(0, scope._name);
                scope = scope._scope;
            }
            _globalName = name.toString();
        }
        return _globalName;
    }

    Definition baseModule()
    {
        Definition  scope = this;

        while (scope != null
               && scope._scope != null
               && (scope._scope instanceof ModuleDef
                   || scope._scope instanceof InterfaceDef))
            scope = scope._scope;
        if (scope == null || !(scope instanceof ModuleDef))
            return null;
        return scope;
    }

    /**
     * The options, scope and context are ignored here; the plain global name is returned.
     */
    String type(Options opt, int scope, Definition context)
    {                                                // result depends on where
        return globalName();                         // it is accessed from
    }

    /**
     * An idTable entry for the global name wins; otherwise the id is built as "IDL:" plus prefix
     * plus scope names joined by "/" plus name plus ":" plus version, e.g. c in A::B gives
     * "IDL:A/B/c:1.0".
     */
    String id(Options opt)
    {
        String name = null;
        if (opt != null)
        {
            name = globalName();                    // global name
            String id = (String)opt.idTable.get(name);
            if (id != null)
                return id;
        }

        String version = null;
        // With null options neither table is consulted and the version is always "1.0".
        if (opt != null)
            version = (String)opt.versionTable.get(name);
        if (version == null)
            version = "1.0";
        String prefix = "IDL:";
        if (_prefix.length() != 0)
            prefix += _prefix+"/";

        String module = "";
        Definition scope = _scope;
        // Unlike globalName, this walk skips empty-named scopes and keeps going past them.
        while (scope != null)
        {
            if (scope._name.length() != 0)
                module = scope._name+"/"+module;
            scope = scope._scope;
        }
        return prefix+module+_name+":"+version;
    }

    /**
     * Reads the id of the given kind, generating one with the external uuidgen command when it is
     * absent or blank; "progid" is returned as read and never generated.
     */
    String uuid(Options opt, String kind)
    {
        String name = globalName();
        String uuid = null;

	// getProperty gives "" rather than null when the marker is missing; a tlbid without a
	// repository directory gives null; the check below treats both as missing.
	if (kind.equals("tlbid"))
	    uuid = (Storage._repdir != null) ?  Storage.getUUID(globalName()) : null;
	else
	    uuid = getProperty(this, kind);

        if (kind.equals("progid"))
            return uuid;

        if (uuid == null || uuid.trim().length() == 0)
        {
            try
            {
                Process process = Runtime.getRuntime().exec("uuidgen");
                InputStreamReader in = new InputStreamReader(process.getInputStream());
                BufferedReader reader = new BufferedReader(in);
                // Only the first output line is used as the id.
                String line = reader.readLine();       // first line is the uuid
                uuid = line;
                // Remaining output is read so the child process cannot block on a full pipe before
                // waitFor.
                while (line != null)                   // drain the rest
                    line = reader.readLine();
                process.waitFor();
                if (process.exitValue() != 0)
                    throw new Exception("uuidgen failed");
		if (opt.verbose)
		    System.out.println(
		      "uuidgen [" + uuid + "]"
		      + " " + kind
		      + " for " + name
		      );
                // Storing the id in the comment lets the next call find it instead of running
                // uuidgen again.
                setProperty(this, kind, uuid);
                if (Storage._repdir != null) {
		    // With a repository directory a tlbid is saved through Storage and returned; other
		    // kinds regenerate and store this node's IDL.
		    if (kind.equals("tlbid")) {
		       	Storage.setUUID(globalName(), uuid);
			return uuid;
		    }
                    generateIDL();
		}
            }
            catch (Exception ex)
            {
                // Any failure, including a non-zero exit, surfaces as an Error.
                throw new Error("com.sybase.CORBA.Definition.uuid: "+ex.toString());
            }
        }
        return uuid;
    }

    String clsid(Options opt)
    {
        return uuid(opt, "clsid");
    }

    String iid(Options opt)
    {
        return uuid(opt, "iid");
    }

    String progid(Options opt)
    {
        return uuid(opt, "progid");
    }

    String tlbid(Options opt)
    {
        return uuid(opt, "tlbid");
    }

    String source()
    {
        return " from "+globalName()+" (file "+_file+", line "+_line+").";
    }


    /**
     * Default generation emits each member in list order; the member lists are not changed.
     */
    void generate(Options opt) throws Exception
    {
        List members = _members;

        while (!members.isEmpty())
        {
            ((Definition)members.head()).generate(opt);
            members = members.tail();
        }
    }

    /**
     * A maximum of 0 is read by tc as unbounded, giving plain "string" or "wstring".
     */
    Definition getElement()
    {
        return null;
    }

    int getMaximum()
    {
        return 0;
    }

    boolean isForwardDeclaration()
    {
        return false;
    }

    /**
     * Uses id(null), so idTable and versionTable entries are ignored and only the built form with
     * version 1.0 can match.
     */
    boolean isResultSet()
    {
        return id(null).equals("IDL:TabularResults/ResultSet:1.0");
    }

    boolean isResultSets()
    {
        return id(null).equals("IDL:TabularResults/ResultSets:1.0");
    }

    boolean anonymous()
    {
        return false;
    }

    /**
     * Sets the name without registering it in _names, unlike setName.
     */
    void setAnonymousName(String name)
    {
        _name = name;
    }

    boolean isInterface()
    {
        return false;
    }

    /**
     * The runtime class name; tc lowercases it for tags and setName for its message.
     */
    String kind()
    {
        return getClass().getName();
    }

    /**
     * Follows alias targets recursively until a non-alias node is reached.
     */
    Definition unalias()
    {
        if (this instanceof AliasDef)
            return ((AliasDef)this)._type.unalias();
        return this;
    }

    Definition resolve()
    {
        return this;
    }

    /**
     * For a BCD:: or MJD:: name not yet registered, preprocesses "BCD.idl" or "MJD.idl" with the
     * shared options and parses the tokens into a FileDef so their definitions get registered;
     * failures are printed, not thrown.
     */
    void builtin()
    {
        String name = globalName();
        String module;

        if (name.startsWith("BCD::"))
            module = "BCD";
        else if (name.startsWith("MJD::"))
            module = "MJD";
        else
            return;

        if (Definition.namesGet(name) == null)
        {
            try
            {
                Preprocessor preprocessor =
                    new Preprocessor(_options, module+".idl");
                new FileDef(preprocessor.tokens());
            }
            catch (Throwable ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The error is reported at the caller's position, not at this node.
     */
    ExceptionDef getExceptionDef(Definition caller)
    {
        Definition def = resolve();
        if (!(def instanceof ExceptionDef))
            throw new SyntaxError(caller, def.globalName()+" is not an exception type");
        return (ExceptionDef)def;
    }

    InterfaceDef getInterfaceDef(Definition caller)
    {
        Definition def = resolve();
        if (!(def instanceof InterfaceDef))
            throw new SyntaxError(caller, def.globalName()+" is not an interface type");
        return (InterfaceDef)def;
    }

    /**
     * Returns the text between "<!-- kind " and the next " -->", e.g. "<!-- iid 1234 -->" gives
     * "1234"; "" when either marker is missing.
     */
    static String getProperty(Definition def, String property)
    {
	String begMarker 
	    = new StringBuffer
	    ( "<!-- "
	      + property
	      + " "
	      ).toString();
	int i = def._comment.indexOf(begMarker);
	if (i == -1)
	    return "";
	int ii = i + begMarker.length();
	int j = def._comment.indexOf(" -->", ii);
	if (j == -1)
	    return "";
	return def._comment.substring(ii, j);
    }

    /**
     * A value writes "<!-- kind value -->", null writes "<!-- kind -->", and "" removes an
     * existing marker.
     */
    static void setProperty(Definition def, String property, String value)
    {
	String begMarker 
	    = new StringBuffer
	    ( "<!-- "
	      + property
	      + " "
	      ).toString();

        String endMarker;
        if (value == null)
            endMarker = new StringBuffer(begMarker).append("-->").toString();
        else if (value.length() == 0)
            endMarker = "";
        else
            endMarker = new StringBuffer(begMarker).append(value).append(" -->").toString();

	// Without an existing marker the new one is put in front on its own line.
	int i = def._comment.indexOf(begMarker);
	if (i == -1)
	{
	    def._comment = endMarker+"\n"+def._comment;
	    return;
	}
	int j = def._comment.indexOf(" -->", i);
	if (j == -1)
	{
	    def._comment = endMarker+"\n"+def._comment;
	    return;
	}
	String begin = def._comment.substring(0, i);
        // j+4 skips the " -->" closing the old marker, so only that marker is replaced.
        String end = def._comment.substring(j+4);
	def._comment = begin + endMarker + end;
    }

    /**
     * Modules produce no text; otherwise a fresh IDL generator writes into a string that is stored
     * under the global name.
     */
    void generateIDL() throws Exception
    {
        if (this instanceof ModuleDef)
            return;                 // don't generate a file with module IDL

        Options opt = new Options();
        StringWriter out = new StringWriter();
        opt.cw = new CodeWriter(opt, out);
        opt.idl = true;
	opt.folder = Storage._repdir + File.separator + "IDL";
	opt.scopedNames = true;
	opt.entityFiles = true;
        opt.generator = new IDLGenerator();

        try
        {
	    // The finally block always sets resolve back to true, even when generation throws or it
	    // was false before.
	    _options.resolve = false;
            generate(opt);
        }
        finally
        {
	    _options.resolve = true;  // reset to default
	}

        opt.cw.close();
        out.flush();
        // A comment holding the removeIDL marker, as _REMOVE does, unregisters the node instead of
        // storing text.
        if (_comment.indexOf("<!-- removeIDL -->") == -1)
            Storage.defineIDL(globalName(), out.toString());
        else
            _names.remove(Definition.namesKey(globalName()));
    }

    /**
     * Marks this node and every descendant removed and drops them from _names; the removed() check
     * stops repeat visits.
     */
    void  remove()
    {
        if (removed())
            return;
        _comment = _REMOVE;
        _names.remove(Definition.namesKey(globalName()));
        List members = _members;

        while (!members.isEmpty())
        {
            ((Definition)members.head()).remove();
            members = members.tail();
        }
    }

    boolean removed()
    {
        // The comparison is by reference, so only the _REMOVE constant itself counts, not an equal
        // string built elsewhere.
        if (_comment != _REMOVE)
            return false;
        return true;
    }

    /**
     * Null for any unaliased type whose global name is not in _tk.
     */
    String tk()
    {
        return (String)_tk.get(unalias().globalName());
    }

    /**
     * Tries the builtin table, then loads the named IDL on demand through Dependency, then the
     * symbol table; an unknown name gives "<undefined>name</undefined>".
     */
    static String tc(String name)
    {
        String result = (String)_builtin.get(name);
        if (result != null)
            return result;
        Dependency.lazyIDL(name);
        Definition def = namesGet(name);
        if (def == null)
            return "<undefined>"+name+"</undefined>";
        return def.tc();
    }

    String tc()
    {
        return tc((Definition)null);
    }

    /**
     * caller is the aggregate being expanded; meeting it again gives "<rec-" plus lowercased kind
     * plus "/>", which stops infinite recursion for a type referring to itself.
     */
    String tc(Definition caller)
    {
        Definition  tcdef = this;  // symbol table of typecode
        String result;

        if (tcdef == caller)
            return "<rec-"+tcdef.kind().toLowerCase()+"/>";

        if (tcdef instanceof Undefined)
            tcdef = tcdef.resolve();

        // A TypeJava that resolves elsewhere uses the target's typecode; otherwise the BCD::Binary
        // text is used.
        if (tcdef instanceof TypeJava)
        {
            Definition resolved = tcdef.resolve();
            if (resolved != tcdef)
                return resolved.tc(caller);
            return (String)_builtin.get("BCD::Binary"); // BCD fallback
        }

        result = (String)_builtin.get(tcdef.globalName());
        if (result != null)
            return result;

        // For example string<10> gives "<string length=10/>" and an unbounded string gives
        // "string".
        if (tcdef instanceof TypeString)
        {
            int maximum = tcdef.getMaximum();
            if (maximum == 0)
                return "string";
            return "<string length="+maximum+"/>";
        }

        if (tcdef instanceof TypeWString)
        {
            int maximum = tcdef.getMaximum();
            if (maximum == 0)
                return "wstring";
            return "<wstring length="+maximum+"/>";
        }

        // The alias target is expanded without a caller, so the recursion guard is not passed
        // through aliases.
        if (tcdef instanceof AliasDef)
            return tc(tcdef, "alias", ((AliasDef)tcdef)._type.tc());

        if (tcdef instanceof ExceptionDef)
            return tc(tcdef, "exception", tcdef._members, tcdef);
        if (tcdef instanceof StructDef)
            return tc(tcdef, "struct", tcdef._members, tcdef);
        // The caller is passed to the element, so a sequence of the enclosing struct becomes a rec
        // tag.
        if (tcdef instanceof SequenceDef || tcdef instanceof ArrayDef)
            return tc(tcdef, tcdef.kind().toLowerCase(), tcdef.getElement().tc(caller));
        if (tcdef instanceof UnionDef)
            return tc(tcdef, "union", tcdef._members, tcdef);

        return tc(tcdef, tcdef.kind().toLowerCase(), "");
    }

    /**
     * For example tag "alias" with content "long" gives "<alias type=\"A::T\">long</alias>"; empty
     * content gives a self-closing tag.
     */
    private String tc(Definition tcdef, String tag, String content)
    {
        if (content.length() != 0)
            content = ">"+content+"</"+tag+">";
        else
            content = "/>";
        return "<"+tag+tcTypeIdLength(tcdef)+tcBounds(tcdef)+content;
    }

    /**
     * Struct and exception members each give one member element; a union member gives one per
     * label, so two labels repeat it; every member type is expanded with this type as caller.
     */
    private String tc(Definition tcdef, String tag, List members, Definition def)
    {
        String content = "";

        while (!members.isEmpty())
        {
            if (members.head() instanceof StructMemberDef
                || members.head() instanceof ExceptionDef)
            {
                StructMemberDef member = (StructMemberDef)members.head();
                content += "<member name=\""+member._name+"\">"
                    +member._type.tc(tcdef)+"</member>";
            }
            else if (members.head() instanceof UnionMemberDef)
            {
                UnionMemberDef member = (UnionMemberDef)members.head();
                List labels = member._labels;
                while (!labels.isEmpty())
                {
                    String label = (String)labels.head();
                    content += "<member name=\""+member._name+"\" label=\""+label+"\">"
                        +member._type.tc(tcdef)+"</member>";
                    labels = labels.tail();
                }
            }
            members = members.tail();
        }
        return "<"+tag+tcTypeIdLength(tcdef)+">"+tcSwitch(tcdef)+content+"</"+tag+">";
    }

    /**
     * The id attribute appears only when the real id differs from "IDL:A/B:1.0", e.g. through a
     * prefix or an idTable or versionTable entry; length appears only for a non-zero maximum.
     */
    private String tcTypeIdLength(Definition def)
    {
        String globalName = def.globalName();
        String genID = "IDL:"+colons2('/', globalName)+":1.0";
        String id = def.id(_options);
        String length = (def.getMaximum() == 0) ? "" : (" length="+def.getMaximum());
        if (genID.equals(id))
            return " type=\""+globalName+"\""+length;
        else
            return " type=\""+globalName+"\" id=\""+id+"\""+length;
    }

    /**
     * For an array with two dimensions of sizes 3 and 4 this gives " bounds=\"3,4\""; other kinds
     * give "".
     */
    private String tcBounds(Definition def)
    {
        String bounds = "";
        if (def instanceof ArrayDef)
        {
            ArrayDef array = (ArrayDef)def;
            int dims = array._dims;
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < dims; i++)
            {
                String aBound = String.valueOf(array._size[i]);
                if (buf.length() > 0)
                    buf.append(",");
                buf.append(aBound);
            }
            bounds = " bounds=\"" + buf + "\"";
        }
        return bounds;
    }

    /**
     * Only unions get a switch element holding the discriminator's typecode.
     */
    private String tcSwitch(Definition def)
    {
        String swtch = "";
        if (def instanceof UnionDef)
        {
            UnionDef union = (UnionDef)def;
            swtch = "<switch>"+union._switch.tc()+"</switch>";
        }
        return swtch;
    }

    /**
     * Contains the removeIDL marker that generateIDL looks for, and removed() compares against
     * this exact object.
     */
    private static final String _REMOVE  = "/* <!-- removeIDL --> */";
    private static final String _COLONS  = "::";

}
