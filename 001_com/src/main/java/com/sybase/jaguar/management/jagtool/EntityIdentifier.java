package com.sybase.jaguar.management.jagtool;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.util.JException;

import java.text.MessageFormat;

/**
 * EntityIdentifier identifies an entity by a "type:name" string.
 *
 * Valid types are:
 * ---------------
 *   Application
 *   ConnCache
 *   Cluster
 *   Component
 *   Listener
 *   Method
 *   Package
 *   Role
 *   Server
 *   Servlet
 *   WebApplication
 */
public class EntityIdentifier {
    public static final String APP_TYPE = "Application";
    public static final String CACHE_TYPE = "ConnCache";
    public static final String CLUSTER_TYPE = "Cluster";
    public static final String COMP_TYPE = "Component";
    public static final String LISTENER_TYPE = "Listener";
    public static final String METHOD_TYPE = "Method";
    public static final String PACKAGE_TYPE = "Package";
    public static final String ROLE_TYPE = "Role";
    public static final String SERVER_TYPE = "Server";
    public static final String SERVLET_TYPE = "Servlet";
    public static final String WEBAPP_TYPE = "WebApplication";
    /**
     * Canonical spellings. setType matches input against this array ignoring case and stores the
     * entry from here, so getEntity can compare with equals.
     */
    public static final String[] TYPES = { APP_TYPE, CACHE_TYPE,
                                           CLUSTER_TYPE, COMP_TYPE,
                                           LISTENER_TYPE, METHOD_TYPE,
                                           PACKAGE_TYPE, ROLE_TYPE,
                                           SERVER_TYPE, SERVLET_TYPE,
                                           WEBAPP_TYPE };

    private String _type;
    private String _name;

    /**
     * Create a new EntityIdentifier for the given entity identifier string.
     *
     * @param entityId the entity identifier string
     */
    public EntityIdentifier(String entityId) throws EntityIdentifierException {
        String type = null;
        String name = null;

        // get the type
        try {
            // The type is the text before the first ':'. With no ':', indexOf returns -1,
            // substring throws, and the identifier is rejected.
            type = entityId.substring(0, entityId.indexOf(":"));
        } catch (Exception ex) {
            throw new EntityIdentifierException ();
        }
        // The type is validated before the name is parsed, so an unknown type fails even when the
        // name is blank too.
        setType(type);

        // get the name
        try {
            // The name starts one past the first ':'; any substring
            // failure is reported as an invalid identifier.
            name = entityId.substring(entityId.indexOf(":") + 1);
        } catch (Exception ex) {
            throw new EntityIdentifierException ();
        }
        // The name is everything after the first ':', so later colons stay in the name. For
        // example, "component:P/C" gives type "Component" and name "P/C".
        setName(name);
    }

    /**
     * Get the JEntity represented by this entity identifier.
     *
     * @param repository used to get the JEntity represented by this entity identifier
     *
     * @return the JEntity represented by this entity identifier
     */
    public JEntity getEntity(JRepository repository) {

        JEntity entity = null;

        // Plain equals is enough because setType already normalised the case.
        if (_type.equals(APP_TYPE))
            entity = repository.getApplication(_name);
        else if (_type.equals(CACHE_TYPE))
            entity = repository.getConnectionCache(_name);
        else if (_type.equals(CLUSTER_TYPE))
            entity = repository.getCluster(_name);
        else if (_type.equals(COMP_TYPE)) {
            // Component names have the form "package/component", split at the first '/'. Without a
            // '/', substring throws StringIndexOutOfBoundsException, which this method does not
            // catch.
            String packageName = _name.substring(0,_name.indexOf('/'));
            String componentName = _name.substring(_name.indexOf('/') + 1);
            JPackage jPackage = repository.getPackage(packageName);
            if (jPackage != null)
                entity = jPackage.getComponent(componentName);
        } else if (_type.equals(LISTENER_TYPE))
            entity = repository.getListenerProfile(_name);
        else if (_type.equals(METHOD_TYPE)) {
            String methodName = _name;
            // Method names have the form "package/component/method". For example, "P/C/m" gives
            // package "P", component "C", method "m". Anything after the second '/' stays in the
            // method name.
            String packageName = methodName.substring(0, methodName.indexOf('/'));
            methodName = methodName.substring(methodName.indexOf('/') + 1);
            String componentName = methodName.substring(0, methodName.indexOf('/'));
            methodName = methodName.substring(methodName.indexOf('/') + 1);
            JPackage jPackage = repository.getPackage(packageName);
            if (jPackage != null) {
                JComponent component = jPackage.getComponent(componentName);
                if (component != null) {
                    try {
                        // A JException from the lookup is turned into an unchecked AssertException
                        // rather than a null result.
                        entity = component.getMethod(methodName);
                    } catch (JException exc) {
                        Assert.assert__2(this, false, "Caught a JException while retrieving a JMethod");
                    }
                }
            }
        } else if (_type.equals(PACKAGE_TYPE))
            entity = repository.getPackage(_name);
        else if (_type.equals(ROLE_TYPE))
            entity = repository.getRole(_name);
        else if (_type.equals(SERVER_TYPE))
            entity = repository.getServer(_name);
        else if (_type.equals(SERVLET_TYPE))
            entity = repository.getServlet(_name);
        else if (_type.equals(WEBAPP_TYPE))
            entity = repository.getWebApplication(_name);
        else Assert.assert__2 (this, false, 
                            MessageFormat.format("Unexpected entity type: {0}",
                                                 new String[] { _type }));

        // Null when the package, component or target entity is not found.
        return entity;
    }

    /**
     * Get the name of the entity.
     *
     * @return the name of the entity
     */
    public String getName() {
        return _name;
    }

    /**
     * Get the type of the entity.
     *
     * @return the type of the entity
     */
    public String getType() {
        return _type;
    }

    /**
     * Set the name of this EntityIdentifier, throwing an EntityIdentifierException
     * if name is not valid.
     *
     * @param name candidate value
     *
     * @exception EntityIdentifierException if name is not valid
     */
    protected void setName(String name) throws EntityIdentifierException {
        // Surrounding whitespace is removed before the empty check, so a name of only spaces is
        // rejected.
        String trimmed = name.trim();

        if (trimmed.length() != 0)
            _name = trimmed;
        else
            throw new EntityIdentifierException ();
    }

    /**
     * Set the type of this EntityIdentifier, throwing an EntityIdentifierException
     * if type is not valid.
     *
     * @param type candidate value
     *
     * @exception EntityIdentifierException if type is not valid
     */
    protected void setType(String type) throws EntityIdentifierException {
        boolean isValid = false;
        for (int i = 0; i < TYPES.length; i++) {
            // For example, "webapplication" is stored as "WebApplication".
            if (type.equalsIgnoreCase(TYPES[i])) {
                _type = TYPES[i];
                isValid = true;
                break;
            }
        }
        if (!isValid)
            throw new EntityIdentifierException ();
    }
}
