/*
 * Reads the server's companion state and lists the configured companion servers as HASO children.
 * open() first stores @@cmpstate in _iServerState, which IsCompanionServerConfigured() and
 * setHAServerState() then read. Only when the state is above 0 does it look up the network name of
 * the SYB_HACMP entry and load every other sysservers row sharing that name. The state text stays
 * in the container, and each HASO reads it back from there.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class HAsCtrSO extends ASEBaseCtrSO
{
	public static final int COMPANION_SERVER= 0;	
	public static final int LOCAL_COMPANION_STATE = 1;
	
	/**
	 * Starts at -1, which counts as not configured. It keeps its previous value when open()
	 * rejects a new reading.
	 */
	int _iServerState = -1;
	String _HAServerState;

	public HAsCtrSO(ASConnection conn, ServerSO parent)
	{
		super(conn, parent);
	}


	public List open(int iFlag, Object[] values) throws SQLException
	{
		Vector vResults = new Vector();
		getRSet().open("select state = @@cmpstate");
			
		boolean bflag = true;
		int iServerState = -1;
			
		// A value that cannot be read as an int ends the loop, leaving the last value read. A
		// state of -2 prevents storing, so the earlier state (-1 at first) remains.
		while (getRSet().getNextRow())
		{
			try
			{
				iServerState = getRSet().getColumnInt(1);
			}
			catch (Exception e)
			{
				break;
			}

			if (iServerState == -2)
			{
				bflag = false;
			}			
		}
		
		getRSet().close();
		if (bflag)
			setServerState(iServerState);
			
		// States of 0 and below return an empty list, so state 0 never reaches setHAServerState
		// from here.
		if(IsCompanionServerConfigured()==false)
			return vResults; 
		setHAServerState();
			
		String remoteSvrNetName = "";			
		// With no wildcard, like matches the name exactly. If no such row exists, the network name
		// stays empty and the next query matches servers whose srvnetname is empty.
		getRSet().open("select srvnetname from master.dbo.sysservers where srvname like 'SYB_HACMP'");
			
		if(getRSet().getNextRow()) 
		{
			remoteSvrNetName = getRSet().getColumnString(1);
		}
			
		getRSet().close();
			
		String cmd ;
		cmd = SQLs.getString("select srvid, srvstatus, srvname, srvclass, srvsecmech from master.dbo.sysservers where srvnetname = ''{0}'' and srvname != ''SYB_HACMP'' ",escapeLiteral(remoteSvrNetName));
			
		getRSet().open(cmd);
			
    	String remoteMirrorSvrs = "";
		while (getRSet().getNextRow())
        {
        	// The row array keeps the select order, which HASO.load() reads by its ID to
        	// SERVERSECMECH positions.
        	String[] curRow = getRSet().getColumnsAsArray();
        	String mirrorSvrName = getRSet().getColumnString(3);

			HASO p = new HASO(_conn, mirrorSvrName, this);
			p.load(curRow);

			vResults.addElement(p);
        }
        getRSet().close();
		return vResults;
	}		

	public void setServerState(int iState)
	{
		_iServerState = iState;
	}
	
	public int getServerState()
	{
		return _iServerState;
	}
	
	public boolean IsCompanionServerConfigured()
	{
		return (_iServerState > 0);
	}

	/**
	 * Maps the numeric state to a message-bundle string; for example, 1 gives the
	 * IDS_SYB_HA_MODE_ASCC text. Any value outside 0 to 15 leaves an empty string.
	 */
	public void setHAServerState()
	{
		String stateString=new String("");
		
		switch(getServerState())
		{
			case  0:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_SSM");
				break;
			case  1:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_ASCC");
				break;
			case  2:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_ASNC");
				break;
			case  3:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_ASSU");
				break;
			case  4:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_ASFO");
				break;
			case  5:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_ASFB");
				break;
			case  6:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_APCC");
				break;
			case  7:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_APNC");
				break;
			case  8:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_APSU");
				break;
			case  9:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_APFB");
				break;
			case 10:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_APFO");
				break;
			case 11:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_SNC");
				break;
			case 12:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_SFO");
				break;
			case 13:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_SSU");
				break;
			case 14:
				stateString =ASEUtils.getString("IDS_SYB_HA_MODE_SFB");
				break;
			case 15:
				stateString = ASEUtils.getString("IDS_SYB_HA_MODE_SCC");
				break;
		}
		_HAServerState = stateString;
	}
	
	public String getHAServerState()
	{
		return _HAServerState;
	}

	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal. Null passes through
	 * unchanged.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}


}
