package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * A partition of a table; allows dropping an existing partition.
 */
public class PartitionSO extends ASEBaseTableItemSO {

	/** the partition condition. */
	private String _partitionCondition;

	public static final String HASH = "hash";

	public static final String LIST = "list";

	public static final String RANGE = "range";

	public static final String ROUND_ROBIN = "roundrobin";

	public static final int ATTR_NAME = 0;

	public static final int ATTR_SEGMENT = 1;

	public static final int ATTR_TYPE = 2;

	public static final int ATTR_PARTITION_ID = 3;

	public static final int ATTR_CONDITION_ID = 4;

	public static final int ATTR_CR_DATE = 5;

	/**
	 * Indexed by the ATTR_ constants. load() replaces the whole array, so it needs at least six
	 * entries.
	 */
	private String[] _attrib = new String[6];

	private int _type;

	/** The index that this partition will be for. */
	private IndexSO _indexSO;

	/**
	 * Constructor accepts parent container and name
	 */
	public PartitionSO(ASConnection conn, String partitionName,
			TableSO tableSO) {
		super(conn, partitionName, tableSO);
	}

	/**
	 * Constructor accepts parent container
	 */
	public PartitionSO(ASConnection conn, TableSO tableSO) {
		super(conn, null, tableSO);
	}

	/**
	 * Load the values for this Partition.
	 */
	public void load(String[] data) {
		this._attrib = data;
	}

	/**
	 * Shows only the name, segment and creation date.
	 */
	public Object[] getAttributes() {
		return new String[] {
			_attrib[0], _attrib[1], _attrib[5]
		};
	}

	/**
	 * Return the partition condition.
	 */
	public String getPartitionCondition() throws SQLException {
		// The result is cached after the first query, including an empty condition.
		if (_partitionCondition != null)
			return _partitionCondition;
		getRSet().open(
				SQLs.getString(
						"select text from {0}.dbo.syscomments where partitionid = {1}"
								+ " and id = {2}", _tableSO.getDatabaseName(),
						_attrib[PartitionSO.ATTR_PARTITION_ID],
						_attrib[PartitionSO.ATTR_CONDITION_ID]));
		// Condition text may span several syscomments rows; they are joined in returned order.
		_partitionCondition = "";
		while (getRSet().getNextRow())
			_partitionCondition += getRSet().getColumnString(1);
		return _partitionCondition;
	}

	/**
	 * Return the partition creation date.
	 */
	public String getCreationDate() {
		return _attrib[ATTR_CR_DATE];
	}

	public String getSegment() {
		return _attrib[ATTR_SEGMENT];
	}

	/**
	 * Return the partition column of this partition.
	 */
	public String[] getPartitionColumns() throws SQLException {
		return getTableSO().getPartitionColumns();
	}
	
	/**
	 * Set the type of the partition: list, range, roundrobin, hash 
	 */
	public void setPartitionType(int type) {
		_type = type;
	}
	
	public int getPartitionType() {
		return _type;
	}

	/**
	 * Set the index that this partition belongs to, or null if none.
	 */	
	public void setIndexSO(IndexSO index) {
		_indexSO = index;
	}
	
	public IndexSO getIndexSO() {
		return _indexSO;
	}
	
	/**
	 * Drop this partition
	 */
	public void remove() throws SQLException {
		// The database name comes from the table's DatabaseSO, not from getDatabaseName().
		_conn.executeCommand(SQLs.getString("alter table {0}.{1}.{2} drop partition {3}", getTableSO()
				.getDatabaseSO().getName(), 
				getTableSO().getOwner(), getTableSO().getName(),getName()));
	}
	
	public int getNumberOfRows() throws SQLException {
		String s = SQLs.getString("select count(*) from {0}", 
				getTableSO().getFullyQualifiedName() + " (" + "partition " + getName() + " )");
		getRSet().open(s);
		// count(*) is read as a string and parsed. No row gives 0.
		if (getRSet().getNextRow()) 
			return new Integer(getRSet().getColumnString(1)).intValue();
		return 0;
	}
}
