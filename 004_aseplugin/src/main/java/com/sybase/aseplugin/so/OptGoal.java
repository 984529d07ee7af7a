package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;

import java.util.ArrayList;

public class OptGoal {
	public static final String DSS = "allrows_dss";
	public static final String OLTP = "allrows_oltp";
	public static final String MIXED = "allrows_mix";
	public static final String BASIC = "_basic_";
	
	private String _optGoalName;
	private boolean _enabled;
	private ArrayList<QPTuneRule> _rules;
	private String _modeName;
	private int _queryNumber;
	private String _inputFileName;

	public OptGoal() {
		// The default goal has empty mode and goal names and is enabled.
		this("", true);
	}

	public OptGoal(String modeName, boolean enabled) {
		// The goal name defaults to the mode name.
		this(modeName, modeName, enabled);
	}

	public OptGoal(String modeName, String optGoalName, boolean enabled) {
		_modeName = modeName;
		_optGoalName = optGoalName;
		_enabled = enabled;
	}
	
	public static OptGoal getFixedGoal(String optGoalName) {
		// Both names become "fixed-" plus the argument, e.g. "allrows_oltp" gives
		// "fixed-allrows_oltp". As a result, isPredefined() and isBasic() are false for it.
		OptGoal optg = new OptGoal("fixed-" + optGoalName, true);
		return optg;
	}
	
	/**
	 * Sets the name of this optimization goal.
	 * 
	 * @param optGoalName
	 *            the name of this optimization goal.
	 */
	public void setOptGoaName(String optGoalName) {
		_optGoalName = optGoalName;
	}

	/**
	 * Returns the name of this optimization goal.
	 * 
	 * @return the name of this optimization goal.
	 */
	public String getOptGoalName() {
		return _optGoalName;
	}

	/**
	 * Sets the mode name of this optimization goal.
	 * 
	 * @param modeRule
	 *            the mode rule name of this optimization goal.
	 */
	public void setModeName(String modeRule) {
		_modeName = modeRule;
	}

	/**
	 * Gets the mode name of this optimization goal.
	 * 
	 * @return the mode name of this optimization goal.
	 */
	public String getModeName() {
		return _modeName;
	}

	/**
	 * Sets if this optimization goal is enabled.
	 * 
	 * @param enabled
	 *            true if enabled, otherwise false.
	 */
	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}

	/**
	 * Returns if this optimization goal is enabled.
	 * 
	 * @return true if this optimization goal is enabled, otherwise, false.
	 */
	public boolean getEnabled() {
		return _enabled;
	}

	/**
	 * Sets the query number.
	 * 
	 * @param queryNumber
	 *            the query number.
	 */
	public void setQueryNumber(int queryNumber) {
		_queryNumber = queryNumber;
	}

	/**
	 * Returns the query number.
	 * 
	 * @return the query number.
	 */
	public int getQueryNumber() {
		return _queryNumber;
	}

	/**
	 * Sets the query file name.
	 * 
	 * @param inputFileName
	 *            the query file name.
	 */
	public void setInputFileName(String inputFileName) {
		_inputFileName = inputFileName;
	}

	/**
	 * Returns the query file name.
	 * 
	 * @return the query file name.
	 */
	public String getInputFileName() {
		return _inputFileName;
	}

	/**
	 * Sets the rules of this optimization goal.
	 * 
	 * @param rules
	 *            the rules of this optimization goal.
	 */
	public void setRules(ArrayList<QPTuneRule> rules) {
		_rules = rules;
	}

	/**
	 * Returns the rules of this optimization goal.
	 * 
	 * @return the rules of this optimization goal.
	 */
	public ArrayList<QPTuneRule> getRules() {
		// This is null until setRules is called; nothing initialises it.
		return _rules;
	}
	
	/**
	 * True only when the mode name is DSS, OLTP or MIXED; a null mode name gives false.
	 */
	public boolean isPredefined() {
		return getModeName() != null && (getModeName().equals(DSS) || getModeName().equals(OLTP)
				|| getModeName().equals(MIXED));
	}
	
	public boolean isBasic() {
		return getModeName() != null && (getModeName().equals(BASIC));
	}
	
	/**
	 * Any goal name other than the three predefined ones, including BASIC, gets the basic text. A
	 * null goal name throws NullPointerException.
	 */
	public String getOptGoalDisplayName() {
		if (getOptGoalName().equals(DSS))
			return ASEUtils.getString("MSG_DECISION_SUPPORT_SYSTEM");
		if (getOptGoalName().equals(OLTP))
			return ASEUtils.getString("MSG_ONLINE_TRANSACTION_PROCESSING");
		if (getOptGoalName().equals(MIXED))
			return ASEUtils.getString("MSG_MIXED_WORKLOAD");
		return ASEUtils.getString("MSG_BASIC_OPTIMIZATION");
	}

	/**
	 * Predefined and basic modes show localized text; other modes show their raw mode name.
	 */
	public String getDisplayName() {
		if (isPredefined() || isBasic())
			return getOptGoalDisplayName();
		return getModeName();
	}
}
