/*
 * Lists the encryption keys of one database as EncryptionKeySO objects by running sp_encryption
 * help and reading its rows into per-column vectors. The shape of that result depends on
 * KeyCopySO.getPhase and on how many columns the procedure returns, and the column count also
 * decides and caches whether the caller is privileged. For each collected key a second query on
 * the database's sysobjects supplies the id and creation date, and the filled attribute array is
 * then handed to the new object's load. open and isPrivilegeUser share the result set from
 * getRSet, so each query is closed before the next one is opened.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class EncryptionKeysCtrSO extends ASEBaseDBCtrSO
{
    /**
     * Indexes into the attribute array passed to EncryptionKeySO.load; open never fills DEFAULT or
     * PASSWORD.
     */
    public static final int NAME = 0;
    public static final int OWNER = 1;
    public static final int KEYLENGTH = 2;
    public static final int ALG = 3;
    public static final int TYPE = 4;
    public static final int DEFAULT = 5;
    public static final int PAD = 6;
    public static final int INITVECTOR = 7;
    public static final int ID = 8;
    public static final int CREATIONDATE = 9;
    public static final int PWDTYPE = 10;
    public static final int KEYRECOVERY = 11;
    public static final int KEYSNUM = 12;

    public static final int PASSWORD = 13; //isn't loaded
    /**
     * Sizes that attribute array as one slot more than the highest index, PASSWORD.
     */
    public static int NUM_ATTRS = 14;

    /**
     * Cached privilege flag: -1 means not yet known, 1 privileged, 0 not; it is set by
     * isPrivilegeUser or by open through setPrivilegeUser.
     */
    int _isPrivilegeUser = -1;

    /**
     * true: the user is a system privilege user with more fields shown,
     * false: a normal user with less fields shown.
     * depends on the return values of sp_encryption help
     */
    public boolean isPrivilegeUser()
    {
        //had stored, this value won't change
        if (_isPrivilegeUser != -1)
            return _isPrivilegeUser == 1;

        // Privileged callers get more than four result columns; if the query fails the flag stays
        // -1, so false is returned and the query runs again on the next call.
        try{
            useDB();

            getRSet().open("exec sp_encryption help");

            if (getRSet().getColumnCount() > 4)
                _isPrivilegeUser = 1;
            else
                _isPrivilegeUser = 0;

            getRSet().close();
        }catch (SQLException ex){

        }

        return _isPrivilegeUser == 1;
    }

    public void setPrivilegeUser(int n)
    {
        _isPrivilegeUser = n;
    }

    public EncryptionKeysCtrSO(ASConnection conn, DatabaseSO dbSO)
    {
        super(conn, dbSO);
    }
    public List open(int containerType, Object[] openFields) throws SQLException
    {
        // An empty list is returned if sp_encryption help cannot be run, while SQL errors from the
        // later queries propagate to the caller.
        Vector list = new Vector();
        String cmd = "";
        useDB();
        try
        {
            getRSet().open("exec sp_encryption help");
        }catch(SQLException sqle)
        {
            return list;
        }


        // One array is filled per key from the vectors below, which stay index-aligned because
        // each kept row adds to all of its vectors at once.
        String[] cols = new String[NUM_ATTRS];

        Vector _name = new Vector();
        Vector _owner = new Vector();
        Vector _keyLength = new Vector();
        Vector _alg = new Vector();
        Vector _type = new Vector();
        Vector _pad = new Vector();
        Vector _initVector = new Vector();
        Vector _pwdType = new Vector();
        Vector _keyRecover = new Vector();
        Vector _keysNum = new Vector();

        // In phase 1.0 the procedure returns the seven-column layout with no password-type or
        // recovery data; in other phases the layout depends on privilege.
        if( KeyCopySO.getPhase(getConnection()) == 1.0f)
        {
            //Columns: NAME, OWNER, KEY_LENGTH, ALG, TYPE, PAD, INITVECTOR

            while(getRSet().getNextRow() == true)
            {

                String _sen_name = getRSet().getColumnString(1).trim();
                // Keys named sybencrmasterkey or sybencrdualmasterkey are skipped when the server
                // version string sorts at or after "15.7", so they never reach the list.
                if(getConnection().getVersion().compareTo("15.7") >= 0 && (_sen_name.equals("sybencrmasterkey") || _sen_name.equals("sybencrdualmasterkey")) )
                {
                    continue;
                }
                _name.addElement(_sen_name);
                _owner.addElement(getRSet().getColumnString(2).trim());
                _keyLength.addElement(getRSet().getColumnString(3).trim());
                _alg.addElement(getRSet().getColumnString(4).trim());
                _type.addElement(getRSet().getColumnString(5).trim());
                _pad.addElement(getRSet().getColumnString(6).trim());
                _initVector.addElement(getRSet().getColumnString(7).trim());


            }
            getRSet().close();

        }
        else
        {
            //Privileged users get: NAME, OWNER, KEY_LENGTH, ALG, TYPE, PAD, INITVECTOR, PWDTYPE, KEYRECOVERY, KEYSNUM
            //other users get: NAME, OWNER, TYPE

            //check the number of columns to tell who is calling - privileged users get more columns
            if (getRSet().getColumnCount() > 4)
                setPrivilegeUser(1);
            else
                setPrivilegeUser(0);

            if (isPrivilegeUser() == true)
            {
                while(getRSet().getNextRow() == true)
                 {
                     String _sen_name = getRSet().getColumnString(1).trim();
                     if(getConnection().getVersion().compareTo("15.7") >= 0 && (_sen_name.equals("sybencrmasterkey") || _sen_name.equals("sybencrdualmasterkey")) )
                     {
                         continue;
                     }
                     _name.addElement(_sen_name);
                     _owner.addElement(getRSet().getColumnString(2).trim());
                     _keyLength.addElement(getRSet().getColumnString(3).trim());
                     _alg.addElement(getRSet().getColumnString(4).trim());
                     _type.addElement(getRSet().getColumnString(5).trim());
                     _pad.addElement(getRSet().getColumnString(6).trim());
                     _initVector.addElement(getRSet().getColumnString(7).trim());
                     _pwdType.addElement(getRSet().getColumnString(8).trim());
                     _keyRecover.addElement(getRSet().getColumnString(9).trim());
                     _keysNum.addElement(getRSet().getColumnString(10).trim());

                 }
                getRSet().close();
            }
            else
            {
                // Non-privileged rows hold only name, owner and type in columns 1 to 3, so the
                // other vectors stay empty and must not be indexed below.
                while(getRSet().getNextRow() == true)
                {
                    String _sen_name = getRSet().getColumnString(1).trim();
                    if(getConnection().getVersion().compareTo("15.7") >= 0 && (_sen_name.equals("sybencrmasterkey") || _sen_name.equals("sybencrdualmasterkey")) )
                    {
                        continue;
                    }
                    _name.addElement(_sen_name);
                    _owner.addElement(getRSet().getColumnString(2).trim());
                    _type.addElement(getRSet().getColumnString(3).trim());

                }
                getRSet().close();
             }
          }

        // The size of _name gives the key count; index i reads the same row's entries from each
        // other vector that was filled.
        int num = _name.size();
        for( int i = 0 ; i < num ; i ++ )
        {
            cols[NAME] = (String) _name.elementAt(i);
            cols[OWNER] = (String) _owner.elementAt(i);
            cols[TYPE] = (String) _type.elementAt(i);

            // Phase and privilege are tested again so that only the vectors filled above are read.
            if(KeyCopySO.getPhase(getConnection()) == 1.0f)
            {
                cols[KEYLENGTH] = (String) _keyLength.elementAt(i);
                cols[ALG] = (String) _alg.elementAt(i);

                cols[PAD] = (String) _pad.elementAt(i);
                cols[INITVECTOR] = (String) _initVector.elementAt(i);
            }
            else
            {
                if(isPrivilegeUser() == true)
                {
                   cols[KEYLENGTH] = (String) _keyLength.elementAt(i);
                   cols[ALG] = (String) _alg.elementAt(i);

                   cols[PAD] = (String) _pad.elementAt(i);
                   cols[INITVECTOR] = (String) _initVector.elementAt(i);
                   cols[PWDTYPE] = (String) _pwdType.elementAt(i);
                   cols[KEYRECOVERY] = (String) _keyRecover.elementAt(i);
                   cols[KEYSNUM] = (String) _keysNum.elementAt(i);
                }
            }

            // Single quotes in the key name are doubled so the name stays inside the SQL string
            // literal; if several rows match, the id and date of the last row are kept.
            cmd = SQLs.getString("select id, crdate from {0}..sysobjects where name=''{1}''", getDatabaseName(), cols[NAME].replace("'", "''"));

            getRSet().open(cmd);
            while(getRSet().getNextRow() == true)
            {
                String id = getRSet().getColumnString(1);
                cols[ID] = id;

                String dt = getRSet().getColumnString(2);
                cols[CREATIONDATE] = dt;
            }
            getRSet().close();
            // Each key becomes an EncryptionKeySO of type "EK", loaded with the attribute array.
            EncryptionKeySO so = new EncryptionKeySO(getConnection(), cols[NAME], getDatabaseSO());
            so.setType("EK");

            so.load(cols);
            list.add(so);
          }
        return list;
    }
}
