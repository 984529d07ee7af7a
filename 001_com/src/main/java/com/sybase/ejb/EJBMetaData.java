/*
 * Holds a bean's metadata taken from a J40MetaData and resolves its class names to Class objects
 * once, at construction. Classes are loaded through this class's loader, or through Class.forName
 * when that loader is null. The primary key class is loaded only for non-session beans, and
 * getPrimaryKeyClass rejects session beans.
 */
package com.sybase.ejb;

public class EJBMetaData implements javax.ejb.EJBMetaData, java.io.Serializable {

	/*
	 private instance variables
         */

	private Class _primaryKeyClass;
	private Class _homeInterfaceClass;
	private Class _remoteInterfaceClass;
	private boolean _isSession;
	private boolean _isStatelessSession;
	private EJBHome _home;

	/*
	 constructors
         */
  
	public EJBMetaData(EJBHome home, J40MetaData data) {
		try {
			_home = home;
			_isSession = data.isSession;
			_isStatelessSession = data.isStatelessSession;
			ClassLoader cl = getClass().getClassLoader();
			if (cl != null) {
				// Loading order is home, remote, then key, so a class that cannot be found leaves
				// it and every later class null; a missing home interface leaves all three null.
				_homeInterfaceClass = cl.loadClass(
						data.ejbHomeInterfaceClass);
				_remoteInterfaceClass = cl.loadClass(
						data.ejbRemoteInterfaceClass);
				if (!_isSession) {
					_primaryKeyClass = cl.loadClass(
							data.ejbPrimaryKeyClass);
				}
			} else {
				_homeInterfaceClass = Class.forName(
						data.ejbHomeInterfaceClass);
				_remoteInterfaceClass = Class.forName(
						data.ejbRemoteInterfaceClass);
				if (!_isSession) {
					_primaryKeyClass = Class.forName(
							data.ejbPrimaryKeyClass);
				}
			}
		} catch (ClassNotFoundException e) {}
	}

	/*
	 public methods
         */

	public javax.ejb.EJBHome getEJBHome() { 

		return _home; 
	}

	public Class getHomeInterfaceClass() { 

		return _homeInterfaceClass; 
	}

	public Class getPrimaryKeyClass() {
		// This check uses the session flag rather than testing the field for null.
		if (_isSession) {
			throw new java.lang.RuntimeException(
					"Operation not valid on session beans.");
		}
		return _primaryKeyClass;
	}

	public Class getRemoteInterfaceClass() { 

		return _remoteInterfaceClass; 
	}

	public boolean isSession() { 
		return _isSession; 
	}
  
	public boolean isStatelessSession() { 
		return _isStatelessSession; 
	}
}
