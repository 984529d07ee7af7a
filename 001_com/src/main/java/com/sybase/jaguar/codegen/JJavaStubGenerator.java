/*
 * Abstract middle layer for Java stub generators. It passes the package, component, codebase,
 * repository name and protocol type up to JStubGenerator. It adds protected fields for the
 * interface, class and package names being processed, plus the "1.1" and "1.0" version strings,
 * and leaves generate to subclasses.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.util.JException;

abstract class JJavaStubGenerator extends JStubGenerator {

    protected JInterface _currIntf;

    protected String _currJavaPkgName;

    protected String _currClassName;

    protected String _currPkgName;

    protected static String _JDK11 = "1.1";

    protected static String _JDK10 = "1.0";

    protected static String _COLON = ":";

    protected JJavaStubGenerator(JPackage thePkg, JComponent theComp,
                                 String theCodebase, String theRepName,
                                 int theProtocolType) {

        super(thePkg, theComp, theCodebase, theRepName, theProtocolType);

    }

    protected void finalize() throws Throwable {

        super.finalize();
    }

    protected abstract void generate() throws JException;
}
