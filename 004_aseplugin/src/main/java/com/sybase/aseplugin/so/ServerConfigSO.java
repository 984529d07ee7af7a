/*
 * Holds one configuration option exactly as ServerConfigDataSO read it, with every field kept as a
 * string. The class has no setters, so an instance keeps what its constructor received. The
 * boolean getters let callers choose between the current value and the pending value.
 */
package com.sybase.aseplugin.so;

public class ServerConfigSO {
	
	private String _id;
	private String _parentid;
	private String _name;
	private String _value;
	private String _pending;
	private String _dflt;
	private String _min;
	private String _max;
	private String _restart;
	private String _level;
	private String _dtype;
	private String _valchar;
	private String _charPending;
	private String _readonly;
	private String _message;
	private String _headerId;
	private String _instanceId;
	private String  _strictlyClusterWide;
	
	/**
	 * Every argument is a String, so a swapped position still compiles. Note that headerId comes
	 * right after datatype, before the two character values. The dev argument is stored as the
	 * default.
	 */
	public ServerConfigSO(String id, String parentid, String name,
						  String value, String pending, 
						  String dev, String min, String max, 
						  String restart, String level, String datatype,
						  String headerId,
						  String valchar, String charPending, String readonly,
						  String message,
						  String instanceId,
						  String strictlyClusterWide) {
		_id	= id;
		_parentid = parentid;
		_name = name;
		_value = value;
		_pending = pending;
		_dflt	= dev;
		_min = min;
		_max = max;
		_restart = restart;
		_level = level;
		_dtype = datatype;
		_headerId = headerId;
		_valchar = valchar;
		_charPending = charPending;
		_readonly = readonly;
		_message = message;
		_instanceId = instanceId;
		_strictlyClusterWide = strictlyClusterWide;
	}
	
	public String getID() {
		return _id;
	}
	
	public String getName() {
		return _name;
	}
	
	public String getValue() {
		return _value;
	}
	
	/**
	 * True returns the pending value, which came from sysconfigures. False returns the current
	 * value, which came from syscurconfigs.
	 */
	public String getValue(boolean isPending) {
		if(isPending) {
			return getPending();
		} else {
			return getValue();
		}
	}
	
	public String getPending() {
		return _pending;
	}
	
	public String getDefault() {
		return _dflt;
	}
	
	public String getMinimum() {
		return _min;
	}
	
	public String getMaximum() {
		return _max;
	}
	
	public String getHeaderID() {
		return _headerId;
	}
	
	public String getRestart() {
		return _restart;
	}
	
	public String getLevel() {
		return _level;
	}
	
	public String getDataType() {
		return _dtype;
	}
	
	public String getValueChar() {
		return _valchar;
	}
	
	/**
	 * Same choice as getValue(boolean), but for the character form of the option.
	 */
	public String getValueChar(boolean isPending) {
		if(isPending) {
			return getCharPending();
		} else {
			return getValueChar();
		}
	}
	
	public String getCharPending() {
		return _charPending;
	}
	
	public String getReadOnly() {
		return _readonly;
	}
	
	public String getMessage() {
		return _message;
	}
	
	public String getInstanceId() {
		return _instanceId;
	}
	
	/**
	 * Empty and null ids both count as not instance specific. This matches the filter in
	 * ServerConfigDataSO.getConfigDataVector(String).
	 */
	public boolean isInstanceSpecific() {
		return ((_instanceId != null) && (_instanceId.length() > 0));
	}
	
	public String getStrictlyClusterWide(){
		return _strictlyClusterWide;
	}
}
