/*
 * Builds the page list for a login's properties dialog. A client-mapping page is added only when
 * the login object reports that PAM support applies; otherwise the same five pages appear in the
 * same order.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

 public class LoginProperties extends ASEBasePropertiesDialog2 {
 	public LoginProperties(final SOItemInterface soii, final SCContainer2 container) {
 		super(soii, container);
 	}
 
 	public SCPageController[] getPages() {
 		
 	 	LoginSO _so = (LoginSO) getSO();
 	 	// Stays false if the query fails, so a database error shows an error dialog and then
 	 	// yields the five pages without client mapping.
 	 	boolean isPAMApplicable = false;
	 	try {
	 		isPAMApplicable = _so.isPAMSupportApplicable();
		} catch (SQLException e) {
			String text = e.getMessage();
			Support.showDetailsError(this.getClass(), getJDialog(), text, e);
		}
 		if (isPAMApplicable)
 		return new SCPageController[] { new LoginPropGeneralPage(this),
 				new LoginPropParamsPage(this),
 				new LoginPropDatabasesPage(this),
 				new LoginPropRolesPage(this),
 				new LoginPropUsersPage(this),
 				new LoginPropClientMappingPage(this)};
 		else
 			return new SCPageController[] { new LoginPropGeneralPage(this),
 					new LoginPropParamsPage(this),
 					new LoginPropDatabasesPage(this),
 					new LoginPropRolesPage(this),
 					new LoginPropUsersPage(this)};
 	}
 }
