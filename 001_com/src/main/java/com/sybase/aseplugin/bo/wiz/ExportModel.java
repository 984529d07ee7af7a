/*
 * Holds the state the export wizard shares between its panels: the export type, the object to
 * export, the target directory and file name, the connection settings and the stub-generation
 * flag. The type string decides the display label, the file suffix and the display name. connect
 * replaces the connection settings and opens the repository that later steps read through
 * getRepository.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.management.JRepository;

import java.io.File;

public class ExportModel {

	/**
	 * Accepted export type strings. Every type-dependent method compares against them with equals,
	 * so matching is case sensitive and any other value falls through to null or the unchanged
	 * name.
	 */
	public static final String EAR_EXPORT_TYPE = "ear";
	public static final String WAR_EXPORT_TYPE = "war";
	public static final String JAR_EXPORT_TYPE = "jar";
	public static final String CLIENT_EXPORT_TYPE = "client";

	private String _exportType = EAR_EXPORT_TYPE;
	private String _objectName;
	private String _dirName = "";
	private String _fileName = "";

	private String _userName = "jagadmin";
	private String _password = "";
	private String _hostName = "localhost";
	private String _portNumber = "9000";
	private boolean _generateStubs = true;

	private JRepository _repository;

	public ExportModel() {
	}

	/**
	 * Maps the type to a localized label through MessageText; an unrecognized type returns null.
	 */
	public String getObjectType() {
		String retVal = null;

		if (_exportType.equals(EAR_EXPORT_TYPE)) {
			retVal = MessageText.getString("MSG_APPLICATION");
		}
		else if (_exportType.equals(WAR_EXPORT_TYPE)) {
			retVal = MessageText.getString("etWebApp");
		}
		else if (_exportType.equals(JAR_EXPORT_TYPE)) {
			retVal = MessageText.getString("MSG_PACKAGE");
		}
		else if (_exportType.equals(CLIENT_EXPORT_TYPE)) {
			retVal = MessageText.getString("etXXXX");
		}

		return retVal;
	}

	public String getExportType() {
		return _exportType;
	}

	public void setExportType(String exportType) {
		_exportType = exportType;
	}

	/**
	 * A null argument throws NullPointerException because equals is called on it.
	 */
	public boolean isValidExportType(String exportType) {
		if(exportType.equals(EAR_EXPORT_TYPE)) return true;
		if(exportType.equals(WAR_EXPORT_TYPE)) return true;
		if(exportType.equals(JAR_EXPORT_TYPE)) return true;
		if(exportType.equals(CLIENT_EXPORT_TYPE)) return true;

		return false;
	}

	public String getObjectName() {
		return _objectName;
	}

	public void setObjectName(String objectName) {
		_objectName = objectName;
	}

	/** A special display name for client jars */
	public String getObjectDisplayName() {
		String displayName = _objectName;
		// For client jars only the text after the first slash is shown, so "pkg/client" becomes
		// "client". With no slash, indexOf gives -1, the start becomes 0 and the whole name is
		// kept. A null object name throws here for client exports.
		if (_exportType.equals(CLIENT_EXPORT_TYPE)) {
			displayName = _objectName.substring(_objectName.indexOf("/")+1);
		}
		return displayName;
	}

	public String getDirName() {
		return _dirName;
	}

	public void setDirName(String dirName) {
		_dirName = dirName;
	}

	public String getFileName() {
		return _fileName;
	}

	public void setFileName(String fileName) {
		_fileName = fileName;
	}

	public String getFullFileName() {
		String retVal = _dirName;

		// Adds a separator only when a directory is set and lacks one. With "/" as separator, dir
		// "/out" and file "app.ear" give "/out/app.ear", dir "/out/" gives the same, and an empty
		// dir yields just the file name.
		if (_dirName.length() > 0) {
			if (!_dirName.endsWith(File.separator)) {
				retVal += File.separator;
			}
		}
		retVal += _fileName;
		return retVal;
	}

	public String getUserName() {
		return _userName;
	}

	public void setUserName(String userName) {
		_userName = userName;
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

	public void setHostName(String hostName) {
		_hostName = hostName;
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

	public void setGenerateStubs(boolean generateStubs) {
		_generateStubs = generateStubs;
	}

	public String getFileSuffix() {
		String suffix = null;

		if (_exportType.equals(EAR_EXPORT_TYPE)) {
			suffix = "ear";
		}
		else if (_exportType.equals(WAR_EXPORT_TYPE)) {
			suffix = "war";
		}
		else if (_exportType.equals(JAR_EXPORT_TYPE)) {
			suffix = "jar";
		}
		else if (_exportType.equals(CLIENT_EXPORT_TYPE)) {
			suffix = "jar";
		}

		return suffix;
	}

	public JRepository getRepository() {
		return _repository;
	}

	/**
	 * The four fields are overwritten before the repository is created, so they keep the new
	 * values even when the JRepository constructor throws. The exception propagates and
	 * _repository keeps its previous value.
	 */
	public void connect(String hostName, String port, String userName, String password) throws Exception {

		_hostName = hostName;
		_portNumber = port;
		_userName = userName;
		_password = password;

		_repository = new JRepository(_userName, _password, _hostName, _portNumber, "rw");
	}
}
