/*
 * Builds the children of a security-constraint element from a SecurityConstraintImpl. The node
 * must already belong to a document, because every child is created through an XMLUtils bound to
 * that owner document. Children are appended in a fixed order: one web-resource-collection per
 * collection, then an auth-constraint, then a user-data-constraint. The last two appear only when
 * the descriptor has them. WebBundleNode creates each instance, appends it to the web-app node and
 * only then calls setDescriptor.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.AuthorizationConstraintImpl;
import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.SecurityConstraintImpl;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.UserDataConstraintImpl;
import com.sun.enterprise.deployment.WebResourceCollectionImpl;
import com.sun.xml.tree.ElementNode;

import java.util.Enumeration;

import org.apache.tomcat.deployment.Constants;

public class SecurityConstraintNode extends ElementNode {

	/**
	 * The tag is fixed here, so every instance is a security-constraint element before any
	 * children are added.
	 */
	public SecurityConstraintNode () {
		super();
		
		setTag(Constants.SECURITY_CONSTRAINT);
	}
	
	/**
	 * Each call appends new children and removes none, so calling it twice on one node duplicates
	 * every section.
	 */
	public void setDescriptor(SecurityConstraintImpl descriptor) {

		// Child nodes have to come from the same document they are appended to, so without an
		// owner document there is nothing to build them from.
		if (getOwnerDocument() == null) {
			throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
		}
		
		XMLUtils xmlUtils = new XMLUtils(getOwnerDocument());
		
		Enumeration enumeration = descriptor.getWebResourceCollections();
		while (enumeration.hasMoreElements()) {
			WebResourceCollectionImpl descriptorElement = (WebResourceCollectionImpl) enumeration.nextElement();
			// Each collection gets its own wrapper element, appended before it is filled, and its
			// children follow in this order: name, optional description, patterns, methods.
			ElementNode wrcnode = xmlUtils.getNode(Constants.WEB_RESOURCE_COLLECTION);
			appendChild(wrcnode);
			
			// add name
			ElementNode name = xmlUtils.getTextNode(Constants.WEB_RESOURCE_NAME,
													descriptorElement.getName());
			wrcnode.appendChild(name);
			
			// add description
			if (!"".equals(descriptorElement.getDescription())) {
				ElementNode description = xmlUtils.getTextNode(Constants.DESCRIPTION,
													 descriptorElement.getDescription());
				wrcnode.appendChild(description);
			}
			
			// add pattern
			Enumeration enum1 = descriptorElement.getUrlPatterns();
			// Writes one url-pattern element per pattern, in enumeration order; a collection with
			// no patterns gets none.
			while (enum1.hasMoreElements()) {
				String pattern = (String) enum1.nextElement();
				
				ElementNode urlPattern = xmlUtils.getTextNode(Constants.URL_PATTERN, pattern);
				wrcnode.appendChild(urlPattern);
			}
			
			// add http method
			Enumeration enum2 = descriptorElement.getHttpMethods();
			// Writes one http-method element per method; an empty enumeration simply leaves the
			// collection without method elements.
			while (enum2.hasMoreElements()) {
				String value = (String) enum2.nextElement();
				
				ElementNode method = xmlUtils.getTextNode(Constants.HTTP_METHOD, value);
				wrcnode.appendChild(method);
			}
		}
		
		AuthorizationConstraintImpl ac = (AuthorizationConstraintImpl) descriptor.getAuthorizationConstraint();
		
		// A null authorization constraint leaves out the whole auth-constraint element.
		if (ac != null) {
			ElementNode authNode = xmlUtils.getNode(Constants.AUTH_CONSTRAINT);
			appendChild(authNode);
			
			// add description
			if (!"".equals(ac.getDescription())) {
				ElementNode description = xmlUtils.getTextNode(Constants.DESCRIPTION, ac.getDescription());
				authNode.appendChild(description);
			}
			
			// add auth role
			enumeration = ac.getSecurityRoles();
			// Writes one role-name per role, using each role descriptor's name.
			while (enumeration.hasMoreElements()) {
				Descriptor auth = (SecurityRoleDescriptor) enumeration.nextElement();
				
				ElementNode roleNode = xmlUtils.getTextNode(Constants.ROLE_NAME, auth.getName());
				authNode.appendChild(roleNode);
			}
		}
		
		UserDataConstraintImpl ucp = (UserDataConstraintImpl) descriptor.getUserDataConstraint();
		
		// The user-data-constraint element is optional too; null skips it.
		if (ucp != null) {
			ElementNode ucNode = xmlUtils.getNode(Constants.USERDATA_CONSTRAINT);
			appendChild(ucNode);
			
			// add description
			if (!"".equals(ucp.getDescription())) {
				ElementNode description = xmlUtils.getTextNode(Constants.DESCRIPTION, ucp.getDescription());
				ucNode.appendChild(description);
			}
			
			// add transport guarantee
			ElementNode tg = xmlUtils.getTextNode(Constants.TRANSPORT_GUARANTEE, ucp.getTransportGuarantee());
			ucNode.appendChild(tg);
		}
	}
}
