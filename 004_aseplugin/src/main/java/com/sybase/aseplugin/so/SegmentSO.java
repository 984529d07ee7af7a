/*
 * Models one segment of a database and runs the system procedures and catalog queries that create,
 * drop and inspect it: device mapping, contained tables and indexes, thresholds and sp_dbextend
 * auto-expansion policies. Most string values pass through escapeLiteral or toNumericLiteral
 * before they are formatted into SQL with SQLs.getString. Commands that change the segment usually
 * call useDB() first and then go through the connection's executeCommand. Queries open, read and
 * close the shared result set from getRSet(). Sizes stored by setMaxSize, setGrowBySize and
 * setAutoExpansionThresholdSpace are applied by create() and by the no-argument auto-expansion
 * methods.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Represents all information of a Segment
 */
public class SegmentSO extends ASEBaseDBItemSO {

    public static final String LOG_SEGMENT = "logsegment";
    public static final String DEFAULT_SEGMENT = "default";
    /**
     * Row values for a table view, indexed by the COL_ constants. Only the seven-argument
     * constructor fills this array, so the attribute getters need an instance built that way.
     */
    private Object[] _attrs;
    private String _dbDeviceName; // database device

    /**
     * Positions within _attrs and getAttributes(). COL_FREE holds size minus used as computed at
     * construction.
     */
    public static final int COL_NAME = 0;
    public static final int COL_LAST_CHANCE = 1;
    public static final int COL_SIZE = 2;
    public static final int COL_USED = 3;
    public static final int COL_FREE = 4;
    public static final int COL_HYST = 5;

    /**
     * Pending auto-expansion values, where an empty string means not set. create() and the
     * no-argument set and modify forms read them.
     */
    private String _growBySize = "";
    private String _maxSize = "";
    private String _autoThresholdSpace = "";

    public SegmentSO(ASConnection conn, DatabaseSO db) {
        super(conn, null, db);
    }

    public SegmentSO(ASConnection conn, DatabaseSO db, String name, String lastChance, int size, int used, int hyst) {
        super(conn, name, db);

        // Only the last character is tested, so "1" and "01" read as yes, while "10" or "0" read
        // as no.
        String tmp = lastChance.endsWith("1") ? ASEUtils.getString("MSG_YES") : ASEUtils.getString("MSG_NO"); // 1 = Yes, 0 = No

        // name, last_chance, size, used, free, hysteresis
        _attrs = new Object[] { getName(), // 0 - Name
                tmp, // 1 - "last_chance_threshold"
                new Integer(size), // 2 - "size"
                new Integer(used), // 3 - "used"
                new Integer(size - used), // 4 - "free"
                new Integer(hyst) // 5 - "hysteresis"
        };
    }

    public final String getLastChance() {
        return (String) _attrs[COL_LAST_CHANCE];
    }

    public final int getSize() {
        return ((Integer) _attrs[COL_SIZE]).intValue();
    }

    public final String getSegSize() {
        return ((Integer) _attrs[COL_SIZE]).toString();
    }

    public final int getUsed() {
        return ((Integer) _attrs[COL_USED]).intValue();
    }

    public final String getSegUsed() {
        return ((Integer) _attrs[COL_USED]).toString();
    }

    /**
     * Computed from size and used on each call rather than read from COL_FREE. For size 100 and
     * used 30 both give 70.
     */
    public final int getFree() {
        return (this.getSize() - this.getUsed());
    }

    public final String getSegFree() {
        return String.valueOf(this.getFree());
    }

    public final int getHysteresis() {
        return ((Integer) _attrs[COL_HYST]).intValue();
    }

    public final String getSegHysteresis() {
        return ((Integer) _attrs[COL_HYST]).toString();
    }

    public Object[] getAttributes() {
        return _attrs;
    }

    /**
     * Needs the name, the database and a device name from setDBDeviceName. The segment is added
     * first because the threshold and sp_dbextend calls that follow refer to it by name. The
     * threshold is set only when its space is non-empty, and expansion attributes only when max
     * size or grow-by size is non-empty.
     */
    public void create() throws SQLException {
        useDB();
        String sql = "exec sp_addsegment ''{0}'', ''{1}'', ''{2}'' ";
        sql = SQLs.getString(sql, escapeLiteral(getName()), escapeLiteral(getDatabaseName()), escapeLiteral(getDBDeviceName()));
        _conn.executeCommand(sql);

        if (!_autoThresholdSpace.equals("")) {
            setAutoExpansionThreshold(_autoThresholdSpace);
        }

        if (!(_maxSize.equals("") && _growBySize.equals(""))) {
            setAutoExpansionAttributes(_maxSize, _growBySize);
        }
    }

    /**
     * Uses the two-argument form of sp_dropsegment; deleteDDfromSegment adds a device argument to
     * the same procedure.
     */
    public void remove() throws SQLException {
        useDB();
        String sql = "exec sp_dropsegment ''{0}'', {1} ";
        sql = SQLs.getString(sql, escapeLiteral(getName()), getDatabaseName());
        _conn.executeCommand(sql);
    }

    /**
     * Re-reads the segment through SegmentsCtrSO with query type 1 and this name. Returns the
     * first match, or null when the list is empty.
     */
    public SegmentSO findObject() throws SQLException {
        SegmentsCtrSO segs = new SegmentsCtrSO(getConnection(), this.getDatabaseSO());

        List segList = segs.open(1, new Object[] { getName() });
        return (segList.isEmpty()) ? null : (SegmentSO) segList.get(0);
    }

    /**
     * Returns one String[2] per device holding part of this segment: the device name, and the
     * summed usage size divided by the integer from Utility.getMBToPageSize. From version string
     * "15" upward, devices join usages by vdevno and status2 bit 8 also qualifies. Below that, a
     * usage must lie inside the device's low/high range. The segmap test shifts right by the
     * segment number and checks the low bit. For example, segment 3 gives segmap/2 and then /2^2,
     * which is segmap/8, so bit 3 is tested.
     */
    public List getDevicesInSegment() throws SQLException {
        Vector ddList = new Vector();

        String query;
        if (getConnection().getVersion().compareTo("15") >= 0) {
            query = "select v.name, sum(u.size)/{2} " + "from master.dbo.sysusages u, {0}.dbo.syssegments s," + " master.dbo.sysdatabases d, master.dbo.sysdevices v "
                    + "where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "
                    + "(v.status&2=2 or v.status2&8=8) and v.vdevno = u.vdevno and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 and v.cntrltype=0 group by v.name";
        } else {
            query = "select v.name, sum(u.size)/{2} " + "from master.dbo.sysusages u, {0}.dbo.syssegments s,"
                    + " master.dbo.sysdatabases d, master.dbo.sysdevices v "
                    + "where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and v.status & 2 = 2 and "
                    + "v.low <= u.vstart and v.high >= u.vstart + (u.size - 1) and "
                    + "((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 and v.cntrltype=0 group by v.name";
        }

        String sql = SQLs.getString(query, getDatabaseName(), escapeLiteral(getName()), Integer.toString((int) Utility.getMBToPageSize(getConnection())));

        getRSet().open(sql);
        while (getRSet().getNextRow()) {
            String[] ddInfo = new String[2];
            ddInfo[0] = getRSet().getColumnString(1);
            ddInfo[1] = getRSet().getColumnString(2);
            ddList.addElement(ddInfo);
        }
        getRSet().close();

        return ddList;
    }

    /**
     * Lists tables and indexes in this segment, skipping indid 255, as String[5] entries: object
     * name, owner, localized type label, owning table and type code. indid 0 yields a table entry
     * and indid above 1 an index entry. indid 1 yields both a table entry and an index entry from
     * the same row.
     */
    public List getContainedObjects() throws SQLException {

        String sql = "select o.name, u.name, i.name, i.indid, o.sysstat2, o.type from {0}.dbo.sysindexes i, {0}.dbo.syssegments s, {0}.dbo.sysobjects o, {0}.dbo.sysusers u "
                + "where o.id = i.id and u.uid = o.uid and s.name = ''{1}'' and s.segment = i.segment and i.indid != 255 order by 1, 2 ";
        sql = SQLs.getString(sql, getDatabaseName(), escapeLiteral(getName()));

        getRSet().open(sql);
        Vector objects = new Vector();
        while (getRSet().getNextRow()) {
            // The type code defaults to "U" and becomes "P" when sysstat2 bit 1024 is set. A type
            // column equal to exactly "S" overrides both.
            String type = "U";
            int sysstat2 = getRSet().getColumnInt(5);
            String typTemp = getRSet().getColumnString(6);
            if ((sysstat2 & 1024) == 1024) {
                type = "P";
            }
            if (typTemp.equals("S")) {
                type = typTemp;
            }
            int indid = getRSet().getColumnInt(4);
            if (indid == 0 || indid == 1) {

                String objName = getRSet().getColumnString(1);
                String objOwner = getRSet().getColumnString(2);
                String objType = ASEUtils.getString("MSG_TABLE_TYPE");

                String[] entry = new String[5];
                entry[0] = objName;
                entry[1] = objOwner;
                entry[2] = objType;
                entry[3] = objName;
                entry[4] = type;
                objects.add(entry);
            }
            if (indid >= 1) {
                String objName = getRSet().getColumnString(3);
                String objOwner = getRSet().getColumnString(2);
                String tblName = getRSet().getColumnString(1);
                String objType = ASEUtils.getString("MSG_INDEX_TYPE");

                String[] entry = new String[5];
                entry[0] = objName;
                entry[1] = objOwner;
                entry[2] = objType;
                entry[3] = tblName;
                entry[4] = type;
                objects.add(entry);
            }
        }
        getRSet().close();

        return objects;
    }

    /**
     * Returns names of devices holding any usage of this database, trimmed and in the order
     * returned; no rows gives an empty array. The version split matches getDevicesInSegment,
     * except that below 15 only the usage's start page must fall inside the device range.
     */
    public String[] getDBDevices() throws SQLException {

        String query;
        if (getConnection().getVersion().compareTo("15") >= 0) {
            query = "select v.name from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d " + "where v.vdevno = u.vdevno and v.cntrltype=0 and "
                    + "u.dbid=d.dbid and d.name=''{0}'' " + "group by v.name";
        } else {
            query = "select v.name from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d "
                    + "where v.low<=u.vstart and v.high>=u.vstart and v.cntrltype=0 and " + "u.dbid=d.dbid and d.name=''{0}'' " + "group by v.name";
        }

        String sql = "";
        sql = SQLs.getString(query, getDatabaseName());

        getRSet().open(sql);
        Vector deviceFromDatabase = new Vector();
        while (getRSet().getNextRow()) {
            deviceFromDatabase.addElement(getRSet().getColumnsAsArray()[0].trim());
        }
        getRSet().close();
        String[] savedDevices = new String[deviceFromDatabase.size()];
        for (int i = 0; i < deviceFromDatabase.size(); i++) {
            savedDevices[i] = (String) deviceFromDatabase.elementAt(i);
        }
        return savedDevices;
    }

    public void setDBDeviceName(String s) {
        _dbDeviceName = s;
    }

    public String getDBDeviceName() {
        return _dbDeviceName;
    }

    /**
     * Returns devices of this database that have a usage not mapped to this segment, which is the
     * segmap test from getDevicesInSegment negated. A size column is queried, but each entry's
     * second element is set to "N/A".
     */
    public List getDevicesInDatabase() throws SQLException {

        String query;

        if (getConnection().getVersion().compareTo("15") >= 0) {
            query = "select v.name, (v.high-v.low+1)/{2} " + "from master.dbo.sysusages u, {0}.dbo.syssegments s," + " master.dbo.sysdatabases d, master.dbo.sysdevices v "
                    + "where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and " + "v.vdevno = u.vdevno and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 "
                    + "and v.cntrltype=0 group by v.name";
        } else {
            query = "select v.name, (v.high-v.low+1)/{2} " + "from master.dbo.sysusages u, {0}.dbo.syssegments s,"
                    + " master.dbo.sysdatabases d, master.dbo.sysdevices v "
                    + "where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and u.vstart between v.low and "
                    + "v.high and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 " + "and v.cntrltype=0 group by v.name";
        }

        String sql = "";
        // in MB
        sql = SQLs.getString(query, getDatabaseName(), escapeLiteral(getName()), Integer.toString((int) Utility.getMBToPageSize(getConnection())));

        getRSet().open(sql);
        Vector ddList = new Vector();
        while (getRSet().getNextRow()) {
            String[] ddInfo = new String[2];
            ddInfo[0] = getRSet().getColumnString(1);
            ddInfo[1] = "N/A";
            ddList.addElement(ddInfo);
        }
        getRSet().close();

        return ddList;
    }

    public void addDDtoSegment(String deviceName) throws SQLException {
        useDB();
        String sql = "exec sp_extendsegment ''{0}'', {1}, ''{2}'' ";
        sql = SQLs.getString(sql, escapeLiteral(getName()), getDatabaseName(), escapeLiteral(deviceName));
        _conn.executeCommand(sql);
    }

    /**
     * Same procedure as remove(), with the escaped device name appended as a third quoted argument
     * after the database name.
     */
    public void deleteDDfromSegment(String deviceName) throws SQLException {
        useDB();
        String sql = "exec sp_dropsegment ''{0}'', {1} ";
        sql = SQLs.getString(sql, escapeLiteral(getName()), getDatabaseName());
        sql = sql + ", '" + escapeLiteral(deviceName) + "'";
        _conn.executeCommand(sql);
    }

    /**
     * freeSpace goes into the call unquoted, so toNumericLiteral normalizes it first and throws
     * SQLException for non-numeric text. The procedure name is quoted and escaped.
     */
    public void addThresholdToSegment(String thresholdProcedure, String freeSpace) throws SQLException {
        useDB();
        String sql = "exec sp_addthreshold {0}, ''{1}'', {2}, ''{3}'' ";
        sql = SQLs.getString(sql, new Object[] { getDatabaseName(), escapeLiteral(getName()), toNumericLiteral(freeSpace), escapeLiteral(thresholdProcedure) });
        _conn.executeCommand(sql);
    }

    /**
     * Identifies the threshold by segment and free-space amount, normalized the same way as in
     * addThresholdToSegment.
     */
    public void dropThresholdFromSegment(String freeSpace) throws SQLException {
        useDB();
        String sql = "exec sp_dropthreshold {0}, ''{1}'', {2} ";
        sql = SQLs.getString(sql, getDatabaseName(), escapeLiteral(getName()), toNumericLiteral(freeSpace));
        _conn.executeCommand(sql);
    }

    /**
     * Builds one row Vector per threshold on this segment. It holds a label with the procedure
     * name, suffixed "(Last Chance)" when status bit 1 is set; the owner; the free pages converted
     * by Utility.getPageSizeToMB and passed through getPrecision with 4; the status as an Integer;
     * and the raw free-space string.
     */
    public Vector SegmentTableInit() throws SQLException {
        String sql = "select ltrim(str(t.free_space)), t.proc_name," + " convert(bit,t.status&1), user_name(t.suid)" + " from {0}.dbo.syssegments s, {0}.dbo.systhresholds t" + " where s.segment=t.segment and s.name=''{1}'' ";
        sql = SQLs.getString(sql, getDatabaseName(), escapeLiteral(getName()));

        Vector tvector = new Vector();

        ImageIcon log_image = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

        getRSet().open(sql);

        while (getRSet().getNextRow()) {

            Vector labelVector = new Vector();
            String sfree = getRSet().getColumnString(1);
            double free = new Double(sfree);
            String tmp = String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(getConnection(), free), 4));
            int status = Integer.parseInt(getRSet().getColumnString(3));
            String pname = getRSet().getColumnString(2);
            String user = getRSet().getColumnString(4);
            if (status == 0)
                labelVector.addElement(new JLabel(pname, log_image, SwingConstants.CENTER));
            else
                labelVector.addElement(new JLabel(pname + "(Last Chance)", log_image, SwingConstants.CENTER));

            labelVector.addElement(user);
            labelVector.addElement(tmp);
            labelVector.addElement(new Integer(getRSet().getColumnString(3)));
            labelVector.addElement(sfree);// invisible for sort
            tvector.addElement(labelVector);

        }
        getRSet().close();

        return tvector;
    }

    /**
     * Lists every object of type P in the database with its owner, as two-element Vectors of an
     * icon label and the owner name.
     */
    public Vector initDialog() throws SQLException {
        Vector avector = new Vector();
        ImageIcon log_image = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        String sql = "select o.name, u.name " + "from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " + "where o.type=''P'' and o.uid = u.uid ";
        sql = SQLs.getString(sql, getDatabaseName());
        getRSet().open(sql);

        while (getRSet().getNextRow()) {
            Vector labelVector = new Vector();
            labelVector.addElement(new JLabel(getRSet().getColumnString(1), log_image, SwingConstants.CENTER));
            labelVector.addElement(getRSet().getColumnString(2));
            avector.addElement(labelVector);
        }

        getRSet().close();
        return avector;
    }

    /**
     * pageToKB and KBToPage pass this connection to Utility; KBToGB converts without it.
     */
    public double KBToGB(double kb) {
        return Utility.getKBToGB(kb);
    }

    public double pageToKB(double page) {
        return Utility.getPageSizeToKB(getConnection(), page);
    }

    public double KBToPage(double kb) {
        return Utility.getKBToPageSize(getConnection(), kb);
    }

    /**
     * For example, database db1 and segment seg1 give "db1.seg1".
     */
    public String getFullyQualifiedName() {
        return getDatabaseName() + '.' + getName();
    }

    /**
     * Delegates to the owning database; getPolicies uses this for its "d" entry.
     */
    public String getDefaultGrowBySize() throws SQLException {
        return this.getDatabaseSO().getDefaultGrowBySize();
    }

    /**
     * Builds the trailing sp_dbextend arguments from whichever sizes are non-empty. growBy "" with
     * maxSize "500M" gives null ,'500M', which keeps maxSize in the second slot. growBy "10M"
     * alone gives '10M', and both give '10M','500M'.
     */
    public void setAutoExpansionAttributes(String maxSize, String growBySize) throws SQLException {
        String residualParam = "";

        if (growBySize.equals("")) {
            residualParam = "null ,'" + escapeLiteral(maxSize) + "'";
        } else if (maxSize.equals("")) {
            residualParam = "'" + escapeLiteral(growBySize) + "'";
        } else {
            residualParam = "'" + escapeLiteral(growBySize) + "'" + ",'" + escapeLiteral(maxSize) + "'";
        }

        String sql = "exec sp_dbextend ''set'', ''database'',''{0}'',''{1}'',{2}";
        sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()), residualParam);
        _conn.executeCommand(sql);
    }

    /**
     * Issues one modify call per non-empty value, grow-by first and then max size; with both
     * empty, nothing runs.
     */
    public void modifyAutoExpansionAttributes(String maxSize, String growBySize) throws SQLException {

        if (!growBySize.equals("")) {
            String sql = "exec sp_dbextend ''modify'', ''database'',''{0}'',''{1}'',{2}";
            sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()), "'growby', '" + escapeLiteral(growBySize) + "'");
            _conn.executeCommand(sql);
        }

        if (!maxSize.equals("")) {
            String sql = "exec sp_dbextend ''modify'', ''database'',''{0}'',''{1}'',{2}";
            sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()), "'maxSize', '" + escapeLiteral(maxSize) + "'");
            _conn.executeCommand(sql);
        }

    }

    public void setMaxSize(String s) {
        _maxSize = s;
    }

    public void setGrowBySize(String s) {
        _growBySize = s;
    }

    public void setAutoExpansionThresholdSpace(String s) {
        _autoThresholdSpace = s;
    }

    /**
     * The padding value is passed as a quoted, escaped string rather than through
     * toNumericLiteral.
     */
    public void setAutoExpansionThreshold(String padding) throws SQLException {
        useDB();
        String sql = "exec sp_dbextend ''set'', ''threshold'',''{0}'',''{1}'',''{2}''";
        sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()), escapeLiteral(padding));
        _conn.executeCommand(sql);
    }

    /**
     * The 12.5.4 forms, which take the sizes and the threshold space set before.
     */
    public void setAutoExpansionThreshold() throws SQLException {
        setAutoExpansionThreshold(_autoThresholdSpace);
    }

    public void setAutoExpansionAttributes() throws SQLException {
        setAutoExpansionAttributes(_maxSize, _growBySize);
    }

    public void modifyAutoExpansionAttributes() throws SQLException {
        modifyAutoExpansionAttributes(_maxSize, _growBySize);
    }

    /**
     * Removes this segment's expansion threshold, the counterpart of setAutoExpansionThreshold.
     */
    public void clearAutoExpansionThreshold() throws SQLException {
        useDB();
        String sql = "exec sp_dbextend ''clear'', ''threshold'',''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()));
        _conn.executeCommand(sql);
    }

    /**
     * Returns an empty string when the check yields no warning text. Otherwise it returns the
     * check banner followed by that text.
     */
    public String checkExpansion() throws SQLException {
        String sql = "exec sp_dbextend ''check'', ''database'', ''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()));

        String checkResult = _conn.executeReturnWarningMsg(getDatabaseName(), sql);
        if (checkResult.equals("")) {
            return checkResult;
        } else {
            return getBanner(1) + checkResult;
        }
    }

    /**
     * The banner is prepended even when the procedure returns no text; expand() behaves the same
     * way.
     */
    public String simulateExpansion() throws SQLException {
        String sql = "exec sp_dbextend ''simulate'',  ''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()));

        return getBanner(2) + _conn.executeReturnResultWarningMsg(getDatabaseName(), sql);
    }

    public String expand() throws SQLException {
        String sql = "exec sp_dbextend ''execute'',  ''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(getDatabaseName()), escapeLiteral(getName()));

        return getBanner(3) + _conn.executeReturnResultWarningMsg(getDatabaseName(), sql);

    }

    /**
     * Frames a localized heading for the segment between star rules: 1 is check, 2 simulate and 3
     * execute. Any other value leaves only the rules and blank lines.
     */
    private String getBanner(int i) {
        StringBuffer sb = new StringBuffer("\n\n");
        sb.append("/***********************************************************************/");
        sb.append("\n\n    ");
        switch (i) {
        case 1:
            sb.append(new ASEMessageText(ASEUtils.getString("AUTO_EXPAND_CHECK"), getName()));
            break;
        case 2:
            sb.append(new ASEMessageText(ASEUtils.getString("AUTO_EXPAND_SIMULATE"), getName()));
            break;
        case 3:
            sb.append(new ASEMessageText(ASEUtils.getString("AUTO_EXPAND"), getName()));
            break;
        }
        sb.append("\n\n");
        sb.append("/***********************************************************************/");
        sb.append("\n\n");

        return sb.toString();
    }

    /**
     * Returns String[3] entries of code, value and status. "g" and "m" are this segment's grow-by
     * and max-size rows. "d" carries the database default grow-by when no grow-by row exists, and
     * "t" is added for each threshold whose procedure is sp_dbxt_extend_db. Rows are matched by
     * column label, so the labels used here must match what the procedure returns.
     */
    public Vector getPolicies() throws SQLException {
        Vector ret = new Vector();
        boolean isDefaultGrowby = true;

        this.useDB();

        // get the policies of database
        String sql = "exec sp_dbextend ''list'', ''database'', ''{0}'', ''{1}'' ";
        sql = SQLs.getString(sql, escapeLiteral(this.getDatabaseName()), escapeLiteral(this.getName()));
        ResultSet rs = getRSet().open(sql);
        Statement st = rs.getStatement();

        while (rs.next()) {

            if (rs.getString("segment").equals(this.getName())) {
                if (rs.getString("item").equals("growby")) {
                    ret.add(new String[] { "g", rs.getString("value"), rs.getString("status") });
                    isDefaultGrowby = false;
                }
                if (rs.getString("item").equals("maxsize"))
                    ret.add(new String[] { "m", rs.getString("value"), rs.getString("status") });
            }

        }
        // check database growby, to see policy of database is a default policy or not.
        if (isDefaultGrowby) {
            String dbGrowby = getDefaultGrowBySize();
            ret.add(new String[] { "d", dbGrowby, "enabled" });
        }

        // next result set is the all of thresholds of segment contains a policy for this segment.
        while (!st.getMoreResults() && st.getUpdateCount() != -1)
            ;
        rs = st.getResultSet();

        while (rs != null && rs.next())
            if (rs.getString("threshold procedure").equals("sp_dbxt_extend_db"))
                ret.add(new String[] { "t", rs.getString("free pages"), rs.getString("status") });

        return ret;
    }

    /**
     * clearSegmentPolicy, enableSegmentPolicy and disableSegmentPolicy send the same
     * database-level sp_dbextend call, differing only in the action word.
     */
    public void clearSegmentPolicy() throws SQLException {
        this.useDB();
        String sql = "exec sp_dbextend ''clear'', ''database'',''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(this.getDatabaseName()), escapeLiteral(getName()));
        _conn.executeCommand(sql);

    }

    public void enableSegmentPolicy() throws SQLException {
        this.useDB();
        String sql = "exec sp_dbextend ''enable'', ''database'',''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(this.getDatabaseName()), escapeLiteral(getName()));
        _conn.executeCommand(sql);

    }

    public void disableSegmentPolicy() throws SQLException {
        this.useDB();
        String sql = "exec sp_dbextend ''disable'', ''database'',''{0}'',''{1}''";
        sql = SQLs.getString(sql, escapeLiteral(this.getDatabaseName()), escapeLiteral(getName()));
        _conn.executeCommand(sql);

    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example a'b
     * becomes a''b, and null stays null.
     */
    private static String escapeLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Trims the text, parses it as BigDecimal and prints it without an exponent, so " 1.5E3 "
     * becomes 1500. Unparsable text becomes a SQLException carrying the parse message.
     */
    private static String toNumericLiteral(String value) throws SQLException {
        try {
            return new BigDecimal(value.trim()).toPlainString();
        } catch (NumberFormatException e) {
            throw new SQLException(e.getMessage());
        }
    }

    public String getDisplayType()
    {
    	return ASEUtils.getString("MSG_SEGMENT_TYPE");
    }
}
