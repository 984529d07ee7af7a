/*
 * Converts a method element of a deployment descriptor to and from a MethodDescriptor.
 * getDescriptor reads the method name, an optional interface and an optional parameter list from
 * child elements. setDescriptor writes the EJB name, interface, method name and parameters back as
 * children, and requires the node to already belong to a document. readMethodDescriptorNodes
 * parses a stream into nodes of this class, loading the class once and keeping it in a static
 * field.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.MethodDescriptor;
import com.sun.xml.tree.ElementNode;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class MethodDescriptorNode extends ElementNode 
{
	
    static String METHOD_TAG = "method";
    static String METHOD_NAME = "method-name";
    private static String METHOD_INTERFACE = "method-intf";
    private static String METHOD_PARAMETERS = "method-params";
    private static String METHOD_PARAMETER = "method-param";

    public MethodDescriptorNode() 
	{
		setTag(METHOD_TAG);
    }

    /**
     * The EJB descriptor argument is not read, and the class symbol passed on is an empty string.
     * methodIntf and methodParams stay null when their elements are absent, so a missing
     * method-params element gives null rather than an empty array.
     */
    public MethodDescriptor getDescriptor(EjbDescriptor ejbDescriptor) 
	{
		String methodName = XMLUtils.getTextFor(this, METHOD_NAME);
		String methodIntf = null;
		if (XMLUtils.hasNodesUnder(this, METHOD_INTERFACE)) 
		{
			methodIntf = XMLUtils.getTextFor(this, METHOD_INTERFACE);
		}
		String[] methodParams = null;
		if (XMLUtils.hasNodesUnder(this, METHOD_PARAMETERS)) 
		{
			// Each returned node is read for its own method-param text, so the array is filled in
			// the order the vector gives.
			Vector numberOfParams = XMLUtils.getVectorOfNodesUnder(this, METHOD_PARAMETER);
			int numberOfParamsInt = numberOfParams.size();
			methodParams = new String[numberOfParamsInt];
			for (int i = 0; i < numberOfParamsInt; i++) 
			{
				methodParams[i] = XMLUtils.getTextFor((ElementNode)numberOfParams.elementAt(i), METHOD_PARAMETER);
			}
		}
		MethodDescriptor elementOfMethod = new MethodDescriptor(methodName, "", methodParams, methodIntf);
		return elementOfMethod;
    }
    
    public String getEjbName() 
	{
		String str = XMLUtils.getTextFor(this, "ejb-name");
		return str;
    }

    public static Vector readMethodDescriptorNodes(InputStream ins) 
	{
		try 
		{
			Hashtable classTable = new Hashtable();
			classTable.put(METHOD_TAG, "com.sun.enterprise.deployment.xml.MethodDescriptorNode");
			// The class is loaded on the first call and reused on later calls. The table maps the
			// method tag to this class's name.
			return XMLUtils.getNodesByType(methodDescriptorNodeClass == null ? (methodDescriptorNodeClass = loadClass("com.sun.enterprise.deployment.xml.MethodDescriptorNode")) : methodDescriptorNodeClass,classTable,ins);
		}
		catch (Throwable t) 
		{
			// Any failure is printed rather than thrown, including the NoClassDefFoundError from
			// loadClass, and an empty vector is returned.
			t.printStackTrace();
		}
		return new Vector();
    }

    public void setDescriptor(MethodDescriptor methodDescriptor,EjbDescriptor ejbDescriptor) 
	{
		// XMLUtils builds new nodes from the owner document, so a detached node cannot be given
		// children.
		if (getOwnerDocument() == null) 
			throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");

		XMLUtils xmlUtils = new XMLUtils(getOwnerDocument());
		appendChild(xmlUtils.getTextNode("ejb-name", ejbDescriptor.getName()));
		// No method-intf element is written when the class symbol is empty.
		if (!"".equals(methodDescriptor.getEjbClassSymbol())) 
			appendChild(xmlUtils.getTextNode(METHOD_INTERFACE, methodDescriptor.getEjbClassSymbol()));
		appendChild(xmlUtils.getTextNode(METHOD_NAME, methodDescriptor.getName()));
		// A null parameter array writes no method-params element, while a zero-length array writes
		// an empty one.
		if (methodDescriptor.getParameterClassNames() != null) 
		{
			ElementNode methodParamNode = xmlUtils.getNode(METHOD_PARAMETERS);
			appendChild(methodParamNode);

			for (int i = 0; i < methodDescriptor.getParameterClassNames().length; i++) 
			{
				String thisParam = methodDescriptor.getParameterClassNames()[i];
				ElementNode methodParam = 
					xmlUtils.getTextNode(METHOD_PARAMETER, thisParam);
				methodParamNode.appendChild(methodParam);
			}
		} // end of if (MethodParams)
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, which is an Error, so the Throwable
     * catch in readMethodDescriptorNodes still handles it.
     */
    static Class loadClass(String className) 
	{
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException ce) 
		{
			throw new NoClassDefFoundError(ce.getMessage());
		}
    }
    /**
     * Stays null until readMethodDescriptorNodes first needs it, then holds the loaded class for
     * reuse.
     */
    static Class methodDescriptorNodeClass;
}
