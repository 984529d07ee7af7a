/*
 * Builds the model behind the stored-procedure parameter table and turns its values into an exec
 * statement. The constructor splits the procedure's parameter rows into two lists. _paramList
 * holds every parameter in list order, and _inputs holds only those whose mode is "in". The table
 * shows and edits just the inputs, one row each. getCallStatement walks the full list and fetches
 * each input's typed value back by its order number.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ProcedureSO;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

//
// The StoredProcedureParameterTableModel generates and maintains the
// datamodel for the Stored Procedure Parameter Table
//

class StoredProcedureParameterTableModel extends AbstractTableModel
{
	private static final short NAME_COLUMN     = 0;
	private static final short VALUE_COLUMN    = 1;
	private static final short DATATYPE_COLUMN = 2;

	/**
	 * Holds one parameter; value starts null and stays null until the user sets it through
	 * setValueAt.
	 */
	static class Parameter
	{
		String name;
		String value;
		String datatype;
		String mode;
		int order;

		Parameter(String name, String dataType, String mode, int order)
		{
			this.name     = name;
			this.value    = null;
			this.datatype = dataType;
			this.mode     = mode;
			this.order    = order;
		}
	}

	/** parameters for which user has to supply input
	 *  values, basically parameters with mode == 'in'   **/
	protected ArrayList _inputs;

	/** all parameters, including input and output **/
	protected ArrayList _paramList;

	/**
     * name of columns
     **/
	protected String[] _columnNames;

	/**
     * ProcedureSO having param information.
     **/
	protected ProcedureSO _pso;


	StoredProcedureParameterTableModel(ProcedureSO sp) throws SQLException
	{
		_pso = sp;
		_columnNames = new String[]
		{
			ASEUtils.getString("MSG_COLUMN_TYPE"),
			ASEUtils.getString("DISP_VALUE_TEXT"),
			ASEUtils.getString("DISP_DATA_TYPE_TEXT")
		};

		List params = sp.getParamList();

		_inputs    = new ArrayList();
		_paramList = new ArrayList();

		for (Iterator itr = params.iterator(); itr.hasNext();)
		{
			// Each entry is a String array read by position: name, datatype, mode and a numeric
			// order. A non-numeric order makes Integer.valueOf throw NumberFormatException.
			String[] param  = (String[])itr.next();
			String name     = param[0];
			String datatype = param[1];
			String mode     = param[2];
			int order       = Integer.valueOf(param[3]);

			Parameter p = new Parameter(name, datatype, mode, order);
			_paramList.add(p);

			// handle the "in" mode params
			if (mode.equals("in"))
			{
				_inputs.add(p);
			}
		}
	}

	/**
	 * Rows count only input parameters, so output parameters never appear in the table.
	 */
	public int getRowCount()
	{
		return _inputs.size();
	}

	public int getColumnCount()
	{
		return 3;
	}

	public String getColumnName(int column)
	{
		return _columnNames[column];
	}

	public boolean isCellEditable(int row, int column)
	{
		// only value is editable
		return column == VALUE_COLUMN;
	}

	public Object getValueAt(int row, int column)
	{
		if (row > _inputs.size())
		{
			throw new IllegalArgumentException("Row " + row + " is invalid. "
					+ "It must be between 0 and "
					+ _inputs.size());
		}

		Parameter p = (Parameter)_inputs.get(row);
		String  obj = null;

		if (column == NAME_COLUMN)
		{
			obj = p.name;
		}
		else if (column == VALUE_COLUMN)
		{
			obj = p.value;
		}
		else if (column == DATATYPE_COLUMN)
		{
			obj = p.datatype;
		}

		return obj;
	}

	public void setValueAt(Object value, int row, int column)
	{
		if (row > _inputs.size())
		{
			throw new IllegalArgumentException("Row " + row + " is invalid. "
					+ "It must be between 0 and "
					+ _inputs.size());
		}

		if (column != VALUE_COLUMN)
		{
			throw new IllegalArgumentException("Column " + column + " is invalid. "
					+ "It must be " + VALUE_COLUMN);
		}

		Parameter p = (Parameter)_inputs.get(row);
		// A null value is kept as null and is later written as the literal null in the call
		// statement.
		p.value = (value == null) ? null : value.toString();
	}

	String getCallStatement()
	{
		StringBuffer sb = new StringBuffer(256);

		for (int i = 0; i < _paramList.size(); i++)
		{
			Parameter p = (Parameter)_paramList.get(i);
			if (p.mode.equals("out"))
			{
				sb.append("declare " + p.name + " " + p.datatype + "\n");
			}
		}

		sb.append("exec ");

		// if procedure owner exists, prefix the
		// procedure name with it

		if (_pso.getOwner() != null && _pso.getOwner().length() > 0)
		{
			sb.append(_pso.getOwner());
			sb.append('.');
		}

		sb.append(_pso.getName());

		// if procedure is a member of a procedure group, we
		// need to append the group number to the procedure name.

		if (_pso instanceof StoredProcedureSO)
		{
			String num = ((StoredProcedureSO)_pso).getGroupNumber();
			// Group number 1 adds nothing; any other number, such as 2, turns p into p;2.
			if (!num.equals("1"))
			{
				sb.append(";" + num);
			}
		}

		sb.append(' ');

		for (int i = 0; i < _paramList.size(); i++)
		{
			Parameter p = (Parameter)_paramList.get(i);
			// sb already holds at least the exec text here, so a separator goes before every
			// parameter except the first.
			if (i > 0 && sb.length() > 0)
			{
				sb.append(", ");
			}

			// "out" parameter values are qualified by the
			// "output" keyword

			if (p.mode.equals("in"))
			{
				// Input values are inserted exactly as typed, with no quoting added.
				String val = getInputValue(p.order);
				sb.append(val == null ? "null" : val);
			}
			else
			{
				// Any mode other than "in" is written as name output, although only "out"
				// parameters get a declare line above.
				sb.append(p.name + " output");
			}
		}

		return sb.toString();
	}

	/**
	 * Matches on the order number, not the list position. Returns null when no input has that
	 * order or when its value is unset.
	 */
	private String getInputValue(int order)
	{
		for (int i = 0; i < _inputs.size(); i++)
		{
			Parameter p = (Parameter)_inputs.get(i);

			if (p.order == order)
			{
				return p.value;
			}
		}

		return null;
	}
}
