package com.sybase.jaguar.importer;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.server.JStdClassLoader;
import com.sybase.jaguar.util.JException;

import java.io.IOException;
import java.util.Enumeration;

import javax.ejb.deployment.DeploymentDescriptor;

/**
 * JJavaImporter represents the programmatic tool that can be used to import
 * Java classes into the repository.
 * @see com.sybase.jaguar.importer.JIDLGenerator
 */

public class JJavaImporter extends JImporter {

	/**
	 * JJavaImporter Constructor defining the repository to use.
	 */
	public JJavaImporter(JRepository jrepository) {
		super(jrepository);
	}

	/**
	 * JJavaImporter Constructor taking the user and the passwd used to
	 * perform repository actions.
	 */
	public JJavaImporter(String user,String passwd) {
		super(user,passwd);
	}

	/**
	 * Import Java class given its class name.
	 */
	public void importClass(String classname) throws JException{		
		importClass(classname,1);
	}	

	/**
	 * Import Java class given its class name.
	 * @param classname Specifies the full class name.
	 * @param import_as Not used.
	 */
	public void importClass(String classname, int import_as) throws JException{	
		// The name field is set first so that Load and Import, which take no arguments, see it.
		_ClassfileName=classname;
 		Load();
		Import();
 		JComponent BOJ1 = _NewComponent;
		BOJ1.setJavaClassName(_Class.getName());
		// A data_style of 1 gives "java" and any other value gives "jdbc".
		if (data_style == 1)
			BOJ1.setComponentType("java");
		else
			BOJ1.setComponentType("jdbc");
		// Now save the component
		_JRepository.save();
	}			

	/**
 	 * Import EJB Class into repository.
 	 */
	public void importEJBClass(String ejbclassname) throws JException{
		// The EJB imports neither set a component type nor save the repository themselves.
		_ejbclassname=ejbclassname;	
	    Load();
		Import();
	}

	/**
	 * Import EJB Class into repository.
	 * This is for importing EJB as well as EJBHome.
	 */
	public void importEJBClass(String ejbclassname,String ejbhomeclassname) throws JException{
		_ejbclassname=ejbclassname;	
		_ejbhomeclassname=ejbhomeclassname;	
	    	Load();
		Import();
	}

	/**
	 * Import EJB Jar into repository.
	 */
	public void importEJBJar(String ejbjarname) throws JException{
		_ejbjarname=ejbjarname;		
	    Load();
		Import();
	}

	/**
	 * Import EJB Class into repository.
	 * This is for importing EJB as well as primary key class.
	 */
	public void importEntityEJBClass(String ejbclassname,String ejbpkclassname) throws JException{
		_ejbclassname=ejbclassname;	
		_ejbpkclassname = ejbpkclassname;	
	   	Load();
		Import();
	}


	/**
	 * Import EJB Class into repository.
	 * This is for importing EJB, EJB Home as well as primary key class.
	 */
	public void importEntityEJBClass(String ejbclassname,String ejbhomeclassname,String ejbpkclassname) throws JException{
		_ejbclassname=ejbclassname;	
		_ejbhomeclassname = ejbhomeclassname;	
		_ejbpkclassname = ejbpkclassname;	 
	    Load();
		Import();
	}

	/**
	 * Import Java Interface given its class name.
	 */
	public void importInterface(String interfacename) throws JException{		
		importInterface(interfacename, null, 1);
	}	

	/**
	 * Import Java Interface given its class name.	
	 * @param interfacename
	 * @param importAs Not used.
	 */
	public void importInterface(String interfacename, String importAs)
			throws JException {		
		importInterface(interfacename, importAs, 1);
	}	

	/**
	 * Import Java Interface given its class name.	
	 * The component's Java class name is set to the interface's package,
	 * the component name and the suffix "Impl".
	 * @param interfacename
	 * @param importAs Not used.
	 * @param importStyle Not used.
	 */
    public void importInterface(String interfacename, String importAs,
			int importStyle) throws JException {	
		// importClass already saves once. The Java class name is then replaced by
		// package.<component>Impl and saved again.
		importClass(interfacename,1); 
 		JComponent BOJ1 = _NewComponent;
		BOJ1.setJavaClassName(getPackage(_Class)+"."+_ComponentName+"Impl");
		if (data_style == 1)
			BOJ1.setComponentType("java");
		else
			BOJ1.setComponentType("jdbc");
		// Now save the component
		_JRepository.save();
	}

	
    /**
     * Expects args[0] as the jar and args[1] as the package prefix. With fewer arguments this
     * throws ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public static void main(String args[]) {

		JRepository sampleJRepository = null;
		JJavaImporter sampleimport = null;

		try{
			sampleJRepository = new JRepository("jagadmin","","devhost.example","9000","rw");
			sampleimport = new JJavaImporter(sampleJRepository);

			sampleimport.setPackagePrefix(args[1]);
			sampleimport.importEJBJar(args[0]);
			Enumeration en=sampleimport.getDeploymentDescriptors();
			sampleimport.getBeanRoles();
			sampleimport.getBeanIdentities();
			// A second enumeration is fetched because this loop consumes it, while en is kept for
			// deployEJBJar.
			Enumeration names = sampleimport.getDeploymentDescriptors();
			while(names.hasMoreElements())
			  System.out.println(sampleimport.getBeanName((DeploymentDescriptor)names.nextElement()));
			sampleimport.deployEJBJar(en);

			Enumeration imsgs = sampleimport.getSkippedMethodMsgs().elements();
			while (imsgs.hasMoreElements())
			  System.out.println(imsgs.nextElement());
			
	    }catch(JException jse){
			System.out.println(jse.toString());
		}
		// Exits with status 0 even after a JException.
		System.exit(0);
	}
	

	/********************************
	* Sets the Java class name of the imported component
	* and saves the repository.
	* @param name Name of the java class.
	*********************************/
	public void setBeanClassName(String name) throws JException{
		_NewComponent.setJavaClassName(name);
		_JRepository.save();
	}

	public void setCustomAllClassLoader(String [] dirname){	
		String dirs="";
		for (int i=0; i<dirname.length; i++){
			// Every entry, including the last, is followed by the separator, so {"a","b"} on Unix
			// gives "a:b:". An empty array gives "".
			dirs += dirname[i] + System.getProperty("path.separator");
		}
		try{
			super.setClassLoader(new JStdClassLoader(dirs));		
		}catch(IOException ioe){}
	}

}
