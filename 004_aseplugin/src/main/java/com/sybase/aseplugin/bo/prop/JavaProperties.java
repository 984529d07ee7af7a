/*
 * Property dialog for a Java class state object held in a generic container, showing a General
 * page and a Details page that are built new on each getPages call.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class JavaProperties extends ASEBasePropertiesDialog2 {

	public JavaProperties(JavaClassSO cso, SCContainer2 jcont) {

		super(cso, jcont);
	}

	public SCPageController[] getPages() {
		
		JavaPropGeneralPage gp = new JavaPropGeneralPage(this);
		JavaPropDetailsPage dp = new JavaPropDetailsPage(this);
		
		return (new SCPageController[] { gp, dp });
	}
}
