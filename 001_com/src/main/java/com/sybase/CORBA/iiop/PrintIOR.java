/*
 * Decodes the stringified IOR given as the only command-line argument and prints its contents to
 * standard output. The type id comes first, then a QOP entry if the reference carries one, then
 * each profile with its protocol, host, port and object key, and last any unsupported components.
 * One counter numbers all these entries in a single sequence, so when a QOP entry exists it takes
 * number 1 and the first profile becomes 2. Any exception while decoding or printing is caught and
 * reported as one error line.
 */
package com.sybase.CORBA.iiop;

import com.sybase.CORBA.IORComponent;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.Protocol;
import com.sybase.CORBA.QOP;
import com.sybase.CORBA.SSLComponent;
import com.sybase.CORBA.hex.BinaryToString;

public class PrintIOR
{
	public static void main(String[] args)
	{
		// Exactly one argument is accepted, so an IOR must reach the program as a single shell
		// word.
		if (args.length != 1)
		{
			System.out.println("Usage: java com.sybase.CORBA.iiop.PrintIOR \"IOR:....\"");
			return;
		}
		
		try
		{
			// A decoded value that is not an ObjectRef raises ClassCastException here, which the
			// catch at the end reports.
			ObjectRef 	obj  = (ObjectRef) Connection.decodeIOR(args[0]);

			System.out.println("type id    = " + obj._type);
			
			// Shared by the QOP entry, every profile and every unsupported component, so numbering
			// never restarts.
			int counter = 1;
			
			if (obj._componentQOP != null)
			{
				
				System.out.println("profile #  = " + counter);				

				System.out.println("tag        = " + obj._componentQOP._tag + "(TAG_JAG_QOP)");
				
				System.out.println("Object QOP  = " + obj._componentQOP._targetQOP + " [" + QOP.toString(obj._componentQOP._targetQOP) + "]");
				counter++;
			}

			for (int j = 0; j < obj._profiles.length; j++)
			{
				Profile prof = obj._profiles[j];
				byte[] objKey = prof.getKey();

				System.out.println("profile #  = " + counter);
				System.out.println("protocol   = " + Protocol.name(prof.getProtocol()));
				System.out.println("host       = " + prof.getHost());
				System.out.println("port       = " + prof.getPort());
				System.out.println("object key = " + BinaryToString.convert(objKey, 0, objKey.length));
				
				// Components are listed only for protocol codes of 1 or more; a protocol-0 profile
				// goes straight to its other stuff.
				if (prof.getProtocol() >= 1)
				{
					IORComponent[] components = prof.getComponents();
					int numComponents = 0;
					
					// A null components array is treated as empty and prints "#components= 0".
					if (components != null)
						numComponents = components.length;
						
					System.out.println("#components= " + numComponents);
					IORComponent currentComp = null;
					// The index is advanced at the end of the body; every branch reaches it, so
					// each component is visited once.
					for (int i = 0; i < numComponents;)
					{
						currentComp = components[i];
						
						System.out.println("\tComponent#         = " + (i+1) );

						int tag = currentComp._tag;

						// 20 = TAG_SSL_SEC_TRANS
						if (tag == 20)
						{
							System.out.println("\ttag                = " + tag  +
								"(TAG_SSL_SEC_TRANS)");

							// This cast expects the decoder to have built an SSLComponent for tag
							// 20; any other type ends the whole printout through the catch below.
							SSLComponent comp = (SSLComponent) components[i];

							System.out.println("\ttargetSupports     = " + 
								comp._targetSupports);
							System.out.println("\ttargetRequires     = " + 
								comp._targetRequires);
							System.out.println("\tsslPort            = " + comp._port);
						}
						// 180009651 = TAG_JAG_QOP
						else if (tag == 180009651)
						{
							System.out.println("\ttag                = " + tag  +
								"(TAG_JAG_QOP)");
							QOP comp = (QOP) components[i];

							System.out.println("\tListener QOP       = " + comp._targetQOP + " [" + QOP.toString(comp._targetQOP) + "]");
						}
						else
						{
							// Unrecognised tags print in decimal and hex, e.g. 255 prints as "255
							// [0xff]".
							System.out.println("\ttag                = " + tag  + 
								" [0x" + Integer.toString(tag, 16) + "]");
							if (currentComp._body != null)
							{
								System.out.println("\tbody               = " + 
										BinaryToString.convert(currentComp._body, 0,
											currentComp._body.length));
							}
						}
						i++;
					}
				}
				byte[] otherStuff = prof.getOtherStuff();
				if (otherStuff != null)
				{
					System.out.println("other stuff= " + BinaryToString.convert(otherStuff, 0, otherStuff.length));
				};
				counter++;
			}
			
			// Unsupported components continue the same counter after the last profile.
			if (obj._unknownComponents != null && obj._unknownComponents.length > 0)
			{
				System.out.println("Unsupported Components ....");
				
				for (int i = 0; i < obj._unknownComponents.length; i++)
				{
					IORComponent currentComp = obj._unknownComponents[i];
					int tag = currentComp._tag;
					System.out.println("profile #  = " + counter);
					counter++;
					System.out.println("tag        = " + tag  + 
						" [0x" + Integer.toString(tag, 16) + "]");
					byte[] otherStuff = currentComp.getOtherStuff();
					if (otherStuff != null)
					{
						System.out.println("other stuff= " + 
								BinaryToString.convert(otherStuff, 0, otherStuff.length));
					}
				}
			}
			
		}catch (Exception e)
		{
			System.out.println("Error decoding IOR: " + e.toString()); 
		}
	}
}
