/*
 * Holds the settings and state of one named service and passes them to native methods that read,
 * install, reconfigure, remove, start, pause and stop it. An instance is filled either through the
 * setters, as ServiceSet.open does, or by getAllInfo, which asks the native side for each setting
 * using the current name and type. setAllInfo and install send the fields back. Their failures,
 * and remove's, are thrown as ServiceException. The dependency vectors hold String[] pairs read
 * through DISPLAY_INDEX and SERVICE_INDEX.
 */
package com.sybase.asa.util;

import java.util.Vector;

public class Service {

	// The order of the following two constants should
	// not be altered!
	public static final int DISPLAY_INDEX = 0;
	public static final int SERVICE_INDEX = 1;
	/**
	 * Service type codes kept in _type and passed to every native call with the name;
	 * UNKNOWN_SERVICE is 0 and the others run from 2 to 11.
	 */
	public static final int UNKNOWN_SERVICE   = 0;
	public static final int SERVER_SERVICE    = 2;
	public static final int CLIENT_SERVICE    = 3;
	public static final int ENGINE_SERVICE    = 4;
	public static final int REMOTE_SERVICE    = 5;
	public static final int REP_SERVICE       = 6;
	public static final int OPEN_SERVICE      = 7;
	public static final int SAMPLE_SERVICE    = 8;
	public static final int ML_SERVICE        = 9;
	public static final int IQ_SERVICE        = 10;
	public static final int DBMLSYNC_SERVICE  = 11;
	
	/**
	 * Startup modes stored in _startup and passed to installService and changeServiceConfig.
	 */
	public static final int AUTOMATIC = 2;
	public static final int MANUAL = 3;
	public static final int DISABLED = 4;
	
	/**
	 * Status values stored by setStatus and read back through getServiceStatus; ServiceSet.open
	 * fills them from its parsed list.
	 */
	public static final int SERVICE_STOPPED	= 1;
	public static final int SERVICE_START_PENDING = 2;
	public static final int SERVICE_STOP_PENDING = 3;
	public static final int SERVICE_RUNNING	= 4;
	public static final int SERVICE_CONTINUE_PENDING = 5;
	public static final int SERVICE_PAUSE_PENDING = 6;
	public static final int SERVICE_PAUSED = 7;
	
	/**
	 * These positive codes sit in the same integer space as the ServiceException IDs, whose own
	 * constants are zero or negative, so the two never share a value.
	 */
	public static final int ERROR_PATH_NOT_FOUND = 3;
	public static final int ERROR_SERVICE_NOT_ACTIVE = 1062;
	public static final int ERROR_SERVICE_DOES_NOT_EXIST = 1060;
	public static final int ERROR_INVALID_NAME = 123;
	public static final int ERROR_INVALID_HANDLE = 6;
	public static final int ERROR_INVALID_PARAMETER = 87;
	public static final int ERROR_INVALID_SERVICE_ACCOUNT = 1057;
	public static final int ERROR_CIRCULAR_DEPENDENCY = 1059;
	public static final int ERROR_SERVICE_EXISTS = 1073;
    public static final int ERROR_ACCESS_DENIED = 5;
    public static final int ERROR_SERVICE_DATABASE_LOCKED = 1055;
    public static final int ERROR_SERVICE_ALREADY_RUNNING = 1056;
    public static final int ERROR_INVALID_SERVICE_CONTROL = 1052;
	public static final int ERROR_SERVICE_DISABLED = 1058;
	public static final int ERROR_SERVICE_MARKED_FOR_DELETE = 1072;
	public static final int ERROR_SERVICE_LOGON_FAILED = 1069;
	public static final int ERROR_SERVICE_REQUEST_TIMEOUT = 1053;
	public static final int ERROR_SERVICE_DEPENDENCY_FAIL = 1068;
	public static final int ERROR_NO_SUCH_USER = 1317;
	public static final int ERROR_EXCEPTION_IN_SERVICE = 1064;
	
	private String _name;
	private int _startup;
	private int _type;
	private int _status;
	private String _path;
	private String _parameters;
	private boolean _interact;
	private String _account;
	private String _password;
	private String _group;
	private boolean _isDeletePending;
	/**
	 * Each element is a String[] pair; setAllInfo needs both dependency vectors to be non-null, so
	 * one of the setters or getAllInfo must run first.
	 */
	private Vector _depGroups;
	private Vector _depServices;
	
	public Service() { }
	
	public Service(String name) {
		_name = name;
	}
	
	public void setName(String newName) {
		_name = newName;
	}
	
	public void setServiceType(int newType) {
		_type = newType;
	}
	
	public void setServiceStartup(int newStartup) {
		_startup = newStartup;
	}

    public void setStatus(int newStatus) {
		_status = newStatus;
	}
	
	public void setPath(String path) {
		_path = path;
	}
	
	public void setParameters(String parameters) {
		_parameters = parameters;
	}
	
	public void setPassword(String password) {
		_password = password;
	}

    public void setAccount(String account) {
		_account = account;
	}

    public void setInteract(boolean interact) {
		_interact = interact;
	}
	
	public void setLoadOrderGroup(String newGroup) {
		_group = newGroup;
	}
	
	/**
	 * Before the reference is replaced, the old vector is emptied, so a vector the caller got
	 * earlier from getDepGroups becomes empty. Vector.clone is shallow, so the String[] pairs are
	 * still shared with the caller's vector.
	 */
	public void setDepGroups(Vector groups) {
		if (_depGroups != null) {
			_depGroups.removeAllElements();
		}
		_depGroups = new Vector();
		_depGroups = (Vector) groups.clone();
	}
	
	/**
	 * Same steps as setDepGroups: the old vector is emptied and a shallow clone of the argument is
	 * stored.
	 */
	public void setDepServices(Vector services) {
		if (_depServices != null) {
			_depServices.removeAllElements();
		}
		_depServices = new Vector();
		_depServices = (Vector) services.clone();
	}
	
	public String getName() {
		return _name;
	}
	
	public int getServiceStatus() {
		return _status;
	}
	
	public int getServiceStartup() {
		return _startup;
	}
	
	public int getServiceType() {
		return _type;
	}

    public String getPath() {
		return _path;
	}
	
	public String getParameters() {
		return _parameters;
	}
	
	public boolean getInteract() {
		return _interact;
	}
	
	public String getAccount() {
		return _account;
	}

    public String getPassword() {
		return _password;
	}

    public String getLoadOrderGroup() {
		return _group;
	}
	
	public void setDeletePending(boolean deletePending) {
		_isDeletePending = deletePending;
	}
	
	public boolean isDeletePending() {
		return _isDeletePending;
	}
	
	public Vector getDepGroups() {
		return _depGroups;
	}
	
	public Vector getDepServices() {
		return _depServices;
	}

    /**
     * _name and _type must be set before this runs, because each native query is keyed by them.
     * Startup and status are not refreshed here.
     */
    public void getAllInfo() {
		Vector[] depVectors = new Vector[2];
		
		setPath(getPath(_name, _type));
		setParameters(getParameters(_name, _type));
		setAccount(getAccount(_name, _type));
		setInteract(getInteract(_name, _type));
		depVectors = getDependencies(_name, _type);
		setLoadOrderGroup(getLoadOrderGroup(_name, _type));
		// The native result is a two-element array: slot 0 holds the group list and slot 1 the
		// service list, so the index constants double as array positions.
		_depGroups = depVectors[Service.DISPLAY_INDEX];
		_depServices = depVectors[Service.SERVICE_INDEX];
	}
	
	/**
	 * Each dependency pair is reduced to one string. Services keep their SERVICE_INDEX entry and
	 * groups their DISPLAY_INDEX entry, so a pair {"Shown name", "svc"} in _depServices sends only
	 * "svc".
	 */
	public void setAllInfo() throws ServiceException {
        Vector depServices = new Vector();
        Vector depGroups = new Vector();
        String[] temp = new String[2];
        int i = 0;
        
        for (i = 0; i < _depServices.size(); i++) {
        	temp = (String[]) _depServices.elementAt(i);
        	depServices.addElement(temp[SERVICE_INDEX]);
        }
        for (i = 0; i < _depGroups.size(); i++) {
        	temp = (String[]) _depGroups.elementAt(i);
        	depGroups.addElement(temp[DISPLAY_INDEX]);
        }
		boolean ret = changeServiceConfig(_name, _type, getServiceStartup(), getPath(), getLoadOrderGroup(), 
                                    depServices, depGroups, getAccount(),
									getPassword(), getInteract(), getParameters());
		// changeServiceConfig reports only success or failure, so any failure becomes
		// CHANGE_CONFIG_FAILED (-4) with no finer code.
		if (!ret) {
			throw new ServiceException(ServiceException.CHANGE_CONFIG_FAILED);
		}
	}

    /**
     * Any nonzero result from installService is thrown unchanged as the exception's error ID.
     */
    public void install() throws ServiceException {
		int ret = installService(_name, _type, getServiceStartup(), getPath(), getParameters(),
								 getInteract(), getAccount(), getPassword());
		if (ret != 0) {
			throw new ServiceException(ret);
		}
	}
	
	/**
	 * A result of 0 means success. A result of -1 is thrown as DELETE_PENDING, which is also -1.
	 * Any other value is thrown as it is.
	 */
	public void remove() throws ServiceException {
		int ret = removeSAService(_name, _type);
		if (ret != 0 && ret != -1) {
			throw new ServiceException(ret);
		} else if (ret == -1) {
			throw new ServiceException(ServiceException.DELETE_PENDING);
		}
	}

	/**
	 * The start, pause and stop calls return the native result without checking it, so the caller
	 * has to interpret the code.
	 */
	public int startService() {
		int ret = startSAService(_name, _type);
		return ret;
	}

    public int pauseService() {
		int ret = pauseSAService(_name, _type);
		return ret;
	}

    public int stopService() {
		int ret = stopSAService(_name, _type);
		return ret;
	}
	
	/**
	 * Each native method takes the service name and type code as its key.
	 */
	private native int removeSAService(String name, int type);
	private native int startSAService(String name, int type);
	private native int pauseSAService(String name, int type);
	private native int stopSAService(String name, int type);
	
	private native int installService(String name, int type, int startup, String path, String parameters,
									boolean interact, String account, String password);

	private native String getPath(String name, int type);
	private native String getParameters(String name, int type);
	private native String getAccount(String name, int type);
	private native boolean getInteract(String name, int type);
    private native Vector[] getDependencies(String name, int type);
    private native String getLoadOrderGroup(String name, int type);
	private native boolean changeServiceConfig(String name, int type, int startup, String path, 
								String group, Vector depServices, Vector depGroups,
								String account, String password, 
								boolean interact, String parameters);
}
