package com.sybase.jaguar.JavaDispatcher;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.management.JRepository;

import java.util.Enumeration;

/**
 * Utility methods that look up Java naming and parameter type information
 * for Jaguar components in the local repository.
 */
public class JavaDispatcherUtils
{
    private static final String _JCMPING_COMP = "jcmPing";
    private static final String _JCMPING_COMP_PKGNAME = "com.sybase.jaguar.Admin.ping";
    private static final String _JCMPING_COMP_CLASSNAME = "jcmPingImpl";

    private JRepository repository;


    /**
     * The class constructor.
     *
     * @throws Exception
     */
    public JavaDispatcherUtils() throws Exception
    {
        try
        {
            // The repository is opened once here and reused by every lookup; any failure
            // propagates, so no instance exists without one.
            repository = new JRepository("r", "LOCAL");
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Returns the java package name which contains the java class interface
     * and stubs associated with the passed in component argument
     *
     * @param compName      Jaguar component name
     *
     * @return Jaguar java package associated with the input component.
     */
    public String getJavaPackageName(String compName) throws Exception
    {
        try
        {
            JComponent comp = null;

            // "jcmPing" is answered from constants without a repository lookup. A null name skips
            // this check and goes to the repository.
            if(compName != null && compName.equals(_JCMPING_COMP))
	        return _JCMPING_COMP_PKGNAME;

            comp = repository.getComponent(compName);
            // A name the repository does not know yields null rather than an exception.
            if(comp != null)
                return comp.getJavaPackageName();
            else
                return null;
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Returns the java class name which contains the java class interface
     * and stubs associated with the passed in component argument
     *
     * @param compName      Jaguar component name
     *
     * @return Jaguar java class name associated with the outgoing
     *         java stub class.
     */
    public String getJavaClassName(String compName) throws Exception
    {
        try
        {
            JComponent comp = null;

            // Same "jcmPing" short-circuit as getJavaPackageName, giving the fixed class name.
            if(compName != null && compName.equals(_JCMPING_COMP))
	        return _JCMPING_COMP_CLASSNAME;

            comp = repository.getComponent(compName);
            if(comp != null)
                return comp.getJavaClassName();
            else
                return null;
        }
        catch(Exception e)
        {
	    throw e;
        }
    }

    /**
     * Returns the java type of the i parameter of component compName
     * method method.
     *
     * @param compName  The name of the component that has the method we want.
     * @param cmethod   The name of the method in question
     * @param  i        The number of the parameter in question.
     *
     * @return The java type of the parameter
     */
    public String getParamType(String compName, String cmethod, int i)
      throws Exception
    {
        try
        {
            JComponent comp = null;
	    JMethod method = null;
            JParameter param = null;

            comp = repository.getComponent(compName);
            if (comp != null)
            {
	        // there is no getMethod(String, String) method in JComponent.
	        // we simulate creates because create methods in EJB's are not
	        // visible.

	        // this only works for EJB's
	        if (comp.getComponentType().equals("ejb")
		   && (cmethod.toLowerCase().startsWith("create")
		      || cmethod.toLowerCase().startsWith("find")))
	        {
		    // XXX: Beware, there can be more than one signature.
		    Enumeration e = comp.getMethodsByInterface(comp.getHomeInterface());
		    if (e != null)
		    {
		        // Stops at the first home-interface method whose name matches, so only one of
		        // several overloads is ever used.
		        while (e.hasMoreElements() && method == null)
		        {
			    method = (JMethod)e.nextElement();
			    if (!method.getSimpleIDLName().equals(cmethod))
			        method = null;
		        }
		    }
	        }

	        // check earlier if we did not find a create method.
	        if (method == null)
	            method = comp.getMethod(cmethod);

	        if (method != null)
                {
                    param = method.getParameter(i);
	            if (param != null)
                        return param.getType();
                }
            }
        }
        catch(Exception e)
        {
            throw e;
        }
        // Reached when the component, the method or parameter i is not found.
        return null;
    }

    protected void finalize() throws Throwable
    {
        repository = null;
    }
}
