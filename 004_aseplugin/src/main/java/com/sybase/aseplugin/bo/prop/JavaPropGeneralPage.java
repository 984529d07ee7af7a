/*
 * Read-only General tab for a Java class: init() copies the package, superclass, class name and
 * the attribute at index 1 from the class state object into labels.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.JavaPropGOGeneralPage;
import com.sybase.aseplugin.so.JavaClassSO;

import java.sql.SQLException;

class JavaPropGeneralPage extends ASEBasePropertiesPage2 {
    
    private JavaPropGOGeneralPage _go = (JavaPropGOGeneralPage)getJPanel();

	public JavaPropGeneralPage(ASEBasePropertiesDialog2 dialog) {

		super(dialog, new JavaPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
	}

	//		 used for context sensitive help
	public String getHelpID() {
		return("HELP_JAVA_PROP_GENERAL_1252");
	}

	//		 override method for page initialization
	public void init() throws SQLException {

        // The creator is not read from the class object, so every class shows the same fixed owner
        // text.
        _go.creatorTextLabel.setText("dbo");
        _go.packageTextLabel.setText(((JavaClassSO)getSO()).getClassPackageName());
        _go.superClassTextLabel.setText(((JavaClassSO)getSO()).getSuperClassName());
        _go.nameTextLabel.setText(((JavaClassSO)getSO()).getClassName());
        // The attribute is cast to String, so a value of any other type there would throw
        // ClassCastException here.
        _go.jarTextLabel.setText((String) ((JavaClassSO) getSO()).getAttribute(1));
	}
}
