/*
 * Copies an application client's deployment descriptor into property strings on a
 * JApplicationClient. The client must be supplied through setJApplicationClient or
 * setApplicationClientProps(JApplicationClient) before any properties are set; otherwise the calls
 * dereference a null field. setEjbReferences resolves each EJB reference through
 * JEJB11DescriptorReader.resolveEjbReference. As a side effect it records the Java packages of the
 * referenced home and remote classes in _pkgs. setApplicationClientProps writes _pkgs as the
 * client's java.classes property, so that property lists those packages only if setEjbReferences
 * ran first.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sybase.CORBA.idl.Props;
import com.sybase.jaguar.management.JApplicationClient;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class JAppClientDescriptorReader implements JApplicationClientProps,
JagPropStrings	
{
	protected String name;
	protected JApplicationClient _jagappclient;
	protected ApplicationClientDescriptor _appclientDescriptor;
	protected EjbDescriptor descriptor;
	protected ResourceReferenceDescriptor resRef;
	protected EnvironmentProperty envProp;
	boolean justread = true;
	protected JStatusDialogInterface dialog;

	/**
	 * Holds comma-separated package wildcards such as "com.acme.*,org.x.*", filled in by
	 * readEjbRefProperty. It stays empty until at least one reference whose home class has a
	 * package has been read.
	 */
	protected String _pkgs = "";


	//constructor
	public JAppClientDescriptorReader(String name, ApplicationClientDescriptor appclientDescriptor, JStatusDialogInterface dialog)
	{
		this.name = name;
		this._appclientDescriptor = appclientDescriptor;
		this.dialog = dialog;
	}

	/**
	 * Passes true, but setApplicationClientProps(boolean) never consults its argument, so this
	 * writes the same properties to the client as the other overloads.
	 */
	public void  readApplicationClientProps()
	throws  JException
	{

		// Read application client properties from deployment descriptor
		setApplicationClientProps(true); // set , to read-mode
	}


	/**
	 * Builds one property map per EJB reference, stored in tosend with the map as its own key, and
	 * returns the set converted by Props.convertS. The ejbids and ejbreferences tables are only
	 * handed on to resolveEjbReference.
	 */
	private String readEjbRefProperty(Hashtable ejbids, Hashtable ejbreferences)
	{

		Properties tosend = new Properties();
		Vector ejbreferences_vec = new Vector (_appclientDescriptor.getEjbReferenceDescriptors());
		Enumeration ejbref_enum = ejbreferences_vec.elements();
		String pkgs = "";
		while (ejbref_enum.hasMoreElements())
		{
			EjbReferenceDescriptor ejbRef = ( EjbReferenceDescriptor) ejbref_enum.nextElement();
			Hashtable ejbreference = new Properties();
			ejbreference.put("ejb-ref-name", ejbRef.getName());
			ejbreference.put("home", ejbRef.getHomeClassName()) ; 
			ejbreference.put("remote",ejbRef.getRemoteClassName());
			ejbreference.put("ejb-ref-type",ejbRef.getType());
			ejbreference.put("description",ejbRef.getDescription()) ; 
			String homeclass = ejbRef.getHomeClassName();
			String remoteclass = ejbRef.getRemoteClassName();

			String home_className;
			String home_shortClassName;
			String remote_className;
			String remote_shortClassName;
			String javapkg = "";
			// Takes the package of the home class: "com.acme.FooHome" has its last dot at index 8,
			// giving "com.acme". A name with no dot, or whose only dot is at index 0, yields "".
			if (homeclass.lastIndexOf(".") >0) {
				home_className = homeclass;
				home_shortClassName = home_className.substring(0, home_className.lastIndexOf("."));

			} else home_shortClassName = "";

			if (remoteclass.lastIndexOf(".") > 0 ) {
				remote_className = remoteclass;		   
				remote_shortClassName = remote_className.substring(0, remote_className.lastIndexOf("."));
			}else remote_shortClassName = "";

			String jaguarEjbLink = "";
			try {

				ejbreference.put("ejb-link",ejbRef.getLinkName() ) ; 
				// If reading or resolving the link name throws, either catch block records an
				// empty ejb-link. It then resolves again with an empty link and the same type and
				// class names; an exception from that second call is not caught.
				jaguarEjbLink = JEJB11DescriptorReader.resolveEjbReference(ejbRef.getLinkName(), ejbids  , ejbRef.getType(),  ejbRef.getHomeClassName(),
						ejbRef.getRemoteClassName(), ejbreferences );
			}
			catch (IllegalArgumentException e1) {
				ejbreference.put("ejb-link","") ; 
				jaguarEjbLink = JEJB11DescriptorReader.resolveEjbReference("", ejbids  , ejbRef.getType(), homeclass, remoteclass, ejbreferences );
			}
			catch (RuntimeException e2)
			{
				ejbreference.put("ejb-link", "" ) ; 
				jaguarEjbLink = JEJB11DescriptorReader.resolveEjbReference("", ejbids  , ejbRef.getType(), homeclass, remoteclass, ejbreferences );
			}
			ejbreference.put("jaguar-link",jaguarEjbLink) ; 
			tosend.put( ejbreference, ejbreference);

			// A reference whose home class has no package adds nothing, even when its remote class
			// has one. Packages repeated across references are appended again, so two refs in
			// com.acme give "com.acme.*,com.acme.*,".
			if (home_shortClassName.equals(""))  continue;
			if (home_shortClassName.equals(remote_shortClassName))
				pkgs += home_shortClassName + ".*,";
			else
				pkgs += home_shortClassName + ".*," + remote_shortClassName + ".*,";


		}



		// Drops the trailing comma. When no package was collected, _pkgs keeps whatever value it
		// already had.
		if (pkgs.length() > 0) _pkgs = pkgs.substring(0, pkgs.length() -1);

		return ( Props.convertS(tosend));  

	}


	/*
	    <env-entry>
	      <description>java.lang.String</description>
	      <env-entry-name>test1</env-entry-name>
	      <env-entry-type>java.lang.String</env-entry-type>
	      <env-entry-value>	test</env-entry-value>
	    </env-entry>
	 */
	private String readEnvironmentEntry()
	{
		Vector envproperties_vec = new Vector(_appclientDescriptor.getEnvironmentProperties());
		Enumeration envprop_enum = envproperties_vec.elements();
		Properties tosend = new Properties();

		while (envprop_enum.hasMoreElements())
		{
			Hashtable envprop = new Properties();			
			// envProp is a field, so after the loop it holds the last entry read.
			envProp = (EnvironmentProperty)envprop_enum.nextElement();
			envprop.put("env-entry-name",  envProp.getName());
			envprop.put("description", envProp.getDescription()) ; 
			envprop.put("env-entry-type",  envProp.getType());
			envprop.put("env-entry-value", envProp.getValue());
			tosend.put (envprop, envprop);

		}
		return ( Props.convertS( tosend ));	
	}









	private String readResourceRefProperty()
	{
		Properties tosend = new Properties();
		Vector resRefproperties_vec = new Vector (_appclientDescriptor.getResourceReferenceDescriptors());
		Enumeration resprop_enum = resRefproperties_vec.elements();

		while (resprop_enum.hasMoreElements())
		{
			resRef = (ResourceReferenceDescriptor)resprop_enum.nextElement();
			Hashtable resprop = new Properties();		

			resprop.put("res-ref-name", resRef.getName() );
			resprop.put("res-type", resRef.getType() ) ;
			resprop.put("res-auth", resRef.getAuthorization() ) ; 
			resprop.put("description",resRef.getDescription()) ; 
			resprop.put("jndi-name", resRef.getJndiName());


			// Generate warning if resource ref is a data source or mail resource
			if (resRef.getType().endsWith("DataSource"))
				dialog.addConsoleMsg("WARNING: Map DataSource Resource Reference - " + resRef.getName() + " to a Connection Cache using Jaguar Manager after deployment is complete");
			if (resRef.isMailResource())
				dialog.addConsoleMsg("WARNING: Configure Mail Resource Reference - " + resRef.getName() + " after deployment is complete");
			tosend.put ( resprop, resprop);

		}
		return ( Props.convertS (tosend ));	
	}


	public void setApplicationClientProps()
	throws JException
	{
		setApplicationClientProps(false); 
	}


	public void setApplicationClientProps(JApplicationClient jagappcli)
	throws JException
	{
		// Read application client properties from deployment descriptor and set in jagapp
		_jagappclient = jagappcli; 
		setApplicationClientProps(false); 
	}


	/**
	 * Writes straight to _jagappclient, which must already be set; _pkgs is written as it stands
	 * at the moment of the call.
	 */
	public void setApplicationClientProps(boolean justread)
	{
		// Read application props from deployment descriptor and set in jagapp
		_jagappclient.setProperty( LARGE_ICON , _appclientDescriptor.getLargeIconUri() ) ; 
		_jagappclient.setProperty( SMALL_ICON , _appclientDescriptor.getSmallIconUri() ) ; 
		_jagappclient.setProperty( DESCRIPTION, _appclientDescriptor.getDescription() ) ; 
		_jagappclient.setProperty( NAME , _appclientDescriptor.getName() ) ;


		_jagappclient.setProperty( ENV_ENTRY, readEnvironmentEntry() );


		_jagappclient.setProperty( "com.sybase.jaguar.applicationclient.java.classes", _pkgs );
		
		_jagappclient.setProperty( RESOURCE_REF,  readResourceRefProperty() ) ;  	

	}

	/**
	 * Must run before setApplicationClientProps for the java.classes property to list the
	 * referenced packages.
	 */
	public void setEjbReferences(Hashtable ejbids,Hashtable ejbrefs)
	{
		_jagappclient.setProperty( EJB_REF, readEjbRefProperty(ejbids, ejbrefs) );		
	}

	public void setJApplicationClient(JApplicationClient jagappclient)
	{
		_jagappclient = jagappclient;
	}

}
