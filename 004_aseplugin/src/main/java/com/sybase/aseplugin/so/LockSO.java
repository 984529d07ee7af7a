/*
 * Holds one lock row as an array of string columns, read through the index constants, and turns it
 * into the lock's display attributes. The container calls load right after construction. The owner
 * and table name is looked up from the lock's database on first use and then cached.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class LockSO extends ASEBaseItemSO {
	/**
	 * Column positions in the row passed to load. They match the select order in the locks
	 * container; INSTANCEID is filled only for cluster rows.
	 */
	public static final int LOID = 0, DBNAME = 1, CLASSNAME = 2, TABLEID = 3, FID = 4, SPID = 5, LOCKTYPE = 6,
			PAGE = 7, ROW = 8, CONTEXT = 9, LOGIN = 10, INSTANCEID = 11;

	private String _attrib[] = new String[12];
	private String _ownerTableName = null;

	public LockSO(ASConnection conn, String name) {
		super(conn, name);
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later changes to that array show
	 * through the getters.
	 */
	public void load(String attrCol[]) {
		_attrib = attrCol;
	}

	public String getLOID() {
		return _attrib[LOID];
	}

	/**
	 * The parity of the lock owner ID picks the label: LOID "4" gives the local message and "7"
	 * the external one. A null or non-numeric LOID makes Integer.valueOf throw.
	 */
	public String getTransactionFrom() {
		if (Integer.valueOf(getLOID()).intValue() % 2 == 0){
			return ASEUtils.getString("MSG_LOCAL");
		}else{
			return ASEUtils.getString("MSG_EXTERNAL");
		}
	}

	public String getDBName() {
		return _attrib[DBNAME];
	}

	public String getLockClass() {
		return _attrib[CLASSNAME].trim();
	}

	public String getTableID() {
		return _attrib[TABLEID];
	}

	/**
	 * Caches the result as "table (owner)"; for example, table orders owned by dbo gives "orders
	 * (dbo)". A null table ID or a failed query caches an empty string, so the lookup is not
	 * retried.
	 */
	public String getOwnerTableName() {
		if (_ownerTableName == null) {
			if (getTableID() == null) {
				_ownerTableName = "";
			} else {
				try {
					getRSet().open(
					// -- get table's owner and table name
							SQLs.getString("select ''{0}'', u.name, o.name from "
									+ "{0}.dbo.sysusers u, {0}.dbo.sysobjects o " + "where u.uid=o.uid and u.name like ''{1}'' "
									+ "and o.id={2}", getDBName(), "%", getTableID()));
					getRSet().getNextRow();

					_ownerTableName = getRSet().getColumnString(3) + " (" + getRSet().getColumnString(2) + ")";

					getRSet().close();
				} catch (SQLException sqle) {
					Support.showError(getConnection(), getClass(), sqle.getMessage());
					_ownerTableName = "";
				}
			}

		}
		return _ownerTableName;
	}

	public String getFID() {
		return _attrib[FID];
	}

	public String getSPID() {
		return _attrib[SPID];
	}

	public String getLockType() {
		return _attrib[LOCKTYPE];
	}

	public String getPage() {
		return _attrib[PAGE];
	}

	public String getRow() {
		return _attrib[ROW];
	}

	public String getContext() {
		return _attrib[CONTEXT];
	}

	public String getLogin() {
		return _attrib[LOGIN];
	}

	public String getInstanceID() {
		return _attrib[INSTANCEID];
	}

	@Override
	public Object[] getAttributes() {
		// Cluster connections add the instance ID as a twelfth value after the same eleven values.
		if (_conn.isCluster()) {
			return new String[] {
					getTableID(), getOwnerTableName(), getDBName(), getLogin(), getPage(), getRow(), getLockType(),
					getLockClass(), getSPID(), getFID(), getTransactionFrom(), getInstanceID()};
		} else {
			return new String[] {
					getTableID(), getOwnerTableName(), getDBName(), getLogin(), getPage(), getRow(), getLockType(),
					getLockClass(), getSPID(), getFID(), getTransactionFrom()};
		}
	}

	@Override
	public String getDisplayType() {
		return ASEUtils.getString("MSG_LOCK_TYPE");
	}
}
