/*
 * Lists Java packages and classes in a tree. The top-level container has no SO and is created with
 * the database node. When getItems finds no SO, it builds a JavaPackagesCtrSO on the database
 * connection. Each listed entry becomes a JavaClassBO or a nested JavaPackageBO, and the same
 * database node is passed down so deeper levels can list their own contents.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.JavaPackageInterface;
import com.sybase.aseplugin.so.JavaPackagesCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;

public class JavaPackagesCtrBO extends ASEBaseContainer2
{
	private DatabaseBO _dbbo;

	/**
	 * Constructor for the top-level container. Its null SO is what makes getItems build a
	 * database-wide SO.
	 */
	public JavaPackagesCtrBO(JavaObjectsCtrBO parent, DatabaseBO db)
	{
		super(MessageText.getString("DNAME_PACKAGES"), parent, null);

		_dbbo = db;
	}

	/**
	 * Constructor for nested levels (used by JavaPackageBO). The given SO decides what getItems
	 * lists.
	 */
	public JavaPackagesCtrBO(JavaPackagesCtrBO parent, DatabaseBO db, JavaPackagesCtrSO so, Icon icon)
	{
		super(parent, so, icon);

		_dbbo = db;
	}

	public int getAttributes()
	{
		return -5;
	}

	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader col0 = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 200);
		ASEBaseHeader col1 = new ASEBaseHeader(MessageText.getString("DISP_JAR_NAME_TEXT"), 1, 170);

		ASEBaseHeader[] result = { col0, col1 };

		return result;
	}

	public Vector getItems(int index)  throws SQLException
	{
		JavaPackagesCtrSO so = (JavaPackagesCtrSO)getSO();
		// The SO built here is local and is not stored, so the top-level container builds a new
		// one on every getItems call.
		if (so == null)
		{
			DatabaseSO db = (DatabaseSO)_dbbo.getSO();
			so = new JavaPackagesCtrSO(db.getConnection(), db);
		}

		Vector result = new Vector();
		List packages = (List)so.open(1);
		for (Iterator it = packages.iterator(); it.hasNext();)
		{
			JavaPackageInterface jpi = (JavaPackageInterface)it.next();
			// level -1 marks a class rather than a package
			if (jpi.getLevel() == -1)
				result.add(new JavaClassBO((JavaClassSO)jpi, this));
			else
				result.add(new JavaPackageBO(this, _dbbo, (JavaPackagesCtrSO)jpi));
		}

		return result;
	}
}
