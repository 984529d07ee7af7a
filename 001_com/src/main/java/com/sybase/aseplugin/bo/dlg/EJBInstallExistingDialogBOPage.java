/*
 * Page that fills a package combo box from the supplied vector, in vector order, and reports the
 * user's choice either as a single name or as an array of selected items.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.EJBInstallPackageDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

/**
 * BO for the install package dialog page.
 */
class EJBInstallExistingDialogBOPage extends ASEPageController
{
  private EJBInstallPackageDlgGOPage _go;

  public EJBInstallExistingDialogBOPage(EJBInstallExistingDialog dlg, SCDialogSupport support, Vector packageName)
  {
    super(support, new EJBInstallPackageDlgGOPage());

    _go = (EJBInstallPackageDlgGOPage)getJPanel();

    for (int i = 0; i < packageName.size(); i++)
    {
      // Each element is cast to String, so a non-String element fails with a ClassCastException.
      _go.packageCombo.addItem((String)packageName.elementAt(i));
    }
  }

  public boolean onOk()
  {
    // Always lets the dialog close, with no validation.
    return true;
  }

  public String[] getSelectedItems()
  {
    Object[] x=_go.packageCombo.getSelectedObjects();
    String[] result = new String[x.length];
    for(int i=0;i<x.length;i++)
    {
      result[i]=(String) x[i];
    }
    return result;
  }

  public String getSelectedPackageName()
  {
    return (String)_go.packageCombo.getSelectedItem();
  }
}
