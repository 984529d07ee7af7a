/*
 * Declares the operations a client can call on a running agent through Java RMI: file and
 * directory handling, script and shell execution, database tool runs, and queries about the agent
 * itself. Because it extends Remote, every method declares RemoteException, which the caller gets
 * when a call cannot reach the agent or return. Most operations report their own outcome through a
 * boolean result. RMI passes arguments and results, all Strings, String arrays, booleans and ints,
 * by value. So an array returned by getFile or passed to create is a separate copy on the other
 * side.
 */
package com.sybase.agent;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * IAgent declares the basic remote interface.
 */
public interface IAgent extends Remote
{
	/**
	 * Interface fields are implicitly public static final. These int codes are therefore constants
	 * copied into each class that reads them.
	 */
	public static final int SUCCESS = 1;
	public static final int FAILURE = 0;
	
	public final static int CHMOD_OWNER = 1; 			// file permission value
	public final static int CHMOD_WRITE = 3; 			// file permission value
	/**
	 * Matches the standard RMI registry port. AgentConstants.ENV_PORT names the port setting.
	 */
	public static final int DEFAULT_PORT = 1099;
	/**
	 * Counted in minutes, like the ERR_SLEEP_NEW and ERR_SLEEP_INVALID texts. In milliseconds it
	 * is 5 × 60 × 1000 = 300000.
	 */
	public static final int DEFAULT_TIMEOUT = 5;		// default of no response time from a proc, in minutes
	
		
	/**
	* Changes the specified file attribute.
	* 
	* @param attrib
	* @param file
	* @return - True if the file attribute has been changed, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean chmod(String attrib, String file) throws RemoteException;
		
	/**
	* Makes a copy of the specified file and saves it in the specified target.
	* 
	* @param file
	* @param target
	* @return - True if the file has been copied, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean copy(String file, String target) throws RemoteException;
		
	/**
	* Generates a file.
	* Builds a file using the specified list of lines and save it in the specified file.
	* 
	* @param file			name of created file 
	* @param lines			array of lines to be written to file
	* @param appendToFile	append to or overwrite the file
	* @return - True if the file has been created, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean create(String file, String[] lines, boolean appendToFile) throws RemoteException;
				
	/**
	* Saves the data from a database as a set of file from a running engine (servername) using the connection 
	* user ID and password.
	* 
	* @param uid		database username
	* @param pwd		user password
	* @param dbEngine	database engine
	* @param host		database server host name
	* @param port		tcp/ip port of listener
	* @param dbName		database name.
	* @param backupDir	backup directory
	* @param destDir	destination directory
	* @param options	dbbackup parms
	* @return - True if the database directory has been saved, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean dbBackup(String uid, String pwd, String dbEngine, String host, String port, 
		String dbName, String backupDir, String destDir, String options) throws RemoteException;			
 						
	/**
	* Attaches or detaches the log file.
	* 
	* @param uid		user id
	* @param pwd		user password
	* @param detach		whether to detach logfile (true/false)
	* @param logFilename
	* @param mainDir	main directory
	* @return - True if operation succeeded, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean dblog(String uid, String pwd, boolean detach, 
		String logFilename, String mainDir) throws RemoteException;
											
	/**
	* Launches the dbremote process on the primary site with the given options.
	* 
	* @param primaryUID			primary site user id
	* @param primaryPWD			primary site user password
	* @param primaryEngine		primary site db engine
	* @param primaryHost		primary host name
	* @param primaryPort		primary port number
	* @param primaryDBName		primary database name.
	* @param primaryLogsDir		primary database logs directory
	* @param primaryLogFile		primary database log file
	* @param optionsDBRemote	pass all the options to the dbremote program here
	* @param deleteLogs
	* @return - True if operation succeeded, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean dbRemote(String primaryUID, String primaryPWD, String primaryEngine,
		String primaryHost, String primaryPort, String primaryDBName, String primaryLogsDir, 
		String primaryLogFile, String optionsDBRemote, boolean deleteLogs) throws RemoteException;
			
	/**
	* Monitors DbRemote for the given node.
	* 
	* @param node		database node name
	* @return - True if operation succeeded, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean dbRemoteMonitor(String node) throws RemoteException;
	
	/**
	* Returns whether the DbRemote monitor is active.
	* 
	* @return DBRemote monitor status
	* @throws RemoteException
	*/
	public abstract boolean isDbRMonActive() throws RemoteException;				
					
 	/**
	* Stops servers that satisfy the search criteria for the given database.
	* 
	* @param uid	user id
	* @param pwd	user password
	* @param dbEngine database engine
	* @param host	server host
	* @param port	tcp/ip port
	* @param dbAdmin admin name
	* @param options dbstop options
	* @return - True if operation succeeded, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean dbStop(String uid, String pwd, String dbEngine, String host, 
		String port, String dbAdmin, String options) throws RemoteException;		
		
	/**
	* Determines whether the specified path exists.
	* 
	* @param pathname
	* @return - True if the path exists, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean exists(String pathname) throws RemoteException;
		
	/**
	* Downloads the  contents of the file from the agent to the client and limits the data 
	* passed to the client if necessary.
	* 
	* @param pathname	file name
	* @param maxLines	maximum number of lines to retrieve
	* @return String array of file contents.
	* @throws RemoteException
	*/
	public abstract String[] getFile(String pathname, int maxLines) throws RemoteException;
	
	/**
	* Gets IQ version information.
	*
	* @return String
	* @throws RemoteException
	*/
	public abstract String getIQVersion() throws RemoteException;
	
	/**
	* Gets the last dbremote log for the given node.
	*
	* @param nodeName
	* @param backupDir
	* @return the last dbremote log
	* @throws RemoteException
	*/
	public abstract String getLastDbRLog(String nodeName, String backupDir) throws RemoteException;
	
	/**
	* Returns the agent log directory.
    * 
	* @return the log directory.
	* @throws RemoteException
	*/
	public abstract String getLogdir() throws RemoteException;
		
	/**
	* Returns the agent log file.
    * 
	* @return the log file.
	* @throws RemoteException
	*/
	public abstract String getLogfile() throws RemoteException;
		
	/**
	* Server host name on which the agent is executing.
	* 
	* @return - Returns the server host name.
	* @throws RemoteException
	*/
	public abstract String getHost() throws RemoteException;
		
	/**
	* TCP/IP port number on which the agent is executing.
	* 
	* @return - Returns the TCP/IP port number.
	* @throws RemoteException
	*/
	public abstract int getPort() throws RemoteException;
		
	/**
	* App-specific name of the agent executing.
	* 
	* @return - Returns the name of the agent.
	* @throws RemoteException
	*/
	public abstract String getName() throws RemoteException;		
		
	/**
	* Returns the value from the specified system variable.
	* 
	* @param name
	* @return - Returns the value of the property.
	* @throws RemoteException
	*/
	public abstract String getProperty(String name) throws RemoteException;
		
	/**
	* returns the server startup time of the agent
	* 
	* @return - Returns the start time of the agent.
	* @throws RemoteException
	*/
	public abstract String getStartTimestamp() throws RemoteException;
	
	/**
	* App-specific version of the agent executing.
	* 
	* @return - Returns the version identifier of the agent.
	* @throws RemoteException
	*/
	public abstract String getVersion() throws RemoteException;
				
	/**
	* Creates a directory using the specified pathname.
	* 
	* @param pathname
	* @return - True if the directory has been created, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean mkDir(String pathname) throws RemoteException;
		
	/**
	* The name returned is the name with the path preceding it omitted.
	* 
	* @param pathname path containing filename
	* @return - Returns the name of the file excluding any directories in the path.
	* @throws RemoteException
	*/
	public abstract String parseFilename(String pathname) throws RemoteException;
		
	/**
	* Saves the specified lines as a file.
	* 
	* @param target		fully qualified file name
	* @param lines
	* @throws RemoteException
	*/
	public abstract void putFile(String target, String[] lines) throws RemoteException;
		
	/**
	* Deletes the file or directory using the name specified.
	* 
	* @param fileOrDirectory	name of file or directory
	* @return - True if the file or directory has been deleted, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean rm(String fileOrDirectory) throws RemoteException;
		
	/**
	* Removes the specified directory.
	* 
	* @param directory
	* @return - True if the directory has been removed, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean rmdir(String directory) throws RemoteException;
	
	/**
	* Removes all the files in the specified directory.
	* 
	* @param directory
	* @return - True if all the files are removed, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean rmfiles(String directory) throws RemoteException;
		
	/**
	* Sets the value to the specified system variable.
	* 
	* @param name
	* @param value
	* @return - True if the property has been set, false otherwise.
	* @throws RemoteException
	*/
	public abstract boolean setProperty(String name, String value) throws RemoteException;

	/**
	* Allows shell command execution by agent
	* 
	* @param shellCommand	path to the shell command
	* @param args 	shell command specific arguments (e.g. "-c")
	* @return - True if the execution is successful, false otherwise.
	* @throws RemoteException
	*/	
	public abstract boolean shell(String shellCommand, String[] args) throws RemoteException;

}
