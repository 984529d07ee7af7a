package com.sybase.transaction;

import SessionManager.FactoryHelper;
import SessionManager.ManagerHelper;
import SessionManager.Session;
import SessionManager.SessionHelper;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;
import org.omg.CosTransactions.CurrentOperations;

/**
 *
 * Instances of this class represent UserTransaction objects.
 * <P>
 * Your application can get an instance of this class either by:
 * <OL>
 * <LI>getting it from the JNDI naming service
 * <LI>by using the  special constructors i.e constructors with
 * more than 3 arguments
 * </OL>
 * However, the second approach is only useful if the JAGDirectory server
 * and the Executing code are in the same VM, or if the UserTransaction
 * object is sent as a method parameter.
 */
public class UserTransaction implements javax.transaction.UserTransaction, Serializable {

	// Default arguments for the constructors
	private static final String DFLTServerHost = "localhost";
	/**
	 * Defaults used by the no-argument and boolean-only constructors.
	 */
	private static final String DFLTServerPort = "9000";
	private static final String DFLTUser	   = "jagadmin";
	private static final String DFLTPasswd	   = "";
	private static final boolean DFLTBeanManaged = false;
	public static final String UTM_FACTORYNAME = "CosTransactions/UserTxnManager";

	/*
	**	User transaction attributes
	*/
	private String _serverHost;
	private String _serverPort;
	private String _serverUid;
	private String _serverPwd;

	/**
	 * Not serialized. _session is rebuilt by readObject through __init, and _exString holds the
	 * message of the last session failure.
	 */
	private transient String _exString;
	private transient Session _session;

	/**
	 * This variable is used to specify if this UTM instance is
	 * used by a bean or not.
	 * <p>
	 * In the case of the Bean UTM the constructor is called
	 * from a bean.
	 * <p>
	 * In the case of the non-Bean UTM this class is used to
	 * directly coordinate transactions with remote servers.
	 */
	private boolean _isBeanManaged;

	private transient Current	_crntUtm;
	private transient Current	_availUtm;
	/**
	 * Carries the session across serialization as a stringified object reference.
	 */
	private String _sessionString; 
	private int _txtimeout;

	// per-thread user transactions and transaction timeouts
	private static Hashtable _utmHash  = new Hashtable();
	private static Hashtable _utmTxToHash  = new Hashtable();

//-----------------------------------------------------------------------------
//									PRIVATE methods
//-----------------------------------------------------------------------------
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Store the session as a stringified object reference
		if (_serverHost == null && _session != null) {
			// The ORB class property makes ORB.init return com.sybase.CORBA.ORB, which the cast
			// requires.
			try {
				String[] initref = new String[0];
				java.util.Properties props = new Properties();
				props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
				ORB orb = (ORB)org.omg.CORBA.ORB.init(initref, props);
				_sessionString = orb.object_to_string(_session);

			} catch (Throwable t) {
				// Any failure, including runtime errors, becomes this IOException, and the cause
				// is dropped.
				throw new IOException("Error serializing UserTransaction");
			}
		}
		// A host-based instance serializes only its connection attributes. readObject creates a
		// new session from them.
		if (_serverHost != null) {
			// no session string
			_sessionString = null;
		}
		
		// Must run after the fields above are settled, because it writes the non-transient fields
		// as they are now.
		out.defaultWriteObject();
		
	}

	private void readObject(ObjectInputStream in) throws IOException, 
												ClassNotFoundException {
		// The default read comes first, so __init sees the restored host fields and
		// _sessionString.
		in.defaultReadObject();
		// deferencing of orb Current and Session objects. 
		__init();
	}

	// Called on deserialization to restore the Session, since
	// Current and Session are CORBA non-serializable types.
	private void __init() {
		// Set Current and AvailCurrent to null;
		this._crntUtm = null;
		// These transient fields start empty after deserialization, so no transaction is
		// associated.
		this._availUtm = null;

		// The session string takes precedence, and the host fields are not used on this path.
		if (this._sessionString != null) {
			// Just deref Session.
			try {
				String[] initref = new String[0];
				java.util.Properties props = new Properties();
				props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
				ORB orb = (ORB)org.omg.CORBA.ORB.init(initref, props);
				_session = SessionHelper.narrow(orb.string_to_object(_sessionString));
			}
			catch (Throwable throwable) {
				// The failure is deferred. begin() throws a SystemException that carries
				// _exString.
				_session = null;
				_exString = throwable.getMessage();
			}
			return;
		}

		// Got to create a session to do what we want
		try {
			java.util.Properties props = new Properties();
			props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init((String[])null, props);
			//... turn the object reference into a proxy.
			_session = ManagerHelper.narrow(orb.string_to_object("iiop://" + _serverHost + ":" + _serverPort))
					.createSession(_serverUid, _serverPwd);
		}
		catch (Exception exp) {			// Failure sets session null.
			_session = null;
			_exString = exp.getMessage();
		}
	}


//-----------------------------------------------------------------------------
//					PUBLIC methods
//-----------------------------------------------------------------------------


	/**
	 * Create a UserTransaction Object using
	 * default arguments for serverHost(localhost),
	 * serverPort(9000), serverUid(jagadmin),
	 * serverPwd("").
	 */
	public UserTransaction() {
		_init(DFLTBeanManaged, DFLTServerHost, DFLTServerPort, DFLTUser,
																DFLTPasswd, null);

	}

	/**
	 * Create a UserTransaction Object using
	 * default arguments for serverHost(localhost),
	 * serverPort(9000), serverUid(jagadmin),
	 * serverPwd("").
	 *
	 * @param isBean indicates if this class is used within a bean.
	 */
	public UserTransaction(boolean isBean) {
		_init(isBean, DFLTServerHost, DFLTServerPort, DFLTUser,DFLTPasswd, null);
	}


	/**
	 * Constructor used in the JNDI environment.
	 *
	 * @param isBean indicate if this class is used within a bean.
	 * @param session Session Object obtained from the DirectoryService
	 * @param availUtm for beans the next available Current object.
	 */
	public UserTransaction(boolean isBean, Session session,
						   Current availUtm ) {
		// The empty strings are ignored, because a non-null session sets all host fields to null.
		_init(isBean, "", "", "", "", session);
		// only beans need the availableUtm.
		if(isBean) {
			_availUtm = availUtm;
		}
	}


	/**
	 * Constructor used in the JNDI environment.
	 *
	 * @param isBean indicate if this class is used within a bean.
	 * @param session Session Object obtained from the DirectoryService
	 */
	public UserTransaction(boolean isBean, Session session) {
		_init(isBean, "", "", "", "", session);
	}

	/**
	 * This constructor sets up UTM classes
	 *
	 * @param isBean indicate if this class is used within a bean.
	 * @param serverHost specifies the host name.
	 * @param serverPort specifies the  port number.
	 * @param serverUid specifies the login id.
	 * @param serverPwd specified the login password.
	 */
	public UserTransaction(boolean isBean, String serverHost, String serverPort,
							String serverUid, String serverPwd) {
		_init(isBean, serverHost, serverPort, serverUid, serverPwd, null);

	}

	/**
	 * This constructor sets up UTM classes
	 *
	 * @param isBean indicate if this class is used within a bean.
	 * @param serverHost specifies the host name.
	 * @param serverPort specifies the  port number.
	 * @param serverUid specifies the login id.
	 * @param serverPwd specifies the login password.
	 * @param availUtm this is the CORBA Current object returned by the ejb server. i.e "utm"
	 @see org.omg.CosTransactions.Current
	 */
	public UserTransaction(boolean isBean,String serverHost, String serverPort,
							String serverUid, String serverPwd, Current availUtm) {
		_init(isBean, serverHost, serverPort, serverUid, serverPwd, null);
		// only beans need the availableUtm.
		if(isBean) {
			_availUtm = availUtm;
		}
	}



	private void _init(	boolean isBean,
						String serverHost,
						String serverPort,
						String serverUid,
						String serverPwd,
						Session session ) {

		_isBeanManaged = isBean;

		// Cleared here. The constructors that take availUtm set it after _init returns.
		_crntUtm = _availUtm = null;
		_sessionString = null;

		if(session != null) {  // for JNDI environment

			_session = session;
			_serverHost = null;
			_serverPort = null;
			_serverUid  = null;
			_serverPwd  = null;

		} else {
			// get session from manager.
			if (_isBeanManaged) {  // hide the details of the server
				_serverHost = "0";
				_serverPort = "0";

			} else {
				_serverHost = serverHost;
				_serverPort = serverPort;
			}


			_serverUid  = serverUid;
			_serverPwd  = serverPwd;

			try {	// Look up the manager and create a session
				java.util.Properties props = new Properties();
				props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
				org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init((String[])null, props);
				org.omg.CORBA.Object tmp = orb.string_to_object("iiop://" + _serverHost + ":" + _serverPort);
				_session = ManagerHelper.narrow(tmp).createSession(_serverUid, _serverPwd);
			}
			catch (Exception exp) {			// Failure sets session null.
				// The constructor never throws for a failed lookup. begin() reports it later.
				_session = null;
				_exString = exp.getMessage();
			}
		}
	}

//-----------------------------------------------------------------------------
//							UserTransaction methods
//-----------------------------------------------------------------------------

	


	/**
	 * Begin a user transaction
	 *
	 *@exception NotSupportedException if the method is invoked from
	 * a thread already associated with an active user transaction.
	 * @exception SystemException if the UserTransactionManager
	 * cannot process the request due to unexpected error.
	 */
	public void begin() throws NotSupportedException, SystemException {

		int txTimeOut = 0;

		// false keeps the association, so an existing Current for this thread or bean is reused.
		Current utM = getCurrentUTM(false);

		if(utM == null) {  // User Transaction Manager for current thread not found
			// A session is needed only to create a new Current.
			if (_session == null) {
				throw new SystemException("Failed to initialize: "+_exString);
			}
			utM = CurrentHelper.narrow(FactoryHelper.narrow(_session.lookup(UTM_FACTORYNAME)).create());
			if(utM == null) {  // User Transaction Manager for new thread could not be created.
				throw new SystemException("Error creating User Transaction Manager Component");
			}
		}

		// invoke the begin() method on the User Transaction Manager.
		try {
			utM.begin();
		}
		catch(org.omg.CosTransactions.SubtransactionsUnavailable exp1) {
			throw new NotSupportedException(exp1.getMessage());
		}
		catch(Exception exp) {
			throw new SystemException(exp.getMessage());
		}

		// Set the default transaction timeout
		if (_isBeanManaged)
			txTimeOut = _txtimeout;
		else {
			// A non-bean caller uses the timeout set earlier by the same thread, or 0 if none was
			// set.
			Integer tTo = (Integer)_utmTxToHash.get(Thread.currentThread());
			if (tTo != null) txTimeOut = tTo.intValue();
		}
		try {
			utM.set_timeout(txTimeOut);
		}
		catch (Exception e) {
			throw new SystemException(e.getMessage());
		}

		// Reached only when begin and set_timeout succeed, so a newly created Current that failed
		// is not stored.
		setCurrentUTM(utM);					// Add this utm to the hashtable
	}



	/**
	 * Commit a user tansaction
	 * @exception RollbackException  The transaction
	 * has been rolled back.
	 * @exception HeuristicMixedException Some updates were
	 * commited and some were rolled back.The
	 * Recoverable resource will have attempted to commit its
	 * updates, but some of the individual resources will have
	 * committed their updates, and the rest will have rolled back.
	 * Outcome reflects the prefix of the first
	 * participant to have committed.
	 *@exception HeuristicRollbackException Unilateral decision was
	 * made by an individual resource to roll back.
	 *@exception SecurityException If the caller does
	 * not have the right to commit this transaction.
	 *@exception IllegalStateException If no transaction
	 * is associated with the calling thread.
	 *@exception SystemException If the User Transaction Manager
	 * cannot process the request due to unexpected condition.
	 */
	public void commit() throws RollbackException,
								HeuristicMixedException,
								HeuristicRollbackException,
								SecurityException,
								IllegalStateException,
								SystemException {

		// true removes the association before committing. Whether commit succeeds or throws, this
		// thread has no Current afterwards.
		CurrentOperations utM = getCurrentUTM(true);

		if(utM == null) {  // User Transaction Manager for current thread not found
			throw new IllegalStateException(); // No transaction exists for commit.
		}

		// invoke the commit() method on the User Transaction Manager.
		try {
			utM.commit(true);
		}
		catch (org.omg.CosTransactions.NoTransaction exp1) {
			throw new IllegalStateException(exp1.getMessage());

		}
		catch (org.omg.CORBA.TRANSACTION_ROLLEDBACK exp2) {
			throw new RollbackException(exp2.getMessage());

		}
		catch (org.omg.CosTransactions.HeuristicMixed exp3) {
			throw new HeuristicMixedException(exp3.getMessage());

		}
		catch (org.omg.CosTransactions.HeuristicHazard exp4) {
			throw new HeuristicRollbackException(exp4.getMessage());

		}
		catch (org.omg.CORBA.NO_PERMISSION exp5) {
			throw new SecurityException(exp5.getMessage());

		}
		catch ( Exception exp6 ) {
			throw new SystemException(exp6.getMessage());
		}

	}


	/**
	 * Rollback a user transaction
	 *@exception IllegalStateException If no transaction
	 * is associated with the calling thread.
	 *@exception SecurityException If the caller does
	 * not have the right to roll back the transaction.
	 *@exception SystemException If the User Transaction Manager
	 * cannot process the request due to unexpected condition.
	 */
	public void rollback() throws IllegalStateException,
								  SecurityException,
								  SystemException {

		// The association is removed before the rollback, whatever its outcome.
		CurrentOperations utM = getCurrentUTM(true);

		if(utM == null) {	// User Transaction Manager for current thread not found
			throw new IllegalStateException(); // No transaction exists to be rolled back.

		}

		// invoke the rollback() method on the User Transaction Manager.
		try {
			utM.rollback();

		} catch(org.omg.CosTransactions.NoTransaction exp1) {
			throw new IllegalStateException(exp1.getMessage());

		} catch(org.omg.CORBA.NO_PERMISSION exp2) {
			throw new SecurityException(exp2.getMessage());

		}catch(Exception exp3) {
			throw new SystemException(exp3.getMessage());
		}

	}



	/**
	 * Modify the transaction associated with the current thread
	 * such that the only possible outcome of the transaction is
	 * to roll back the transaction.
	 *@exception IllegalStateException If no transaction
	 * is associated with the calling thread.
	 *@exception SystemException if the User Transaction
	 * Manager cannot process the request due to unexpected condition.
	 */
	public void setRollbackOnly()	throws IllegalStateException,
											SystemException {

		// The association is kept, so an exception leaves it in place.
		Current utM = getCurrentUTM(false);

		if(utM == null) {  // if User Transaction Manager for current thread is not found
			throw new IllegalStateException(); // then no transaction can be rolled backed
		}

		// invoke the Rollback_only() method on the User Transaction Manager.
		try {
			utM.rollback_only();
		}
		catch (org.omg.CosTransactions.NoTransaction exp1) {
			throw new IllegalStateException(exp1.getMessage());

		}
		catch (Exception exp2) {
			throw new SystemException(exp2.getMessage());
		}

		setCurrentUTM(utM);
	}



	/**
	 * Obtain the status of the transaction associated with the current thread.
	 *@return the transaction status. If no transaction is
	 * associated with the current thread, this method returns the
	 * Status.NO_TRANSACTION value.
	 *@exception SystemException If the User Transaction Manager
	 * cannot process the request due to unexpected condition.
	 */
	public int getStatus()	throws SystemException {

		// The association is kept, so it stays in place if get_status throws.
		Current utM = getCurrentUTM(false);
		int status;

		if(utM == null) {
			status = javax.transaction.Status.STATUS_NO_TRANSACTION;
		}
		else {
			try {
				status = utM.get_status().value();
			}
			catch(Exception exp2) {
				throw new SystemException(exp2.getMessage());
			}
		}

		setCurrentUTM(utM);
		return (status);
	}


	/**
	 * Set the transaction timeout for transactions started by this UserTransaction object.
	 *@param timeOutMS value representing the timeout
	 *for a transaction started using UserTransaction begin.
	 *@exception SystemException if the transaction time cannot be set.
	 */
	public void setTransactionTimeout(int timeOutMS)
		throws SystemException {

		// Set transaction timeout for this next transaction.
		if (_isBeanManaged)     // For Beans, set the timeout for all future transactions
			_txtimeout = timeOutMS;
		else {                      	// For non-beans, tag the timeout to this Thread id
			Thread thr = Thread.currentThread();
			_utmTxToHash.remove(thr);
			// Stored even when no transaction is active, so that a later begin() on this thread
			// picks it up.
			_utmTxToHash.put(thr, new Integer(timeOutMS));
		}

		// get the current utm, if any, so it can be set to the correct timeout
		Current utM = getCurrentUTM(true);

		if(utM == null) {
			return;	// oops, no current utm at this time
		}

		// invoke the set_timeout method on the User Transaction Manager.
		try {
			utM.set_timeout(timeOutMS);
		}
		catch (Exception exp2) {
			throw new SystemException(exp2.getMessage());
		}

		// put back the utm account data.
		setCurrentUTM(utM);
	}



//-------------------------- MANAGE OBJECT signatures -----------------------------



	private void setCurrentUTM(Current currentUTM) {

		// A bean-managed instance keeps one association in both fields, and null clears both.
		if (_isBeanManaged) {
			_crntUtm =  currentUTM;
			_availUtm = currentUTM;
		}
		else {
			setCurrentUTM(Thread.currentThread(), currentUTM);
		}
	}



	private static synchronized
		void setCurrentUTM(Thread threadId, Current currentUTM) {

		// Hashtable rejects null values, so null means remove.
		if (currentUTM == null) {
			_utmHash.remove(threadId);
			return;
		}

		_utmHash.put(threadId, currentUTM);
	}



	private Current getCurrentUTM(boolean delete) {

		Current currentUTM;

		if( _isBeanManaged) {

			// _availUtm refills _crntUtm on every call. A delete clears _crntUtm only, so the next
			// call still returns _availUtm.
			if (_availUtm != null) {
				_crntUtm = _availUtm;  // sync
			}

			currentUTM = _crntUtm;

			if(delete)
			{
				_crntUtm = null;       // sync
			}
		}
		else {
			currentUTM = getCurrentUTM(Thread.currentThread(), delete);
		}

		return currentUTM;
	}



	private static synchronized
		Current getCurrentUTM(Thread thr, boolean delete) {

		if (delete) {

			return (Current) _utmHash.remove(thr);
		}

		return (Current) _utmHash.get(thr);
	}





	/**
	 * beforeInvoke
	 * Returns the Current of the calling thread as an ObjectRef,
	 * or null if there is none.
	 */
	public static ObjectRef beforeInvoke() {

		Current utmObj;
		// Reads only the per-thread table, so the Current of a bean-managed instance is never
		// returned here.
		utmObj = getCurrentUTM(Thread.currentThread(), false);

		if(utmObj != null) {

			// A Current that is not an ObjectRef throws ClassCastException.
			return (ObjectRef)utmObj;
		}

		return null; // no transaction token
	}



	/**
	 * Call after processing of  remote method is done.
	 * Always returns false.
	 *
	*/
	public static boolean beforeReply() {


		return false;

	}



	public void dbgPrint() {
		System.out.println("Server Host = [" + _serverHost + "]");
		System.out.println("Server Port = [" + _serverPort + "]");
		System.out.println("Server Uid  = [" + _serverUid + "]");
		// The password is never printed.
		System.out.println("Server Pwd  = [********]");
		System.out.println("IsBean\t  = [" + _isBeanManaged + "]");

		System.out.println("Hash has " + _utmHash.size() + " entries");
		Enumeration enumer = _utmHash.keys();
		Thread thrid = null;
		while (enumer.hasMoreElements()) {
			thrid = (Thread) enumer.nextElement();
			getCurrentUTM(thrid, false);
			System.out.println("Thread = " + thrid.toString());
		}

	}
}
