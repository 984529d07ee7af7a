/*
 * Represents one unique or primary-key constraint of a table and builds the SQL that creates,
 * drops, renames and tunes it. Catalog values arrive through load as a String array indexed by the
 * UniqueConstraintsCtrSO constants. The getters parse those strings, and the setters write back
 * into the same array, so create() emits whatever the setters left there. The wizard flags and the
 * column and sort-order vectors must be set before create() is called. Indexed column names are
 * fetched with one query per key position, cached in _vIndexedColumns, and joined into the string
 * that getAttributes shows.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UniqueConstraintSO extends IndexSO
{
	protected static String UNIQUECONSTRAINTSCTR_OPEN_QUERY;
	protected static int ATTR_COL_UNIQUECONSTRAINT_NAME;
	protected static int ATTR_COL_UNIQUECONSTRAINT_CREATOR;
	protected static int ATTR_COL_UNIQUECONSTRAINT_ID;

	protected static String COLUMNSCTR_OPEN_QUERY;
	protected int ATTR_COL_COLUMN_NAME;

	protected static String SEGMENT_QUERY;
	protected static int ATTR_COL_SEGMENT_NAME;

	/**
	 * The clustered choice used by create(). It is separate from isClustered, which reads the
	 * catalog status bits.
	 */
	private boolean _blnWizParamClustered;
	private boolean _bIsConstraintPrimary;

    public static final String INDEX_ID_CLUSTERED = "1";

	/**
	 * Comma-joined key column names computed once in load, e.g. "id,code". It stays empty if the
	 * lookup fails or finds nothing.
	 */
	private String _indexedColumnNamesString = "";

	private static int IDX_STATUS_CLUSTERED	= 16;
	private static int IDX_STATUS2_CLUSTERED	= 512;
	private static int IDX_STATUS_ONPKEY = 2048;

	private Vector _columns;
	private Vector _columnsOrder;

	/**
	 * Eleven slots, one for each UniqueConstraintsCtrSO index from NAME to TABLE_NAME, so the
	 * setters also work on an object that was never loaded.
	 */
	private String[] _attrib = new String[11];
	/**
	 * Cache for getIndexedColumnNameList. Each element is a one-entry Vector holding a column
	 * name.
	 */
	private Vector _vIndexedColumns = new Vector();



	public UniqueConstraintSO(ASConnection connection, String sName,
		TableSO tableSO)
	{
		super(connection, tableSO, sName);
        setType("KC");
	}

	public void load(String[] attrib)
	{
		// Keeps the caller's array itself, so later setters also change that array.
		_attrib = attrib;

		// Runs the per-column queries now, so loading a constraint needs a usable connection.
		_indexedColumnNamesString= getIndexedColumnNames();
	}


	//	alter table dbo.xxx add constraint .. unique/primary key nonclustered/clusteres (column_names [asc][desc]) with fillfactor =,max_rows_per_page = , reservepagegap = on segment_name

	@Override
	public void create() throws SQLException
	{
		// Builds, for example, "alter table db.dbo.t add constraint c unique nonclustered (a asc,
		// b desc) with fillfactor=80 on seg". The _columns and _columnsOrder vectors are paired by
		// position and must have the same length.
		StringBuffer sb = new StringBuffer("");
		sb.append("alter table").append(" ");
		sb.append(getDatabaseName()).append(".");
        sb.append(getTableOwner()).append(".");
        sb.append(getTableName()).append(" ");
        sb.append("add constraint").append(" ");
        sb.append(getName()).append(" ");
        if(isConstraintPrimary())
        {
            sb.append("primary key");
        }
        else
        {
            sb.append("unique");
        }
        sb.append(" ");
        if(getWizardParameterClustered())
        {
            sb.append("clustered");
        }
        else
        {
            sb.append("nonclustered");
        }
        sb.append(" (");
        for(int index = 0; index < _columns.size(); index++)
        {
            sb.append(_columns.elementAt(index));
            // The order entry is appended as given after a space, so it must be asc, desc or empty
            // text.
            sb.append(" " + _columnsOrder.elementAt(index));
            sb.append(", ");
        }
        // Replaces the comma of the trailing ", " with the closing parenthesis; the space after it
        // stays and separates the next keyword.
        sb.setCharAt(sb.length() - 2, ')');
        // Zero means "not set", so the with clause appears only when at least one option is
        // non-zero. The comma flag records whether an option has already been written.
        if (getFillFactor() != 0	|| getMaxRowsPerPage() != 0  || getReservePageGap() != 0)
        {
            sb.append("with").append(" ");
        }

        boolean comma = false;
        if (getFillFactor() != 0)
        {
            sb.append("fillfactor").append("=");
            sb.append(getFillFactor()).append(" ");
            comma = true;
        }
        if (getMaxRowsPerPage() != 0)
        {
            if (comma)
            {
                sb.append(", ");
            }
            sb.append("max_rows_per_page").append("=").append(getMaxRowsPerPage()).append(" ");
            comma = true;
        }
        if (getReservePageGap() != 0)
        {
            if (comma)
            {
                sb.append(" , ");
            }
            sb.append("reservepagegap").append("=").append(getReservePageGap()).append(" ");
        }

		// getSegmentName returns "default" when no segment is stored, and in that case the on
		// clause is left out.
		if (!getSegmentName().equals("default"))
		{
			sb.append("on").append(" ").append(getSegmentName());
		}
		_databaseSO.useDB();
		_conn.executeCommand(sb.toString());

		// the fill factor is applied again through sp_chgattribute once the constraint exists
        if (getFillFactor() != 0)
        {
        	// modifyFillFactor switches user through getOwner, so the owner slot is first set to
        	// the table owner.
        	setOwner(getTableOwner());
            modifyFillFactor(getFillFactor()+"");
        }
	}

	@Override
	public void remove() throws SQLException
	{
		// The owner comes from the loaded OWNER slot, not from the table object.
		String[] args = new String[] { getDatabaseName(), getOwner(), getTableName(), getName() };
		_conn.executeCommand(SQLs.getString("alter table {0}.{1}.{2} drop constraint {3}", args));
	}

	public Vector getAllColumnsOfTable() throws SQLException
	{
		// A new container is made on every call, so its column cache is not reused across calls
		// made here.
		UniqueConstraintsCtrSO uniqueConstraintsCtrSO = new UniqueConstraintsCtrSO(getConnection(),_tableSO);
		return uniqueConstraintsCtrSO.getAllColumnsOfTable();
	}

	@Override
	public void setColumns(Vector columns)
	{
		_columns = columns;
	}

	@Override
	public Object[] getColumns()
	{
		return _columns.toArray();
	}

	@Override
	public void setColumnsOrder(Vector columnsOrder)
	{
		_columnsOrder= columnsOrder;
	}

	@Override
	public void setOwner(String owner)
	{
		_attrib[UniqueConstraintsCtrSO.OWNER] = owner;
	}
	@Override
	public String getOwner()
	{
		return _attrib[UniqueConstraintsCtrSO.OWNER];
	}
	@Override
	public String getIndexID()
	{
		return _attrib[UniqueConstraintsCtrSO.INDEX_ID];
	}

	@Override
	public int getFillFactor()
	{
		// An unset value reads as 0. Non-numeric text makes the Integer constructor throw
		// NumberFormatException; the same holds for the other numeric getters.
		if (_attrib == null || _attrib[UniqueConstraintsCtrSO.FILL_FACTOR] == null)
            return 0;

		return new Integer(_attrib[UniqueConstraintsCtrSO.FILL_FACTOR]).intValue();
    }

	@Override
	public void setFillFactor(String i_iFillFactor){
		_attrib[UniqueConstraintsCtrSO.FILL_FACTOR]= i_iFillFactor;
	}

	@Override
	public int getMaxRowsPerPage()
	{
		if (_attrib == null || _attrib[UniqueConstraintsCtrSO.MAX_ROW_PER_PAGE] == null)
            return 0;

		return new Integer(_attrib[UniqueConstraintsCtrSO.MAX_ROW_PER_PAGE]).intValue();
    }

	@Override
	public void setMaxRowsPerPage(String i_iMaxRowsPerpage)
	{
		_attrib[UniqueConstraintsCtrSO.MAX_ROW_PER_PAGE]= i_iMaxRowsPerpage;
	}

	@Override
public String getSegmentName()
	{
	    if (_attrib != null && _attrib[UniqueConstraintsCtrSO.SEGMENT_NAME] != null)
		    return _attrib[UniqueConstraintsCtrSO.SEGMENT_NAME];

		return "default";

	}
	@Override
	public void setSegmentName(String i_sSegmentName)
	{
		_attrib[UniqueConstraintsCtrSO.SEGMENT_NAME]= i_sSegmentName;
	}

	@Override
	public int getReservePageGap()
	{
		if (_attrib == null || _attrib[UniqueConstraintsCtrSO.RES_PAGE_GAP] == null)
            return 0;

		return new Integer(_attrib[UniqueConstraintsCtrSO.RES_PAGE_GAP]).intValue();


	}
	@Override
	public void setReservePageGap(String i_iReserverPageGap)
	{
		_attrib[UniqueConstraintsCtrSO.RES_PAGE_GAP]= i_iReserverPageGap;
	}


	public int getColumnCount()
	{
		// Needs COLUMN_COUNT to be loaded; a null value throws NumberFormatException.
		return new Integer(_attrib[UniqueConstraintsCtrSO.COLUMN_COUNT]).intValue();
	}

	@Override
	public boolean isClustered()
	{
        // Null status slots are stored back as "0", so after this call IsOnPrimaryKey can also
        // parse STATUS.
        if(_attrib[UniqueConstraintsCtrSO.STATUS2]==null)
        {
            _attrib[UniqueConstraintsCtrSO.STATUS2]="0";
        }
        if(_attrib[UniqueConstraintsCtrSO.STATUS]==null)
        {
            _attrib[UniqueConstraintsCtrSO.STATUS]="0";
        }
		int status2 = new Integer(_attrib[UniqueConstraintsCtrSO.STATUS2]).intValue();
		int status = new Integer(_attrib[UniqueConstraintsCtrSO.STATUS]).intValue();
    	// Returns true if either the IDX_STATUS2_CLUSTERED bit of status2 or the
    	// IDX_STATUS_CLUSTERED bit of status is set. For example, status2 512 with status 0 gives
    	// true.
    	return (((status2 & IDX_STATUS2_CLUSTERED) == IDX_STATUS2_CLUSTERED)
			|| ((status & IDX_STATUS_CLUSTERED) == IDX_STATUS_CLUSTERED));
	}

	@Override
	public String clusteredText()
	{
		return isClustered()? ASEUtils.getString("MSG_CLUSTERED_TYPE"): ASEUtils.getString("MSG_NOT_CLUSTERED_TYPE");
	}

	@Override
	public String clusteredYesNoText()
	{
		return isClustered()? ASEUtils.getString("MSG_YES"): ASEUtils.getString("MSG_NO");
	}

	public boolean getWizardParameterClustered()
	{
		return _blnWizParamClustered;
	}

	public void setWizardParameterClustered(boolean blnWizParamClustered)
	{
		_blnWizParamClustered = blnWizParamClustered;
	}

	public boolean isConstraintPrimary()
	{
		return _bIsConstraintPrimary;
	}

	public void setConstraintPrimary(boolean bIsConstraintPrimary)
	{
		_bIsConstraintPrimary = bIsConstraintPrimary;
	}

	public String getPrimaryKeyConstraintName() throws SQLException
	{
		_tableSO.getPrimaryKeyColumns ();
		return _tableSO.getPrimaryKeyConstraintName();
	}

	@Override
	public boolean clusteredIndexExists() throws SQLException
	{
		return _tableSO.clusteredIndexExists();
	}

	public boolean  IsOnPrimaryKey()
	{
		// Tests the IDX_STATUS_ONPKEY bit of STATUS: status 2048 gives true and status 2 gives
		// false. A null STATUS throws unless isClustered has already filled it with "0".
		return ( (Integer.parseInt(_attrib[UniqueConstraintsCtrSO.STATUS]) & IDX_STATUS_ONPKEY) !=0);
	}

	public String uniqueTypeText()
    {
		if ( IsOnPrimaryKey() ) return ASEUtils.getString("DNAME_PRIMARYCONSTRAINT");
		else return   ASEUtils.getString("MSG_UNI_CONSTRAINT");
    }

    @Override
    public String uniqueYesNoText()
    {
		{

		    // Every object of this type is a unique or primary-key constraint, so this column
		    // always shows yes.
		    return  ASEUtils.getString("MSG_YES");
		}
	}

	public boolean reName (String  i_sNewName) throws SQLException {
		useDB();
		setUser ();
		// sp_rename receives the old name as table.constraint, e.g. orders.uq_orders. Both values
		// pass through quoteLiteral because they sit inside single-quoted literals.
		String sFullTableName = getTableName() + "." + getName ();
		_conn.executeCommand(SQLs.getString ("exec sp_rename ''{0}'', ''{1}''", new Object[]{quoteLiteral(sFullTableName), quoteLiteral(i_sNewName)}));
		return true;
	}
    private void setUser() throws SQLException
    {
        // Passes the connection and the OWNER slot to Utility.setUser. Each command below calls it
        // after useDB.
        Utility.setUser(this.getConnection(), this.getOwner());
    }

    private static String quoteLiteral(String value)
    {
        // Doubles each single quote, so o'b becomes o''b and cannot end the surrounding literal.
        // Null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    private static String numericValue(String value)
    {
        // Parses the number and writes it out again, so " 80 " becomes "80" and only an integer
        // reaches the unquoted argument. Non-numeric text throws NumberFormatException.
        return value == null ? null : String.valueOf(Integer.parseInt(value.trim()));
    }

	public void bindSegment (String sSegmentName) throws SQLException {
		useDB();
		setUser ();
        // Here the object name is owner.table.constraint, unlike the table.constraint form that
        // sp_chgattribute uses below.
        _conn.executeCommand(SQLs.getString ("exec sp_placeobject ''{0}'', ''{1}''", new Object[]{quoteLiteral(sSegmentName), quoteLiteral(getOwner()+ "." + getTableName()+"." + getName ())}));
	}
    public void modifyMaxRowsPerPage(String i_sMaxRowsPerPage) throws SQLException
    {
		useDB ();
		setUser ();
		_conn.executeCommand(SQLs.getString ("exec sp_chgattribute ''{0}'', ''max_rows_per_page'', {1}", new Object[]{ quoteLiteral(getTableName() + "." + getName()), numericValue(i_sMaxRowsPerPage)}));
    }

	public void modifyReservePageGap (String i_sReservePageGap) throws SQLException {
		useDB();
		setUser ();
		_conn.executeCommand(SQLs.getString ("exec sp_chgattribute ''{0}'', ''reservepagegap'', {1}", new Object[]{ quoteLiteral(getTableName() + "." + getName ()), numericValue(i_sReservePageGap)}));
	}
	public void modifyFillFactor (String i_sFillfactor) throws SQLException
    {
		useDB ();
		setUser ();
		_conn.executeCommand(SQLs.getString ("exec sp_chgattribute ''{0}'', ''fillfactor'', {1}", new Object[]{ quoteLiteral(getTableName() +"." +  getName ()), numericValue(i_sFillfactor)}));
	}
	@Override
	public Object[] getAttributes()
	{
		// Row values in display order: name, constraint kind, clustered yes/no, unique yes/no and
		// the cached column list.
		return new Object[] {getName(),
							uniqueTypeText(),
							clusteredYesNoText(),
                            uniqueYesNoText(),
							getIndexedColumnNamesString()
						};
	}

	public java.util.List getIndexedColumns() throws SQLException {
		Vector vIndexedColumns = new Vector ();
		// The loop reads key positions 1 to iCol-1, and index id 1 raises the bound by one. So
		// index id 1 with keycnt 2 reads positions 1 and 2, and index id 2 with keycnt 3 also
		// reads positions 1 and 2.
		int iCol = getColumnCount ();
		if (getIndexID ().equals (INDEX_ID_CLUSTERED))
			iCol ++;
		for (int i = 1; i < iCol; i++) {
			// Argument list for index_col and index_colorder: the quoted fully qualified table
			// name, the index id and the key position.
			String sFullColName = "'" + quoteLiteral(getTableSO ().getFullyQualifiedName ()) + "',"+ getIndexID ()+","+String.valueOf (i);
			String sql = SQLs.getString ("select COL_NAME=index_col({0}), TYPE=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), ALLOWS_NULL=case when status&8=8 then \"Y\" else \"N\" end, LEN=C.length, PREC=C.prec, SCALE=C.scale, RULE_ID=C.domain, DEFAULT_ID=C.cdefault, STATUS=C.status, USER_TYPE=T.usertype, TABLE_ID=C.id, ID=C.colid, CHAR_SIZE=isnull(@@ncharsize,1), xstatus=C.xstatus, blankplaceholder1 = 0, blankplaceholder2 = 0,INDEX_COL_ORDER=index_colorder({0}) from {1}.dbo.syscolumns C, {1}.dbo.systypes T, {1}.dbo.sysxtypes X where C.id = {2} and C.name = index_col({0}) and C.usertype *= T.usertype and C.xtype *= X.xtid order by colid",
			              new String[]{sFullColName, getDatabaseName (), _tableSO.getTableObjectID ()});
			getRSet ().open (sql);
			// Only the first row is read. Its values load a new ColumnSO named after COL_NAME.
			getRSet ().getNextRow ();
			String[] attrib = getRSet ().getColumnsAsArray ();
			ColumnSO columnSO= new ColumnSO (getConnection (), attrib[0], _tableSO);
			columnSO.load (attrib);
			vIndexedColumns.add (columnSO);
		}
		return vIndexedColumns;
	}

	public Vector getIndexedColumnNameList() throws SQLException
	{
		// Queries only while the cache is empty. If the loop adds nothing, later calls query
		// again.
		if (  _vIndexedColumns.size () == 0 ) {
			int iCol = getColumnCount ();
			if (getIndexID ().equals (INDEX_ID_CLUSTERED))
				iCol ++;
			for (int i = 1; i < iCol; i++) {
				String sql = SQLs.getString ("select COL_NAME=index_col(''{0}'', {1}, {2} ), SORT_ORDER=index_colorder(''{0}'', {1}, {2})",
											 new Object[]{quoteLiteral(getTableSO ().getFullyQualifiedName ()), getIndexID (),
							  String.valueOf (i)});
				getRSet ().open (sql);
				getRSet ().getNextRow ();
				Vector vCol = new Vector ();
				// Column 1 is COL_NAME. Each name is stored wrapped in its own Vector.
				vCol.addElement (getRSet ().getColumnString (1));
				_vIndexedColumns.addElement (vCol);
			}
		}
		return _vIndexedColumns;
	}

	@Override
	public String getIndexedColumnNamesString()
	{
		return _indexedColumnNamesString;
	}

	@Override
	public String getIndexedColumnNames()
	{
		Vector vIndexedColumns = null;
		try
		{
			// A SQLException is ignored here, which leaves the result null; the method then
			// returns "".
			vIndexedColumns = getIndexedColumnNameList();
		}
		catch (SQLException e)
		{
		}

		if (vIndexedColumns == null || vIndexedColumns.isEmpty())
		{
			return "";
		}

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < vIndexedColumns.size(); i++)
		{
			sb.append(((Vector)vIndexedColumns.elementAt(i)).elementAt(0)).append(",");
		}

		// Removes the trailing comma, so "a,b," becomes "a,b". The empty case has already
		// returned, so a comma is always there.
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	@Override
	public String getDisplayType()
	{
		return ASEUtils.getString("MSG_UNI_CONSTRAINT");
	}

}
