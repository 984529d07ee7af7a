/*
 * Exports Jaguar repository entities to jar archives and imports such archives back into the
 * repository. For an export, a constructor names a package, web application or application and an
 * output folder. createJarFile then opens the jar and must return true before MakeJaguarPackageV2
 * adds the entity's repository files; MakeJaguarPackageV2 ends by calling getMiscInfo, which adds
 * the extra paths given to the static setStrArray and saves the jar. For an import,
 * importPackageV2 reads a jar twice. The first pass parses the Application, WebApplication,
 * ApplicationClient, Package and Module property entries and removes same-named entities from the
 * repository. The second pass stores every file entry, rebuilding a V1 package from a
 * jaguarpackage.prop entry through the _create helpers. Failures are printed and kept in _msg, and
 * most also set errflag, which is never cleared; callers read getErrFlag and getMessage.
 */
package com.sybase.jaguar.packager;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JModule;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.packager.jarutils.jar.JJarFile;
import com.sybase.jaguar.packager.jarutils.jar.JJarHolder;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.UpdateError;
import com.sybase.jaguar.util.JException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class JPackager {

private JRepository	_theRepository;
private JPackage	_thePackage;
private JApplication  _theApplication;
private JWebApplication _theWebApplication;
private String		_OS;
/**
 * _path is the output folder; _tmpFile wraps it once at construction and is the parent under which
 * createJarFile creates the jar.
 */
private String		_path;

/**
 * createJarFile sets it, and MakeJaguarPackageV2 and getMiscInfo write into it, so createJarFile
 * must run first.
 */
private JJarFile	jf;
/**
 * Static, so the extra file list and its count set through setStrArray are shared by every
 * JPackager in the JVM and stay until replaced.
 */
private static	String[] 	_strArray;
/**
 * Sizes the name array in getMiscInfo, one slot per extra path, so it has to be at least
 * _strArray.length.
 */
private static	int		itemCount;

/**
 * Holds whichever properties file is being read; the first import pass nulls it after each entry
 * and _getProperties nulls it after a run without exception.
 */
private Properties	_props=null;
private String		_theModuleName;
private String		_jarCanonName;
/**
 * Only ever set to true, so after one failure every loop guarded by it stops for the rest of this
 * instance's life.
 */
private boolean      errflag=false; 
/**
 * Message of the most recent recorded failure; each later failure overwrites it.
 */
private String		_msg;
private File         _tmpFile=null;
/**
 * The Jaguar repository obtained from _theRepository; MakeJaguarPackageV2 lists entity files from
 * it and importPackageV2 writes archive entries into it.
 */
private Repository   _rep=null;
/**
 * -1 means no Jaguar marker seen yet, 0 means a V1 jaguarpackage.prop entry was read, 1 means V2
 * property entries or a jaguarpackage_v2 entry were seen.
 */
private int	     _versionFlag=-1;
/**
 * Opened by createJarFile, which thereby creates or empties the jar on disk and closes it again;
 * getMiscInfo closes it once more after saving.
 */
private FileOutputStream file_out;
/**
 * Entity kind handled: 1 package, 2 web application, 3 application, tested by isPackage,
 * isWebApplication and isApplication; it decides which names importPackageV2 keeps.
 */
private int _type;

/**
 * Filled by importPackageV2 only when _type matches the entity kind; _packageName is also set from
 * Package_Name on the V1 path.
 */
private String _packageName = null;
private String _applicationName = null;
private String _webApplicationName = null;
/**
 * Name lists gathered by importPackageV2 for an application (packages also for a web application);
 * each stays null when nothing of that kind was found.
 */
private String[] _packages = null;
private String[] _webAppsInApplication = null;
private String[] _appClientsInApplication = null;


/**
 * Application export: type 3, with path as the folder that receives the jar.
 */
public JPackager(JApplication application, JRepository theRepository, String path) {
	super();
	_theRepository = theRepository;
	_theApplication = application;
	_OS=System.getProperty("os.name");
	_path = path;
	_tmpFile=new File(_path);
	_type = 3;
}


/**
 * Package export: type 1, with path as the folder that receives the jar.
 */
public JPackager(JPackage thePackage, JRepository theRepository, String path) {
	super();
	_theRepository = theRepository;
	_thePackage = thePackage;

	_OS=System.getProperty("os.name");
	_path = path;
	_tmpFile=new File(_path);
	_type = 1;
}


/**
 * Defaults to package type 1 and, like the two-argument form, leaves path, folder and entity
 * unset, so it suits importPackageV2, which learns its entities from the jar.
 */
public JPackager(JRepository theRepository) {
	this(theRepository, 1);
}


/**
 * type has to be 1, 2 or 3 for one of the is tests to match; any other value makes all three
 * false, so importPackageV2 keeps no names.
 */
public JPackager(JRepository theRepository, int type) {
	super();
	_theRepository = theRepository;
	_OS=System.getProperty("os.name");
	_type = type;
}

/**
 * Web application export: type 2, with path as the folder that receives the jar.
 */
public JPackager(JWebApplication webapp, JRepository theRepository, String path) {
	super();
	_theRepository = theRepository;
	_theWebApplication = webapp;
	_OS=System.getProperty("os.name");
	_path = path;
	_tmpFile=new File(_path);
	_type = 2;
}




/**************************************************************
 * <b>Description:</b>
 * Returns package's Jar File format.
	 * V1 - V1 file; V2 - V2 file;
*******************************************************************/
public String GetJarFileVersion()
{
	// _versionFlag stays -1 until importPackageV2 finds a marker, so null means nothing Jaguar was
	// recognized; importPackageV2 calls this only after ruling out -1.
	if (_versionFlag==0)	return	"V1";
	if (_versionFlag==1)	return	"V2";
	else	return null;
}




/**********************************************************************	
 * <b>Description:</b>
 * Adds the repository files of the selected package, application or
 * web application to the jar file.
 *************************************************************************/
public void MakeJaguarPackageV2() 
throws LookupError
{
	// Both arrays start empty so that, with no entity set, the loop below adds nothing and only
	// the extra files reach the jar.
	String[]			nameArray=new String[0];
	String[] fileArray=new String[0];

	ListHolder              	fList=new ListHolder(); 

	jf.setRepository(_theRepository);  // set jar file repository.

	// get a package or application
	try {

		// The first non-null of package, application and web application picks the kind passed to
		// files(); each export constructor sets only one of them.
		_rep=_theRepository.getJaguarRepository();
		if (_thePackage!=null) {
			fileArray=_rep.files("Package",_thePackage.getName(),nameArray,fList);
		} else if (_theApplication!=null) {
			fileArray=_rep.files("Application",_theApplication.getName(),nameArray,fList);
		} else if (_theWebApplication!=null) {
			fileArray=_rep.files("WebApplication",_theWebApplication.getName(),nameArray,fList);
		}

	} catch (LookupError ex) {
		// The lookup failure is printed and rethrown, so getMiscInfo is not reached and the jar is
		// never saved.
		ex.printStackTrace();
		throw ex;
	}

	for (int i=0;i<fileArray.length;i++){
		// include the files in the archive
		File f=new File(fileArray[i]);
		f.getParent();
		// The entry name is fileArray[i] as normalized by File, which can differ in separators
		// from the raw path passed as the source.
		jf.put(f.toString(), fileArray[i]);

	}
	
	// getMiscInfo adds the extra files and saves, so this call is what writes the archive.
	getMiscInfo();
}	



/*********************************************************************
 * <b>Description:</b>
 * Saves the repository.
 **********************************************************************/
public void SaveRepository()
throws JException	
{
	// A failed save is printed and kept in _msg; nothing is rethrown and errflag is untouched, so
	// callers have to check getMessage.
	try{
		_theRepository.save();
	} catch (JException jce){
		_msg=jce.getMessage();
		System.out.println("ERROR: "+_msg);
		jce.printStackTrace();
	}
}
/*
	Uses the interface name and the method name
 	to check whether or not the method exists.
 */
private boolean _checkMethExist(String theIntfName, String str) {
boolean   result=false;	 //declare & initialize variables to be used
	  
JMethod  jm=null;

// Goes through _getMeth, so the check can itself create the component through _createComp and can
// set errflag when getMethod throws.
jm=_getMeth(theIntfName, str);  //get a method 
   
 if (jm!=null){
	  result=true;
 }
 jm=null;			//clean up
 return result;              //return result of check
 
}


/**************************************************************************
 * <b>Description:</b>
* Restores component deployment info from the loaded properties.
 *************************************************************************/
private void _createComp(String name) 
{
// Properties are found by suffixing the component name, e.g. Component_Type.Foo and
// Component_Description.Foo for Foo.
String    strComponentName=name;	//get component name
String    componentInfo=" COMPONENT: " + strComponentName;   //name prop
String    interfaceInfo="";		//component interface name prop
	
try{
	
	System.out.println("Package "+_packageName+": Importing component "+strComponentName+"....."+(new Date()));
	// A DuplicateElementException here is reported and kept in _msg without errflag, so callers
	// confirm success by looking the component up again.
	JComponent    jcomp=_thePackage.createComponent(strComponentName);  //create comp obj.	
	jcomp.setDescription(_props.getProperty("Component_Description."+strComponentName)); //set description of component
	String	type=_props.getProperty("Component_Type."+strComponentName);  // component type prop obj.
	
	// Component_Type picks the server type: RPC becomes cs with a DLL name, ActiveX becomes com,
	// and Java becomes java with class and package names.
	if (type.equals("RPC"))
     {
	jcomp.setComponentType("cs");  //set type of the component
	type=_props.getProperty("Component_DLLName."+strComponentName);  //get component prop object (dll name)
	jcomp.setDLLName(type);  //set dll name of the component
	} 
   
   if (type.equals("ActiveX"))
	jcomp.setComponentType("com");  // COM component type

   if (type.equals("Java"))	{

	jcomp.setComponentType("java");  //set component type to java
    type=_props.getProperty("Java_Class_Name."+strComponentName);	//get class component prop obj
    jcomp.setJavaClassName(type);	//set executable java class name if type java
    type=_props.getProperty("Java_Package_Name."+strComponentName);  //get java package 
 	jcomp.setJavaPackageName(type); //set java package name to the prop object

 	}

    // Normalized case-insensitively, required becomes requires and required_new becomes
    // requires_new, then lower-cased; e.g. REQUIRED gives requires, Supported gives supported.
    type=_props.getProperty("Transaction_Attribute."+strComponentName);  //get transaction prop 
	if (type.equalsIgnoreCase("required")) {
		type="requires";
	}
	if (type.equalsIgnoreCase("required_new")) {
		type="requires_new";
	}
 	jcomp.setTransactionAttribute(type.toLowerCase());  //lower case transaction type prop obj
        interfaceInfo=" INTERFACE:" + strComponentName; 
        // The interface is named package::component, e.g. Pkg::Foo, the same form _createMeth
        // passes to createMethod.
        jcomp.setInterfaces(_packageName+"::"+strComponentName);
} catch (DuplicateElementException ex) {
	System.out.println("Duplicate in Package: "+_packageName+" "+componentInfo+interfaceInfo);
	_msg = ex.getMessage();
	ex.printStackTrace();
} catch (JException ex) {
	// Other JExceptions also leave errflag unchanged; only the printed line and _msg record them.
	_msg = ex.getMessage();	
	ex.printStackTrace();
	
	System.out.println("An Error happened during recreating "+_packageName+" "+componentInfo);
} finally {
	componentInfo=null;
	strComponentName=null;
    interfaceInfo=null;
}
}

  



 
/*****************************************************************************************
 * <b>Description:</b>
 * Re-creates a method for a specific component. 
 *******************************************************************************************/
private void _createMeth(String intfName, String methName) 
{
	JComponent	jComp=null;
	String		compName;
	String		methKey;
	String		intfName1;

	// intfName has the form Foo_v_1_0.Foo, so the text before _v_1_0. is the component; without
	// that marker indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
	compName=intfName.substring(0,intfName.indexOf("_v_1_0."));
	
    jComp=_thePackage.getComponent(compName);
    // Method properties are keyed by interface plus method, e.g.
    // Method_Description.Foo_v_1_0.Foo.bar for bar.
    methKey=intfName + "." + methName;
	intfName1=_packageName + "::" + compName;
	
	
	// A missing component is created on demand because Properties enumerates its keys in no fixed
	// order, so a method can arrive before its Component_Name entry.
	if (jComp==null)	{
		
		_createComp(compName);
		jComp=_thePackage.getComponent(compName);
	}
	
	String		compInfo=" COMPONENT: " + compName;
	String 		methInfo="METHOD: " + methName;
	
	if (jComp != null)	{
    try	{

       // get method, description, hasresults, numOfP, type
		JMethod			m;
		String		strDescriptionK, strHasResultsK, strNumParamK, strTypeK;
		
		
		// createMethod takes the package::component form, e.g. Pkg::Foo, not the versioned
		// Foo_v_1_0.Foo used in property keys.
		m = jComp.createMethod(methName, intfName1);		//create a method
		strDescriptionK=_props.getProperty("Method_Description."+methKey); //set description of method
        // A missing description becomes one space; otherwise it is cut at the first carriage
        // return, else at the first newline, else at the first backspace, so Adds\r\nrows is
        // stored as Adds.
        if (strDescriptionK==null)		strDescriptionK=" ";
		else if (strDescriptionK.indexOf("\r")>-1)	
						strDescriptionK=strDescriptionK.substring(0,strDescriptionK.indexOf("\r"));
		else if (strDescriptionK.indexOf("\n")>-1)	
						strDescriptionK=strDescriptionK.substring(0,strDescriptionK.indexOf("\n"));
		else if (strDescriptionK.indexOf("\b")>-1)	
						strDescriptionK=strDescriptionK.substring(0,strDescriptionK.indexOf("\b"));
		
        m.setDescription(strDescriptionK);
        strHasResultsK=_props.getProperty("Has_Results."+methKey);  //set whether method has results
		// Defaults keep the method definable when a key is absent: no results, zero parameters and
		// a void return.
		if (strHasResultsK==null)		strHasResultsK="false";
        m.setHasResults(strHasResultsK);
        strNumParamK= _props.getProperty("Number_of_Parameters."+methKey);  //set number of parameters for the method
        if (strNumParamK==null)			strNumParamK="0";
		m.setNumParameters(strNumParamK);
        strTypeK=_props.getProperty("Return_Type."+methKey);   //set method return value type
         if (strTypeK==null)			strTypeK="void";
		 m.setReturnType(strTypeK);
        System.out.println("Package "+_packageName+compInfo+": Imported Method "+methName+"........"+(new Date()));
	} catch (DuplicateElementException ex)	{
	    // A duplicate method is reported without errflag, while any other JException sets errflag
	    // and halts the import loops.
	    System.out.println("Duplicate in Package: "+_packageName+" "+compInfo+" "+methInfo);
		_msg = ex.getMessage();
		ex.printStackTrace();
	} catch (JException ex)	{
			ex.printStackTrace();	
			System.out.println("Error happened during recreating " + _packageName + " " + compInfo + " " + methInfo);
			_msg = ex.getMessage();
			errflag=true;
	} finally {
		compInfo=null;
		methInfo=null;
		methKey=null;
		intfName=null;
		intfName1=null;
	}
	} else	{	
	// Reaching here means even _createComp could not produce the component.
	System.out.println("Error happened during recreating " + _packageName + " " + compInfo + " " + methInfo);
		errflag=true;	
	}
}




/***********************************************************************************
 * <b>Description:</b>
 * Re-creates a parameter for a specific method.
 **************************************************************************************/
private void _createParameter(String methName, String paramName) 
{
	JMethod		jm=null;
	String		intfName=null;
	
	// methName is the whole Parameter. property key, from which the method and versioned interface
	// names are derived; paramName is that property's value.
	String		strMethName=_getMethName(methName);
	// _getIntfName may create the component and sets errflag if it still cannot be found, which
	// the test below then sees.
	intfName=_getIntfName(methName);

		// Once errflag is set no parameter is attempted; the else branch only logs and sets the
		// flag again.
		if ((!errflag))	{
		// create the method if it does not exist yet
			if (! _checkMethExist(intfName, strMethName)) 
				_createMeth(intfName, strMethName);
			jm=_getMeth(intfName, strMethName);
			if (jm==null){
				errflag=true;
				System.out.println("Error in Package: "+_packageName+" "+". Cannot recreate METHOD "+strMethName+" for COMPONENT "+intfName);
			
			} else {
				// method exists, so we can create parameter 
				String			nameOfParam;					
				// if Param_Name property is gone, we can get Param_Name from ParamName key - it is the same !
				nameOfParam=_props.getProperty("Param_Name."+paramName);
				// Without a Param_Name entry the name is the text after the last dot of paramName,
				// or all of it when there is no dot; e.g. Foo.bar.count gives count.
				if (nameOfParam==null)	nameOfParam=paramName.substring(paramName.lastIndexOf(".")+1);
 				if (nameOfParam==null){
					System.out.println("Error in Package "+_packageName+" METHOD/PARAMETER: "+paramName);
				} else {
					String	strMethInfo=" METHOD: "+intfName+"."+strMethName;
					String	strParamInfo = " PARAMETER: "+nameOfParam;

					try {
						JParameter		jp=jm.createParameter(nameOfParam);
						jp.setDescription(_props.getProperty("Param_Description."+paramName));
						// Param_Type is reused as the type string; any type starting with integer,
						// such as integer<16>, is stored as integer<32>.
						nameOfParam=_props.getProperty("Param_Type."+paramName);
						if (nameOfParam.startsWith("integer"))	nameOfParam="integer<32>";
						jp.setType(nameOfParam);
						jp.setMode(_props.getProperty("Param_Mode."+paramName));
						// Mode and parameter number are copied as the raw property strings kept
						// under this paramName.
						jp.setParamNumber(_props.getProperty("Param_Number."+paramName));		
					} catch (DuplicateElementException ex){
						System.out.println("Duplicate in Package: "+_packageName+" "+strMethInfo+" "+strParamInfo);
						_msg = ex.getMessage();
						ex.printStackTrace();
					} catch (JException ex)	{
						// As in _createComp, parameter failures set _msg but not errflag, so the
						// import goes on with the next property.
						_msg = ex.getMessage();
						ex.printStackTrace();
						
						System.out.println("An Error happened during recreation of PACKAGE "+_packageName+" "+strMethInfo+strParamInfo);
						
					} finally {
						intfName=null;
						strMethName=null;
						strMethInfo=null;
						strParamInfo=null;
						nameOfParam=null;
						jm=null;
					}

					}			// end if (nameOfParam==null)

			}
		}	else {	
			System.out.println("An Error happened during recreation of PACKAGE "+_packageName+" "+"cannot recreate PARAMETER "+paramName);
			errflag=true;	
		}
}

  



/***********************************************************************************
 * <b>Description:</b>
 * Return a component's name from the value part of the Parameter prop.
 * obj or Method prop obj.
 ***********************************************************************************/
private String _getCompName(String str) 
{
	String	strReturn;
	
	// Takes the text between the first dot and _v_1_0., e.g. Method_Name.Foo_v_1_0.Foo.bar gives
	// Foo; the marker has to follow the first dot or substring throws.
	strReturn=str.substring( str.indexOf(".")+1,str.indexOf("_v_1_0.") );
	return strReturn;
}



/***********************************************************************************
 * <b>Description:</b>
 * Returns a interface of component. (nameOfIntf+"_v_1_0."+nameOfIntf)
 ***************************************************************************************/
private String _getIntfName(String str)
{
	String nameOfIntf, strReturn;
	String nameOfInf;
	JComponent jComp = null;

	// Example: Method_Name.Foo_v_1_0.Foo.bar yields component Foo, creates Foo if the package
	// lacks it, and returns Foo_v_1_0.Foo.
	nameOfIntf=_getCompName(str);

	jComp=_thePackage.getComponent(nameOfIntf);		
	
	if (jComp==null)
		_createComp(nameOfIntf);
	
	jComp=_thePackage.getComponent(nameOfIntf);			
	// The name is returned even when the component could not be made; callers see that failure
	// only through errflag.
	if (jComp==null)  {
		errflag=true;
	System.out.println("Package: "+_packageName+" cannot recreate COMPONENT "+nameOfIntf);
	}

	
	nameOfInf=nameOfIntf+"_v_1_0.";
	strReturn=nameOfInf+nameOfIntf;  // interface name
	nameOfIntf=null;
	nameOfInf=null;
	return strReturn;
}
  



/***********************************************************************
 * <b>Description:</b>
 * Returns JMethod obj from the repository by the interface name and method name. */
private JMethod _getMeth(String intfName, String str) {
	JMethod		jm=null;
	JComponent  jcom=null;
	String		strCompName=null;
	// A null intfName skips the component lookup and lands in the error branch, returning null
	// with errflag set.
	if (intfName!=null)  {
		strCompName=intfName.substring(0,intfName.indexOf("_v_1_0."));		
		jcom=_thePackage.getComponent(strCompName);	      // get component from Package
	    // As in _createMeth, a missing component is created before the method lookup.
	    if (jcom==null) {
			_createComp(strCompName);		//create component
        jcom=_thePackage.getComponent(strCompName);	  // get component from Package
	    }
	}
	if (jcom!=null)	{
		   try	{
				// If getMethod throws, jm stays null and errflag is set; otherwise its result is
				// returned as is.
				jm = jcom.getMethod(str);  // JMethod of component
		   } catch (JException ex) {
			   System.out.println("Package "+_packageName+": Cannot get METHOD "+str+" for the COMPONENT "+strCompName);
			   _msg = ex.getMessage();
			   ex.printStackTrace();
			   errflag=true;
		   }
	} else	{								
	    errflag=true;
		System.out.println("Package "+_packageName+": Cannot get COMPONENT "+intfName+" for the METHOD "+str);
	}


	jcom=null;	
	return jm;
}
  


/*****************************************************************
 * <b>Description:</b>
 * Returns a method name from the value part of the Parameter properties object */
private String _getMethName(String str) {
	int i;
	String	n=str;
	String strReturn;

	// Drops everything up to and including the first dot three times, then keeps up to the next
	// dot: Parameter.Foo_v_1_0.Foo.bar.p1 becomes Foo_v_1_0.Foo.bar.p1, then Foo.bar.p1, then
	// bar.p1, then bar.
	for (i=1;i<=3;++i)     n=n.substring(n.indexOf(".")+1);
	// A remainder without a dot makes indexOf return -1 and substring throw
	// StringIndexOutOfBoundsException, so the key needs a segment after the method name.
	strReturn=n.substring(0,n.indexOf("."));
	return strReturn;
}



/****************************************
 * <b>Description:</b>
 * Returns true if the archive entry name is relative and
 * does not step above its base folder.
**********************************************/
private static boolean _isRelativeEntryName(String name) {
	// Names starting with either slash, and any path File treats as absolute on this platform such
	// as a drive path on Windows, are refused.
	if (name.startsWith("/") || name.startsWith("\\") || new File(name).isAbsolute())
		return false;
	// Both slash kinds split the name on every platform, so a/../b and its backslash form are
	// refused, while a/..b passes because its token is ..b rather than a bare double dot.
	StringTokenizer st = new StringTokenizer(name, "/\\", false);
	while (st.hasMoreTokens()) {
		if (st.nextToken().equals(".."))
			return false;
	}
	return true;
}



/****************************************
 * <b>Description:</b> Get a file path.
**********************************************/
public String _getPath(){
	return _path;
}





/*******************************************************************************
 * <b>Description:</b>
 * Recreates a package with its components, methods and parameters
 * from the loaded properties.
 ********************************************************************************/

private void _getProperties() {
Enumeration   prop_names=null;
String	prop_name=null;	

Object	result=new Object();
	
	String strTmp=null;


	String			intfName=null;

	try	{
		// Package_Name becomes the package name, the module name and a new JPackage in
		// _theRepository; a DuplicateElementException caught below sets errflag and ends the
		// import.
		_packageName=_props.getProperty("Package_Name");  
		_theModuleName = _packageName;
		_thePackage=new JPackage(_packageName,_theRepository);	//create package obj
		strTmp=_props.getProperty("Package_Description");
		_thePackage.setDescription(strTmp);			//set description of the package	
		prop_names=_props.propertyNames();	 //get prop names		
	    
		if (prop_names!=null)	{
			System.out.println("Package "+_packageName+": Start import components information "+(new Date()));
			// Properties enumerates keys in no fixed order, so the helpers create missing
			// components and methods on demand; the loop stops as soon as errflag is set.
			while (prop_names.hasMoreElements() && (! errflag))	{	//while more elements 
				prop_name=(String) prop_names.nextElement();		//get the element -> prop names
				if (prop_name.startsWith("Component_Name."))    
				{											//if the name is Component object then
					strTmp=_props.getProperty(prop_name);  	//get prop value
					// A component already present, for example one created earlier for a method,
					// is not created again.
					if (_thePackage.getComponent(strTmp)==null)	//if prop name is not a component create a comp. obj
						_createComp(strTmp);
				}	else if (prop_name.startsWith("Method_Name.")) {
					strTmp=_props.getProperty(prop_name);
					// The interface name comes from the key, e.g. Method_Name.Foo_v_1_0.Foo.bar
					// gives Foo_v_1_0.Foo, while the method name is the property value.
					intfName=_getIntfName(prop_name);
					if ( (!_checkMethExist(intfName, strTmp)) && (!errflag) ){
						_createMeth(intfName, strTmp);
					}
				} else if (prop_name.startsWith("Parameter.")) {
					// For Parameter. keys the value becomes the key suffix used for the Param_
					// lookups in _createParameter.
					result=_props.getProperty(prop_name);
					_createParameter(prop_name, (String) result);
				
				}
				result=null;
			}
		} //if (prop_names!=null)	
		result=null;
		prop_names=null;
		prop_name=null;
		intfName=null;
        // Dropped only after a run without exception; on failure _props keeps this file until
        // importPackageV2 replaces it.
        _props   =null;
	} catch (DuplicateElementException ex){
		System.out.println("Duplicate Package: "+_packageName);
		errflag =true;
		_msg = ex.getMessage();
		ex.printStackTrace();
	} catch (NoSuchElementException ex)	{
		// NoSuchElementException can come from the enumeration; like the other caught failures it
		// sets errflag.
		ex.printStackTrace();
		_msg = ex.getMessage();
		errflag=true;
	} catch (JException ex)	{
		errflag=true;
		_msg = ex.getMessage();
		System.out.println("ERROR: "+_msg);
		ex.printStackTrace();
	}
}     //end of _getProperties() 




/***************************************************************************
 * <b>Description:</b>
 * Sets the path of the package.
 **************************************************************************/
public void _setPath(String path)
{
	// Only _path changes; _tmpFile, which createJarFile uses, keeps the folder given to the
	// constructor.
	_path = path;
	
}




public boolean createJarFile(){	

	// Reset first so getJarFullName returns an empty string if getCanonicalPath fails.
	_jarCanonName="";
	File f=null ;
	// The jar is named after the entity, e.g. package Pkg gives Pkg.jar inside the folder passed
	// to the constructor.
	if ( _thePackage != null ){
		f = new File(_tmpFile, _thePackage.getName()+ ".jar");
	} else if ( _theWebApplication != null ) {
		f = new File(_tmpFile, _theWebApplication.getName()+".jar");
	} else if ( _theApplication != null ) {
	  	f = new File(_tmpFile, _theApplication.getName()+".jar");		
	}

	try{
		_jarCanonName=f.getCanonicalPath();
	    // Opening the stream creates or empties the file before JJarFile is pointed at the same
	    // path; it is closed right after, and file_out stays referenced for getMiscInfo.
	    file_out = new FileOutputStream(f);
	    new DataOutputStream(file_out);
	    jf = new JJarFile(f.toString());
	    file_out.close();

	    return true;

    } catch (IOException e) {
		e.printStackTrace();
	    // On an I/O failure jf keeps its previous value, null on a fresh instance, so
	    // MakeJaguarPackageV2 must not follow.
	    return false;
	}
}

public String[] getAppClients()
{
	// Application client names are only gathered for type 3, so other types get null.
	if ( isApplication() ) {
		return _appClientsInApplication;
	} else {
		return null;
	}
}

public String[] getAppWebApps()
{
	if ( isApplication() ) {
		return _webAppsInApplication;
	} else {
		return null;
	}
}

public String getApplicationName(){
	return _applicationName;
}

public boolean getErrFlag(){
	return errflag;
}
/**
 * The jar under construction, or null until createJarFile succeeds.
 */
public JJarFile getJFHandle(){
	return jf;
}

public String getJarFullName(){
	return _jarCanonName;
}
public String getMessage(){
	return _msg;
}


/**
 * Expects createJarFile to have set jf and file_out; without setStrArray it goes straight to
 * saving.
 */
public void getMiscInfo(){

	String nm="";
	StringTokenizer st=null;

	// One slot per extra file, sized by itemCount, which has to cover _strArray.length.
	String[] nameArray=new String[itemCount];

	if ( _strArray != null ){

		for (int y=0;y<_strArray.length;y++) {

			// The entry name is the last path component split on File.separator only, e.g. with /
			// as separator /tmp/x/readme.txt is stored as readme.txt.
			st = new StringTokenizer(_strArray[y], File.separator , false);
	
			try {
				while (st.hasMoreTokens())	{	
					nm=st.nextToken();
				}
			
			} catch (NoSuchElementException e1) {
				e1.printStackTrace();
			} catch (NullPointerException e2) {
				e2.printStackTrace();
			} catch (Exception e3){
		    	e3.printStackTrace();
			}
			
			nameArray[y]=nm;
	
		}
		// include the misc files in jar archive
	
		for (int i=0;i<_strArray.length;i++){
			// include the files in the archive
			try {
				// A failed put is printed and the remaining files are still added.
				jf.putFile(_strArray[i], nameArray[i]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	try {
		// Every exception here, including a NullPointerException when jf was never created, is
		// only printed, so save failures do not reach errflag or _msg.
		jf.save();
		file_out.close();

	} catch (IOException e) {
		e.printStackTrace();
	} catch (NullPointerException e) {
		e.printStackTrace();
	} catch (Exception e)	{
	    e.printStackTrace();
	}
	
}


/**
 * After importPackageV2 this is the V1 Package_Name when one was read; the first V2 pass clears
 * the field at the end of each entry.
 */
public String getModuleName(){
	return _theModuleName;	
}


public JPackage getPackage(){
   return _thePackage;	
}
public String getPackageName(){
	return _packageName;
}

public String[] getPackages()
{
	if ( isApplication() ){
		return _packages;
	} else {
		return null;
	}
}

public String getWebApplicationName(){
	return _webApplicationName;
}

/**
 * replaceExisting is fixed at 1, so existing applications, web applications and packages named in
 * the jar are removed before their files are written, and modules too while pfExist is false.
 */
public void importPackageV2(String pathName)
{
	int replaceExisting = 1;

	// statetype and aName only choose the entity name shown in the second pass's log lines;
	// statetype 3, set by an application, freezes that choice.
	int statetype=1;
	JPackage		jp=null;
	JApplication	japp=null;
	JWebApplication japp1=null;

	JJarHolder 	  jarf=null; 
	ArrayList packageNames = new ArrayList();
	ArrayList webappNames = new ArrayList();
	ArrayList appClientNames = new ArrayList();

	String			propsName = null;	// package name
	String			appName = null;
	String			webAppName = null;
	
	boolean 		pflag= false;
	boolean 		mflag= false;
	boolean 		appflag=false;
	boolean 		webflag=false;
	boolean			pfExist=false;
	boolean			appfExist=false;
	boolean			webfExist=false;

	Enumeration prop_names=null;
	String		prop_name=null;
	String		strTmp=null;
	// Gathers a kind and name pair for each entity met in the first pass; only the kind is read
	// later, to choose the refresh calls.
	Vector		vObjRestore= new Vector();
	String		aName = null;
	String		aName1=null;
	byte[]		result=null;

	
	
	try	{

		FileInputStream   inStream;
		DataInputStream	  dStream;
		//open the selected jar file 
		inStream=new FileInputStream(pathName);	 

	    dStream=new DataInputStream(inStream); 
		// If the file cannot be opened or parsed, errflag is set and jarf stays null, which skips
		// both passes; the not-a-Jaguar-file message is then not issued because that check lies
		// inside the second pass.
		jarf=new JJarHolder(dStream);			   // create a new jar file
	}	catch (IOException ex1)	{
	errflag=true;
	ex1.printStackTrace();
	_msg = ex1.getMessage();
	}catch (Exception ex2)	{
		errflag=true;
		ex2.printStackTrace();
		_msg = ex2.getMessage();
	}
	

	
	prop_names=null;
	if (jarf != null) prop_names = jarf.resources();

	// Cleared so that the first package found can supply a module name when no Module entry names
	// one.
	_theModuleName=null;
	if (prop_names!=null) {

		// The first pass below only reads property entries; it runs while no error is set and not
		// both pflag and mflag are set, and pflag is cleared after each package.
		_rep=_theRepository.getJaguarRepository();
		// first pass: read the props files and remove the existing entities
		while (prop_names.hasMoreElements() && (! errflag) && (!pflag || !mflag)){
	
			prop_name=(String) prop_names.nextElement();
			// Every entry's bytes are fetched, though this pass parses only the .props entries
			// under the four folder prefixes.
			result = jarf.get(prop_name);

			// Prefixes are built with File.separator, so only entries named with this platform's
			// separator are recognized.
			if (prop_name.startsWith("Application"+File.separator) && prop_name.endsWith(".props")){
				//Application info. found
				appflag = true;

			_versionFlag=1;
			ByteArrayInputStream fis= new ByteArrayInputStream(result);
			_props = new Properties();	
			try {
				_props.load(fis);
				appName=_props.getProperty("com.sybase.jaguar.application.name");
				// The name is kept as _applicationName only for a type 3 packager; other types
				// still remove it and queue its refresh.
				if ( isApplication() ){
					_applicationName=appName;
				}
				System.out.println("Importing Application " + appName +"....");
				if ( (_theRepository.getApplication(appName)) != null ){
					appfExist=true;
				}
			} catch (IOException internalE)	{
				errflag=true;
				internalE.printStackTrace();
				_msg = internalE.getMessage();
			} catch (Exception internalE1) {
				errflag=true;
				internalE1.printStackTrace();
				_msg = internalE1.getMessage();
			} finally {				
				fis=null;
				_props=null;
			}
			
	
		}

		// appName is non-null only right after an application entry was parsed, since the finally
		// clears it; the pair is queued whether removal succeeded or not.
		if (appName != null ) {
	 		try{

				japp=_theRepository.getApplication(appName);
				if ( (japp != null) && (appfExist==true) && (replaceExisting == 1) ) {
					_theRepository.removeApplication(japp);
					japp = null;
				}
	
		
			} catch (JException cre){
				errflag=true;
				_msg = cre.getMessage();
				System.out.println("ERROR: "+_msg);
				cre.printStackTrace();
			} finally {
				aName=appName;
				aName1="Application";
				vObjRestore.addElement(new String[]{aName1,aName});
				statetype=3;
				appName=null;
				japp = null;
				appflag = false;
				appfExist = false;
			}
		}


		// Each entry is tested against every kind in turn; it matches at most one prefix because
		// the folder names differ before the separator.
		if (prop_name.startsWith("WebApplication"+File.separator) && prop_name.endsWith(".props")){
			//WebApplication info found

	
		ByteArrayInputStream fis= new ByteArrayInputStream(result);
		_props = new Properties();	
		try {
			_props.load(fis);
			// Only a props file that names the web application marks V2 and is recorded; without
			// the name webAppName stays null and nothing is removed.
			webAppName=_props.getProperty("com.sybase.jaguar.webapplication.name",null);
			if ( webAppName != null ){
				webflag=true;
				_versionFlag=1;
				System.out.println("Importing Web Application " + webAppName+"....");
				// The name is kept for a type 2 packager and listed for a type 3 one.
				if ( isWebApplication() ){
					_webApplicationName=webAppName;
				}
				if ( isApplication() ){
					webappNames.add(webAppName);
				}
				if ( (_theRepository.getWebApplication(webAppName)) != null ){
					webfExist=true;
				}

			}
		} catch (IOException internalE)	{
			errflag=true;
			internalE.printStackTrace();
			_msg = internalE.getMessage();
		} catch (Exception internalE1) {
			errflag=true;
			internalE1.printStackTrace();
			_msg = internalE1.getMessage();
		} finally {				
			fis=null;
			_props=null;
		}
			
	
	}
		
	if (webAppName != null ){
 		try {
			japp1=_theRepository.getWebApplication(webAppName);
			if ( ( japp1 != null ) && (webfExist==true) && (replaceExisting == 1) ) {
				_theRepository.removeWebApp(japp1);
				japp1 = null;
			}
			} catch (JException cre){
				errflag=true;
				_msg = cre.getMessage();
				System.out.println("ERROR: "+_msg);
				cre.printStackTrace();
			}
			finally {
				aName1="WebApplication";
				vObjRestore.addElement(new String[]{aName1,webAppName});
				// An earlier application's statetype 3 keeps aName on the application name.
				if ( statetype != 3 ) {
					statetype=2;
					aName=webAppName;
				}
				webAppName=null;
				japp1 = null;
				webflag=false;
				webfExist = false;
			}
	}

			if (prop_name.startsWith("ApplicationClient"+File.separator) && prop_name.endsWith(".props")){
				//ApplicationClient info found
	
		
				ByteArrayInputStream fis= new ByteArrayInputStream(result);
				_props = new Properties();	
				try {
					_props.load(fis);
			    	strTmp=_props.getProperty("com.sybase.jaguar.applicationclient.name");

					// Client names are only listed, never removed from the repository, and only
					// for type 3; a props file without the name adds null.
					if ( isApplication() ){
					appClientNames.add(strTmp);
					}

				} catch (IOException internalE)	{
					errflag=true;
					internalE.printStackTrace();
					_msg = internalE.getMessage();
				} catch (Exception internalE1) {
					errflag=true;
					internalE1.printStackTrace();
					_msg = internalE1.getMessage();
				} finally {				
					fis=null;
					_props=null;
				}
			}	


			if (prop_name.startsWith("Package"+File.separator) && prop_name.endsWith(".props")){
				//Package info found

					pflag = true;				 		
					_versionFlag=1;
					ByteArrayInputStream fis= new ByteArrayInputStream(result);
					_props = new Properties();	
					try	{
						_props.load(fis);
			    		propsName=_props.getProperty("com.sybase.jaguar.package.name");
						System.out.println("Importing Package " + propsName + "....");
						if ( isPackage() ){
			    			_packageName=propsName;
						}
						// Package names are listed for application and web application packagers;
						// a package packager keeps just _packageName.
						if ( isApplication() || isWebApplication() ){
							packageNames.add(propsName);
						}
						
						if ( (_theRepository.getPackage(propsName)) != null ){
							pfExist = true;
						}

						// With no module name yet the package name becomes it, so in this same
						// iteration Package/P.props leads to getModule(P), a possible removal and
						// a Module pair for P.
						if ((_theModuleName==null) && (propsName!=null)) {
							_theModuleName=propsName;
						}	

					} catch (IOException internalE)	{
						errflag=true;
						internalE.printStackTrace();
						_msg = internalE.getMessage();
					} catch (Exception internalE1) {
						errflag=true;
						internalE1.printStackTrace();
						_msg = internalE1.getMessage();
					} finally {				
						fis=null;
						_props=null;
					}
				
			}	

			if ( propsName != null ) {
				try {
					

					jp=_theRepository.getPackage(propsName);	

					// Removing an existing package of the same name also clears
					// _theWebApplication, the entity a web application packager was built for.
					if ((jp != null) && (pfExist==true)  && (replaceExisting == 1)) {
						_theRepository.removePackage(jp);
						_theWebApplication = null;
					}
					
				} catch (JException cre){
					errflag=true;
					_msg = cre.getMessage();
					System.out.println("ERROR: "+_msg);
					cre.printStackTrace();
				} finally {
					aName1="Package";
					vObjRestore.addElement(new String[]{aName1,propsName});
					if ( statetype != 3 ) {
						statetype=2;
						aName=webAppName;
					}
					propsName=null;
					pfExist = false;
					pflag = false;
				}
			}
											   


			// A Module props file sets mflag and names the module directly, overriding a name
			// taken from a package.
			if (prop_name.startsWith("Module"+File.separator) && prop_name.endsWith(".props"))	
			{
				//module info found

				mflag=true;
				ByteArrayInputStream 	fis=new ByteArrayInputStream(result);
				_props=new Properties();
				try{
					_props.load(fis);
					_theModuleName=(_props.getProperty("com.sybase.jaguar.module.name"));		
			    } catch (IOException internalE1){
		  			errflag=true;
					internalE1.printStackTrace();
					_msg = internalE1.getMessage();
				} catch (Exception internalE2) {
					errflag=true;
					internalE2.printStackTrace();
					_msg = internalE2.getMessage();
				} finally {
								fis=null;
								_props=null;
								
				}

			}

			if (_theModuleName != null)	{
				try	{
					
					JModule	jm=_theRepository.getModule(_theModuleName);
					// The package block clears pfExist once its package is handled, so a module
					// named after that package is also removed here.
					if ( (jm != null) && (pfExist == false) && (replaceExisting == 1) ) {
						_theRepository.removeModule(jm);
						jm = null;
					}
				} catch (JException cre){
					errflag=true;
					_msg = cre.getMessage();
					System.out.println("ERROR: "+_msg);
					cre.printStackTrace();
				}
				finally {
					aName1="Module";
					vObjRestore.addElement(new String[]{aName1,_theModuleName});
					if ( statetype != 3 ) {
						statetype=1;
						aName=propsName;
					}
					// Cleared per entry, so the module name is found afresh for every entry.
					_theModuleName=null;
					propsName=null;
					pflag=false;
					pfExist = false;
				}

			} // 	end of mod. proc

			prop_name=null;

		}
	}

    prop_names=null;

	// second pass: load V1 package info and put the files into the repository
	if (jarf != null) prop_names = jarf.resources();

    if (prop_names!=null) {
		_rep=_theRepository.getJaguarRepository();
		
		while (prop_names.hasMoreElements() && (! errflag)){
			prop_name=(String) prop_names.nextElement();
			result = jarf.get(prop_name);
			// A V1 descriptor is not stored as a file: its properties rebuild the package through
			// _getProperties, the repository is saved if that raised no error, and the loop moves
			// on.
			if (prop_name.startsWith("jaguarpackage.prop"))	{
				_versionFlag=0;
				ByteArrayInputStream fis=new ByteArrayInputStream(result);
				_props=new Properties();
				try {
					_props.load(fis);
					_getProperties();
					System.out.println("Entity "+aName+": Finished to load components information. "+(new Date()));
				} catch (IOException ex) {
					errflag=true;
					_msg=ex.getMessage();
					ex.printStackTrace();
				}
				if (! errflag) {
					try {
						_theRepository.save();
						System.out.println("Entity "+aName+": Saved components information "+(new Date()));
					} catch (JException ex) {
						_msg="ERROR: Cannot Save Repository";
						System.out.println("Entity "+aName+": "+_msg);
						ex.printStackTrace();
						errflag=true;
					}
				}
				continue;
			}
			// A jaguarpackage_v2 entry only marks the version and is then stored like any other
			// file.
			if (prop_name.startsWith("jaguarpackage_v2"))	{
				_versionFlag=1;
			}
			// Names ending in the separator are folders and are skipped; the rest must pass
			// _isRelativeEntryName before _rep.put stores the bytes, e.g. Package/P.props is
			// stored, ../x sets errflag and ends the loop.
			if (! (prop_name.endsWith(File.separator))) {
				if (! _isRelativeEntryName(prop_name)) {
					_msg="Invalid file name "+prop_name;
					System.out.println("Entity "+aName+": "+_msg);
					errflag=true;
				} else {
				try {
					_rep.put(prop_name,0,result,false);
				} catch (UpdateError cc){
					System.out.println("Entity "+aName+": Error during put file "+prop_name);
					cc.printStackTrace();
					errflag=true;
					_msg=cc.getMessage();
				}
				}
			}
			prop_name=null;

		}

		// The marker check follows the loop, so the entries of a jar without any marker have
		// already been stored when it is rejected.
		if (_versionFlag==-1)	{
			errflag=true;
			_msg="Supplied JAR file " + pathName + " is not Jaguar file.";
			System.out.println("ERROR: "+_msg);
		}	else if ((! errflag) && GetJarFileVersion().equals("V2"))	{

			// Each kind in vObjRestore triggers its refresh once, e.g. pairs Package P, Module P,
			// Package Q give one refreshPackages and one refreshModules; a web application also
			// refreshes servlets.
			boolean statusA = false;
			boolean statusW = false;
			boolean statusM=false;
			boolean statusP=false;
			for (int y=0;y<vObjRestore.size();y++) {
				aName=((String []) vObjRestore.elementAt(y))[0];
				if (aName.equals("Application") == true && statusA==false)  {
					_theRepository.refreshApplications();
					statusA=true;
				} else if (aName.equals("WebApplication") == true && statusW==false) {
					_theRepository.refreshWebApps();	
					_theRepository.refreshServlets();	
					statusW=true;
				} else if (aName.equals("Module") == true && statusM==false) {
					_theRepository.refreshModules();	
					statusM=true;
				} else if (aName.equals("Package") ==true && statusP==false)	{
					_theRepository.refreshPackages();
					statusP=true;
				}
				aName=null;
			}
		}
	}


	// Lists are copied into arrays only when non-empty, so an empty list leaves the field at its
	// earlier value, null on a fresh packager.
	if ( isApplication() || isWebApplication() ){
		//given a package application store the jaguar packages
		//and j2ee applications in a global variable in the _packages
		//and _webAppsInApplication global

		if ( !packageNames.isEmpty() ) {
			_packages = new String[packageNames.size()];
			Object[] packages = packageNames.toArray();
			for ( int z=0;z<packageNames.size();z++ ){
				_packages[z]=(String)packages[z];
			}
		}
			
		if ( !webappNames.isEmpty() ) {
			_webAppsInApplication = new String[webappNames.size()];
			Object[] webapps = webappNames.toArray();
			for ( int z=0;z<webappNames.size();z++ ){
				_webAppsInApplication[z]=(String)webapps[z];
			}
		}

		if ( !appClientNames.isEmpty() ) {
			_appClientsInApplication = new String[appClientNames.size()];
			Object[] appclients = appClientNames.toArray();
			for ( int z=0;z<appClientNames.size();z++ ){
				_appClientsInApplication[z]=(String)appclients[z];
			}
		}

	}

}

public boolean isApplication()
{
	if ( _type == 3 ){
		return true;
	} else {
		return false;
	}
}

public boolean isPackage()
{
	if ( _type == 1 ){
		return true;
	} else {
		return false;
	}
}

public boolean isWebApplication()
{
	if ( _type == 2 ) {
		return true;
	} else {
		return false;
	}
}

/**
 * Both values are static, so this sets the extra files for every JPackager, and each later
 * export's getMiscInfo adds them until replaced.
 */
public void setStrArray(String[] sArray,int items){
	itemCount=items;
	_strArray=sArray;
}
   
   
};
