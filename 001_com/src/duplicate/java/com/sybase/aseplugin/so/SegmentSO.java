/*
 * Models one segment of a database, turning server catalog queries and segment and threshold
 * system procedures into SegmentSO calls for a management UI. Snapshot figures (name, last-chance
 * flag, size, used, free, hysteresis) are fixed at construction into _attrs, while device, object,
 * threshold and expansion-policy data are re-queried on every call through the inherited _rset and
 * _conn. Every command that changes the server first calls useDB on the owning DatabaseSO so it
 * runs inside the segment's database. For creation, set the device name and any auto-expansion
 * values before calling create, which reads them.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SegmentSO extends ASEBaseItemSO {
	public static final String LOG_SEGMENT = "logsegment";
	public static final String DEFAULT_SEGMENT = "default";
	public static final int COL_NAME = 0;
	public static final int COL_LAST_CHANCE = 1;
	public static final int COL_SIZE = 2;
	public static final int COL_USED = 3;
	public static final int COL_FREE = 4;
	public static final int COL_HYST = 4;

	/**
	 * Positional snapshot: 0 name, 1 localized yes/no last-chance text, 2 size, 3 used, 4 size
	 * minus used, 5 hysteresis; the getters cast by these indexes, so the order must not change.
	 */
	private Object[] _attrs;					// store the attribute data
	private String _dbDeviceName; 
	private DatabaseSO _dbso;
	/**
	 * The three auto-expansion strings default to empty, and empty means "not set"; create and the
	 * expansion methods test for "" rather than null.
	 */
	private String _growBySize = "";
	private String _maxSize = "";
	private String _autoThresholdSpace = "";

	/**
	 * Leaves _attrs null, so the snapshot getters and getAttributes fail until the other
	 * constructor is used; suited to a segment about to be created.
	 */
	public SegmentSO(ASConnection conn, DatabaseSO dbso) {
		super(conn);
		_dbso = dbso;
	}

	public SegmentSO(ASConnection conn, DatabaseSO dbso, String name, String last_chance, int size, int used, int hysteresis) {
		super(conn, name);
		_dbso = dbso;
		String yes = MessageText.getString("MSG_YES");
		String no = MessageText.getString("MSG_NO");
		// Only the last character is tested, so any status text ending in "1" counts as yes; a
		// null last_chance would throw here.
		String ls_last_chance = (last_chance.endsWith("1")?yes:no);
		_attrs = new Object[] {getName(), ls_last_chance, new Integer(size), new Integer(used), new Integer(size-used), new Integer(hysteresis)}; 
	}

	public final DatabaseSO getDatabaseSO() {
		return _dbso;
	}

	public final String getDatabaseName() {
		return _dbso.getDBName();
	}

	public final String getLastChance() {
		return (String) _attrs[1];
	}

	public final int getSize() {
		return ((Integer) _attrs[2]).intValue();
	}

	public final String getSegSize() {
		return ((Integer) _attrs[2]).toString();
	}

	public final int getUsed() {
		return ((Integer) _attrs[3]).intValue();
	}

	public final String getSegUsed() {
		return ((Integer) _attrs[3]).toString();
	}

	/**
	 * Recomputed from size and used rather than read from slot 4, e.g. size 512 and used 200 give
	 * 312.
	 */
	public final int getFree() {
		return getSize() - getUsed();
	}

	public final String getSegFree() {
		return String.valueOf(getFree());
	}

	public final int getHysteresis() {
		return ((Integer) _attrs[5]).intValue();
	}

	public final String getSegHysteresis() {
		return ((Integer) _attrs[5]).toString();
	}

	public Object[] getAttributes() {
		return _attrs;
	}

	/**
	 * Order matters: the segment must exist before the threshold and the expansion policy can
	 * refer to it. The threshold step runs only when a threshold space was set, and the attribute
	 * step when either max size or grow-by was set.
	 */
	public void create() throws SQLException {
		_dbso.useDB();
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_addsegment ''{0}'', ''{1}'', ''{2}'' ", getName(), getDatabaseName(), getDBDeviceName());
		_conn.executeCommand(sql);
		if (! _autoThresholdSpace.equals("")) {
			setAutoExpansionThreshold();
		} 
		if (!_maxSize.equals("") ||!_growBySize.equals("")) {
			setAutoExpansionAttributes();
		}
	}

	public void remove() throws SQLException {
		_dbso.useDB();
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dropsegment ''{0}'', {1} ", getName(), getDatabaseName());
		_conn.executeCommand(sql);
	}

	/**
	 * Lists the data devices the segment is mapped to, each as {device name, MB}. The segmap test
	 * isolates bit number s.segment: dividing by (s.segment&1)+1 and then by 2^(s.segment&30)
	 * divides by 2^s.segment; for segment 3 that is 2 × 4 = 8, so bit 3 is tested. Page sums are
	 * divided by the pages-per-MB factor to give whole MB.
	 */
	public java.util.List getDevicesInSegment() throws SQLException {
		Vector result = new Vector();
        String sql = com.sybase.aseplugin.sql.SQLs.getString(
			"select v.name, "
				+ "sum(u.size)/{2} "
				+ "from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "
				+ "where u.dbid=d.dbid and d.name=''{0}'' "
				+ "and s.name=''{1}'' "
				+ "and v.status & 2 = 2 "
				+ "and v.low <= u.vstart "
				+ "and v.high >= u.vstart + (u.size - 1) "
				+ "and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 "
				+ "and v.cntrltype=0 " /* data */
				+ "group by v.name", getDatabaseName(), getName(), Integer.toString((int)Utility.getMBToPageSize(getConnection())));
		_rset.open(sql);
		while (_rset.getNextRow()) {
			String[] row = new String[2];
			row[0] = _rset.getColumnString(1);
			row[1] = _rset.getColumnString(2);
			result.addElement(row);
		}
		_rset.close();
		return result;
	}
	
	/**
	 * Returns rows {name, owner, kind label, table name, object type} for tables and indexes
	 * stored on this segment; indid 255 rows are excluded.
	 */
	public java.util.List getContainedObjects() throws SQLException {
		String sql = com.sybase.aseplugin.sql.SQLs.getString(
			"select o.name, u.name, i.name, i.indid, o.sysstat2, o.type " 
			+ "from {0}.dbo.sysindexes i, {0}.dbo.syssegments s, {0}.dbo.sysobjects o, {0}.dbo.sysusers u " 
			+ "where o.id = i.id and u.uid = o.uid and s.name = ''{1}'' "
			+ "and s.segment = i.segment and i.indid != 255 " 
			+ "order by 1, 2 ", getDatabaseName(), getName());

        // open a result set
		_rset.open(sql);
		Vector result = new Vector();

		while (_rset.getNextRow()) {
			// Type starts as "U", becomes "P" when sysstat2 bit 1024 is set, and a catalog type of
			// "S" overrides both.
			String obj_typ = "U";
			int sysstat2 = _rset.getColumnInt(5);
			String typ = _rset.getColumnString(6);
			if ((sysstat2 & 1024) == 1024)
			    obj_typ = "P";
			if (typ.equals("S"))
			    obj_typ = typ;
			int indid = _rset.getColumnInt(4);
			// indid 1 satisfies both tests, so one catalog row yields a table entry and an index
			// entry; indid 0 gives only a table, higher values only an index.
			if ((indid == 0) || (indid == 1)) {
				String name = _rset.getColumnString(1);
				String owner = _rset.getColumnString(2);
				String owner_type = MessageText.getString("MSG_TABLE_TYPE");
				String[] row = { name, owner, owner_type, name, obj_typ };
				result.add(row);
			}
			if (indid >= 1) {
				String name = _rset.getColumnString(3);
				String owner = _rset.getColumnString(2);
				String table_name = _rset.getColumnString(1);
				String owner_type = MessageText.getString("MSG_INDEX_TYPE");
				String[] row = { name, owner, owner_type, table_name, obj_typ };
				result.add(row);
			}
		}
		_rset.close();
		return result;
	}

	/**
	 * Names of devices holding any fragment of this database, excluding devices with status bit
	 * 16, trimmed and grouped so each appears once.
	 */
	public String[] getDBDevices() throws SQLException {

		Vector result = new Vector();
        String sql = com.sybase.aseplugin.sql.SQLs.getString(
			"select v.name " + 
			"from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d " + 
			"where v.low<=u.vstart and v.high>=u.vstart and v.status&16<>16 " + 
			"and u.dbid=d.dbid and d.name=''{0}'' " + 
			"group by v.name"
			, getDatabaseName());
		_rset.open(sql);
		while (_rset.getNextRow()) {
			result.addElement(_rset.getColumnsAsArray()[0].trim());
		}
		_rset.close();

		String[] ret = new String[result.size()];
		for (int i=0; i<result.size(); ++i) {
			ret[i] = (String) result.elementAt(i);
		}

		return ret;
	}

	public void setDBDeviceName(String dname) {
		_dbDeviceName = dname;
	}

	public String getDBDeviceName() {
		return _dbDeviceName;
	}

	/**
	 * Complement of getDevicesInSegment: devices of this database whose fragments do not carry
	 * this segment's bit, i.e. devices the segment could be extended onto. The size column is
	 * fetched but every row reports "N/A".
	 */
	public java.util.List getDevicesInDatabase() throws SQLException {
        String sql = com.sybase.aseplugin.sql.SQLs.getString(
			"select v.name, " + 
			"(v.high-v.low)/{2} " + 
			"from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v " +
			"where u.dbid=d.dbid and d.name=''{0}'' " + 
			"and s.name=''{1}'' " + 
			"and u.vstart between v.low and v.high " + 
			"and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 " + 
			"and v.cntrltype=0 " + 
			"group by v.name "
			, getDatabaseName(), getName(), Integer.toString((int)Utility.getMBToPageSize(getConnection())));

        // open a result set
		_rset.open(sql);
		Vector result = new Vector();
		while (_rset.getNextRow()) {
			String[] row = new String[2];
			row[0] = _rset.getColumnString(1);
			row[1] = "N/A";
			result.addElement(row);
		}
		_rset.close();
		return result;
	}

	public void addDDtoSegment(String ddName) throws SQLException {
		_dbso.useDB();
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_extendsegment ''{0}'', {1}, {2} ", getName(), getDatabaseName(), ddName);
		_conn.executeCommand(sql);
	}

	public void deleteDDfromSegment(String ddName) throws SQLException {
		_dbso.useDB();	
        // The device name is appended after formatting, producing a three-argument sp_dropsegment
        // that removes the segment from that device only, unlike remove.
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dropsegment ''{0}'', {1} ", getName(), getDatabaseName()) + ", " + ddName;
		_conn.executeCommand(sql);
	}

	public void addThresholdToSegment(String newThresholdProcName, String newThresholdSz) throws SQLException {
		_dbso.useDB();
        // Argument order is database, quoted segment, size, procedure; the size goes in
        // unconverted.
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_addthreshold {0}, ''{1}'', {2}, {3} ",  
        	new Object[]{getDatabaseName(), getName(), newThresholdSz, newThresholdProcName});
		_conn.executeCommand(sql);
	}

	public void dropThresholdFromSegment(String FreeSpaceValue) throws SQLException {
		_dbso.useDB();
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dropthreshold {0}, ''{1}'', {2} ", getDatabaseName(), getName(), FreeSpaceValue);
		_conn.executeCommand(sql);
	}

	/**
	 * Builds one table row per threshold on this segment: label with icon (suffixed "(Last
	 * Chance)" when status bit 1 is set), creator, free space in MB rounded to 4 places, the 0/1
	 * last-chance flag, and the raw page count as returned by the server.
	 */
	public Vector SegmentTableInit() throws SQLException {
			Vector vResult = new Vector();

			/* get the vector of thresholds of this segment */
			ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
			String sql = com.sybase.aseplugin.sql.SQLs.getString("select ltrim(str(t.free_space)), t.proc_name, convert(bit,t.status&1), user_name(t.suid) from {0}.dbo.syssegments s, {0}.dbo.systhresholds t where s.segment=t.segment and s.name=''{1}'' ", getDatabaseName(), getName());

			double pageSize = getConnection().getPageSize();
			_rset.open(sql);
			while (_rset.getNextRow()) {

				Vector vRow = new Vector();
				String freeSpaceValue = _rset.getColumnString(1);
				// A non-numeric free-space string would throw NumberFormatException here; the
				// query's ltrim(str(...)) yields a plain number.
				double freeSpacePages = new Double(freeSpaceValue).doubleValue();
				String free_space = String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(getConnection(), freeSpacePages), 4));
				int lastChance = Integer.parseInt(_rset.getColumnString(3));
				String proc_name = _rset.getColumnString(2);
				String creator = _rset.getColumnString(4);
				String label;
				if (lastChance == 0) {
					label = proc_name;
				} else {
					label = proc_name + "(Last Chance)";
				}

				vRow.addElement(new JLabel(label, icon, JLabel.CENTER));
				vRow.addElement(creator);
				vRow.addElement(free_space);
				vRow.addElement(new Integer(_rset.getColumnString(3)));
				// The unconverted page string is kept so later threshold calls can use the
				// server's own value rather than the rounded MB figure.
				vRow.addElement(freeSpaceValue);
				vResult.addElement(vRow);
			}

			_rset.close();
			return vResult;
	}

	/**
	 * Rows of {procedure label, owner} for every stored procedure in the database, used to pick a
	 * threshold procedure.
	 */
	public Vector SegmentDialogInit() throws SQLException {
		Vector vRet = new Vector();

		/* get the vector of stored procedures of the database */
		ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
		String sql =
			com.sybase.aseplugin.sql.SQLs.getString(
				"select o.name, u.name "
					+" from {0}.dbo.sysobjects o, "
					+" {0}.dbo.sysusers u "
					+" where o.type=''P'' and o.uid = u.uid ",
				getDatabaseName());
		_rset.open(sql);
		while (_rset.getNextRow()) {
			Vector vRow = new Vector();
			JLabel label = new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER);
			vRow.addElement(label);
			vRow.addElement(_rset.getColumnString(2));
			vRet.addElement(vRow);
		}

		_rset.close();
		return vRet;
	}

	public double KBToGB(double sz) {
		return Utility.getKBToGB(sz);
	}

	public double pageToKB(double sz) {
		return Utility.getPageSizeToKB(getConnection(), sz);
	}

	public double KBToPage(double sz) {
		return Utility.getKBToPageSize(getConnection(), sz);
	}
	
	public String getFullyQualifiedName() {
		return getDatabaseName() + "." + getName();
	}

	public String getDefaultGrowBySize() throws SQLException{
		return _dbso.getDefaultGrowBySize();
	}

	/**
	 * Runs without its own useDB; from create the database is already current. Examples: grow-by
	 * "" and max "100M" give "null ,'100M'"; grow-by "10M" and max "" give "'10M'"; both give
	 * "'10M','100M'". Callers reach this only when at least one is non-empty.
	 */
	public void setAutoExpansionAttributes() throws SQLException {
		String sql = "";
		String setattrs = "";
		if (_growBySize.equals("")) {
			setattrs = "null ," + "'"+ _maxSize + "'";
		} else if (_maxSize.equals("")) {
			setattrs =  "'" + _growBySize + "'";
		} else {
			setattrs =  "'" + _growBySize + "'" + "," + "'" + _maxSize + "'";
		}
		sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''set'', ''database'',''{0}'',''{1}'',{2}",
				getDatabaseName(), getName(), setattrs);
		_conn.executeCommand(sql);
	}
	/**
	 * Issues a separate modify command per non-empty attribute, so setting only one leaves the
	 * other policy value untouched.
	 */
	public void modifyAutoExpansionAttributes() throws SQLException {
		String runsql = "";
		String sql;
		if (! _growBySize.equals("")) {
			sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''modify'', ''database'',''{0}'',''{1}'',{2}",
					getDatabaseName(), getName(), "'growby', '" + _growBySize + "'");
			_conn.executeCommand(sql);
		}
			
		if (! _maxSize.equals("")) {
			sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''modify'', ''database'',''{0}'',''{1}'',{2}",
					getDatabaseName(), getName(), "'maxSize', '" + _maxSize + "'");
			_conn.executeCommand(sql);
		}
		
	}
	public void setMaxSize(String maxSize) {
		_maxSize = maxSize;
	}
	public void setGrowBySize(String growBySize) {
		_growBySize = growBySize;
	}
	public void setAutoExpansionThresholdSpace(String thresholdSpace) {
		_autoThresholdSpace = thresholdSpace;
	}
	public void setAutoExpansionThreshold() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''set'', ''threshold'',''{0}'',''{1}'',''{2}''",
        		getDatabaseName(), getName(), _autoThresholdSpace);
        _conn.executeCommand(sql);
	}
	public void clearAutoExpansionThreshold() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''clear'', ''threshold'',''{0}'',''{1}''",
        		getDatabaseName(), getName());
        _conn.executeCommand(sql);
	}
	/**
	 * An empty warning text means nothing to report and is returned as "", without a banner.
	 */
	public String checkExpansion() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''check'', ''database'', ''{0}'',''{1}''",
        		getDatabaseName(), getName());
        String s = _conn.executeReturnWarningMsg(sql);
        
        if (s.equals("")) {
            return "";
        } else {
            String banner = getBanner(1);
            return banner + s;
		}
	}
	
	public String simulateExpansion() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''simulate'',  ''{0}'',''{1}''", 
        		getDatabaseName(), getName());
        String banner = getBanner(2);
        return banner + _conn.executeReturnResultWarningMsg(sql);
	}
	
	public String expand() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''execute'',  ''{0}'',''{1}''", 
        		getDatabaseName(), getName());
        String banner = getBanner(3);
        return banner + _conn.executeReturnResultWarningMsg(sql);
        
	}
	/**
	 * op 1, 2 and 3 select the check, simulate and expand headings; any other value yields just
	 * the two rule lines.
	 */
	private String getBanner(int op) {
		StringBuffer sb = new StringBuffer("\n\n");
		sb.append("/***********************************************************************/").append("\n\n    ");
		switch (op) {
			case 1:
				sb.append(new MessageText(MessageText.getString("AUTO_EXPAND_CHECK"), getName()));
				break;
			case 2:
				sb.append(new MessageText(MessageText.getString("AUTO_EXPAND_SIMULATE"), getName()));
				break;
			case 3:
				sb.append(new MessageText(MessageText.getString("AUTO_EXPAND"), getName()));
				break;
		}
		sb.append("\n\n").append("/***********************************************************************/").append("\n\n");
		return sb.toString();
	}
	/**
	 * Returns policy rows of {kind, value, status}: "g" grow-by, "m" max size, "d" database
	 * default grow-by when no grow-by row exists for this segment, and "t" for each
	 * sp_dbxt_extend_db threshold. The procedure returns several results, read through the raw
	 * JDBC ResultSet and Statement.
	 */
	public Vector getPolicies() throws SQLException {
		Vector result = new Vector();
		boolean useDefaultSegment = true;
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''list'', ''database'', ''{0}'', ''{1}'' ",
				getDatabaseName(), getName());

        // open a result set
		java.sql.ResultSet rs = _rset.open(sql);
		java.sql.Statement stat = rs.getStatement();
		while (rs.next()) {
			// The listing can include rows for other segments, so only rows naming this segment
			// are kept.
			if (rs.getString("segment").equals(getName())) {
				if (rs.getString("item").equals("growby")) {
					result.add(new String[] { "g", rs.getString("value"), rs.getString("status") });
					useDefaultSegment = false;
				}
				if (rs.getString("item").equals("maxsize")) {
					result.add(new String[] { "m", rs.getString("value"), rs.getString("status") });
				}
			}
		}
		if (useDefaultSegment) {
			result.add(new String[] {"d", getDefaultGrowBySize(),"enabled"});
		}
		// Skips update counts until the next result set is current or the results are exhausted,
		// so rs1 below is the threshold listing or null.
		while (stat.getMoreResults() == false && stat.getUpdateCount() != -1) {
		}
		ResultSet rs1 = stat.getResultSet();
		while (rs1 != null && rs1.next()) {
			if (rs1.getString("threshold procedure").equals("sp_dbxt_extend_db")) {
				result.add(new String[] { "t", rs1.getString("free pages"), rs1.getString("status") });
			}
		}
		return result;
	}
	
	public void clearSegmentPolicy() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''clear'', ''database'',''{0}'',''{1}''", getDatabaseName(), getName());
        _conn.executeCommand(sql);		
	}
	public void enableSegmentPolicy() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''enable'', ''database'',''{0}'',''{1}''", getDatabaseName(), getName());
        _conn.executeCommand(sql);
	}			
	public void disableSegmentPolicy() throws SQLException {
		_dbso.useDB();	
        String sql = com.sybase.aseplugin.sql.SQLs.getString("sp_dbextend ''disable'', ''database'',''{0}'',''{1}''", getDatabaseName(), getName());
        _conn.executeCommand(sql);
	}

	public String getDisplayType() {
		return MessageText.getString("MSG_SEGMENT_TYPE");
	}
}
