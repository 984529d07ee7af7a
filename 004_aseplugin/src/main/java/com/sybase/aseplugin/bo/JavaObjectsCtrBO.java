/*
 * Groups a database's Java objects under three child containers, for packages, classes and jars,
 * and creates new jars through a wizard. getItems rebuilds the three containers on every call and
 * keeps references to them, so getJavaClassesCtrBO returns null until the first listing.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.JavaWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.JavaJarSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class JavaObjectsCtrBO extends ASEBaseDBContainer {
	
	private JavaPackagesCtrBO _javaPackagesCtrBO;
	private JavaClassesCtrBO _javaClassesCtrBO;
	private JavaJarsCtrBO _javaJarsCtrBO;

	public JavaObjectsCtrBO(DatabaseBO dbbo) {
		super(ASEUtils.getString("DNAME_JAVA_OBJECTS"), dbbo);
	}
	
	public int getAttributes() {
		return -5;
	}

	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader typeHeader =
			new ASEBaseHeader(
				ASEUtils.getString("DISP_NAME_TEXT"),
				0,
				170);
		ASEBaseHeader[] headers = { typeHeader };

		return headers;
	}
	
	public Vector getItems(int objectFilter, Object[] types) {
		Vector v = new Vector();
		DatabaseBO dbbo = (DatabaseBO)getParent();

		// All three children take this node as parent and dbbo as their database, and they are
		// returned in this order.
		_javaPackagesCtrBO = new JavaPackagesCtrBO(this, dbbo);
		v.add(_javaPackagesCtrBO);
		_javaClassesCtrBO = new JavaClassesCtrBO(this, dbbo);
		v.add(_javaClassesCtrBO);
		_javaJarsCtrBO = new JavaJarsCtrBO(this, dbbo);
		v.add(_javaJarsCtrBO);
		return v;
	}
	
    public JavaClassesCtrBO getJavaClassesCtrBO() {
        return _javaClassesCtrBO;
    }
    
	/**
	 * This is the same jar-creation item that JavaJarsCtrBO offers, and its command 3064 is
	 * handled in onCommand below.
	 */
	public ASEMenuItem[] getCreationMenuItems() {
		String label = ASEUtils.getString("MSG_JAR_TYPE");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_JAR");
		ASEMenuItem jar =
			new ASEMenuItem(3064, label, hint,
				Support.getMnemonic("CREATION_MNEM_NEW_JAR"), JavaJarBO.JAR_ICON);
		
		ASEMenuItem[] items = { jar };

		return items;
	}

	//	 Creation from the toolbar.
	public ASEToolBarButton[] getCreationButtons() {
		String label = ASEUtils.getString("MSG_JAR_TYPE");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_JAR");

		ASEToolBarButton method =
			new ASEToolBarButton(3064, JavaJarBO.NEW_JAR_ICON, label, hint);

		ASEToolBarButton[] buttons = {
			method,
		};

		return buttons;
	}
		
	public void onCommand(JFrame frame, int command, Enumeration items, int NumOfitems) {
		switch (command) {
			case 3064 :
				// The wizard receives a JavaJarSO built from only the connection and the database
				// SO, and it is shown from the given frame.
				JavaJarSO jarSO = new JavaJarSO(getConnection(), getDatabaseSO());
				JavaWizard wiz = new JavaWizard(jarSO, this);
				ASEBaseDialog2.showDialog(frame, wiz);
				break;
			default :
				super.onCommand(frame, command, items, NumOfitems);
		}
	}
		
	/**
	 * Deletion is disabled whenever the database has its read-only option set.
	 */
	public boolean enableDelete() {
		// Disable if DB in read only 
		return !getDatabaseSO().getOption("DB_OP_READ_ONLY");
	}
	
}
