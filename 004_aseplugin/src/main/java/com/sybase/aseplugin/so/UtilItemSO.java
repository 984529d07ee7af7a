/*
 * Holds one utility entry (name, hint, description, command, options and type) and removes it from
 * the profile store by its name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.sql.ASConnection;

public class UtilItemSO extends ASEBaseItemSO {

	private String _hint, _description, _command, _options, _utilType;

	/**
	 * Uses the hint as the description as well.
	 */
	public UtilItemSO(ASConnection conn,String name, String hint,
			String command, String options, String type) {
		super(conn, name);
		this._hint = hint;
		this._description = hint;
		this._command = command;
		this._options = options;
		this._utilType = type;

	}

	public UtilItemSO(ASConnection conn, String name, String hint,
			String description, String command, String options, String type) {
		super(conn, name);
		this._hint = hint;
		this._description = description;
		this._command = command;
		this._options = options;
		this._utilType = type;

	}

	/**
	 * Leaves all five fields null.
	 */
	public UtilItemSO(ASConnection conn, String name) {
		super(conn, name);

	}

	/**
	 * Returns name, description, command and type; hint and options are not included.
	 */
	public Object[] getAttributes() {
		return new String[] { getName(), this._description, this._command,
				this._utilType };

	}

	public String getDescription() {
		return this._description; 
	}
		
	public String getHint() {
		return this._hint;
		
	}

	public String getCommand() {
		return this._command;
		
	}
	
	public String getOptions() {
		return this._options;
		
	}

	public String getUtilType() {
		return this._utilType;
		
	}

	public void setDescription(String desc) {
		this._description = desc;
		
	}

	public void setCommand(String comm) {
		this._command = comm;
		
	}

	public void setOptions(String opts) {
		this._options = opts;
		
	}

	public void setUtilType(String uTyp) {
		this._utilType = uTyp;
		
	}
	
	
	/**
	 * Deletes the sub-profile keyed by PROF_UTILITY_ followed by the name, so the name must match
	 * the key the entry was saved under.
	 */
	public void remove() {
		ProfileHelper.getProfile().deleteSubProfile("PROF_UTILITY_" + getName());
	}
	
	
}
