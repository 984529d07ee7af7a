/*
 * Wraps an SVUMetaData array in a mutable value field so it can be passed as a CORBA out or inout
 * parameter; _read and _write leave all marshalling to SVUMetaDataListHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class SVUMetaDataListHolder implements Streamable{

	public SVUMetaData[] value;

	public SVUMetaDataListHolder(){
		}

	public SVUMetaDataListHolder(SVUMetaData[] initialValue){
		value = initialValue;
		}

	public TypeCode _type(){
		return SVUMetaDataListHelper.type();
		}

	public void _read(org.omg.CORBA.portable.InputStream stream){
		value = SVUMetaDataListHelper.read(stream);
		}

	public void _write(org.omg.CORBA.portable.OutputStream stream){
		SVUMetaDataListHelper.write(stream, value);
		}

}
