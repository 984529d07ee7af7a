package com.sybase.CORBA.cts;

import SessionManager.ManagerHelper;
import com.sybase.CORBA.ShellSort;
import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.system.Repository;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;

public class MessageServiceImpl {

	private boolean _httpForceClose = false;

	private String _systemUser, _systemPass;  // credentials
	private String _component = "?";          // component name
	private Properties _props;                // component properties
	private String _jaguar;                   // JAGUAR_HOME
	private String _server = "?";             // server name
	private String _cluster;                  // cluster name, if any
	private String[] _mirrors = new String[0]; // other mirror pair members
	private String _peerServersList = "";     // combined peer servers
	private String _nameServersList = "";     // combined name servers
	private String _mirrorGroups = "";        // combined mirror groups
	private String _primary = "";             // primary server
	private String _startup = "";             // startup server
	private String _local;                    // this server
	private String _localHostPort = ".";      // local server's host/port
	private String[] _peerServers = new String[0]; // other peer servers
	private String[] _nameServers = new String[0]; // name servers
	
	private boolean _debug;         // debug status
	private ORB _orb;               // local ORB
	private Repository _jr;         // Jaguar Repository
	private boolean _utf8 = true;   // message columns use UTF-8?
	private boolean _key20 = false; // message queue key is 20 chars?
	private String _cacheName = "?";// name of connection cache
	private JCMCache _connCache;    // connection cache

	private boolean _force = false; // cms.force
	private String _autoLoad;       // auto.load

	private String _klIgnore;       // kl.ignore
	private String _klInsert;       // kl.insert

	private String _mlDelete;       // ml.delete
	private String _mlInsert;       // ml.insert
	private String _mlSelect;       // ml.select

	private String _msDelete;       // ms.delete
	private String _msInsert;       // ms.insert
	private String _msSelect;       // ms.select

	private String _mpDelete;       // mp.delete
	private String _mpInsert;       // mp.insert
	private String _mpQueues;       // mp.queues
	private String _mpSelect;       // mp.select
	private String _mpTopics;       // mp.topics
	private String _mpUpdate;       // mp.update

	private String _mqDelete;       // mq.delete
	private String _mqInsert;       // mq.insert
	private String _mqSelect;       // mq.select
	private String _mqServer;       // mq.server
	private String _mqUpdate;       // mq.update

	private String _mrDelete;       // mr.delete
	private String _mrInsert;       // mr.insert
	private String _mrSelect;       // mr.select

	private int _receiveTimeout;    // receive.timeout
	private int _sessionTimeout;    // session.timeout
	private int _socketTimeout;     // socket.timeout
	private boolean _mqAutoFailover;// mq.auto.failover (true)?

	private String[] _noTopicRoles; // no-topic.roles
	private String _noTopicRolesList; // no-topic.roles

	private int _listenBacklog;     // listen.backlog
	
	private String _host;           // iiop.host
	private int    _port;           // iiop.port

	private TimeoutChain _receiveTimeoutChain;// default chain
	private TimeoutChain _sessionTimeoutChain;// default chain


	//////////////////////
	// Internal Methods //
	//////////////////////


	//
	// Get information from component properties.
	//

	private void getStartupParameters() throws Exception {
		_systemUser = Jaguar.getUserName();
		_systemPass = Jaguar.getPassword();
		// Component properties must be loaded first, since every parameter below is read from
		// _props.
		getComponentProperties();

		// Get dynamic parameters

		getDynamicParameters();

		// Get static parameters

		_noTopicRolesList = _props.getProperty("no-topic.roles", "No Topic Role");
		Vector list = new Vector();
		// Consecutive commas produce no entry. The default gives the single role "No Topic Role".
		StringTokenizer st = new StringTokenizer(_noTopicRolesList, ",");
		while (st.hasMoreTokens()) {
			list.addElement(st.nextToken().trim());
		}
		_noTopicRoles = new String[list.size()];
		list.copyInto(_noTopicRoles);

		try {
			_receiveTimeout = Integer.parseInt(_props.getProperty("receive.timeout", "60"));
		} catch (NumberFormatException e) {
			_receiveTimeout = 60;
		}
		// Receive and session timeouts are at least 5. A value that is not a number falls back to
		// 60.
		if (_receiveTimeout < 5) _receiveTimeout = 5;
		_receiveTimeoutChain = getTimeoutChain(_receiveTimeout);

		try {
			_sessionTimeout = Integer.parseInt(_props.getProperty("session.timeout", "60"));
		} catch (NumberFormatException e) {
			_sessionTimeout = 60;
		}
		if (_sessionTimeout < 5) _sessionTimeout = 5;
		_sessionTimeoutChain = getTimeoutChain(_sessionTimeout);

		try {
			_socketTimeout = Integer.parseInt(_props.getProperty("socket.timeout", "10"));
		} catch (NumberFormatException e) {
			_socketTimeout = 10;
		}
		// Socket timeout keeps 0. Negative values become 0 and 1 to 4 become 5.
		if (_socketTimeout < 0) _socketTimeout = 0;
		if (_socketTimeout > 0 && _socketTimeout < 5) _socketTimeout = 5;

		try {
			_listenBacklog = Integer.parseInt(_props.getProperty("listen.backlog", "0"));
		} catch (NumberFormatException e) {
			_listenBacklog = 0;
		}
		// The backlog is at least 10, so the default "0" ends up as 10.
		if (_listenBacklog < 10) _listenBacklog = 10;

		// Only the exact string "true", untrimmed, turns auto failover on.
		_mqAutoFailover = _props.getProperty("mq.auto.failover", "true").equals("true");

		// Get IIOP host/port.

		_host = getHost();
		_port = getPort();
		if (_debug) {
			debugLog("start", "iiop.host=" + _host);
			debugLog("start", "iiop.port=" + _port);
		}

		// Get the connection cache.

		_cacheName = _props.getProperty("cms.cache", "MessageServiceCache");

		_connCache = JCM.getCacheByName(_cacheName);

		// Initialize the tables and indexes, unless they already exist.

		_force = _props.getProperty("cms.force", "false").trim().equals("true");

		Connection c = null;
		// The pending transaction is committed before switching to auto-commit, so each DDL
		// statement below commits on its own.
		try {
			c = getConn();
			c.commit();
			boolean auto = c.getAutoCommit();
			c.setAutoCommit(true);

			// getSQL throws INITIALIZE on any blank non-kl parameter, so a missing statement stops
			// startup partway through the tables.
			_autoLoad = getSQL("auto.load");

			// kl.* parameters

			String klCreate = getSQL("kl.create");
			String klExists = getSQL("kl.exists");
			_klIgnore = _props.getProperty("kl.ignore", "duplicate").trim().toLowerCase();
			_klInsert = getSQL("kl.insert");
			create(c, klCreate, klExists);

			// ml.* parameters

			String mlCreate = getSQL("ml.create");
			String mlExists = getSQL("ml.exists");
			_mlDelete = getSQL("ml.delete");
			_mlInsert = getSQL("ml.insert");
			_mlSelect = getSQL("ml.select");
			create(c, mlCreate, mlExists);

			// mp.* parameters

			String mpCreate = getSQL("mp.create");
			String mpExists = getSQL("mp.exists");
			_mpDelete = getSQL("mp.delete");
			_mpInsert = getSQL("mp.insert");
			_mpQueues = getSQL("mp.queues");
			_mpSelect = getSQL("mp.select");
			_mpTopics = getSQL("mp.topics");
			_mpUpdate = getSQL("mp.update");
			create(c, mpCreate, mpExists);

			// mq.* parameters

			String mqCreate = getSQL("mq.create");
			String mqExists = getSQL("mq.exists");
			_mqDelete = getSQL("mq.delete");
			_mqInsert = getSQL("mq.insert");
			_mqSelect = getSQL("mq.select");
			_mqServer = getSQL("mq.server");
			_mqUpdate = getSQL("mq.update");
			create(c, mqCreate, mqExists);

			// Register 20 byte keys.

			if (mqCreate.indexOf("(16)") == -1) {
				_key20 = true;
			}

			// mr.* parameters

			String mrCreate = getSQL("mr.create");
			String mrExists = getSQL("mr.exists");
			_mrDelete = getSQL("mr.delete");
			_mrInsert = getSQL("mr.insert");
			_mrSelect = getSQL("mr.select");
			create(c, mrCreate, mrExists);

			// ms.* parameters

			String msCreate = getSQL("ms.create");
			String msExists = getSQL("ms.exists");
			_msDelete = getSQL("ms.delete");
			_msInsert = getSQL("ms.insert");
			_msSelect = getSQL("ms.select");
			create(c, msCreate, msExists);

			// The caller's auto-commit mode is restored only when every table step succeeds. After
			// an exception the connection is released as it is.
			c.setAutoCommit(auto);
		}
		finally {
			release(c);
		}
	}


	private String getHost() throws Exception {
		String host = _props.getProperty("iiop.host", "$iiop");
		if (host.startsWith("$")) {
			// "$name" looks up the host in this server's listener file "<server>_name.props".
			host = getListenerProperties(host.substring(1)).getProperty("com.sybase.jaguar.listener.host", "localhost");
		}
		return host;
	}


	private int getPort() throws Exception {
		String port = _props.getProperty("iiop.port", "$iiop+5");
		int offset = 0;
		if (port.startsWith("$")) {
			port = port.substring(1);
			int plus = port.indexOf('+');
			if (plus != -1) {
				offset = Integer.parseInt(port.substring(plus + 1));
				port = port.substring(0, plus);
			}
			// "$iiop+5" reads the port from the listener named "iiop" and adds 5. With the default
			// 9005 that gives 9010. A plain number is used as is, with offset 0.
			port = getListenerProperties(port).getProperty("com.sybase.jaguar.listener.port", "9005");
		}
		return Integer.parseInt(port) + offset;
	}


	//
	// Get SQL parameter after checking for null and blank values.
	//

	private String getSQL(String param) {
		String sql = _props.getProperty(param, "").trim();
		if (sql.equals("")) {
			// A blank kl.* value returns null instead of failing, which create() then skips.
			if (param.startsWith("kl.")) return null; // kl parameters are optional
			errorLog("start", "missing value for property " + param);
			throw new INITIALIZE("getSQL");
		}

		// Any varchar column means the message columns are taken
		// not to be in UTF-8.

		if (sql.indexOf("varchar") != -1) _utf8 = false;

		return sql;
	}


	//
	// Create a table or index.
	//

	private void create(Connection c, String create, String exists) {
		// A null statement, for example a blank optional kl.* parameter, means there is nothing to
		// create.
		if (create == null) return;
		if (exists == null) return;
		// The literal "false" as the create statement turns creation off for this object.
		if (create.equals("false")) return;
		// The literal "true" as the exists statement claims the object exists without probing the
		// database.
		if (exists.equals("true")) return;
		// If the exists query runs, the object is taken to exist. Any SQLException from it falls
		// through to running the create statement.
		try {
			PreparedStatement p = c.prepareStatement(exists);
			c.commit();
			p.executeQuery().close();
			p.close();
		}
		catch (SQLException e) {
			try {
				if (_debug) debugLog("create", "SQL: " + create);
				PreparedStatement p = c.prepareStatement(create);
				p.executeUpdate();
				p.close();
			} catch (SQLException e2) {
				// A failed create aborts startup with the SQL error text.
				throw new PERSIST_STORE(e2.toString());
			}
		}
	}


	//
	// Get/set component properties.
	//

	private void getComponentProperties() {
		// The component name string is the shared lock for the properties file and the cluster
		// fields.
		synchronized (_component) {
			_props = getPropertiesFromFile(_jaguar + "/Repository/Component/" + _component + ".props");
		}
	}

	private void setComponentProperties() {
		try {
			synchronized (_component) {
				FileWriter writer = new FileWriter(_jaguar + "/Repository/Component/" + _component + ".props");
				Vector vjag = new Vector();  // com.sybase.jaguar.*
				Vector vov = new Vector();   // other properties
				Vector vdyn = new Vector();  // auto.* and xx.*
				Vector vcon = new Vector();  // [Configuration template]
				Enumeration e = _props.keys();
				while (e.hasMoreElements()) {
					String k = (String)e.nextElement();
					String v = (String)_props.get(k);
					String s = k + "=" + v + "\n"; 
					if (s.startsWith("com.sybase.jaguar")) {
						vjag.addElement(s);
					} else
					if (s.startsWith("auto.") || s.charAt(2) == '.') {
						vdyn.addElement(s);
					} else
					if (s.startsWith("[")) {
						vcon.addElement(s);
					} else {
						vov.addElement(s);
					}
				}
				String[] sjag = new String[vjag.size()];
				String[] sov = new String[vov.size()];
				String[] sdyn = new String[vdyn.size()];
				String[] scon = new String[vcon.size()];
				vjag.copyInto(sjag);
				vov.copyInto(sov);
				vdyn.copyInto(sdyn);
				vcon.copyInto(scon);
				ShellSort.sort(sjag);
				ShellSort.sort(sov);
				ShellSort.sort(sdyn);
				ShellSort.sort(scon);
				// The file is rewritten in four blocks, each sorted: com.sybase.jaguar.* first,
				// then other properties, then dynamic ones, then "[...]" template entries.
				writer.write("#Jaguar CTS Message Service Properties\n");
				writer.write("#" + new Date() + "\n");
				for (int i = 0; i < sjag.length; i++) {
					writer.write(sjag[i]);
				}
				for (int i = 0; i < sov.length; i++) {
					writer.write(sov[i]);
				}
				for (int i = 0; i < sdyn.length; i++) {
					writer.write(sdyn[i]);
				}
				for (int i = 0; i < scon.length; i++) {
					writer.write(scon[i]);
				}
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new INTERNAL(e.toString());
		}
	}


	//
	// Get this server's properties.
	//

	private void getServerProperties() {
		com.sybase.jaguar.system.Property[] props;
		try {
			props = _jr.lookup("Server", _server);
			String c = "";
			for (int i = 0; i < props.length; i++) {
				if (props[i].name.equals("com.sybase.jaguar.server.cluster")) {
					c = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.server.http.force.close") 
					&& props[i].value.trim().equals("true")) {
					_httpForceClose = true;
				}
			}
			synchronized (_component) {
				// An empty or absent cluster property means no cluster. getClusterProperties then
				// returns early and keeps the previous peer and mirror values.
				if (c.equals("")) {
					_cluster = null;
				} else {
					_cluster = c;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new INTERNAL(e.toString());
		}
	}

	//
	// Get this server's cluster's properties.
	//

	private void getClusterProperties() {
		try {
			getServerProperties();
			if (_cluster == null) return;
			com.sybase.jaguar.system.Property[] props = _jr.lookup("Cluster", _cluster);
			String ps, ns, mg;
			ps = ns = mg = "";
			for (int i = 0; i < props.length; i++) {
				if (props[i].name.equals("com.sybase.jaguar.cluster.servers")) {
					ps = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.nameservers")) {
					ns = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.mirrorgroups")) {
					mg = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.primary")) {
					_primary = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.startup")) {
					_startup = props[i].value;
				}
			}
			synchronized (_component) {
				// Each list is rebuilt only when its combined string changes from the last value
				// seen.
				if (!ps.equals(_peerServersList)) {
					_peerServersList = ps;
					Vector resolvd = new Vector();
					StringTokenizer st = new StringTokenizer(ps, ",");
					while (st.hasMoreTokens()) {
						String p = st.nextToken().trim();
						// The entry that resolves to this ORB becomes _local and is left out of
						// _peerServers.
						if (com.sybase.CORBA.ORB.isLocal(ManagerHelper.narrow(_orb.string_to_object(p)))) {
							_local = p;
							_localHostPort = getHostPort(_local);
						} else {
							resolvd.addElement(p);
						}
					}
					_peerServers = new String[resolvd.size()];
					resolvd.copyInto(_peerServers);
				}
				if (!ns.equals(_nameServersList)) {
					_nameServersList = ns;
					Vector resolvd = new Vector();
					StringTokenizer st = new StringTokenizer(ns, ",");
					while (st.hasMoreTokens()) {
						resolvd.addElement(st.nextToken().trim());
					}
					_nameServers = new String[resolvd.size()];
					resolvd.copyInto(_nameServers);
				}
				if (!mg.equals(_mirrorGroups)) {
					_mirrorGroups = mg;
					// Groups are separated by "|" and members by ",". Only the group that contains
					// this server replaces _mirrors. If none does, _mirrors keeps its earlier
					// value.
					StringTokenizer st = new StringTokenizer(mg, "|");
					while (st.hasMoreTokens()) {
						String m = st.nextToken().trim();
						Vector resolvd = new Vector();
						boolean found = false;
						StringTokenizer st2 = new StringTokenizer(m, ",");
						while (st2.hasMoreTokens()) {
							String p = st2.nextToken().trim();
							if (com.sybase.CORBA.ORB.isLocal(ManagerHelper.narrow(_orb.string_to_object(p)))) {
								found = true;
							} else {
								resolvd.addElement(p);
							}
						}
						if (found) {
							_mirrors = new String[resolvd.size()];
							resolvd.copyInto(_mirrors);
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new INTERNAL(e.toString());
		}
	}


	//
	// Get Listener properties.
	//

	private Properties getListenerProperties(String listener) {
		return getPropertiesFromFile(_jaguar + "/Repository/Listener/" + _server + "_" + listener + ".props");
	}


	//
	// Get Properties from a file.
	//

	private Properties getPropertiesFromFile(String file) {
		Properties props = new Properties();
		try {
			InputStream stream = new FileInputStream(file);
			props.load(stream);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return props;
	}


}
