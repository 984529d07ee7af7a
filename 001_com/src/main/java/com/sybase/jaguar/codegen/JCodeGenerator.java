package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;

/**
 * Front end for code generation. It holds the settings and the metadata source, then hands them to
 * the specific generator for TLB/REG files, CORBA IDL, stubs or skeletons. Settings stay in effect
 * across later calls on the same object.
 */
public class JCodeGenerator {

    private static String _EMPTY_STRING = "";

    private int _modelType;

    private int _protocolType;


    private String _javaType;

    private String _jdkVersion;

    private String _repositoryName;

    private String _stubCodebase;

    private String _cidlCodebase;

    private String _cSkelCodebase;

    private String _javaSkelCodebase;

    private String _tlbRegFileLoc;

    private String _proxyServerLoc;


    private JRepository _rep;

    private JServer _server;

    private JPackage _pkg;

    private JComponent _comp;

    private String _methFilename;

    private boolean _CreateMethod=false;
    private boolean _DestroyMethod=false;
    private boolean _UnixMakefile=false;
    private boolean _VCCMakefile=false;

    //Flag to decide whether to create RegTables

    private boolean _RegisterFlag=false;

    //Flag to decide whether to save the generated IDL

    private boolean _SaveIDLFlag=false;
    private boolean _SaveCORBAIDLFlag = false;

    /**
     * setJavaType values are matched against these two exactly and case-sensitively. Any other
     * value makes stub generation throw.
     */
    private static String _IDL_TYPE="IDL";
    private static String _SQL_TYPE="SQL";

    /**
     * Both flags go to the same stub/skeleton generator class and select whether it produces stubs
     * or a skeleton.
     */
    private static String _CORBAIDL_STUB_FLAG="-stub";
    private static String _CORBAIDL_SKEL_FLAG="-skeleton";


    /**
     * JCodeGenerator
     *
     * Description : Constructor for JCodeGenerator
     *
     */

    public JCodeGenerator(JRepository theRep) {

        // With only a repository, generateAllStubs is the one generate call that passes its check.
        // The other checked generate calls require a package.
        _rep = theRep;

        _server = null;

        //Default Type is SQL
     		_javaType=_SQL_TYPE;

        _jdkVersion = _EMPTY_STRING;

        _modelType = 0;

        _protocolType = 0;

        _pkg = null;

        _comp = null;

        _repositoryName = null;

        _tlbRegFileLoc = _EMPTY_STRING;

        _proxyServerLoc = _EMPTY_STRING;

        // No constructor sets _cidlCodebase, so it stays null until setCORBAIDLCodeBase is called.
        _stubCodebase = _EMPTY_STRING;

        _cSkelCodebase = _EMPTY_STRING;

        _javaSkelCodebase = _EMPTY_STRING;
        _methFilename = null;

    }

    public JCodeGenerator(JServer theServer) {

        _rep = null;

        // With only a server, generateAllStubs covers every package of this server.
        _server = theServer;

        _modelType = 0;

        _protocolType = 0;

        //Default Type is SQL
        _javaType=_SQL_TYPE;

        _jdkVersion = _EMPTY_STRING;

        _pkg = null;

        _comp = null;

        _repositoryName = null;

        _tlbRegFileLoc = _EMPTY_STRING;

        _proxyServerLoc = _EMPTY_STRING;

        _stubCodebase = _EMPTY_STRING;

        _cSkelCodebase = _EMPTY_STRING;

        _javaSkelCodebase = _EMPTY_STRING;
        _methFilename = null;
    }

    public JCodeGenerator(JPackage thePkg, JComponent theComp) {
        _rep = null;

       	_server = null;

        _modelType = 0;

        _protocolType = 0;

        //Default Type is SQL
        _javaType=_SQL_TYPE;

        _jdkVersion = _EMPTY_STRING;

        _pkg = thePkg;

        _comp = theComp;

        _repositoryName = null;

        _tlbRegFileLoc = _EMPTY_STRING;

        _proxyServerLoc = _EMPTY_STRING;

        _stubCodebase = _EMPTY_STRING;

        _cSkelCodebase = _EMPTY_STRING;

        _javaSkelCodebase = _EMPTY_STRING;
        _methFilename = null;
    }

    public JCodeGenerator(JPackage thePkg) {
        _rep = null;

        _server = null;

        _modelType = 0;

        _protocolType = 0;

        //Default Type is SQL
        _javaType=_SQL_TYPE;

        _jdkVersion = _EMPTY_STRING;

        _pkg = thePkg;

        _comp = null;

        _repositoryName = null;

        _tlbRegFileLoc = _EMPTY_STRING;

        _proxyServerLoc = _EMPTY_STRING;

        _stubCodebase = _EMPTY_STRING;

        _cSkelCodebase = _EMPTY_STRING;

        _javaSkelCodebase = _EMPTY_STRING;
        _methFilename = null;
    }

    public JCodeGenerator(JRepository theRep, JPackage thePkg,
                          JComponent theComp) {

        _rep = theRep;

       	_server = null;

        _modelType = 0;

        _protocolType = 0;

        //Default Type is SQL
        _javaType=_SQL_TYPE;

        _jdkVersion = _EMPTY_STRING;

        _pkg = thePkg;

        _comp = theComp;

        _repositoryName = null;

        _tlbRegFileLoc = _EMPTY_STRING;

        _proxyServerLoc = _EMPTY_STRING;

        _stubCodebase = _EMPTY_STRING;

        _cSkelCodebase = _EMPTY_STRING;

        _javaSkelCodebase = _EMPTY_STRING;
        _methFilename = null;
    }

    public JCodeGenerator(JRepository theRep, JPackage thePkg) {

        _rep = theRep;

        _server = null;

        _modelType = 0;

        _protocolType = 0;

        //Default Type is SQL
        _javaType=_SQL_TYPE;

        _jdkVersion = _EMPTY_STRING;

        _pkg = thePkg;

        _comp = null;

        _repositoryName = null;

        _tlbRegFileLoc = _EMPTY_STRING;

        _proxyServerLoc = _EMPTY_STRING;

        _stubCodebase = _EMPTY_STRING;

        _cSkelCodebase = _EMPTY_STRING;

        _javaSkelCodebase = _EMPTY_STRING;
        _methFilename = null;
    }

    /**
     * finalize
     *
     * Description : Inherited finalizer.
     *
     */

    public void finalize() throws Throwable {

        super.finalize();
    }

    /**
     * setTLBREGFileLocation
     *
     * Description : Set the value for the location of the TLB & REG files.
     *
     * @param loc - The location of TLB & REG Files.
     *
     */

    public void setTLBREGFileLocation(String loc) {

        _tlbRegFileLoc = loc;
    }


    /**
     * setProxyFileLocation
     *
     * Description : Set the value for the location of the proxy files for
     * the Register command.
     *
     * @param loc - The proxy location files.
     *
     */


    public void setProxyFileLocation(String loc) {

        _proxyServerLoc = loc;
    }

    /**
     * setStubCodeBase
     *
     * Description : Set the value for the java stub code base.
     *
     * @param base - The value for the java stub code base.
     *
     */

    public void setStubCodeBase(String base) {

        _stubCodebase = base;
    }

    /**
     * setJavaType
     *
     * Description : Set the value for the Java Type :
     * It can be JaguarIDL or Sql Type.
     *
     * @param javaType - The value for the JavaType
     *
     */

    public void setJavaType(String javaType)
    {
        _javaType=javaType;
    }

    /**
     * setJDKVersion
     *
     * Description : Set the value for JDKVersion.
     *
     *               JDKVersion Numbers are
     *               1.1
     *               1.0
     *
     * @param jdk - The value for jdk version.
     *
     */

    public void setJDKVersion(String jdk)
    {
        _jdkVersion=jdk;
    }


    /**
     * setRepositoryName
     *
     * Description : Set the value for the repository name.
     *
     * @param name - The repository name.
     *
     */

    public void setRepositoryName(String name) {

        _repositoryName = name;
    }

  /**
   * setCreateMethod
   *
   * Description : Set the value for _CreateMethod.  When set to True
   *               will generate code for creating instances of remoting
   *               components.
   *
   * @param create -  True if you want to generate code for creating
   *                  instances
   */

  public void setCreateMethod(boolean create)
  {
    _CreateMethod = create;
  }


  public boolean getCreateMethod(){
    return _CreateMethod;
  }

  /**
   * setDestroyMethod
   *
   * Description : Set the value for _DestroyMethod.  When set to True
   *               will generate code for destroying instances of remoting
   *               components.
   *
   * @param destroy -  True if you want to generate code for destroying
   *                  instances
   */

  public void setDestroyMethod(boolean destroy)
  {
    _DestroyMethod= destroy;
  }
  public boolean getDestroyMethod(){
    return _DestroyMethod;
  }


  /*
   * setUnixMakefile
   *
   * "Turn on" to generate makefile for Unix environment
   */

  public void setUnixMakefile(boolean unix)
  {
    _UnixMakefile = unix;
  }
  public boolean getUnixMakefile(){
    return _UnixMakefile;
  }

  /*
   * setVCCMakefile
   *
   * "Turn on" to generate makefile for Visual C environment
   */

  public void setVCCMakefile(boolean vcc)
  {
    _VCCMakefile = vcc;
  }
  public boolean getVCCMakefile(){
    return _VCCMakefile;
  }


  /**
   * setCSkeletonCodeBase
   *
   * Description : Set the value for the C skeleton code base.
   *
   * @param base - The value for the C skeleton code base.
   *
   */

   public void setCSkeletonCodeBase(String base) {

       _cSkelCodebase = base;
   }

  /**
   * setJavaSkeletonCodeBase
   *
   * Description : Set the value for the Java skeleton code base.
   *
   * @param base - The value for the Java skeleton code base.
   *
   */

   public void setJavaSkeletonCodeBase(String base) {

       _javaSkelCodebase = base;
   }

  /**
   * setCORBAIDLCodeBase
   *
   * Description : Set the value for Common Object Request
   *               Broker Interface Definition Language codebase.
   *
   * @param base - The value for the CORBA IDL codebase.
   *
   */

    public void setCORBAIDLCodeBase(String base) {

        _cidlCodebase = base;
    }

  /**
   * setMethodFileName
   *
   * Description : If supplied this is the filename of the file
   *               that contains skeleton method default bodies.
   *
   * @param fileName - The file name; it must not contain spaces.
   *
   * @exception JException - If the file name contains a space.
   */

    public void setMethodFileName(String fileName) throws JException
    {
      // Null is accepted and clears the name. A name containing any space is rejected, and the
      // previous value is kept.
      if ((fileName != null) &&
          (fileName.indexOf(" ") != -1)) {
        throw new JException("invalid file name");
      }

      _methFilename = fileName;
    }

    /**
     * generateTLBREG
     *
     * Description : Generate the TLB & REG files for the JPackage and
     *               JComponent supplied.
     *
     * @exception JException - If an error occurs during generation.
     *
     */

    public void generateTLBREG() throws JException {

	// Both TLB and REG generation need a package, but the component may be null.
	if (_pkg == null) {

            throw new JException("The metadata supplied to Stub Generator is invalid.");
        }

        // TLB files are written before REG files, and both go to _tlbRegFileLoc.
        generateTLBFiles();

        generateREGFiles();
    }

    /**
     * setRegisterFlag
     *
     * Description : Set whether the REG files will be registered.
     *
     * @param flag - The value for the register flag.
     *
     */

    public void setRegisterFlag(boolean flag)
    {
        _RegisterFlag=flag;
    }

    /**
     * setSaveIDLFlag
     *
     * Description : Set the value for IDL will be saved.
     *
     * @param flag - The value for the Save IDL flag.
     *
     */

    public void setSaveIDLFlag(boolean flag)
    {
        _SaveIDLFlag=flag;
    }

    public void setSaveCORBAIDLFlag(boolean flag)
    {
        _SaveCORBAIDLFlag = flag;
    }

    /**
     * generateStubs
     *
     * Description : Generate the Stubs for the given JPackage.
     *
     * @param modelType - The value that represents the component model
     *                    stubs will be generated for.
     *
     * @param protocolType - The value that represents the protocol type
     *                       stubs will be generated for.
     *
     * @exception JException - If an error occurs during generation.
     *
     */

    public void generateStubs(int modelType, int protocolType) throws JException {

	if (_pkg == null) {

            throw new JException("The metadata supplied to Stub Generator is invalid.");
        }


        // These are stored in fields because generateStubCode reads the types from the fields, not
        // from parameters.
        _modelType = modelType;

        _protocolType = protocolType;

        generateStubCode();
    }


   /**
    * generateAllStubs
    *
    * Description : Generate the Stubs for every JPackage of the given
    *               JServer, or of all servers in the given JRepository.
    *
    * @param modelType - The value that represents the component model
    *                    stubs will be generated for.
    *
    * @param protocolType - The value that represents the protocol type
    *                       stubs will be generated for.
    *
    * @exception JException - If an error occurs during generation.
    *
    */

   public void generateAllStubs(int modelType, int protocolType) throws JException {

	   // If a server is set, it takes precedence over the repository in generateAllStubCode.
	   if (_rep == null && _server == null ) {

        throw new JException("The metadata supplied to Stub Generator is invalid.");
    }


       _modelType = modelType;

       _protocolType = protocolType;

       generateAllStubCode();
   }


   /**
    * generateSkeleton
    *
    * Description : Generate a skeleton for users to write their
    *               implementations for.
    *
    * @param modelType - The value that represents the component model
    *                    the skeleton will be generated for.
    *
    * @param protocolType - The value that represents the protocol type
    *                       the skeleton will be generated for.
    *
    * @exception JException - If an error occurs during generation.
    *
    */

    public void generateSkeleton(int modelType, int protocolType) throws JException {

    	if (_pkg == null) {

	         throw new JException("The metadata supplied to Stub Generator is invalid.");
        }

        _modelType = modelType;
        _protocolType = protocolType;

        generateSkeletonCode();
    }


    /**
     * generateTLBFiles
     *
     * Description : Generate the TLB file for the given JComponent.
     *
     * @exception JException - If an error occurs during generation of the TLB
     *                         files.
     *
     */

    private void generateTLBFiles() throws JException {

        // _SaveIDLFlag decides whether the IDL produced for the TLB is kept.
        JTLBGenerator jtlbGen = new JTLBGenerator(_rep, _pkg, _comp,
                                                _tlbRegFileLoc,_SaveIDLFlag);

        jtlbGen.generate();
    }

    /**
     * generateREGFiles
     *
     * Description : Generate the REG file for the given JComponent.
     *
     * @exception JException - If an error occurs during REG generation.
     *
     */

    private void generateREGFiles() throws JException {

	    // _RegisterFlag decides whether the REG files are also registered.
	    JREGGenerator jregGen = new JREGGenerator(_pkg, _comp, _tlbRegFileLoc,
                 					  _proxyServerLoc,_RegisterFlag);
        jregGen.generate();
    }

    public void generateCORBAIDL() throws JException
    {
        // Uses _cidlCodebase, which is null unless setCORBAIDLCodeBase was called.
        JCORBAIDLGenerator cidlGen = new JCORBAIDLGenerator(_pkg,
                _comp,_cidlCodebase);
        cidlGen.generate();
    }

    /**
     * generateAllStubCode
     *
     * Description - This method is responsible for coordinating the
     *               generation of java stub code for the JPackages
     *               of the JServer or JRepository that has been specified.
     *
     * @exception JException - If an error occurs during code generation.
     */

    private void generateAllStubCode() throws JException {

        Enumeration serverEnum;

        // Without a server, every server of the repository is processed in turn, and each one is
        // stored in _server.
        if (_server == null) {

            serverEnum = _rep.getServers();

            // A null enumeration produces no stubs and no error.
            if (serverEnum == null) {

            	return;

            }

            while (serverEnum.hasMoreElements()) {

		        // _server is cleared after the loop, so a later call on this object walks the
		        // repository's servers again.
		        _server = (JServer)serverEnum.nextElement();

		        // A null element ends the whole run, and the remaining servers are not processed.
		        if (_server == null) {

			    	return;
            	}

		        generateStubsForServer();
            }

            _server = null;

        } else {
            generateStubsForServer();
        }

    }

    /**
     * Generates stubs for each package of _server, overwriting _pkg and _comp. Afterwards they
     * hold the last package and null.
     */
    private void generateStubsForServer() throws JException {

	    Enumeration pkgEnum = _server.getPackages();

        if (pkgEnum == null) {

            return;
        }

        while (pkgEnum.hasMoreElements()) {

    	    _pkg = (JPackage)pkgEnum.nextElement();

            // A null package skips the rest of this server's packages. The caller's loop still
            // goes on to the next server.
            if (_pkg == null) {

                return;
            }

            // Cleared so that a component given to a constructor is not applied to every package.
            _comp = null;

            generateStubCode();
        }

    }


    /**
     * generateStubCode
     *
     * Description - This method is responsible for coordinating the
     *               generation of java stub code for the current JPackage.
     *
     * @exception JException - If an error occurs during code generation.
     */

    private void generateStubCode() throws JException {

        // Dispatch rules: model 1 with the SQL type and protocol 1 or 2 goes to the JDBC stub
        // generator. Model 1 with IDL or SQL and protocol 3 goes to the CORBA IDL stub path.
        // Everything else throws. _javaType must not be null, since equals is called on it.
        if ((_modelType == 1) &&
            (_javaType.equals(_SQL_TYPE)) &&
                ((_protocolType == 2) ||
                    (_protocolType == 1))) {

            JJavaJDBCStubGenerator javaJdbcStubGen = new JJavaJDBCStubGenerator
                (_pkg, _comp, _stubCodebase, _repositoryName,
                 _protocolType);

            javaJdbcStubGen.generate();

        }
        else if ((_modelType == 1) &&
                 (_javaType.equals(_IDL_TYPE) ||
                  _javaType.equals(_SQL_TYPE))&&
                 (_protocolType == 3)) {

            // The stub flag selects stub output. Codebases, JDK version and Java type must be set
            // before generate() reads them.
            JCORBAIDLStubSkeletonGenerator cidlGen =
                new JCORBAIDLStubSkeletonGenerator(_pkg, _comp,
                                          _repositoryName, _SaveCORBAIDLFlag,_CORBAIDL_STUB_FLAG);
             (
                        cidlGen).setStubCodeBase(_stubCodebase);
            (
                        cidlGen).setCORBAIDLCodeBase(_cidlCodebase);
            (
                        cidlGen).setJDKVersion(_jdkVersion);
            (
                        cidlGen).setJavaType(_javaType);
            cidlGen.generate();
        }
        else {

            throw new JException("Component Model or Protocol Type specified is presently not supported");
        }
    }

    private void generateSkeletonCode() throws JException {
        System.out.println("Save CORBA IDL = " + _SaveCORBAIDLFlag);
        // Always builds the CORBA IDL generator with the skeleton flag. Every skeleton option held
        // here is copied in before generate().
        JCORBAIDLStubSkeletonGenerator cidlGen =
              new JCORBAIDLStubSkeletonGenerator(_pkg, _comp,
                                          _repositoryName, _SaveCORBAIDLFlag,_CORBAIDL_SKEL_FLAG);
        (
              cidlGen).setCSkeletonCodeBase(_cSkelCodebase);
        (
              cidlGen).setJavaSkeletonCodeBase(_javaSkelCodebase);
        (
              cidlGen).setCORBAIDLCodeBase(_cidlCodebase);
        (
              cidlGen).setMethodFileName(_methFilename);
        (
              cidlGen).setCreateMethod(_CreateMethod);
        (
              cidlGen).setDestroyMethod(_DestroyMethod);
        (
              cidlGen).setUnixMakefile(_UnixMakefile);
        (
              cidlGen).setVCCMakefile(_VCCMakefile);
        cidlGen.generate();
    }
}
