package com.sybase.jaguar.packager;

import com.sybase.jaguar.importer.JEJBProps;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.packager.ejbjar.JAccessControlEntryCreator;
import com.sybase.jaguar.packager.ejbjar.JControlDescriptorCreator;
import com.sybase.jaguar.packager.ejbjar.JEJBDescriptorCreator;
import com.sybase.jaguar.packager.ejbjar.JRemoteClassLoader;
import com.sybase.jaguar.packager.jarutils.io.JRead;
import com.sybase.jaguar.packager.jarutils.jar.JJarFile;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.deployment.AccessControlEntry;
import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;

/**
* This class touches the repository and gathers the files that have
* to be packaged into an EJB jar. 
*/

public class JEJBPackager implements JEJBProps
{

    private JRepository	_theRepository;
    private JPackage	_thePackage;
    private String	_OS;
    private String	_path;
    /**
     * _strArray and itemCount are static, so all packagers in the JVM share one
     * file list.
     */
    private JJarFile jf;
    private static String []_strArray;
    private static int itemCount;
    private java.util.Properties _props = null;
    private String _thePackageName;
    private String _theModuleName;
    private String _jarCanonName;
    private boolean errflag = false;
    private String _msg;
    private File _tmpFile = null;
    private Repository _rep = null;
    private int _versionFlag = -1;
    private	Hashtable _dscrptors 	= new Hashtable();
    /**
    * Store warnings in a vector that is displayed to the user
    * if necessary
    */
    private Vector _warnings 		= new Vector();
	
    private java.io.FileOutputStream file_out;

/**
* constructor 
*/
    public JEJBPackager (JPackage thePackage,
			JRepository theRepository,
			String path)
    {
	super ();
	_theRepository = theRepository;
	_thePackage    = thePackage;
	_OS	       = System.getProperty ("os.name");
	_path	       = path;
	// Directory that openJarFile writes the jar into.
	_tmpFile = new File (_path);
    }

    /**
     * Package, path and output directory stay null here, yet openJarFile and createEJBJar
     * dereference the package.
     */
    public JEJBPackager (JRepository repository)
    {
	super ();
	_theRepository = repository;
	_OS	       = System.getProperty ("os.name");
    }

/**
* The version of the jar file, derived from the version flag
*/
    public String GetJarFileVersion ()
    {
	// 0 gives "V1", 1 gives "V2"; anything else, including the initial -1, gives null.
	if (_versionFlag == 0)
	    return "V1";
	else
	    if (_versionFlag == 1)
		return "V2";
	    else
		return null;
    }

    public void 
	SaveRepository ()
    throws JException
    {
	// A failed save is printed and kept for getMessage instead of being rethrown.
	try
	{
	    _theRepository.save ();
	}
	catch (JException  e)
	{
	    _msg = e.getMessage ();
	    System.out.println ("ERROR: "+ _msg);
	    e.printStackTrace ();
	} 
    }	

/**
* @undocumented
* extract component name
*/

    private String
    _getCompName (String str)
     {
	// Returns the text between the first '.' and "_v_1_0.", e.g. "pkg.Comp_v_1_0.class" gives
	// "Comp"; both must be present in that order or substring throws.
	int i,f;
	String s="";
		
		f = str.indexOf (".");
		i = str.indexOf("_v_1_0.");
		s = str.substring(f+1, i);
		
		return(s);
		
	}
/**
* @undocumented
* returns the path
*/
public String
	_getPath ()
	{
	
		return (_path);
	}
	
	
/**
* @undocumented
* sets the path
*/

public void 
	_setPath(String path)
	{
	
		_path = path;
		
	}
	
private void addWarning (String message)
{
	_warnings.addElement (message);
}

/**
* @undocumented
* builds ejbjar file
*/

public void createEJBJar ()
throws JException
{
	// Needs openJarFile and getDeploymentDescriptors first: entries go to jf and descriptors come
	// from _dscrptors. A component that fails any step is skipped with a warning.
	DeploymentDescriptor dscriptor = null;
	byte[] temp = null;
	String fullcompName;
	int count = 0;
	String arr[] 	= new String [0];
	String[] tarr = new String[0];

	ListHolder ldr = new ListHolder();

	String jclass;

	for (Enumeration e = _thePackage.getComponents (); 
		e.hasMoreElements ();)
	{
		JComponent component = (JComponent)e.nextElement ();

		JIDebug.logmsgL1("jarring " + component.getName());

		fullcompName = _thePackage.getName()+"/"+component.getName();

		try
		{
			_rep = _theRepository.getJaguarRepository();
			arr = _rep.files ("Component", fullcompName, tarr,ldr);
					
		}
		catch (LookupError s)
		{
			s.printStackTrace();
			addWarning(s.toString());
			continue;
		}

		// Descriptors are keyed by "package/component".
		dscriptor = (DeploymentDescriptor)_dscrptors.get (fullcompName);
			
		if (dscriptor == null)
		{
			addWarning ("Unable to create Deployment Descriptor for component "+fullcompName);
			continue;
		}
			
		jclass = component.getProperty ("com.sybase.jaguar.component.java.class");
		if (jclass != null)
		{
			// setup a cloader
			JIDebug.logmsgL1 ("Trying to load remote interface "+jclass);

			// Loads the remote interface from the component's repository files.
			JRemoteClassLoader cloader = new JRemoteClassLoader (arr, _rep);
			Class remInterface = null;
			try
			{
				remInterface = cloader.loadClass (jclass, true);
			}
			catch (ClassNotFoundException exp)
			{
				addWarning (exp.toString()); //this will terminate the creation of the ejbjar file, for the current component
				continue;
			}
			// at this point, we also have a remote interface
			if (!(setAccessControlEntries (dscriptor, remInterface, component)))
			{
				addWarning ("Unable to create EJB AccessControlEntries for component - "+fullcompName);
				continue;
			}

			if (!(setControlDescriptors (dscriptor, remInterface, component)))
			{
				addWarning ("Unable to create EJB ControlDescriptors for component - "+fullcompName);
				continue;
			}
		
			// The serialized descriptor is stored as "package/component.ser".
			byte[] c_ser = serialiseDescriptor (dscriptor);
			jf.put (fullcompName+".ser", c_ser,
				true);
							
			// Counts only components that reached the jar.
			count++; // increase the count to single out an error condition

			for(int i=0; i < arr.length; i++)
			{
				// .props and .idl files are never packaged.
				if( (!(arr[i].endsWith(".props"))) && (!(arr[i].endsWith(".idl"))))
				{	
					try 
					{
						temp = _rep.get (arr[i],0,0);
					}
					catch (LookupError e4)
					{
						addWarning (e4.toString());
						continue;
					}

					//removes the leading java/classes 
					String ch = new File(arr[i]).toString();
					
					//html components have their classes in the html component dir
			    		if ( arr[i].startsWith("java/classes"))
					{
						// Strips the class root so the entry is relative to it:
						// "java/classes/a/B.class" becomes "a/B.class".
						ch = arr[i].substring("java/classes".length()+1);
					}
			    		if ( arr[i].startsWith("html/classes"))
					{
						ch = arr[i].substring("html/classes".length()+1);
					}
								
					// Nested jars are expanded into their class entries instead of being stored
					// whole.
					if (ch.endsWith(".jar"))
						putJarFile (temp);
					else
					{
						// The first component to add a path wins; later ones with the same path
						// are ignored.
						if (jf.get(ch) == null)
							jf.put(ch, temp);
					}
				}
			}
		}
		else
			{
				// we need to log this error, skip the bean
				addWarning ("Unable to locate home or remote interface for bean");
				continue;
			}

		}

		if (count == 0)
			addWarning ("No components were successfully added to the EJB jar");

		// getMiscInfo saves the jar again and closes the file stream.
		getMiscInfo(); // get json, xml, html and js files
		try
		{
			jf.save ();
		}
		catch (java.io.IOException ec)
		{
			ec.printStackTrace ();
		}
	}

	/**
	* Iterates through all the components in a JPackage and returns
	* the deployment descriptors
	*/
	public Enumeration getDeploymentDescriptors ()
	{	
		JEJBDescriptorCreator edc;
		JComponent component;

		// Binds each descriptor under the bind.naming property, or under "package/component" when
		// that is unset or empty. Components without a descriptor are only logged; createEJBJar
		// later skips them with a warning.
		for (Enumeration e = _thePackage.getComponents();
		    e.hasMoreElements();)
		{
			component = (JComponent)e.nextElement ();

			String bindName = component.getProperty ("com.sybase.jaguar.component.bind.naming");

			String fullcompName = _thePackage.getName()+"/"+component.getName();

			if (bindName == null || bindName.length() == 0)
				bindName = fullcompName;
			edc = new JEJBDescriptorCreator (bindName, component);
			edc.setAllFields (); 
			
			if (edc.getDeploymentDescriptor () != null)
				_dscrptors.put (fullcompName, edc.getDeploymentDescriptor());	
			else
				JIDebug.logmsgL3 ("JEJBPackager: Unable to getDeployment" +
					" Descriptor for "+ fullcompName);
		}
		return (_dscrptors.elements());
	}
/**
* Returns the value of the internal error flag
*/
	public boolean getErrFlag()
	{
		return(errflag);
	}

/**
* Returns the handle of the jar file
*/

	public JJarFile getJFHandle()
	{
		return(jf);
	}

/**
* Returns the absolute path of the jar file that was finally written
*/
	public String getJarFullName() 
	{
		return (_jarCanonName);
	}

/**
* returns the message
*/
	public String getMessage()
	{
		return(_msg);
	}

/**
* Adds the misc files to the jar, then saves the jar and closes the output stream
*/

public void getMiscInfo() 
{

String s ="";

	// Sized by itemCount, which must be at least _strArray.length.
	String []sArr = new String[itemCount];
	
	if (_strArray != null)
	{
		for(int k=0; k < _strArray.length;k++)
		{
			
			// The entry name is the last File.separator token of the path, e.g.
			// "docs/a/index.html" on Unix gives "index.html".
			StringTokenizer defaultDelimits = 
			new StringTokenizer(_strArray[k], File.separator, false);
			
			try
			{
				while(defaultDelimits.hasMoreTokens())
				{
					s = defaultDelimits.nextToken();
		 		}
			}
			catch(java.util.NoSuchElementException ns)
			{
				ns.printStackTrace();
			}
			catch(NullPointerException ne)
			{
				ne.printStackTrace();
			}
			catch(Exception n)
			{
				n.printStackTrace();
			}
			sArr[k] = s;
			
		}

		for(int k=0; k < _strArray.length;k++) 
		{
			try
			{
				jf.putFile(_strArray[k], sArr[k] );
			}
			catch (java.io.IOException ec)
			{
				ec.printStackTrace();	
			}
		}
	}

	// Save and close failures, including a stream that was never opened, are only printed.
	try
	{
		jf.save ();
	        file_out.close();
	}
	catch (java.io.IOException ec)
	{
		ec.printStackTrace ();
	}
	catch (NullPointerException enull)
	{
		enull.printStackTrace ();
	}
	catch (Exception ec)
	{
		ec.printStackTrace ();
	}

}

/**
* This returns the name of the EJB module that was deployed or is marked
* to be deployed
*/
	public String getModuleName()
	{
		return (_theModuleName);
	}

/**
* get the JPackage (repository) object handle
*/
	public JPackage getPackage()
	{
		return (_thePackage);
	}


/**
* Returns the name of the JPackage thats gonna be jarred
*/


	public String getPackageName()
	{
		return (_thePackageName);
	}
/**
* Returns warnings thrown by the packager
*/
	public java.util.Enumeration getWarnings ()
	{
		return (_warnings.elements());
	}
/**
* Returns a flag signifying whether warnings exist or not
*/
	public boolean isWarnings ()
	{
		if (_warnings.size() > 0)
			return true;
		else
			return false;
	}
/***********   main *****************/
public static void main (String[] args)
{
	try
	{
		// args[0] is the package name, args[1] the output directory. The jar is opened and
		// descriptors collected before createEJBJar runs.
		JRepository rep = new JRepository ("jagadmin", "", "jaguar-host.example", "9000", false, "rw");
		JPackage jp = rep.getPackage (args[0]);

		JEJBPackager tp = new JEJBPackager (jp, rep, args[1]);
		tp.openJarFile ();

		tp.getDeploymentDescriptors ();
		tp.createEJBJar ();

		if (tp.isWarnings())
		{
			Enumeration e = tp.getWarnings ();
			while (e.hasMoreElements ())
				System.out.println ((String)e.nextElement());
		}
	}
	catch (JException ex)
	{
		System.out.println ("Exiting "+ ex.toString());
		System.exit (1);
	}

	System.out.println ("Finished running JEJBPackager");
	System.exit (0);
}


/**
* Opens and prepares a jar file, which will
* be written out to the destination
*/
	public boolean openJarFile ()
	{
		java.io.File myjarFile;

		_jarCanonName = "";
		// The jar is named after the package, e.g. package "p" gives "p.jar" in the output
		// directory.
		myjarFile = new java.io.File (_tmpFile, _thePackage.getName() + ".jar");
		try
		{
			_jarCanonName = myjarFile.getCanonicalPath ();
			// Opening the stream creates or truncates the jar file; getMiscInfo closes it.
			file_out = new java.io.FileOutputStream (myjarFile);
			new java.io.DataOutputStream (file_out);
			jf = new JJarFile (myjarFile.toString ());
		}
		catch (java.io.IOException e)
		{
			e.printStackTrace ();
			return (false);
		}
	
		return (true);
	}
/**
* @undocumented
* copies the class entries of a jar into the EJB jar
*/

	private void
	putJarFile (byte[] array)
	{
	// Copies only .class entries not already in the jar; a read error on the stream ends the scan.
	byte [] temp;
	java.util.zip.ZipInputStream zt = null;
		
		zt = new java.util.zip.ZipInputStream(new ByteArrayInputStream(array));
	
		while(true)
		{
			temp = null;
			java.util.zip.ZipEntry ze = null;
			try
			{
				ze = zt.getNextEntry();
			}
			catch(java.io.IOException ie)
			{
				break;
			}

			// end of list
			if (ze == null)
				break;
			
			if (ze.getName().endsWith(".class"))
			{
				// if we dont already have this entry
				if (jf.get(ze.getName()) == null)
				{		
					try
					{
						temp = JRead.read(zt);
					}
					catch(java.io.IOException io)
					{}
					jf.put(ze.toString(),temp);
				}
			}
		}
	}

/**
* @undocumented
* serialise a deployment descriptor
*/
	private byte[]
	serialiseDescriptor (DeploymentDescriptor deployDes)
	{
		ByteArrayOutputStream bObj = null;

		try
		{
			bObj = new ByteArrayOutputStream();
			ObjectOutputStream oosD = new ObjectOutputStream (bObj);
			oosD.writeObject(deployDes);
		
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
			System.out.println(ioe.toString());
		}
		return bObj.toByteArray();
	}
	/**
	 * Returns false when no entries are produced, which makes createEJBJar skip the component.
	 */
	private boolean 
	setAccessControlEntries (DeploymentDescriptor descriptor, Class remInt, JComponent comp)
	{
		AccessControlEntry aclEntries[];
		JAccessControlEntryCreator acec = new JAccessControlEntryCreator (remInt, comp);
		aclEntries = acec.getAccessControlEntries ();

		if (aclEntries != null)
		{
			descriptor.setAccessControlEntries (aclEntries);
			return (true);
		}
		else 
			return (false);
	}

/**
* Method used to set control descriptors in the deployment descriptor
*/
	private boolean
	setControlDescriptors (DeploymentDescriptor descriptor, Class remInt, JComponent comp)
	{
		ControlDescriptor cntlDes[];
		JControlDescriptorCreator cdc = new JControlDescriptorCreator (remInt, comp);
		cntlDes = cdc.getControlDescriptors ();
		if (cntlDes != null)
		{
			descriptor.setControlDescriptors (cntlDes);
			return (true);
		}
		else
			return (false);
	}
/**
*
* @undocumented
* Saves the strArray and item count in global vars
*/
	public void setStrArray (String [] strArray, int itCount)
	{
		// Static, so the list applies to every packager; must be set before getMiscInfo.
		itemCount = itCount;
		_strArray = strArray;		
	}
} /******* class JEJBPackager ********/
