/*
 * Holds the deployment settings that the wizard pages share, namely archive type, file, connection
 * details and deploy options, and opens the repository connection. ConnectPanel reads the
 * connection fields and writes them back through connect; the repository stays null until connect
 * succeeds.
 */
package com.sybase.jaguar.management.deploytool;

import com.sybase.jaguar.management.JRepository;

public class DeployModel
{
	// supported archive types
	public static final String EAR_DEPLOY_TYPE = "ear";
	public static final String WAR_DEPLOY_TYPE = "war";
	public static final String JAR_DEPLOY_TYPE = "jar";
	public static final String ANY_DEPLOY_TYPE = "any";

	// deployment parameters
	private String _deployType = ANY_DEPLOY_TYPE;
	private String _fileName = "";
	private String _userName = "jagadmin";
	private String _password;
	private String _hostName = "localhost";
	private String _portNumber = "9000";
	/**
	 * Static, so the flag is shared by every DeployModel: setting it on one instance, as the
	 * launcher does, sets it for all of them. DeployWizard reads it to decide whether to include
	 * the connection page.
	 */
	private static boolean _runStandalone = false;
	private boolean _overwrite = false;
	private boolean _generateStubsAndSkels = true;

	// connection to Jaguar server
	private JRepository _repository;

	public DeployModel()
	{
	}
	
	
	public String getDeployType()
	{
		return _deployType;
	}
	
	
	public void setDeployType(String newDeployType)
	{
		_deployType = newDeployType;
	}
	
	
	/**
	 * Matching is exact and case sensitive, so war is accepted but WAR is not; a null argument
	 * throws NullPointerException.
	 */
	public boolean isValidDeployType(String newDeployType)
	{
		boolean status = true;

		if (!(newDeployType.equals(ANY_DEPLOY_TYPE) ||
			newDeployType.equals(EAR_DEPLOY_TYPE) ||
			newDeployType.equals(WAR_DEPLOY_TYPE) ||
			newDeployType.equals(JAR_DEPLOY_TYPE)))
		{
			status = false;
		}

		return status;
	}
	
	
	public boolean getRunStandalone()
	{
		return _runStandalone;
	}
	
	
	public void setRunStandalone(boolean newRunStandalone)
	{
		_runStandalone = newRunStandalone;
	}
	
	
	public String getFileName()
	{
		return _fileName;
	}
	
	
	public void setFileName(String newFileName)
	{
		_fileName = newFileName;
	}
	
	
	public String getUserName()
	{
		return _userName;
	}
	
	
	public void setUserName(String newUserName)
	{
		_userName = newUserName;
	}
	
	
	public String getPassword()
	{
		return _password;
	}
	
	
	public void setPassword(String newPassword)
	{
		_password = newPassword;
	}
	
	
	public String getHostName()
	{
		return _hostName;
	}
	
	
	public void setHostName(String newHostName)
	{
		_hostName = newHostName;
	}
	
	
	public String getPort()
	{
		return _portNumber;
	}
	
	
	public void setPort(String newPort)
	{
		_portNumber = newPort;
	}
	
	
	public JRepository getRepository()
	{
		return _repository;
	}
	
	
	public boolean getOverwrite()
	{
		return _overwrite;
	}
	
	
	public void setOverwrite(boolean newOverwrite)
	{
		_overwrite = newOverwrite;
	}
	
	
	public boolean getGenerateStubsAndSkels()
	{
		return _generateStubsAndSkels;
	}
	
	
	public void setGenerateStubsAndSkels(boolean newGenerateStubsAndSkels)
	{
		_generateStubsAndSkels = newGenerateStubsAndSkels;
	}
	
	
	/**
	 * The parameters are stored before the repository is created, so if the JRepository
	 * constructor throws, the model keeps the new values while _repository keeps its previous
	 * value, which is null on a first attempt.
	 */
	public void connect(String hostName, String portNumber, String userName,
		String password) throws Exception
	{
		_hostName = hostName;
		_portNumber = portNumber;
		_userName = userName;
		_password = password;

		// connect to repository
		_repository = new JRepository(_userName, _password, _hostName,
			_portNumber, "rw");
	}
}
