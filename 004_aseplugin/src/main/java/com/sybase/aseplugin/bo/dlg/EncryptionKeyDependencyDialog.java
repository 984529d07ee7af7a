/*
 * Wraps the encryption-key dependency page in a resizable dialog titled with the key's fully
 * qualified name; showDialog installs the controller, renders it and returns the dialog object.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

public class EncryptionKeyDependencyDialog extends ASEDialogController
{
   public EncryptionKeyDependencyDialog( SCDialogSupport support, KeySO KeySO )
   {
      super( support, new SCPageController[1], 0);

      // The single page slot is filled after super returns, and the page receives the same support
      // and key object.
      _pageControllers[0] = (SCPageController)new EncryptionKeyDependencyBOPage(support, KeySO);
   }

   public static EncryptionKeyDependencyDialog showDialog( SCDialogSupport support, KeySO KeySO )
   {
		EncryptionKeyDependencyDialog dialog = new EncryptionKeyDependencyDialog( support, KeySO);

		support.setDialogController( dialog );
		support.setResizable( true );
		support.setTitle( ASEUtils.getString( "MSG_ENCRYPTION_KEY_TYPE" ) + " " + 
		KeySO.getFullyQualifiedName() + " " +
		ASEUtils.getString( "CONTEXT_MENU_DEPENDENCIES_TEXT" ) );
		// The boolean that render() returns is ignored, and the dialog object is returned instead.
		support.render();
		return dialog;
   }
}
