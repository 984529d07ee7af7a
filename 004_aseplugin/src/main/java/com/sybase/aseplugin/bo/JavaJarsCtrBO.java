/*
 * Lists the jars installed in one database, wrapping each child SO in a JavaJarBO. The new-jar
 * command 3064 is forwarded to the parent JavaObjectsCtrBO, which opens the creation wizard.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.aseplugin.so.JavaJarsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class JavaJarsCtrBO extends ASEBaseContainer2 {
	
	public JavaJarsCtrBO(JavaObjectsCtrBO objectsBO, DatabaseBO dbbo) {
		super(ASEUtils.getString("DNAME_JAR_FILES"), objectsBO);
		JavaJarsCtrSO so =
			new JavaJarsCtrSO(
				getConnection(),
				(DatabaseSO) dbbo.getSO());

		// The container SO targets dbbo's database on this node's connection.
		setCtrSO(so);
	}
	
	public int getAttributes() {
		return -5;
	}
	
	public ASEBaseHeader[] getHeadings() {
		
		ASEBaseHeader nameHeader = new ASEBaseHeader(
			ASEUtils.getString("DISP_NAME_TEXT"),
			0, 170);

		ASEBaseHeader[] headers = { nameHeader };
		
		return headers;
	}



	/**
	 * Walks two levels up. It assumes the parent is a JavaObjectsCtrBO whose own parent is a
	 * DatabaseBO, so any other tree shape fails with a ClassCastException.
	 */
	public DatabaseBO getDatabaseBO() {
		JavaObjectsCtrBO javaObjectsCtrBO = (JavaObjectsCtrBO)getParent();
		DatabaseBO dbBO = (DatabaseBO)javaObjectsCtrBO.getParent();
		return dbBO;
	}
	
	//	 Item object creation.
	public ASEBaseItem2 getItemBO(ASEBaseItemSO childSO) {
		ASEBaseItem2 bo = null;
		// Each child SO must be a JavaJarSO, and the new node gets this container as its parent.
		bo = new JavaJarBO(this, (JavaJarSO) childSO);
		return bo;
	}

	//	 Creation from the menu.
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
			// The parent handles the new-jar command, so this menu item and toolbar button act
			// like those on the Java objects node. Other commands go to the base class.
			case 3064 : {
				getParent().onCommand(frame, command, items , NumOfitems);
				break;
			}
			default: super.onCommand(frame, command, items, NumOfitems);
		}
	}
}
