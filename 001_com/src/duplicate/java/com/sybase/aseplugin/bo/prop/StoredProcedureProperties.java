/*
 * Builds the properties dialog for one stored procedure with three pages in tab order: general,
 * parameters with its own help ID, and permissions. The StoredProcedureSO and the parent container
 * go to the base dialog, and the general and permissions pages read the SO back through getSO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/*****************************************************************************
**
** This dialog lists the three property pages for class StoredProcedurePropGeneralPage, 
** ProcedurePropParamsPage and StoredProcedurePropPermissionPage.
*/


public class StoredProcedureProperties extends ASEBasePropertiesDialog2
{
  public StoredProcedureProperties(StoredProcedureSO so, SCContainer2 parent)
  {
       super(so,parent);
  }

  public SCPageController[] getPages()
  {
       return new SCPageController[] {
            new StoredProcedurePropGeneralPage(this),
            new ProcedurePropParamsPage(this, "HELP_STORED_PROCEDURE_PROP_PARAMETERS_1252"),
            new StoredProcedurePropPermissionPage(this)
       };
  }



}

/*-------------------------------------------------------------------------*/
