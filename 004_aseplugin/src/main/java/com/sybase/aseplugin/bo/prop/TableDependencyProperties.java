package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCPageController;

/**
 * Dialog for one table with two pages: objects that refer to the table, and objects the table
 * refers to.
 */
class TableDependencyProperties extends
                                    ASEBasePropertiesDialog2 {

    /**
    *  Construct this form
    *
    * @param   tab the table whose dependencies are shown
    * @param   ctr the tables container of the table
    *
    **/
	public TableDependencyProperties(TableSO tab, TablesCtrBO ctr) {
        super(tab, ctr);
 	}

    /**
     * Page order sets tab order; every call builds new page instances.
     */
    public SCPageController[] getPages() {

        TableDependBOPage1 page1 = 
            new TableDependBOPage1(this);
        TableDependBOPage2 page2 = 
            new TableDependBOPage2(this);
    
        SCPageController[] pages = 
            new SCPageController[]{page1, page2};
        
 		return pages;
    }

	public String getDialogDisplayName() {
		return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
	}
}
