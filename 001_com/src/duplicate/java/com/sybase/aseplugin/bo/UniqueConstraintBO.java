package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UniqueConstraintProperties;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import javax.swing.ImageIcon;

/**
 * Represents Unique Constraints.
 */
public class UniqueConstraintBO extends ASEBaseItem2 {

	/** The image icon for the primary key*/
	public static final ImageIcon ICON_PRIMARY_KEY = new ImageIcon(
			ASEImages.getPrimaryKeySmallImage());

	/** The image icon for this element*/
	public static final ImageIcon ICON_UNIQUE_KEY = new ImageIcon(
			ASEImages.getUniqueConstraintSmallImage());

	/** Constructor */
	public UniqueConstraintBO(UniqueConstraintSO ucSO, ASEBaseContainer2 p) {
		super(ucSO, p, ICON_UNIQUE_KEY);
		// set the icon for the primary key
		if (ucSO.IsOnPrimaryKey()) {
			setImageIcon(ICON_PRIMARY_KEY);
		}
	}

	/** Gets the property sheet for the unique constraint object */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new UniqueConstraintProperties((UniqueConstraintSO) getSO(),
				getParent());
	}

	public String[] getDDLGenParams() {
		UniqueConstraintSO ucSO = (UniqueConstraintSO) getSO();
		String fullname = ucSO.getDatabaseName() + "." + ucSO.getOwner() + "."
				+ ucSO.getTableName() + "." + ucSO.getName();
		// The name is database.owner.table.constraint. For example, database "db", owner "dbo",
		// table "t" and constraint "c" give "-Ndb.dbo.t.c".
		return new String[] { "-N" + fullname, "-TKC" };
	}
}
