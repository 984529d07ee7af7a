/*
 * Deployment operations. Both return a boolean and pass error text back through a StringHolder;
 * the generated-files call also returns its outputs through a ListHolder.
 */
package com.sybase.jaguar.system;

public interface DeploymentOperations {

    /*##263*/boolean compile(String packages[],
                            String options[],              // compiler options
                            org.omg.CORBA.StringHolder error);

    /*##264*/boolean compileGeneratedFiles(String baseDir,
                          String tempDir,
                          String packages[],
                          org.omg.CORBA.StringHolder compilererror,
                          ListHolder outfiles);

}
