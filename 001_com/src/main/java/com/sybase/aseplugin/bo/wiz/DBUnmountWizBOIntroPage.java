/*
 * Opening page of the unmount wizard, showing its intro panel under the page title with no
 * behavior beyond the base page.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOIntroPage;

class DBUnmountWizBOIntroPage extends ASEBaseWizardPage2 {

  public DBUnmountWizBOIntroPage(DatabaseUnmountWizard parent) {
    super(parent, 
          new DBUnmountWizGOIntroPage(),
          MessageText.getString("DB_UNMOUNT_WIZ_PAGE1_TITLE"));
  }
}
