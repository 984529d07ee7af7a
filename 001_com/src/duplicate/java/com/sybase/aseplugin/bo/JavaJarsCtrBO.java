/*
 * Lists the jars of one database as children of the Java objects container. It reaches the
 * database through its parent's parent and uses the database SO to build a JavaJarsCtrSO, whose
 * open(1) result becomes JavaJarBO children. An add-class wizard entry comes first unless the
 * database is read-only.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.aseplugin.so.JavaJarsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class JavaJarsCtrBO extends ASEBaseContainer2
{
	public JavaJarsCtrBO(JavaObjectsCtrBO parent)
	{
		// Has no SO of its own; it shares the parent container's SO.
		super(MessageText.getString("DNAME_JAR_FILES"), parent, parent.getSO());
	}

	public int getAttributes()
	{
		return -5;
	}

	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader col0 = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170);

		ASEBaseHeader[] result = { col0 };

		return result;
	}

	/**
	 * The chain is this container, then JavaObjectsCtrBO, then DatabaseBO. The casts fail if the
	 * node is placed under a different parent.
	 */
	public DatabaseBO getDatabaseBO()
	{
		return (DatabaseBO)((JavaObjectsCtrBO)getParent()).getParent();
	}

	/**
	 * Creates a jar SO without a name for the wizard, and gives the wizard the Java objects
	 * container rather than this node.
	 */
	public AddWizTemplateBO2 getWizTemplateBO()
	{
		DatabaseSO db = (DatabaseSO)getDatabaseBO().getSO();
		JavaJarSO jar = new JavaJarSO(getConnection(), db);
		JavaObjectsCtrBO parent = (JavaObjectsCtrBO)getParent();
		return new JavaClassWizTemplateBO(jar, parent);
	}

	public Vector getItems(int index) throws SQLException
	{
		DatabaseBO dbbo = getDatabaseBO();
		DatabaseSO db = (DatabaseSO)dbbo.getSO();
		JavaJarsCtrSO jars = new JavaJarsCtrSO(getConnection(), db);

		Vector result = new Vector();
		// The wizard entry is left out for read-only databases, so in that case the list holds jar
		// nodes only.
		if (!db.getOption("DB_OP_READ_ONLY"))
			result.addElement(getWizTemplateBO());
		List rows = (List)jars.open(1);
		for (Iterator it = rows.iterator(); it.hasNext();)
		{
			JavaJarSO jar = (JavaJarSO)it.next();
			result.addElement(new JavaJarBO(this, jar));
		}

		return result;
	}

	// Add a New Jar submenu for creating Jar files.
	public SCMenu getCreationMenu()
	{
		// Cached in the inherited _creationMenu field after the first call. It is the same single
		// item that JavaObjectsCtrBO builds.
		if (_creationMenu != null)
			return _creationMenu;
		_creationMenu = new DefaultSCMenu();

		String text = MessageText.getString("MSG_JAR_TYPE");
		String hint = MessageText.getString("CREATION_HINT_NEW_JAR");
		ASEMenuItem item = new ASEMenuItem(
			3060,
			text,
			hint,
			Support.getMnemonic("CREATION_MNEM_NEW_JAR"),
			JavaJarBO.JAR_ICON);
		_creationMenu.addItem(item);

		return _creationMenu;
	}

}
