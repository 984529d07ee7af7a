/*
 * Imports the methods described by a type-information text from JAXTypeInfo into a JRepository, as
 * components with one interface each. Import reads the text line by line: a CB line creates a
 * component, finds or creates its module and attaches an interface; each following FB line defines
 * a method on that component; the PB line after it lists that method's parameters. Methods with
 * unsupported types, non-function kinds or name clashes are skipped and counted in _numFails,
 * which picks the message Import returns, while the interface plumbing names and PB internal names
 * are skipped silently. A malformed record throws JException after the component, interface and
 * newly made module of the current CB record are rolled back; earlier components stay. The readers
 * share the current component, interface, module and method through instance fields, so they only
 * work in the line order Import drives, and two Hashtables turn AX type codes into repository type
 * names.
 */
package com.sybase.jaguar.importer;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JModule;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.JAXTypeInfo;

/**
 * Parse state lives in instance fields shared by the private readers, so calls on one instance are
 * not independent: the component and interface lists keep growing and the byte mapping changed for
 * a PB library stays in typeMapIn for any later Import.
 */
public class JAXImporter
{
  /**********************************************************************/
  /*                           Constants                                */
  /**********************************************************************/

  private static final String NL = System.getProperty("line.separator");
  /**
   * The only invoke kind _readFuncDefinition accepts; any other kind is logged as a property
   * method and counted as a failure.
   */
  private static final int _INVOKE_FUNC = 1;
  /**
   * Type codes compared against the numeric type fields of FB and PB records; _VT_ARRAY and
   * _VT_BYREF are bits ORed onto a base code, so _VT_ARRAY | _VT_CHAR is 8192 + 16 = 8208.
   */
  private static final int _VT_NULL = 1;
  private static final int _VT_CHAR = 16;
  private static final int _VT_UCHAR = 17;
  private static final int _VT_VOID = 24;
  private static final int _VT_HRESULT = 25;
  private static final int _VT_ARRAY = 8192;
  private static final int _VT_BYREF = 16384;

  /* Parameter flags tested in _readParamDefinition.*/
  private static final int _FRETVAL = 0x8;
  private static final int _FIN = 0x1;
  private static final int _FOUT = 0x2;

  /**
   * Import returns the first message when _numFails is zero and the second when at least one
   * method was skipped and counted.
   */
  private static final String _SUCCESSFUL_IMPORT = "The import succeeded.";
  private static final String _IMPORT_WITH_WARNINGS = "The import completed but not all methods could be imported.  " +
                                                      "See the Jaguar Manager console for details.";
  private static final String _MODULE_EXISTS_STR = "A module of the same name already exists.";
  private static final String _COMPONENT_EXISTS_STR = "A component of the same name already exists.";
  private static final String _INTERFACE_EXISTS_STR = "Unable to import the component.  A DuplicateElementException was thrown while creating " +
                                                      " the component's interface.";
  /**
   * Thrown when a line starts with none of CB:, FB: or PB:, which aborts the import and rolls back
   * the current component.
   */
  private static final String _TYPEINFO_BEGIN_STR = "ERROR: a type information record returned by JagGetTypeInfo did not begin with FB or PB.";
  private static final String _INCOMPLETE_FUNC_RECORD  = "ERROR: a type information method record returned by JagGetTypeInfo did not contain all the fields expected.";
  private static final String _INCOMPLETE_PARAM_RECORD = "ERROR: a type information parameter record returned by JagGetTypeInfo did not contain all the fields expected.";
  private static final String _INVALID_FUNC_RECORD = "ERROR: a type information method record returned by JagGetTypeInfo caused a NumberFormatException: ";
  private static final String _INVALID_PARAM_RECORD = "ERROR: a type information parameter record returned by JagGetTypeInfo caused a NumberFormatException: ";

  /**
   * Prefix and infix of every line logNotImported prints, giving "AX Importer Warning: <method>
   * was not imported. <reason>".
   */
  private static final String _WARNING = "AX Importer Warning: ";
  private static final String _NOT_IMPORTED = " was not imported. ";

  /**********************************************************************/
  /*                          Members                                   */
  /**********************************************************************/

  private JRepository _jrep;
  private JPackage    _jpkg;
  private boolean     _testing     = false;

  /**
   * Trimmed path handed to JAXTypeInfo.getTypeInfo outside testing mode.
   */
  private String      _path;
  /**
   * Whole type-info text; kept after Import so getTIData can return it.
   */
  private String      _tiStr;
  private boolean     _isPbTLB;
  private String      _nextRawLine;
  private String      _nextLine;
  /**
   * Module chosen by _getModule for the current CB record; the rollback in Import removes it only
   * when _createdModule is true.
   */
  private JModule     _curJModule;
  /**
   * True only when _getModule had to create the module for the current record, so a failed import
   * never removes a module that existed before.
   */
  private boolean     _createdModule;
  private JMethod     _curJMethod;
  private JComponent  _curJComp;
  /**
   * Module-qualified interface name, such as DefaultModule::Sales_Order, that _readFuncDefinition
   * passes to createMethod for every method of the current component.
   */
  private String      _fqIntfName;
  private JInterface  _curJIntf;

  /**
   * Every component and interface created by Import calls on this instance; the rollback removes
   * only the entries of the record that failed.
   */
  private Vector      _allComponents    = new Vector();
  private Vector      _allInterfaces    = new Vector();

  /**
   * Raw text fields of the FB record being read; _curMethodName is also used in every warning that
   * _readParamDefinition and createJParameter log.
   */
  private String      _curMethodMemid;
  private String      _curMethodName;
  private String      _curMethodRetTypeAX;
  private String      _curMethodInvKind;
  private String      _curMethodNumParams;
  private String      _curMethodRetTypeJag;
  private String      _curParamStr; 
  private String      _curParamName;
  private String      _curParamTypeAX;
  private String      _curParamTypeJag;
  private String      _curParamMode;
  private String      _curParamFlags;

  /**
   * Keyed by Integer AX type code: typeMapIn serves return values and in-parameters, typeMapOut
   * serves out and inout parameters whose codes carry the _VT_BYREF bit.
   */
  private Hashtable   typeMapIn     = new Hashtable();
  private Hashtable   typeMapOut    = new Hashtable();

  private int         _numFails     = 0; // Count the number of methods that could not be imported

  /**********************************************************************/
  /*                          Methods                                   */
  /**********************************************************************/

  /*----------------------------------------------------------------------------------------*/
  public JAXImporter()
  {
    // Fills both type maps once per instance; _setIsPBTLB later edits typeMapIn in place.
    initTypeMap();
  }

  /*-----------------------------------------------------------------------------------------
   
   Returns:
   
   A success message string.
   
   Throws:
   
   JException
   
   -----------------------------------------------------------------------------------------*/
  public String Import(  JRepository jrep,
                         JPackage    jpkg,
                         String      path,
                         boolean     replace  ) throws JException, DuplicateElementException
  { 
    // Whitespace around the path is dropped before it reaches getTypeInfo.
    _path = path.trim();
    // testImport and notestImport must be called before Import to take effect; in testing mode the
    // passed repository is ignored and a local one is opened with fixed arguments.
    if (!_testing)
      _jrep   = jrep;
    else
      _jrep   = new JRepository("jagadmin", "", "localhost", "9000", "rw");
      
    _jpkg   = jpkg;
    JAXTypeInfo j = new JAXTypeInfo();
    
    if (!_testing)
      _tiStr   = j.getTypeInfo(_path);
    else
      _tiStr   = new String(j.getTypeInfo(""));

    // getTypeInfo reports its own failures as text starting with ERROR, so the text is thrown as a
    // JException here, before anything is added to the repository.
    if (_tiStr.startsWith("ERROR"))
       throw new JException(_tiStr);
       
    // Must run before the loop, because for a PB library it remaps the unsigned char code in
    // typeMapIn that the FB and PB lookups below use.
    _setIsPBTLB(_tiStr);
      
    try
    {
      StringTokenizer st = new StringTokenizer(_tiStr, NL);

      // Runs until the tokenizer has no more lines; each line is dispatched on its three-character
      // prefix.
      while (true)
      {
        try
        {
          _nextRawLine = st.nextToken();
        }
        catch (NoSuchElementException nse)
        {
          break;
        }

        if (_nextRawLine.startsWith("CB:"))
        {
          // Clearing these first matters if _readCompDefinition throws, because the catch block
          // below then sees null or false. That keeps it from removing the previous, fully
          // imported component, its interface or its module.
          _curJComp = null;
          _curJIntf = null;
          _createdModule = false;
           
          _curJIntf = _readCompDefinition(_nextRawLine, _jrep, jpkg);
          // Reached only when _readCompDefinition returns, so only fully set up interfaces enter
          // the list.
          _allInterfaces.addElement(_curJIntf);
        }
        else if (_nextRawLine.startsWith("FB:"))
        {
          _curJMethod = null;
          // A null result means the method was skipped, which makes the PB line that follows it be
          // ignored.
          _curJMethod = _readFuncDefinition(_nextRawLine, _curJIntf);
        }
        else if (_nextRawLine.startsWith("PB:"))
        {
          if (_curJMethod != null)
          {
            // A false result means one parameter was rejected; the method is already on the
            // component, perhaps with the parameters read before the bad one, so the whole method
            // is removed and counted, and a failed removal is only logged.
            if (!_readParamDefinition(_nextRawLine, _curJMethod))
            {
              ++_numFails;
              try
              {
                _curJComp.removeMethod(_curJMethod);
              }
              catch (JException e)
              {
                logError(e.getMessage());
              }
            }
          }
          // Cleared after every PB line, so a method takes at most one parameter record and a
          // second PB line before the next FB line is ignored.
          _curJMethod = null;
        }
        else
        {
          // Any other prefix aborts the whole import through the catch block below.
          throw new JException(_TYPEINFO_BEGIN_STR);
        }
      }
    }
    catch (JException je)
    {
      /* A JException was thrown.  However, the component could have already been created */
      /* and added to the repository.  If so, remove it.*/
      if (_curJComp != null)
      {
        try
        {
          // Removes the component through the package or the repository, matching the way
          // _readCompDefinition created it.
          if (jpkg != null)
            jpkg.removeComponent(_curJComp);
          else
            _jrep.removeComponent(_curJComp);
        
          _allComponents.removeElement(_curJComp);
        }
        catch (JException e)
        {
            logError("Received the following exception when removing the component created during the unsuccessful import: " + e.toString());
        }
      }
      
      // The interface itself is not removed from the repository; only its entry in the list is
      // dropped.
      if (_curJIntf != null)
         _allInterfaces.removeElement(_curJIntf);
         
      /* If the module was created, remove it because it is empty */
      if (_createdModule)
      {
         try
         {
            _jrep.removeModule(_curJModule);
         }
         catch (JException e)
         {
            logError("Received the following exception when removing the module created during the unsuccessful import: " + e.toString());
         }
      }

      
      /* Throw the original JException */         
      throw je;
    }
    
    return (_numFails == 0) ? _SUCCESSFUL_IMPORT : _IMPORT_WITH_WARNINGS;
  }


  /*----------------------------------------------------------------------------------------*/
  private void _getModule(String moduleStr, JRepository jrep) throws JException
  {
    // Reset first so a module found or created for an earlier CB record is neither reused nor
    // marked as created by this one.
    _curJModule = null;
    _createdModule = false;

    /* Find the module */
    Enumeration  moduleList = jrep.getModules();

    // A null enumeration is treated like a repository with no modules, which leads to creating
    // one.
    if (moduleList != null)
    {
      while (moduleList.hasMoreElements())
      { 
      JModule module = (JModule)moduleList.nextElement();

        // Names are compared exactly, so a module that differs only in case is not found and a new
        // one is created.
        if (module.getName().equals( moduleStr ))
        {
          _curJModule = module;
          break;
        }
      }
    }

    /* Not found so create it */
    if (_curJModule == null)
    {
      try
      {
        _curJModule = new JModule(moduleStr, jrep);
        _createdModule  = true;
      }
      catch (DuplicateElementException e)
      {
        // The name is appended directly after the message text, with no separator.
        throw new JException(_MODULE_EXISTS_STR + moduleStr);
      }
    }
  }

  /*----------------------------------------------------------------------------------------
    
    Returns:
    
    The interface of the created Jaguar Component
    
    Throws:
    
    JException
    
    -----------------------------------------------------------------------------------------*/
  private JInterface _readCompDefinition( String      nextRawLine,
                                          JRepository jrep,
                                          JPackage    jpkg) 
                                                    throws JException
  {
    String progID = null;
    String compName = null;

    // Drops the three-character CB: prefix and the last three characters of the line before
    // splitting the fields on commas.
    String strippedLine = nextRawLine.substring(3, nextRawLine.length() - 3);
      
    try
    {
       StringTokenizer l_st = new StringTokenizer(strippedLine, ",");
       // The program ID is the first comma field; any further fields on the CB line are not read.
       progID = l_st.nextToken();
    
       int dotPos = progID.lastIndexOf('.');
    
       if (dotPos > 0)
       {
          String lastToken = progID.substring(dotPos + 1, progID.length());
          /* Drop the last part only if it is a version number */
          new Integer(lastToken);
          compName = progID.substring(0,dotPos).replace('.', '_');
       }
       else
          compName = progID.replace('.', '_');
          
    }
    catch (NumberFormatException e)
    {
       compName = progID.replace('.', '_');      
    }

    /* Create a new JComponent with the name created by replacing the '.' with '_' */
    try
    {
      // Inside a package the component is created there; otherwise directly in the repository, and
      // the rollback in Import uses the same choice.
      if (jpkg != null)
        _curJComp  = jpkg.createComponent(compName);
      else
        _curJComp  = new JComponent(compName, jrep);
      
      _curJComp.setComponentType("com");
      // The full program ID, version part included, is stored unchanged as a property of the
      // component.
      _curJComp.setProperty("com.sybase.jaguar.component.com.progid", progID);
      _allComponents.addElement(_curJComp);
    }
    catch (DuplicateElementException e)
    {
      // A name clash aborts the import; _curJComp still holds null, so the rollback in Import
      // removes no component.
      JException jde = new JException(_COMPONENT_EXISTS_STR);
      throw jde;
    }
    
    /* Use the default module if we are not using a package */
    String moduleStr;
    // The module takes the package name, so components imported into a package share one module
    // named after it.
    if (jpkg != null)
       moduleStr = jpkg.getName();
    else
       moduleStr = "DefaultModule";
       
    _getModule(moduleStr, jrep);
    
    /* make sure an interface with relevant name exists */
    _fqIntfName = moduleStr + "::" + compName;
    
    // The interface is looked up by its qualified name in the chosen module and its full name is
    // then registered on the component.
    _curJIntf = _curJModule.getInterface(_fqIntfName);

    _curJComp.addInterface(_curJIntf.getFullName());

    return _curJIntf;
  }

  
  /*----------------------------------------------------------------------------------------
    
    Returns:
    
    JMethod
    
    Throws:
    
    JException
    
    -----------------------------------------------------------------------------------------*/
  private JMethod _readFuncDefinition( String     nextRawLine, 
                                       JInterface intf) 
                                                   throws JException
  {
    String retTypeJag = null; 
    // Strips the FB: prefix and last three characters, leaving memid, name, return type, invoke
    // kind and parameter count, in that order and comma-separated.
    String strippedLine = nextRawLine.substring(3, nextRawLine.length() - 3);
       
    try
    {
       StringTokenizer l_st = new StringTokenizer(strippedLine, ",");
       // Missing fields throw a JException that aborts the import; fields past the fifth are
       // ignored.
       _curMethodMemid      = l_st.nextToken();
       _curMethodName       = l_st.nextToken();
       _curMethodRetTypeAX  = l_st.nextToken();
       _curMethodInvKind    = l_st.nextToken();
       _curMethodNumParams  = l_st.nextToken();
    }
    catch (NoSuchElementException e)
    {
      throw new JException(_INCOMPLETE_FUNC_RECORD);
    }
    
    int numParams, invKind, retTypeAX;
    
    /* Get integer values from string values */    
    try
    {
       // The count, kind and return type must be integers; the memid is read but never parsed.
       numParams = Integer.parseInt(_curMethodNumParams);
       invKind = Integer.parseInt(_curMethodInvKind);
       retTypeAX = Integer.parseInt(_curMethodRetTypeAX);
    }
    catch (NumberFormatException e)
    {
       throw new JException(_INVALID_FUNC_RECORD + e.getMessage());
    }
       
    // Interface plumbing methods are dropped silently and are not counted in _numFails.
    if (inIUnknownInterface(_curMethodName) || inIDispatchInterface(_curMethodName))
       return null;
       
    if (isPBInternalMethod(_curMethodName))
       return null;
       
    /* If the method is 'initialize' then it cannot be imported because it takes 0 arguments. */
    /* Jaguar has an internal method named 'initialize()' that every imported interface inherits. */
    /* So, if we try to importing a method named 'initialize' that takes 0 args, */
    /* then won't be imported as a separate method because of the name conflict with the inherited method. */
    /* Tell the user about this.*/
    if (_curMethodName.equals("initialize"))
    {
       // An initialize method that takes parameters passes this check and is imported like any
       // other.
       if (numParams == 0)
       {
          logNotImported("initialize", "The method initialize() is reserved for internal use.");
          ++_numFails;
          return null;
       }
    }
       
    if (invKind != _INVOKE_FUNC)
    { 
      logNotImported(_curMethodName, "Property methods cannnot be imported.");
      ++_numFails;
      return null;
    }
      
    /* Make sure the return type is supported by Jaguar */
    if (retTypeAX != _VT_HRESULT && retTypeAX != _VT_VOID && retTypeAX != _VT_NULL)
    {
      retTypeJag = (String)typeMapIn.get(new Integer(retTypeAX));
       
      if (retTypeJag == null)
      {
        logNotImported(_curMethodName, "The datatype of the return value is unsupported.");
        ++_numFails;
        return null;
      }
    }
    else
    {
       retTypeJag = "void";
    }
       
    /* Create the JMethod and add it the newly created JComponent */
    try
    {
      // The method is created on the component and qualified interface name set by the last CB
      // line, not on the intf argument.
      _curJMethod = _curJComp.createMethod(_curMethodName, _fqIntfName);
      _curJMethod.setReturnType(retTypeJag);
    }
    catch (JException je)
    {
      // Creation failures are counted and logged instead of thrown, so one bad method does not
      // abort the import.
      logNotImported(_curMethodName, je.toString());
      ++_numFails;
      return null;
    }
    catch (DuplicateElementException dee)
    {
      logNotImported(_curMethodName, "The method already exists.");
      ++_numFails;
      return null;
    }

    return _curJMethod;
  }


  /*----------------------------------------------------------------------------------------
    
    Returns:
    
    boolean
    
    Throws:
    
    JException
    
    -----------------------------------------------------------------------------------------*/
  private boolean  _readParamDefinition( String nextRawLine,
                                         JMethod curJMethod ) 
                                                   throws JException
  {
    // Strips the PB: prefix and last three characters; the rest holds one name,type,flags group
    // per parameter, groups separated by colons.
    boolean success = true;
    String paramTypeJag = null;
    /* Each parameter is separated with a ':'.  So tokenize on ':' first. */
    /* Then the fields of a parameter are separated with a ',' */
    String strippedLine = nextRawLine.substring(3, nextRawLine.length() - 3);
    // Counts parameters created so far and supplies their one-based numbers.
    int i = 0;
    
    StringTokenizer l_st = new StringTokenizer(strippedLine, ":");
    
    for(i = 0; l_st.hasMoreTokens(); )
    {
      String mode = null;
      paramTypeJag = null;
      
      try
      {
         _curParamStr  = l_st.nextToken();
      }
      catch (NoSuchElementException e)
      {
         break;
      }

      StringTokenizer l_pt = new StringTokenizer(_curParamStr, ",");
      try
      {
         // Each group needs at least name, type and flags; a shorter group aborts the import, and
         // extra fields are ignored.
         _curParamName    = l_pt.nextToken();
         _curParamTypeAX  = l_pt.nextToken();
         _curParamFlags   = l_pt.nextToken();
      }
      catch (NoSuchElementException e)
      {
         throw new JException(_INCOMPLETE_PARAM_RECORD);
      }
      
    
      int typeAX;
      int flags;
      
      /* Get integer values of string tokens */   
      try
      {
         typeAX   = Integer.parseInt(_curParamTypeAX);
         flags    = Integer.parseInt(_curParamFlags);
      }
      catch (NumberFormatException e)
      {
         throw new JException(_INVALID_PARAM_RECORD + e.getMessage());
      }
      
      /* A parameter that is both FRETVAL and FOUT is a return value */
      if ((flags & (_FRETVAL | _FOUT)) == (_FRETVAL | _FOUT))
      {
        logNotImported(_curMethodName, "Only methods which return void can be imported." );
        return false;
      }
      
      // Out and inout parameters look up typeMapOut, whose keys all carry _VT_BYREF, so a flag
      // value of 2 with type 3 finds nothing and is reported as unsupported.
      if ((flags & _FOUT) != 0)
      {
         if ((flags & _FIN) != 0)
         {
           mode = "inout";          
         }
         else
         {
           mode = "out";
         }

         paramTypeJag = (String)typeMapOut.get(new Integer(typeAX));
      }
      else if ((flags & _FIN) != 0)
      {
        mode = "in";    
        paramTypeJag = (String)typeMapIn.get(new Integer(typeAX));
        
      }
      else if ((typeAX &_VT_BYREF) != 0 || (typeAX & _VT_ARRAY) != 0)
      {
         // Some AX methods do not set both FIN and FOUT correctly.
         // This fixes it for strings, sequences and byrefs
         if (typeAX == (_VT_ARRAY | _VT_CHAR) || typeAX == (_VT_ARRAY | _VT_UCHAR))
         {
            mode = "in";
            paramTypeJag = (String)typeMapIn.get(new Integer(typeAX));
         }
         else if (typeAX == (_VT_BYREF | _VT_CHAR) || typeAX == (_VT_BYREF | _VT_UCHAR))
         {
            mode = "in";
            paramTypeJag = (String)typeMapIn.get(new Integer(typeAX));
         }
         else
         {
          // Other arrays and byrefs are treated as inout, so 16387 with flags 0 becomes an inout
          // integer<32> through typeMapOut.
          mode = "inout";
          paramTypeJag = (String)typeMapOut.get(new Integer(typeAX));
         }
      }
      else
      {
         mode = "in";
         paramTypeJag = (String)typeMapIn.get(new Integer(typeAX));
      }

      /* Make sure the parameter type is supported by Jaguar */
      if (paramTypeJag == null) 
      { 
        logNotImported(_curMethodName, "The datatype of the " +  mode + " parameter " + _curParamName + " is unsupported.");
        return false;
      }

      // Numbers start at 1 because i is incremented before use, so the third group gets parameter
      // number 3.
      success = createJParameter(curJMethod, ++i, _curParamName, paramTypeJag, mode);
      
      if(!success)
      {
         return false;
      }
    }
    
    // A record with no parameter groups leaves the parameter count of the method untouched.
    if (i > 0)
    {
      curJMethod.setNumParameters(String.valueOf(i));
    }
    
    return true;
  }


  /*----------------------------------------------------------------------------------------*/
  private void _setIsPBTLB(String tiStr)
  {
    //
    // Determine if the TLB is a Powerbuilder TLB. (A hard-coded decision based on distinct names)
    //
    boolean result = false;
    
    // All eight names must occur somewhere in the whole text, as substrings anywhere, for the
    // library to count as a PB library.
    if (
       tiStr.indexOf("classname") >= 0 &&
         tiStr.indexOf("postevent") >= 0 &&
          tiStr.indexOf("triggerevent") >= 0 &&
           tiStr.indexOf("typeof") >= 0 &&
            tiStr.indexOf("getparent") >= 0 &&
             tiStr.indexOf("getcontextservice") >= 0 &&
              tiStr.indexOf("postevent@") >= 0 &&
               tiStr.indexOf("triggerevent@") >= 0 
    )
    {
      result = true;
    }
    
    _isPbTLB = result;
    
    if (_isPbTLB)
    {
      /* For PB TLB, handle byte data as binary data */
      Integer typeAX = new Integer(_VT_UCHAR);
      // Replaces the octet mapping of code 17 with BCD::Binary for this instance; typeMapOut is
      // not changed.
      typeMapIn.remove(typeAX);
      typeMapIn.put(typeAX, "BCD::Binary");
      
      // nothing for typeMapOut
    }
  }

  /*----------------------------------------------------------------------------------------

    Returns:

    true if the parameter was created

  -----------------------------------------------------------------------------------------*/
    
  private boolean createJParameter(JMethod curJMethod, int paramNum, String paramName, String paramTypeJag, String mode)
    throws JException
    {
    JParameter jp;
      
      try
      {
          // A second parameter of the same name in one record is reported and rejects the method
          // instead of aborting the import.
          jp = curJMethod.createParameter(paramName);
          
          jp.setParamNumber(Integer.toString(paramNum));
          jp.setType(paramTypeJag);
          jp.setMode(mode);
      }
      catch (DuplicateElementException dee)
      {
         logNotImported(_curMethodName, "The parameter " + paramName + " appears in the method twice.");
         return false;
      }
      
    return true;
    }
  /*----------------------------------------------------------------------------------------*/
  public Vector getComponents()
  {
    // Returns the live Vector, so changes by the caller or by a later Import are seen through it.
    return _allComponents;
  }

  /*----------------------------------------------------------------------------------------*/
  public JComponent getCurrentComponent()
  {
    // Component of the most recent CB record processed.
    return _curJComp;
  }

  /*----------------------------------------------------------------------------------------*/
  public JInterface getCurrentInterface()
  {
    // Interface of the most recent CB record that was read without an exception.
    return _curJIntf;
  }

  /*----------------------------------------------------------------------------------------*/
  public Vector getInterfaces()
  {
    // Returns the live Vector of every interface added by Import calls on this instance.
    return _allInterfaces;
  }

  /*----------------------------------------------------------------------------------------*/
  public String getTIData()
  {
    // Raw text last returned by getTypeInfo, or null before Import has read it.
    return _tiStr;
  }

  /*----------------------------------------------------------------------------------------*/
  private boolean inIDispatchInterface(String curInt)
  {
    boolean result = false;
    // Names are compared exactly and case-sensitively, so a method named invoke is imported
    // normally.
    if (
     	curInt.equals("Invoke") ||
        curInt.equals("GetIDsOfNames") ||
        curInt.equals("GetTypeInfo") ||
        curInt.equals("GetTypeInfoCount")
       )
    {
      result = true;
    }

    return result;
  }

  /*----------------------------------------------------------------------------------------*/
  private boolean inIUnknownInterface(String curInt)
  {
    boolean result = false;
    // Same exact, case-sensitive test for the three interface plumbing names.
    if (
     	curInt.equals("QueryInterface") ||
        curInt.equals("AddRef") ||
        curInt.equals("Release")
       )
    {
      result = true;
    }

    return result;
  }
  
  
  /**********************************************************************/
  /*                              Tables                                */
  /**********************************************************************/

  /*----------------------------------------------------------------------------------------
    
    These Hashtables hold mappings between ActiveX types and Jaguar types.
    The keys are the objects defining the corresponding types in ActiveX
    
    -----------------------------------------------------------------------------------------*/
  private void initTypeMap()
  {
    /* Keys for typeMapIn */
    Integer VT_I2           = new Integer(2);          // 2
    // Each array key is the base code plus _VT_ARRAY, 8192; each byref key further down adds
    // _VT_BYREF, 16384.
    Integer VT_ARRAY_I2     = new Integer(8194);       // _VT_ARRAY+VT_I2
    
    Integer VT_I4           = new Integer(3);          // 3
    Integer VT_ARRAY_I4     = new Integer(8195);       // _VT_ARRAY+VT_I4
    
    Integer VT_R4           = new Integer(4);          // 4
    Integer VT_ARRAY_R4     = new Integer(8196);       // _VT_ARRAY+VT_R4
    
    Integer VT_R8           = new Integer(5);          // 5
    Integer VT_ARRAY_R8     = new Integer(8197);       // _VT_ARRAY+VT_R8
    
    Integer VT_CY           = new Integer(6);          // 6
    Integer VT_ARRAY_CY     = new Integer(8198);       // _VT_ARRAY+VT_CY
    
    Integer VT_DATE         = new Integer(7);          // 7
    Integer VT_ARRAY_DATE   = new Integer(8199);       // _VT_ARRAY+VT_DATE
    
    Integer VT_BSTR         = new Integer(8);          // 8
    Integer VT_ARRAY_BSTR   = new Integer(8200);       // _VT_ARRAY+VT_BSTR
    
    Integer VT_CUSTOM       = new Integer(9);          // 9
    Integer VT_ARRAY_CUSTOM = new Integer(8201);       // _VT_ARRAY+VT_CUSTOM
    
    Integer VT_BOOL         = new Integer(11);         // 11 
    Integer VT_ARRAY_BOOL   = new Integer(8203);       // _VT_ARRAY+VT_BOOL
    
    Integer VT_VARIANT      = new Integer(12);         // 12
    
    // Same value as _VT_UCHAR, so _setIsPBTLB replaces this key's octet mapping in a PB library.
    Integer VT_BYTE         = new Integer(17);         // 17
    Integer VT_CHAR_BYREF   = new Integer(16400);      // _VT_BYREF+_VT_CHAR
    Integer VT_UCHAR_BYREF  = new Integer(16401);      // _VT_BYREF+_VT_UCHAR
    Integer VT_ARRAY_CHAR   = new Integer(8208);       // _VT_ARRAY+_VT_CHAR
    Integer VT_ARRAY_UCHAR  = new Integer(8209);       // _VT_ARRAY+_VT_UCHAR
    
    Integer VT_USHORT       = new Integer(18);         // 18
    Integer VT_ARRAY_USHORT = new Integer(8210);       // _VT_ARRAY+VT_USHORT
    
    Integer VT_ULONG        = new Integer(19);         // 19
    Integer VT_ARRAY_ULONG  = new Integer(8211);       // _VT_ARRAY+VT_ULONG
    
    /* Keys for typeMapOut */
    Integer VT_I2_BYREF           = new Integer(16386);   // _VT_BYREF+VT_I2
    Integer VT_ARRAY_I2_BYREF     = new Integer(24578);   // _VT_ARRAY+_VT_BYREF+VT_I2
    Integer VT_I4_BYREF           = new Integer(16387);   // _VT_BYREF+VT_I4
    Integer VT_ARRAY_I4_BYREF     = new Integer(24579);   // _VT_ARRAY+_VT_BYREF+VT_I4
    Integer VT_R4_BYREF           = new Integer(16388);   // _VT_BYREF+VT_R4
    Integer VT_ARRAY_R4_BYREF     = new Integer(24580);   // _VT_ARRAY+_VT_BYREF+VT_R4
    Integer VT_R8_BYREF           = new Integer(16389);   // _VT_BYREF+VT_R8
    Integer VT_ARRAY_R8_BYREF     = new Integer(24581);   // _VT_ARRAY+_VT_BYREF+VT_R8
    Integer VT_CY_BYREF           = new Integer(16390);   // _VT_BYREF+VT_CY
    Integer VT_ARRAY_CY_BYREF     = new Integer(24582);   // _VT_ARRAY+_VT_BYREF+VT_CY
    Integer VT_DATE_BYREF         = new Integer(16391);   // _VT_BYREF+VT_DATE
    Integer VT_ARRAY_DATE_BYREF   = new Integer(24583);   // _VT_ARRAY+_VT_BYREF+VT_DATE
    Integer VT_BSTR_BYREF         = new Integer(16392);   // _VT_BYREF+VT_BSTR
    Integer VT_ARRAY_BSTR_BYREF   = new Integer(24584);   // _VT_ARRAY+_VT_BYREF+VT_BSTR
    Integer VT_CUSTOM_BYREF       = new Integer(16393);   // _VT_BYREF+VT_CUSTOM
    Integer VT_ARRAY_CUSTOM_BYREF = new Integer(24585);   // _VT_ARRAY+_VT_BYREF+VT_CUSTOM
    Integer VT_BOOL_BYREF         = new Integer(16395);   // _VT_BYREF+VT_BOOL
    Integer VT_ARRAY_BOOL_BYREF   = new Integer(24587);   // _VT_ARRAY+_VT_BYREF+VT_BOOL
    Integer VT_VARIANT_BYREF      = new Integer(16396);   // _VT_BYREF+VT_VARIANT
    // 16401 is also the VT_UCHAR_BYREF key of typeMapIn; both tables map it to BCD::Binary.
    Integer VT_BYTE_BYREF         = new Integer(16401);   // _VT_BYREF+VT_BYTE
    Integer VT_ARRAY_CHAR_BYREF   = new Integer(24592);   // _VT_ARRAY+_VT_BYREF+_VT_CHAR (also in typeMapIn)
    Integer VT_ARRAY_UCHAR_BYREF  = new Integer(24593);   // _VT_ARRAY+_VT_BYREF+_VT_UCHAR (also in typeMapIn)
    Integer VT_USHORT_BYREF       = new Integer(16402);   // _VT_BYREF+VT_USHORT
    Integer VT_ARRAY_USHORT_BYREF = new Integer(24594);   // _VT_ARRAY+_VT_BYREF+VT_USHORT
    Integer VT_ULONG_BYREF        = new Integer(16403);   // _VT_BYREF+VT_ULONG
    Integer VT_ARRAY_ULONG_BYREF  = new Integer(24595);   // _VT_ARRAY+_VT_BYREF+VT_ULONG
    
    Integer VT_UDT          = new Integer(29);         // 29
    
    
    typeMapIn.put(VT_I2,       "integer<16>");           // 2
    typeMapIn.put(VT_USHORT,   "unsigned short");        // 18
    typeMapIn.put(VT_I4,       "integer<32>");           // 3
    typeMapIn.put(VT_ULONG,    "unsigned long");         // 19
    typeMapIn.put(VT_R4,       "float");                 // 4
    typeMapIn.put(VT_R8,       "double");                // 5
    typeMapIn.put(VT_DATE,     "MJD::Date");             // 7
    typeMapIn.put(VT_BSTR,     "string");                // 8
    typeMapIn.put(VT_BOOL,     "boolean");               // 11
    typeMapIn.put(VT_VARIANT,  "BCD::Binary");           // 12
    // These char and unsigned char keys let the flagless char branch of _readParamDefinition,
    // which reads typeMapIn, find a type.
    typeMapIn.put(VT_CHAR_BYREF,  "BCD::Binary");        // 16400
    typeMapIn.put(VT_UCHAR_BYREF, "BCD::Binary");        // 16401
    typeMapIn.put(VT_ARRAY_CHAR,  "BCD::Binary");        // 8208
    typeMapIn.put(VT_ARRAY_UCHAR, "BCD::Binary");        // 8209
    typeMapIn.put(VT_ARRAY_CHAR_BYREF,  "BCD::Binary");  // 24592
    typeMapIn.put(VT_ARRAY_UCHAR_BYREF, "BCD::Binary");  // 24593
    typeMapIn.put(VT_BYTE,     "octet");                 // 17
    typeMapIn.put(VT_CY,       "BCD::Money");            // 6    
    typeMapIn.put(VT_CUSTOM,   "Object");                // 9
    typeMapIn.put(VT_ARRAY_I2, "sequence<integer<16>>");
    typeMapIn.put(VT_ARRAY_USHORT, "sequence<unsigned short>");
    typeMapIn.put(VT_ARRAY_I4, "sequence<integer<32>>");
    typeMapIn.put(VT_ARRAY_ULONG, "sequence<unsigned long>");
    typeMapIn.put(VT_ARRAY_R4, "sequence<float>");
    typeMapIn.put(VT_ARRAY_R8, "sequence<double>");
    typeMapIn.put(VT_ARRAY_DATE, "sequence<MJD::Date>");
    typeMapIn.put(VT_ARRAY_BSTR, "sequence<string>");
    typeMapIn.put(VT_ARRAY_BOOL, "sequence<boolean>");
    typeMapIn.put(VT_ARRAY_CY, "sequence<BCD::Money>");
    typeMapIn.put(VT_ARRAY_CUSTOM, "sequence<Object>");
    // The only entry without an array or byref form; no VT_UDT_BYREF key exists, so a byref UDT
    // parameter is unsupported.
    typeMapIn.put(VT_UDT,      "integer<32>");           // 29

    // Keyed only by byref codes; a non-byref code looked up here returns null and the parameter is
    // reported as unsupported.
    typeMapOut.put(VT_I2_BYREF,      "integer<16>");     // 16386
    typeMapOut.put(VT_USHORT_BYREF,  "unsigned short");  // 16402
    typeMapOut.put(VT_I4_BYREF,      "integer<32>");     // 16387
    typeMapOut.put(VT_ULONG_BYREF,   "unsigned long");   // 16403
    typeMapOut.put(VT_R4_BYREF,      "float");           // 16388
    typeMapOut.put(VT_R8_BYREF,      "double");          // 16389
    typeMapOut.put(VT_DATE_BYREF,    "MJD::Date");       // 16391
    typeMapOut.put(VT_BSTR_BYREF,    "string");          // 16392
    typeMapOut.put(VT_BOOL_BYREF,    "boolean");         // 16395
    typeMapOut.put(VT_VARIANT_BYREF, "BCD::Binary");     // 16396
    typeMapOut.put(VT_ARRAY_CHAR_BYREF,  "BCD::Binary"); // 24592
    typeMapOut.put(VT_ARRAY_UCHAR_BYREF, "BCD::Binary"); // 24593
    typeMapOut.put(VT_BYTE_BYREF,    "BCD::Binary");     // 16401
    typeMapOut.put(VT_CY_BYREF,      "BCD::Money");      // 16390
    typeMapOut.put(VT_CUSTOM_BYREF,  "Object");          // 16393
    typeMapOut.put(VT_ARRAY_I2_BYREF, "sequence<integer<16>>");
    typeMapOut.put(VT_ARRAY_USHORT_BYREF, "sequence<unsigned short>");
    typeMapOut.put(VT_ARRAY_I4_BYREF, "sequence<integer<32>>");
    typeMapOut.put(VT_ARRAY_ULONG_BYREF, "sequence<unsigned long>");
    typeMapOut.put(VT_ARRAY_R4_BYREF, "sequence<float>");
    typeMapOut.put(VT_ARRAY_R8_BYREF, "sequence<double>");
    typeMapOut.put(VT_ARRAY_DATE_BYREF, "sequence<MJD::Date>");
    typeMapOut.put(VT_ARRAY_BSTR_BYREF, "sequence<string>");
    typeMapOut.put(VT_ARRAY_BOOL_BYREF, "sequence<boolean>");
    typeMapOut.put(VT_ARRAY_CY_BYREF, "sequence<BCD::Money>");
    typeMapOut.put(VT_ARRAY_CUSTOM_BYREF, "sequence<Object>");
  }

  /*----------------------------------------------------------------------------------------*/
  private boolean isPBInternalMethod(String curInt)
  {
    boolean result = false;
    
    // Exact names match plainly, while the two @ forms match any name that starts with them, such
    // as postevent@ followed by more text.
    if (
      curInt.equals("classname") ||
        curInt.equals("postevent") ||
         curInt.equals("triggerevent") ||
          curInt.equals("typeof") ||
           curInt.equals("getparent") ||
            curInt.equals("getcontextservice")    ||
             curInt.startsWith("postevent@") ||
              curInt.startsWith("triggerevent@")
        )
    {
      result = true;
    }
    
    return result;
  }
  
  /*----------------------------------------------------------------------------------------*/
  private void logError(String err)
  {
    // All warnings and cleanup errors go to standard output; nothing is returned to the caller.
    System.out.println(err);
  }

  /*----------------------------------------------------------------------------------------*/
  private void logNotImported(String method, String reason)
  {
     logError( _WARNING + method + _NOT_IMPORTED + reason );
  }

  /*----------------------------------------------------------------------------------------*/
  public void notestImport()
  {
    // Restores normal mode, in which Import uses the passed repository and the given path.
    _testing     = false;
  }

  /*----------------------------------------------------------------------------------------*/
  public void testImport()
  {
    // Makes the next Import open a local repository and ask getTypeInfo for an empty path instead
    // of the given one.
    _testing     = true;
  }

}
