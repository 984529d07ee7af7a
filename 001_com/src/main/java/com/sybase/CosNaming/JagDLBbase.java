/*
 * Reads cluster load-balancing settings from server and cluster properties into static fields
 * once, checks that they are consistent, and keeps per-instance tables of servers, their mask bits
 * and their loads. The constructor calls checkEnable, which parses everything through
 * getDLBparameters and decides DLBOKtoRun. The loadNLL overloads rebuild the server table and
 * record loads only for servers whose bit is set in a mask. loadCollector is a thread that polls
 * each server's monitoring component, builds a mask of the servers that answered, and periodically
 * pushes their loads to a JagDLB through reLoadNLL.
 */
package com.sybase.CosNaming;

import SessionManager.ManagerHelper;
import SessionManager.SessionOperations;

import com.sybase.jaguar.system.Monitoring;
import com.sybase.jaguar.system.MonitoringHelper;

import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import org.omg.CORBA.ORB;

class JagDLBbase {
	static boolean debug = false;
	/**
	 * LOADSCALE is also the fallback for DLBmaxWeight when that property does not parse;
	 * getDLBparameters overwrites WEIGHTSCALE with the clamped DLBmaxWeight.
	 */
	static final int LOADSCALE = 5;	// scale 0 - 10
	static final int MAXWEIGHT = 10;
	static int WEIGHTSCALE = LOADSCALE;	// scale 0 - 10
	/**
	 * MAXSERVER sizes the tables the constructor preallocates; loadNLL replaces them with larger
	 * arrays when it is given more servers than they hold.
	 */
	static final int MAXSERVER = 63;
	static final int POLICY_RANDOM = 0;
	static final int POLICY_ROUND_ROBIN = 1;
	static final int POLICY_WEIGHTED = 2;
	static final int POLICY_ADAPTIVE = 3;
	/**
	 * ~0 is widened to long, so all 64 bits are set.
	 */
	static final long MASK_ALL= ~0;
	/**
	 * NOLOAD marks a server that is masked out or did not answer; loadNLL stores it in load[] and
	 * gather stores it in both metric fields.
	 */
	static final int NOLOAD = -1;

	/**
	 * server[i] holds a server name, serverHash maps that name to an index holding slot i and bit
	 * 1<<i, and load[i] holds its load; only the first numServer entries count, and numServer
	 * stays -1 until loadNLL runs.
	 */
	String[] server;
	Hashtable serverHash;
	int[] load;
	int numServer = -1;
	int maxLoad;
	int minLoad;
	long mask;

	/**
	 * Keys passed to Monitoring.monitor in gather; only the first value returned is used.
	 */
	static short[] monitorKeys = {160, 161, 162};
	static boolean DLBOKtoRun;
	static boolean DLBreadytoRun;
	static String DLBsystemUser;
	static String DLBsystemPassword;
	static String DLBnameService;
	static String DLBinitContext;
	static boolean DLBenable;
	static String[] DLBservers;
	static String[] DLBIOR;
	static Hashtable DLBIORhash;
	static int DLBpolicy;
	static int DLBsampleInterval;
	static int DLBbroadcastInterval;
	static int DLBcalculateInterval;
	static int DLBrefreshInterval;
	static int DLBmaxWeight;
	static int[] DLBweights;
	static int DLBheartbeatFrequency;

	public static boolean readyToRun() { return DLBreadytoRun; }

	static boolean DLBchecked = false;
	public static synchronized boolean checkEnable() {
		// check this only once
		if (DLBchecked) return DLBOKtoRun;
		// DLBchecked is set before any validation, so a failed check is never repeated; every
		// later call returns the cached DLBOKtoRun.
		DLBchecked = true;
		DLBOKtoRun = false;

		// is it nameserver?
		String nameServer = NamingProperties.getServerProperty("com.sybase.jaguar.server.CosNaming.nameserver");
		// A missing or "false" name-server property disables balancing without reading any DLB
		// parameters.
		if (nameServer == null || nameServer.equals("false")) return false;

		// get DLB parameters
		getDLBparameters();
		if (debug) dumpDLBparameters();
		if (!DLBenable) return false;
		if (DLBservers == null || DLBIOR == null) {
			System.err.println("JagDLB: invalid parameters - there is no cluter servers" );
			return false;
		}
		if (DLBservers.length != DLBIOR.length) {
			System.err.println("JagDLB: invalid parameters - DLBservers and DLBIOR" );
			return false;
		}
		if (DLBpolicy == JagDLBbase.POLICY_WEIGHTED) {
			if (DLBweights == null) {
				System.err.println("JagDLB: invalid parameters - no weights specified." );
				return false;
			}
			if ( DLBweights.length != DLBservers.length) {
				System.err.println("JagDLB: invalid parameters - mismatch of servers and weights." );
				return false;
			}
		}
		// Intervals must nest as refresh ≥ calculate ≥ 2 × broadcast and broadcast ≥ sample; the
		// defaults 240, 240, 120 and 5 pass as 240 ≥ 240, 240 ≥ 240 and 120 ≥ 5.
		if (!(DLBrefreshInterval >= DLBcalculateInterval
			&&  DLBcalculateInterval >= 2 * DLBbroadcastInterval
			&&  DLBbroadcastInterval >= DLBsampleInterval )) {
				System.err.println("JagDLB: invalid parameters - intervals inconsistent." );
				return false;
		}

		// Reached only after every check above has passed.
		DLBOKtoRun = true;
		return true;
	}

	private static void dumpDLBparameters() {
		System.out.println("DLBenable = " + DLBenable);
		System.out.println("DLBsystemUser = \"" + DLBsystemUser + "\"");
		System.out.println("DLBsystemPassword = " + (DLBsystemPassword == null ? "null" : "\"***\""));
		System.out.println("DLBnameService = " + DLBnameService);
		System.out.println("DLBinitContext = " + DLBinitContext);

		System.out.print("DLBservers = ");
		if (DLBservers != null) {
			for( int i = 0; i < DLBservers.length; i++) {
				System.out.print(DLBservers[i] + " ");
			}
		}
		System.out.println("");

		System.out.print("DLBIOR = ");
		if (DLBIOR != null) {
			for( int i = 0; i < DLBIOR.length; i++) {
				System.out.print(DLBIOR[i]+ " ");
			}
		}
		System.out.println("");

		System.out.println("DLBpolicy = " + DLBpolicy );
		System.out.println("DLBsampleInterval = " + DLBsampleInterval );
		System.out.println("DLBbroadcastInterval = " + DLBbroadcastInterval );
		System.out.println("DLBcalculateInterval = " + DLBcalculateInterval );
		System.out.println("DLBrefreshInterval = " + DLBrefreshInterval );
		System.out.println("DLBheartbeatFrequency = " + DLBheartbeatFrequency );
		System.out.println("DLBmaxWeight = " + DLBmaxWeight );
		System.out.print("DLBweights = ");
		if (DLBweights != null) {
			for( int i = 0; i < DLBweights.length; i++) {
				System.out.print(DLBweights[i]+ " ");
			}
		}
		System.out.println("");
	}

	/**
	 * Fills every static DLB field from properties. parseIOR must run before parseWeights because
	 * weights are located through DLBIORhash, which parseIOR rebuilds.
	 */
	private static void getDLBparameters() {
		try {
			DLBsystemUser = "jagadmin";
		} catch (Exception e) {
			if (debug) {
				e.printStackTrace();
				System.out.println(e.toString());
			}
			DLBsystemUser = null;
		}
		if (DLBsystemUser == null || DLBsystemUser.equals(""))
			DLBsystemUser = "jagadmin";

		// Create session on manager with the "" password
		try {
			DLBsystemPassword = "";
		} catch (Exception e) {
			if (debug) {
				e.printStackTrace();
				System.out.println(e.toString());
			}
			DLBsystemPassword = null;
		}

		if (DLBsystemPassword == null) DLBsystemPassword = "";

		final String key = "com.sybase.jaguar.server.CosNaming.heartbeatfrequency";
		String str = NamingProperties.getServerProperty(key);
		try {
			// Integer.parseInt throws NumberFormatException for null as well as for malformed
			// text, so a missing property also falls back to 120; the interval and weight settings
			// below use the same pattern.
			DLBheartbeatFrequency = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			DLBheartbeatFrequency = 120;
		}

		// Only the first comma-separated name server is kept; a missing or empty list gives "".
		String nslist = NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.nameservers");
		if (nslist == null || nslist.equals(""))
			DLBnameService = "";
		else
			DLBnameService = (new StringTokenizer(nslist, ",")).nextToken();

		DLBinitContext = NamingProperties.getInitialContext();
		if (DLBinitContext == null) DLBinitContext = "/";

		DLBenable = false;
		str = NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBenable");
		// Only the exact value "true" enables balancing.
		if (str != null && str.equals("true")) DLBenable = true;

		DLBservers = parseServers();

		DLBIOR = parseIOR();

		DLBpolicy = parsePolicy();

		try {
			DLBsampleInterval = Integer.parseInt(NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBsampleInterval"));
		} catch (NumberFormatException e) {
			DLBsampleInterval = 5;	// seconds
		}
		try {
			DLBbroadcastInterval = Integer.parseInt(NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBbroadcastInterval"));
		} catch (NumberFormatException e) {
			DLBbroadcastInterval = 120;	// seconds
		}
		try {
			DLBcalculateInterval = Integer.parseInt(NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBcalculateInterval"));
		} catch (NumberFormatException e) {
			DLBcalculateInterval = 240;	// seconds
		}
		try {
			DLBrefreshInterval = Integer.parseInt(NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBrefreshInterval"));
		} catch (NumberFormatException e) {
			DLBrefreshInterval = 240;	// seconds
		}
		try {
			DLBmaxWeight = Integer.parseInt(NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBmaxWeight"));
		} catch (NumberFormatException e) {
			DLBmaxWeight = LOADSCALE;
		}
		// Values above MAXWEIGHT are clamped, so a configured 15 becomes 10, and WEIGHTSCALE
		// follows the clamped value.
		if (DLBmaxWeight > MAXWEIGHT) {
			if (debug) {
				System.err.println("JagDLB: maxWeight("+DLBmaxWeight+") is bigger than " +
					"the maximum allowed ("+MAXWEIGHT+")");
				System.err.println("JagDLB: maxWeight adjusted.");
			}
			DLBmaxWeight = MAXWEIGHT;
		}
		WEIGHTSCALE = DLBmaxWeight;

		DLBweights = parseWeights();
	}

	private static int[] parseWeights() {
		String str = NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBweights");
		if (str == null || str.equals("")) return null;
		StringTokenizer st = new StringTokenizer(str, ",");
		int N = st.countTokens();
		int[] weights = new int [N];
		for ( int i = 0; i < N; i++) {
			String token = st.nextToken();
			StringTokenizer itk = new StringTokenizer(token, "|");
			try {
				String ior = itk.nextToken();
				int index = ((Integer) DLBIORhash.get(ior)).intValue();
				String val = itk.nextToken();
				weights[index] = Integer.parseInt(val);
			} catch (Exception e) {
				if (debug) {
					System.err.println("JagDLB: invalid weight parameters.");
				}
				return null;
			}
		}
		return weights;
	}
	private static String[] parseServers() {
		String str = NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.servers");
		if (str == null || str.equals("")) return null;
		StringTokenizer st = new StringTokenizer(str, ",");
		int N = st.countTokens();
		String[] servers = new String[N];
		st = new StringTokenizer(str, ":/,");	// iiop://host:port,iiop://host:port
		N = 0;
		while (st.hasMoreTokens()) {
			try {
				st.nextToken();	// iiop
				String host = st.nextToken();	// host name
				String port = st.nextToken();
				servers[N++] = (host + ":" + port);
			} catch (Exception e) {
				if (debug)
					System.err.println("JagDLB: invalid cluster servers");
			}
		}
		return servers;
	}
	/**
	 * Keeps each comma-separated entry whole, in the same order parseServers uses, and maps it to
	 * its array position in DLBIORhash; the hash is reset even when the property is empty.
	 */
	private static String[] parseIOR() {
		DLBIORhash = new Hashtable();
		String str = NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.servers");
		if (str == null || str.equals("")) return null;
		StringTokenizer st = new StringTokenizer(str, ",");
		int N = st.countTokens();
		String[] servers = new String[N];
		N = 0;
		while(st.hasMoreTokens()) {
			String ior = st.nextToken();
			DLBIORhash.put(ior, new Integer(N));
			servers[N++] = ior;
		}
		return  servers;
	}
	/**
	 * Surrounding blanks and case are ignored, so " round-robin " selects POLICY_ROUND_ROBIN; a
	 * missing or unrecognised value gives POLICY_RANDOM.
	 */
	private static int parsePolicy() {
		String str = NamingProperties.getClusterProperty("com.sybase.jaguar.cluster.DLBpolicy");
		if (str == null) return POLICY_RANDOM;
		String policy = str.trim().toUpperCase();
		if (policy.equals("RANDOM"))
			return POLICY_RANDOM;
		else if (policy.equals("ROUND-ROBIN"))
			return POLICY_ROUND_ROBIN;
		else if (policy.equals("WEIGHTED"))
			return POLICY_WEIGHTED;
		else if (policy.equals("ADAPTIVE"))
			return POLICY_ADAPTIVE;
		if (debug)
				System.err.println("JagDLB: invalide policy \"" + str + "\"");
		return POLICY_RANDOM;	// default
	}

	/**
	 * Preallocates MAXSERVER-sized tables and runs the one-time checkEnable, so the static
	 * parameters are loaded before any instance is used.
	 */
	JagDLBbase() {
		server = new String [MAXSERVER];
		serverHash = new Hashtable(MAXSERVER);
		load = new int[MAXSERVER];
		checkEnable();
		if (debug) System.err.println("JagDLB: OK to RUn is \"" + DLBOKtoRun + "\"");
	}

	/**
	 * Entry stored in serverHash for one server: its slot in server[] and load[], and the single
	 * mask bit for that slot.
	 */
	class index {
		int idx;
		long mask;
		index(int idx, long mask) {
			this.idx = idx;
			this.mask = mask;
		}
	}

	/**
	 * Last sample for one server; gather fills iiop from the first monitored value and always sets
	 * response to 0.
	 */
	private class metric {
		int iiop;
		int response;
		metric(int iiop, int response) {
			set(iiop, response);
		}
		void set(int iiop, int response) {
			this.iiop = iiop;
			this.response = response;
		}
	}

	// 3 methods to manipulate the load table:
	// - loadNLL(mask, Nservers, servarray, loadarray)
	//   sets the servers and their loads
	// - loadNLL(mask, Nservers, servarray)
	//   sets the servers only
	// - loadNLL(mask, loadarray)
	//   refreshes the load information

	synchronized void loadNLL(long mask, int Nservers, String[] servers, int[] loads) {
		// With no list given, servers are read from the cluster servers property and Nservers is
		// taken from that array's length.
		if (servers == null) {
			servers = parseServers();
			Nservers = servers.length;
		}
		// Tables only grow; when they are large enough they are reused, and entries beyond
		// Nservers keep their old contents.
		if (Nservers > server.length) {
			server = new String[Nservers];
			serverHash = new Hashtable(Nservers);
			load = new int[Nservers];
		}
		numServer = Nservers;
		serverHash.clear();
		// Bit i identifies server i, so servers 0, 1 and 2 get bits 1, 2 and 4.
		long msk = 1;
		for ( int i = 0; i < Nservers; i++) {
			server[i] = servers[i];
			serverHash.put(servers[i], new index(i,msk));
			msk <<= 1;
		}
		// Without loads, every server starts at 1, so all servers included by the mask look
		// equally loaded.
		if (loads == null) {
			loads = new int[Nservers];
			for ( int i = 0; i< Nservers; i++) loads[i] = 1;
		}
		// The delegated call sets this.mask and fills load[], maxLoad and minLoad.
		loadNLL(mask, loads);
	}
	/**
	 * Replaces only the server list and the mask; load[], maxLoad and minLoad keep their earlier
	 * values.
	 */
	synchronized void loadNLL(long mask, int Nservers, String[] servers) {
		if (servers == null) {
			servers = parseServers();
			Nservers = servers.length;
		}
		if (Nservers > server.length) {
			server = new String[Nservers];
			serverHash = new Hashtable(Nservers);
		}
		numServer = Nservers;
		this.mask = mask;
		serverHash.clear();
		long msk = 1;
		for ( int i = 0; i < Nservers; i++) {
			server[i] = servers[i];
			serverHash.put(servers[i], new index(i,msk));
			msk <<= 1;
		}
	}
	synchronized void loadNLL(long mask, int[] loads) {
		this.mask = mask;
		// initialize maxLoad and minLoad
		maxLoad = 0;
		minLoad = Integer.MAX_VALUE;
		// Only servers whose bit is set contribute, and loads must hold at least numServer
		// entries. For example, loads {3, 7, 1} with mask 3 give load {3, 7, NOLOAD}, maxLoad 7
		// and minLoad 3. A mask of 0 leaves maxLoad 0 and minLoad Integer.MAX_VALUE.
		for (long m = 1, i = 0; i < numServer; i++, m <<= 1) {
			if ((mask & m) == 0) {
				load[(int)i] = NOLOAD;
				continue;
			}
			load[(int)i] = loads[(int)i];
			maxLoad = Math.max(loads[(int)i], maxLoad);
			minLoad = Math.min(loads[(int)i], minLoad);
		}
	}

	/**
	 * Polling thread: a constructor call connects to the servers, and run then loops forever over
	 * gather, sleep, periodic reconnect and periodic push of loads to JagDLB.
	 */
	static class loadCollector extends Thread {
		private JagDLBbase base;
		Monitoring [] _jm;
		metric [] _metric;
		JagDLB _JagDLB;
		long mask;
		private org.omg.CORBA.ORB _orb;

		public loadCollector(JagDLBbase base, JagDLB JagDLB) {
			this.base = base;
			this.base = base;
			this._JagDLB = JagDLB;
			// Both arrays are sized from DLBIOR, so it must already be parsed and non-null, which
			// holds once checkEnable has returned true.
			_jm = new Monitoring[JagDLBbase.DLBIOR.length];
			_metric  = new metric[JagDLBbase.DLBIOR.length];
			for( int i = 0; i < JagDLBbase.DLBIOR.length; i++) {
				_jm[i] = null;
				// metric is an inner class of JagDLBbase, so instances are created through base.
				_metric[i] = base.new metric(0,0);
			}
			refreshServers();
		}
		/**
		 * Tries to connect only the slots that are still null. The ORB is created once with admin
		 * and non-local settings and then reused. Each slot gets a session opened as
		 * DLBsystemUser, from which the Monitoring component is created; a failure leaves the slot
		 * null until the next heartbeat.
		 */
		private void refreshServers() {
			Properties p = new Properties();
			p.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
			p.put("com.sybase.CORBA.admin", "true");
			p.put("com.sybase.CORBA.local", "false");	// IIOP
			org.omg.CORBA.ORB orb;
			for( int i = 0; i < JagDLBbase.DLBIOR.length; i++) {
				if (_jm[i] == null) {
					String ior = JagDLBbase.DLBIOR[i];
					if (_orb == null) _orb = org.omg.CORBA.ORB.init((String[])null, p);
					orb = _orb;
					try {
						org.omg.CORBA.Object obj = orb.string_to_object(ior);
						SessionOperations _session =
							ManagerHelper.narrow(obj).createSession(JagDLBbase.DLBsystemUser,
												       			JagDLBbase.DLBsystemPassword);
						_jm[i] =
							MonitoringHelper.narrow(_session.create("Jaguar/Monitoring"));

					} catch (Exception e) {
						if (debug) {
							System.err.println("JagDLB: session.create failed. IOR="+ior);
							System.err.println(e.getMessage());
							e.printStackTrace();
						}
						_jm[i] = null;
					}
				}
			}
		}
		private int[] metricToLoad(metric [] m) {
			int [] l = new int[m.length];
			for( int i = 0; i < m.length; i++) {
				l[i] = m[i].iiop;
			}
			return l;
		}
		/**
		 * Rebuilds the mask from scratch, setting bit i only when server i answers. A failed
		 * monitor call drops that reference so the next refreshServers reconnects it. For example,
		 * with three servers where only 0 and 2 answer, the mask is 5 and metric 1 holds NOLOAD.
		 */
		private void gather() {
			mask = 0;
			long msk = 1;
			for( int i = 0; i < JagDLBbase.DLBIOR.length; i++, msk <<= 1) {
				if (_jm[i] == null) {
					if (debug) System.err.println("JagDLB: gather _jm["+i+"] is NULL");
					_metric[i].set(JagDLBbase.NOLOAD, JagDLBbase.NOLOAD);
					continue;
				}
				double[] m;
				try {
					m = _jm[i].monitor("Server", "", JagDLBbase.monitorKeys);
				} catch ( Exception e) {
					if (debug) {
						System.err.println("JagDLB: _jm.monitor failed. IOR="+JagDLBbase.DLBIOR[i]);
						System.err.println(e.getMessage());
						e.printStackTrace();
					}
					_jm[i] = null;
					_metric[i].set(JagDLBbase.NOLOAD, JagDLBbase.NOLOAD);
					continue;
				}
				mask |= msk;
				_metric[i].set((int)m[0], 0);
			}
		}
		/**
		 * With sample 5, heartbeat 120 and refresh 240, reconnection is attempted every 24 passes
		 * and loads are pushed every 48 passes.
		 */
		public void run() {
			int refreshElapse = 0;
			int heartbeatElapse = 0;
			for(;;) {
				gather();
				try {
					java.lang.Thread.sleep(1000 * JagDLBbase.DLBsampleInterval);
				} catch (InterruptedException e) {
					// An interrupted sleep skips the counter updates, so that pass adds no elapsed
					// time.
					continue;	// ignore?
				}
				refreshElapse += JagDLBbase.DLBsampleInterval;
				heartbeatElapse += JagDLBbase.DLBsampleInterval;
				if (heartbeatElapse >= JagDLBbase.DLBheartbeatFrequency) {
					heartbeatElapse = 0;
					refreshServers();
				}
				if (refreshElapse >= JagDLBbase.DLBrefreshInterval) {
					refreshElapse = 0;
					// Pushes the mask from the latest gather together with the iiop values;
					// servers that did not answer carry NOLOAD.
					_JagDLB.reLoadNLL(mask, metricToLoad(_metric));
					if (debug) {
						int [] val = metricToLoad(_metric);
						System.err.print("JagDLB-LC: reLoadNLL(mask="+mask+" Load=");
						for (int i = 0; i < val.length; i++) {
							System.err.print(" " + val[i]);
						}
						System.err.println("");
					}
				}
			}
		}
	}
}
