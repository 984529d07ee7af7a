/*
 * Fills a servlet element from a WebComponentDescriptorImpl. WebBundleNode creates and appends
 * each node before calling setDescriptor, which needs an owner document for XMLUtils. Shared
 * attributes and a servlet-name node go through DescriptorNodeUtils with SERVLET_STYLE. Then
 * follow a servlet-class or jsp-file, the init parameters, an optional load-on-startup and the
 * security role references.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.JspDescriptorImpl;
import com.sun.enterprise.deployment.RoleReference;
import com.sun.enterprise.deployment.ServletDescriptorImpl;
import com.sun.enterprise.deployment.WebComponentDescriptorImpl;
import com.sun.xml.tree.ElementNode;

import java.util.Enumeration;

import org.apache.tomcat.deployment.Constants;
import org.apache.tomcat.deployment.InitializationParameter;

public class WebComponentNode extends ElementNode {

	public WebComponentNode() {
		super();
		// The servlet tag matches the servlet key in the table used by
		// WebBundleNode.readWebBundleNodes.
		setTag("servlet");
	}
	
	public void setDescriptor(WebComponentDescriptorImpl descriptor) {

		if (getOwnerDocument() == null) {
			throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
		}
		
		XMLUtils xmlUtils = new XMLUtils(getOwnerDocument());
		
		// servlet name node, passed along with the descriptor attributes
		ElementNode compNameNode = xmlUtils.getTextNode("servlet-name", descriptor.getCanonicalName());
		
		// * Descriptor attributes
		DescriptorNodeUtils.appendDescriptorAttributes(xmlUtils, descriptor, this, 
				DescriptorNodeUtils.SERVLET_STYLE, compNameNode);
		
		// * Servlet class 
		if (descriptor instanceof ServletDescriptorImpl) {
			// The descriptor must be either a servlet or a JSP descriptor. A ServletDescriptorImpl
			// writes its class name; anything else is cast to JspDescriptorImpl, and that cast
			// throws ClassCastException for any other type.
			ElementNode servletClassNode = xmlUtils.getTextNode("servlet-class",
					((ServletDescriptorImpl) descriptor).getClassName());
			
			appendChild(servletClassNode);
		} else { // jsp
			JspDescriptorImpl jspDesc = (JspDescriptorImpl) descriptor;
			
			ElementNode jspNode = xmlUtils.getTextNode(Constants.JSP_FILENAME, jspDesc.getJspFileName());
			appendChild(jspNode);
		}
		
		// * Initialization Parameters
		Enumeration enumeration = descriptor.getInitializationParameters();
		while (enumeration.hasMoreElements()) {
			// Each initialization parameter becomes an init-param with its param-name and
			// param-value.
			InitializationParameter ip = (InitializationParameter) enumeration.nextElement();
			
			ElementNode paramNode = xmlUtils.getNode("init-param");
			appendChild(paramNode);
			
			// setup the param name
			ElementNode nameTextNode = xmlUtils.getTextNode("param-name", ip.getName());
			paramNode.appendChild(nameTextNode);
			
			// setup the param value
			ElementNode valueTextNode = xmlUtils.getTextNode("param-value", ip.getValue());
			paramNode.appendChild(valueTextNode);
		}
		
		// * load on startup
		if (descriptor.getLoadOnStartUp() > -1) {
			// load-on-startup is written only for values of 0 or more: -1 is left out, while 0 is
			// written as "0".
			Integer loadValue = new Integer(descriptor.getLoadOnStartUp());
			
			ElementNode loadNode = xmlUtils.getTextNode(Constants.LOAD_ON_START_UP, loadValue.toString());
			appendChild(loadNode);
		}
		
		// * Security role references
		Enumeration enum1 = descriptor.getSecurityRoleReferences();
		while (enum1.hasMoreElements()) {
			RoleReference ref = (RoleReference) enum1.nextElement();
			
			// Each role reference becomes a security-role-ref with an optional description. Its
			// role-name comes from getName and its role-link from getValue.
			ElementNode roleNode = xmlUtils.getNode(Constants.SECURITY_ROLE_REFERENCE);
			appendChild(roleNode);
			
			if (!"".equals(ref.getDescription())) {
				ElementNode description = xmlUtils.getTextNode(Constants.DESCRIPTION, ref.getDescription());
				roleNode.appendChild(description);
			}
			
			ElementNode refNameNode = xmlUtils.getTextNode(Constants.ROLE_NAME, ref.getName());
			roleNode.appendChild(refNameNode);
			
			ElementNode roleLinkNode = xmlUtils.getTextNode(Constants.ROLE_LINK, ref.getValue());
			roleNode.appendChild(roleLinkNode);
		}
	}
}
