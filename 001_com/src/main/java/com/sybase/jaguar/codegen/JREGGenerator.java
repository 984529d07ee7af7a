package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.util.JException;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * Builds a REGEDIT4 registry script that registers the ActiveX proxy for one Jaguar component, or
 * for every component of a package, and can import that script by running regedit.
 */
class JREGGenerator extends JGenerator
{
    private static String       _HKEY_CLASSES_ROOT      = "HKEY_CLASSES_ROOT";
    private static String       _INPROCSERVER           = "InProcServer32";
    private static String       _PROXY_SERVER_NAME      = "jagproxy.dll";
    private static String       _DEFAULT_ICON_NAME      = "jagproxy.bmp";
    private static String       _THREADING_MODEL        = "ThreadingModel";
    private static String       _APARTMENT_THREADING    = "Apartment";
    private static String       _CLSID                  = "CLSID";
    private static String       _PROGID                 = "ProgID";
    private static String       _VERS_INDEP_PROG_ID     = "VersionIndependentProgID";
    private static String       _COMPONENT_TYPE_LIB     = " Proxy Component Type Library";
    private static String       _METHODS                = "Methods";
    private static String       _ARGCNT                 = "NumberOfArgs";
    private static String       _HASRESULT              = "HasResult";
    private static String       _RETTYPE                = "ReturnType";
    private static String       _PARAMETERS             = "Parameters";
    private static String       _PARAMETER              = "Parameter";
    private static String       _PARAM_TYPE             = "ParamType";
    private static String       _PARAM_MODE             = "ParamMode";
    private static String       _TYPE_LIB               = "TypeLib";
    private static String       _DEFAULT_ICON           = "DefaultIcon";
    private static String       _CURRENT_VERSION        = "CurVer";
    private static String       _CURRENT_VERSION_NUM    = "1.0";
    private static String       _FALSE                  = "FALSE";
    private static String       _VOID                   = "void";
    private static String       _INITIALIZE             = "Initialize";
    private static String       _GET_RECORDSET          = "GetRecordSet";
    private static String       _REGEDIT4               = "REGEDIT4";
    private static String       _REGEDIT                = "REGEDIT";
    private static String       _DIR                    = "DIR";
    private static String       _WIN32                  = "win32";
    private static String       _DLL                    = "dll";
    private static String       _TLB                    = "tlb";
    private static String       _JAGUAR_COMPONENT       = " Jaguar Component"; 
    private static String       _PROGRAMMABLE           = "Programmable";
    private static String       _IS_JAG_COMPONENT       = "IsJaguarComponent"; // Marks a Jaguar Component under its CLSID.
    private static String       _JAG_PKG_NAME           = "JaguarPackageName";
    private static String       _JAG_COMPONENT_NAME     = "JaguarComponentName";
    private static String       _JAG_VERSION            = "JaguarVersion";
    private static String       _JAGUAR_PROP            = "JAGUAR";
    private static String       _PACKAGE                = "Package";
    private static String       _COMPONENT              = "Component";
    private static String       _EMPTY_STRING           = "";
    private static String       _TRUE                   = "TRUE";
    private static String       _ZERO                   = "0";
    private static String       _ONE                    = "1";
    private static String       _BACKSLASH              = "\\";
    private static String       _AT                     = "@";
    private static String       _QUOTE                  = "\"";
    private static String       _EQUALTO                = "= ";       // There is a space after the equal to sign.
    private static String       _FILE_SEPARATOR         = "file.separator";
    private static String       _REG_FILE_EXTENSION     = ".reg";
    private static String       _TLB_FILE_EXTENSION     = ".tlb";
    private static String       _REGEDIT_EXE            = "regedit";
    
    private static int          _MINUS_ONE              = -1;
    // Jaguar default methods
    private static int          _INITIALIZE_ID          = 4;
    private static int          _GET_RECORDSET_ID       = 5;
    
    private JJavaStubEnv            _stubEnv;       // Used to set up the code base and create the REG files.
    /**
     * Set by generateComponentEntries and read by every later writer of CLSID and Methods keys, so
     * generateComponentEntries must run first for each interface.
     */
    private String                  _clsId;
    /**
     * Set by generateCLSIDEntries and read by generateTypeLibEntries, so the CLSID entries must be
     * written before the TypeLib entries.
     */
    private String                  _typeLibID;
    private String                  _currPkgName;
    private String                  _currClassName;
    private String                  _proxyServerLoc;
    // Used for registering
    private File                    _currFile;
    /**
     * Writer for _currFile; it is opened and closed by generate, once per package or component.
     */
    private JJavaSourceFile         _currREGFile;

    private JInterface            _currIntf;
    private JMethod               _currMeth;
    private JParameter            _currParam;
    /**
     * Id of the next user method; it runs on across the interfaces of a component, as the
     * component's type library numbers them.
     */
    private int                   _currMethId;
    /**
     * When true, each finished REG file is passed to regedit as soon as it is closed.
     */
    private boolean               _registerFlag;
    
//-------------------------------------------------------------------------------------------
//  Constructor : 
//-------------------------------------------------------------------------------------------    
    protected JREGGenerator(JPackage thePackage, 
                            JComponent theComponent, 
                            String theCodeBase,
                            String theProxyServerLoc,
                            boolean registerFlag) 
    {
        super(thePackage, theComponent, theCodeBase);
        _proxyServerLoc = theProxyServerLoc;
        _registerFlag = registerFlag;
        _stubEnv = new JJavaStubEnv();
    }
    
    protected void finalize() throws Throwable 
    {
        super.finalize();
    }
    
 //------------------------------------------------------------------------------
// Method : protected void JREGGenerator.generate
// Desc   : This is a template method for generating the package components.
//------------------------------------------------------------------------------
    protected void generate() throws JException
    {
        // First, get the name of the package and class for which we are generating code.
        _currPkgName = _pkg.getName();
        // Throw exception if we get incorrect info
        if(_currPkgName == null || _currPkgName.length() == 0)
            throw new JException("Name of package not found in repository.");
        // The code base must be set up before any REG file is created through _stubEnv.
        _stubEnv.start(_codebase); // Just set up the code base.
        if (_comp == null)
        {
                // Generate one REG file for all components of the package
                Enumeration components = _pkg.getComponents();
                // Without a component list no REG file is created or registered.
                if (components == null)
                        return;
                _currPkgName = _pkg.getName();
                _currFile = _stubEnv.createREGFile(_currPkgName);
                _currREGFile = new JJavaSourceFile(_currFile);
                // The REGEDIT4 header is written once, because all components of the package share
                // this single file.
                _currREGFile.write(_REGEDIT4+_NEWLINE);                 
                while (components.hasMoreElements())
                {
                        // _comp is reused as the loop variable, so after the loop it keeps the
                        // last component and a later call to generate takes the single-component
                        // branch.
                        _comp = (JComponent) components.nextElement();
                        // Throw exception if we get incorrect info
                        if(_comp == null)
                                throw new JException("Invalid component metadata in repository for Package "+_currPkgName+_PERIOD);
                        _currClassName = _comp.getName();
                        // Throw exception if we get incorrect info
                        if(_currClassName == null || _currClassName.length() == 0)
                                throw new JException("Name of stub class not found in repository.");
                        
                        // At package level the type library ID, the TLB file name and the TypeLib
                        // description all come from the package rather than from the component.
                        generateREGForComponent(true);
                }
                _currREGFile.close();
                if (_registerFlag)
                {
                        // The combined file is registered only once, after every component has
                        // been written and the file has been closed.
                        registerFile();
                }         
        }
        else
        {
                _currPkgName = _pkg.getName();
                _currClassName = _comp.getName();
                // Throw exception if we get incorrect info
                if(_currClassName == null || _currClassName.length() == 0)
                        throw new JException("Name of stub class not found in repository.");        
                // At component level all interfaces share one REG file named after the component,
                // which is registered once it is closed.
                _currFile = _stubEnv.createREGFile(_currClassName);
                _currREGFile = new JJavaSourceFile(_currFile);
                _currREGFile.write(_REGEDIT4+_NEWLINE);
                generateREGForComponent(false);        
                _currREGFile.close();
                if (_registerFlag)
                {
                        registerFile();
                }
        }         
    }  // End of function generate() ----------------------------------------------------
 
//------------------------------------------------------------------------------
// Method : private void JREGGenerator.generateREGForComponent(boolean)
// Desc   : This function allows for package level generation of RegistryFiles
//          if the passed in variable %packageLevel% is set to true.  If the
//          value is false the method will do Component level generation.
//------------------------------------------------------------------------------   
    private void generateREGForComponent(boolean packageLevel) throws JException
    {   
        Enumeration interfaces = _comp.getInterfaces();
        if (interfaces == null)
            return;
        _currMethId = _USER_METHOD_START_ID;
        while (interfaces.hasMoreElements())
        {
            _currIntf = (JInterface) interfaces.nextElement();
            // Throw exception if we get incorrect info
            if(_currIntf == null)
                throw new JException("Invalid interface metadata in repository for Component "+_currClassName+_PERIOD);        
            generateREGForInterface(packageLevel);         
        }  // End of while  
    } // End of function generateREGForComponent  ---------------------------------------   
    
//------------------------------------------------------------------------------
// Method : private void JREGGenerator.generateREGForInterface(boolean)
// Desc   : This function allows for package level generation of RegistryFiles
//          if the passed in variable %packageLevel% is set to true.  If the
//          value is false the method will do Component level generation.
//------------------------------------------------------------------------------   
    private void generateREGForInterface(boolean packageLevel) 
        throws JException
    {
        // The order matters: this call sets _clsId, which the next calls use, and
        // generateCLSIDEntries sets _typeLibID, which generateTypeLibEntries uses.
        generateComponentEntries();
        generateCLSIDEntries(packageLevel);
        generateDefMethodEntry();

        Enumeration mtds = _comp.getMethodsByInterface(_currIntf.getFullName());
        // Generate all of the user defined methods.
        while (mtds.hasMoreElements())
        {
            _currMeth = (JMethod) mtds.nextElement();
            // Throw exception if we get incorrect info
            if(_currMeth == null)
                throw new JException("Invalid method metadata in repository for Interface "+_currClassName+_PERIOD);        
            generateMethod(_currMethId++);
        }        
        // At package level every interface writes the same package TypeLib key again with
        // identical values.
        generateTypeLibEntries(packageLevel);
    }  // End of method generateREGForInterface -------------------------------------------

//------------------------------------------------------------------------------
// Method : void JREGGenerator.generateComponentEntries
// Desc   : This function generates all of the registry entries for "ComponentEntries".
//------------------------------------------------------------------------------
    void generateComponentEntries() throws JException
    {
        // All of the component entries have this mandatory format.
        // <_HKEY_CLASSES_ROOT>\<_currPkgName>.<_currClassName>
        // @ = Component_Name " Jaguar Component"
        StringBuffer regTxt = new StringBuffer();
        
        // First, set up the Component Entries in the Registry
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _currPkgName+_PERIOD+
                      _currClassName + _CLOSE_SQUARE_PAREN + _NEWLINE);
        // "@" sets the default value of the key opened above it. For package Bank and component
        // Account the value is the ProgID followed by " Jaguar Component".
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName + _PERIOD +_currClassName+
                 _JAGUAR_COMPONENT + _QUOTE + _NEWLINE);
        
        // Now, set the CLSID that is found under this key.
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _currPkgName+_PERIOD+_currClassName +
                _BACKSLASH + _CLSID + _CLOSE_SQUARE_PAREN + _NEWLINE);
        
        _clsId = _comp.getComponentProxyUUID();      
        // A component without a proxy UUID cannot be registered, because every later CLSID key is
        // built from it.
        if (_clsId.equals(_EMPTY_STRING))
        {
            throw new JException("The CLSID for the Component could not be found in the Jaguar Repository : "+
                _comp.getName());
        }
        regTxt.append(_AT + _EQUALTO + _QUOTE + _OPEN_SCOPE_BRACE+_clsId+_CLOSE_SCOPE_BRACE +
            _QUOTE + _NEWLINE);
        
        // Now, add the current version of the component to the registry
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _currPkgName+_PERIOD+
                  _currClassName + _BACKSLASH + _CURRENT_VERSION + _CLOSE_SQUARE_PAREN + _NEWLINE);
        // CurVer points to version "1", which matches the ".1" ProgID key written next.
        regTxt.append(_AT + _EQUALTO + _QUOTE + _ONE + _QUOTE + _NEWLINE);
        
        // Next, set up the version 1 Component for the Registry
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _currPkgName+_PERIOD+_currClassName +
                _PERIOD + _ONE + _CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName+_PERIOD+_currClassName +
                _JAGUAR_COMPONENT + _QUOTE + _NEWLINE);
        
        // Now, set the CLSID that is found under this key.
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _currPkgName+_PERIOD+_currClassName +
                _PERIOD + _ONE + _BACKSLASH + _CLSID +_CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _OPEN_SCOPE_BRACE + _comp.getComponentProxyUUID() +
                _CLOSE_SCOPE_BRACE + _QUOTE + _NEWLINE);        
        
        // set the values in the Registry file
        _currREGFile.write(regTxt.toString());
    } // End of method generateComponentEntries()  --------------------------------------------

//------------------------------------------------------------------------------
// Method : void JREGGenerator.generateCLSIDEntries
// Desc   : This function generates all of the registry entries for "CLSID".
//------------------------------------------------------------------------------    
    void generateCLSIDEntries(boolean packageLevel) throws JException
    {
        // All of the component entries have this mandatory format.
        // <_HKEY_CLASSES_ROOT>\\CLSID\"<{Jaguar Component GUID}>"
        // @ = Component_Name " Jaguar Component"
        StringBuffer regTxt = new StringBuffer();
        
        // Set up the CLSID key of the component
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH  + _OPEN_SCOPE_BRACE+_clsId+_CLOSE_SCOPE_BRACE +
                _CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName + _PERIOD +_currClassName+
                 _JAGUAR_COMPONENT + _QUOTE + _NEWLINE);  
        
        // Now, set up the ProgID in the CLSID
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH +
                _PROGID + _CLOSE_SQUARE_PAREN + _NEWLINE);
        // The ProgID is the version-dependent name ending in ".1", and the next key holds the name
        // without the version.
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName+_PERIOD+_currClassName +
                _PERIOD + _ONE + _QUOTE + _NEWLINE);     
        
        // Now, set up the VersionIndependentProgID in the CLSID
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE +_clsId+_CLOSE_SCOPE_BRACE + _BACKSLASH +
                _VERS_INDEP_PROG_ID + _CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE +  _currPkgName+_PERIOD+_currClassName +
                _QUOTE + _NEWLINE); 
        
        // Set up the InprocServer32 Directory in the CLSID
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId+_CLOSE_SCOPE_BRACE + _BACKSLASH +
                _INPROCSERVER + _CLOSE_SQUARE_PAREN + _NEWLINE);
        String proxyServerLoc = getProxyServerLoc();
        File f = new File (proxyServerLoc);
        // The check is on the full path including jagproxy.dll, so a directory that lacks the DLL
        // is rejected as well.
        if( ! f.exists())
        {
            throw new JException("The directory location specified for the Jaguar ActiveX Proxy Server was invalid.");
        }
        
        regTxt.append(_AT + _EQUALTO + _QUOTE + proxyServerLoc + _QUOTE + _NEWLINE); 
        
        // Set up the Threading Model description
        regTxt.append(_QUOTE + _THREADING_MODEL + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE +
                _APARTMENT_THREADING +_QUOTE + _NEWLINE);        
        
        // Set up the Type Lib under the CLSID
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH +
                _TYPE_LIB + _CLOSE_SQUARE_PAREN + _NEWLINE);
        _typeLibID = getTypeLibID(packageLevel);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _OPEN_SCOPE_BRACE +_typeLibID+
                _CLOSE_SCOPE_BRACE + _QUOTE + _NEWLINE);  
        
        // Add the DefaultIcon entry under the CLSID
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId +_CLOSE_SCOPE_BRACE + _BACKSLASH +
                _DEFAULT_ICON + _CLOSE_SQUARE_PAREN + _NEWLINE);
        // The icon path is not checked for existence, unlike the proxy server path.
        regTxt.append(_AT + _EQUALTO + _QUOTE + getDefaultIcon() + _QUOTE + _NEWLINE);        
        
        // Add the Programables
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH +
                _PROGRAMMABLE + _CLOSE_SQUARE_PAREN + _NEWLINE);
        
        // Add the Jaguar Component flag
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH +
                _IS_JAG_COMPONENT + _CLOSE_SQUARE_PAREN + _NEWLINE);
        // IsJaguarComponent, together with the version, package and component values below, is
        // written under the CLSID.
        regTxt.append(_AT + _EQUALTO + _QUOTE + _TRUE + _QUOTE + _NEWLINE);        
                
        // Add the Jaguar Version
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH + 
                _JAG_VERSION + _CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _CURRENT_VERSION_NUM + _QUOTE + _NEWLINE);         
        
        // Add the Package Name
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH + 
                _JAG_PKG_NAME + _CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName + _QUOTE + _NEWLINE);         
        
        // Add the ComponentName
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID +
                _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE + _BACKSLASH + 
                _JAG_COMPONENT_NAME + _CLOSE_SQUARE_PAREN + _NEWLINE);
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currClassName + _QUOTE + _NEWLINE);          
        
        // set the values in the Registry file
        _currREGFile.write(regTxt.toString());         
    } // End of method generateCLSIDEntries  ----------------------------------------------


//------------------------------------------------------------------------------
// Method : void JREGGenerator.generateTypeLibEntries
// Desc   : This function generates the registry entries under the TypeLib directory
//          under the HKEY_CLASSES_ROOT folder.
//------------------------------------------------------------------------------    
    void generateTypeLibEntries(boolean packageLevel) throws JException
    {
      // Create the following directory chain to have the registry entries.
        // <_HKEY_CLASSES_ROOT>\TypeLib\<{TypeLib GUID}>\<version #>"<Package.Component> Proxy Component Type Library"
        // <_HKEY_CLASSES_ROOT>\TypeLib\<{TypeLib GUID}>\<version #>\<int>\win32"<TypeLibFullPath>"
        StringBuffer regTxt = new StringBuffer();
        
        // Set up the Type Library Key 
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _TYPE_LIB + _BACKSLASH +
                _OPEN_SCOPE_BRACE + _typeLibID + _CLOSE_SCOPE_BRACE + _CLOSE_SQUARE_PAREN + _NEWLINE);
        
        // At package level the description omits the component. Package Bank gives "Bank Proxy
        // Component Type Library", because _COMPONENT_TYPE_LIB starts with a space.
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName);
        if(!packageLevel)
            regTxt.append(_PERIOD+_currClassName);
        regTxt.append(_COMPONENT_TYPE_LIB + _QUOTE + _NEWLINE);
        
        // Create the TypeLib Version directory and version Values
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _TYPE_LIB + _BACKSLASH +
                _OPEN_SCOPE_BRACE + _typeLibID + _CLOSE_SCOPE_BRACE + _BACKSLASH + 
                _CURRENT_VERSION_NUM + _CLOSE_SQUARE_PAREN + _NEWLINE);
        
        regTxt.append(_AT + _EQUALTO + _QUOTE + _currPkgName);
        if(!packageLevel)
            regTxt.append(_PERIOD+_currClassName);
        regTxt.append(_COMPONENT_TYPE_LIB + _QUOTE + _NEWLINE);    
                
        // Make the 0 directory and the DIR key holding the Type Lib directory
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _TYPE_LIB + _BACKSLASH +
                _OPEN_SCOPE_BRACE + _typeLibID + _CLOSE_SCOPE_BRACE + _BACKSLASH + 
                _CURRENT_VERSION_NUM + _BACKSLASH + _ZERO + _BACKSLASH + _DIR + _CLOSE_SQUARE_PAREN
                + _NEWLINE);   
        // Add the DIR value Default Value for the Type Lib    
        
        String codebaseDir=_EMPTY_STRING;
        // An empty code base falls back to one file separator, which appendBackSlashes doubles. On
        // Windows that is a doubled backslash.
        if (_codebase.equals(_EMPTY_STRING))
        {
            codebaseDir =  new StringBuffer(System.getProperty(_FILE_SEPARATOR)).toString(); 
        }
        else
        {
            codebaseDir = _codebase;
        }        
        String codebaseDirWithBackslashes = appendBackSlashes(codebaseDir);
        regTxt.append(_AT + _EQUALTO + _QUOTE + codebaseDirWithBackslashes + _QUOTE + _NEWLINE);
        
        // Make the win32 key holding the full path of the Type Lib
        regTxt.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _TYPE_LIB + _BACKSLASH +
                _OPEN_SCOPE_BRACE + _typeLibID + _CLOSE_SCOPE_BRACE + _BACKSLASH + 
                _CURRENT_VERSION_NUM + _BACKSLASH + _ZERO + _BACKSLASH + _WIN32 + _CLOSE_SQUARE_PAREN
                + _NEWLINE);        
        // Add the Win32 Value Default Value for the Type Lib
        String compTLBFileName= getTLBFileName(packageLevel);

        regTxt.append(_AT + _EQUALTO + _QUOTE ) ;
        // With an empty code base nothing comes before the file name, so the value starts with the
        // two literal backslashes below.
        if( ! _codebase.equals(_EMPTY_STRING))
        {
            regTxt.append( codebaseDirWithBackslashes);  
        }
        
        // Two literal backslashes are used here whatever the platform separator is. Code base
        // C:\gen and package Bank give C:\\gen\\Bank.tlb in the file, and regedit reads that as
        // C:\gen\Bank.tlb.
        regTxt.append(_BACKSLASH+_BACKSLASH+compTLBFileName+
            _TLB_FILE_EXTENSION + _QUOTE + _NEWLINE);        
        
        // set the values in the Registry file
        _currREGFile.write(regTxt.toString());          
    } // End of method generateTypeLibEntries()   ----------------------------------------

//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.getTypeLibID()
//  Desc   : This method returns the Type Library ID of the package or the component.
//-------------------------------------------------------------------------------------------
    String getTypeLibID(boolean packageLevel) throws JException
    {
        String tmpTypeLibId;
        StringBuffer exceptionMsg = new StringBuffer();
        
        if(packageLevel)
        {
                // At package level the package's type library UUID is used, so all components of
                // the package share one type library.
                tmpTypeLibId = _pkg.getPackageTypeLibProxyUUID();
                exceptionMsg.append(_PACKAGE + _WHITESPACE + _pkg.getName());
        }
        else
        {
                tmpTypeLibId = _comp.getComponentTypeLibProxyUUID();
                exceptionMsg.append(_COMPONENT + _WHITESPACE + _comp.getName());
        }        
        // An empty UUID is rejected. The message names the package or the component, whichever was
        // looked up.
        if (tmpTypeLibId.equals(_EMPTY_STRING))
        {
            throw new JException("The CLSID for the Type Library could not be found in the Jaguar Repository under the following category : " + 
                exceptionMsg.toString());
        }
        return tmpTypeLibId;
    } // End of method getTypeLibID() --------------------------------------------
    
//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.getTLBFileName()
//  Desc   : This method returns the name for the Type Library: the package name
//           at package level, otherwise the name of the current component.
//-------------------------------------------------------------------------------------------
    String getTLBFileName(boolean packageLevel) throws JException
    {
        String retStr;
        // The name has no extension; generateTypeLibEntries appends ".tlb".
        if(packageLevel)
        {
                retStr = _currPkgName;
        }
        else
        {
                retStr = _currClassName;  
        }
        return retStr;  
    } // End of method getTLBFileName  ----------------------------------------------------
    
//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.getProxyServerLoc()
//  Desc   : This method returns the path of the Proxy Server dll that is to be be used.
//-------------------------------------------------------------------------------------------
    String getProxyServerLoc() throws JException
    {
        StringBuffer retStr = new StringBuffer();
        if( _proxyServerLoc != _EMPTY_STRING || _proxyServerLoc.length() != 0)
        {
            // The directory is escaped and then joined to jagproxy.dll by two separators. On
            // Windows, C:\Jag becomes C:\\Jag\\jagproxy.dll.
            retStr.append(appendBackSlashes(_proxyServerLoc));
            retStr.append(System.getProperty(_FILE_SEPARATOR));
            retStr.append(System.getProperty(_FILE_SEPARATOR));
            retStr.append(_PROXY_SERVER_NAME);
        }
        
        return retStr.toString();  
    } // End of method getProxyServerLoc()----------------------------------------------------  
    
//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.getDefaultIcon()
//  Desc   : This method returns the location of the default Icon.
//-------------------------------------------------------------------------------------------
    String getDefaultIcon() throws JException
    {
        StringBuffer retStr = new StringBuffer();
        // Same layout as getProxyServerLoc, but with jagproxy.bmp and with no check of the
        // location.
        retStr.append(appendBackSlashes(_proxyServerLoc));
        retStr.append(System.getProperty(_FILE_SEPARATOR));
        retStr.append(System.getProperty(_FILE_SEPARATOR));
        retStr.append(_DEFAULT_ICON_NAME);
        return retStr.toString();  
    } // End of method getDefaultIcon()    -----------------------------------------------------  
    
//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.registerFile
//  Desc   : This method registers the file that has been generated.
//-------------------------------------------------------------------------------------------
    void registerFile() throws JException
    {
        // Execute REGEDIT.EXE to register this file.
        // Executing the binary: " REGEDIT <regfile>"
        
        Process regeditProcess = null;
        Runtime rt = null;
        try
        {
            rt = Runtime.getRuntime();
            // The file path is passed as one argument so that a path with spaces stays whole.
            regeditProcess = rt.exec(new String[] { _REGEDIT, _currFile.getAbsolutePath() });
            DataInputStream in=new DataInputStream(regeditProcess.getInputStream());
            BufferedReader dataInput = new BufferedReader(new InputStreamReader(in));
            
            // Standard output is read to its end before waitFor, so a full output pipe cannot
            // block the child process while this thread waits.
            String msg=dataInput.readLine();
            while (msg != null)
            {
                // The output of regedit is discarded.
                msg=dataInput.readLine();
            }
            
            regeditProcess.waitFor();
            // Any non-zero exit code of regedit is turned into a JException.
            if (regeditProcess.exitValue() != 0)
            {
                throw new JException("REGEDIT reported an error while registering the Registry (REG) File.");
            }
        }
        catch (IOException io)
        {
            throw new JException("The binary \"REGEDIT.EXE\" either could not be found in "+
                 " the System PATH or could not be executed. Please contact Powersoft Technical Support.");
        }
        catch (InterruptedException ie)
        {
            throw new JException("The binary \"REGEDIT.EXE\" either could not be found in "+
                 " the System PATH or could not be executed. Please contact Powersoft Technical Support.");
        }

    } // End of function registerFile  ---------------------------------------------------

//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.appendBackSlashes
//  Desc   : This method takes in a string with single file separators and turns
//           them to two.  This is necessary because RegistryFiles
//           cannot take a single backslash but require a double backslash.
//-------------------------------------------------------------------------------------------
    String appendBackSlashes(String str) 
    {
        // strtIndex marks the start of the text not yet copied, and indexToContinueFrom is where
        // the next search starts.
        int strtIndex=0, indexToContinueFrom=0;
        
        StringBuffer returnStr = new StringBuffer();
        int length= str.length();
        // The separator is taken from file.separator, so on a platform whose separator is "/"
        // slashes are doubled instead of backslashes.
        while((indexToContinueFrom = str.indexOf(System.getProperty(_FILE_SEPARATOR),indexToContinueFrom)) != ((_MINUS_ONE)))
        {
            returnStr.append(str.substring(strtIndex,indexToContinueFrom));
            returnStr.append(System.getProperty(_FILE_SEPARATOR));
            returnStr.append(System.getProperty(_FILE_SEPARATOR));
            // Moving one past the match relies on the separator being a single character. With no
            // separator the whole string is copied unchanged, and an empty string returns empty.
            strtIndex=++indexToContinueFrom;
        }
        returnStr.append(str.substring(strtIndex,length));
        return returnStr.toString();
    } // End of function  appendBackSlashes ------------------------------------------------

//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.generateMethod
//  Desc   : This method generates a Method entry in the Registry File.
//-------------------------------------------------------------------------------------------   
    private void generateMethod(int methodId) throws JException
    {

        boolean hasResults=false;
        StringBuffer regBuffer = new StringBuffer();
        StringBuffer regTxt = new StringBuffer();
        
        /***
         *      [<_HKEY_CLASSES_ROOT>\<_BACKSLASH>{<_clsID>}\_METHODS]
         *           _HASRESULT          REG_SZ <value from the repository>
         *           _RETTYPE            REG_SZ <"void">
         *           _ARGCNT             REG_SZ <0 -> N>
         ***/        
        
        // Get the CLSID for the registry entry
         regBuffer.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID 
             + _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId + _CLOSE_SCOPE_BRACE
             + _BACKSLASH + _METHODS);
        
        // Add the method name in the Registry
        String methName = _currMeth.getName();
        if(methName==null)
            throw new JException("Name of method not found in repository.");        

        // Key Methods\<id> maps the method ID to the method name.
        regTxt.append(regBuffer.toString()+_BACKSLASH + methodId +
        _CLOSE_SQUARE_PAREN + _NEWLINE);   // key "<methodid>" 
        regTxt.append(_AT + _EQUALTO + _QUOTE + methName + _QUOTE + _NEWLINE);  
    
        StringBuffer methNameKeyName = new StringBuffer();
        methNameKeyName.append(regBuffer.toString()+_BACKSLASH+methName);
            
        // Key Methods\<name> holds the default value, HasResult, ReturnType and NumberOfArgs of
        // the method.
        regTxt.append(methNameKeyName.toString()+_CLOSE_SQUARE_PAREN + _NEWLINE); // key "<method name>"
    
        // Set up the HasResults 
        String strHasResult=_currMeth.getHasResults();   
            
        hasResults=strHasResult.equalsIgnoreCase(_TRUE);

        regTxt.append(_AT + _EQUALTO + _QUOTE + methName + _QUOTE + _NEWLINE);   
        // HasResult is written exactly as the repository returns it, without any change of case.
        regTxt.append(_QUOTE + _HASRESULT + _QUOTE + _WHITESPACE + _EQUALTO 
                    + _QUOTE + strHasResult + _QUOTE+ _NEWLINE);
                    
        // Set up the Return Type
        String retType = _currMeth.getReturnType();
        
        // A missing return type is still rejected, even though the value written is replaced by
        // void.
        if(retType == null)
            throw new JException("Invalid return type in repository for Method "+
                methName+_PERIOD);
            
        // The registered return type is always void
        retType = _VOID;
        
        // Add the return type to the Registry file
        regTxt.append(_QUOTE + _RETTYPE + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE + retType + _QUOTE + _NEWLINE);
    
        // Set up the arguments
        String strParamCount = _currMeth.getNumParameters();
        
        // Add the parameterCount to the RegistryFile
        regTxt.append(_QUOTE + _ARGCNT + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE + strParamCount + _QUOTE + _NEWLINE);  
    
        // The count is written first as text and then parsed. A non-numeric count throws
        // NumberFormatException, which is not a JException. A count of zero or less writes no
        // Parameters key.
        int numParam = Integer.parseInt(strParamCount);
        
        boolean firstPass = true;
        StringBuffer paramParentKeyName = new StringBuffer(
            new StringBuffer(methNameKeyName.toString()+ _BACKSLASH + _PARAMETERS).toString());
        
        // Get the Parameter Info for the given Method and
        // add it to the RegistryFile
        for (int parCnt = 1; parCnt <= numParam; parCnt++)
        {
            
            // Only append the opening the Parameter list once if there are
            // any parameters
            if(firstPass == true)
            {
                // The Parameters key is opened once, before the first parameter, and only when
                // there is at least one parameter.
                regTxt.append(paramParentKeyName.toString()+_CLOSE_SQUARE_PAREN  + _NEWLINE);
                firstPass = false;
            }
            
            // Get the parameter
            _currParam = _currMeth.getParameter(parCnt);
            // If not found, throw
            if(_currParam==null)
                throw new JException("Invalid parameter metadata in repository for Method "+methName+_PERIOD);   
            // Set up the parameter name info
            String currPar = _currParam.getName();
            if(currPar==null)
                throw new JException("Name of parameter not found in repository for Method."+methName+_PERIOD);           
            int currIndex = parCnt-1; // the registry expects this to start with 0.
            String strCurrIdx = new Integer(currIndex).toString();
            // Repository index 1 becomes key Parameter0, so the keys run from Parameter0 to
            // Parameter<n-1>.
            StringBuffer paramRegistryName = new StringBuffer( new StringBuffer(
                paramParentKeyName.toString() + _BACKSLASH +  _PARAMETER + strCurrIdx ).toString());
            regTxt.append(paramRegistryName.toString()+_CLOSE_SQUARE_PAREN  + _NEWLINE);   
            // Set up the parameter type info
            String paramType = _currParam.getType();
            if(paramType==null)
                throw new JException("Invalid parameter type in repository for Parameter "+
                    currPar+_PERIOD);
            // Each Parameter<n> key gets its own name as default value, followed by ParamMode and
            // ParamType.
            regTxt.append(_AT + _EQUALTO + _QUOTE + _PARAMETER + strCurrIdx + _QUOTE + _NEWLINE);
            
            int ParamModeInt = getArgFlag(_currParam.getMode());
                     
            // Add the Parameter Mode for the given parameter
            String strParamMode = new Integer(ParamModeInt).toString();
            regTxt.append(_QUOTE + _PARAM_MODE + _QUOTE + _WHITESPACE + _EQUALTO 
                + _QUOTE + strParamMode + _QUOTE + _NEWLINE);
            
            // check the type mode get the Java type
            if(JTypetable.GetJavaType(paramType,ParamModeInt) == null)
                throw new JException("A Fatal Internal Error has occured !" ); 
            // Add the Param Type to the Registry
            regTxt.append(_QUOTE + _PARAM_TYPE + _QUOTE + _WHITESPACE + _EQUALTO 
                + _QUOTE + paramType + _QUOTE + _NEWLINE);            
        } // End of for loop
    
        // set the values in the Registry file
        _currREGFile.write(regTxt.toString());        
    }  // End of function generateMethod  ---------------------------------------------------

//-------------------------------------------------------------------------------------------
//  Method : JREGGenerator.generateDefMethodEntry
//  Desc   : This method generates the default method entries in the
//           Registry File.  These entries are "Initialize" and "GetRecordSet".
//-------------------------------------------------------------------------------------------
    void generateDefMethodEntry()
    {
        StringBuffer regBuffer = new StringBuffer();
        StringBuffer regTxt = new StringBuffer();
        
        // Same unclosed Methods prefix as in generateMethod. This method writes no values under
        // the Methods key itself.
        regBuffer.append(_OPEN_SQUARE_PAREN + _HKEY_CLASSES_ROOT + _BACKSLASH + _CLSID 
             + _BACKSLASH + _OPEN_SCOPE_BRACE + _clsId+_CLOSE_SCOPE_BRACE
             + _BACKSLASH + _METHODS);        
        
        regTxt.append(regBuffer.toString() +_CLOSE_SQUARE_PAREN + _NEWLINE);        
        // add the Initialize entries
        regTxt.append(regBuffer.toString() +_BACKSLASH + _INITIALIZE +
            _CLOSE_SQUARE_PAREN + _NEWLINE);   // for method name "Initialize" 
        // Initialize is registered under its name with no result, a void return and zero
        // arguments.
        regTxt.append(_AT + _EQUALTO + _QUOTE + _INITIALIZE + _QUOTE + _NEWLINE);   
        regTxt.append(_QUOTE + _HASRESULT + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE + _FALSE
            + _QUOTE + _NEWLINE);  
        regTxt.append(_QUOTE + _RETTYPE + _QUOTE + _WHITESPACE + _EQUALTO 
                + _QUOTE + _VOID + _QUOTE + _NEWLINE);        
        regTxt.append(_QUOTE + _ARGCNT + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE + 
            _ZERO + _QUOTE + _NEWLINE);
            
        String strInit = new Integer(_INITIALIZE_ID).toString();    
        // The ID key maps _INITIALIZE_ID, 4, back to the name Initialize.
        regTxt.append(regBuffer.toString() + _BACKSLASH + strInit+
            _CLOSE_SQUARE_PAREN + _NEWLINE);   // for method name "<methodId of initialize>" 
        regTxt.append(_AT + _EQUALTO + _QUOTE + _INITIALIZE + _QUOTE + _NEWLINE);        
        // add GetRecordSet entries;
        regTxt.append(regBuffer.toString() +_CLOSE_SQUARE_PAREN + _NEWLINE);        
        regTxt.append(regBuffer.toString() +_BACKSLASH + _GET_RECORDSET +
            _CLOSE_SQUARE_PAREN + _NEWLINE);   // for method name "GetRecordSet" 
        // GetRecordSet gets the same description as Initialize.
        regTxt.append(_AT + _EQUALTO + _QUOTE + _GET_RECORDSET + _QUOTE + _NEWLINE);  
        regTxt.append(_QUOTE + _HASRESULT + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE + _FALSE
            + _QUOTE + _NEWLINE);
        regTxt.append(_QUOTE + _RETTYPE + _QUOTE + _WHITESPACE + _EQUALTO 
                    + _QUOTE + _VOID + _QUOTE + _NEWLINE);        
        regTxt.append(_QUOTE + _ARGCNT + _QUOTE + _WHITESPACE + _EQUALTO + _QUOTE + 
            _ZERO + _QUOTE + _NEWLINE);
            
        String strGetRecord = Integer.toString(_GET_RECORDSET_ID);    
        // The ID key maps _GET_RECORDSET_ID, 5, back to the name GetRecordSet.
        regTxt.append(regBuffer.toString() + _BACKSLASH + strGetRecord+
            _CLOSE_SQUARE_PAREN + _NEWLINE);   // for method name "<methodId of GetRecordSet>" 
        regTxt.append(_AT + _EQUALTO + _QUOTE + _GET_RECORDSET + _QUOTE + _NEWLINE);       
        
        _currREGFile.write(regTxt.toString());        
    } // End of function generateDefMethodEntry() --------------------------------------
    
} // End of JREGGenerator
