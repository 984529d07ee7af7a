/*
 * Turns a WebBundleDescriptor into a web-app element tree and reads such XML back into nodes.
 * getDocument makes a document with a doctype and appends the root node before calling
 * setDescriptor, since setDescriptor needs an owner document. setDescriptor writes most sections
 * inline, in a fixed order, and hands each servlet to WebComponentNode and each security
 * constraint to SecurityConstraintNode. readWebBundleNodes maps tag names to node classes for
 * XMLUtils.getNodesByType, and read returns the first result. main writes a generated default
 * descriptor to webBundle.xml and parses that file back.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ErrorPageDescriptorImpl;
import com.sun.enterprise.deployment.MimeMappingDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.SecurityConstraintImpl;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.TagLibConfigurationDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.deployment.WebComponentDescriptorImpl;
import com.sun.enterprise.deployment.WebDescriptorFactoryImpl;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.tomcat.deployment.Constants;
import org.apache.tomcat.deployment.WebApplicationReader;
import org.xml.sax.SAXException;

public class WebBundleNode extends ElementNode {
	
	/**
	 * The public identifier passed with SYSTEM_ID to setDoctype in getDocument.
	 */
	public static String PUBLIC_DTD_ID = "-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN";
	/**
	 * The system identifier written into each generated document's doctype.
	 */
	public static String SYSTEM_ID = "http://java.sun.com/j2ee/dtds/web-app_2.2.dtd";
	
	
	public WebBundleNode() {
		super();
		// The web-app tag matches the key that readWebBundleNodes maps to this class.
		super.setTag("web-app");
	}
	
	/**
	* Builds a web-app XML document from a Web Bundle Descriptor
	*/
	public static XmlDocument getDocument(WebBundleDescriptor descriptor) {
		XmlDocument document = new XmlDocument();
		document.setDoctype(PUBLIC_DTD_ID, SYSTEM_ID, null);
		
		WebBundleNode node = new WebBundleNode();
		// The node is appended before setDescriptor runs, because setDescriptor throws
		// IllegalArgumentException while the node has no owner document.
		document.appendChild(node);
		
		node.setDescriptor(descriptor);
		
		return document;
	}
	
	
	/**
	* @param args command line args
	*/
	public static void main(String[] args) {
		// write must run first, because read parses the webBundle.xml file that write creates in
		// the working directory; any failure is only printed.
		try {
			write();
			read();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	* Reads webBundle.xml back into a descriptor and prints it
	*/
	private static void read() throws Exception {	
		// The relative file name resolves against the working directory, and the parsed descriptor
		// is shown through its toString.
		WebBundleDescriptor webBundleDescriptor = (WebBundleDescriptor) new WebApplicationReader().getDescriptor(new FileInputStream(new File("webBundle.xml")), new WebDescriptorFactoryImpl());
		System.out.println(webBundleDescriptor);
	}
	
	/**
	* Parses a web-app XML stream and returns the first web bundle node found
	*/
	public static WebBundleNode read(InputStream is) throws ParseException {
		Vector bundles = readWebBundleNodes(is);
		
		// An empty result raises ParseException; with several web-app nodes, only the first is
		// returned and the rest are ignored.
		if (bundles.size() > 0) {
			return (WebBundleNode) bundles.elementAt(0);
		} else {
			throw new ParseException("No web bundle nodes were found");
		}
	}
	
	public static Vector readWebBundleNodes(InputStream is) throws ParseException {
		try {
			Hashtable table = new Hashtable();
			// Maps element tags to node class names; the table is passed to
			// XMLUtils.getNodesByType along with WebBundleNode.class, and the resulting vector is
			// returned.
			table.put("web-app", "com.sun.enterprise.deployment.xml.WebBundleNode");
			table.put("servlet", "com.sun.enterprise.deployment.xml.WebComponentNode");
			table.put(Constants.SECURITY_CONSTRAINT, "com.sun.enterprise.deployment.xml.SecurityConstraintNode");
			
			return XMLUtils.getNodesByType(WebBundleNode.class, table, is);
		} catch (SAXException se) {
			// A SAXException is wrapped whole, but any other Throwable keeps only its message, so
			// its type and stack trace are lost.
			throw new ParseException(se);
		} catch (Throwable t) {
			throw new ParseException(t.getMessage());
		}
	}
	
	/**
	 * Sections are appended in the order of the calls below, so moving a block changes the element
	 * order in the output. The order is: attributes, distributable, context params, servlets,
	 * mappings, session config, mime mappings, welcome files, error pages, taglibs, resource refs,
	 * security constraints, login config, roles, env entries and EJB refs.
	 */
	public void setDescriptor(WebBundleDescriptor descriptor) {

		if (getOwnerDocument() == null) {
			throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
		}
		
		XMLUtils xmlUtils = new XMLUtils(getOwnerDocument());
		
		// * Descriptor attributes
		DescriptorNodeUtils.appendDescriptorAttributes(xmlUtils, descriptor, this, DescriptorNodeUtils.WEB_STYLE);
		
		// * Distributable flag
		if (descriptor.isDistributable()) {
			// distributable is an empty element, written only when the flag is true.
			ElementNode distNode = xmlUtils.getNode(Constants.DISTRIBUTABLE);
			appendChild(distNode);
		}
		
		// Context parameters
		Enumeration enum5 = descriptor.getContextParameters();
		// Each context parameter becomes a context-param with its param-name and param-value.
		while (enum5.hasMoreElements()) {
			EnvironmentProperty contextParameter = (EnvironmentProperty) enum5.nextElement();
			ElementNode contextParameterNode = xmlUtils.getNode(Constants.CONTEXT_PARAMETER);
			appendChild(contextParameterNode);
			
			// setup param name
			ElementNode indexedNameNode = xmlUtils.getTextNode("param-name", contextParameter.getName());
			contextParameterNode.appendChild(indexedNameNode);
			
			// setup param value
			ElementNode valueNode = xmlUtils.getTextNode("param-value", contextParameter.getValue());
			contextParameterNode.appendChild(valueNode);
		}
		
		// * Servlets
		Enumeration enumeration = descriptor.getWebComponentDescriptors();
		// Each component node is appended before its setDescriptor call, because WebComponentNode
		// also requires an owner document.
		while (enumeration.hasMoreElements()) {
			WebComponentDescriptorImpl servlet = (WebComponentDescriptorImpl) enumeration.nextElement();
			
			WebComponentNode componentNode = new WebComponentNode();
			appendChild(componentNode);
			
			componentNode.setDescriptor(servlet);
		}
		
		// Servlet mappings
		Enumeration enum1 = descriptor.getWebComponentDescriptors();
		// A second pass over the same components puts every servlet-mapping after all servlet
		// elements.
		while (enum1.hasMoreElements()) {
			WebComponentDescriptorImpl ejbCompDesc = (WebComponentDescriptorImpl) enum1.nextElement();
			
			// The canonical name is also what WebComponentNode writes as servlet-name, which ties
			// each mapping to its servlet.
			String servletName = ejbCompDesc.getCanonicalName();
			
			Enumeration enum2 = ejbCompDesc.getUrlPatterns();
			// Writes one servlet-mapping per URL pattern: a component with patterns a and b yields
			// two mappings with the same servlet-name, and one with no patterns yields none.
			while (enum2.hasMoreElements()) {
				String urlPattern = (String) enum2.nextElement();
				
				ElementNode mappingNode = xmlUtils.getNode("servlet-mapping");
				appendChild(mappingNode);
				
				// name
				ElementNode nameTextNode = xmlUtils.getTextNode("servlet-name", servletName);
				mappingNode.appendChild(nameTextNode);
				
				// url pattern
				ElementNode patternTextNode = xmlUtils.getTextNode("url-pattern", urlPattern);
				mappingNode.appendChild(patternTextNode);
			}
		}
		
		// Session config
		ElementNode sessionNode = xmlUtils.getNode("session-config");
		// session-config is always written, even for a default timeout.
		appendChild(sessionNode);
		
		// The int timeout becomes its decimal string, for example 30 gives "30".
		ElementNode timeOutNode = xmlUtils.getTextNode("session-timeout",
														new Integer(descriptor.getSessionTimeout()).toString());
		sessionNode.appendChild(timeOutNode);
		
		// MimeMappings
		Enumeration enum3 = descriptor.getMimeMappings();
		// Each MIME mapping becomes a mime-mapping with its extension and mime-type.
		while (enum3.hasMoreElements()) {
			MimeMappingDescriptor mimeMappingDescriptor = (MimeMappingDescriptor) enum3.nextElement();
			
			ElementNode mimeMapNode = xmlUtils.getNode("mime-mapping");
			appendChild(mimeMapNode);
			
			// extension
			ElementNode extensionNode = xmlUtils.getTextNode("extension",
					mimeMappingDescriptor.getExtension());
			mimeMapNode.appendChild(extensionNode);
			
			// mime type
			ElementNode mimeTypeNode = xmlUtils.getTextNode("mime-type",
					mimeMappingDescriptor.getMimeType());
			mimeMapNode.appendChild(mimeTypeNode);
			
		}
		
		// welcome files
		if (descriptor.getWelcomeFiles().hasMoreElements()) {
			// The first enumeration is only tested, and a fresh one is iterated, so an empty
			// welcome-file-list element is never written.
			ElementNode welcomeFilesNode = xmlUtils.getNode("welcome-file-list");
			appendChild(welcomeFilesNode);
			
			// add the files
			Enumeration enum2 = descriptor.getWelcomeFiles();
			while (enum2.hasMoreElements()) {
				String fileName = (String) enum2.nextElement();
				
				ElementNode fileNameNode = xmlUtils.getTextNode("welcome-file",
														fileName);
				welcomeFilesNode.appendChild(fileNameNode);
			}
		}
		
		// error pages
		Enumeration enum4 = descriptor.getErrorPageDescriptors();
		while (enum4.hasMoreElements()) {
			ErrorPageDescriptorImpl errorDesc = (ErrorPageDescriptorImpl) enum4.nextElement();
			
			ElementNode epNode = xmlUtils.getNode(Constants.ERROR_PAGE);
			appendChild(epNode);
			
			// An error page gets either an exception-type or an error-code, never both. A
			// non-empty exception type wins; otherwise the error code is written, for example 404
			// as "404".
			if (!"".equals(errorDesc.getExceptionType())) {
				ElementNode exceptionTypeNode = xmlUtils.getTextNode(Constants.EXCEPTION_TYPE, errorDesc.getExceptionType());
				epNode.appendChild(exceptionTypeNode);
			} else {
				Integer errorCode = new Integer(errorDesc.getErrorCode());
				
				ElementNode errorNode = xmlUtils.getTextNode(Constants.ERROR_CODE, errorCode.toString());
				epNode.appendChild(errorNode);
			}
			
			// location is written in both cases.
			ElementNode locationNode = xmlUtils.getTextNode(Constants.LOCATION, errorDesc.getLocation());
			epNode.appendChild(locationNode);
		}
		
		// taglib config
		Enumeration enum6 = descriptor.getTagLibConfigs();
		// Each tag library becomes a taglib with a URI and a location.
		while (enum6.hasMoreElements()) {
			TagLibConfigurationDescriptor tldDesc = (TagLibConfigurationDescriptor) enum6.nextElement();
			
			ElementNode tagNode = xmlUtils.getNode("taglib");
			appendChild(tagNode);
			
			// uri
			ElementNode uriNode = xmlUtils.getTextNode("taglib-uri", tldDesc.getTagLibURI());
			tagNode.appendChild(uriNode);
			
			// location
			ElementNode locationNode = xmlUtils.getTextNode("taglib-location", tldDesc.getTagLibLocation());
			tagNode.appendChild(locationNode);
		}
		
		// Resource References
		Enumeration enum8 = descriptor.getResourceReferences();
		// Writes one resource-ref per reference. The description is optional, but the name, type
		// and authorization are always written.
		while (enum8.hasMoreElements()) {
			ResourceReferenceDescriptor resRefDesc = (ResourceReferenceDescriptor) enum8.nextElement();
			
			ElementNode resRef = xmlUtils.getNode(Constants.RESOURCE_REFERENCE);
			appendChild(resRef);
			
			if (!"".equals(resRefDesc.getDescription())) {
				ElementNode descNode = xmlUtils.getTextNode(Constants.DESCRIPTION, resRefDesc.getDescription());
				resRef.appendChild(descNode);
			}
			
			ElementNode resNameNode = xmlUtils.getTextNode(Constants.RESOURCE_REFERENCE_NAME, resRefDesc.getName());
			resRef.appendChild(resNameNode);
			
			ElementNode typeNode = xmlUtils.getTextNode(Constants.RESOURCE_TYPE, resRefDesc.getType());
			resRef.appendChild(typeNode);
			
			ElementNode authNode = xmlUtils.getTextNode(Constants.RESOURCE_AUTHORIZATION, resRefDesc.getAuthorization());
			resRef.appendChild(authNode);
		}
		
		// Security Constraint
		Enumeration enum7 = descriptor.getSecurityConstraints();
		// Security constraints are delegated to SecurityConstraintNode, appended first for the
		// same owner-document reason as the servlets.
		while (enum7.hasMoreElements()) {
			SecurityConstraintImpl constraintDesc = (SecurityConstraintImpl) enum7.nextElement();
			
			SecurityConstraintNode scnode = new SecurityConstraintNode();
			appendChild(scnode);
			
			scnode.setDescriptor(constraintDesc);
		}
		
		// Login Config
		if (descriptor.getLoginConfiguration() != null) {
			// A null login configuration leaves out login-config entirely; when present,
			// auth-method and realm-name are always written.
			ElementNode linode = xmlUtils.getNode(Constants.LOGIN_CONFIG);
			appendChild(linode);
			
			ElementNode amethodnode = xmlUtils.getTextNode(Constants.AUTH_METHOD, descriptor.getLoginConfiguration().getAuthenticationMethod());
			linode.appendChild(amethodnode);
			
			ElementNode realmnode = xmlUtils.getTextNode(Constants.REALM_NAME, descriptor.getLoginConfiguration().getRealmName());
			linode.appendChild(realmnode);
			
			// form login config
			if (!"".equals(descriptor.getLoginConfiguration().getFormLoginPage()) ||
					!"".equals(descriptor.getLoginConfiguration().getFormErrorPage())) {
				// form-login-config appears when either page is non-empty, and then both pages are
				// written. For example, a login page with an empty error page gives an empty
				// form-error-page element.
				ElementNode formnode = xmlUtils.getNode(Constants.FORM_LOGIN_CONFIG);
				linode.appendChild(formnode);
				
				ElementNode loginnode = xmlUtils.getTextNode(Constants.FORM_LOGIN_PAGE, descriptor.getLoginConfiguration().getFormLoginPage());
				formnode.appendChild(loginnode);
				
				ElementNode errornode = xmlUtils.getTextNode(Constants.FORM_ERROR_PAGE, descriptor.getLoginConfiguration().getFormErrorPage());
				formnode.appendChild(errornode);
			}
		}
		
		// Security Roles
		Enumeration enum9 = descriptor.getSecurityRoles();
		while (enum9.hasMoreElements()) {
			Descriptor securityRoleDescriptor = (SecurityRoleDescriptor) enum9.nextElement();
			
			// Each security-role gets an optional description and a role-name.
			ElementNode rolenode = xmlUtils.getNode(Constants.SECURITY_ROLE);
			appendChild(rolenode);
			
			if (!"".equals(securityRoleDescriptor.getDescription())) {
				ElementNode descNode = xmlUtils.getTextNode(Constants.DESCRIPTION, securityRoleDescriptor.getDescription());
				rolenode.appendChild(descNode);
			}
			
			ElementNode roleNameNode = xmlUtils.getTextNode(Constants.ROLE_NAME, securityRoleDescriptor.getName());
			rolenode.appendChild(roleNameNode);
		}
		
		// Environment Properties
		enumeration = descriptor.getEnvironmentEntries();
		while (enumeration.hasMoreElements()) {
			EnvironmentProperty envProperty = (EnvironmentProperty) enumeration.nextElement();
			
			// Each env-entry gets an optional description and always gets a name, a value and a
			// type.
			ElementNode envNode = xmlUtils.getNode(Constants.ENVIRONMENT_ENTRY);
			appendChild(envNode);
			
			if (!"".equals(envProperty.getDescription())) {
				ElementNode descNode = xmlUtils.getTextNode(Constants.DESCRIPTION, envProperty.getDescription());
				envNode.appendChild(descNode);
			}
			
			ElementNode nameNode = xmlUtils.getTextNode(Constants.ENVIRONMENT_NAME, envProperty.getName());
			envNode.appendChild(nameNode);
			
			// value
			ElementNode valueNode = xmlUtils.getTextNode(Constants.ENVIRONMENT_VALUE, envProperty.getValue());
			envNode.appendChild(valueNode);
			
			// type
			ElementNode typeNode = xmlUtils.getTextNode(Constants.ENVIRONMENT_TYPE, envProperty.getType());
			envNode.appendChild(typeNode);
		}
		
		// EJB References
		enumeration = descriptor.getEjbReferences();
		while (enumeration.hasMoreElements()) {
			EjbReferenceDescriptor ejbReference = (EjbReferenceDescriptor) enumeration.nextElement();
			
			// Each ejb-ref gets an optional description and always gets a name, type, home and
			// remote class. ejb-link is added only when isLinked is true.
			ElementNode ejbNode = xmlUtils.getNode(Constants.EJB_REFERENCE);
			appendChild(ejbNode);
			
			if (!"".equals(ejbReference.getDescription())) {
				ElementNode descNode = xmlUtils.getTextNode(Constants.DESCRIPTION, ejbReference.getDescription());
				ejbNode.appendChild(descNode);
			}
			
			ElementNode nameNode = xmlUtils.getTextNode(Constants.EJB_NAME, ejbReference.getName());
			ejbNode.appendChild(nameNode);
			
			ElementNode typeNode = xmlUtils.getTextNode(Constants.EJB_TYPE, ejbReference.getType());
			ejbNode.appendChild(typeNode);
			
			ElementNode homeNode = xmlUtils.getTextNode(Constants.EJB_HOME, ejbReference.getHomeClassName());
			ejbNode.appendChild(homeNode);
			
			ElementNode rmclassNode = xmlUtils.getTextNode(Constants.EJB_REMOTE, ejbReference.getRemoteClassName());
			ejbNode.appendChild(rmclassNode);
			
			if (ejbReference.isLinked()) {
				ElementNode linkNode = xmlUtils.getTextNode(Constants.EJB_LINK, ejbReference.getLinkName());
				ejbNode.appendChild(linkNode);
			}
		}
	}
	
	/**
	 * Prints a generated default descriptor, builds its document and writes it to webBundle.xml.
	 * It also serializes the same document into a string and prints it between separator lines.
	 */
	private static void write() throws Throwable {
		StringWriter sw = new StringWriter();
		
		WebBundleDescriptor desc = DescriptorGenerator.getDefaultWebBundleDescriptor();
		System.out.println(desc);
		
		XmlDocument document = WebBundleNode.getDocument(desc);
		
		XMLUtils.writeDocumentToFile(document, new File("webBundle.xml"));
		
		XMLUtils.writeDocument(document, sw);
		
		System.out.println("*******************************");
		System.out.println(sw.toString());
		System.out.println("*******************************");
	}
}
