/*
 * Wraps one JMX operation of an owning MBeanSO. It exposes the operation's description, signatures
 * and invocation, and manages its permissions. Two signature strings are built: getSignatureDesc
 * for display, and getSignature, which joins the raw type names and serves, together with the
 * name, as the operation's key in every ARL call. Permission changes are made on the MBean's ARL
 * and take effect only after store saves it and reloads the cache.
 */
package com.sybase.aseplugin.so;

import com.sybase.ua.security.ac.ARL;
import com.sybase.ua.security.ac.PermissionValue;

import java.util.List;
import java.util.StringTokenizer;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

public class OperationSO extends ASEBaseItemSO {
	private MBeanSO _mbean;

	private MBeanOperationInfo _opInfo;

	public OperationSO(MBeanSO mbean, MBeanOperationInfo opInfo) {
		_mbean = mbean;
		setName(opInfo.getName());
		_opInfo = opInfo;
	}

	public String getDescription() {
		return _opInfo.getDescription();
	}

	public Object[] getAttributes() {
		return new Object[] { 
				getName(),
				getDescription(), 
				getSignatureDesc(), 
				getReturnType() };
	}

	public String getReturnType() {
		return Utility.convertArrayType(_opInfo.getReturnType());
	}

	/**
	 * Returns "X" when the execute permission check passes, and an empty string otherwise.
	 */
	public String getAccess() {
		String access = "";
		if (checkPermission("execute")) {
			access = "X";
		}
		return access;
	}

	public MBeanParameterInfo[] getParameterInfo() {
		return _opInfo.getSignature();
	}

	/**
	 * Return the operation signature as String.
	 * 
	 * @return operation signature as String.
	 */
	public String getSignatureDesc() {
		// Parameter types go through Utility.convertArrayType and are joined with ", ", giving for
		// example "(int, long)"; an operation with no parameters gives "()".
		String sig = "(";
		MBeanParameterInfo[] info = _opInfo.getSignature();
		for (int i = 0; i < info.length; i++) {
			String pd = Utility.convertArrayType(info[i].getType());
			sig += pd;
			if (i < info.length - 1) {
				sig += ", ";
			}
		}
		return sig + ")";
	}

	public String getSignature() {
		// Joins the raw parameter type names with a bare comma, for example
		// "int,java.lang.String"; no parameters give "". isSupported splits this exact form.
		String sig = "";
		MBeanParameterInfo[] info = _opInfo.getSignature();
		for (int i = 0; i < info.length; i++) {
			String pd = info[i].getType();
			sig += pd;
			if (i < info.length - 1) {
				sig += ",";
			}
		}
		return sig;
	}

	public Object invoke(Object[] args) throws Exception {
		MBeanParameterInfo[] info = _opInfo.getSignature();
		// Raw type names are passed in declared order so the MBean call can pick the matching
		// overload.
		String[] sigArray = new String[info.length];
		for (int i = 0; i < info.length; i++) {
			sigArray[i] = info[i].getType();
		}
		return _mbean.invoke(getName(), args, sigArray);
	}

	public String[] getPermissionNames() {
		ARL arl = _mbean.getARL();
		List the = arl.getOperationPermissionValues();
		// A null permission list from the ARL gives an empty array instead of null.
		if (the != null) {
			Object[] data = the.toArray();
			String[] names = new String[data.length];
			for (int i = 0; i < data.length; i++) {
				names[i] = ((PermissionValue) data[i]).getName();
			}
			return names;
		} else
			return new String[0];
	}

	public Boolean getPermission(String role, String permission) {
		ARL arl = _mbean.getARL();
		return new Boolean(arl.hasOperationPermission(getName(), getSignature(),
				role, permission));
	}

	public void setPermissions(String role, String[] permissions) {
		ARL arl = _mbean.getARL();
		arl.setOperationPermissions(getName(), getSignature(), role, permissions);
	}

	public Boolean isSecurityModuleSupported(String role) {
		if (_mbean.getARL().isSecurityModSupportedByOp(getName(), getSignature(),
				role)) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSecurityModules(String[] roles) {
		ARL arl = _mbean.getARL();
		arl.setOperationSecurityModules(getName(), getSignature(), roles);
	}

	/**
	 * Saves the ARL before reloading the cache, so the reload picks up the changes just made.
	 */
	public void store() throws Exception {
		_mbean.saveARL();
		_mbean.reloadACLCache();
	}

	public boolean checkPermission(String permission) {
		return _mbean.checkOperationPermission(getName(), getSignature(),
				permission);
	}

	/**
	 * Returns true only when every parameter type is String, boolean, int, long, double, short or
	 * float; any other type, such as char or an array, gives false. An operation with no
	 * parameters yields no tokens and is supported.
	 */
	public boolean isSupported() {
		boolean bRet = true;
		StringTokenizer st = new StringTokenizer(getSignature(), ",");
		while (st.hasMoreTokens()) {
			String next = st.nextToken();
			if (next.equals("java.lang.String")
					|| next.equals("boolean")
					|| next.equals("int")
					|| next.equals("long")
					|| next.equals("double")
					|| next.equals("short")
					|| next.equals("float")) {
			} else {
				return false;
			}
		}
		return bRet;
	}

	public MBeanSO getMBean() {
		return _mbean;
	}
}
