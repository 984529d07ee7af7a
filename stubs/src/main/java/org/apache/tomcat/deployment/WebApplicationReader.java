// Stand-in for the servlet container's org.apache.tomcat.deployment.WebApplicationReader (no served
// package holds it): reads a web.xml with the platform's XML parser and fills the descriptor objects
// a WebDescriptorFactory makes. The DTD is not fetched.
package org.apache.tomcat.deployment;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class WebApplicationReader implements Constants
{
    public WebApplicationDescriptor getDescriptor(InputStream input, WebDescriptorFactory factory) throws Exception
    {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Element root = builder.parse(input).getDocumentElement();
        if (!WEB_APPLICATION.equals(root.getTagName()))
            throw new IllegalArgumentException("Not a web application: " + root.getTagName());
        WebApplicationDescriptor web = factory.createWebDescriptor();
        web.setName(text(root, DISPLAY_NAME));
        web.setDescription(text(root, DESCRIPTION));
        Element icon = first(root, ICON);
        if (icon != null) {
            web.setSmallIconUri(text(icon, SMALL_ICON));
            web.setLargeIconUri(text(icon, LARGE_ICON));
        }
        web.setDistributable(Boolean.valueOf(first(root, DISTRIBUTABLE) != null));
        Element[] elements = children(root, CONTEXT_PARAMETER);
        for (int i = 0; i < elements.length; i++)
            web.addContextParameter(factory.createContextParameter(text(elements[i], PARAMETER_NAME), text(elements[i], PARAMETER_VALUE)));
        Hashtable components = new Hashtable();
        elements = children(root, SERVLET);
        for (int i = 0; i < elements.length; i++) {
            WebComponentDescriptor component = getComponent(elements[i], factory);
            components.put(text(elements[i], SERVLET_NAME), component);
            web.addWebComponentDescriptor(component);
        }
        elements = children(root, SERVLET_MAPPING);
        for (int i = 0; i < elements.length; i++) {
            WebComponentDescriptor component = (WebComponentDescriptor) components.get(text(elements[i], SERVLET_NAME));
            if (component == null)
                throw new IllegalArgumentException("No servlet named " + text(elements[i], SERVLET_NAME));
            component.addUrlPattern(text(elements[i], URL_PATTERN));
        }
        Element session = first(root, SESSION_CONFIG);
        if (session != null && first(session, SESSION_TIMEOUT) != null)
            web.setSessionTimeout(Integer.parseInt(text(session, SESSION_TIMEOUT)));
        elements = children(root, MIME_MAPPING);
        for (int i = 0; i < elements.length; i++)
            web.addMimeMapping(factory.createMimeMapping(text(elements[i], EXTENSION), text(elements[i], MIME_TYPE)));
        Element welcome = first(root, WELCOME_FILE_LIST);
        elements = welcome == null ? new Element[0] : children(welcome, WELCOME_FILE);
        for (int i = 0; i < elements.length; i++)
            web.addWelcomeFile(elements[i].getTextContent().trim());
        elements = children(root, ERROR_PAGE);
        for (int i = 0; i < elements.length; i++) {
            boolean byCode = first(elements[i], ERROR_CODE) != null;
            web.addErrorPageDescriptor(factory.createErrorPageDescriptor(byCode ? Integer.parseInt(text(elements[i], ERROR_CODE)) : 0,
                byCode ? null : text(elements[i], EXCEPTION_TYPE), text(elements[i], LOCATION)));
        }
        elements = children(root, TAGLIB);
        for (int i = 0; i < elements.length; i++)
            web.addTagLibConfiguration(text(elements[i], TAGLIB_URI), text(elements[i], TAGLIB_LOCATION));
        elements = children(root, RESOURCE_REFERENCE);
        for (int i = 0; i < elements.length; i++)
            web.addResourceReference(text(elements[i], RESOURCE_REFERENCE_NAME), text(elements[i], DESCRIPTION),
                text(elements[i], RESOURCE_TYPE), text(elements[i], RESOURCE_AUTHORIZATION));
        elements = children(root, SECURITY_CONSTRAINT);
        for (int i = 0; i < elements.length; i++)
            web.addSecurityConstraint(getSecurityConstraint(elements[i], factory));
        Element login = first(root, LOGIN_CONFIG);
        if (login != null) {
            LoginConfiguration configuration = factory.createLoginConfiguration();
            configuration.setAuthenticationMethod(text(login, AUTH_METHOD));
            configuration.setRealmName(text(login, REALM_NAME));
            Element form = first(login, FORM_LOGIN_CONFIG);
            configuration.setFormLoginPage(form == null ? "" : text(form, FORM_LOGIN_PAGE));
            configuration.setFormErrorPage(form == null ? "" : text(form, FORM_ERROR_PAGE));
            web.setLoginConfiguration(configuration);
        }
        elements = children(root, SECURITY_ROLE);
        for (int i = 0; i < elements.length; i++)
            web.addSecurityRole(factory.createSecurityRole(text(elements[i], ROLE_NAME), text(elements[i], DESCRIPTION)));
        elements = children(root, ENVIRONMENT_ENTRY);
        for (int i = 0; i < elements.length; i++)
            web.addEnvironmentEntry(text(elements[i], ENVIRONMENT_NAME), text(elements[i], ENVIRONMENT_VALUE),
                text(elements[i], ENVIRONMENT_TYPE), text(elements[i], DESCRIPTION));
        elements = children(root, EJB_REFERENCE);
        for (int i = 0; i < elements.length; i++)
            web.addEjbReference(text(elements[i], EJB_NAME), text(elements[i], DESCRIPTION), text(elements[i], EJB_TYPE),
                text(elements[i], EJB_HOME), text(elements[i], EJB_REMOTE), first(elements[i], EJB_LINK) == null ? null : text(elements[i], EJB_LINK));
        return web;
    }

    private WebComponentDescriptor getComponent(Element servlet, WebDescriptorFactory factory)
    {
        WebComponentDescriptor component;
        if (first(servlet, SERVLET_CLASS) != null) {
            ServletDescriptor descriptor = factory.createServletDescriptor();
            descriptor.setClassName(text(servlet, SERVLET_CLASS));
            component = descriptor;
        } else {
            JspDescriptor descriptor = factory.createJspDescriptor();
            descriptor.setJspFileName(text(servlet, JSP_FILENAME));
            component = descriptor;
        }
        component.setCanonicalName(text(servlet, SERVLET_NAME));
        component.setName(first(servlet, DISPLAY_NAME) == null ? text(servlet, SERVLET_NAME) : text(servlet, DISPLAY_NAME));
        component.setDescription(text(servlet, DESCRIPTION));
        Element[] elements = children(servlet, INITIALIZATION_PARAMETER);
        for (int i = 0; i < elements.length; i++)
            component.addInitializationParameter(factory.createInitializationParameter(text(elements[i], PARAMETER_NAME), text(elements[i], PARAMETER_VALUE)));
        if (first(servlet, LOAD_ON_START_UP) != null)
            component.setLoadOnStartUp(Integer.parseInt(text(servlet, LOAD_ON_START_UP)));
        elements = children(servlet, SECURITY_ROLE_REFERENCE);
        for (int i = 0; i < elements.length; i++)
            component.addSecurityRoleReference(text(elements[i], ROLE_NAME), text(elements[i], ROLE_LINK), text(elements[i], DESCRIPTION));
        return component;
    }

    private SecurityConstraint getSecurityConstraint(Element element, WebDescriptorFactory factory)
    {
        SecurityConstraint constraint = factory.createSecurityConstraint();
        Element[] elements = children(element, WEB_RESOURCE_COLLECTION);
        for (int i = 0; i < elements.length; i++) {
            WebResourceCollection collection = factory.createWebResourceCollection();
            collection.setName(text(elements[i], WEB_RESOURCE_NAME));
            collection.setDescription(text(elements[i], DESCRIPTION));
            Element[] values = children(elements[i], URL_PATTERN);
            for (int j = 0; j < values.length; j++)
                collection.addUrlPattern(values[j].getTextContent().trim());
            values = children(elements[i], HTTP_METHOD);
            for (int j = 0; j < values.length; j++)
                collection.addHttpMethod(values[j].getTextContent().trim());
            constraint.addWebResourceCollection(collection);
        }
        Element auth = first(element, AUTH_CONSTRAINT);
        if (auth != null) {
            AuthorizationConstraint authorization = factory.createAuthorizationConstraint();
            authorization.setDescription(text(auth, DESCRIPTION));
            Element[] roles = children(auth, ROLE_NAME);
            for (int i = 0; i < roles.length; i++)
                authorization.addSecurityRole(factory.createSecurityRole(roles[i].getTextContent().trim(), ""));
            constraint.setAuthorizationConstraint(authorization);
        }
        Element data = first(element, USERDATA_CONSTRAINT);
        if (data != null) {
            UserDataConstraint userData = factory.createUserDataConstraint();
            userData.setDescription(text(data, DESCRIPTION));
            userData.setTransportGuarantee(text(data, TRANSPORT_GUARANTEE));
            constraint.setUserDataConstraint(userData);
        }
        return constraint;
    }

    /**
     * The text of the first child element with the tag below parent, "" when there is none.
     */
    private static String text(Element parent, String tag)
    {
        Element element = first(parent, tag);
        return element == null ? "" : element.getTextContent().trim();
    }

    private static Element first(Element parent, String tag)
    {
        Element[] elements = children(parent, tag);
        return elements.length == 0 ? null : elements[0];
    }

    private static Element[] children(Element parent, String tag)
    {
        Vector result = new Vector();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
            if (child instanceof Element && tag.equals(((Element) child).getTagName()))
                result.addElement(child);
        return (Element[]) result.toArray(new Element[result.size()]);
    }
}
