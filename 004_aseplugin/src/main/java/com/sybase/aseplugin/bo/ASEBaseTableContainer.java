package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.so.TableSO;

/**
 * This is the base class for all Table objects: tables, views.
 *
 */
public abstract class ASEBaseTableContainer extends ASEBaseDBContainer {
	
	private TableSO _tableSO = null;

	/**
	 * Creates a new instance of ASEBaseTableContainer
	 * @param type
	 * @param bo
	 */
	public ASEBaseTableContainer(String type, TableBO bo) {
		// bo.getSO() must be a TableSO; otherwise the cast throws before _tableSO is set. Its
		// database SO becomes the parent scope.
		super (type, bo, ((TableSO)bo.getSO()).getDatabaseSO());
		_tableSO = (TableSO)bo.getSO();
	}
	
	/**
	 * Creates a new instance of ASEBaseTableContainer.
	 * @param type
	 * @param parent
	 * @param so
	 */
	public ASEBaseTableContainer(String type, ASEBaseContainer2 parent, TableSO so) {
		// so must be non-null, because getDatabaseSO is called on it before the field is set.
		super (type, parent, so.getDatabaseSO());
		_tableSO = so;
	}
	
	/**
	 * @return the _tableSO
	 */
	public TableSO getTableSO() {
		return _tableSO;
	}
}
