package com.sybase.jaguar.importer;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.util.JException;

import java.lang.reflect.Method;
import java.security.Identity;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.deployment.AccessControlEntry;
import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;
import javax.ejb.deployment.SessionDescriptor;
import javax.naming.Name;

/**
 * Maps an EJB 1.0 DeploymentDescriptor onto JComponent properties. In read mode nothing is
 * written; only role and identity names are added to the shared roles and identities tables.
 */
public class JEJBDescriptorReader implements JEJBProps
{
  	protected String name;
	protected JComponent jComp;
	protected DeploymentDescriptor dscrptor;
	protected Hashtable roles;
	protected Hashtable identities;
	boolean justread = true;
	protected JIDLMethodNames mthdnames;
	protected ClassLoader _classloader;
	/**
	 * Set by setIDLMethodName just before each method-level property is recorded. Method-level
	 * entries are filed under this name.
	 */
	protected String idlmthdname;

	protected Hashtable _methodHash = new Hashtable();

	private void setIDLMethodName(Method mth)
	{

		idlmthdname =  mthdnames.getIDLMethodName(mth);
	}




	/**
	 * Does nothing in read mode. Component-level values (m null) go straight to jComp.
	 * Method-level values are buffered in _methodHash under idlmthdname until
	 * flushMethodProperties, so idlmthdname must already match m.
	 */
	private void jCompsetProperty(Method m, String name, String value)
	throws JException
	{
		if (justread == true) return ;//nothing to do.
		if ( m == null) {

			// Set property for component
			jComp.setProperty(name,value);
		}
		else {

			// Check for method level property
			String attName = null;
			// method level property
			attName = maptoMethodProperty(name);
			addMethodProperty(idlmthdname,attName,value);
		}    

	}    

	/**
	 * Adds the method prop to the hashtable.The key is method name and the value is
	 * a properties object containing prop name,prop value pairs.
	 * Currently these props get converted to String and set on the component.
	 */
	private void addMethodProperty(String methodname, String propname,String propval)


	{
		JIDebug.logmsgL1("addMethodprop : methodname " +  methodname + " propname " + propname + " propval " + propval);
		// The first property for a method creates its map. A later value for the same property
		// name replaces the earlier one.
		if ( _methodHash.get(methodname) == null) { 


			_methodHash.put(methodname, new Properties());
		} 
		((Properties)_methodHash.get(methodname)).put(propname,propval);

	}

	/**
	 * When all methods of the component are added to the
	 * method properties hash, this method is called
	 * to actually set them on the component.
	 */

	private void flushMethodProperties()
	{
		// Read mode is not checked here. If jComp is set in read mode, whatever is buffered,
		// possibly nothing, is written as the methods property.
		if (null == jComp) {JIDebug.logmsgL3("flushMethodProps returning "); return;}
		Enumeration keys = _methodHash.keys();
		String methodname;
		String methodprops;
		String allmethodprops = "";
		String tmpstr ;

		while (keys.hasMoreElements()) {
			methodname = (String) keys.nextElement();			
			methodprops = makeString((Properties)_methodHash.get(methodname));
			tmpstr = methodname + "(" + methodprops + ")";
			allmethodprops += tmpstr+",";

		}

		JIDebug.logmsgL3("allmethodprops "  + allmethodprops);


		// Drops the trailing comma; an empty buffer stays "".
		if (allmethodprops.length() > 0) allmethodprops = allmethodprops.substring(0,allmethodprops.length() -1 );
		JIDebug.logmsgL3("ALL METHOD PROPS " + allmethodprops);
		jComp.setProperty("com.sybase.jaguar.component.methods",allmethodprops);

	}


	//returns properties in the form p=v,p=v
	private String makeString(Properties props)
	{

		Enumeration keys = props.keys();
		String propname;
		String propval;
		String tmpstr = "";
		while (keys.hasMoreElements()) {
			propname  = (String)keys.nextElement();
			propval    = (String)props.get(propname);
			tmpstr += propname + "=" + propval + ",";
		}
		// Every buffered map holds at least one entry, because it is created together with a put,
		// so there is always a trailing comma to remove.
		tmpstr = tmpstr.substring(0,tmpstr.length() - 1);

		return tmpstr;

	}
	//	map a component property name to its method level property name.
	private String maptoMethodProperty(String cpropname)
	{

		if ( cpropname.equals( "com.sybase.jaguar.component.runasmode"))
			return "runasmode";

		if ( cpropname.equals( "com.sybase.jaguar.component.runasidentity"))
			return "runasidentity";

		if ( cpropname.equals( "com.sybase.jaguar.component.roles"))
			return "roles";

		if ( cpropname.equals( "com.sybase.jaguar.component.tx_type"))
			return "tx_type";

		if ( cpropname.equals( "com.sybase.jaguar.component.iso_level"))
			return "iso_level";
		else
			return cpropname; 	
	}


	public JEJBDescriptorReader( String name,
			DeploymentDescriptor dscrptor,
			Hashtable roles, Hashtable identities)
	{
		this.name = name;
		this.dscrptor = dscrptor;
		this.roles = roles;
		this.identities = identities;

	}

	public void setJComponent( JComponent jComp)
	{
		this.jComp = jComp;
	}

	public String getBeanName()
	{
		return name;
	}	


	public void readComponentProps()
	throws JException
	{
		// Read component properties from deployment descriptor
		setComponentProps(true); // set , to read-mode
	}

	public void setComponentProps(JComponent jComponent)
	throws JException
	{
		// Read component properties from deployment descriptor and set in
		// component
		this.jComp = jComponent;
		setComponentProps(false);
	}

	public void setComponentProps()
	throws JException
	{
		// Read component props from deployment descriptor and set in component 

		setComponentProps(false);//false means not read-mode

	}

	public void setClassLoader(ClassLoader classloader)	
	{
		this._classloader = classloader;
	}

	/**
	 * Order matters. The method-level entries from access control and control descriptors must be
	 * gathered before flushMethodProperties, and environment properties are written afterwards
	 * directly as component properties. Any descriptor that is not an EntityDescriptor is cast to
	 * SessionDescriptor.
	 */
	private void setComponentProps(boolean justread)
	throws JException
	{


		// Read component properties from deployment descriptor or set in component			
		this.justread = justread;


		jCompsetProperty(null,"com.sybase.jaguar.component.type","ejb");




		//set props based on the type of the deployment descriptor

		if ( dscrptor instanceof EntityDescriptor)
		{
			EntityDescriptor entityDescriptor
			= (EntityDescriptor)dscrptor;



			// EntityBean
			jCompsetProperty(null,"com.sybase.jaguar.component.pooling", "true");

			//check for CMP/BMP 
			if (entityDescriptor.getContainerManagedFields() != null)
			{  // CMP entity Bean
				jCompsetProperty(null,"com.sybase.jaguar.component.control", "JaguarEJB::EntityBean");
			}
			else {
				//BMP Entity Bean
				jCompsetProperty(null,"com.sybase.jaguar.component.control", "JaguarEJB::EntityBean");
			}

			// Keys
			jCompsetProperty(null,"com.sybase.jaguar.component.ejb.key", entityDescriptor.getPrimaryKeyClassName());
			jCompsetProperty(null,"com.sybase.jaguar.component.ejb.keys", "java.util.Enumeration");
		}
		else {
			//SessionBean


			SessionDescriptor sessionDescriptor
			= (SessionDescriptor)dscrptor;


			// 1 means a stateful session bean
			if (sessionDescriptor.getStateManagementType() == 1)
			{

				jCompsetProperty(null,"com.sybase.jaguar.component.pooling", "false");

				/*
				 * Load the bean class and inspect it to see whether it
				 * implements javax.ejb.SessionSynchronization.
				 */

				String classname  = dscrptor.getEnterpriseBeanClassName();
				// The bean class must be loadable by the loader given to setClassLoader. A
				// ClassNotFoundException is ignored and leaves beanclazz null, in which case no
				// interfaces are inspected.
				Class beanclazz = null;
				try {
					beanclazz = _classloader.loadClass(classname);
				}catch (ClassNotFoundException cnfe) { }
				Class intfs[] = (beanclazz == null) ? new Class[0] : beanclazz.getInterfaces();
				boolean implementsSync = false;
				for (int i = 0; i < intfs.length; i++)
					if (intfs[i].getName().equals("javax.ejb.SessionSynchronization"))
						implementsSync = true;
				// Both branches set the same control value; only the log message differs.
				if ( implementsSync )
				{
					JIDebug.logmsgL3("Bean Class "+ classname + " supports SessionSynchronization");
					jCompsetProperty(null,"com.sybase.jaguar.component.control","JaguarEJB::StatefulSessionBean");
				}
				else {

					JIDebug.logmsgL3("Bean Class "+ classname + " does not support SessionSynchronization");
					jCompsetProperty(null,"com.sybase.jaguar.component.control","JaguarEJB::StatefulSessionBean");
				}
			}
			else
			{

				jCompsetProperty(null,"com.sybase.jaguar.component.control", "JaguarEJB::StatelessSessionBean");
				jCompsetProperty(null,"com.sybase.jaguar.component.stateless", "true");
				jCompsetProperty(null,"com.sybase.jaguar.component.pooling", "true");
			}

			jCompsetProperty(null,"com.sybase.jaguar.component.timeout", Integer.toString(sessionDescriptor.getSessionTimeout()));
		}


		dscrptor.getHomeInterfaceClassName();
		jCompsetProperty(null,"com.sybase.jaguar.component.ejb.home", dscrptor.getHomeInterfaceClassName());
		dscrptor.getRemoteInterfaceClassName();
		jCompsetProperty(null,"com.sybase.jaguar.component.ejb.remote", dscrptor.getRemoteInterfaceClassName());

		Name beanhomename =  dscrptor.getBeanHomeName();

		String value ;
		// The naming binding is written only when the descriptor has a home name.
		if (beanhomename != null) {
			value = beanhomename.toString();
			jCompsetProperty(null,"com.sybase.jaguar.component.bind.naming", value);
		}

		//reentrant		
		if (dscrptor.isReentrant() == true) jCompsetProperty(null,"com.sybase.jaguar.component.reentrant", "true");
		else jCompsetProperty(null,"com.sybase.jaguar.component.reentrant", "false");

		jCompsetProperty(null,"com.sybase.jaguar.component.java.class",dscrptor.getEnterpriseBeanClassName());

		setAccessControlEntryProps();
		setControlDescriptorProps();	
		flushMethodProperties();  // flush the methodprops
		setEnvironmentProperties(dscrptor);
	}

	private void setEnvironmentProperties(DeploymentDescriptor dscrptor)
	throws JException
	{

		Properties props = dscrptor.getEnvironmentProperties();
		if ( props == null) return;

		Enumeration propnames =  props.propertyNames();
		String currentprop;
		while(propnames.hasMoreElements())
		{
			currentprop = (String)propnames.nextElement();
			// Environment property names are used as component property keys as they stand.
			jCompsetProperty(null,currentprop,props.getProperty(currentprop));


		}
	}


	private void setAccessControlEntryProps()
	throws JException
	{


		// A fresh name mapper is created for each pass over access control entries.
		mthdnames = new JIDLMethodNames();


		AccessControlEntry[] rapi =  dscrptor.getAccessControlEntries();



		if ( rapi != null) {

			int size = rapi.length;

			for (int i = 0; rapi != null && i < size; i++) {

				if ( rapi[i] != null)
					setAccessControlEntryProps( rapi[i]);
			}
		}

	}

	private void setAccessControlEntryProps(AccessControlEntry rapi)
	throws JException

	{

		// Access control entry analog to run as role in EJB 1.0

		Method method = rapi.getMethod();

		if ( method != null )
			setIDLMethodName(method);

		// A null identity list writes no roles property for this entry.
		Identity[] roles_array = rapi.getAllowedIdentities();
		if ( roles_array == null)
		{
			// No roles, nothing to do
			return;
		}

		// Roles are joined with commas, for example "admin,user". The last comma is cut off when
		// the property is set.
		String rolestr ="";  

		//roles are allowed identities in runas descriptor
		for ( int i = 0; i < roles_array.length; i++)
		{



			rolestr += (roles_array[i].getName()  + ",") ; 

			/*
			  roles -- runas descriptor has allowed identities, allowed identities
			  is role . So get them and add to role hashtable.
			 */

			if ( justread && (roles.get(roles_array[i].getName()) == null))
			{

				JIDebug.logmsgL1("Adding role " +  roles_array[i].getName());
				roles.put(roles_array[i].getName(),( (Object) roles_array[i].getName()));
			}




		}

		jCompsetProperty(method, "com.sybase.jaguar.component.roles",rolestr.length() > 0 ? rolestr.substring(0, rolestr.length() -1) : rolestr);
	}


	private void setControlDescriptorProps()
	throws JException
	{
		mthdnames = new JIDLMethodNames();


		ControlDescriptor[] cd   = dscrptor.getControlDescriptors();
		for ( int i = 0; cd != null && i < cd.length; i++)
			if ( cd[i] != null)
				setControlDescriptorProps(cd[i]  );
	}



	private void setControlDescriptorProps(ControlDescriptor cd2)
	throws JException
	{


		Method method = cd2.getMethod();


		if ( method != null)
			setIDLMethodName(method);




		// Get run as attribute
		switch ( cd2.getRunAsMode())
		{
		case 0: // client identity

			jCompsetProperty(method,"com.sybase.jaguar.component.runasmode","client");
			break;



		case 1: // specified identity

			jCompsetProperty(method,"com.sybase.jaguar.component.runasmode","specified");

			// get the identity.The identity could be a user or group .

			Identity id = cd2.getRunAsIdentity();

			if (id != null)
				jCompsetProperty(method,"com.sybase.jaguar.component.runasidentity",id.getName());


			break;

		case 2: // system identity

			jCompsetProperty(method,"com.sybase.jaguar.component.runasmode","system");
			break;

		}

		int il = cd2.getIsolationLevel();
		// These codes match the java.sql.Connection TRANSACTION_* values. Any other level writes
		// nothing.
		switch ( il)
		{
		case 1:
			jCompsetProperty(method,"com.sybase.jaguar.component.iso_level","read_uncommitted");
			break;
		case 2:
			jCompsetProperty(method,"com.sybase.jaguar.component.iso_level","read_committed");
			break;
		case 4:
			jCompsetProperty(method,"com.sybase.jaguar.component.iso_level","repeatable_read");
			break;
		case 8:
			jCompsetProperty(method,"com.sybase.jaguar.component.iso_level","serializable");
			break;
		default:
		break;	
		}


		// transactional attribute
		switch (cd2.getTransactionAttribute())
		{
		case 2:
			jCompsetProperty(method, "com.sybase.jaguar.component.tx_type","requires");
			break;
		case 4:
			jCompsetProperty(method, "com.sybase.jaguar.component.tx_type","requires_new");
			break;
		case 0:
			jCompsetProperty(method, "com.sybase.jaguar.component.tx_type","not_supported");
			break;
		case 3:
			jCompsetProperty(method, "com.sybase.jaguar.component.tx_type","supports");
			break;
		case 5:
			jCompsetProperty(method, "com.sybase.jaguar.component.tx_type","mandatory");
			break;
		case 1:

			jCompsetProperty(method, "com.sybase.jaguar.component.tx_type","bean_managed");
			break;
		default:
			break;
		};


		// An identity is collected only for the specified run-as mode (1), and only in read mode.
		// It is stored by name, once.
		int tmp = cd2.getRunAsMode();
		Identity id2 = null;


		if (tmp == 1)
			id2 = cd2.getRunAsIdentity();

		if ( id2 != null )
			if ( justread  && identities.get(id2.getName()) == null)
			{
				JIDebug.logmsgL1("Adding identity " +  id2.getName());
				identities.put(id2.getName(),( (Object) id2.getName()));
			}  
	}

}
