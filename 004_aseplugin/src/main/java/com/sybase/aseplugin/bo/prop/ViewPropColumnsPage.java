/*
 * Columns page of the view properties dialog. init asks the ViewSO for its column list and adds
 * one row per column, showing the name with the column icon and the column's null flag text.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.go.prop.ViewPropGOColumnsPage;
import com.sybase.aseplugin.so.ViewSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

//the "Columns" page of the view properties dialog
class ViewPropColumnsPage extends ASEBasePropertiesPage2
{
	/**
	 * Field initializers run after the super constructor returns, so getJPanel already holds the
	 * panel created in the constructor call.
	 */
	private ViewPropGOColumnsPage _go = (ViewPropGOColumnsPage) getJPanel();

	public ViewPropColumnsPage(ViewProperties parent)
	{
		super(parent, new ViewPropGOColumnsPage(),
			ASEUtils.getString("DNAME_COLUMNS"));
	}

	public void init() throws SQLException
	{
		List columns = ((ViewSO) getSO()).getColumns();
		for (Iterator iter = columns.iterator(); iter.hasNext();)
		{
			// Each element is a String array holding the name at index 0 and the null flag at
			// index 1; an array with fewer than two entries throws here.
			String[] columnInfo = (String[]) iter.next();
            String columnName = columnInfo[0];
            String columnNull = columnInfo[1];
            
            ASAIconTextData name = new ASAIconTextData(ColumnBO.ICON_COLUMN, columnName);
            ASAIconTextData nullFlag = new ASAIconTextData(columnNull);
            _go.columnsMultiList.addRow(new Object[] {name, nullFlag});
		}
	}

	public String getHelpID()
	{
		return "HELP_VIEW_PROP_COLUMNS_1252";
	}
}
