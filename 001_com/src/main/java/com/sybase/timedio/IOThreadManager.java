package com.sybase.timedio;

import java.io.IOException;
import java.util.EmptyStackException;
import java.util.Stack;

/**
 * Keeps a pool of idle IOThreads for reuse.
 */

public class IOThreadManager {

	/**
	 * Idle threads shared by all streams. Every access goes through static synchronized methods.
	 */
	private static Stack _ioThreads = new Stack();
	private static int _threadCount = 1;

	private IOThreadManager() {
	}



	protected static synchronized IOThread getIOThread(Dbio dbio, Object stream, int operation) throws IOException {
		IOThread ioThread;

		try {
			ioThread = (IOThread)_ioThreads.pop();
			// Assigned directly because pooled threads are STORED and setState would not change
			// that state.
			ioThread._state = IOThread.IDLE;
		}
		catch (EmptyStackException ex) {
			// Threads are named #1, #2 and so on, in order of creation.
			ioThread = new IOThread("#" + _threadCount++);
			// NOT_SET keeps the new thread idle until the real operation is set below.
			ioThread.setStream(dbio, stream, IOThread.NOT_SET);

			try {
				ioThread.start();
			}
			catch (IllegalThreadStateException ex1) {
				ioThread.setState(IOThread.ERROR);
				throwIOE(ex1.toString(), ioThread);
			}


			// Waits for run() to set IDLE. isStateIdle returns false without side effects while
			// the state is NEW.
			while (!ioThread.isStateIdle()) {
				Thread.yield();
			}
		}

		ioThread.setStream(dbio, stream, operation);
		return ioThread;
	}


	protected static synchronized void returnIOThread (IOThread ioThread) {
		// Only an idle thread goes back to the pool. Any other thread is marked DEAD and stopped
		// by isStateIdle.
		if (ioThread.isStateIdle()) {
			ioThread.init(IOThread.STORED);
			_ioThreads.push(ioThread);
		}
	}



	//Call this when shutting down dbio
	public static synchronized void dropIOThreads() {
		try {
			while(true) {
				IOThread ioThread = (IOThread) _ioThreads.pop();
				ioThread.interrupt();
				ioThread.stop();
				try{
					ioThread.join();
				} catch (InterruptedException ex2) {
				}
			}
		}
		catch (EmptyStackException ex) {
			//OK, ioThreads stack is released.
		}
	}


	protected static void throwIOE(String errstr, IOThread ioThread) throws IOException {

		// A recorded worker exception is rethrown unchanged, and errstr is not used.
		if (ioThread != null && ioThread._lastEx != null)
			throw ioThread._lastEx;

		StringBuffer sb = new StringBuffer(errstr);
		if (ioThread != null) {
			sb.append("IOThread " + ioThread.getName());

			if (ioThread._lastEx != null) {
				sb.append(" had exception: " + ioThread._lastEx.toString());
				ioThread._lastEx = null;
			}

			//Set the state to error so we don't have to do anything with this thread
			ioThread.setState(IOThread.ERROR);
			//Ask it to stop, we want a new thread.
			ioThread.stop();
			try {
				ioThread.join(1);
			}
			catch (InterruptedException ex) {
			}
		}
		throw new IOException(sb.toString());
	}


	protected static void coverMe () {
		new IOThreadManager();
	}

}
