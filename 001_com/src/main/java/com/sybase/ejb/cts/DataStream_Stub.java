/*
 * Client-side proxy that turns each DataStream call into a remote CORBA request and returns the
 * decoded reply. Every method creates a request named after its operation and writes its arguments
 * to the request's output stream in signature order, usually a string key first and then a typed
 * value. It then invokes the request and, for getters, reads the result from the reply stream. All
 * methods share one control pattern: retry on TRANSIENT up to MaxTransiantRetries attempts,
 * convert user and other system exceptions to RemoteException without retrying, and close each
 * attempt's request in a finally block. The class holds no mutable state of its own, only the
 * shared retry constant and whatever the superclass keeps for the remote reference.
 */
package com.sybase.ejb.cts;

import BCD.BinaryHelper;
import BCD.Decimal;
import BCD.DecimalHelper;
import BCD.Money;
import BCD.MoneyHelper;

import MJD.Date;
import MJD.DateHelper;
import MJD.Time;
import MJD.TimeHelper;
import MJD.Timestamp;
import MJD.TimestampHelper;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.OutputStream;

/**
 * Each public method is one remote operation whose name string passed to __request must match the
 * server's operation name exactly. Argument and result types are marshalled either by the stream's
 * primitive read and write calls or by the matching IDL helper class.
 */
public class DataStream_Stub extends EJBObject implements DataStream {
	// Number of attempts made while the ORB reports TRANSIENT before giving up
	private static final int MaxTransiantRetries = 10;

	/**
	 * Sends one string argument and reads a boolean reply; the getters below repeat this shape and
	 * differ only in operation name and in how the reply is decoded.
	 */
	public boolean getBoolean(String arg0) throws java.rmi.RemoteException {
		// Declared outside the loop so the finally block can see whichever request the current
		// attempt created.
		_Request request = null;
		// Holds the last TRANSIENT only so it can be rethrown once the attempt limit is reached.
		TRANSIENT trans = null;
		// Left unassigned here; the compiler accepts the later return because every catch leaves
		// through throw or continue, so the return is reached only after the read succeeded.
		boolean result;
		// The header has no bound, so the loop ends only through return or throw; attempts are
		// retried immediately with no pause in between.
		for (int count = 1; ; count++) {
			// Reset at the top of each pass so that, if __request itself throws, the finally block
			// does not close the previous attempt's request a second time.
			request = null;
			try {
				// A fresh request is built on every attempt, because the one from a failed attempt
				// has already been closed.
				request = __request("getBoolean");
				// All arguments must be written before invoke, and in the order the server reads
				// them.
				request.getOutputStream().write_string(arg0);
				// Sends the request and waits for the reply; any failure surfaces as one of the
				// exceptions caught below.
				request.invoke();
				// The reply stream is read only after invoke returns normally.
				result = request.getInputStream().read_boolean();
			} catch (TRANSIENT t) {
				// Saves the exception so it can be rethrown once the limit is reached; otherwise
				// it is dropped and the call is sent again.
				trans = t;
				// The equality test is enough because count starts at 1 and rises by one per pass,
				// so it reaches the limit on the tenth attempt.
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				// The finally block runs before continue takes effect, so the failed request is
				// closed before the next attempt is built.
				continue;
			} catch (UserException us) {
				// Errors declared by the operation are never retried, and only their type string
				// is carried into the RemoteException message.
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				// TRANSIENT is a subclass of SystemException, so its catch must come first. Every
				// other system exception is converted by _throw, whatever it returns is thrown,
				// and there is no retry.
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				// Runs on success, retry and every throw, so each attempt's request is closed once
				// and the next attempt starts clean.
				if (request != null) {
					request.close();
				}
			}
			// Reached only when the try block completed normally, which makes this the loop's
			// single success exit.
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean, but the reply is decoded with read_char, an IDL char rather than
	 * a wide char.
	 */
	public char getChar(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		char result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getChar");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_char();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean. The reply is an IDL octet, 0 to 255, held in a signed Java byte,
	 * so 200 comes back as -56.
	 */
	public byte getOctet(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		byte result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getOctet");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_octet();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean, reading a signed 16-bit IDL short.
	 */
	public short getShort(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		short result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getShort");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_short();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean for an unsigned 16-bit value, which Java can only hold in a
	 * signed short.
	 */
	public short getUShort(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		short result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getUShort");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				// read_ushort keeps the bit pattern, so a server value of 40000 arrives as 40000 -
				// 65536 = -25536; callers must mask with 0xFFFF to recover it.
				result = request.getInputStream().read_ushort();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; an IDL long is 32 bits, so it maps to a Java int, not a Java
	 * long.
	 */
	public int getLong(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		int result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getLong");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_long();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean for an unsigned 32-bit value returned in a signed int.
	 */
	public int getULong(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		int result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getULong");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				// For example, 3000000000 arrives as 3000000000 - 4294967296 = -1294967296;
				// masking with 0xFFFFFFFFL recovers it as a Java long.
				result = request.getInputStream().read_ulong();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean, reading a 32-bit IDL float.
	 */
	public float getFloat(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		float result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getFloat");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_float();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean, reading a 64-bit IDL double.
	 */
	public double getDouble(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		double result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getDouble");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_double();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; both the key sent and the reply are IDL strings.
	 */
	public String getString(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		String result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getString");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = request.getInputStream().read_string();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean, but the reply is decoded by BinaryHelper instead of a primitive
	 * stream read.
	 */
	public byte[] getBinary(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		byte[] result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getBinary");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				// The helper reads the byte array from the reply stream in the format that
				// BinaryHelper.write produces in setBinary.
				result = BinaryHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; DecimalHelper decodes the Decimal from the reply stream.
	 */
	public Decimal getDecimal(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		Decimal result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getDecimal");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = DecimalHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; MoneyHelper decodes the Money value from the reply stream.
	 */
	public Money getMoney(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		Money result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getMoney");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = MoneyHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; DateHelper decodes the Date from the reply stream.
	 */
	public Date getDate(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		Date result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getDate");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = DateHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; TimeHelper decodes the Time from the reply stream.
	 */
	public Time getTime(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		Time result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getTime");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = TimeHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as getBoolean; TimestampHelper decodes the Timestamp from the reply stream.
	 */
	public Timestamp getTimestamp(String arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		Timestamp result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getTimestamp");
				request.getOutputStream().write_string(arg0);
				request.invoke();
				result = TimestampHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Takes no arguments; the request carries only the operation name and the reply is one
	 * boolean.
	 */
	public boolean wasNull() throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		boolean result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				// No output stream is fetched or written before invoke, because the operation has
				// no parameters.
				request = __request("wasNull");
				request.invoke();
				result = request.getInputStream().read_boolean();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Sends a string key and an int, and reads nothing back; the setters below follow this shape
	 * with different value types.
	 */
	public void setNull(String arg0, int arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setNull");
				// Fetched once into a local because two values are written to the same stream in
				// order.
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				// The int travels as a 32-bit IDL long.
				os.write_long(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			// This return is the success exit; without it the unbounded loop would build and send
			// the request again.
			return;
		}
	}

	/**
	 * Same pattern as setNull, with the second argument written as an IDL boolean.
	 */
	public void setBoolean(String arg0, boolean arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setBoolean");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_boolean(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; the second argument is written with write_char as a narrow IDL
	 * char.
	 */
	public void setChar(String arg0, char arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setChar");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_char(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull with an octet value.
	 */
	public void setOctet(String arg0, byte arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setOctet");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				// The byte's bit pattern is sent as an unsigned octet, so -56 in Java arrives as
				// 200.
				os.write_octet(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull with a signed 16-bit short.
	 */
	public void setShort(String arg0, short arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setShort");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_short(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull with an unsigned 16-bit value passed in a signed short.
	 */
	public void setUShort(String arg0, short arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setUShort");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				// The bits are sent unchanged, so a Java short of -1 arrives as 65535.
				os.write_ushort(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; despite the name, the value is a Java int sent as a 32-bit IDL
	 * long.
	 */
	public void setLong(String arg0, int arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setLong");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_long(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull with an unsigned 32-bit value passed in a signed int.
	 */
	public void setULong(String arg0, int arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setULong");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				// The bits are sent unchanged, so a Java int of -1 arrives as 4294967295.
				os.write_ulong(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull with a 32-bit float.
	 */
	public void setFloat(String arg0, float arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setFloat");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_float(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull with a 64-bit double.
	 */
	public void setDouble(String arg0, double arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setDouble");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_double(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; both arguments are strings, and the key must be written before the
	 * value.
	 */
	public void setString(String arg0, String arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setString");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				os.write_string(arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; the byte array is marshalled by BinaryHelper, matching how
	 * getBinary reads it.
	 */
	public void setBinary(String arg0, byte[] arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setBinary");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				BinaryHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; DecimalHelper writes the Decimal after the key.
	 */
	public void setDecimal(String arg0, Decimal arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setDecimal");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				DecimalHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; MoneyHelper writes the Money value after the key.
	 */
	public void setMoney(String arg0, Money arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setMoney");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				MoneyHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; DateHelper writes the Date after the key.
	 */
	public void setDate(String arg0, Date arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setDate");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				DateHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; TimeHelper writes the Time after the key.
	 */
	public void setTime(String arg0, Time arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setTime");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				TimeHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as setNull; TimestampHelper writes the Timestamp after the key.
	 */
	public void setTimestamp(String arg0, Timestamp arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setTimestamp");
				OutputStream os = request.getOutputStream();
				os.write_string(arg0);
				TimestampHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as getBoolean, but the single argument is an int sent as an IDL long instead of
	 * a string key.
	 */
	public Property[] getProperties(int arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		Property[] result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getProperties");
				request.getOutputStream().write_long(arg0);
				request.invoke();
				// PropertiesHelper decodes a whole Property array from the reply, so the caller
				// receives every element at once.
				result = PropertiesHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as setNull, but the leading argument is an int, followed by the Property array
	 * marshalled by PropertiesHelper.
	 */
	public void setProperties(int arg0, Property[] arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setProperties");
				OutputStream os = request.getOutputStream();
				// The int must precede the array on the stream, matching the operation's parameter
				// order.
				os.write_long(arg0);
				PropertiesHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Same pattern as getProperties: an int argument is sent and ObjectDataHelper decodes the
	 * ObjectData reply.
	 */
	public ObjectData getObjectData(int arg0) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		ObjectData result;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("getObjectData");
				request.getOutputStream().write_long(arg0);
				request.invoke();
				result = ObjectDataHelper.read(request.getInputStream());
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return result;
		}
	}

	/**
	 * Same pattern as setProperties: an int is written first, then ObjectDataHelper writes the
	 * ObjectData value.
	 */
	public void setObjectData(int arg0, ObjectData arg1) throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("setObjectData");
				OutputStream os = request.getOutputStream();
				os.write_long(arg0);
				ObjectDataHelper.write(os, arg1);
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Takes no arguments and reads no reply; only the operation name is sent, and success is
	 * signalled by invoke returning normally.
	 */
	public void destroy() throws java.rmi.RemoteException {
		_Request request = null;
		TRANSIENT trans = null;
		for (int count = 1; ; count++) {
			request = null;
			try {
				request = __request("destroy");
				// As elsewhere, a TRANSIENT here causes the whole request to be sent again, up to
				// the attempt limit.
				request.invoke();
			} catch (TRANSIENT t) {
				trans = t;
				if (count == MaxTransiantRetries) {
					throw trans;
				}
				continue;
			} catch (UserException us) {
				throw new java.rmi.RemoteException(us.type);
			} catch (SystemException e) {
				throw com.sybase.ejb.RemoteException._throw(e);
			} finally {
				if (request != null) {
					request.close();
				}
			}
			return;
		}
	}

	/**
	 * Passes neither a repository ID nor an object reference to the superclass and does nothing
	 * else itself.
	 */
	public DataStream_Stub() {
	}

	/**
	 * Binds the stub to the given object reference together with the repository ID of the IDL
	 * interface it speaks for.
	 */
	public DataStream_Stub(ObjectRef rIOR) {
		// The ID follows the CORBA IDL:module/interface:version form and must match the interface
		// the server implements.
		super("IDL:CtsComponents/DataStream:1.0", rIOR);
	}
}
