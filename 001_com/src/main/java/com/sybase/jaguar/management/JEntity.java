/*
 * Holds one named, typed management entity as a lazily fetched cache of string properties backed
 * by a repository proxy, and writes edits back through that proxy. Reads go through props(), which
 * looks the entity up on first use and again after any cache reset. Setters edit that cache and
 * call setDirty, which registers or unregisters this object with the owning JRepository whenever
 * the clean/dirty state changes. save() pushes the cache with define() and then clears both the
 * cache and the dirty flag, so the next read fetches stored values again. Code generation, HTML
 * generation and sync pass the type and name to the proxy and collect messages in a shared
 * warnings holder.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.UpdateError;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Cloneable so copy() can use Object.clone, which makes a shallow copy that shares the proxy,
 * repository and warnings holder.
 */
public class JEntity implements Cloneable {
    /**
     * Cached properties; null means not yet loaded or invalidated, and props() reloads them on the
     * next access.
     */
    protected Properties _props;
    protected RepositoryProxy _jr;
    protected Management _jm;
    /**
     * Owner that keeps the set of dirty entities; setDirty calls it, so it must be set before any
     * edit, and only the two-argument constructor sets it.
     */
    protected JRepository _repository;
    protected String _entityType;
    protected String _entityName;
    protected String _simpleName;
    /**
     * Falls back to _entityName on the first read through getEntityIDLName.
     */
    protected String _entityIDLName;
    protected boolean _dirty = false;
    protected boolean _forceRefresh = false;
    /**
     * Only matters for METHOD_TYPE entities; it selects the ejb-prefixed storage name in props()
     * and save().
     */
    protected boolean _isHomeMethod = false;
    /**
     * Filled by the proxy's files and sync calls and read by getWarnings.
     */
    protected ListHolder _warnings;
    
    /**
     * Defaults layered under every new or loaded property set; getProperty sees them, but keys()
     * and size() do not, so toIDLProps sends only values that were put explicitly.
     */
    static Properties defaultProps = null;
    static {
        defaultProps = new Properties();
        defaultProps.put("com.sybase.jaguar.description", "");
        defaultProps.put("com.sybase.jaguar.component.type", JFinal.TYPE_JAVA);
    }

    protected JEntity() {
        _warnings = new ListHolder();
    }

    /**
     * The parameter shadows the field; the raw repository is wrapped in a RepositoryProxy, and all
     * later lookups go through that wrapper.
     */
    protected JEntity(Repository _jr, JRepository r) {
        this._jr = new RepositoryProxy(_jr);
        this._warnings = new ListHolder();
        _repository = r;
    }

    private Properties props() {
        if (_props == null) {
            Property[] props = null;
            try {
                String entName = _entityName;
                // _entityType must be set before the first read, or equals throws
                // NullPointerException.
                if (_entityType.equals(JFinal.METHOD_TYPE)) {
                    // Home methods are stored under an ejb-prefixed name: with _entityName
                    // "Pkg/Comp/Home/create" and _simpleName "create", the lookup uses
                    // "Pkg/Comp/Home/ejbCreate", and a name with no slash gives just "ejbCreate".
                    // _simpleName must be non-empty here, or substring throws.
                    if (_isHomeMethod && !_simpleName.startsWith("ejb")) {
                        String simpleName = _simpleName.substring(0, 1).toUpperCase() + _simpleName.substring(1);
                        entName = _entityName.substring(0, _entityName.lastIndexOf("/") + 1) + "ejb" + simpleName;
                    }
                }
                props = _jr.lookup(getEntityType(), entName);
            } catch (LookupError e){
                e.printStackTrace(System.out);
                props = new Property[0];
            }
            _props = toJavaProps(props);
        }
        return _props;
    }

    protected void newEntity() throws JException {
        // Creating over an existing type/name pair is refused before anything is cached or marked
        // dirty.
        if (_jr.exists(getEntityType(), getEntityName())) {
            throw new JException(" " + getEntityType() + " " +
                                 getEntityName() + " already exists.");
        }
        // A new entity starts with only the defaults, and marking it dirty queues it for a later
        // save.
        _props = new Properties(defaultProps);
        setDirty(true);
    }

    protected void removeEntity() throws JException {
        try {
            _jr.remove(getEntityType(), getEntityName());
            // Clearing the dirty flag both drops the entity from the repository's pending list and
            // empties the cache.
            setDirty(false);
        } catch (UpdateError e) {
            throw new JException("Failed to remove " + getEntityType() + " "
                                 + getEntityName() + ":" + e.reason);
        }
    }

    public String getEntityType() { return _entityType; }

    public String getEntityName() { return _entityName; }

    public void setIsHomeMethod(boolean b) { _isHomeMethod = b; }

    public boolean isHomeMethod() { return _isHomeMethod; }

    public String getEntityIDLName() {
        if (_entityIDLName == null) {
            _entityIDLName = _entityName;
        }
        return _entityIDLName;
    }

    public String getSimpleName() {
        return _simpleName;
    }

    /**
     * Unlike setEntityName, this does not reset the cache.
     */
    public void setEntityType(String entityType) {
        _entityType = entityType;
    }

    public void setEntityName(String entityName) {
        _entityName = entityName;
        _props = null; // Force re-get on next props() invocation
    }

    public void setEntityIDLName(String entityIDLName) {
        _entityIDLName = entityIDLName;
    }

    public void setSimpleName(String simpleName) {
        _simpleName = simpleName;
    }

    public Properties getAllProperties() throws JException {
        return props();
    }

    public void setAllProperties(Properties properties) {
        // The caller's object becomes the cache itself, so later changes to it show up here until
        // the next reset.
        _props = properties;
        setDirty(true);
    }

    public void setProperty(String key, String value) {
        props().put(key, value);
        setDirty(true);
    }

    public String getProperty(String key) {
        // A key missing from both the set and its defaults reads as an empty string, not null.
        return props().getProperty(key, "");
    }

    public void removeProperty(String key) {
        props().remove(key);
        setDirty(true);
    }

    /**
     * Treats the property as a comma-separated set and appends value only if it is absent: "a,b"
     * plus "c" becomes "a,b,c", while "a,b" plus "b" leaves the property and the dirty flag
     * untouched. StringTokenizer skips empty tokens, so adding "c" to "a,,b" writes "a,b,c".
     */
    protected void addToPropertyList(String propSpec, String value) {
        boolean addIt = true;
        StringTokenizer tk =
            new StringTokenizer(getProperty(propSpec), ",", false);
        StringBuffer buf = new StringBuffer();
        while (tk.hasMoreTokens()) {
            String tok = tk.nextToken();
            if (tok.equals(value)) {
                addIt = false;
                break;
            } else {
                if (buf.length() != 0) {
                    buf.append(",");
                }
                buf.append(tok);
            }
        }
        if (addIt) {
            if (buf.length() != 0) {
                buf.append(",");
            }
            buf.append(value);
            props().put(propSpec, buf.toString());
            setDirty(true);
        }
    }

    /**
     * Removes every token equal to value, so "a,b,a" minus "a" gives "b"; the property is
     * rewritten and marked dirty even when value was absent.
     */
    protected void deleteFromPropertyList(String propSpec, String value) {
        StringTokenizer tk =
            new StringTokenizer(getProperty(propSpec), ",", false);
        StringBuffer buf = new StringBuffer();
        while (tk.hasMoreTokens()) {
            String tok = tk.nextToken();
            if (! tok.equals(value)) {
                if (buf.length() != 0) {
                    buf.append(",");
                }
                buf.append(tok);
            }
        }
        props().put(propSpec, buf.toString());
        setDirty(true);
    }

    /**
     * Returns the tokens as a snapshot; an empty or missing property gives an empty enumeration.
     */
    protected Enumeration getPropertyList(String propSpec) {
        StringTokenizer tk =
            new StringTokenizer(getProperty(propSpec), ",", false);
        Vector buf = new Vector();
        while (tk.hasMoreTokens()) {
            String tok = tk.nextToken();
            buf.addElement(tok);
        }
        return buf.elements();
    }
    
    protected void save() throws JException {

        // Reading first ensures that an untouched entity still has a loaded set to send.
        Properties jp = props();
        try {
            String entityType = _entityType;
            String entityName = _entityName;


            // Uses the same home-method name mapping as props(), so a write reaches the name that
            // reads use.
            if (_entityType.equals(JFinal.METHOD_TYPE)) {
                if (_isHomeMethod && !_simpleName.startsWith("ejb")) {
                    String simpleName = _simpleName.substring(0, 1).toUpperCase() +
                                        _simpleName.substring(1);
                    entityName = _entityName.substring(0, _entityName.lastIndexOf("/") +1) +
                                        "ejb" + simpleName;
                }
            } else {
                // Server, connection cache and role definitions are sent with "!" before the type,
                // for example "!Server"; the error message below still uses the plain type.
                if (_entityType.equals(JFinal.SERVER_TYPE) || 
                    _entityType.equals(JFinal.CONNCACHE_TYPE) || 
                    _entityType.equals(JFinal.ROLE_TYPE)) {
                    entityType = new String("!" + _entityType);
                }
            }
            _jr.define(entityType, entityName, toIDLProps(jp));
            // The cache is dropped so the next read comes from the repository.
            _props = null;
            setDirty(false);
        } catch (UpdateError e) {
            throw new JException("Failed to define " + getEntityType() + " "
                                 + getEntityName() + ":" + e.reason);
        }
    }

    public boolean isDirty() { return _dirty; }

    public void setDirty(boolean dirty) {
        // Only a change of state touches the repository, so setting dirty twice registers the
        // entity once; any clean state also empties the cache, so a save or remove forces a
        // reload.
        boolean wasDirty = _dirty;
        _dirty = dirty;
        if (!wasDirty && dirty) {
            _repository.addDirtyObject(this);
        }
        if (wasDirty && !dirty) {
            _repository.removeDirtyObject(this);
        }
        if (!dirty) {
            _props = null;
        }
    }

    protected void setForceRefresh(boolean b) throws JException {
        // When a refresh is forced, save pending changes to the backing store
        _forceRefresh = b;
        // If save throws, _forceRefresh has already been set.
        if (_forceRefresh && isDirty()) {
            save();
        }
    }

    protected boolean isRefreshForced() {
        return _forceRefresh;
    }
    
    private Property[] toIDLProps(Properties p) {
        int sz = p.size();
        Property[] idlProps = new Property[p.size()];
        int cnt = 0;
        // Only entries stored directly are enumerated, and each value is cast to String, so a
        // non-String value in the table would throw ClassCastException.
        for (Enumeration e = p.keys() ; e.hasMoreElements() ;) {
            String key = (String) e.nextElement();
            String value = (String) p.get(key);
            Property prop = new Property(key, value);
            idlProps[cnt] = prop;
            cnt++;
        }
        return idlProps;
    }

    private Properties toJavaProps(Property[] idlProps) {
        // Layering the result on defaultProps lets fetched entries override the defaults key by
        // key.
        Properties p = new Properties(defaultProps);

        for (int x = 0; x < idlProps.length; x++) {
            p.put(idlProps[x].name,idlProps[x].value);
        }
        return p;
    }

    public String[] generateCodeFiles(String[] options) throws JException {
        // The type, the name and each option are echoed to standard output before the call.
        System.out.println(_entityType);
        System.out.println(_entityName);
        for (int i = 0; i < options.length; i++) {
            System.out.println(options[i]);
        } 
        try {
            // Returns the proxy's result as is; messages go to _warnings, which getWarnings reads.
            return _jr.files(_entityType, _entityName, options, _warnings);
	} catch (LookupError e) {
	    throw new JException("Code Generation failed for " + getEntityType()
			+ " " + getEntityName() + ":" + e.reason);
			}
    }

    public byte[] getCodeFile(String path, int size, int count) throws JException {
        try {
            return _jr.get(path, size, count);
        } catch (LookupError e) {
            throw new JException("File Get Operation failed for " + getEntityType()
                                   + " " + getEntityName() + ":" + e.reason);
        }
    }

    public void generateHTML() throws JException {
        String[] flags = new String[1];
        // The files returned for the HTML request are discarded.
        flags[0]  = "-html";
	try {
	    _jr.files(_entityType, _entityName, flags, _warnings);
	} catch (LookupError e) {
	    throw new JException("HTML Generation failed for " + getEntityType()
			+ " " + getEntityName() + ":" + e.reason);
	}
    }

    public void sync(String[] options) {
	// Unlike the generation calls, this one catches no LookupError.
	_jr.sync(_entityType, _entityName, options, _warnings);
    }
    
    public String[] getWarnings() {
        // Returns the array held in the shared holder directly, with no copy made here.
        return _warnings.value;
    }
    
    public void refresh() {
        // The management interface is fetched from the repository once and then reused.
        if (_jm == null) {
            _jm = _repository.getJaguarManagementInterface();
        }
        _jm.refresh(_entityType, _entityName); 
    }

    /* 
     * This method clones the existing JEntity object of the specific 
     * type and returns a copy of JEntity with the new name
     */
    protected JEntity copy(String newName) throws JException {
        try {
            // Object.clone is shallow, so the copy shares the proxy, repository and warnings
            // holder with this entity.
            JEntity newobj = (JEntity) clone();
            // Cloned before renaming because setEntityName clears the copy's cache, and props() on
            // the copy would then look up the new name instead.
            Properties copiedProps = (Properties) props().clone();
            // Renaming drops the shared cache, so the copy is given its own copy of the
            // original's properties to save under the new name.
            newobj.setEntityName(newName);
            newobj._props = copiedProps;
            // Methods keep the source's IDL name, which may still be null and then reads as the
            // new name; other types take the new name.
            if (_entityType.equals(JFinal.METHOD_TYPE)) {
                newobj.setEntityIDLName(_entityIDLName);
            } else {
                newobj.setEntityIDLName(newName);
            }
            // Forcing clean first makes setDirty(true) see a transition, so the copy is registered
            // as dirty even when the original was; its cache stays set because only a clean state
            // drops it.
            newobj._dirty = false;
            newobj.setDirty(true);
            return newobj;
        } catch (CloneNotSupportedException e) {
            throw new JException("Failed to clone " + getEntityType() + " "
                                 + getEntityName() + ":" + e.toString());
        }    
    }

    public JRepository getRepository() {
        return _repository;
    }
}
