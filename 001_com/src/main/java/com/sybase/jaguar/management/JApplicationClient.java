/*
 * Wraps one application-client entity whose full name has the form "application/client". Its
 * description, main class, EJB references, environment entries and resource references are stored
 * as properties and converted to and from Vectors by PropsConverter. The public constructor
 * creates a new entity; the protected one wraps an existing entity for JApplication's cache and
 * sets the owning application at once. getFileNames asks the repository for the entity's files.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Vector;

/**
 * Identifies a Jaguar client application entity in the
 * Repository.
 **/
public class JApplicationClient extends JEntity {

    /**
     * Back reference to the owning application. It is null after the public constructor until
     * JApplication.addApplicationClient sets it, and it is cleared again on removal.
     */
    private JApplication _application;

    /**
     * Constructor.
     *
     * @param name Application client name
     * @param r repository
     * @exception DuplicateElementException
     * @exception JException if name is invalid
     */
    public JApplicationClient(String name, JRepository r) throws DuplicateElementException, JException {
        super(r.getJaguarRepository(), r);
        // A name without '/' is rejected before any entity is created.
        if (name.indexOf('/') == -1) {
            throw new JException("Invalid Application Client name " + name);
        }

        //make entity
        _entityType = "ApplicationClient";
        _entityName = name;
        // The simple name is everything after the first '/'. For example, "Bank/teller" gives
        // "teller" and "Bank/a/b" gives "a/b".
        _simpleName = name.substring(name.indexOf('/') + 1, name.length());
        newEntity();
    }

    /**
     * Does not call newEntity. It wraps an entity already listed by the repository and links it
     * straight to its application.
     */
    protected JApplicationClient(String simpleName, String name, Repository jagRepository, JRepository r, JApplication appl) throws JException, DuplicateElementException {
        super(jagRepository, r);

        _entityType = "ApplicationClient";
        _simpleName = simpleName;
        _entityName = name;
        _application = appl;
    }

    /**
     * Returns application client's name.
     **/
    public String getName() {
        return _simpleName;
    }

    /**
     * Returns application client's full name.
     **/
    protected String getFullName() {
        return _entityName;
    }

    protected void setApplication(JApplication application) {
        _application = application;
    }

    /**
     * Returns the application this application client belongs to.
     **/
    public JApplication getApplication() {
        return _application;
    }

    /**
     * Sets application client description.
     **/
    public void setDescription(String desc) throws JException {
        // Invalid text is rejected with an exception, and the stored description then keeps its
        // old value.
        if (JDefaults.isValidForString(desc)) {
            setProperty("com.sybase.jaguar.applicationclient.description", desc);
        } else {
            throw new JException("Invalid argument");
        }
    }

    /**
     * Returns application client description.
     **/
    public String getDescription() {
        return getProperty("com.sybase.jaguar.applicationclient.description");
    }

    public void setMainClassName(String classname) throws JException {
        if (JDefaults.isValidForString(classname)) {
            setProperty("com.sybase.jaguar.applicationclient.main-class-name", classname);
        } else {
            throw new JException("Invalid argument");
        }
    }

    public String getMainClassName() {
        return getProperty("com.sybase.jaguar.applicationclient.main-class-name");
    }

    public Vector getEjbRefs() {
        // Each reference list is kept as one serialized property string and is parsed again on
        // every call.
        String str = getProperty("com.sybase.jaguar.applicationclient.ejb-ref");
        return PropsConverter.stringToEjbReferences(str);
    }

    public void setEjbRefs(Vector ejbrefs) {
        // Serializes the whole Vector, so this replaces the stored list instead of adding to it.
        String str = PropsConverter.ejbReferencesToString(ejbrefs);
        setProperty("com.sybase.jaguar.applicationclient.ejb-ref", str);
    }

    public Vector getEnvironmentProps() {
        String str = getProperty("com.sybase.jaguar.applicationclient.env-entry");
        return PropsConverter.stringToEnvironmentProps(str);
    }

    public void setEnvironmentProps(Vector envprops) {
        String str = PropsConverter.environmentPropsToString(envprops);
        setProperty("com.sybase.jaguar.applicationclient.env-entry", str);
    }

    public Vector getResourceRefs() {
        String str = getProperty("com.sybase.jaguar.applicationclient.resource-ref");
        return PropsConverter.stringToResourceRefs(str);
    }

    public void setResourceRefs(Vector resrefs) {
        String str = PropsConverter.resourceRefsToString(resrefs);
        setProperty("com.sybase.jaguar.applicationclient.resource-ref", str);
    }

    /**
     * This method returns the list of files that are part of this
     * entity
     **/
    public String[] getFileNames() throws JException {
        // An empty array is passed as the filenames argument, and the names come from the value
        // files returns.
        String[] filenames = new String[0];
        ListHolder listHolder = new ListHolder();
        try {
            return _jr.files(_entityType, _entityName, filenames, listHolder);
        } catch (LookupError le) {
            // A lookup failure becomes a JException that names the entity type, the full name and
            // the repository's reason.
            throw new JException("Cannot retrieve file names for " + this.getEntityType() + " " + this.getEntityName() + ":" + le.reason);
        }
    }

}
