/*
 * Copies settings from a servlet or JSP web component descriptor onto a JServlet entity as string
 * properties keyed by JWebComponentProps names. The target servlet must be assigned through
 * setJagWebComponent or setWebComponentProps(JServlet) before any write, because the property
 * writes and role lookups dereference it. Writing happens with readjustProperties false; passing
 * true, as readWebComponentProps does, only logs the icons and description. Reading security role
 * references can also add roles to the servlet's repository, recording each handled name in the
 * caller's set and reporting it through the status dialog.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.deployment.RoleReference;
import com.sybase.CORBA.idl.Props;
import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JRole;
import com.sybase.jaguar.management.JServlet;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;

import org.apache.tomcat.deployment.InitializationParameter;
import org.apache.tomcat.deployment.JspDescriptor;
import org.apache.tomcat.deployment.ServletDescriptor;
import org.apache.tomcat.deployment.WebComponentDescriptor;
import org.apache.tomcat.deployment.WebDescriptor;

public class JWebCompDescriptorReader implements JWebComponentProps, JagPropStrings {

    /**
     * Servlet entity receiving the properties; its repository is also where linked roles are
     * looked up and added. Null until a setter assigns it.
     */
    JServlet _webcomp = null;
    /**
     * Role names already handled, supplied by the caller; a linked role already in this set is
     * skipped without a warning, so readers sharing one set handle each name once.
     */
    protected Set rolesCreated;
    protected JStatusDialogInterface dialog;
    WebComponentDescriptor _descriptor = null;

    public JWebCompDescriptorReader(WebComponentDescriptor descriptor, Set rolesC, JStatusDialogInterface dialog) {
        _descriptor = descriptor;
        this.rolesCreated = rolesC;
        this.dialog = dialog;
    }

    /**
     * Creates the role in the parent's repository with the given description, or throws
     * DuplicateElementException when a role of that name already exists there.
     */
    public void addRole(JEntity parentEntity,
            String name, String description)
            throws DuplicateElementException, JException {
        if(checkRoleExists(parentEntity, name))
            throw new DuplicateElementException();
        JRole role = new JRole(name, parentEntity.getRepository());
        role.setDescription(description);
        parentEntity.getRepository().addRole(role);
    }

    /**
     * True when the entity's repository returns a role for the name, false when it returns null.
     */
    public boolean checkRoleExists(JEntity entity,
            String data) {
        if(entity.getRepository().getRole(data) == null) {
            return false;
        } else
            return true;
    }

    /**
     * For name "hello", description "greets" and one pattern "/hi" the result is
     * "name=hello,description=greets,url-pattern=/hi"; a null name or description appears as the
     * text "null".
     */
    public String getUrlMapping() {
        String result = "";

        result += RoleName + "=";
        result += _descriptor.getName();

        result += "," + Description + "=";
        result += _descriptor.getDescription();

        result += "," + UrlPattern + "=";
        result += readURLPatterns(_descriptor);

        return result;
    }

    /**
     * Each parameter becomes a table of name, value and description used as both key and value, so
     * two parameters equal in all three fields collapse into one entry; Props.convertS turns the
     * collection into the stored string.
     */
    private String readInitializationParameters(WebComponentDescriptor descriptor) {
        Properties result = new Properties();
        InitializationParameter ip;

        for (Enumeration e = descriptor.getInitializationParameters();
                e.hasMoreElements();) {
            ip = (InitializationParameter) e.nextElement();
            Hashtable h = new Properties();
            h.put(RoleName, ip.getName());
            h.put(ParamValue, ip.getValue());
            h.put(Description, ip.getDescription());
            result.put(h, h);
        }
        return Props.convertS(result);
    }

    /**
     * Builds one table per role reference the same way, and for each role link makes sure a
     * repository role of that name exists under _webcomp.
     */
    private String readSecurityRoleReferenceProperty() {
        Properties result = new Properties();
        RoleReference roleRef;

        for (Enumeration e = _descriptor.getSecurityRoleReferences();
                e.hasMoreElements();) {
            roleRef = (RoleReference) e.nextElement();
            Hashtable h = new Properties(); // create new table for each role reference
            String name = roleRef.getRolename();
            String desc = roleRef.getDescription();

            WebDescriptor linkRef = roleRef.getSecurityRoleLink();

            // A reference without a security role link is recorded without one and creates no
            // role.
            String roleLink = linkRef == null ? null : linkRef.getName();
            String roleLinkDesc = linkRef == null ? null : linkRef.getDescription();

            h.put(RoleName, name);
            h.put(Description, desc);
            if(roleLink == null) {
                result.put(h, h);
                continue;
            }
            h.put(RoleLink, roleLink);
            result.put(h, h);

            // A name already in the set was handled by an earlier reference or reader, so no role
            // is created and no warning repeated.
            if(rolesCreated.contains(roleLink)) {
                continue;
            } else if(checkRoleExists(_webcomp, roleLink)) {
                // the linked role already exists in the repository, so reuse it
                rolesCreated.add(roleLink);

                dialog.addConsoleMsg("WARNING: " + "Security Role '" + roleLink + "' mapped to already existing Jaguar Role by the same name. You can change the mapping if desired using Jaguar Manager");

                continue;
            } else {
                // The name is recorded only after addRole succeeds; on failure the error is only
                // logged and a later reference to the same link tries again.
                try {
                    addRole(_webcomp, roleLink, roleLinkDesc);
                    rolesCreated.add(roleLink);
                    dialog.addConsoleMsg("WARNING: " + "Security Role '" + roleLink + "' mapped to a new Jaguar Role by the same name. You can change the mapping if desired using Jaguar Manager");
                } catch(JException e2) {
                    JIDebug.logmsgL3("Jcomp.addRole threw JException");
                } catch(DuplicateElementException e3) {
                    JIDebug.logmsgL3("Jcomp.addRole threw Duplicate Element Exception");
                }
            }
        }

        return Props.convertS(result);
    }

    /**
     * Patterns are joined with no separator, so "/a" and "/b" give "/a/b"; with no patterns the
     * result is empty.
     */
    private String readURLPatterns(WebComponentDescriptor descriptor) {
        String result = "";
        String pattern;

        for (Enumeration e = descriptor.getUrlPatterns();
                e.hasMoreElements();) {
            pattern = (String) e.nextElement();
            result += pattern;
        }
        return result;
    }

    private void readWebComponentProperty(boolean readjustProperties) {
        _descriptor.getInitializationParameters();
        _descriptor.getUrlPatterns();
        int loadOnStartUp = _descriptor.getLoadOnStartUp();
        _descriptor.getSecurityRoleReferences();

        String largeIcon = _descriptor.getLargeIconUri();
        String smallIcon = _descriptor.getSmallIconUri();
        String webDescription = _descriptor.getDescription();

        JIDebug.logmsgL3("JWebCompDescriptorReader smallIcon " + smallIcon);
        JIDebug.logmsgL3("JWebCompDescriptorReader largeIcon " + largeIcon);
        JIDebug.logmsgL3("JWebCompDescriptorReader description " + webDescription);
        if(readjustProperties == false) {
            _webcomp.setProperty(ServletLargeIcon, largeIcon);
            _webcomp.setProperty(ServletSmallIcon, smallIcon);
            _webcomp.setProperty(ServletDescription, webDescription);

            // A negative value such as -1 removes any earlier load-on-startup property; 5 is
            // stored as "5".
            if(loadOnStartUp >= 0) {
                _webcomp.setProperty(ServletLoadOnStartup, (new Integer(loadOnStartUp)).toString());
                JIDebug.logmsgL3("JWebCompDescriptorReader loadOnStartup not -1" + loadOnStartUp);
            } else {
                _webcomp.removeProperty(ServletLoadOnStartup);
            }

            _webcomp.setProperty(ServletLargeIcon, largeIcon);
            _webcomp.setProperty(ServletLargeIcon, largeIcon);

            // JSP descriptors store their JSP file name; every other descriptor is cast to
            // ServletDescriptor and stores its class name, so the descriptor must be one of the
            // two.
            if(_descriptor instanceof JspDescriptor) {
                JspDescriptor d = (JspDescriptor) _descriptor;
                _webcomp.setProperty(ServletJspFile, d.getJspFileName());
            } else {
                ServletDescriptor d = (ServletDescriptor) _descriptor;
                _webcomp.setProperty(ServletClass, d.getClassName());
            }

            _webcomp.setProperty(ServletInitParam, readInitializationParameters(_descriptor));
            _webcomp.setProperty(ServletSecurityRoleRef, readSecurityRoleReferenceProperty());
        }
    }

    /**
     * Passes true, so nothing is written to the servlet; only icons and description are logged.
     */
    public void readWebComponentProps() throws JException {
        setWebComponentProps(true);
    }

    public void setJagWebComponent(JServlet s) {
        _webcomp = s;
    }

    /**
     * Writes to whichever servlet was last assigned.
     */
    public void setWebComponentProps() throws JException {
        setWebComponentProps(false);
    }

    public void setWebComponentProps(JServlet s) throws JException {
        _webcomp = s;
        setWebComponentProps(false);
    }

    public void setWebComponentProps(boolean readjustProperties) throws JException {
        readWebComponentProperty(readjustProperties);
    }

}
