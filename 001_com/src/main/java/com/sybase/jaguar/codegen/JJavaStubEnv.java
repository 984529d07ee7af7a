/*
 * Builds the output directory tree for generated stub sources and hands out files inside it.
 * start(outputDir) must come first: it stores outputDir plus a trailing separator as the base path
 * and creates that directory. newComponent then turns a dotted package name into nested
 * subdirectories under the base and creates them. createInterfaceFile and createClassFile open
 * .java files there, while createIDLFile and createREGFile only return File handles in the base
 * directory. stop empties the package path buffer.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.util.JException;

import java.io.File;

class JJavaStubEnv {

    private static String _INTERFACE_FILE_SUFFIX = "Intf";

    private static String _JAVA_FILE_EXTENSION  = ".java";

    private static String _IDL_FILE_EXTENSION  = ".idl";

    private static String _REG_FILE_EXTENSION = ".reg";

    private static String _HOME_DIRECTORY = "user.home";

    private static String _FILE_SEPARATOR = "file.separator";

    private static String _OS_NAME = "os.name";

    private static String _WINDOWS_NT = "Windows NT";

    private static char _JAVA_SEPARATOR = '.';

    private static int _MINUS_ONE = -1;

    /**
     * Holds outputDir followed by the platform separator; it is set by start and copied as the
     * prefix of every package path.
     */
    private StringBuffer _basePath;

    private StringBuffer _pkgNamePath;

    private File _base;

    /**
     * Set by newComponent; interface and class files are resolved against this directory.
     */
    private File _pkg;

    protected JJavaStubEnv() {

    }

    protected void start(String outputDir) throws JException {

        constructBasePath(outputDir);

        try {

            _base = new File(_basePath.toString());

        } catch(NullPointerException npe) {

            throw new JException("File name for generated stubs was invalid.");
        }

        /**
          * Create the directory, if it doesn't exist.
          */

       try {
           // mkdirs also creates any missing parent directories. Its boolean result is not
           // checked, so an existing or uncreated directory both let the call continue; only a
           // SecurityException becomes JException.
           _base.mkdirs();
        } catch(SecurityException se) {

           throw new JException("Permission violation while creating directories " +
                                "for generated stub code");
        }
    }

    protected void newComponent(String fullPkgName) throws JException {

        buildPackagePath(fullPkgName);

        try {

            _pkg = new File(_pkgNamePath.toString());

        } catch(NullPointerException npe) {

            throw new JException("File name for generated stubs was invalid.");
        }

       /**
         * Create the directory, if it doesn't exist.
         */

       try {

           _pkg.mkdirs();

        } catch(SecurityException se) {

           throw new JException("Permission violation while creating directories " +
                                "for generated stub code");
        }
    }

    /**
     * Resolves against the base directory, not the package directory, and returns the File without
     * creating or opening it; for example, "Bank" gives <outputDir>/Bank.idl.
     */
    protected File createIDLFile(String idlFileName) throws JException {

        StringBuffer fileName = new StringBuffer(idlFileName);

        File idlFile;

        fileName.append(_IDL_FILE_EXTENSION);

        try {

            idlFile = new File(_base, fileName.toString());

        } catch(NullPointerException npe) {

            throw new JException("File name for generated stubs was invalid.");
        }

        if (!(idlFile.exists()))
        {
            //Do Nothing
        }

        return (idlFile);

    }

    /**
     * Same steps as createIDLFile but with the .reg extension, again in the base directory and
     * without touching the disk.
     */
    protected File createREGFile(String regFileName) throws JException {

        StringBuffer fileName = new StringBuffer(regFileName);

        File regFile;

        fileName.append(_REG_FILE_EXTENSION);

        try {

            regFile = new File(_base, fileName.toString());

        } catch(NullPointerException npe) {

            throw new JException("File name for generated stubs was invalid.");
        }

        if (!(regFile.exists()))
        {
            //Do Nothing
        }

        return (regFile);
    }

    /**
     * createInterfaceFile
     *
     * Description : Create the java interface stub source file.
     *
     * @param interfaceFileNameStr - The name of the interface that is being
     *                               utilized to construct the file name for
     *                               the stub.
     *
     * @exception JException - If an error occurs during file creation.
     *
     */

    protected JJavaSourceFile createInterfaceFile(String interfaceFileNameStr) throws JException {

        StringBuffer fileName = new StringBuffer(interfaceFileNameStr);

        File intfFile;

        // The suffix goes before the extension, so "Account" becomes AccountIntf.java in the
        // package directory.
        fileName.append(_INTERFACE_FILE_SUFFIX.concat(_JAVA_FILE_EXTENSION));

        try {

            intfFile = new File(_pkg, fileName.toString());

        } catch(NullPointerException npe) {

            throw new JException("File name for generated stubs was invalid.");
        }

        if (!(intfFile.exists()))
        {
            //Do Nothing
        }

        // Constructing JJavaSourceFile opens the file for writing right away, creating it or
        // truncating an existing one.
        return (new JJavaSourceFile(intfFile));
    }

    /**
     * createClassFile
     *
     * Description : Create the java class stub source file.
     *
     * @param classFileNameStr - The name of the class that is being
     *                           utilized to construct the file name for
     *                           the stub.
     *
     * @exception JException - If an error occurs during file creation.
     *
     */

    protected JJavaSourceFile createClassFile(String classFileNameStr) throws JException {

        StringBuffer fileName = new StringBuffer(classFileNameStr);

        File classFile;

        // Unlike the interface file, no suffix is added, so "Account" gives Account.java.
        fileName.append(_JAVA_FILE_EXTENSION);

        try {

            classFile = new File(_pkg, fileName.toString());

        } catch(NullPointerException npe) {

            throw new JException("File name for generated stubs was invalid.");
        }

        if (!(classFile.exists()))
        {
            //Do Nothing
        }

        return (new JJavaSourceFile(classFile));

    }

    protected void stop() {

        // _pkgNamePath is only allocated by newComponent, so calling stop before any newComponent
        // throws NullPointerException.
        _pkgNamePath.setLength(0);
    }

    private void constructBasePath(String outputDir) {

        _basePath = new StringBuffer();

        _basePath.append(outputDir);

        _basePath.append(System.getProperty(_FILE_SEPARATOR));
    }

    /**
     * Each dot-separated segment becomes one directory followed by a separator. With base "out/"
     * and "com.acme.bank", the loop appends "com/" and "acme/" and the tail adds "bank/", giving
     * "out/com/acme/bank/". A name without dots is appended with no trailing separator, and a null
     * or blank name leaves only the base path.
     */
    private void buildPackagePath(String fullPkgName) {

        String currDirName;

        int prevPos = 0;

        int currPos = 0;

        _pkgNamePath = new StringBuffer();

        _pkgNamePath.append(_basePath);

        if ((fullPkgName == null) || (fullPkgName.trim().length() == 0))
        {
            return;
        }

        if (fullPkgName.indexOf(_JAVA_SEPARATOR) == _MINUS_ONE) {

            _pkgNamePath.append(fullPkgName);

            return;
        }

        while ((currPos = fullPkgName.indexOf(_JAVA_SEPARATOR, prevPos)) != _MINUS_ONE) {

            currDirName = fullPkgName.substring(prevPos, currPos);

            _pkgNamePath.append(currDirName);

            _pkgNamePath.append(System.getProperty(_FILE_SEPARATOR));

            prevPos = currPos + 1;
        }

        currDirName = fullPkgName.substring(prevPos);

        _pkgNamePath.append(currDirName);

        _pkgNamePath.append(System.getProperty(_FILE_SEPARATOR));

    }

    /**
     * Doubles every file separator in inputPath; on Windows, for example, C:\a\b becomes C:\\a\\b.
     * Text after the last separator is kept as it is, and an empty inputPath yields an empty
     * buffer.
     */
    StringBuffer generateValidBase(String inputPath) {

        String dirName;

        int prevPos = 0;

        int currPos = 0;

        StringBuffer baseDir = new StringBuffer();

        int inputPathLen = inputPath.length();

        while ((currPos = inputPath.indexOf(System.getProperty(_FILE_SEPARATOR), prevPos)) != _MINUS_ONE) {

            dirName = inputPath.substring(prevPos, currPos);

            baseDir.append(dirName);

            baseDir.append(System.getProperty(_FILE_SEPARATOR));

            baseDir.append(System.getProperty(_FILE_SEPARATOR));

            prevPos = currPos + 1;
        }

        baseDir.append(inputPath.substring(prevPos, inputPathLen));

        return (baseDir);

    }


}
