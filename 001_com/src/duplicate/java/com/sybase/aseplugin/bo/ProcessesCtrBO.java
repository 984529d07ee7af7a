/*
 * Supplies the processes folder of a server viewer. getItems opens a ProcessesCtrSO on the parent
 * server's connection and wraps each returned ProcessSO in a ProcessBO. getHeadings builds the
 * list's column headers, and which headers it builds depends on the server version. Because of
 * that, the set of columns and their indices differ when connected to an older server.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.aseplugin.so.ProcessesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;
import java.util.Vector;

/**
* Represents the Processes Folder in a server viewer.
*/
public class ProcessesCtrBO extends ASEBaseContainer2
{
	/**
	* Defines a ProcessesCtrBO BO.
	*
	* @param	parent The parent business object.
	*/
	public ProcessesCtrBO (ServerBO parent)
	{
		super (MessageText.getString ("DNAME_PROCESSES"),
			   parent);

		// Passes 0, which is the index getHeadings gives to the process ID column.
		setSortBeginIndex (0);
	}

	/**
	* Retrieves the business objects to appear under this business object.
	*
	* @param	sortMode Defines the items sort mode.
	*
	* @see	ProcessBO
	*/
	public Vector getItems (int sortMode) throws SQLException
	{
		Vector items = new Vector ();
		// The parent must be a ServerBO whose SO is a ServerSO, or these casts throw
		// ClassCastException.
		ServerSO p = (ServerSO)((ServerBO)getParent()).getSO();
		ProcessesCtrSO so = new ProcessesCtrSO(getConnection(), p);
		Vector sos = (Vector)so.open(1);

		// A null result from open yields an empty list instead of an exception.
		if (sos == null)	return (items);
		for (int count = 0; count < sos.size(); count++)
			items.addElement (new ProcessBO ((ProcessSO)sos.elementAt(count),
											 this));
		return (items);
	}

	/**
	* Returns the table headings.
	*
	* @return	table headings
	*/
	public ASEBaseHeader [] getHeadings ()
	{
		int index = 0;
		Vector v = new Vector ();
		
		// Servers older than 12.5 show no IP address and login date columns
		boolean bPre125 = (getConnection().getServerVersion().compareTo("12.5") < 0);

		String strSpidText = MessageText.getString ("DISP_ID_TEXT");
		String strLoginText= MessageText.getString ("DISP_LOGIN_TEXT");
		String strStatusText	= MessageText.getString ("DISP_STATUS_TEXT");
		String strCommandText = MessageText.getString ("DISP_COMMAND_TEXT");
		String strBlockedText = MessageText.getString ("DISP_BLOCKED_TEXT");
		String strTimeBlocked = MessageText.getString ("DISP_TIME_BLOCKED_TEXT");
		String strHostNameText= MessageText.getString ("DISP_HOSTNAME_TEXT");
		String strIpAddrText	= MessageText.getString ("DISP_IPADDR_TEXT");
		String strProgramText = MessageText.getString ("DISP_PROGRAM_TEXT");
		String strFIDText			= MessageText.getString ("DISP_FID_TEXT");
		String strCPUTime			= MessageText.getString ("DISP_CPU_TEXT");
		String strPhysIO			= MessageText.getString ("DISP_PHYS_IO_TEXT");
		String strLoginDateText= MessageText.getString ("DISP_LOGIN_DATE_TEXT");
		int iSpidWidth = 80;
		int iLoginWidth = 70;
		int iStatusWidth = 80;
		int iCommandWidth = 140;
		int iBlockedWidth = 80;
		int iTimeBlocked = 80;
		int iHostNameWidth = 125;
		int iIpAddrWidth = 125;
		int iProgramWidth = 125;
		int iFIDWidth = 80;
		int iCPUTimeWidth = 80;
		int iPhysIOWidth = 80;
		int iDateTimeWidth = 140;
		// index++ numbers the headers in the order they are added. The number/time columns (ID,
		// blocked, time blocked, FID, CPU, physical I/O) pass a fourth argument of 1, and the
		// login date passes 2.
		v.addElement(new ASEBaseHeader(strSpidText,	index++,
								 iSpidWidth, 
								 1));

		v.addElement(new ASEBaseHeader(strLoginText,		index++,
								 iLoginWidth));
		v.addElement(new ASEBaseHeader(strStatusText	,index++,
								 iStatusWidth));
		v.addElement(new ASEBaseHeader(strCommandText	,index++,
								 iCommandWidth));
		v.addElement(new ASEBaseHeader(strBlockedText,	  index++, 
								 iBlockedWidth, 
								 1));
		v.addElement(new ASEBaseHeader(strTimeBlocked,  index++, 
								 iTimeBlocked, 
								 1));
		v.addElement(new ASEBaseHeader(strHostNameText,	index++,
								 iHostNameWidth));
		// A skipped IP column uses no index, so every later column shifts down by one. Program is
		// index 8 on 12.5 or later and index 7 on older servers.
		if(!bPre125)
			v.addElement(new ASEBaseHeader(strIpAddrText,	index++,
								 iIpAddrWidth));
		v.addElement(new ASEBaseHeader(strProgramText,		index++,
								 iProgramWidth));
		v.addElement(new ASEBaseHeader(strFIDText			 ,	index++,
								 iFIDWidth,  
								 1));

		v.addElement(new ASEBaseHeader(strCPUTime			   ,index++,
								 iCPUTimeWidth, 
								 1));

		v.addElement(new ASEBaseHeader(strPhysIO			   ,index++,
								 iPhysIOWidth, 
								 1));
		if(!bPre125)
			v.addElement(new ASEBaseHeader(strLoginDateText	   ,index++,
								 iDateTimeWidth, 
								 2));


		// The array is sized to the headers actually added: 13 on 12.5 or later, or 11 without the
		// IP address and login date columns.
		ASEBaseHeader returnValues [] =
			new ASEBaseHeader [v.size ()];
	  int count = 0;
		for (count = 0; count < returnValues.length; count++)
			returnValues [count] = (ASEBaseHeader)v.elementAt (count);
		return (returnValues);
	}

}
