package com.sybase.timedio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/*
 * Worker thread that performs a single connect, read, write or flush
 * operation on behalf of a caller, which waits for it with a timeout.
 */
public class IOThread extends Thread {

	/**
	 * Values of _state. Once STORED or DEAD, setState leaves the state unchanged, so leaving those
	 * two needs a direct assignment.
	 */
	static final int NEW = 0;
	static final int IDLE = 1;
	static final int BUSY = 2;
	static final int STORED = 3;
	static final int ERROR = -2;
	static final int DEAD = -1;
	// These states are for waiting or not
	static final int NOT_WAITING = 0;
	static final int WAITING = 1;
	/**
	 * Operation codes for _nextOperation. With NOT_SET, run() does nothing when woken and goes
	 * back to waiting.
	 */
	static final int NOT_SET = 0;
	static final int CONNECT = 1;
	static final int READ = 2;
	static final int WRITE = 3;
	static final int FLUSH = 4;
	
	public static final String ERR_IOTHREAD_OP = "Invalid IOThread operation";
	public static final String ERR_READ_STREAM = "Thread read failed (timeout)";
	public static final String ERR_WRITE_STREAM = "Thread write failed (timeout)";	
	public static final String ERR_CONNECTION = "Connection failed to '";
	public static final String ERR_WAIT = "Wait interrupt";

	protected int _state;
	protected IOException _lastEx;
	
	private int _parentState = 0;
	private int _threadState = 0;


	private Dbio _dbio;
	private Object _stream;
	private byte[] _buffer;
	private int _count;
	private int _start;
	private int _bytesProcessed;
	private int _nextOperation;


	IOThread(String name) {
		super(name);
		init(NEW);
	}



	/**
	 * Waits for operations from the parent thread and performs them.
	 *
	 **/
	public void run() {
		// Reaching IDLE is what ends the yield loop in IOThreadManager.getIOThread for a newly
		// started thread.
		setState(IDLE);
		while (true) {
			synchronized (this) {
				// WAITING tells waitForThrd that this thread is parked in wait() and will see its
				// notify.
				_threadState = WAITING;
				waitNoInterrupt(0);
				_threadState = NOT_WAITING;
			}
			//Wait till the parent tells us what to do.
			//Do the work, and then let the mother thread know
			if (_nextOperation != NOT_SET && _parentState == WAITING) {
				setState(BUSY);

				switch (_nextOperation) {
					case CONNECT:
						doConnect();
						break;
					case READ:
						doRead();
						break;
					case WRITE:
						doWrite();
						break;
					case FLUSH:
						doFlush();
						break;
				}

				// The caller is woken only if it is still waiting. If its timeout has already run
				// out, nobody is notified.
				synchronized (this) {
					if (_parentState == WAITING)
						notify();
				}
			}

		}
	}


	/**
	 * Initialize some things in prep for use in the next operation.
	 *
	 * @param state IOThread.IDLE || IOThread.NEW || IOThread.STORED
	 */
	protected void init (int state) {
		// Only per-operation fields are reset. _dbio and _stream keep their values until the next
		// setStream.
		_buffer = null;
		_start = 0;
		_count = 0;
		setBytesProcessed(0);
		setState(state);
		_nextOperation = NOT_SET;
		_lastEx = null;
	}


	/**
	 * This will tell the thread which stream to use and which operation to perform.
	 *
	 * @param dbio Dbio This is the instance of Dbio that wants to read
	 * @param stream Object This is the stream to be read from
	 * @param operation int READ || WRITE
	 */
	protected void setStream(Dbio dbio, Object stream, int operation) {
		_dbio = dbio;
		_stream = stream;
		_nextOperation = operation;
	}

	
	// Returns true if the thread is idle and alive; any other started
	// thread is marked dead and stopped.
	protected synchronized boolean isStateIdle() {
		// NEW and DEAD return false without stopping anything, so a new thread can be polled until
		// run() sets IDLE. BUSY, ERROR and STORED mark the thread dead and stop it.
		if (_state != DEAD && _state != NEW) {
			if (_state == IDLE && isAlive()) {
				return true;
			}
			// Assigned directly because setState would not change a STORED state.
			_state = DEAD;
			_dbio = null;
			stop();
			return false;
		}
		return false;
	}



	protected synchronized int getState_2() {
		return (_state);
	}

	

	/**
	 * This will tell the Thread to connect to the address and port specified
	 * @param host is the name of the address
	 * @param port is the port to connect to
	 * @return true on success
	 */
	protected boolean setConnectInfo(String host, int port) {
		_stream = host;
		// doConnect reads the host from _stream and the port from _start.
		_start = port;
		_nextOperation = CONNECT;
		setBytesProcessed(0);
		return true;
	}

	
	/**
	 * This will tell the thread what buffer space to read to
	 * or write from
	 */
	protected boolean setBufferInfo(byte[] buffer, int start, int count) {
		_buffer = buffer;
		_start = start;
		_count = count;
		setBytesProcessed(0);
		return true;
	}


	protected boolean setFlush() {
		_nextOperation = FLUSH;
		setBytesProcessed(0);
		return true;
	}



	//This returns the number of bytes processed, or -1 at end of stream
	protected synchronized int getBytesProcessed() {
		return _bytesProcessed;
	}



	// Once STORED or DEAD, the state is only changed by direct assignment
	protected synchronized void setState(int state) {
		if (_state != STORED && _state != DEAD) {
			_state = state;
		}
	}



	protected synchronized boolean waitForThrd() {

		// Polls in 1 ms waits until the worker is parked in wait(), so the notify below is not
		// lost.
		while (_threadState == NOT_WAITING) {
			notify();
			waitNoInterrupt(1);
		}

		_parentState = WAITING;
		notify();
		// Waits at most _dbio._timeout ms, where 0 means until notified. A timeout is not reported
		// here; callers check the byte count.
		waitNoInterrupt(_dbio._timeout);
		_parentState = NOT_WAITING;

		return false;
	}



	private synchronized void incrementBytesProcessed(int incr) {
		_bytesProcessed += incr;
	}




	private synchronized void setBytesProcessed(int bytes) {
		_bytesProcessed = bytes;
	}




	private void doRead() {
		try {
			int bytesRead = 0;
			int myNumBytes = 0;

			int count = _count;
			int start = _start;

			// Reads until _count bytes have arrived or the stream ends. End of stream replaces the
			// running total with -1. Example: _count 10, reads of 4 then 6 give 10.
			while (bytesRead < _count) {
				myNumBytes = ((InputStream)_stream).read(_buffer, start, count);

				if (myNumBytes == -1) {
					setBytesProcessed(-1);
					break;
				}
				else {
					incrementBytesProcessed(myNumBytes);
					bytesRead += myNumBytes;
					start += myNumBytes;
					count -= myNumBytes;
				}
			}
			setState(IDLE);
			return;
		}
		catch (IOException ex) {
			// The exception is kept so that IOThreadManager.throwIOE can rethrow it on the
			// caller's thread.
			_lastEx = ex;
			setState(ERROR);
		}
	}


	private void doWrite() {
		try {
			((OutputStream)_stream).write(_buffer, _start, _count);
			incrementBytesProcessed(_count);
			setState(IDLE);
			return;
		}
		catch (IOException ex) {
			_lastEx = ex;
			setState(ERROR);
		}
	}



	private void doFlush() {
		try{
			((OutputStream)_stream).flush();
			setState(IDLE);
			return;
		}
		catch (IOException ex) {
			_lastEx = ex;
			setState(ERROR);
		}
	}
	
	
	
	private void doConnect() {
		try {
			Socket sock = new Socket((String)_stream, _start);
			_dbio.setSocket(sock);
			setState(IDLE);
			return;
		}
		catch (IOException ex) {
			_lastEx = ex;
			setState(ERROR);
		}
	}


	/**
	 * An interrupt restarts the wait with the full timeout.
	 */
	private void waitNoInterrupt(int timeout) {
		while (true) {
			try {
				wait(timeout);
				return;
			}
			catch (InterruptedException e) {
				continue;
			}
		}
	}
}
