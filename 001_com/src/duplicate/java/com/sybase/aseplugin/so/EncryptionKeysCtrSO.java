/*
 * Lists the encryption keys of one database and builds an EncryptionKeySO for each. open switches
 * to the database, runs sp_encryption help and copies each row's columns into per-field vectors.
 * It then looks up each key's id and creation date in sysobjects before loading the attributes
 * into a new key object. The index constants fix the attribute array layout that EncryptionKeySO
 * reads.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 *  ASE Encryption Key container
 */
public class EncryptionKeysCtrSO extends ASEBaseCtrSO {

	public static final int NAME = 0;
	public static final int OWNER = 1;
	public static final int ID = 2;
	public static final int CREATIONDATE = 3;
	public static final int KEYLENGTH = 4;
	public static final int STATUS = 5;
	public static final int KEYVALUE = 6;
	public static final int TYPE = 7;
	public static final int ALG = 8;
	public static final int USEKEY = 9;
	public static final int DEFAULT = 10;
	public static final int INITVECTOR = 11;
	public static final int PAD = 12;

	/**
	 * Must stay one more than the highest index, PAD at 12, since it sizes every key's attribute
	 * array.
	 */
	public static int NUM_ATTRS = 13;

	private DatabaseSO _dbSO;
	
	public EncryptionKeysCtrSO (ASConnection conn, DatabaseSO dbSO)
	{
		super (conn, dbSO);
		_dbSO = dbSO;
	}

	public List open(int offset) throws SQLException
	{
		_data = new Vector();
		String text = "";
		try
		{
			useDB(_dbSO.getName());
			// A failure in useDB or in the help call returns the empty list instead of throwing.
			getRSet().open("sp_encryption help");
		}
		catch(SQLException ex)
		{
			return _data;
		}

		// One array is reused for every key; load copies it into each key's own array. ID and
		// CREATIONDATE keep the previous key's values when sysobjects returns no row. DEFAULT and
		// USEKEY are never filled here.
		String[] attrs = new String[NUM_ATTRS];

		Vector nameV = new Vector();
		Vector ownerV = new Vector();
		Vector keyLengthV = new Vector();
		Vector keyValueV = new Vector();
		Vector statusV = new Vector();
		Vector algV = new Vector();
		Vector typeV = new Vector();
		Vector padV = new Vector();
		Vector initVectorV = new Vector();

		// Rows are buffered first because the shared result set is reopened for each key's
		// sysobjects lookup.
		while ( getRSet().getNextRow() )
		{
			nameV.addElement(getRSet().getColumnString(1));
			ownerV.addElement(getRSet().getColumnString(2));
			keyLengthV.addElement(getRSet().getColumnString(3));
			keyValueV.addElement("-1000");  //default -1000
			statusV.addElement("-1000");   //default -1000
			algV.addElement(getRSet().getColumnString(4));
			typeV.addElement(getRSet().getColumnString(5));
			padV.addElement(getRSet().getColumnString(6));
			initVectorV.addElement(getRSet().getColumnString(7));
		}
		getRSet().close();

		for (int i=0; i < nameV.size(); i++)
		{
			attrs[EncryptionKeysCtrSO.NAME] = (String) nameV.elementAt(i);
			attrs[EncryptionKeysCtrSO.OWNER] = (String) ownerV.elementAt(i);
			attrs[EncryptionKeysCtrSO.KEYLENGTH] = (String) keyLengthV.elementAt(i);
			attrs[EncryptionKeysCtrSO.KEYVALUE] = (String) keyValueV.elementAt(i);
			attrs[EncryptionKeysCtrSO.STATUS] = (String) statusV.elementAt(i);
			attrs[EncryptionKeysCtrSO.ALG] = (String) algV.elementAt(i);
			attrs[EncryptionKeysCtrSO.TYPE] = (String) typeV.elementAt(i);
			attrs[EncryptionKeysCtrSO.PAD] = (String) padV.elementAt(i);
			attrs[EncryptionKeysCtrSO.INITVECTOR] = (String) initVectorV.elementAt(i);

			// Matches on name only, so when several objects share the name, the last row read
			// wins.
			String sql = SQLs.getString("select id, crdate from {0}..sysobjects where name=''{1}''", _dbSO.getName(), escapeLiteral(attrs[EncryptionKeysCtrSO.NAME]));
			getRSet().open(sql);
			while ( getRSet().getNextRow() )
			{
				attrs[EncryptionKeysCtrSO.ID] = getRSet().getColumnString(1);
				attrs[EncryptionKeysCtrSO.CREATIONDATE] = getRSet().getColumnString(2);
			}		
			getRSet().close();
			// The constructor loads an empty array, and load then replaces it with this key's
			// attributes.
			EncryptionKeySO encrKeySO = new EncryptionKeySO(getConnection(), attrs[EncryptionKeysCtrSO.NAME], _dbSO);
			encrKeySO.setType("EK");
			encrKeySO.load(attrs);
			_data.add(encrKeySO);
		}
		return _data;
	}

	private static String escapeLiteral(String s)
	{
		return s == null ? null : s.replace("'", "''");
	}

}
