package com.sybase.CORBA.iiop;

import com.sybase.CORBA.Profile;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class PseudoJavaProfile extends Profile
{

	/**
	 * The reference-count methods return 0 on success and this code when the key is not registered
	 * or an exception occurs.
	 */
	public static final int INV_OBJREF = 1;	// PJP object does not exist

	public PseudoJavaProfile ()
	{
		_tag = 180009650;
	}
	
	/**
	 * Pairs the skeleton's static invoke method with the implementation it dispatches to; the
	 * count starts at 1 for the caller of newObjectRef.
	 */
	private static class RegisteredObject
	{
		Method			_invoke;
		java.lang.Object	_objImpl;
		int			_useCount;
		
		RegisteredObject(Method invoke, java.lang.Object obj)
		{
			_invoke  = invoke;
			_objImpl = obj;
			_useCount = 1;
		}
	}
	
	/**
	 * Maps the key string (the text produced by getObjectRef) to its RegisteredObject;
	 * synchronized blocks make each lookup-and-change atomic.
	 */
	private static Hashtable _objects = new Hashtable();
	
	/**
	 * Inverse of getObjectRef's getBytes, both using the platform default charset; on any failure
	 * it returns an empty string instead of throwing.
	 */
	private static String getObjectRefString(byte[] objectRef)
	{
		String theObjectRefString = "";
		try
		{
			theObjectRefString = new String(objectRef);
		}catch (Throwable t)
		{
		}
		return theObjectRefString;
	}

	/**
	 * The key is the decimal text of the object's hashCode, e.g. hash 12345 gives the bytes of
	 * "12345"; on failure it returns null.
	 */
	private static byte[] getObjectRef(java.lang.Object newObject)
	{
		byte[] theObjectRef = null;
		try
		{
			theObjectRef = String.valueOf(newObject.hashCode()).getBytes();
		}catch (Throwable t)
		{
		}
		
		return theObjectRef;	
	}
	
	/**
	 * Each successful call must be matched by one deleteObjectRef, or the entry is never removed.
	 */
	public static int dupObjectRef(byte[] objectRef)
	{
		try
		{
			String keyObject = getObjectRefString(objectRef);
			synchronized ( _objects )
			{
				RegisteredObject aRegisteredObject = (RegisteredObject) _objects.get(keyObject);

				if (aRegisteredObject != null)
				{
					aRegisteredObject._useCount++;
				}else
				{
					return INV_OBJREF;
				}
			}
		}catch (Throwable t)
		{
			return INV_OBJREF;
		}
		
		return 0;
	}
	
	/**
	 * The count never goes below zero; at zero the implementation is dropped and the entry
	 * removed, so later calls return INV_OBJREF. E.g. newObjectRef then one dup gives 2, and the
	 * second delete removes it.
	 */
	public static int deleteObjectRef(byte[] objectRef)
	{
		String keyObject = getObjectRefString(objectRef);
		try
		{
			synchronized (_objects)
			{
				RegisteredObject aRegisteredObject = (RegisteredObject) _objects.get(keyObject);
				
				if (aRegisteredObject != null)
				{
					if (aRegisteredObject._useCount > 0)
					{
						aRegisteredObject._useCount--;
					}
					
					if (aRegisteredObject._useCount == 0)
					{
						aRegisteredObject._objImpl = null;
						_objects.remove(keyObject);
					}
				}else
				{
					return INV_OBJREF;
				}
			}
		}catch (Throwable t)
		{
			return INV_OBJREF;
		}
		return 0;
	}
	
	/**
	 * Returns null when the prefix is missing, when a three-part name lacks its third part, or
	 * when any reflective step fails.
	 */
	public static byte[] newObjectRef(String objectName)
	{
		final String pseudoJavaPrefix = "pseudo://java/";
		
		if (!objectName.startsWith(pseudoJavaPrefix))
			return null;
			
		int packageEnd = pseudoJavaPrefix.length();
		byte[] theObjectRef = null;
		
		// The search starts after the prefix, so one more slash selects the three-part form.
		int pos = objectName.indexOf('/', pseudoJavaPrefix.length());
		
		if (pos == -1)
		{
			String serverPrefix = objectName.substring(pseudoJavaPrefix.length());
			Class theClass 	   = null;
			try
			{
				theClass     = Class.forName("com.sybase.CORBA.ssl._sk_CtsSecurityInternal_SSLCallback");
				Class [] mParams = new Class[] { serverPrefix.getClass() };
				Method mCreate   = theClass.getMethod("create", mParams);
				mParams = new Class[] {Class.forName("java.lang.Object"), serverPrefix.getClass(),
						Class.forName("org.omg.CORBA.portable.InputStream"),
						Class.forName("org.omg.CORBA.portable.OutputStream")};
				Method mInvoke   = theClass.getMethod("invoke", mParams);
				RegisteredObject obj = new RegisteredObject(mInvoke, mCreate.invoke(null, new  java.lang.Object[] { serverPrefix }));
				theObjectRef   = getObjectRef(obj);
				String keyObject = new String(theObjectRef);
				synchronized ( _objects )
				{
					_objects.put(keyObject, obj);
				}
			}catch (Throwable t)
			{
				return null;
			}
		
		
		}else
		{
			String serverPrefix = objectName.substring(packageEnd,pos);
			int  pos2 = objectName.indexOf('/', pos+1);
			if (pos2 == -1)
				return null;
			String serverPostfix  = objectName.substring(pos+1,pos2);
			String serverPostfix1 = objectName.substring(pos2 + 1);
			Class theClass 	   = null;
			try
			{
				String theClassName = serverPrefix + "._sk_" + serverPostfix +  "_" + 
					serverPostfix1;
				theClass     = Class.forName(theClassName);
				Method mCreate   = theClass.getMethod("create", null);
				Class [] mParams = new Class[] {Class.forName("java.lang.Object"), theClassName.getClass(),
						Class.forName("org.omg.CORBA.portable.InputStream"),
						Class.forName("org.omg.CORBA.portable.OutputStream")};
				Method mInvoke   = theClass.getMethod("invoke", mParams);
				RegisteredObject obj = new RegisteredObject(mInvoke, mCreate.invoke(null, null));
				theObjectRef   = getObjectRef(obj);
				String keyObject = new String(theObjectRef);
				
				synchronized ( _objects )
				{
					_objects.put(keyObject, obj);
				}
			}catch (Throwable t)
			{
				return null;
			}
		}
		
		return theObjectRef;
	}
	
	/**
	 * Returns null for an unknown key or a short or malformed header; otherwise returns the whole
	 * reply, header included.
	 */
	public static byte[] invoke(byte[] objectRef, byte[] request, int reqLength)
	{
		
		String keyObject = getObjectRefString(objectRef);
		
		RegisteredObject cts_obj;
		
		synchronized ( _objects )
		{
			cts_obj = (RegisteredObject) _objects.get(keyObject);
			if (cts_obj == null)
				return null;
		}
		// A GIOP message header is 12 bytes, so anything shorter is rejected before indexing.
		if (reqLength < 12)
				return null;
		if ((request[0] != 'G') || (request[1] != 'I') || (request[2] != 'O') ||
			(request[3] != 'P'))
			return null;
		// Accepts version 1.0 or 1.1 with message type 0, a Request; byte 6's low bit, the
		// byte-order flag, is passed on to Connection.request.
		if ((request[4] != 1) || (request[5] > 1) || (request[7] != 0))
			return null;
		
		byte wireFormatMinor = request[5];
		Connection conn = Connection.request(reqLength, ((request[6] & 1) != 0), 8, wireFormatMinor != 0);
		if (conn == null)
			return null;
		try
		{
			byte[] inBuf  = conn.getInputBuffer();
			InputStream inStream  = (InputStream )conn.getInputStream();
			OutputStream outStream = (OutputStream )conn.getOutputStream();
			
			// The request is copied into the connection's buffer so inStream parses it from the
			// start.
			System.arraycopy(request, 0, inBuf, 0, reqLength);
			int len = 0;
			
			// The value read is taken as the body size; adding the 12-byte header gives the total,
			// which must fit in reqLength.
			len = inStream.read_ulong() + 12;
			if (len > reqLength)
				return null;
			
			// These three fields are read only to move past them.
			inStream.read_ulong();
			inStream.read_ulong();
			inStream.read_boolean();
			// Lengths are bounded by reqLength; the key and principal bytes are read and dropped
			// because the registry lookup used objectRef.
			len =inStream.read_ulong(); 
			if (len > reqLength)
				return null;
			if (len > 0)
			{
				byte[] objectKey = new byte[len];
				inStream.read_octet_array(objectKey, 0, len);
			}
			String operation = inStream.read_istring();
			len =inStream.read_ulong(); 
			if (len > reqLength)
				return null;
			if (len > 0)
			{
				byte[] requestPrinciple = new byte[len];
				inStream.read_octet_array(requestPrinciple, 0, len);
			}
			// Byte 7 is 1, the Reply message type; byte 6 is written as false, so the reply is
			// big-endian whatever the request used.
			byte[] replyHead = new byte[] {'G', 'I', 'O', 'P', 
										   1, wireFormatMinor, 0, 1};
			
			outStream.write_octet(replyHead[0]);
			outStream.write_octet(replyHead[1]);
			outStream.write_octet(replyHead[2]);
			outStream.write_octet(replyHead[3]);
			outStream.write_octet(replyHead[4]);
			outStream.write_octet(replyHead[5]);
			outStream.write_boolean(false);	
			outStream.write_octet(replyHead[7]);
			outStream.write_ulong(0); 		//placeholder for message size
			// Records the offset just past the size field, which is patched once the full length
			// is known.
			len = conn.getOutputLength();	//end of the message size field
			outStream.write_ulong(0); 		//serviceContext count of zero
			// Request id 0 and a status of 1; the status ulong's low byte sits just before data
			// and is overwritten below.
			outStream.write_ulong(0);
			outStream.write_ulong(1);
			int data = conn.getOutputLength();	//Begin Data sent
			String operationStatus = (String)
				cts_obj._invoke.invoke(null, new java.lang.Object[] { cts_obj._objImpl, operation, 
												inStream, outStream });
			// Null means success and sets status 0; an empty string keeps status 1 for a user
			// exception written by the skeleton; any other text becomes status 2, e.g.
			// "org.omg.CORBA.BAD_PARAM" gives "IDL:omg.org/CORBA/BAD_PARAM:1.0", minor code 0 and
			// completion status 2, or 1 for BAD_OPERATION.
			if (operationStatus == null)
				{
				byte[] outBuffer = conn.getOutputBuffer();
				outBuffer[data - 1] = 0;
				}	else if (!operationStatus.equals(""))	{
				byte[] outBuffer = conn.getOutputBuffer();
				outBuffer[data - 1] = 2;
				if (operationStatus.startsWith("org.omg.CORBA."))
					operationStatus = operationStatus.substring(14);
				outStream.write_istring("IDL:omg.org/CORBA/" + operationStatus + ":1.0");
				outStream.write_ulong(0);
				if (operationStatus.equals("BAD_OPERATION"))
					outStream.write_ulong(1);
					else 
				outStream.write_ulong(2);
				}
			byte[] outBuffer = conn.getOutputBuffer();
			// The size excludes the 12-byte header and is written big-endian into the placeholder;
			// e.g. 40 bytes of output give 28, written as 0,0,0,28.
			int messageSize  = conn.getOutputLength() - 12;
			if (messageSize > 0)
			{
				len -= 4;
				outBuffer[len++] = ((byte)(messageSize >>>  24 & 0xFF));
				outBuffer[len++] = ((byte)(messageSize >>>  16 & 0xFF));
				outBuffer[len++] = ((byte)(messageSize >>>  8 & 0xFF));
				outBuffer[len++] = ((byte)(messageSize & 0xFF));
			}
			
			// An exact-length copy is returned because the connection's buffer goes back to the
			// pool in finally.
			byte[] outBufData = new byte[messageSize + 12];
			System.arraycopy(outBuffer, 0, outBufData,0,outBufData.length);
			return outBufData;
		}catch (Exception e)
		{
			// Any exception, including checked ones from the reflective call, leaves unwrapped;
			// the throw keyword only satisfies the method's return path.
			throw PseudoJavaProfile.<RuntimeException>rethrowUnchecked(e);
		}finally
		{
			// Runs on every path after the connection was obtained, including the early null
			// returns.
			Connection.recycle(conn);
		}
	}

	// passes checked exceptions from the reflective call through unchanged
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// The cast to T is erased at run time, so the original Throwable is thrown unchanged
		// without being declared.
		throw (T) thrown;
	}

}
