/*
 * Shows a Java class's details text on a Details tab. init() loads the text from the class state
 * object, removes every "java.lang." prefix with the text area's replaceAll, and leaves the caret
 * at the top.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.JavaPropGODetailsPage;
import com.sybase.aseplugin.so.JavaClassSO;

import java.sql.SQLException;

class JavaPropDetailsPage extends ASEBasePropertiesPage2 {

    private JavaPropGODetailsPage _go = (JavaPropGODetailsPage)getJPanel();

	public JavaPropDetailsPage(ASEBasePropertiesDialog2 dialog) {

		super(dialog, new JavaPropGODetailsPage(),
                      ASEUtils.getString("MSG_DETAILS"));
	}

	//		 used for context sensitive help
	public String getHelpID() {
		return("HELP_JAVA_PROP_DETAILS_1252");
	}

	//		 override method for page initialization
	public void init() throws SQLException {

        String details = ((JavaClassSO)getSO()).getDetails();

		_go.detailsTextArea.setText(details);

        // The area is editable only for the replaceAll step; afterwards it is locked, so the user
        // sees read-only text.
        _go.detailsTextArea.setEditable(true);

        _go.detailsTextArea.setCaretPosition(0);

        _go.detailsTextArea.replaceAll("java.lang.", "");

        _go.detailsTextArea.setCaretPosition(0);

        _go.detailsTextArea.setEditable(false);
    }
}
