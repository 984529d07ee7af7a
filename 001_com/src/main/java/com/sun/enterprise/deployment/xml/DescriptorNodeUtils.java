/*
 * Static helpers that move data shared by many descriptors between XML element trees and
 * descriptor objects. The append methods make child nodes through an XMLUtils bound to the target
 * document and attach them under a given parent. The set methods read children of an element and
 * push the values into a descriptor. A style string chooses the layout: EJB_STYLE puts icon
 * elements straight under the parent with description before display-name, and other styles wrap
 * icons in an icon element with display-name before description. On write, an empty string counts
 * as absent.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.EjbAbstractDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.WritableJndiNameEnvironment;
import com.sun.xml.tree.ElementNode;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class DescriptorNodeUtils {

    /**
     * Styles are compared with equals, so WEB_STYLE, APP_STYLE and APP_CLIENT_STYLE all get the
     * default layout here; only EJB_STYLE and, on write, SERVLET_STYLE change anything.
     */
    static String EJB_STYLE = "EJB_STYLE";
    static String WEB_STYLE = "WEB_STYLE";
    static String SERVLET_STYLE = "SERVLET_STYLE";
    static String APP_STYLE = "APP_STYLE";
    static String APP_CLIENT_STYLE = "APP_CLIENT_STYLE";
    
    /**
     * Passes no servlet node, so SERVLET_STYLE callers must use the five-argument form to have a
     * node to place.
     */
    public static void appendDescriptorAttributes(XMLUtils xu, Descriptor descriptor, ElementNode parent, String style) {
        DescriptorNodeUtils.appendDescriptorAttributes(xu, descriptor, parent, style, null);
    }

    /**
     * Builds every candidate node first, then appends them in the order the style needs. For
     * APP_STYLE with description "d", name "n", small icon "s.gif" and no large icon, the parent
     * gets icon holding small-icon, then display-name, then description.
     */
    public static void appendDescriptorAttributes(XMLUtils xu, Descriptor descriptor, ElementNode parent, String style, ElementNode servletNode) {
        
        ElementNode descriptionNode = null;
        ElementNode displayNameNode = null;
        ElementNode iconNode = null;
        ElementNode smallIconNode = null;
        ElementNode largeIconNode = null;

        Vector realIconNodes = new Vector();
        
        if(!"".equals(descriptor.getDescription())) {
            descriptionNode = xu.getTextNode("description", descriptor.getDescription());
        }
        if(!"".equals(descriptor.getName())) {
            displayNameNode = xu.getTextNode("display-name", descriptor.getName());
        }
        // The icon element is always made but attached only when at least one icon URI is
        // non-empty; small-icon always comes before large-icon.
        iconNode = xu.getNode("icon");
        if(!"".equals(descriptor.getLargeIconUri())) {
            largeIconNode = xu.getTextNode("large-icon", descriptor.getLargeIconUri());
        }
        if(!"".equals(descriptor.getSmallIconUri())) {
            smallIconNode = xu.getTextNode("small-icon", descriptor.getSmallIconUri());
        }
        if(DescriptorNodeUtils.EJB_STYLE.equals(style)) {
            if(smallIconNode != null) {
                realIconNodes.addElement(smallIconNode);
            }
            if(largeIconNode != null) {
                realIconNodes.addElement(largeIconNode);
            }
        } else {
            if((smallIconNode != null) || (largeIconNode != null)) {
                realIconNodes.addElement(iconNode);
                if(smallIconNode != null) {
                    iconNode.appendChild(smallIconNode);
                }
                if(largeIconNode != null) {
                    iconNode.appendChild(largeIconNode);
                }            
            }
        }

        if(DescriptorNodeUtils.EJB_STYLE.equals(style)) {
            if(descriptionNode != null) {
                parent.appendChild(descriptionNode);
            }
            if(displayNameNode != null) {
                parent.appendChild(displayNameNode);
            }
            Enumeration enumeration = realIconNodes.elements();
            while(enumeration.hasMoreElements()) {
                parent.appendChild((ElementNode)enumeration.nextElement());
            }
        } else {
            Enumeration enumeration = realIconNodes.elements();
            while(enumeration.hasMoreElements()) {
                parent.appendChild((ElementNode)enumeration.nextElement());
            }
            // For servlet style the servlet node sits after the icons and before display-name.
            if(DescriptorNodeUtils.SERVLET_STYLE.equals(style)) {
                parent.appendChild(servletNode);
            }
            if(displayNameNode != null) {
                parent.appendChild(displayNameNode);
            }
            if(descriptionNode != null) {
                parent.appendChild(descriptionNode);
            }
        }
    }

    /**
     * Writes one ejb-ref per reference. Type, home and remote come from the referenced ejb
     * descriptor, so each reference must have one set, or getType is called on null; ejb-link is
     * written only for linked references.
     */
    public static void appendEjbReferences(XMLUtils xu, WritableJndiNameEnvironment wjnde, ElementNode next) {
        Iterator i = wjnde.getEjbReferenceDescriptors().iterator();
        while(i.hasNext()) {
            EjbReferenceDescriptor ern =(EjbReferenceDescriptor)i.next();
            ElementNode eNode = xu.getNode("ejb-ref");
            next.appendChild(eNode);
            if(!"".equals(ern.getDescription())) {
                eNode.appendChild(xu.getTextNode("description", ern.getDescription()));
            }
            eNode.appendChild(xu.getTextNode("ejb-ref-name", ern.getName()));
            eNode.appendChild(xu.getTextNode("ejb-ref-type", ern.getEjbDescriptor().getType()));
            eNode.appendChild(xu.getTextNode("home", ern.getEjbDescriptor().getHomeClassName()));
            eNode.appendChild(xu.getTextNode("remote", ern.getEjbDescriptor().getRemoteClassName()));
            if(ern.isLinked()) {
                eNode.appendChild(xu.getTextNode("ejb-link", ern.getLinkName()));
            }
        }
    }
    
    /**
     * Writes one env-entry per property, with the value's type written as its class name and the
     * description and value omitted when empty.
     */
    public static void appendEnvironmentProperties(XMLUtils xu, WritableJndiNameEnvironment wjnde, ElementNode next ) {
        Iterator i = wjnde.getEnvironmentProperties().iterator();
        while(i.hasNext()) {
            EnvironmentProperty ev = (EnvironmentProperty)i.next();
            ElementNode envEntry = xu.getNode("env-entry");
            next.appendChild(envEntry);
            if(!ev.getDescription().equals("")) {
                envEntry.appendChild(xu.getTextNode("description", ev.getDescription()));
            }
            envEntry.appendChild(xu.getTextNode("env-entry-name", ev.getName()));                
            envEntry.appendChild(xu.getTextNode("env-entry-type", ev.getValueType().getName()));
            if(!ev.getValue().equals("")) {
                envEntry.appendChild(xu.getTextNode("env-entry-value", ev.getValue()));
            }                                        
        }
    }

    /**
     * Writes one resource-ref per reference, with children in the order description, res-ref-name,
     * res-type, res-auth; the description is dropped when empty.
     */
    public static void appendResourceReferences(XMLUtils xu, WritableJndiNameEnvironment wjnde, ElementNode next) {
        Iterator i = wjnde.getResourceReferenceDescriptors().iterator();
        while(i.hasNext()) {
            ResourceReferenceDescriptor rrd = (ResourceReferenceDescriptor)i.next();
            ElementNode resourceRefNode = xu.getNode("resource-ref");
            next.appendChild(resourceRefNode);
            if(!rrd.getDescription().equals("")) {            
                resourceRefNode.appendChild(xu.getTextNode("description", rrd.getDescription()));            
            }
            resourceRefNode.appendChild(xu.getTextNode("res-ref-name",  rrd.getName()));
            resourceRefNode.appendChild(xu.getTextNode("res-type",  rrd.getType()));
            resourceRefNode.appendChild(xu.getTextNode("res-auth",  rrd.getAuthorization()));
        }
    }

    /**
     * Does nothing unless bounds checking is on; then it compares type, home class and remote
     * class in that order and throws IllegalArgumentException at the first mismatch. remoteType is
     * used only in the messages.
     */
    public static void checkEjbReference(EjbAbstractDescriptor ejbDescriptor, String type,
        String home, String remote, String remoteType) {
        if (Descriptor.isBoundsChecking()) {
            if (!ejbDescriptor.getType().equals(type)) {
                throw new IllegalArgumentException(ejbDescriptor.getName() + " says it links to an ejb called " 
                    + remoteType + " of type " + type + " but no bean of this name and type can be found " +
                    "in this ejb-jar.");
            }
            if (!ejbDescriptor.getHomeClassName().equals(home)) {
                throw new IllegalArgumentException(ejbDescriptor.getName() + " says it links to an ejb called " 
                    + remoteType + " of home class " + home + " but no bean with this home classname and type " +
                    "can be found in this ejb-jar.");
            }
            if (!ejbDescriptor.getRemoteClassName().equals(remote)) {
                throw new IllegalArgumentException(ejbDescriptor.getName() + " says it links to an ejb called " 
                    + remoteType + " of remote class " + remote + " but no bean with this remote classname and " +
                    "type can be found in this ejb-jar.");
            }
        }
    }

    /**
     * Description and display-name are taken only from direct children of root, so same-named
     * elements deeper in the tree are ignored. For EJB_STYLE the icons are looked for on root
     * itself; otherwise they are looked for on the first icon element under root, and nothing is
     * set when there is none.
     */
    public static void setDescriptorAttributes(ElementNode root, Descriptor descriptor, String style) {
        if(XMLUtils.hasImmediateElementChildFor(root, "description")) {
            descriptor.setDescription(XMLUtils.getTextFor(root, "description"));            
        }
        if(XMLUtils.hasImmediateElementChildFor(root, "display-name")) {
            descriptor.setName(XMLUtils.getTextFor(root, "display-name"));
        }
        ElementNode iconNode = null;
        if(DescriptorNodeUtils.EJB_STYLE.equals(style)) {
            iconNode = root;
        } else {
            iconNode = XMLUtils.getFirstNodeUnder(root, "icon");
        }
        if(iconNode != null) {
            if(XMLUtils.hasImmediateElementChildFor(iconNode, "large-icon")) {
                descriptor.setLargeIconUri(XMLUtils.getTextFor(root, "large-icon"));
            }
            if(XMLUtils.hasImmediateElementChildFor(iconNode, "small-icon")) {
                descriptor.setSmallIconUri(XMLUtils.getTextFor(root, "small-icon"));
            }
        }
    }

    /**
     * This method reads all known environment properties.  These are in the :
     * &ltenv-entry&gt elements
     * beneath some ElementNode.  
     * 
     *
     * &ltenv-entry&gt
     * &ltdescription&gtA homely room.&lt/description&gt
     * &ltenv-entry-name&gtKeepThingsClean&lt/env-entry-name&gt
     * &ltenv-entry-type&gtjava.lang.Boolean&lt/env-entry-type&gt
     * &ltenv-entry-value&gtfalse&lt/env-entry-value&gt
     * &lt/env-entry&gt
     *
     */
    public  static  void setEnvironmentProperties(ElementNode parent,
        WritableJndiNameEnvironment descriptor) {
        // Description and value default to "" when absent, while name and type are always read.
        // The example above gives name KeepThingsClean, value "false" and type
        // "java.lang.Boolean", passed to the constructor as a string.
        Enumeration envEntries = XMLUtils.getNodesUnder(parent, "env-entry");
        ElementNode envEntry;
        while(envEntries.hasMoreElements()) {
            envEntry = (ElementNode)envEntries.nextElement();
            String description = "";
            if(XMLUtils.hasNodesUnder(envEntry, "description")) {
                description = XMLUtils.getTextFor(envEntry, "description");
            }
            String value = "";
            if(XMLUtils.hasNodesUnder(envEntry, "env-entry-value")) {
                value = XMLUtils.getTextFor(envEntry, "env-entry-value");
            }
            String type = XMLUtils.getTextFor(envEntry, "env-entry-type");                
            EnvironmentProperty ev = 
                new EnvironmentProperty(XMLUtils.getTextFor(envEntry, "env-entry-name"), 
                    value, description , type);
            descriptor.addEnvironmentProperty(ev);                
        }                        
    }


    /**
     * This method reads all known resource references.  These are in the 
     * &ltresource-ref&gt elements
     * beneath some ElementNode.  
     * 
     *
     * &lt;resource-ref&gt;
     * &lt;res-ref-name&gtjms/MyQueueFactory&lt;/res-ref-name&gt;
     * &lt;res-type&gtjavax.jms.OueueConnectionFactory&lt;/res-type&gt;
     * &lt;res-auth&gtContainer&lt;/res-auth&gt;
     * &lt;/resource-ref&gt;
     * 
     *
     */
    public static void setResourceReferences(ElementNode parent, WritableJndiNameEnvironment descriptor) {
        // The description text, or "" when absent, is passed as the middle constructor argument
        // between the res-ref-name text and the res-type text; res-auth is set afterwards as the
        // authorization.
        Enumeration resEnum = XMLUtils.getNodesUnder(parent, "resource-ref");
        ElementNode rr;
        while(resEnum.hasMoreElements()) {
            rr = (ElementNode)resEnum.nextElement();
            String name = "";
            if(XMLUtils.hasNodesUnder(rr, "description")) {
                name = XMLUtils.getTextFor(rr, "description");
            } 
            String resRef = XMLUtils.getTextFor(rr, "res-ref-name");
            ResourceReferenceDescriptor rrd = 
                new ResourceReferenceDescriptor(resRef, name, XMLUtils.getTextFor(rr, "res-type"));
            rrd.setAuthorization(XMLUtils.getTextFor(rr, "res-auth"));
            descriptor.addResourceReferenceDescriptor(rrd);               
        }
    }

}
