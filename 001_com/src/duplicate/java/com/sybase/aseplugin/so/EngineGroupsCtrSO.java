/*
 * Builds the list of engine groups and a table of online engines. open reads the online engines
 * and the highest online engine number. It then lists two synthetic groups first: ANYENGINE, with
 * all online engines, and LASTONLINE, with the highest one. Every engine group recorded in
 * sysattributes follows. getAnyEngine wraps each online engine row in an EngineGroupSO and sets
 * the four headings that getHeadings returns, so it must run first for those headings to apply.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class EngineGroupsCtrSO extends ASEBaseCtrSO {
	/**
	 * Match EngineGroupSO.COL_NAME and COL_ENGINE_NUMBER, 0 and 1.
	 */
	public static final int NAME = 0;
	public static final int ENGINENUMBER = 1;

	public EngineGroupsCtrSO(ASConnection conn) {
		super(conn);
	}



	public String[] getHeadings(){
		return _headings;
	}



	public java.util.List open(int queryType) throws SQLException {
		List list = new java.util.Vector();
		String[] b;

		// First fetch all engines which are online 
		_rset.open("select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where status = 'online'");

		Vector lEngineObj = new Vector();
		while(_rset.getNextRow()) {
			b = _rset.getColumnsAsArray();
			// Only the first column, the engine number, is kept.
			lEngineObj.add(b[0]); //adding engine numbers to the vector   
		}

		_rset.close();

		// read out the max engine number
		String maxengine = "";
		_rset.open("select max(engine) from master.dbo.sysengines where status='online'");
		// The loop keeps the last row read; maxengine stays empty only if no row comes back.
		while(_rset.getNextRow()) {
			b = _rset.getColumnsAsArray();
			maxengine = b[0];
		}
		_rset.close();

		// List of all online engines to ':' separated vector string
		String enginenos= toColonStr(lEngineObj);


		// Add two dummy engine groups any engine and last online
		{
            String[] attributeArr = new String[2];
            // Slot 0 holds the group name and slot 1 the engine numbers. ATTR_ENGINE_NUMBER and
            // COL_ENGINE_NUMBER are 0 and 1, so they index those slots.
            attributeArr[EngineGroupSO.ATTR_ENGINE_NUMBER] = EngineGroupSO.ANYENGINE;
            attributeArr[EngineGroupSO.COL_ENGINE_NUMBER] = enginenos;
			list.add(new EngineGroupSO(_conn,attributeArr[EngineGroupSO.ATTR_ENGINE_NUMBER], attributeArr[EngineGroupSO.COL_ENGINE_NUMBER]));
		}


		{
            String[] attributeArr = new String[2];
            attributeArr[EngineGroupSO.ATTR_ENGINE_NUMBER] = EngineGroupSO.LASTONLINE;
            attributeArr[EngineGroupSO.COL_ENGINE_NUMBER] = maxengine;
			EngineGroupSO enginegrp = new EngineGroupSO(_conn,attributeArr[EngineGroupSO.ATTR_ENGINE_NUMBER], attributeArr[EngineGroupSO.COL_ENGINE_NUMBER]);
			// Unlike the ANYENGINE entry, this group and the catalog groups are tagged with type
			// EG.
			enginegrp.setType("EG");
			list.add(enginegrp);
		}

		// finally add ordinary engine groups
		_rset.open("select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = 'EG' ");

		while(_rset.getNextRow()) {
			b = _rset.getColumnsAsArray();
			// b[1] is char_value with its last character removed; the EngineGroupSO constructor
			// trims it.
			EngineGroupSO engGrp = new EngineGroupSO(_conn,b[0], b[1]); //adding engine groups
			engGrp.setType("EG");
			list.add(engGrp);
		}
		_rset.close();

		return list;
	}




	/**
	 * Joins with a colon followed by four spaces, e.g. ["0","1","2"] gives "0:    1:    2", and an
	 * empty Vector gives "". getEngineNumbers later splits on ':' alone, so every token after the
	 * first keeps its leading spaces.
	 */
	private String toColonStr(Vector v)
	{
		String enginenos="";

		for(int m=0; m < v.size(); m++)
		{
			if (m != 0)
			{
				enginenos=enginenos + ":    ";
			}
			enginenos=enginenos+ (String)v.elementAt(m);
		}
		return enginenos;
	}
        
    public java.util.List getAnyEngine()  throws SQLException{
		_headings = new String[] {
			MessageText.getString("DISP_ENGINE_NUMBER_TEXT"),
			MessageText.getString("DISP_STATUS_TEXT"),
			MessageText.getString("MSG_ATTACHED_PROCESS"),
			MessageText.getString("MSG_ENGINE_START_TIME"),
		};

		// A fresh Vector replaces any earlier result on each call.
		_data = new Vector();

		String sql = "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where status = 'online'";
		_rset.open(sql);
	
		while(_rset.getNextRow()){
			String [] res = _rset.getColumnsAsArray();
			EngineGroupSO engine = new EngineGroupSO(getConnection(),this, res);
 			_data.add(engine);
		}

		return _data; 
    }

}
