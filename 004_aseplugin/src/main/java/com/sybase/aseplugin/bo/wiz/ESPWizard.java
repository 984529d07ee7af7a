/*
 * Runs a three-page dialog for adding an extended stored procedure to the ESPSO it was given: a
 * name-and-owner page, a page for choosing the library file, and a summary. The owner choices and
 * the default owner come from the SO's database object. The library page writes to the SO only at
 * deploy, and the summary reads name, owner and filename back from that same SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ESPWizGOPage2;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.List;

import javax.swing.event.DocumentEvent;

/**
 * Wizard for adding a new extended stored procedure.
 */
public class ESPWizard extends ASEBaseWizardDialog2
{
    public ESPWizard(ESPSO vso, SCContainer2 so)
    {
        super(vso, so, ASEUtils.getString("MSG_ADD_ESP"));
    }

    public SCPageController[] getPages()
    {
        return new SCPageController[] { new ESPWizNamePage(this),
                new ESPWizLibraryPage(this),
                new ESPWizSummaryPage(this) };
    }

    public void releaseResources()
    {
        super.releaseResources();
    }

    //Page 1: Name
    class ESPWizNamePage extends NameOwnerWizBOPage
    {
        public ESPWizNamePage(ESPWizard wiz)
        {
            super(wiz, ASEImages.getEspWizardImage(),
                  ASEUtils.getString("ESP_WIZ_SENT_WELCOME"),
                  ASEUtils.getString("ESP_WIZ_SENT_INTRO"),
                  ASEUtils.getString("ESP_WIZ_QUES_NAME"),
                  ASEUtils.getString("ESP_WIZ_QUES_CREATOR"));
        }

        /**
         * Sets the database's current user as the default owner before returning the owner list,
         * so the default is in place when the list is filled. A SQLException from either call
         * passes to the caller.
         */
        public List<String[]> getOwnerList() throws SQLException
        {
            /*
             * Set the default owner
             */
            setDefaultOwner(((ESPSO) getSO()).getDatabaseSO().getCurrentUser());
            return ((ESPSO) getSO()).getDatabaseSO().getOwnerList();
        }
    }

    // Page 2: ESP Library
    class ESPWizLibraryPage extends ASEBaseWizDocPage
    {
        /**
         * Initialized after the superclass constructor has run, so it gets the ESPWizGOPage2 built
         * in the constructor.
         */
        private ESPWizGOPage2 _go = (ESPWizGOPage2) getJPanel();

        public ESPWizLibraryPage(ESPWizard wiz)
        {
            super(wiz, new ESPWizGOPage2(), 
		  ASEUtils.getString("MSG_ESP_WIZ_PAGE2"));
        }

        public void init()
        {
            boolean connLocal = getSO().getConnection().isLocal();
            _go.dllNameEditor.setConnectionLocal(connLocal);
            _go.dllNameEditor.setParentWindow(getJDialog());
            // Only the library editor is watched; each edit re-runs enableComponents.
            _go.dllNameEditor.addDocumentListener(this);
        }

        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        public void enableComponents()
        {
            // Both Next and Finish stay disabled until the library name has non-space text.
            boolean enable = getDLLName().trim().length() > 0;
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        public String getDLLName()
        {
            return _go.dllNameEditor.getFileName();
        }

        public boolean deploy()
        {
            // Attribute 1 gets the value Support.getFnameFromPath derives from the chosen path,
            // not the path as typed.
            String dll = Support.getFnameFromPath(getDLLName(), true);
            ((ESPSO) getSO()).setAttribute(1, dll);
            return true;

        }

        public void releaseResources()
        {
            _go.dllNameEditor.removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    // Page 3: Summary
    class ESPWizSummaryPage extends SummaryWizBOPage
    {
        public ESPWizSummaryPage(ESPWizard wiz)
        {
            super(wiz, ASEImages.getEspWizardImage());
        }

        public void enableComponents()
        {
            // Clears earlier rows first so that returning to this page does not add the items
            // twice.
            clearSummaryItems();
            ESPSO espso = (ESPSO) getSO();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"),
                           espso.getName());
            addSummaryItem(ASEUtils.getString("MSG_OWNER"), espso.getOwner());
            addSummaryItem(ASEUtils.getString("MSG_DLL_NAME"),
                           espso.getFilename());
            setSummaryInfo(getSummary());
        }
    }
}
