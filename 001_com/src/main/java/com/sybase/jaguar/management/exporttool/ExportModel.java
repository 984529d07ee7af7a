/*
 * Holds the settings for one export run and the repository connection used to perform it. The
 * first wizard panel writes the output directory, file name and stub flag into it and calls
 * connect, and the export runner later reads the type, object name, full file name and repository
 * from the same instance. The export type steers every type-dependent answer here: the display
 * name, the file suffix and the localized object type. The repository stays null until connect
 * succeeds.
 */
package com.sybase.jaguar.management.exporttool;

import com.sybase.jaguar.management.JRepository;

import java.io.File;

public class ExportModel {
    public static final String	EAR_EXPORT_TYPE		= "ear";
    public static final String	WAR_EXPORT_TYPE		= "war";
    public static final String	JAR_EXPORT_TYPE		= "jar";
    public static final String	CLIENT_EXPORT_TYPE	= "client";

    /**
     * Not checked on set, so a value outside the four constants makes getObjectType and
     * getFileSuffix return null.
     */
    private String		_exportType	= EAR_EXPORT_TYPE;
    private String		_objectName;
    private String		_dirName	= "";
    private String		_fileName	= "";
    private String		_userName	= "jagadmin";
    private String		_password	= "";
    private String		_hostName	= "localhost";
    private String		_portNumber	= "9000";
    private boolean		_generateStubs	= true;

    /**
     * Null until connect finishes without throwing; callers test it to decide whether a connection
     * is still needed.
     */
    private JRepository		_repository;


	public String getObjectType() {
		String type = null;
		if (_exportType.equals(EAR_EXPORT_TYPE)) {
			type = ETResources.getString("etApplication", "Application");
		} else if (_exportType.equals(WAR_EXPORT_TYPE)) {
			type = ETResources.getString("etWebApp", "Web Application");
		} else if (_exportType.equals(JAR_EXPORT_TYPE)) {
			type = ETResources.getString("etPackage", "Package");
		} else if (_exportType.equals(CLIENT_EXPORT_TYPE)) {
			type = ETResources.getString("etXXXX", "Application Client");
		}
		return type;
	}


	public String getExportType() {
		return _exportType;
	}


	public void setExportType(String exportType) {
		_exportType = exportType;
	}


	public boolean isValidExportType(String type) {
		if (type.equals(EAR_EXPORT_TYPE)
		 || type.equals(WAR_EXPORT_TYPE)
		 || type.equals(JAR_EXPORT_TYPE)
		 || type.equals(CLIENT_EXPORT_TYPE)) {
			return true;
		}
		return false;
	}


	public String getObjectName() {
		return _objectName;
	}


	public void setObjectName(String name) {
		_objectName = name;
	}


	/**
	 * For the client type the text after the first slash is kept, so "app/client" gives "client";
	 * with no slash indexOf returns -1, the substring starts at 0 and the whole name is returned.
	 */
	public String getObjectDisplayName() {
		String displayName = _objectName;
		if (_exportType.equals(CLIENT_EXPORT_TYPE)) {
			// for clients, drop everything up to the first '/'
			displayName = _objectName.substring(_objectName.indexOf("/") + 1);
		}
		return displayName;
	}


	public String getDirName() {
		return _dirName;
	}


	public void setDirName(String name) {
		_dirName = name;
	}


	public String getFileName() {
		return _fileName;
	}


	public void setFileName(String name) {
		_fileName = name;
	}


	/**
	 * A separator is added only when the directory is non-empty and lacks one: "/tmp" plus "a.ear"
	 * gives "/tmp/a.ear", "/tmp/" is used as is, and an empty directory yields just "a.ear".
	 */
	public String getFullFileName() {
		String fullName = _dirName;
		if (_dirName.length() > 0 && !_dirName.endsWith(File.separator)) {
			fullName += File.separator;
		}
		fullName += _fileName;
		return fullName;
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


	public void setPort(String portNumber) {
		_portNumber = portNumber;
	}


	public boolean getGenerateStubs() {
		return _generateStubs;
	}


	public void setGenerateStubs(boolean value) {
		_generateStubs = value;
	}


	public String getFileSuffix() {
		String suffix = null;
		if (_exportType.equals(EAR_EXPORT_TYPE)) {
			suffix = "ear";
		} else if (_exportType.equals(WAR_EXPORT_TYPE)) {
			suffix = "war";
		} else if (_exportType.equals(JAR_EXPORT_TYPE) || _exportType.equals(CLIENT_EXPORT_TYPE)) {
			suffix = "jar";
		}
		return suffix;
	}


	public JRepository getRepository() {
		return _repository;
	}


	/**
	 * The four fields are overwritten before the repository is opened, so if the JRepository
	 * constructor throws they keep the new values while _repository keeps its previous value.
	 */
	public void connect(String hostName, String portNumber, String userName, String password) throws Exception {
		_hostName = hostName;
		_portNumber = portNumber;
		_userName = userName;
		_password = password;

		_repository = new JRepository(_userName, _password, _hostName, _portNumber, "rw");
	}

}
