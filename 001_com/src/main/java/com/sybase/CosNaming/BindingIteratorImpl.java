/*
 * An ObjectRef whose listing calls are served by a pluggable strategy. The default constructor
 * starts an ORB and resolves the manager URL into an object reference. It then rewrites the object
 * key in each of that reference's profiles and adopts those profiles as its own. The strategy
 * constructor runs it first and then asks BindingIteratorFactory for a BindingIteratorStrategy.
 * next_one, next_n and destroy forward to that strategy.
 */
package com.sybase.CosNaming;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.jaguar.util.JException;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingIterator;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NamingContext;

public class BindingIteratorImpl extends com.sybase.CORBA.ObjectRef implements BindingIterator {
	private NamingContext InitialNamingContext;
	BindingIteratorStrategy _biStrategy;
	// default constructor
	public BindingIteratorImpl () {
		super ("IDL:omg.org/CosNaming/BindingIterator:1.0", null);
		// get host and port number
		String iorString = "iiop://localhost:9000";
		// If getManagerURL throws JException, the local URL assigned above is used instead.
		try
		{
			iorString = JaguarCosNaming.getManagerURL();
		} //try
		catch (JException e)
		{
			// Just use default name service IOR.
			e.printStackTrace();
			System.out.println(e.toString());
		} //catch

		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init((String[])null, props);

		org.omg.CORBA.Object ref = orb.string_to_object(iorString);
		ObjectRef oref = (ObjectRef)ref;
		Profile[] profs = oref._profiles;

		// The key plus a terminating NUL is turned into bytes by makeKey, and the same key is set
		// on every profile taken from the manager reference.
		final String key = "PCosNaming/BindingIterator";
		byte [] k = makeKey(key+"\0");
		for (int i = 0; i < profs.length; i++ ) {
			profs[i].setKey(k);
		}
		_type = "IDL:omg.org/CosNaming/BindingIterator:1.0";
		_profiles = profs;
		_orb = (com.sybase.CORBA.ORB)orb;
		_autoFailover = true;
		_autoProfiles = false;	// because _profiles is set up
	}

	public BindingIteratorImpl(NamingContextStrategy namingCtx)  {
		this();
		if (NamingUtils.debug)
			System.out.println("BindingIteratorImpl() : Creating new instance of BindingIterator");
		// The factory returns null when the strategy property names neither "transient" nor
		// "persistent", and _biStrategy then stays null; a SystemException is only printed, with
		// the same result.
		try {
			_biStrategy = BindingIteratorFactory.CreateBindingIterator(namingCtx);
		}
		catch (SystemException e) {
			System.out.println(e.getMessage());
		}
	}

	public boolean next_one(BindingHolder b) {
		return _biStrategy._next_one(b);
	}
	public boolean next_n( int how_many, BindingListHolder bl) {
		return _biStrategy._next_n(how_many, bl);
	}
	public void destroy() {
		_biStrategy._destroy();
	}

	/**
	 * Each char is narrowed to its low 8 bits, one byte per char, which leaves ASCII text
	 * unchanged.
	 */
	private byte[] makeKey (String key) {
		final int length = key.length ();
		final byte [] keyArray = new byte [length];
		for (int i = 0; i < length; i++ ) {
			keyArray [i] = (byte)key.charAt (i);
		}
		return keyArray;
	}
}
