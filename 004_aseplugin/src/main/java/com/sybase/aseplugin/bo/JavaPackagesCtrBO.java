/*
 * Lists Java packages and classes for a database, either at the top level with no SO of its own or
 * beneath a package node. getItems opens a package SO and turns each entry into a JavaClassBO when
 * its level is -1. Any other entry becomes a JavaPackageBO that shares the same DatabaseBO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.JavaPackageInterface;
import com.sybase.aseplugin.so.JavaPackagesCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;

public class JavaPackagesCtrBO extends ASEBaseContainer2 {
	private DatabaseBO _dbbo;

	public JavaPackagesCtrBO(JavaObjectsCtrBO javaObjectsCtrBO, DatabaseBO dbbo) {
		// The top-level container passes no icon and no SO, and getItems builds an SO for it when
		// needed.
		super(ASEUtils.getString("DNAME_PACKAGES"), javaObjectsCtrBO, null);
		_dbbo= dbbo;
	}
	
	public JavaPackagesCtrBO(JavaPackagesCtrBO javaPackageObjectsCtrBO ,
			DatabaseBO dbbo, JavaPackagesCtrSO so, Icon PackageSmallImage) {

		super(javaPackageObjectsCtrBO, so, PackageSmallImage);
		_dbbo= dbbo;
	}

	
	public int getAttributes() {
		return -5;
	}

	
	public ASEBaseHeader[] getHeadings() {
		
		ASEBaseHeader nameHeader = new ASEBaseHeader(
				ASEUtils.getString("DISP_NAME_TEXT"),
				0, 200);

		ASEBaseHeader classValueHeader = new ASEBaseHeader(
				ASEUtils.getString("DISP_JAR_NAME_TEXT"),
				1, 170);
		
		ASEBaseHeader[] headers = { nameHeader, classValueHeader };
		
		return headers;
	}
	
	public Vector getItems(int objectsFilter) throws SQLException {
		JavaPackagesCtrSO so = (JavaPackagesCtrSO) getSO();
		
		// With no SO, a package SO for the whole database is created for this call only and not
		// stored.
		if (so == null) {
			DatabaseSO dbso = (DatabaseSO) _dbbo.getSO();
			so = new JavaPackagesCtrSO(dbso.getConnection(), dbso);
		}

		List list = so.open(1);
		Vector v = new Vector();

		//Iterate thro list and create bo's for javaclass or package with this bo as parent
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			
			JavaPackageInterface classSO = (JavaPackageInterface) iter.next();
			// Level -1 entries must be JavaClassSO and the rest JavaPackagesCtrSO, or the casts
			// fail.
			if (classSO.getLevel() == -1) {
				v.add(new JavaClassBO((JavaClassSO)classSO, this));
			}
			else {
				v.add(new JavaPackageBO(this, _dbbo, (JavaPackagesCtrSO) classSO));
			}
		}
		return v;
	}
	
	
	
}
