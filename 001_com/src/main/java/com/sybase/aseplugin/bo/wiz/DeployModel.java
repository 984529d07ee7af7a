/*
 * Holds the deployment wizard's settings (archive type, file path, server login, overwrite and
 * stub-generation options) that the wizard panels read and write, and opens the repository
 * connection. Defaults are type "any", user jagadmin, host localhost, port 9000 and stub
 * generation on. getRepository returns null until connect succeeds.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.jaguar.management.JRepository;

/*
 * The data model for the deployment wizard.
 */
public class DeployModel {
    /**
     * These four strings are compared with equals across the wizard; "any" means the user picks
     * EAR, WAR or JAR in the file panel.
     */
    public static final String EAR_DEPLOY_TYPE = "ear";
    public static final String WAR_DEPLOY_TYPE = "war";
    public static final String JAR_DEPLOY_TYPE = "jar";
    public static final String ANY_DEPLOY_TYPE = "any";
    
    private String _deployType = ANY_DEPLOY_TYPE;
    private String _fileName = "";
    private String _userName = "jagadmin";
    private String _password;
    private String _hostName = "localhost";
    private String _portNumber = "9000";
    /**
     * Static, so one value is shared by every DeployModel instance: setRunStandalone on any model
     * changes getRunStandalone for all of them.
     */
    private static boolean _runStandalone = false;
    private boolean _overwrite;
    private boolean _generateStubsAndSkels = true;
    
    private JRepository _repository;
    
    public String getDeployType() {
	return _deployType;
    }
    
    public void setDeployType(String deployType) {
	_deployType = deployType;	
    }
    
    /**
     * Exact, case-sensitive match: "ear" returns true but "EAR" returns false, and a null type
     * throws NullPointerException because equals is called on it.
     */
    public boolean isValidDeployType(String type) {
        boolean bool = false;
        if ((type.equals(ANY_DEPLOY_TYPE)) || (type.equals(EAR_DEPLOY_TYPE))
            || (type.equals(WAR_DEPLOY_TYPE))
            || (type.equals(JAR_DEPLOY_TYPE)))
        {
          bool = true;
        }
        return bool;
      }
    
    public boolean getRunStandalone() {
	return _runStandalone;
    }
    
    public void setRunStandalone(boolean standalone) {
	_runStandalone = standalone;
    }
    
    public String getFileName() {
	return _fileName;
    }
    
    public void setFileName(String name) {
	_fileName = name;
    }
    
    public String getUserName() {
	return _userName;
    }
    
    public void setUserName(String name) {
	_userName = name;
    }
    
    public String getPassword() {
	return _password;
    }
    
    public void setPassword(String password) {
	_password = password;
    }
    
    public String getHostName() {
	return _hostName;
    }
    
    public void setHostName(String name) {
	_hostName = name;
    }
    
    public String getPort() {
	return _portNumber;
    }
    
    public void setPort(String port) {
        _portNumber = port;
    }
    
    public JRepository getRepository() {
        return _repository;
    }
    
    public boolean getOverwrite() {
        return _overwrite;
    }
    
    public void setOverwrite(boolean overwrite) {
        _overwrite = overwrite;
    }
    
    public boolean getGenerateStubsAndSkels() {
	return _generateStubsAndSkels;
    }
    
    public void setGenerateStubsAndSkels(boolean generateStubsAndSkels) {
	_generateStubsAndSkels = generateStubsAndSkels;
    }
    
    /**
     * The fields are assigned before the repository is built, so if the JRepository constructor
     * throws, the new host, port and credentials stay stored while _repository keeps its previous
     * value.
     */
    public void connect(String hostname, String port, String username, String password) throws Exception {
        _hostName = hostname;
        _portNumber = port;
        _userName = username;
        _password = password;
        
	_repository = new JRepository(_userName, _password, _hostName, _portNumber, "rw");
    }
}
