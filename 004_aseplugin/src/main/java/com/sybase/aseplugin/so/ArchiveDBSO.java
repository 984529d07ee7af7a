/*
 * Models an archive database on the server. It reads the database's attributes from the master
 * catalogs, builds the create command from a device list and a scratch database, and reports space
 * figures from sp_spaceused. load fills the status words that isDataCompressed and isLogCompressed
 * test. It also picks up the scratch database that create later writes into its command.
 * refreshAllocations is the only writer of the three space fields, so their getters return null
 * until it has run.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * SO to hold an archive database
 */
public class ArchiveDBSO extends DatabaseSO {

    /**
     * Scratch database name, set by setScratchDB or by load, and placed into the with clause by
     * create.
     */
    private String _scratchDB;
    /**
     * _unusedSpace and _totalSpace keep the text that sp_spaceused returned, such as "5.5 MB".
     * _usedSpace is derived from the two of them.
     */
    private String  _unusedSpace;
    private String  _totalSpace;
    private String  _usedSpace;

    /**
     * Bit masks tested against status3 by isDataCompressed and isLogCompressed.
     */
    private static long FLAG_DUMP_COMPRESSED        = 0x00800000;
    private static long FLAG_LOG_COMPRESSED         = 0x10000000;

    public ArchiveDBSO(ASConnection con, String name, SOCtrInterface socp) {
        super(con, name, socp);
        _dbType = 11;
    }

    /**
     * Set the scratch db.
     */
    public void setScratchDB(String scratchdb) {
        _scratchDB = scratchdb;
    }

    /**
     * Get the scratch db.
     */
    public String getScratchDB() {
        return _scratchDB;
    }

    /**
     * Get a vector of possible scratch DBs.
     */
    public Vector getScratchDatabases() throws SQLException {
        // Keeps only databases whose status3 has the 16777216 bit set, sorted by name. The shared
        // result set is closed before the list is returned.
        getRSet().open("select name from master.dbo.sysdatabases where status3 & 16777216 = 16777216 order by 1");
        Vector res = new Vector();
        while (getRSet().getNextRow()) {
            res.addElement(getRSet().getColumnString("name"));
        }
        getRSet().close();
        return res;
    }

    /**
     * Create an archive database
     */
    public void create() throws SQLException {
        // Each device entry is a Vector holding a JLabel, whose text is the device name, and a
        // Double size that is truncated to an int. Devices "d1" at 100.7 and "d2" at 50.0 with
        // scratch "s1" give "create archive database X  on d1 = 100 , d2 = 50 with
        // scratch_database = s1".
        StringBuffer sql = new StringBuffer(SQLs.getString("create archive database {0} ", getName()));
        if (getDBDevice().size() > 0) {
            sql.append(" on ");
        }
        for (int i = 0; i < getDBDevice().size(); i++) {
             Vector device = (Vector) getDBDevice().elementAt(i);
            sql.append(((JLabel) device.elementAt(0)).getText())
               .append(" = ")
               .append(new Integer(((Double) device.elementAt(1)).intValue()).toString());
            // The separator goes only between entries, so no trailing comma comes before the with
            // clause.
            if (i < getDBDevice().size() - 1) {
                sql.append(" , ");
            }
        }

        sql.append(SQLs.getString(" with scratch_database = {0}", _scratchDB));

        // useMasterDB is called before the built command is sent on the object's connection.
        useMasterDB();
        _conn.executeCommand(sql.toString());
    }

    public void load() throws SQLException {
        // A database in a suspect, load or offline state is not read, and its loaded flag is left
        // as it was.
        if (isSuspectOrLoadOrOffline())
            return;

        ASResultSet rst = new ASResultSet(getConnection());
        rst.open(SQLs.getString(
                "select d.dbid, " +
                "(select name from master.dbo.syslogins " +
                 "where suid = d.suid), " +
                "convert(datetime, crdate), " +
                " d.status, " +
                "d.status2, " +
                "d.status3, " +
                "(select name from {0}.dbo.sysusers where name = ''guest''), " +
                "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
                 "where c.id = b.object and object_type = ''T'' " +
                 "and char_value != null and name = ''syslogs''), " +
                " convert(datetime, crdate), " +
                "a.char_value " +
                "from master.dbo.sysattributes a, master.dbo.sysdatabases d " +
                "where a.attribute = 0 and a.object = d.dbid " +
                "and a.object_type = ''D''" +
                "and d.name = ''{0}'' ", getName()));
        // With no matching row, for instance when master.dbo.sysattributes has no attribute 0 row
        // for this database, the object stays unloaded.
        if (!rst.getNextRow()) {
            rst.close();
            return;
        }

        setDBID(rst.getColumnString(1));
        setDBOwner(rst.getColumnString(2));
        setCreationDate(rst.getColumnDate(3));
        setStatus(rst.getColumnLong(4));
        setStatus2(rst.getColumnLong(5));
        setStatus3(rst.getColumnLong(6));

        // Column 7 is the name found in the database's sysusers, so any non-blank value marks the
        // database as having a guest user.
        hasGuest(!rst.getColumnString(7).trim().equals(""));
        String iosize = rst.getColumnString(8);
        // A blank log I/O size falls back to "2".
        if (iosize.trim().equals(""))
            setDBLogIOSize("2");
        else
            setDBLogIOSize(iosize);
        setDBStrCreationDate(rst.getColumnString(9));
        // Read from the attribute 0 row of master.dbo.sysattributes that the where clause joins to
        // the database.
        _scratchDB = rst.getColumnString(10); // Scratch database
        rst.close();

        // Reached only after every column has been stored, so a loaded object always carries a
        // complete set of values.
        setLoaded(true);
    }

    public boolean isDataCompressed() {
        // Any set bit of the mask makes this true; status3 is the value load stored.
        return (getStatus3() & FLAG_DUMP_COMPRESSED) != 0;
    }

    public boolean isLogCompressed() {
        return (getStatus3() & FLAG_LOG_COMPRESSED) != 0;
    }

    /**
     * Refresh the total, unused and used space from sp_spaceused.
     */
    public
    void            refreshAllocations()
                            throws SQLException {
        useDB();
        getRSet().open("exec sp_spaceused");
        float totalSpace = 0.0F;
        // If sp_spaceused returns several rows, the values of the last row win.
        while (getRSet().getNextRow()) {
            _totalSpace = getRSet().getColumnString("modified_pages_size");
            _unusedSpace = getRSet().getColumnString("unused");
        }
        // Each string is cut at its first 'M' and parsed. A total of "20.0 MB" and unused "5.5 MB"
        // give a used space of 14.5, stored as "14.5 MB".
        String  strTemp = _totalSpace.substring(0, _totalSpace.indexOf('M')).trim();
        totalSpace = Float.parseFloat(strTemp);
        strTemp = _unusedSpace.substring(0, _unusedSpace.indexOf('M')).trim();
        float   unusedSpace = Float.parseFloat(strTemp);
        float   usedSpace = totalSpace - unusedSpace;
        _usedSpace = new Float(usedSpace).toString() + " MB";
        getRSet().close();
    }

    public String getSpace() {
    	return _totalSpace;
    }
    public String getUsedSpace() {
    	return _usedSpace;
    }
    public  String  getUnusedSpace() {
        return _unusedSpace;
    }

    public boolean includeCreate() {
        return false;
    }
}
