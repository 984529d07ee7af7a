package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageHelper;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextOperations;
import CtsComponents.ThreadManager;
import CtsComponents.ThreadManagerHelper;
import CtsComponents.ThreadManagerOperations;

import SessionManager.ManagerHelper;
import SessionManager.ManagerOperations;
import com.sybase.CORBA.expr.Expression;
import com.sybase.CORBA.utf.StringToBinary;
import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.ManagementHelper;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;

public class MessageServiceImpl {
	//================================================================================
	class Selector {
		MessageQueue parent;
		String text;
		Expression expr;
		String topic;
		boolean other;
	};
	//================================================================================
	class ThreadPool {
		int readers;
		int writers;
		int workers;

		int activeReaders;
		int activeWriters;
		int activeWorkers;

		MessageClientQueue readerQueue;
		MessageClientQueue writerQueue;

		ThreadPool(String namespace) {
			readerQueue = new MessageClientQueue(namespace);
			writerQueue = new MessageClientQueue(namespace);
		}
	};
	//================================================================================

	private boolean _running = false;
	private boolean _initialized = false;
	private String _systemUser;
	private String _systemPass;
	private ObjectContext _context;
	private String _component = "?";
	private Properties _props;
	private String _local;
	private boolean _debug;
	private boolean _debugNetwork;
	private boolean _debugSession;		// == true if _debug == true also
	private ORB _orb;
	private Management _jm;
	private Repository _jr;
	private ThreadManager _tm;
	private MessageServiceSystem _cms;

	private MessageMoverHome _moverHome;
	private MessagePublisherHome _publisherHome;
	private MessageSenderHome _senderHome;

	private String _cacheName = "?";

	private String _mlDelete;
	private String _mlInsert;
	private String _mlSelect;

	private String _msDelete;
	private String _msInsert;
	private String _msSelect;

	private String _mpDelete;
	private String _mpUpdate;

	// Namespaces whose reader/writer/worker threads are to be started by run()
	private Hashtable _addThreads = new Hashtable();
	private boolean _listenRunning = false;

	/**
	 * Only the system user may call this. The result is true only when exactly one row was
	 * updated. Parameters are bound in the order value, oid, name.
	 */
	public boolean updateProps(int oid, String name, String value) {
		if (!getUser().equals(_systemUser))
			throw new NO_PERMISSION();

		boolean result;
		Connection conn = null;
		try {
			conn = getConn();
			PreparedStatement stmt;
			stmt = conn.prepareStatement(_mpUpdate);
			setString(stmt, 1, value);
			stmt.setInt(2, oid);
			setString(stmt, 3, name);
			result = stmt.executeUpdate() == 1;
			stmt.close();
			if (_debug)
				debugLog("updateProps", name);
		}
		catch (Exception e) {
			if (_debug) e.printStackTrace();
			throw new PERSIST_STORE("updateProps: " + e.toString());
		}
		finally {
			release(conn);
		}
		return result;
	}

	/**
	 * Only the system user may call this. The result is true only when exactly one row was
	 * deleted.
	 */
	public boolean deleteProps(int oid, String name) {
		if (!getUser().equals(_systemUser))
			throw new NO_PERMISSION();

		boolean result;
		Connection conn = null;
		try {
			conn = getConn();
			PreparedStatement stmt;
			stmt = conn.prepareStatement(_mpDelete);
			stmt.setInt(1, oid);
			setString(stmt, 2, name);
			result = stmt.executeUpdate() == 1;
			stmt.close();
			if (_debug)
				debugLog("deleteProps", name);
		}
		catch (Exception e) {
			throw new PERSIST_STORE("deleteProps: " + e.toString());
		}
		finally {
			release(conn);
		}
		return result;
	}

	/**
	 * Scans every listener row of the queue and compares column 2 byte for byte with the key.
	 * Returns column 1 of the first match, or null when none matches.
	 */
	private byte[] findListener(Connection conn, byte[] key, String queue) throws Exception {
		byte[] result = null;
		byte[] k;
		PreparedStatement stmt;
		stmt = conn.prepareStatement(_mlSelect);
		setString(stmt, 1, queue);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			k = getBytes(rs, 2);
			if (k.length == key.length && equal(key.length, key, 0, k, 0)) {
				result = rs.getBytes(1);
				break;
			}
		}
		rs.close();
		stmt.close();
		return result;
	}

	/**
	 * Same scan as findListener, over the selector rows: returns column 1 of the first row whose
	 * column 2 equals the key, else null.
	 */
	private byte[] findSelector(Connection conn, byte[] key, String queue) throws Exception {
		byte[] result = null;
		byte[] k;
		PreparedStatement stmt;
		stmt = conn.prepareStatement(_msSelect);
		setString(stmt, 1, queue);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			k = getBytes(rs, 2);
			if (k.length == key.length && equal(key.length, key, 0, k, 0)) {
				result = rs.getBytes(1);
				break;
			}
		}
		rs.close();
		stmt.close();
		return result;
	}

	/**
	 * Stores a listener row for the queue unless one with the same key is already there, so
	 * repeated calls add no duplicate. The key is the listener URL, with the redirect appended
	 * unless the redirect is "<system>".
	 */
	private void store(Listener listener, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			String url = listener.url;
			if (!listener.redirect.equals("<system>"))
				url += listener.redirect;
			byte[] key = StringToBinary.convert(url);
			if (findListener(conn, key, queue.name) == null) {
				PreparedStatement stmt = conn.prepareStatement(_mlInsert);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, KeyGeneratorImpl.key16());
				setBytes(stmt, 3, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("store", queue.name + " (listener " + url + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	private void store(Selector selector, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			byte[] key = StringToBinary.convert(selector.text);
			if (findSelector(conn, key, queue.name) == null) {
				PreparedStatement stmt = conn.prepareStatement(_msInsert);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, KeyGeneratorImpl.key16());
				setBytes(stmt, 3, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("store", queue.name + " (selector " + selector.text + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	/**
	 * Deletes by queue name and the row id from findListener. When no row matches, nothing is
	 * deleted and no error is raised.
	 */
	private void remove(Listener listener, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			byte[] key = StringToBinary.convert(listener.url);
			key = findListener(conn, key, queue.name);
			if (key != null) {
				PreparedStatement stmt = conn.prepareStatement(_mlDelete);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("remove", queue.name + " (listener " + listener.url + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	private void remove(Selector selector, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			byte[] key = StringToBinary.convert(selector.text);
			key = findSelector(conn, key, queue.name);
			if (key != null) {
				PreparedStatement stmt = conn.prepareStatement(_msDelete);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("remove", queue.name + " (selector " + selector.text + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	/**
	 * Marshals the message through a pooled IIOP connection. Exactly the written length is copied
	 * out before the connection is recycled, since the output buffer can be longer than the data.
	 */
	private byte[] getBytes(Message msg) {
		com.sybase.CORBA.iiop.Connection conn;
		conn = com.sybase.CORBA.iiop.Connection.request(256, false, 0, true);
		MessageHelper.write(conn.getOutputStream(), msg);
		byte[] src = conn.getOutputBuffer();
		int lth = conn.getOutputLength();
		byte[] dst = new byte[lth];
		System.arraycopy(src, 0, dst, 0, lth);
		com.sybase.CORBA.iiop.Connection.recycle(conn);
		return dst;
	}

	private Message getMessage(byte[] bytes) {
		Message msg;
		int lth = bytes.length;
		com.sybase.CORBA.iiop.Connection conn;
		// The connection is requested with the input's length so its input buffer can hold all the
		// bytes copied in below.
		conn = com.sybase.CORBA.iiop.Connection.request(lth, false, 0, true);
		byte[] dst = conn.getInputBuffer();
		System.arraycopy(bytes, 0, dst, 0, lth);
		msg = MessageHelper.read(conn.getInputStream());
		com.sybase.CORBA.iiop.Connection.recycle(conn);
		return msg;
	}

	/**
	 * Scans from the end, so the last property with this name wins. Entries with this name that
	 * don't hold a string are skipped and the scan goes on; null when none is found.
	 */
	private String getProperty(Message msg, String name) {
		for (int i = msg.props.length - 1; i >=0; --i) {
			if (msg.props[i].name.equals(name)) {
				// 10 is the string case of the property value union
				if (msg.props[i].value.discriminator() == 10)
					return msg.props[i].value.stringValue();
			}
		}
		return null;
	}

	public void start() {
		boolean show = false;
		String args[] = new String[4];
		args[0] = "-org.omg.CORBA.ORBClass";
		args[1] = "com.sybase.CORBA.ORB";
		args[2] = "-org.omg.CORBA.RetryCount";
		args[3] = "1";
		_orb = ORB.init(args, null);
		_cms = MessageServiceSystemHelper.narrow(_orb.string_to_object(_component));
		_jm = ManagementHelper.narrow(_orb.string_to_object("Jaguar/Management"));
		_jr = RepositoryHelper.narrow(_orb.string_to_object("Jaguar/Repository"));
		_tm = ThreadManagerHelper.narrow(
				_orb.string_to_object("CtsComponents/ThreadManager"));

		_moverHome = MessageMoverHomeHelper.narrow(((ObjectContextOperations) _context).lookup(
				"local:CtsComponents/MessageMover"));
		_publisherHome = MessagePublisherHomeHelper.narrow(((ObjectContextOperations) _context).lookup(
				"local:CtsComponents/MessagePublisher"));
		_senderHome = MessageSenderHomeHelper.narrow(((ObjectContextOperations) _context).lookup(
				"local:CtsComponents/MessageSender"));

		// Retries startup every 60 seconds until getStartupParameters and autoLoad both succeed.
		// Each failure is logged and reported through the management admin message.
		for (;;) {
			try {
				if (_debug) debugLog("start", "");
				getStartupParameters();
				autoLoad();
				_initialized = true;
			}
			catch (Throwable e) {
				show = true;
				e.printStackTrace();
				errorLog("start", e.toString());
				_jm.setAdmin(_component + "/start: " + "cache=" + _cacheName + ": " + e.toString());
				synchronized (this) {
					try {
						wait(60000);
					}
					catch (InterruptedException ee) {
						ee.printStackTrace();
					}
				}
				continue;
			}
			break;
		}
		if (show)
			_jm.setAdmin("starting services");

		if (show)
			_jm.setAdmin("starting services");

		String namespaces[] = getPeerServers();
		for (int i = 0; i < namespaces.length; i++)
			getMQ(namespaces[i]);

		// Add "<cancel>" queue
		getMQ("<cancel>");

		// A property key of the form "[name]" marks a namespace whose threads run() starts, e.g.
		// "[east]" adds "east".
		Enumeration enumeration = _props.keys();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			if (key.startsWith("[") && key.endsWith("]")) {
				key = key.substring(1, key.length() - 1);
				_addThreads.put(key, Boolean.TRUE);
			}
		}

		// Add this system's reader/writer/worker threads
		getThreadPool("<system>", true);
		_addThreads.put("<system>", Boolean.TRUE);

		MessageThread mt = getMessageThread();
		mt.init("listen", "");
		((ThreadManagerOperations) _tm).start(_component, mt);

		// Polls every 10 ms until _listenRunning becomes true, so start() does not return before
		// the listen thread is up.
		while (!_listenRunning) {
			try {
				java.lang.Thread.sleep(10);
			}
			catch (Exception e) {
				throw new INITIALIZE(e.toString());
			}
		}
		// Set last, so run() does nothing until start() has finished.
		_running = true;
	}

	private MessageThread getMessageThread() {
		org.omg.CORBA.Object obj = _orb.string_to_object("CtsComponents/MessageThread");
		return MessageThreadHelper.narrow(obj);
	}

	public void run() {
		if (!_running)
			return;
		if (_debug)
			debugLog("run", "");
		MessageThread mt;

		String serverRing[] = new String[0];
		String nameRing[] = new String[0];
		Hashtable serversDone = new Hashtable();
		Hashtable namesDone = new Hashtable();
		boolean sayhi = true;

		mt = getMessageThread();
		mt.init("clock", "");
		((ThreadManagerOperations) _tm).start(_component, mt);

		mt = getMessageThread();
		mt.init("timer", "");
		((ThreadManagerOperations) _tm).start(_component, mt);

		mt = getMessageThread();
		mt.init("cancel", "");
		((ThreadManagerOperations) _tm).start(_component, mt);
		try {
			for (;;) {
				getDynamicParameters();

				// Holds the lock while starting threads and clearing, so a namespace added
				// meanwhile waits for the next pass instead of being cleared unstarted.
				synchronized (_addThreads) {
					if (_addThreads.size() != 0) {
						Enumeration enumeration = _addThreads.keys();
						while (enumeration.hasMoreElements()) {
							String namespace = (String) enumeration.nextElement();
							ThreadPool tp = getThreadPool(namespace, true);
							synchronized (tp) {
								// Starts only the missing threads, e.g. readers 5 with 3 active
								// starts 2. A lowered count stops no thread; the active count is
								// just set to the new value.
								for (int i = tp.activeReaders; i < tp.readers; ++i) {
									mt = getMessageThread();
									mt.init("reader", namespace);
									((ThreadManagerOperations) _tm).start(_component, mt);
								}
								tp.activeReaders = tp.readers;

								for (int i = tp.activeWriters; i < tp.writers; ++i) {
									mt = getMessageThread();
									mt.init("writer", namespace);
									((ThreadManagerOperations) _tm).start(_component, mt);
								}
								tp.activeWriters = tp.writers;

								for (int i = tp.activeWorkers; i < tp.workers; ++i) {
									mt = getMessageThread();
									mt.init("worker", namespace);
									((ThreadManagerOperations) _tm).start(_component, mt);
								}
								tp.activeWorkers = tp.workers;
							}
						}
					}
					_addThreads.clear();
				}

				// Tell all servers in the cluster that this service is running
				String servers[] = getPeerServers();
				String names[] = getNameServers();

				// Peers are told this service is running only on the first pass of the loop.
				if (sayhi) {
					for (int i = 0; i < servers.length; i++) {
						String server = servers[i];
						ManagerOperations mo = ManagerHelper.narrow(_orb.string_to_object(server));
						try {
							MessageServiceSystemOperations mso = (MessageServiceSystemOperations) MessageServiceSystemHelper
									.narrow(mo.createSession(_systemUser, _systemPass).create(_component));
							mso.running(_local);
						}
						catch (COMM_FAILURE ex1) {
							// Indicates service unavailable
						}
						catch (OBJECT_NOT_EXIST ex2) {
							// Indicates service unavailable
						}
						catch (Throwable e) {
							e.printStackTrace();
							errorLog("run", server + " - " + e.toString());
						}
					}
				}

				// Start a "sync" thread for each new server
				if (servers != serverRing) {
					serverRing = servers;
					for (int i = 0; i < servers.length; i++) {
						String server = servers[i];
						if (serversDone.get(server) == null) {
							serversDone.put(server, server);
							mt = getMessageThread();
							mt.init("sync", server);
							((ThreadManagerOperations) _tm).start(_component, mt);
						}
					}
				}

				// Same rule for name servers: at most one ping thread per name.
				if (names != nameRing) {
					nameRing = names;
					for (int i = 0; i < names.length; i++) {
						String name = names[i];
						if (namesDone.get(name) == null) {
							namesDone.put(name, name);
							mt = getMessageThread();
							mt.init("ping", name);
							((ThreadManagerOperations) _tm).start(_component, mt);
						}
					}
				}

				// Each pass of the loop runs once a minute.
				java.lang.Thread.sleep(60000);
				sayhi = false;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new INTERNAL(ex.toString());
		}
	}

	public void stop() {
	}
	//--------------------------------------------------------------------------------

	public void call(String command, String arg) {
		int waitTime = 2000;
		int waitLeft = 180000;
		// Waits up to 180 seconds in 2-second steps for start() to finish. After that the call
		// goes ahead anyway, with only an error logged.
		while (!_initialized && waitLeft > 0) {
			try {
				java.lang.Thread.sleep(waitTime);
			} catch (Exception ex) {}
			waitLeft -= waitTime;
		}
		if (!_initialized)
			errorLog("call", "Message service not initialized within " + 180000 + " ms.");

		// Only the system user may run commands, and this check comes after the wait.
		if (!getUser().equals(_systemUser))
			throw new NO_PERMISSION();

		if (command.equals("clock")) {
			clock();
		}
		else if (command.equals("timer")) {
			timer();
		}
		else if (command.equals("cancel")) {
			cancel();
		}
		else if (command.equals("listen")) {
			listen();
		}
		else if (command.equals("reader")) {
			reader(arg);
		}
		else if (command.equals("writer")) {
			writer(arg);
		}
		else if (command.equals("worker")) {
			worker(arg);
		}
		else if (command.equals("ping")) {
			ping(arg);
		}
		else if (command.equals("sync")) {
			sync(arg);
		}
		else if (command.equals("wait")) {
			try {
				// arg is the wait time in milliseconds. A value that does not parse is logged and
				// not thrown.
				synchronized (command) {
					command.wait(Long.parseLong(arg));
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				errorLog("wait", arg);
			}
		}
		else {
			errorLog("call", command + "(" + arg + ")");
			throw new INTERNAL(command);
		}
	}

	/**
	 * Reread on every pass of run(). Network and session debugging are forced on whenever
	 * cms.debug is true.
	 */
	private void getDynamicParameters() {
		_debug = _props.getProperty("cms.debug", "false").equals("true");
		_debugNetwork = _debug || _props.getProperty("cms.debug.network", "false").equals("true");
		_debugSession = _debug || _props.getProperty("cms.debug.session", "false").equals("true");
		getClusterProperties();
	}

}
