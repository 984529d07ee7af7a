/*
 * Builds the parsed form of an IDL interface from a token list and flattens interfaces into the
 * operation lists used for generation. create chooses between a forward declaration and a full
 * definition, and the constructor reads the inheritance clause and the body members. operations
 * walks each interface's bases before its own members, turns attributes into operations and keeps
 * the first operation seen for each name. The property-driven variant also filters operations and
 * synthesizes control, home-derived and state operations for the remote interface, recording each
 * synthesized one in _controlNames.
 */
package com.sybase.CORBA.idl;

import java.util.Hashtable;

class InterfaceDef extends Definition {

    /**
     * Base interfaces in declaration order; entries may be Undefined for bases that are only
     * forward-declared.
     */
    List _inherits = List.EMPTY;

    String type(Options options, int intent, Definition parent) {
        return options.generator.type(this, options, intent, parent);
    }

    void generate(Options options) throws Exception {
        options.generator.generate(this, options);
    }

    boolean isInterface() {
        return true;
    }

    /**
     * True when any directly declared member operation reports a result set; inherited operations
     * are not examined.
     */
    boolean returnsResultSet() {
        for (List _bogus = _members; !_bogus.isEmpty(); _bogus = _bogus.tail()) {
            if ((_bogus.head() instanceof OperationDef)
                && ((OperationDef) _bogus.head()).returnsResultSet()) {
                return true;
            }
        }

        return false;
    }

    boolean returnsResultSets() {
        for (List _bogus = _members; !_bogus.isEmpty(); _bogus = _bogus.tail()) {
            if ((_bogus.head() instanceof OperationDef)
                && ((OperationDef) _bogus.head()).returnsResultSets()) {
                return true;
            }
        }

        return false;
    }

    String kind() {
        return "Interface";
    }

    /**
     * The first token is the interface name; args then advances through the clause, and each
     * member's after() gives the token that follows it.
     */
    private InterfaceDef(List args, Definition scope) {
        super(IDL.first(args), scope);
        args = IDL.next(args);

        // inheritance
        if (IDL.startsWith(args, ":")) {
            Definition base;
            // Bases are read until the opening brace, and base.after() moves past each parsed type
            // name.
            for (args = IDL.next(args); !IDL.startsWith(args, "{");
                 args = base.after()) {
                if (!_inherits.isEmpty()) args = IDL.skip(args, ",");
                base = IDL.type(args, _scope, false);
                // TypeObject bases are accepted but not recorded; only interfaces or forward
                // declarations join _inherits, and anything else raises an ExpectError.
                if (base instanceof TypeObject) // skip
                ;
                else if ((base instanceof InterfaceDef)
                         || (base instanceof Undefined))
                    _inherits = new List(base, _inherits);
                else throw new ExpectError(args, "interface type");
            }
            // Bases were prepended while reading, so reversing restores their written order.
            _inherits = List.reverse(_inherits);
        }

        // body of interface
        args = IDL.skip(args, "{");
        // Each keyword selects the member kind and the keyword token is consumed; readonly must be
        // followed by attribute, and any other leading token starts an operation.
        while (!IDL.startsWith(args, "}")) {
            Definition arg;
            if (IDL.startsWith(args, "attribute"))
                arg = new AttributeDef(IDL.next(args), this, false);
            else if (IDL.startsWith(args, "const"))
                arg = new ConstDef(IDL.next(args), this);
            else if (IDL.startsWith(args, "enum"))
                arg = new EnumDef(IDL.next(args), this);
            else if (IDL.startsWith(args, "exception"))
                arg = new ExceptionDef(IDL.next(args), this);
            else if (IDL.startsWith(args, "readonly"))
                arg = new AttributeDef(IDL.skip(IDL.next(args), "attribute"),
                                       this, true);
            else if (IDL.startsWith(args, "struct"))
                arg = new StructDef(IDL.next(args), this);
            else if (IDL.startsWith(args, "typedef"))
                arg = IDL.typedef(IDL.next(args), this);
            else if (IDL.startsWith(args, "union"))
                arg = new UnionDef(IDL.next(args), this);
            else arg = new OperationDef(args, this);
            args = arg.after();
        }

        // The interface body must end with a closing brace followed by a semicolon.
        this._after = IDL.skip(IDL.skip(args, "}"), ";");
        this._members = List.reverse(_members);
    }

    // construction

    static Definition create(List body, Definition scope) {
        Definition name = IDL.first(body);
        // Names are compared in lower case, so "Account" and "account" in the same scope clash.
        String key = scope.scopedName(name._name).toLowerCase();
        Definition orig = (Definition) _names.get(key);
        // A name followed directly by a semicolon is a forward declaration: an existing
        // InterfaceDef is reused, otherwise an Undefined marked as an interface is added to the
        // scope and registered globally. A full body is allowed when no definition exists, when
        // the earlier one is only a forward declaration, or when it belongs to another scope. For
        // example, "interface A;" then "interface A {...};" yields an Undefined and then an
        // InterfaceDef.
        if (IDL.startsWith(IDL.next(body), ";")) {
            // forward declaration
            body = IDL.next(body);
            Definition iface;
            if (orig != null && orig instanceof InterfaceDef) {
                iface = orig;
            } else {
                iface = new Undefined(name, scope);
                ((Undefined) iface).setInterface();
                scope._members = new List(iface, scope._members);
                Definition.namesPut(iface.globalName(), iface);
            }
            iface._after = IDL.skip(body, ";");
            return iface;
        } else if (orig == null || (orig instanceof Undefined)
                   || (orig._scope != scope)) return new InterfaceDef(body,
                                                                      scope);
        else
            throw new SyntaxError(name,
                                  "identifier is already defined in this scope");
    }

    // operation synthesis

    private static List addOperation(OperationDef op, List ops, Hashtable names) {
        // Operations whose comment carries the control marker are always added; any other
        // operation is added only if its name is not yet in names, so the first operation met with
        // a name wins and later ones are dropped.
        if (op._comment.indexOf("<!-- control -->") != -1) ops = new List(op,
                                                                          ops);
        else if ((OperationDef) names.get(op._name) == null) {

            names.put(op._name, op);
            ops = new List(op, ops);
        }
        return ops;
    }

    private static List addOperations(InterfaceDef iface, List ops,
                                      Hashtable names, int depth) {
        // Recursion stops past depth 100, which bounds cyclic or very deep inheritance chains.
        if (depth > 100) return ops;

        // Bases are walked before the interface's own members, so when a base and a derived
        // interface both define a name, the base's operation is kept.
        for (List bogus = iface._inherits; !bogus.isEmpty();
             bogus = bogus.tail())
            ops = addOperations(((Definition) bogus.head()).getInterfaceDef(iface),
                                ops, names, depth + 1);
        for (List bogus2 = iface._members; !bogus2.isEmpty();
             bogus2 = bogus2.tail()) {
            if (bogus2.head() instanceof OperationDef)
                ops = addOperation((OperationDef) bogus2.head(), ops, names);
            else if (bogus2.head() instanceof AttributeDef) {
                AttributeDef aDef = (AttributeDef) bogus2.head();
                OperationDef oDef = new OperationDef(aDef, true);
                // names grows only when the first operation built from the attribute (flag true)
                // was actually added. The second one (flag false) follows only for writable
                // attributes whose first operation was new, and it is prepended without being
                // recorded in names.
                int initSize = names.size();

                ops = addOperation(oDef, ops, names);
                int finSize = names.size();

                if (!aDef._readonly && initSize != finSize) {
                    oDef = new OperationDef(aDef, false);
                    ops = new List(oDef, ops);
                }
            }
        }
        return ops;
    }

    /**
     * One names table is shared across every interface in the list, so a name taken by an earlier
     * interface is not repeated; the accumulator is built reversed and flipped once at the end.
     */
    static List operations(List ifaces) {
        List ops = List.EMPTY;
        Hashtable names = new Hashtable();
        for (List bogus = ifaces; !bogus.isEmpty(); bogus = bogus.tail())
            ops = addOperations((InterfaceDef) bogus.head(), ops, names, 0);
        return List.reverse(ops);
    }

    // operation synthesis driven by component properties

    static List operations(List ifaces, Options options) {
        // The component name, model and remote-interface properties drive the filtering and
        // synthesis below; the model defaults to mts here.
        List ops = List.EMPTY;
        Hashtable names = new Hashtable();
        String compname = options.props.getProperty("com.sybase.jaguar.component.name");
        String complang = options.props.getProperty("com.sybase.jaguar.component.model",
                                                    "mts");

        String remote = options.props.getProperty("com.sybase.jaguar.component.remote",
                                                  "");
        InterfaceDef remiface = null;

        for (List bogus = ifaces; !bogus.isEmpty(); bogus = bogus.tail()) {
            InterfaceDef iface = (InterfaceDef) bogus.head();
            ops = addOperations(iface, ops, names, 0);
            // The remote interface is the one whose global name equals the remote property;
            // failing that, the first interface in the list is used.
            if (iface.globalName().equals(remote)) remiface = iface;
        }

        if (remiface == null && !ifaces.isEmpty()) 
	    remiface = (InterfaceDef) ifaces.head();

        List ret_ops = List.reverse(ops);
        List new_ops = List.EMPTY;

        // getRequestKey returning CtsComponents::RequestKey is dropped. For the ejb and cts
        // models, getPrimaryKey and remove are dropped and their names freed in the table, so
        // synthesized operations with those names can still be added.
        for (List bogus2 = ret_ops; !bogus2.isEmpty(); bogus2 = bogus2.tail()) {
            OperationDef ophead = (OperationDef) bogus2.head();
            if (ophead._return != null
                && ophead._name.equals("getRequestKey")
                && ophead._return._type.globalName().equals("CtsComponents::RequestKey"))
                    continue;
            else if ((complang.equals("ejb") || complang.equals("cts"))
                     && (ophead._name.equals("getPrimaryKey") || ophead._name.equals("remove")))
                        names.remove(ophead._name);
            else new_ops = new List(ophead, new_ops);

        }

        ret_ops = List.reverse(new_ops);

        if (remiface == null) return ret_ops;

        // An empty key, keys, state or cache property switches the matching synthesis off; ps
        // defaults to none and the getter/setter pair to getState,setState.
        String keyName = options.props.getProperty("com.sybase.jaguar.component.key",
                                                   "").trim();
        String keysName = options.props.getProperty("com.sybase.jaguar.component.keys",
                                                    "").trim();
        String stateName = options.props.getProperty("com.sybase.jaguar.component.state",
                                                     "").trim();
        String psCache = options.props.getProperty("com.sybase.jaguar.component.ps.cache",
                                                   "").trim();
        String psAuto = options.props.getProperty("com.sybase.jaguar.component.ps",
                                                  "none").trim();
        String gsName = options.props.getProperty("com.sybase.jaguar.component.state.gs",
                                                  "getState,setState").trim();

        Definition keyType = null;
        Definition keysType = null;
        Definition stateType = null;

        // The key type name is wrapped as a two-token list, the name followed by a comma, parsed
        // with IDL.type in the remote interface's scope and then resolved.
        if (keyName.length() != 0) {
            Definition lead = new Definition(compname, 0, keyName);
            Definition sep = new Definition(compname, 0, ",");
            List new_key = new List(lead, new List(sep, List.EMPTY));
            keyType = IDL.type(new_key, remiface, false);
            if (keyType != null) keyType = keyType.resolve();
        }

        if (keyName.length() != 0) {
            // When a key is set but no keys property is given, the name is the remote global name
            // plus Keys, so Bank::Account gives Bank::AccountKeys, looked up in the remote
            // interface's scope.
            if (keysName.length() == 0) 
		keysName = remiface.globalName() + "Keys";
            keysType = remiface._scope.find(keysName).resolve();
        }

        // A state type is kept only when a cache is configured or persistence is automatic;
        // otherwise the state name is cleared and no state type is resolved.
        if (stateName.length() != 0) {
            if (psCache.length() != 0 || psAuto.equals("automatic")) {
                // ok, keep it
            } else stateName = "";
        }
        if (stateName.length() != 0) {
            Definition lead = new Definition(compname, 0, stateName);
            Definition sep = new Definition(compname, 0, ",");
            List new_key = new List(lead, new List(sep, List.EMPTY));
            stateType = IDL.type(new_key, remiface, false);
            if (stateType != null) stateType = stateType.resolve();
        }

        // The getter/setter names split at the first comma. "fetch, save" gives fetch and save,
        // and "fetch" alone gives fetch and setState. An empty half falls back to getState or
        // setState, and a getter of default switches both names to get* and set*.
        int comma = gsName.indexOf(",");
        String stateKey = "_state";
        String s_getName = "";
        String s_setName = "";
        if (comma != -1) {
            s_getName = gsName.substring(0, comma).trim();
            s_setName = gsName.substring(comma + 1).trim();
        } else {
            s_getName = gsName;
            s_setName = "";
        }
        if (s_getName.length() == 0) s_getName = "getState";
        if (s_setName.length() == 0) s_setName = "setState";

        if (s_getName.equals("default")) {
            s_getName = "get*";
            s_setName = "set*";
        }

        // Find control operations, lifecycle operations;

        InterfaceDef contIface = null;
        InterfaceDef homeIface = null;
        // Control and home interfaces are looked up by name in the remote interface's scope; an
        // empty property leaves them null, and without a control interface nothing is synthesized.
        String contName = options.props.getProperty("com.sybase.jaguar.component.control",
                                                    "").trim();
        if (contName.length() > 0) 
	    contIface = remiface._scope.find(contName).getInterfaceDef(remiface._scope);
        String homeName = options.props.getProperty("com.sybase.jaguar.component.home",
                                                    "").trim();
        if (homeName.length() > 0) 
	    homeIface = remiface._scope.find(homeName).getInterfaceDef(remiface._scope);

        List contops = List.EMPTY;
        if (contIface != null) {
            contops = addControlOperations(options, remiface, homeIface,
                                           contIface, keyType, keysType, stateType,
                                           s_getName, s_setName, stateKey,
                                           List.EMPTY, names);
            // addControlOperations prepends, so its result is reversed into control-interface
            // order before being placed ahead of the ordinary operations.
            contops = List.reverse(contops);
        }

        // List.append links ret_ops onto the last cell of contops, which is why an empty contops
        // is skipped.
        if (contops != List.EMPTY) {
            ret_ops = List.append(contops, ret_ops);
        }

        return ret_ops;
    }

    /**
     * Synthesizes operations for the remote interface from the control interface. The first
     * comment marker on each control operation names a command that copies matching home
     * operations, drops the operation, or copies it as is, and state getter/setter operations are
     * added last. The component model defaults to com here.
     */
    static List addControlOperations(Options options, InterfaceDef remiface,
                                     InterfaceDef homeIface,
                                     InterfaceDef contIface, Definition keyType,
                                     Definition keysType, Definition stateType,
                                     String s_getName, String s_setName,
                                     String stateKey, List ret_ops,
                                     Hashtable names) {
        OperationDef mainOp = null;

        String psAuto = options.props.getProperty("com.sybase.jaguar.component.ps",
                                                  "none").trim();
        String complang = options.props.getProperty("com.sybase.jaguar.component.model",
                                                    "com").trim();

        boolean isStateless = options.props.getProperty("com.sybase.jaguar.component.stateless",
                                                        "false").trim().equals("true")
            ? true : false;
        boolean isTransient = options.props.getProperty("com.sybase.jaguar.component.transient",
                                                        "false").trim().equals("true")
            ? true : false;
        String keyName = options.props.getProperty("com.sybase.jaguar.component.key",
                                                   "").trim();

        for (List bogus = contIface._members; !bogus.isEmpty();
             bogus = bogus.tail()) {
            if (bogus.head() instanceof OperationDef) {
                OperationDef oper = (OperationDef) bogus.head();
                String cmd = parseControl(oper._comment);
                // The first operation of the control interface becomes the template for the state
                // operations.
                if (mainOp == null) mainOp = oper;

                // A create command copies the home create operations, using this operation's name
                // as the new prefix. An exact "create" carries the key types and the create
                // marker. Other create-prefixed commands run only when a key type exists, carry
                // the created marker and pass no key types. For example, control operation
                // ejbCreate with home createWithName gives ejbCreateWithName.
                if (cmd != null && cmd.startsWith("create")) {
                    // generate Home::create_xxx or simulate
                    if (cmd.equals("create") || (keyType != null)) ret_ops = addHomeOperations(options,
                                                                                               "create",
                                                                                               oper._name,
                                                                                               remiface,
                                                                                               homeIface,
                                                                                               (cmd.equals("create") ? "<!-- create -->"
                                                                                                   : "<!-- created -->"),
                                                                                               (cmd.equals("create") ? keyType
                                                                                                   : null),
                                                                                               (cmd.equals("create") ? keysType
                                                                                                   : null),
                                                                                               ret_ops,
                                                                                               names);
                } else if (cmd != null && cmd.equals("constructed")) {
                    // constructed copies home create operations with no key types, so any return
                    // value they have is dropped.
                    ret_ops = addHomeOperations(options, "create", oper._name,
                                                remiface, homeIface, "<!-- constructed -->",
                                                null, null, ret_ops, names);
                } else if (cmd != null && cmd.equals("find")) {
                    // Finder operations are copied only when a key type exists, and they are also
                    // marked skip under automatic persistence.
                    if (keyType != null) {
                        String extraBit = psAuto.equals("automatic")
                            ? " <!-- skip -->" : "";
                        ret_ops = addHomeOperations(options, "find", oper._name,
                                                    remiface, homeIface,
                                                    "<!-- find -->" + extraBit,
                                                    keyType, keysType, ret_ops,
                                                    names);
                    }
                } else if (cmd != null && isStateless
                           && "bind,unbind,remove".indexOf(cmd) != -1
                           && !complang.equals("ejb")) {
                    // Noop
                } else if (cmd != null && isTransient
                           && "bind,unbind".indexOf(cmd) != -1
                           && !complang.equals("ejb") && psAuto.equals("none")) {
                    // Noop
                } else if (cmd != null && (isStateless || isTransient)
                           && "load,store".indexOf(cmd) != -1) {
                    // Noop
                } else if (cmd != null && keyType == null
                           && cmd.equals("load")
                           && (psAuto.equals("none") || psAuto.equals("automatic"))
                           && oper._comment.indexOf("<!-- load* -->") == -1) {
                    // Noop
                } else if (cmd != null && keyType == null
                           && cmd.equals("store")
                           && (psAuto.equals("none") || psAuto.equals("automatic"))
                           && oper._comment.indexOf("<!-- store* -->") == -1) {
                    // Noop
                } else if (cmd != null && cmd.startsWith("$")) {
                    // Noop
                } else {
                    // Reached for operations without a marker and for commands not dropped above.
                    // Stateless components drop bind, unbind and remove outside the ejb model.
                    // Transient ones drop bind and unbind outside ejb when ps is none, and either
                    // kind drops load and store. Without a key type, load and store are dropped
                    // under none or automatic persistence unless marked load* or store*, and $
                    // commands are always dropped.
                    OperationDef oDef = new OperationDef(oper, oper._name);
                    oDef._comment = controlDesc("<!-- control --> " + oper._comment);
                    oDef._scope = remiface;

                    // The copy carries the control marker, so it bypasses the name check, and it
                    // is registered in _controlNames under its global name.
                    ret_ops = addOperation(oDef, ret_ops, names);
                    _controlNames.put(Definition.namesKey(oDef.globalName()),
                                      oDef);
                }
            }
        }

        // Both state operations need a resolved state type and at least one control operation to
        // copy from.
        if (stateType != null && mainOp != null) {
            // generate setState(state), getState() fake operations;

            OperationDef sDef = new OperationDef(mainOp, s_setName);
            // The setter takes one parameter of the state type, named by stateKey, and has no
            // return value and no raises clause.
            Definition sPD = new ParameterDef(8, stateType);
            sPD._name = stateKey;
            sDef._comment = controlDesc("<!-- control --> <!-- setState -->");
            sDef._scope = remiface;
            sDef._return = null;
            sDef._parameters = new List(sPD, List.EMPTY);
            sDef._raises = List.EMPTY;
            ret_ops = addOperation(sDef, ret_ops, names);
            _controlNames.put(Definition.namesKey(sDef.globalName()), sDef);

            // The getter takes no parameters and returns the state type.
            OperationDef gDef = new OperationDef(mainOp, s_getName);
            ParameterDef sRD = new ParameterDef(4, stateType);
            gDef._comment = controlDesc("<!-- control --> <!-- getState -->");
            gDef._scope = remiface;
            gDef._return = sRD;
            gDef._parameters = List.EMPTY;
            gDef._raises = List.EMPTY;
            ret_ops = addOperation(gDef, ret_ops, names);
            _controlNames.put(Definition.namesKey(gDef.globalName()), gDef);
        }
        return ret_ops;
    }

    /**
     * Copies each home operation whose name starts with oldprefix, replacing that prefix with
     * newprefix; with oldprefix find and newprefix ejbFind, findByName becomes ejbFindByName.
     */
    private static List addHomeOperations(Options options, String oldprefix,
                                          String newprefix,
                                          InterfaceDef remiface,
                                          InterfaceDef homeIface,
                                          String extra_comment,
                                          Definition keyType,
                                          Definition keysType, List ret_ops,
                                          Hashtable names) {
        // Without a home interface nothing is added.
        if (homeIface == null)return ret_ops;
        for (List bogus = homeIface._members; !bogus.isEmpty();
             bogus = bogus.tail()) {
            if (bogus.head() instanceof OperationDef) {
                OperationDef oper = (OperationDef) bogus.head();

                if (oper._name.startsWith(oldprefix)) {
                    String newName = newprefix + oper._name.substring(oldprefix.length());

                    OperationDef oDef = new OperationDef(oper, newName);

                    String flags = MethodProps.getMethod(options.props,
                                                         newName).getProperty("com.sybase.jaguar.method.flags",
                                                                                "");

                    oDef._comment = "<!-- control --> " + extra_comment;

                    // An interface return becomes the key type when one is given, and a sequence
                    // return becomes the keys type, marked pk or ks; any other return is dropped.
                    if (oper._return != null) {
                        Definition tmpRet = oper._return._type.resolve();
                        if ((tmpRet instanceof InterfaceDef) && (keyType
                                                                 != null)) {
                            oDef._return = new ParameterDef(4,
                                                            keyType);
                            oDef._comment += " <!-- pk -->";
                        } else if ((tmpRet instanceof SequenceDef)
                                   && (keysType != null)) {
                            oDef._return = new ParameterDef(4,
                                                            keysType);
                            oDef._comment += " <!-- ks -->";
                        } else oDef._return = null;
                    }

                    oDef._comment = controlDesc(oDef._comment);
                    oDef._scope = remiface;
                    // Home copies are prepended directly, without the names check, and registered
                    // in _controlNames.
                    ret_ops = new List(oDef, ret_ops);
                    _controlNames.put(Definition.namesKey(oDef.globalName()),
                                      oDef);

                }
            }
        }
        return ret_ops;
    }

    /**
     * Normalizes a marker comment to one line: newlines become spaces, double spaces collapse, and
     * text after the last marker is cut. For example, "<!-- control --> <!-- create -->\n  Creates
     * one." becomes "<!-- control --> <!-- create -->".
     */
    private static String controlDesc(String comment) {
        String s = comment.replace('\n', ' ');
        while (true) {
            int start = s.indexOf("  ");
            if (start == -1) break;

            s = s.substring(0, start) + s.substring(start + 1);
        }

        int last = s.lastIndexOf(" -->");
        if (last != -1) s = s.substring(0, last + 4);
        return s.trim();
    }

    /**
     * Returns the trimmed text of the first marker, so " <!-- find --> lookup" gives find; returns
     * null when no complete marker exists.
     */
    private static String parseControl(String comment) {
        int start = comment.indexOf("<!--");
        if (start < 0) return null;

        int finish = comment.indexOf("-->", start);
        if (finish < 0) return null;

        return comment.substring(start + 4, finish).trim();
    }

    /**
     * Single-interface form of operations, with no property-driven synthesis.
     */
    static List operations(InterfaceDef iface) {
        return operations(new List(iface, List.EMPTY));
    }

}
