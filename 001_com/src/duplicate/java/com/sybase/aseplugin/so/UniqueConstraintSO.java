/*
 * Models one unique constraint of a table on an ASE server and issues the SQL that creates, drops,
 * renames and tunes it. UniqueConstraintsCtrSO builds each instance and hands it one catalog row
 * through load, with positions given by that class's constants. Most getters read and parse that
 * array, and the modify and bind methods write back into it after their command runs. Before
 * create, the caller supplies the columns, their sort orders and the clustered choice; storage
 * options come from the same array, while TableSO supplies the database, owner, name and object
 * id.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UniqueConstraintSO extends ASEBaseItemSO
{
	/**
	 * Compared with getIndexID in both column-listing methods; when they match, the loop bound is
	 * raised by one.
	 */
	public static final String INDEX_ID_CLUSTERED = "1";

	protected static String UNIQUECONSTRAINTSCTR_OPEN_QUERY;

	protected static int ATTR_COL_UNIQUECONSTRAINT_NAME;
	protected static int ATTR_COL_UNIQUECONSTRAINT_CREATOR;
	protected static int ATTR_COL_UNIQUECONSTRAINT_ID;

	protected static String COLUMNSCTR_OPEN_QUERY;
	protected int ATTR_COL_COLUMN_NAME;

	protected static String SEGMENT_QUERY;

	protected static int ATTR_COL_SEGMENT_NAME;

	protected static int FLAG_CLUSTERED;

	/**
	 * Bit masks tested against the STATUS and STATUS2 values of a loaded row by isClustered and
	 * IsOnPrimaryKey.
	 */
	private static int IDX_STATUS_IGNORE_DUPKEYS = 1;
	private static int IDX_STATUS_UNIQUE = 2;
	private static int IDX_STATUS_ABORT_DUPROWS = 4;
	private static int IDX_STATUS_CLUSTERED = 16;
	private static int IDX_STATUS_ALLOW_DUPROWS = 64;
	private static int IDX_STATUS_PRESORTED = 512;
	private static int IDX_STATUS2_CLUSTERED = 512;
	private static int IDX_STATUS_ONPKEY = 2048;
	private static int IDX_STATUS_SUSPECT = 32768;

	private static int ATTR_COL_STATUS = 3;
	private static int ATTR_MAXPAGE = 4;
	private static int ATTR_SEGMENT = 5;
	private static int ATTR_FILLFACTOR = 1;
	private static int ATTR_PAGEGAP = 0;

	private String _uniqueCreationDate = "";
	private String _uniqueCreator = "" ;
	private int _uniqueID = 0;
	private String _uniqueName = "";
	private String _status = "";	
	private Vector _columns;
		private Vector _columnsOrder;
	
	private Vector _vIndexedColumns = new Vector();

	private int _fillFactor = 0;
		private int _maxRowsPerPage = 0;
	private String _segment="";

	private int _pageGap = 0;
	
	private boolean _clustered;
	
	private boolean _blnWizParamClustered;
    private String _strmaxpage="";
    private String _strfillfactor="";
    private String _strpagegap="";
    private String _strsegment = "";

    private int colKeyCnt;
    private String idStr;

    private int ATTR_COLKEYCNT = 4;
    private int ATTR_IDSTR = 7;
	/*This is filled by parent collection*/
	private String[] _attrib = new String[11];
	private TableSO _tableSO;

	/**
	 * The type is fixed to KC. Until load replaces _attrib, its eleven slots are null, so the
	 * storage getters return their defaults and setters write into this initial array.
	 */
	public UniqueConstraintSO( ASConnection conn, String name, TableSO table)
	{
		super( conn, name );
		_tableSO = table;
		setType("KC");
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later setters also change the
	 * caller's row; slot positions follow the constants of UniqueConstraintsCtrSO.
	 */
	public void load(String[] attrib)
	{

		this._attrib = attrib;
	}

	//return Table object of the Constraint SO
	public final TableSO getTable()
	{
		return _tableSO;
	}

	/**
	 * Needs setColumns and setColumnsOrder with at least one entry each, paired by index, since
	 * both vectors are read with the same i. Example: columns a,b with orders asc,desc give "alter
	 * table db.dbo.t add constraint c unique nonclustered (a asc, b desc) " before the storage
	 * options.
	 */
	public void create() throws SQLException
	{
		StringBuffer query = new StringBuffer("");
		query.append("alter table")
			.append(" ")
			.append(getDatabaseName())
			.append(".")
			.append(getTableOwner())
			.append(".")
			.append(getTableName())
			.append(" ")
			.append("add constraint")
			.append(" ")
            .append(getName())
			.append(" ")
			.append("unique")
			.append(" ");
		if(this.getWizardParameterClustered())
		{
			query.append("clustered");
		}
		else
		{
			query.append("nonclustered");
		}
		query.append(" ")
			.append("(");
		for(int i = 0; i < _columns.size(); i++)
		{
			query.append(_columns.elementAt(i));
			query.append(" "+_columnsOrder.elementAt(i));
			query.append(", ");
		}
		// Overwrites the comma of the last ", " with ")", keeping the trailing space that
		// separates the next clause: "(a asc, " becomes "(a asc) ".
		query.setCharAt(query.length() - 2 , ')');

		if(this.getFillFactor()!=0||this.getMaxRowsPerPage()!=0||this.getReservePageGap()!=0)
			query.append("with").append(" ");
		
		// When fill factor and max rows per page are both nonzero, only fillfactor is emitted. A
		// reserve page gap is then joined with a comma, giving e.g. "with fillfactor=80  ,
		// reservepagegap=4 ".
		boolean  blnNeedExtraComma = false; // for max_rows and fill factor, only one can be selected here.
		if (this.getFillFactor() != 0)
		{
			query.append("fillfactor").append("=");
			query.append(this.getFillFactor()).append(" ");
			blnNeedExtraComma = true;
		}
		else if (this.getMaxRowsPerPage() != 0)
		{
			query.append("max_rows_per_page").append("=").append(this.getMaxRowsPerPage()).append(" ");
			blnNeedExtraComma = true;
		}
		if (this.getReservePageGap() != 0)
		{
			if (blnNeedExtraComma) {
				query.append(" , ");
			}
			query.append("reservepagegap").append("=").append(this.getReservePageGap()).append(" ");
		}

		// A segment of "default", which is also what getSegmentName returns when none is loaded,
		// adds no on clause.
		if (!this.getSegmentName().equals("default")) {
			query.append("on").append(" ").append(this.getSegmentName());
		}

		_conn.executeCommand(query.toString());
		// After the constraint exists, the fill factor is also stored through sp_chgattribute. The
		// owner slot is set to the table owner first because modifyFillFactor switches user with
		// getOwner.
		if(this.getFillFactor()!=0)
		{
			this.setOwner(getTableOwner());
			this.modifyFillFactor(this.getFillFactor()+"");
		}

	}

	public void remove() throws SQLException
	{
			// The middle part of the name is the loaded owner, not the table owner.
			String []qry_parms = {getDatabaseName(), getOwner(), getTableName(), getName()};
			_conn.executeCommand(SQLs.getString("alter table {0}.{1}.{2} drop constraint {3}",qry_parms));
	}

	//To get all columns of a table
	public Vector getAllColumnsOfTable() throws SQLException{
		// Builds a new container on each call, so that container's column cache is not kept
		// between calls.
		return new UniqueConstraintsCtrSO(getConnection(), _tableSO).getAllColumnsOfTable();
	}

	public void setColumns(Vector vColumns)
	{
		this._columns = vColumns;		
	}

	/**
	 * Throws NullPointerException if setColumns has not been called.
	 */
	public Object[] getColumns()
	{
		return _columns.toArray();
	}
	public void setColumnsOrder(Vector vColumnsOrder){
		this._columnsOrder=vColumnsOrder;
		
	}

	private void setOwner(String owner)
	{
		this._attrib[1] = owner;
	}

	public String getOwner()
	{
		return _attrib[1];
	}

	public String getIndexID()
	{
		return _attrib[2];
	}

	/**
	 * A null array or null slot yields 0, which create treats as not set; non-numeric text makes
	 * the Integer constructor throw NumberFormatException.
	 */
	public int getFillFactor()
	{
		if(_attrib==null||_attrib[UniqueConstraintsCtrSO.FILL_FACTOR]==null){
			return 0;
		}
		return new Integer(_attrib[UniqueConstraintsCtrSO.FILL_FACTOR]).intValue();
	}

	public void setFillFactor(String fillFactor)
	{	
		this._attrib[UniqueConstraintsCtrSO.FILL_FACTOR] = fillFactor;
	}

	public int getMaxRowsPerPage()
	{
		if(_attrib==null||_attrib[UniqueConstraintsCtrSO.MAX_ROW_PER_PAGE]==null){

			return 0;
		}
		return new Integer(_attrib[UniqueConstraintsCtrSO.MAX_ROW_PER_PAGE]).intValue();
	}

	public void setMaxRowsPerPage(String maxRowsPerPage)
	{
		this._attrib[UniqueConstraintsCtrSO.MAX_ROW_PER_PAGE] = maxRowsPerPage;
	}

	/**
	 * Returns "default" when nothing is loaded, which create reads as no explicit segment.
	 */
	public String getSegmentName()
	{
		if(_attrib==null||_attrib[UniqueConstraintsCtrSO.SEGMENT_NAME]==null) {
			return "default";
		}
		return _attrib[UniqueConstraintsCtrSO.SEGMENT_NAME];
	}

	public void setSegmentName(String segmentName)
	{
		this._attrib[UniqueConstraintsCtrSO.SEGMENT_NAME] = segmentName;
	}

	public int getReservePageGap()
	{
		if(_attrib==null||_attrib[UniqueConstraintsCtrSO.RES_PAGE_GAP]==null)
			return 0;
		return new Integer(_attrib[UniqueConstraintsCtrSO.RES_PAGE_GAP]).intValue();
	}

	public void setReservePageGap(String reservePageGap)
	{
		this._attrib[UniqueConstraintsCtrSO.RES_PAGE_GAP] = reservePageGap;
	}

	/**
	 * Unlike the storage getters this has no null check, so it needs a loaded row.
	 */
	public int getColumnCount()
	{
		return new Integer(_attrib[3]).intValue();
	}

	/**
	 * Missing status values are written back into the array as "0" before parsing, so this call
	 * can change the loaded row. The result is true when either STATUS2 has the
	 * IDX_STATUS2_CLUSTERED bit or STATUS has the IDX_STATUS_CLUSTERED bit; e.g. STATUS2 = 512
	 * alone is enough.
	 */
	public boolean isClustered()
	{
        int iStatus, iStatus2;
    	if (_attrib[UniqueConstraintsCtrSO.STATUS2] == null) _attrib[UniqueConstraintsCtrSO.STATUS2] = "0";
        if (_attrib[UniqueConstraintsCtrSO.STATUS] == null) _attrib[UniqueConstraintsCtrSO.STATUS] = "0";
        
        iStatus = new Integer(_attrib[UniqueConstraintsCtrSO.STATUS2]).intValue();
        iStatus2 = new Integer(_attrib[UniqueConstraintsCtrSO.STATUS]).intValue();

        return ((iStatus & IDX_STATUS2_CLUSTERED) == IDX_STATUS2_CLUSTERED) || ((iStatus2 & IDX_STATUS_CLUSTERED) == IDX_STATUS_CLUSTERED);
		
	}

	//Returns the display text for the clustered property
	public String clusteredText()
	{
		return this.isClustered()
								?MessageText.getString("MSG_CLUSTERED_TYPE")
								:MessageText.getString("MSG_NOT_CLUSTERED_TYPE");
								
	}

	//To get the clustered property of the constraint created by the wizard
	public boolean getWizardParameterClustered()
	{
		return this._blnWizParamClustered;
	}

	//To set the clustered property of the constraint
	public void setWizardParameterClustered(boolean bln_is_Clustered)
	{
		this._blnWizParamClustered = bln_is_Clustered;
	}
	
	//To check whether there is any clustered index on the table
	public boolean clusteredIndexExists() throws SQLException
	{
		return this._tableSO.clusteredIndexExists();
	}

	//To check whether an index is created on primary key
	public boolean IsOnPrimaryKey()
	{
		// Parses STATUS without a null check; any set IDX_STATUS_ONPKEY bit gives true.
		if(((Integer.parseInt(this._attrib[UniqueConstraintsCtrSO.STATUS]))&IDX_STATUS_ONPKEY) != 0)
		{
			return true;
		}
		else
		{
			return false;
		}

	}

    /**
	 * Renames this constraint.
	 *
	 * @param		newName	new name of the constraint.
	 * @exception	SQLException
	 */
	public boolean reName(String newName) throws SQLException{
		// Switches to the table's database and then to the owner's user before sp_rename, which
		// takes the old name as table.constraint. If the command throws, setName is skipped and
		// the local name stays unchanged.
		useDB();
		setUser();
		String strIdx= getTableName()+"."+getName();
		_conn.executeCommand(SQLs.getString("sp_rename ''{0}'', ''{1}''", strIdx, newName));
		setName(newName);
		return true;
}

	private void useDB() throws SQLException
	{
		_conn.executeCommand(SQLs.getString("USE {0}", getDatabaseName()));
	}
	
	private void setUser() throws SQLException{
	    Utility.setUser(getConnection(), getOwner());
	}

	public String getTableName(){
	    return _tableSO.getName();
	}

	public String getTableOwner(){
	    return _tableSO.getOwner();
	}

	public String getDatabaseName(){
	    return _tableSO.getDatabaseSO().getName();
	}

	public String getTableObjectID(){
	    return _tableSO.getTableObjectID();
	}
	
	public void bindSegment(String segment) throws SQLException
	{
		useDB();
		setUser();				
		// sp_placeobject takes the segment first and the owner-qualified table.constraint second;
		// the stored segment changes only if the command does not throw.
		String strIdx= getOwner()+"."+getTableName()+"."+getName();		
		_conn.executeCommand(SQLs.getString("sp_placeobject ''{0}'', ''{1}''", segment, strIdx));		
		setSegmentName(segment);
	}
	
    /**
     * All three modify methods follow the same order: database, user, sp_chgattribute on
     * table.constraint, then the local slot. The value enters the SQL unquoted, and the getters
     * later parse it as an integer.
     */
    public void modifyMaxRowsPerPage(String max_rows_per_page) throws SQLException
    {
        useDB();
	    setUser();
        String strIdx= getTableName()+"."+getName();
        _conn.executeCommand(SQLs.getString("sp_chgattribute ''{0}'', ''max_rows_per_page'', {1}", strIdx, max_rows_per_page));
	
		setMaxRowsPerPage(max_rows_per_page);
	}
	
	public void modifyReservePageGap(String reserve_page_gap) throws SQLException
    {
        useDB();
	    setUser();
        String strIdx= getTableName()+"."+getName();
        _conn.executeCommand(SQLs.getString("sp_chgattribute ''{0}'', ''reservepagegap'', {1}", strIdx, reserve_page_gap));
	
		setReservePageGap(reserve_page_gap);
	}
	
	public void modifyFillFactor(String fillFactor) throws SQLException
    {
        useDB();
	    setUser();
        String strIdx= getTableName()+"."+getName();
        _conn.executeCommand(SQLs.getString("sp_chgattribute ''{0}'', ''fillfactor'', {1}", strIdx, fillFactor));

		setFillFactor(fillFactor);
	}
	
	/**
	 * Builds the display row: the constraint name and the localized clustered text.
	 */
	public Object[] getAttributes()
	{
		Object[] attr = { getName(), this.clusteredText() };
		return attr;
	}
	
	/** Get the columns in this index. */
	public List getIndexedColumns() throws SQLException
	{
		Vector vColumns = new Vector();		

		// The loop runs from 1 up to p minus one. With a COLUMN_COUNT of 3 it queries positions 1
		// and 2 for most indexes, and positions 1 to 3 when the index id is "1".
		int p = getColumnCount();
		if(this.getIndexID().equals(INDEX_ID_CLUSTERED)){
			p = p+1;
		}
		
		for (int i = 1; i < p; i++)
		{			
            // idx expands to 'fully.qualified.table',indid,position and serves as the three
            // arguments of both index_col and index_colorder in the query.
            String idx = "'"+this.getTable().getFullyQualifiedName()+"',"+ this.getIndexID()+",";
			idx += String.valueOf(i);
			String query = "select COL_NAME=index_col({0}), TYPE=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), ALLOWS_NULL=case when status&8=8 then \"Yes\" else \"No\" end, LEN=C.length, PREC=C.prec, SCALE=C.scale, RULE_ID=C.domain, DEFAULT_ID=C.cdefault, STATUS=C.status, USER_TYPE=T.usertype, TABLE_ID=C.id, ID=C.colid, CHAR_SIZE=isnull(@@ncharsize,1), xstatus=C.xstatus, INDEX_COL_ORDER=index_colorder({0}) from {1}.dbo.syscolumns C, {1}.dbo.systypes T, {1}.dbo.sysxtypes X where C.id = {2} and C.name = index_col({0}) and C.usertype *= T.usertype and C.xtype *= X.xtid order by colid";

			query = SQLs.getString(query, new String[] { idx, getDatabaseName(), getTableObjectID() });

			// The result set is reopened on each pass, and only its first row is turned into a
			// ColumnSO.
			_rset.open(query);
			_rset.getNextRow();
			String[] attrs = _rset.getColumnsAsArray();          
	        ColumnSO cso = new ColumnSO(getConnection(), attrs[0], _tableSO);
	        cso.load(attrs);
            vColumns.add(cso);
		}
		return vColumns;
	}

	public Vector getIndexedColumnNameList() throws SQLException{
		// Filled only while the cache is empty, so later calls on the same object return the first
		// result. Each element is a one-item Vector holding a column name, with the same loop
		// bound as getIndexedColumns.
		if (_vIndexedColumns.size() == 0) {
			int i=0;
			int p = getColumnCount();
			if(this.getIndexID().equals(INDEX_ID_CLUSTERED)){
				//For the clustered index the loop bound is raised by one
				p = p+1;
			}
			for (i=1; i<p; i++)
			{
			    String strQuery = "select COL_NAME=index_col(''{0}'', {1}, {2} ), SORT_ORDER=index_colorder(''{0}'', {1}, {2})";
				_rset.open(SQLs.getString(strQuery,	 new String[]{getTable().getFullyQualifiedName(),getIndexID(),String.valueOf(i)}));
				_rset.getNextRow();
				Vector <Object>temp = new Vector <Object> ();
				temp.addElement(_rset.getColumnString(1));
				_vIndexedColumns.addElement(temp);
			}
		}
		return _vIndexedColumns;
	}

	public String getDisplayType(){
		return MessageText.getString("MSG_UNI_CONSTRAINT");
	}

	/**
	 * Builds the four-part name database.tableOwner.table.constraint, whereas remove uses the
	 * loaded owner instead.
	 */
	public String getFullyQualifiedName(){
		return getDatabaseName() + "." + getTableOwner() + "." + getTableName() + "." + getName();
	}
}
