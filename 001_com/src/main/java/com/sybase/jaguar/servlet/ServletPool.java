/*
 * Keeps the instances of one named servlet and hands them out under the pool's monitor. The first
 * getInstance call creates the pools. A multi-threaded servlet then shares one instance that stays
 * in the available pool. A single-threaded servlet moves instances from available to in-use and
 * back through returnInstance, creating new ones up to the pool size and otherwise waiting.
 * shutdown and makeUnavailable mark the pool down, possibly until a deadline, and destroy removes
 * idle instances so a later getInstance starts over.
 */
package com.sybase.jaguar.servlet;

import com.sybase.jaguar.server.JaguarClassLoader;

import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.UnavailableException;

public class ServletPool {

	/**
	 * Number of one-second destroy passes makeUnavailable makes before it switches to forced
	 * destroy.
	 */
	int					_destroyWaitTime;
	/**
	 * Instances that were initialised and not yet destroyed, across both pools.
	 */
	int					_numInstances;
	/**
	 * Upper bound on instances for single-threaded servlets; zero or less means no bound.
	 */
	int					_poolSize;

	String				_name;
	/**
	 * Absolute time in milliseconds when a temporary unavailability ends; -1 means no end time.
	 */
	long				_unavailableEndTime	= -1;
	String				_unavailableMsg;

	/**
	 * Both vectors are null until the first instance is created, and again after destroy removes
	 * every instance.
	 */
	Vector				_availablePool;
	Vector				_inusePool;

	boolean				_available			= true;
	boolean				_singleThreaded		= true;
	ServletProps		_srvletProps;
	JagServletContext	_ctx;

	ServletPool(String name, ServletProps props, JagServletContext ctx) {
		if (ServletEngine._trace)
			JaguarServer.logError("ServletPool=" + name, true);
		resetPool(name, props, ctx);
	}

	private void resetPool(String name, ServletProps props, JagServletContext ctx) {
		if (ServletEngine._trace)
			JaguarServer.logError("reset pool " + name, true);
		_name = name;
		_srvletProps = props;
		_ctx = ctx;
		_singleThreaded = _srvletProps.getSingleThreaded();
		_destroyWaitTime = _srvletProps.getDestroyWaitTime();
		_numInstances = 0;
		_poolSize = _srvletProps.getPoolSize();
		_availablePool = null;
		_inusePool = null;
		_unavailableEndTime = -1;
		_unavailableMsg = null;
	}

	protected synchronized JagServlet getInstance() throws ServletException, UnavailableException,
			ClassNotFoundException, IllegalAccessException, InstantiationException {
		JagServlet srv = null;
		while (true) {
			checkIfAvailable();
			if (_availablePool == null) {
				// first access
				srv = createInitializedInstance();

				// Implementing SingleThreadModel forces pooling even when the properties say
				// multi-threaded; nothing here switches the flag back to false.
				if (srv.getServlet() instanceof SingleThreadModel) {
					_singleThreaded = true;
				}

				if (!_singleThreaded) {
					_inusePool = new Vector(1);
					_availablePool = new Vector(1);
					_availablePool.addElement(srv);
					if (ServletEngine._trace)
						JaguarServer.logError("added element to available pool", true);
				} else {
					if (_poolSize > 0) {
						_inusePool = new Vector(_poolSize);
						_availablePool = new Vector(_poolSize);
					} else {
						_inusePool = new Vector();
						_availablePool = new Vector();
					}
					_inusePool.addElement(srv);
					if (ServletEngine._trace)
						JaguarServer.logError("added element to inuse pool", true);
				}
				return srv;
			} else {
				int numAvailable = _availablePool.size();
				// A single-threaded servlet's last idle instance moves to the in-use pool; a
				// multi-threaded instance is returned and left in place.
				if (numAvailable > 0) {
					srv = (JagServlet) _availablePool.lastElement();
					if (_singleThreaded) {
						_availablePool.removeElementAt(numAvailable - 1);
						_inusePool.addElement(srv);
					}
					if (ServletEngine._trace)
						JaguarServer.logError("ServletPool.getInstance():" + _name
								+ ":Returned cached instance of servlet.", true);
					return srv;
				}
			}
			// At the cap, wait releases the monitor until returnInstance or shutdown calls
			// notifyAll, and the loop then rechecks availability and the pools from the top.
			if (_poolSize > 0 && _numInstances >= _poolSize) {
				try {
					if (ServletEngine._trace)
						JaguarServer.logError("ServletPool.getInstance():" + _name
								+ ":Waiting for instance of servlet.", true);
					wait();
				} catch (InterruptedException intEx) {
					if (ServletEngine._trace)
						JaguarServer.logError("!!!! " + intEx.toString(), true);
				}
				if (!_available)
					throw CreateUnavailableException();
			} else {
				srv = createInitializedInstance();
				_inusePool.addElement(srv);
				if (ServletEngine._trace)
					JaguarServer.logError("ServletPool.getInstance():" + _name + ":Returned new instance of servlet.",
							true);
				break;
			}
		}
		if (ServletEngine._trace)
			JaguarServer.logError("Servlet:" + _name + ":singleThreded=" + _singleThreaded, true);
		return srv;
	}

	private JagServlet createInitializedInstance() throws ServletException, UnavailableException, InstantiationException,
			IllegalAccessException, ClassNotFoundException {
		JagServlet srv = null;
		try {
			srv = new JagServlet(_ctx, _name, _srvletProps);
			// The count is zero only for the first instance since the pool was empty, so the debug
			// hook runs once per such start.
			if (_numInstances == 0) {
				if (ServletEngine.isJavaDebug()) {
					JaguarClassLoader jaguarloader = (JaguarClassLoader)_ctx.getClassLoader();
					JaguarClassLoader.classLoaded(srv);
				}
			}
			srv.init();
		} catch (UnavailableException ex) {
			// A temporary failure marks the pool down and destroys its instances before
			// rethrowing; a permanent one is only rethrown. The count rises only after init
			// succeeds.
			if (!ex.isPermanent())
				makeUnavailable(ex);
			throw ex;
		}
		++_numInstances;
		return srv;
	}

	private void checkIfAvailable() throws UnavailableException {
		if (!_available) {
			long curTime = System.currentTimeMillis();
			// Only a timed unavailability ends by itself; with no end time every call throws until
			// makeAvailable runs.
			if (_unavailableEndTime != -1 && curTime >= _unavailableEndTime)
				makeAvailable();
			else
				throw CreateUnavailableException();
		}
	}

	protected synchronized void returnInstance(JagServlet srv) {
		if (ServletEngine._trace)
			JaguarServer.logError("ServletPool.returnInstance()", true);
		// Calls made before the pools exist, or after destroy cleared them, are ignored.
		if (srv == null || _inusePool == null || _availablePool == null)
			return;
		if (_singleThreaded) {
			// Only an instance still in the in-use pool moves back, so returning it twice adds it
			// once; multi-threaded instances are not tracked here.
			if (_inusePool.removeElement(srv)) {
				if (ServletEngine._trace)
					JaguarServer.logError("ServletPool.returnInstance():" + _name + ":Returned instance of servlet.",
							true);
				// servlet is single threaded
				_availablePool.addElement(srv);
				notifyAll();
			}
		}
	}

	/**
	 * Returns -2 when a multi-threaded servlet already has its instance, and the current count
	 * when a single-threaded one is already started and verify is false. Otherwise it returns 0
	 * after adding one idle instance.
	 */
	protected synchronized int start(boolean verify) throws ServletException, UnavailableException,
			IllegalAccessException, InstantiationException, ClassNotFoundException {
		int ret = 0;
		if (!_singleThreaded && _numInstances > 0) {
			// servlet is multi-threaded and instance already initialized
			ret = -2;
		} else if (_singleThreaded && _numInstances > 0 && !verify) {
			// servlet is already started so don't start again unless verify
			ret = _numInstances;
		} else if (verify && _singleThreaded && _poolSize > 0 && _numInstances > _poolSize) {
			// servlet is at its max
			throw new ServletException("max instances of servlet already exist");
		} else if (_availablePool == null) {
			// On first start the instance is taken and handed straight back, leaving it idle in
			// the available pool.
			returnInstance(getInstance());
		} else {

			JagServlet srvlet = createInitializedInstance();
			_availablePool.addElement(srvlet);
		}
		return ret;
	}

	protected synchronized int destroy(boolean force) {
		JagServlet srv = null;

		if (ServletEngine._trace)
			JaguarServer.logError("ServletPool.destroy():" + _name, true);

		// -3 means nothing to destroy; makeUnavailable treats any result at or below zero as done.
		if (_numInstances == 0)
			return -3;

		// Walking from the end keeps unvisited indices valid when removeElementAt shifts later
		// elements. Instances that refuse to be destroyed stay in place and in the count.
		for (int i = _inusePool.size() - 1; i >= 0; --i) {
			if (ServletEngine._trace)
				JaguarServer.logError("inUsePool:" + _name + ":" + i, true);
			srv = (JagServlet) _inusePool.elementAt(i);
			if (!srv.destroy(force)) {
				_ctx.log("Unable to destroy instance of servlet " + _name + ": busy");
			} else {
				if (ServletEngine._trace)
					JaguarServer.logError("inUsePool:" + _name + ":destroyed", true);
				_inusePool.removeElementAt(i);
				--_numInstances;
			}
		}

		for (int i = _availablePool.size() - 1; i >= 0; --i) {
			if (ServletEngine._trace)
				JaguarServer.logError("avaiablePool:" + _name + ":" + i, true);
			srv = (JagServlet) _availablePool.elementAt(i);
			if (!srv.destroy(force)) {
				_ctx.log("Unable to destroy instance of servlet " + _name + ": busy");
			} else {
				if (ServletEngine._trace)
					JaguarServer.logError("avaiablePool:" + _name + ":destroyed", true);
				_availablePool.removeElementAt(i);
				--_numInstances;
			}
		}
		if (_numInstances == 0) {
			_availablePool = null;
			_inusePool = null;
		}
		return _numInstances;
	}

	protected synchronized void makeUnavailable(UnavailableException uex) {
		boolean force = false;
		boolean done = false;
		int waitCount = 0;
		if (!_available)
			return;

		shutdown(uex);

		// With a wait time of 3, passes one to three are unforced and later passes force
		// destruction; between passes it sleeps one second while holding the monitor.
		while (!done) {
			if (waitCount >= _destroyWaitTime)
				force = true;
			if (destroy(force) <= 0) {
				done = true;
			} else {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException intEx) {
				}
				++waitCount;
			}
		}
	}

	protected int getDestroyWaitTime() {
		return _destroyWaitTime;
	}

	protected ServletProps getServletProps() {
		return _srvletProps;
	}

	protected String getServletName() {
		return _name;
	}

	protected synchronized void shutdown() {
		shutdown(new UnavailableException("", 0));
	}

	protected synchronized void shutdown(UnavailableException uex) {
		if (ServletEngine._trace)
			JaguarServer.logError("shutdown(" + _name + ")", true);
		_available = false;
		// A null or permanent exception leaves no end time, so the pool stays down until
		// makeAvailable runs; otherwise the end time is now plus the given seconds.
		_unavailableMsg = uex == null ? null : uex.getMessage();
		
		if (uex == null)
			_unavailableEndTime = -1;
		else if (uex.isPermanent())
			_unavailableEndTime = -1;
		else
			_unavailableEndTime = System.currentTimeMillis() + uex.getUnavailableSeconds() * 1000;

		// Wakes threads waiting in getInstance so they see the pool is down and throw.
		notifyAll();
	}

	protected synchronized void makeAvailable() {
		if (ServletEngine._trace)
			JaguarServer.logError("makeAvailable(" + _name + ")", true);
		_unavailableEndTime = -1;
		_unavailableMsg = null;
		_available = true;
	}

	/**
	 * Reports the seconds left, rounded down and at least 1: 2.5 s left gives 2, 0.4 s gives 1,
	 * and no end time gives 1.
	 */
	private UnavailableException CreateUnavailableException() {
		int secs = 0;
		if (_unavailableEndTime == -1)
			secs = 1;
		else {
			long ct = System.currentTimeMillis();
			secs = (int) ((_unavailableEndTime - ct) / 1000);
			if (secs <= 0)
				secs = 1;
		}

		return new UnavailableException(_unavailableMsg, secs);
	}

}
