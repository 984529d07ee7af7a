package com.sybase.jaguar.management.jagtool;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.ManagementHelper;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;

import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * The context under which a jagtool command is run.
 */
public class JTContext {

    /**
     * Connection settings start from the JTConstants defaults. Change them before the first getter
     * that connects, because once initialized they are not read again.
     */
    private String _hostName = JTConstants.DEFAULT_HOST;
    private String _port = JTConstants.DEFAULT_PORT;
    private String _userName = JTConstants.DEFAULT_USER;
    private String _password = JTConstants.DEFAULT_PASSWORD;
    private String _commandFile = JTConstants.DEFAULT_COMMAND_FILE;
    
    private ORB _orb;
    private Manager _manager;
    private Session _session;
    private Repository _repository;
    private Management _management;
    /**
     * getORB, getSession, getRepository and getManagement each call initialize() while this flag
     * is false.
     */
    private boolean _initialized = false;

    /**
     * Get the command file being used.
     *
     * @return the command file being used
     */
    public String getCommandFile() {
        return _commandFile;
    }

    /**
     * Get the name of the Jaguar host to be used.
     *
     * @return the name of the Jaguar host to be used
     */
    public String getHostName() {
        return _hostName;
    }
    
    /**
     * Get the Management context.
     *
     * @return the Management context
     */
    public Management getManagement() {
        if (!_initialized)
            initialize();
        return _management;
    }
    
    /**
     * Get the ORB context.
     *
     * @return the ORB context
     */
    public ORB getORB() {
        if (!_initialized)
            initialize();
        return _orb;
    }

    /**
     * Get the password of the Jaguar user to be used.
     *
     * @return the password of the Jaguar user to be used
     */
    public String getPassword() {
        return _password;
    }

    /**
     * Get the port of the Jaguar host to be used.
     *
     * @return the port of the Jaguar host to be used
     */
    public String getPort() {
        return _port;
    }

    /**
     * Get the Repository context.
     *
     * @return the Repository context
     */
    public Repository getRepository() {
        if (!_initialized)
            initialize();
        return _repository;
    }

    /**
     * Get the Session.
     *
     * @return the Session
     */
    public Session getSession() {
        if (!_initialized)
            initialize();
        return _session;
    }

    /**
     * Get the user name of the Jaguar user.
     *
     * @return the user name of the Jaguar user
     */
    public String getUserName() {
        return _userName;
    }
    
    /**
     * Initialize the context to access Jaguar.
     */    
    public void initialize() {
        // Calling this directly reconnects and replaces every handle, even when already
        // initialized. No ORB arguments are passed, so the ORB class is chosen only by the
        // ORBClass property.
        Properties props = new Properties();
        String[] args = new String[0];
        
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        _orb = ORB.init(args, props);
            
        _manager = ManagerHelper.narrow(_orb.string_to_object("iiop://" + 
                                                              getHostName() + 
                                                              ":" + 
                                                              getPort()));
            
            
        // If login or any later step throws, _initialized stays false, so the next getter runs the
        // whole connection again.
        _session = _manager.createSession(getUserName(), 
                                          getPassword());            
            
        // The repository and management objects are both created through the same session.
        _repository = 
            RepositoryHelper.narrow(_session.create("Jaguar/Repository"));

        _management = 
            ManagementHelper.narrow(_session.create("Jaguar/Management"));

        // Set last, so only a fully completed connection counts as initialized.
        _initialized = true;
    }
    
    public boolean isInitialized() {
        return _initialized;
    }

    /**
     * Set the command file being used.
     *
     * @param fileName the command file being used
     */
    public void setCommandFile(String fileName) {
        _commandFile = fileName;
    }

    /**
     * Set the name of the Jaguar host to be used.
     *
     * @param hostName the name of the Jaguar host
     */
    public void setHostName(String hostName) {
        _hostName = hostName;
    }

    /**
     * Set the password of the Jaguar user to be used.
     *
     * @param password the password of the Jaguar user to be used
     */
    public void setPassword(String password) {
        _password = password;
    }

    /**
     * Set the port of the Jaguar host to be used.
     *
     * @param port the port of the Jaguar host
     */
    public void setPort(String port) {
        _port = port;
    }

    /**
     * Set the user name of the Jaguar user to be used.
     *
     * @param userName the user name of the Jaguar user
     */
    public void setUserName(String userName) {
        _userName = userName;
    }
    
    
}
