/*
 * Controller for a dialog that adds or changes a cache memory pool. It holds a single
 * AddChangeMemoryPoolDialogPage, created in init. showDialog installs the controller in an
 * SCDialogSupport, makes it modal and resizable, renders it, and returns the controller. The
 * caller then reads the values the user chose through getters that forward to the page, and reads
 * the outcome through getCloseState.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

class AddChangeMemoryPoolDialog extends ASEDialogController
{
    //--------------------------------------------------------------------------
    //--Fields
    public static final int DLG_CANCEL = 0;
    /**
     * Compared with _closeState; set through setCloseState.
     */
    public static final int DLG_OK = 1;
    private AddChangeMemoryPoolDialogPage _dlgPage;
    /**
     * Defaults to 0, which equals DLG_CANCEL, so it reads as a cancel unless set.
     */
    int _closeState;
    private String _ioBufferChoice = null;
    
    private SCDialogSupport _dlgLocal;
    //--------------------------------------------------------------------------
    public AddChangeMemoryPoolDialog(
        SCDialogSupport dialogContext,
        CacheSO sso,
        boolean _bEditing,
        String buffSize)
    {
        // The one-slot page array is filled by init. _ioBufferChoice must be assigned before init
        // because init passes it to the page.
        super(dialogContext, new SCPageController[1], 0);
        _dlgLocal=dialogContext;
        _ioBufferChoice = buffSize;
        init(sso, _bEditing);
    }
    
    //--------------------------------------------------------------------------
    public static AddChangeMemoryPoolDialog showDialog(SCDialogSupport context,
                CacheSO sso, boolean editing, String bsize)
    {
        AddChangeMemoryPoolDialog dialog =
            new AddChangeMemoryPoolDialog(context,sso,editing, bsize);
        // The controller is fully built, with its page, before it is installed and rendered.
        context.setDialogController(dialog);
        context.setResizable(true);
        context.setModal(true);
        context.setTitle(ASEUtils.getString("MSG_ADD_CHANGE_MEMORY_POOL"));
        context.render();
        return dialog;
    }

    public void init(CacheSO sso,
            boolean editingPool)
    {
        _pageControllers[0] = new AddChangeMemoryPoolDialogPage(
        this,_dlgLocal,sso,_ioBufferChoice, editingPool);
        // A typed reference to the page, used by the getters below.
        _dlgPage = (AddChangeMemoryPoolDialogPage)_pageControllers[0];
    };

    public int getCloseState()
    {
        return _closeState;
    }
    public void setCloseState(int state)
    { _closeState=state; }
    
    public SCDialogSupport getDialogSupport()
    {  return _dlgLocal; }
    /**
     * These getters forward to the page; each one reads the page's current value.
     */
    public String getAmountinPool(){ return _dlgPage.getAmountinPool();}
    public String getAmountWashSize(){ return _dlgPage.getAmountWashSize();}
    public String getBufferSize(){ return _dlgPage.getBufferSize();}
    public String getRemainingSpace(){ return _dlgPage.getRemainingSpace();}
    public String affectedPoolName(){ return _dlgPage.affectedPoolName();}
    public String getPrefetchLimit(){return _dlgPage.getPrefetchLimit();}
    
}
