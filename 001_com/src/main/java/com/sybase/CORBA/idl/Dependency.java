/*
 * Finds which IDL definitions a definition refers to, keyed by global name, and uses that table to
 * rebuild module member lists in dependency order. add is the walker. It follows operation return,
 * parameter and raises types, attribute, alias, array, sequence and member types, interface bases
 * and union switch types, and with recurse it also walks each member. setMembers reloads a
 * module's contents through Storage.expandIDL and lazyIDL, then topSort orders them so each
 * definition comes after what it uses. The static tables _shared and _sharedPB are filled once at
 * class load and are read only by dropShared.
 */
package com.sybase.CORBA.idl;

import java.util.Enumeration;
import java.util.Hashtable;

class Dependency {
    static Hashtable _shared;
    static Hashtable _sharedPB;

    /**
     * d itself is walked without recursing into its members, and each member is then walked with
     * recursion.
     */
    static Hashtable depends(Definition d) {
	Hashtable lookup = new Hashtable();
	Dependency.add(lookup, d, false);
	Dependency.add(lookup, d._members);
	return lookup;
    }

    static void add(Hashtable to, List l) {
	Dependency.add(to, l, true);
    }

    static void add(Hashtable to, Definition d) {
	Dependency.add(to, d, true);
    }

    static void add(Hashtable to, List l, boolean recurse) {
	List p = l;
	while (!p.isEmpty()) {
	    Dependency.add(to, (Definition) p.head(), recurse);
	    p = p.tail();
	}
    }

    /**
     * The global name is the key, and an entry already present ends the walk, which also stops
     * cycles between definitions that refer to each other.
     */
    static void add(Hashtable to, Definition d, boolean recurse) {
	// Unresolved names are resolved only when the resolve option is set; otherwise they contribute
	// nothing.
	if(d instanceof Undefined) {
	    if(Definition._options.resolve)
		d = d.resolve();
	    else
		return;
	}
	if(d instanceof TypeJava)
	    d = d.resolve();
	String g = d.globalName();
	if(to.get(g) != null)
	    return;
	// Definitions whose kind contains a dot, attributes, operations, enumerators and forward
	// declarations are not stored under their own entry. Only names starting BCD:: or MJD:: are
	// stored, with the definition namesGet returns for that name, and struct members are excluded
	// from even that.
	if(d.kind().indexOf('.') != -1 || d instanceof AttributeDef
	   || d instanceof OperationDef || d instanceof Enumerator
	   || d.isForwardDeclaration()) {
	    if(g.startsWith("BCD::") || g.startsWith("MJD::")) {
		Definition q = Definition.namesGet(g);
		if(q != null && !(d instanceof StructMemberDef))
		    to.put(g, q);
	    }
	} else
	    to.put(g, d);
	// Whether or not d was stored above, the types it uses are still followed, so an operation
	// adds its return, parameter and exception types.
	if(d instanceof OperationDef) {
	    OperationDef o = (OperationDef)d;
	    if(o._return != null)
		Dependency.add(to, o._return._type, recurse);
	    List p = o._parameters;
	    while(!p.isEmpty()) {
		Dependency.add(to, ((ParameterDef)p.head())._type, recurse);
		p = p.tail();
	    }
	    p = o._raises;
	    while(!p.isEmpty()) {
		Dependency.add(to, (Definition)p.head(), recurse);
		p = p.tail();
	    }
	} else if(d instanceof AttributeDef) {
	    AttributeDef a = (AttributeDef)d;
	    Dependency.add(to, a._type, recurse);
	} else if(d instanceof AliasDef) {
	    AliasDef a = (AliasDef)d;
	    Dependency.add(to, a._type, recurse);
	} else if(d instanceof ArrayDef) {
	    ArrayDef a = (ArrayDef)d;
	    Dependency.add(to, a._element, recurse);
	} else if(d instanceof InterfaceDef) {
	    InterfaceDef a = (InterfaceDef)d;
	    Dependency.add(to, a._inherits, recurse);
	} else if(d instanceof SequenceDef) {
	    SequenceDef a = (SequenceDef)d;
	    Dependency.add(to, a._element, recurse);
	} else if(d instanceof StructMemberDef) {
	    StructMemberDef s = (StructMemberDef)d;
	    Dependency.add(to, s._type, recurse);
	} else if(d instanceof UnionMemberDef) {
	    UnionMemberDef u = (UnionMemberDef)d;
	    Dependency.add(to, u._type, recurse);
	} else if(d instanceof UnionDef) {
	    UnionDef u = (UnionDef)d;
	    Dependency.add(to, u._switch, recurse);
	}
	// Members are walked after the kind-specific types, so a struct with recurse set pulls in each
	// member's type.
	if(recurse)
	    Dependency.add(to, d._members, recurse);
    }

    /**
     * Climbs each definition through enclosing modules and interfaces to its outermost such scope
     * and keys that scope by simple name. For example, a struct A::B::S with modules A and B gives
     * one entry "A". Duplicates collapse, and CORBA is left out.
     */
    static Hashtable top(Hashtable t) {
	Hashtable ret = new Hashtable();
	Enumeration e = t.elements();
	while(e.hasMoreElements()) {
	    Definition d = (Definition) e.nextElement();
	    while(d._scope != null && (d._scope instanceof ModuleDef
				       || d._scope instanceof InterfaceDef))
		d = d._scope;
	    if(!d._name.equals("CORBA"))
		ret.put(d._name, d);
	}
	return ret;
    }

    /**
     * Collects each ModuleDef on every entry's scope chain once per global name. It then refreshes
     * those modules' members in the order ByGlobalName sorting and reversal give.
     */
    static Hashtable setMembers(Hashtable t, boolean simple_names)
	throws Exception {
	Hashtable ret = new Hashtable();
	List modules = List.EMPTY;
	Enumeration e = t.elements();
	while(e.hasMoreElements()) {
	    Definition d = (Definition) e.nextElement();
	    while(d != null) {
		if(d instanceof ModuleDef
		   && ret.get(d.globalName()) == null) {
		    if(simple_names)
			Storage.expandIDL(d.globalName());
		    ret.put(d.globalName(), d);
		    modules = new List(d, modules);
		}
		d = d._scope;
	    }
	}
	modules = List.reverse(List.sort(ByGlobalName.op, modules));
	while(!modules.isEmpty()) {
	    ModuleDef m = (ModuleDef) modules.head();
	    setMembers(m, simple_names);
	    modules = modules.tail();
	}
	return ret;
    }

    static void setMembers(ModuleDef m, boolean simple_names)
	throws Exception {
	// Each expanded entry is a String[] whose element 2 is the definition name looked up below.
	List names = Storage.expandIDL(m.globalName());
	// Without a javaPackage property, the module's IDL is parsed through Preprocessor and FileDef
	// before its names are looked up.
	if(Definition.getProperty(m, "javaPackage").length() == 0) {
	    Preprocessor p = new Preprocessor(Definition._options,
					      m.globalName());
	    FileDef f = new FileDef(p.tokens());
	}
	m._members = List.EMPTY;
	List modules = List.EMPTY;
	List defs = List.EMPTY;
	while(!names.isEmpty()) {
	    String name = ((String[])names.head())[2];
	    Dependency.lazyIDL(name);
	    Definition def = Definition.namesGet(name);
	    if(def != null) {
		// Nested modules are kept and refreshed recursively only when simple_names is set;
		// otherwise they are dropped from the member list.
		if(def instanceof ModuleDef) {
		    if(simple_names) {
			modules = new List(def, modules);
			setMembers((ModuleDef)def, simple_names);
		    }
		} else
		    defs = new List(def, defs);
	    }
	    names = names.tail();
	}
	// The sorted defs are assigned first because topSort reads m._members through add. The final
	// list is nested modules followed by the topologically ordered definitions.
	defs = List.sort(ByKindThenByName.op, defs);
	m._members = defs;
	m._members = List.append(modules, topSort(m));
    }

    /**
     * Definitions are prepended as they finish, so reversing puts dependencies first. For example,
     * if struct S uses alias T in the same module, T is prepended before S, giving [S, T], which
     * becomes [T, S].
     */
    static List topSort(Definition d) throws Exception {
	List l = topSort(d, d.globalName(), List.EMPTY, new Hashtable());
	return List.reverse(l);
    }

    static List topSort(Definition d, String scope, List l, Hashtable done)
	throws Exception {
	// d is marked done before its dependencies are visited, so a cycle back to d returns at once.
	if(done.get(d.globalName()) != null)
	    return l;
	done.put(d.globalName(), d);

	Hashtable deps = new Hashtable();
	add(deps, d, true);

	for(List names = IDLGenerator.getListByKindThenByName(deps);
	    !names.isEmpty();
	    names = names.tail()) {
	    Definition e = (Definition) names.head();
	    l = topSort(e, scope, l, done);
	}
	// Only named, non-module definitions declared directly in the starting scope are emitted;
	// dependencies from other scopes are visited but left out.
	if(!d.anonymous()
	   && !(d instanceof ModuleDef) 
           && d._scope.globalName().equals(scope))
           l = new List(d, l);

	return l;
    }

    static void lazyIDL(String name) {
	lazyIDL(name, Definition._options.ignoreEx);
    }

    /**
     * An empty name is ignored. Errors are never thrown and are printed only when both the
     * argument and the ignoreEx option are false.
     */
    static void lazyIDL(String name, boolean ignoreEx) {
	if(name.length() == 0)
	    return;
	try {
	    Definition d = Definition.namesGet(name);
	    if(d != null && d instanceof Undefined)
		d = d.resolve();
	    // A dotted name is registered as a TypeJava entry, replacing any existing one, and is
	    // never parsed.
	    if(name.indexOf('.') != -1) {
		d = new TypeJava("?", 0, name);
		Definition.namesPut(name, d);
	    }
	    if(d != null)
		return;
	    // Reached only when no definition is registered for the name, so each IDL name is parsed
	    // at most once while it stays registered.
	    Preprocessor p = new Preprocessor(Definition._options, name);
	    FileDef f = new FileDef(p.tokens());
	} catch(Throwable x) {
	    if(ignoreEx == false && !Definition._options.ignoreEx)
		x.printStackTrace();
	}
    }

    static Hashtable dropShared(Hashtable to, String folder, String name) {
	return dropShared(to, folder, name, _shared);
    }

    static Hashtable dropSharedPB(Hashtable to, String folder, String name) {
	return dropShared(to, folder, name, _sharedPB);
    }

    /**
     * Keeps an entry unless it or some enclosing scope, up to a null or empty-named scope, has a
     * global name in shared.
     */
    private static Hashtable dropShared(Hashtable to, String folder,
					String name, Hashtable shared) {
	Hashtable x = new Hashtable();
	String p = null;
	// For Module and Package folders, a shared scope whose namesKey plus "::" starts with the
	// target's key plus "::" does not exclude the entry, so a shared module keeps its own
	// contents.
	if(folder.equals("Module") || folder.equals("Package"))
	    p = Definition.namesKey(name) + "::";
	Enumeration e = to.elements();
	while(e.hasMoreElements()) {
	    boolean yes = true;
	    Definition q = (Definition) e.nextElement();
	    Definition d = q;
	    while(d != null && d._name.length() > 0) {
		if(shared.get(d.globalName()) != null) {
		    yes = false;
		    if(p != null && (Definition.namesKey(d.globalName())
				     + "::").startsWith(p)) {
			yes = true;
			break;
		    }
		}
		d = d._scope;
	    }
	    if(yes)
		x.put(q.globalName(), q);
	}
	return x;
    }

    static {
	// Keys are compared with definition global names in dropShared; _sharedPB is the smaller set
	// used by dropSharedPB.
	_shared = new Hashtable();
	_shared.put("BCD", Boolean.TRUE);
	_shared.put("CORBA", Boolean.TRUE);
	_shared.put("CosEventChannelAdmin", Boolean.TRUE);
	_shared.put("CosEventComm", Boolean.TRUE);
	_shared.put("CosNaming", Boolean.TRUE);
	_shared.put("CosNotification", Boolean.TRUE);
	_shared.put("CosNotifyChannelAdmin", Boolean.TRUE);
	_shared.put("CosNotifyComm", Boolean.TRUE);
	_shared.put("CosNotifyFilter", Boolean.TRUE);
	_shared.put("CosTransactions", Boolean.TRUE);
	_shared.put("CosTypedEventChannelAdmin", Boolean.TRUE);
	_shared.put("CosTypedEventComm", Boolean.TRUE);
	_shared.put("CosTypedNotifyChannelAdmin", Boolean.TRUE);
	_shared.put("CosTypedNotifyComm", Boolean.TRUE);
	_shared.put("CtsComponents", Boolean.TRUE);
	_shared.put("CtsComponentsInternal", Boolean.TRUE);
	_shared.put("CtsSecurity", Boolean.TRUE);
	_shared.put("CtsServices", Boolean.TRUE);
	_shared.put("MJD", Boolean.TRUE);
	_shared.put("TabularResults", Boolean.TRUE);
	_sharedPB = new Hashtable();
	_sharedPB.put("BCD", Boolean.TRUE);
	_sharedPB.put("CtsComponentsInternal", Boolean.TRUE);
	_sharedPB.put("CtsServices", Boolean.TRUE);
	_sharedPB.put("MJD", Boolean.TRUE);
	_sharedPB.put("TabularResults", Boolean.TRUE);
    }
}
