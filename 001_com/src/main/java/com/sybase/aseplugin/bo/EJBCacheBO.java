package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EJBCacheProperties;
import com.sybase.aseplugin.so.EJBCacheSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Tree item for one installed connection cache. Its context menu offers only delete and
 * properties.
 */
public class EJBCacheBO extends ASEBaseItem2 {

    private static final Icon _image = new ImageIcon( ASEImages.getEJBConnCacheSmallImage());

    /**
     *
     * @param so
     * @param parent
    */
    public EJBCacheBO(EJBCacheSO so, ASEBaseContainer2 parent)
    {
        super(so , parent , _image);

    } // end constructor


    /**
    * returns a menu object that specifies what type of commands are supported
    * and displayed through the context menu.
    */
    public SCMenu getContextMenu()
    {
       ASEMenu cMenu = new ASEMenu();

       cMenu.addItem(ASEMenuItem.getDeleteMenuItem());
       cMenu.addItem(new ASEMenuItem());
       cMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

       return cMenu;

    } // end getContextMenu()


    /**
    * performs whatever actions are specified by the passed command
    * on the given facility collection.
    * @param source  the application frame
    * @param command an integer representation of the action to perform
    * @param items   an enumeration of selected items
    * @param value   unused
    */
    public void onCommand (JFrame source , int command , Enumeration items, int value) 
    {
        switch (command) {

        case 100 :
        case 107 : {
               // One properties dialog is shown per selected element. The parent is refreshed only
               // once, after the loop ends.
               while (items.hasMoreElements()) {

                   ASEBaseItem2 item = (ASEBaseItem2) items.nextElement();

                   ASEBasePropertiesDialog2.showDialog(source, item.getPropertiesDialog(), false,false);
               }

               ((EJBCachesCtrBO) getParent()).refresh();
            }
            break;

        case 106: 
            {
           // Collection to be deleted
            ArrayList filteredItems = new ArrayList();

            // batch operation: take all selected items
            if (isOkToBatch(command))
               filteredItems = Support.enumToArrayList(items);
            else
               filteredItems.add(this); // just add 'this'

            DeleteObjectsDialog doDialog = new DeleteObjectsDialog(
               Support.createDialogSupport(source) ,
               MessageText.getString("MSG_OBJECTS") , // the default object name
               filteredItems); // the filter items

            // Nothing is removed unless the user confirms the dialog.
            if (doDialog.show()){
				Support.getViewerSupport().startWait();
				int _totalCount = filteredItems.size();
				try{
					// Every entry must be an EJBCacheBO or the cast fails. The first failure stops
					// the loop, so caches removed before it stay removed, the parent is not
					// refreshed and the error is shown.
					for (int index = 0; index < _totalCount; index++){
						EJBCacheBO _so = (EJBCacheBO) filteredItems.get(index);
						EJBCacheSO so = (EJBCacheSO) _so.getSO();
						so.removeConnectionCache();
					}

					((EJBCachesCtrBO) getParent()).refresh(); // refresh parent cause this object doesn't exist anymore
				}catch (Exception e){
					Support.showDetailsError(null, this.getClass(), e.getMessage() , e);
				}
				// Reached after both success and a caught exception, so the wait started above is
				// ended in either case.
				Support.getViewerSupport().endWait();
            }
               }
            break;
        } // end switch

    } // end onCommand()

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new EJBCacheProperties(getSO(), getParent());

    } // end getPropertiesDialog()

} // end of class EJBCacheBO
