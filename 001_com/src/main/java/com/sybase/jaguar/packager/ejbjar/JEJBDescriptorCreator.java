/*
 * Fills either a SessionDescriptor or an EntityDescriptor from a component's properties. The
 * caller constructs it with a home name and a component, calls setAllFields, and then reads
 * getDeploymentDescriptor. That getter returns null before setAllFields runs, or when the control
 * property is not one of the recognised bean kinds. setAllFields picks the descriptor type and
 * sets the home name, the interface and bean class names, and reentrancy. It then sets either the
 * session timeout and state type or the primary key class, and last copies the non-Jaguar
 * properties across as environment properties.
 */
package com.sybase.jaguar.packager.ejbjar;

import com.sybase.jaguar.importer.JEJBProps;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Properties;

import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;
import javax.ejb.deployment.SessionDescriptor;
import javax.naming.CompoundName;
import javax.naming.InvalidNameException;

public class JEJBDescriptorCreator implements JEJBProps {

    /**
     * Home name parsed by setBeanHomeName as a slash-separated compound name.
     */
    String _homename = null;
    JComponent _component = null;
    /**
     * Stays null until setAllFields recognises the control property.
     */
    DeploymentDescriptor _dscrptor=null;

    public JEJBDescriptorCreator(String homeName, JComponent component) {
        _homename = homeName;
        _component = component;
    }

    public  DeploymentDescriptor getDeploymentDescriptor() {
        return(_dscrptor);
    }
    public void setAllFields() {
        String value=_component.getProperty("com.sybase.jaguar.component.control");
        boolean isSessionBean = true;
        // The control property selects the descriptor class. isSessionBean decides which
        // type-specific setters run, and those setters cast _dscrptor to that class.
        if(value.equals("JaguarEJB::StatefulSessionBean")) {
        _dscrptor= new SessionDescriptor();
        isSessionBean=true;
        } else if(value.equals("JaguarEJB::StatelessSessionBean")) {
        _dscrptor= new SessionDescriptor();
        isSessionBean=true;
        } else if(value.equals("JaguarEJB::StatefulSessionBean")) {
        _dscrptor= new SessionDescriptor();
        isSessionBean=true;
        } else if(value.equals("JaguarEJB::StatefulSessionBean")) {
        _dscrptor= new SessionDescriptor();
        isSessionBean=true;
        } else if(value.equals("JaguarEJB::EntityBean")) {
        _dscrptor= new EntityDescriptor();
        isSessionBean=false;
        } else if(value.equals("JaguarEJB::EntityBean")) {
        _dscrptor= new EntityDescriptor();
        isSessionBean=false;
        } else {
        JIDebug.logmsgL3("JEJBDescriptorCreator: null dscriptor");
        return;
        }

        // This and every later setter assume _dscrptor is non-null, which the early return above
        // ensures.
        setBeanHomeName();
	value=null;
        // The property name comes from the reverse map in JJaguarEJBProperties, so
        // "HomeInterfaceName" gives "com.sybase.jaguar.component.ejb.home".
        value=_component.getProperty(JJaguarEJBProperties.getJaguarPropertyName("HomeInterfaceName"));
	if(value != null && value.length()>0) {
        setHomeInterfaceClassName(value);
	}
        value=null;
        value=_component.getProperty(JJaguarEJBProperties.getJaguarPropertyName("RemoteInterfaceName"));
	if(value != null && value.length()>0) {
        setRemoteInterfaceClassName(value);
	}
        value =null;
        value=_component.getProperty("com.sybase.jaguar.component.java.class");
	if(value != null && value.length()>0) {
        setEnterpriseBeanClassName(value);
	}
        value =null;
        value=_component.getProperty("com.sybase.jaguar.component.reentrant");
	// Passed for every bean kind, but setReentrant only acts on entity descriptors.
	if(value != null && value.length()>0) {
        setReentrant(value);
	}

        if(isSessionBean) {
        value=null;
        value=_component.getProperty("com.sybase.jaguar.component.timeout");
        // A non-numeric timeout is ignored, so "600" sets 600 and "abc" leaves the timeout unset.
        if(value != null) {
            try {
                int i = Integer.parseInt(value);
                setSessionTimeout(i);
            } catch(NumberFormatException ne) {};
        }
        value=null;
        value=_component.getProperty("com.sybase.jaguar.component.stateless");
	JIDebug.logmsgL3(new StringBuffer("JEJBDescriptor creator ").append(value).toString());
        // The state type comes from the stateless property, and only the exact string "false"
        // gives STATEFUL_SESSION; null, "true" or any other value gives STATELESS_SESSION.
        if("false".equals(value)) {
        setStateManagementType(SessionDescriptor.STATEFUL_SESSION);
        } else {
        setStateManagementType(SessionDescriptor.STATELESS_SESSION);
        }
        } else {
        value =null;
        String key = _component.getProperty("com.sybase.jaguar.component.ejb.key");
        JIDebug.logmsgL3(new StringBuffer("JEJBDescriptorReader: primarykeyclass ").append(key).toString());
        // The key class name is passed on even when the property is null.
        setPrimaryKeyClassName(key);

        }
        setEnvironmentProperties();
    }

    /**
     * Parses _homename with left-to-right syntax and "/" as separator, so "pkg/Bean" has two
     * components. On InvalidNameException the error is printed and the home name is set to null.
     */
    private void setBeanHomeName() {

        Properties props=new Properties();
        props.put("jndi.syntax.direction", "left_to_right");
        props.put("jndi.syntax.separator", "/");

        CompoundName cname=null;
        try {
            cname=new CompoundName(_homename, props);
        } catch (InvalidNameException e) {
            System.out.println(e.toString());
        }

        _dscrptor.setBeanHomeName(cname);
    }
    private void setEnterpriseBeanClassName(String name) {
        _dscrptor.setEnterpriseBeanClassName(name);

    }
    /**
     * Copies each property whose name does not start with "com.sybase.jaguar". If getAllProperties
     * throws JException, environment properties are left unset.
     */
    private void setEnvironmentProperties() {
        // strip out all jaguar specific properties and pass the remaining onto 
	//the container.
        try {
            Properties props = _component.getAllProperties();
            Properties envprops = null;
            envprops=new Properties();
	    Enumeration e = props.propertyNames();
	    while(e.hasMoreElements()) {
            String s = (String) e.nextElement();
            if(!s.startsWith("com.sybase.jaguar")) {
            envprops.put(s,props.getProperty(s));
            }
            }
            _dscrptor.setEnvironmentProperties(envprops);
	    return;
        } catch (JException je) {

        }
    }
    private void setHomeInterfaceClassName(String name) {
        _dscrptor.setHomeInterfaceClassName(name);
    }
    /**
     * The cast holds because setAllFields calls this only in the entity branch.
     */
    private void setPrimaryKeyClassName(String name) {
        ((EntityDescriptor)_dscrptor).setPrimaryKeyClassName(name);
    }
    /**
     * Session descriptors are skipped. For entity descriptors, only the exact string "true" sets
     * reentrant, and "TRUE" or "yes" set false.
     */
    private void setReentrant(String reentr) {
         if(_dscrptor instanceof SessionDescriptor) {
         return;
         }
         if(reentr.equals("true")) {
         _dscrptor.setReentrant(true);
         } else {
         _dscrptor.setReentrant(false);
         }
    }
    private void setRemoteInterfaceClassName(String name) {
         _dscrptor.setRemoteInterfaceClassName(name);
    }
    /**
     * Called only in the session branch, so the cast to SessionDescriptor holds.
     */
    private void setSessionTimeout(int timeout) {
        ((SessionDescriptor)_dscrptor).setSessionTimeout(timeout);
    }
    /**
     * Takes a SessionDescriptor constant and, like setSessionTimeout, is called only for session
     * beans.
     */
    private void setStateManagementType(int type) {
        ((SessionDescriptor)_dscrptor).setStateManagementType(type);

    }
}
