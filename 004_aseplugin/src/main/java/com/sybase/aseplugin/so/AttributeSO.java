/*
 * Wraps one JMX attribute of an MBean for display and editing. The name, access code and type
 * string come from the MBeanAttributeInfo. The current value is fetched through the owning
 * MBeanSO, cached in _value, and array values are formatted as bracketed text. setValue must run
 * before getValue returns anything but null, and store writes through the MBean before the cache
 * changes. Permission and security-module calls all delegate to the MBean's ARL, keyed by the
 * attribute's adjusted name. saveARL persists those changes and then reloads the MBean's ACL
 * cache.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.JMXException;
import com.sybase.ua.security.ac.ARL;
import com.sybase.ua.security.ac.PermissionValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.MBeanAttributeInfo;

public class AttributeSO extends ASEBaseItemSO {
	public static final String ACCESS_READONLY = "RO";
	public static final String ACCESS_WRITEONLY = "WO";
	public static final String ACCESS_READWRITE = "RW";
	private MBeanSO _mbean;
	private MBeanAttributeInfo _attrInfo;
	private Object _value;
	public AttributeSO(MBeanSO mbean, MBeanAttributeInfo attrInfo) {
		_mbean = mbean;
		String attrName = attrInfo.getName();
		// Only the first character is lower-cased, so "CacheSize" becomes "cacheSize". This name
		// is the key for every value, permission and security-module lookup on the MBean. An empty
		// attribute name makes substring throw here.
		attrName = attrName.substring(0,1).toLowerCase() + attrName.substring(1);
		setName(attrName);
		_attrInfo = attrInfo;
	}
	public String getDescription() {
		return _attrInfo.getDescription();
	}
	public String getReturnType() {
		String type = _attrInfo.getType();
		// The raw JMX type string passes through Utility.convertArrayType, and isTypeSupported and
		// getValue both match against that converted result.
		type = Utility.convertArrayType(type);
		return type;
	}
	public String getAccess() {
		String access = "";
		
		// The three tests are mutually exclusive, so at most one assignment runs; an attribute
		// that is neither readable nor writable yields the empty string.
		if (_attrInfo.isReadable() && _attrInfo.isWritable()) {
			access = ACCESS_READWRITE;
		}
		if (_attrInfo.isReadable() && !_attrInfo.isWritable()) {
			access = ACCESS_READONLY;
		}
		if (!_attrInfo.isReadable() && _attrInfo.isWritable()) {
			access = ACCESS_WRITEONLY;
		}
		return access;
	}
	public boolean isWritable(){
		return _attrInfo.isWritable();
	}
	public boolean isReadable(){
		return _attrInfo.isReadable();
	}
	public boolean isTypeSupported() {
		String type = getReturnType();
		// Matching is exact and case-sensitive against the converted type; apart from char[],
		// every array type and every object type other than java.lang.String returns false.
		if (type.equals("boolean")) return true;
		if (type.equals("java.lang.String")) return true;
		if (type.equals("int")) return true;
		if (type.equals("long")) return true;
		if (type.equals("short")) return true;
		if (type.equals("double")) return true;
		if (type.equals("float")) return true;
		if (type.equals("char[]")) return true;
		
		return false;
	}
	public Object[] getAttributes() {
		// The entries are always name, access code, description and type, in that order.
		return new Object[] {
			getName(),
			getAccess(),
			getDescription(),
			getReturnType()
		};
	}
	public void setValue() {
		// On failure a localized message string is cached instead of a value, chosen by exception
		// type: JMXException, AgentConnectionException and IOException each map to a different
		// message key. getValue then returns that string unchanged through its String check.
		try {
			_value = this._mbean.getAttributeValue(getName());
		} catch (JMXException e) {
			_value = ASEUtils.getString("MSG_ERROR_RETRIEVE_PROP");
		} catch (AgentConnectionException e) {
			_value = ASEUtils.getString("MSG_NO_AUTHORIZATION_FOR_PROP");
		} catch (IOException e) {
			_value = ASEUtils.getString("MSG_TYPE_NOT_SUPPORTED");
		}
	}
	public Object getValue() {
		String type = getReturnType();
		// _value is null until setValue has run, or when the MBean itself returned null.
		if (this._value == null) return null;
		if (this._value.toString().indexOf("Error retrieving value")>-1)
			return this._value;
		if (this._value instanceof String)
			return this._value;
		// Formatting happens only when "[]" appears after the first character and the caller holds
		// "read" permission; otherwise the raw value is returned. Each element is wrapped in
		// brackets, so an int[] holding 1 and 2 becomes "[1][2]", and an empty array becomes "".
		if (type.indexOf("[]")>0 && checkPermission("read")){//array

			String value = new String();
			if (type.indexOf("boolean[]")>-1) {
				boolean[] temp = ((boolean[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("byte[]")>-1) {
				byte[] temp = ((byte[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("char[]")>-1) {
				char[] temp = ((char[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("double[]")>-1) {
				double[] temp = ((double[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("float[]")>-1) {
				float[] temp = ((float[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("int[]")>-1) {
				int[] temp = ((int[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("long[]")>-1) {
				long[] temp = ((long[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k]+"]";
				}
			}else if (type.indexOf("[]")>0) {
				// Any other array type is cast to Object[], and each element is rendered through
				// its own toString.
				Object[] temp = ((Object[])this._value);
				for (int k=0; k < temp.length; k++) {
					value += "["+temp[k].toString()+"]";
				}
			} else {
				return this._value;
			}
			return value;
		}
		return this._value;
	}
	public void store(Object value) throws Exception {
		// setAttribute runs first, so if it throws, the cached value keeps its previous content.
		_mbean.setAttribute(getName(), value);
		this._value = value;
	}
	public String[] getPermissionNames() {
		// The permission names come from the ARL in their original order. "read" or "write"
		// (case-insensitive) is dropped when the attribute cannot be read or written; every other
		// name is kept. A null list gives an empty array.
		List vals = this._mbean.getARL().getAttributePermissionValues();
		if (vals != null) {
			List filterList = new ArrayList();
			Iterator i=vals.iterator();
			while(i.hasNext()) {
				PermissionValue val = (PermissionValue) i.next();
				if (val.getName().equalsIgnoreCase("write")&&!isWritable()) continue;
				if (val.getName().equalsIgnoreCase("read")&&!isReadable()) continue;
				filterList.add(val.getName());
			}
			Object[] vals1 = filterList.toArray();
			String[] retObjs = new String[vals1.length];
			for(int k=0; k<vals1.length; k++) {
				retObjs[k] = (String)vals1[k];
			}
			return retObjs;
		} else {
			return new String[] {};
		}
	}
	public Boolean getPermission(String roleName, String permissionName) {
		ARL arl = this._mbean.getARL();
		boolean ret = arl.hasAttributePermission(getName(), roleName, permissionName);
		return new Boolean(ret);
	}
	public void setPermissions(String roleName, String[] permissionNames) {
		ARL arl = this._mbean.getARL();
		arl.setAttributePermissions(getName(), roleName, permissionNames);
	}
	public Boolean isSecurityModuleSupported(String securityModName) {
		if (this._mbean.getARL().isSecurityModSupportedByAttr(getName(), securityModName)) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}
	public void setSecurityModules(String[] securityModNames) {
		ARL arl = this._mbean.getARL();
		arl.setAttributeSecurityModules(getName(), securityModNames);
	}
	public void saveARL() throws Exception {
		// Saving comes before the reload so that the MBean's ACL cache is rebuilt from the list
		// just persisted.
		this._mbean.saveARL();
		this._mbean.reloadACLCache();
	}
	public boolean checkPermission(String rolePermission) {
		// getValue calls this with "read" to decide whether array values may be expanded into
		// text.
		return this._mbean.checkAttributePermission(getName(), rolePermission);
	}
	public MBeanSO getMBean() {
		return _mbean;
	}
}
