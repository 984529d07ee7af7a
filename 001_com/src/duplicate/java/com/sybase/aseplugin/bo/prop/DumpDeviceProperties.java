/*
 * Property dialog for a DumpDeviceSO. getPages returns a single read-only general page,
 * DumpDevicePropBOPage1, created anew on every call.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class DumpDeviceProperties extends ASEBasePropertiesDialog2
{
	private DumpDeviceSO _dumpDeviceSO;
	
	public DumpDeviceProperties(DumpDeviceSO so, SCContainer2 parent)
	{
		super(so,parent);
	}
	public SCPageController[] getPages()	{
		return new SCPageController[] {	new DumpDevicePropBOPage1(this)	};
	}
}
