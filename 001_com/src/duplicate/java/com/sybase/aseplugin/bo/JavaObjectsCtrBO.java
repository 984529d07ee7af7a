/*
 * Groups a database's Java objects into three child containers: packages, classes and jars. When
 * the database is not read-only, an add-class wizard entry is placed before them. getItems builds
 * these children again on each call and stores them in fields, and getJavaClassesCtrBO exposes the
 * classes container from the latest call.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.util.Vector;

public class JavaObjectsCtrBO extends ASEBaseContainer2
{
	/**
	 * Shares the database node's SO, so getSO here returns the database SO.
	 */
	public JavaObjectsCtrBO(DatabaseBO db)
	{
		super(MessageText.getString("DNAME_JAVA_OBJECTS"), db, db.getSO());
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

	public AddWizTemplateBO2 getWizTemplateBO()
	{
		DatabaseBO dbbo = (DatabaseBO)getParent();
		DatabaseSO db = (DatabaseSO)dbbo.getSO();
		JavaJarSO jar = new JavaJarSO(getConnection(), db);
		return new JavaClassWizTemplateBO(jar, this);
	}

	/**
	 * Set only by getItems; each call replaces them with new instances.
	 */
	private JavaPackagesCtrBO _javaPackagesCtrBO;
	private JavaClassesCtrBO _javaClassesCtrBO;
	private JavaJarsCtrBO _javaJarsCtrBO;

	/**
	 * The order of the returned list is wizard (if present), packages, classes, jars. The packages
	 * container also gets the database node, which it uses when it has no SO of its own.
	 */
	public Vector getItems(int index)
	{
		Vector result = new Vector();

		DatabaseBO dbbo = (DatabaseBO)getParent();
		DatabaseSO db = (DatabaseSO)dbbo.getSO();
		if (!db.getOption("DB_OP_READ_ONLY"))
			result.add(getWizTemplateBO());

		_javaPackagesCtrBO = new JavaPackagesCtrBO(this, dbbo);
		result.add(_javaPackagesCtrBO);

		_javaClassesCtrBO = new JavaClassesCtrBO(this);
		result.add(_javaClassesCtrBO);

		_javaJarsCtrBO = new JavaJarsCtrBO(this);
		result.add(_javaJarsCtrBO);

		return result;
	}

	/**
	 * Returns null until getItems has run. After that it returns the instance from the most recent
	 * call.
	 */
	public JavaClassesCtrBO getJavaClassesCtrBO()
	{
		return _javaClassesCtrBO;
	}

	// Add a New Jar submenu for creating Jar files.
	public SCMenu getCreationMenu()
	{
		// Cached in _creationMenu. It holds one "new jar" item with command 3060 and the shared
		// jar icon.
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
