package com.sybase.aseplugin.so;

/*
 * This class represents a QP Tuning filter or exception rule: an
 * SQL string together with an enabled attribute.
 */

 public class QPTuneRule
 {
 	public boolean enabled;
 	public String sql;
 	
	/**
	 * A new rule starts enabled, with the placeholder SQL text new_rule.
	 */
	public QPTuneRule() 
 	{
 		enabled = true;
 		sql = "new_rule";
 	}
  
 	public QPTuneRule(boolean i_enabled, String i_sql) 
 	{ 
 		enabled=i_enabled;
 		sql=i_sql;
 	}
 };
