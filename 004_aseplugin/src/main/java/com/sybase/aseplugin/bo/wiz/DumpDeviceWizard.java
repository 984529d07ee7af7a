/*
 * Runs a three-page dialog that collects a dump device's name, path, type and capacity into the
 * DumpDeviceSO it was given, then lists them on a summary page. The name page proposes a device
 * name from the chosen file, checks the directory on a local connection, and checks the name
 * before copying name and path into _ddso. The advanced page writes type and capacity text at
 * deploy, and the summary page reads all four back. The pages share the outer _ddso field, which
 * releaseResources sets to null, so no page may read it after release.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DumpDevicesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeEvent;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeListener;
import com.sybase.aseplugin.go.wiz.DumpDeviceWizGOPage1;
import com.sybase.aseplugin.go.wiz.DumpDeviceWizGOPage2;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.central.SCPageController;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * Wizard for adding a Dump Device.
 */
public class DumpDeviceWizard extends ASEBaseWizardDialog2
{
    /**
     * The same object passed to super, kept with its concrete type so the inner pages can set
     * dump-device fields without casting.
     */
    private DumpDeviceSO _ddso;

    public DumpDeviceWizard(DumpDeviceSO dso, DumpDevicesCtrBO ctr)
    {
        super(dso, ctr, ASEUtils.getString("MSG_ADD_DUMPDEVICE"));
        _ddso = dso;
    }

    public SCPageController[] getPages()
    {
        // The array order is the step order; the summary page shows values written by the earlier
        // pages' onWizardNext and deploy.
        return new SCPageController[] { new DumpDeviceWizNamePage(this),
                new DumpDeviceWizAdvancedPage(this),
                new DumpDeviceSummaryPage(this) };
    }

    public void releaseResources()
    {
        _ddso = null;
        super.releaseResources();
    }

    // Page 1: Name
    class DumpDeviceWizNamePage extends ASEBaseWizDocPage
    {
        /**
         * Field initializers run after the superclass constructor, so getJPanel is called once the
         * panel built in the constructor has been passed to super.
         */
        private DumpDeviceWizGOPage1 _go = (DumpDeviceWizGOPage1) getJPanel();

        public DumpDeviceWizNamePage(DumpDeviceWizard wiz)
        {
            super(wiz, new DumpDeviceWizGOPage1(), 
		  ASEUtils.getString("MSG_DUMP_DEVICE_WIZ_PAGE1"));
        }

        public void init()
        {
            boolean connLocal = getSO().getConnection().isLocal();
            _go.deviceFileNameEditor.setConnectionLocal(connLocal);
            _go.deviceFileNameEditor.setParentWindow(getJDialog());
            // Both documents report to this one listener, so textValueChanged has to tell them
            // apart by document.
            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.deviceFileNameEditor.addDocumentListener(this);
        }

        public void textValueChanged(DocumentEvent evt)
        {
            if (evt.getDocument() == 
		_go.deviceFileNameEditor.getTextField().getDocument()) {
                // Only the last dot is stripped: "/dumps/nightly.dmp" gives "nightly.dmp", the dot
                // sits at index 7, and "nightly" goes to getIdFromFileName; "a.b.dmp" gives "a.b";
                // a name with no dot is passed whole.
                String dfname = new File(getFileName()).getName();
                int pos = dfname.toLowerCase().lastIndexOf('.');
                String dname;
                if (pos == -1) {
                    dname = Support.getIdFromFileName(dfname);
                } else {
                    dname = Support.getIdFromFileName(
			dfname.substring(0, pos));
                }
                // Replaces any name the user typed whenever the file changes. The name document
                // then fires back into textValueChanged, but that call skips this branch, so it
                // does not loop.
                _go.nameTextField.setText(dname);
            }
            enableComponents();
        }

        public void enableComponents()
        {
            // Text made only of spaces counts as empty after trim; both fields must be filled
            // before Next is enabled and the page is marked modified.
            boolean enable = getFileName().trim().length() > 0;
            boolean dnameenable = getDeviceName().trim().length() > 0;
            enable = (enable && dnameenable) ? true : false;
            enableNextButton(enable);
            setPageModified(enable);
        }

        /**
         * Returns 0 to let the wizard advance and -1 to stay on this page.
         */
        public int onWizardNext()
        {
            try {
                boolean connLocal = getSO().getConnection().isLocal();
                boolean dirExists = true;
                // The directory check runs only on a local connection; for a remote one dirExists
                // stays true and the path is accepted as typed.
                if (connLocal) {
                   dirExists = Support.doesDirExist(getFileName());
                }
                if (!dirExists) {
                    ASEMessageText msg =
			new ASEMessageText(
		                ASEUtils.getString("ERR_DIRECTORY_NOT_FOUND"), 
                                Support.getDirFromPath(getFileName()));
                    Support.showError(getConnection(),
                                      this.getClass(), getJDialog(),
                                      msg.toString());
                    // Selects the path text so the user can retype it straight away.
                    _go.deviceFileNameEditor.selectAll();
                    return -1;
                } else {
                    String dname = getDeviceName();
                    // The name goes onto the SO before verifyObjectName so the check sees the
                    // candidate name.
                    _so.setName(dname);
                    if (Support.verifyObjectName(_so, getJDialog(),
                                                 _go.nameTextField)) {
                        String fname = getFileName();
                        // Name and path reach _ddso only after the name passes verification, so a
                        // rejected name leaves the summary values unchanged.
                        _ddso.setDumpDeviceName(dname);
                        _ddso.setPath(fname);
                    } else {
                        return -1;
                    }
                }
            } catch (SQLException ex) {
                // A SQLException from any of the checks shows a detailed error and keeps the
                // wizard on this page.
                Support.showDetailsError(getConnection(), this.getClass(),
                                         getJDialog(), ex.getMessage(), ex);
                return -1;
            }
            return 0;
        }

        public String getFileName()
        {
            return _go.deviceFileNameEditor.getFileName();
        }

        public String getDeviceName()
        {
            return _go.nameTextField.getText();
        }

        public void releaseResources()
        {
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.deviceFileNameEditor.removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    // Page 2: Advanced Information
    class DumpDeviceWizAdvancedPage extends ASEBaseWizardPage2 implements
            ASELongSpinBoxChangeListener
    {
        private DumpDeviceWizGOPage2 _go = (DumpDeviceWizGOPage2) getJPanel();

        public DumpDeviceWizAdvancedPage(DumpDeviceWizard wiz)
        {
            super(wiz, new DumpDeviceWizGOPage2(), 
		  ASEUtils.getString("MSG_DUMP_DEVICE_WIZ_PAGE2"));
            // The capacity controls start disabled; only the tape button's listener turns them on.
            _go.capacitySpinBox.addSpinBoxChangeListener(this);
            _go.capacityLabel.setEnabled(false);
            _go.capacityLabelUnit.setEnabled(false);
            _go.capacitySpinBox.setEnabled(false);

            // Neither listener reads e.getStateChange, so each one runs when its button is
            // deselected as well as when it is selected.
            _go.diskDumpDeviceButton.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e)
                    {
                        _go.capacityLabel.setEnabled(false);
                        _go.capacityLabelUnit.setEnabled(false);
                        _go.capacitySpinBox.setEnabled(false);
                        // Turns the buttons back on in case valueChanged turned them off for a
                        // zero capacity.
                        enableFinishButton(true);
                        enableNextButton(true);
                    }
                });

            _go.tapeDumpDeviceButton.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e)
                    {
                        _go.capacityLabel.setEnabled(true);
                        _go.capacityLabelUnit.setEnabled(true);
                        _go.capacitySpinBox.setEnabled(true);
                        _go.capacitySpinBox.requestFocusInWindow();
                    }
                });
        }

        public void enableComponents()
        {
            enableNextButton(true);
            enableFinishButton(true);
        }

        public void valueChanged(ASELongSpinBoxChangeEvent e)
        {
            // Capacity must be above zero: a value of 0 disables both Next and Finish.
            if (_go.capacitySpinBox.getValue() > 0) {
                enableNextButton(true);
                enableFinishButton(true);
            } else {
                enableNextButton(false);
                enableFinishButton(false);
            }
        }

        /**
         * The tape branch stores type "3" and the spin box's raw text; the other branch stores "2"
         * and a not-applicable message. The summary shows these strings as they are.
         */
        public boolean deploy()
        {
            if (_go.tapeDumpDeviceButton.isSelected()) {
                _ddso.setDeviceType("3");
                _ddso.setCapacityText(_go.capacitySpinBox.getTextField()
                                      .getText());
            } else {
                _ddso.setDeviceType("2");
                _ddso.setCapacityText(ASEUtils.getString("MSG_NOT_APPLICABLE"));
            }
            return true;
        }

        public void releaseResources()
        {
            // The listener is removed while _go is still set, since _go is set to null right
            // after.
            _go.capacitySpinBox.removeSpinBoxChangeListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    // Page 3: Summary
    class DumpDeviceSummaryPage extends SummaryWizBOPage
    {
        public DumpDeviceSummaryPage(DumpDeviceWizard wiz)
        {
            super(wiz, ASEImages.getDumpDeviceWizardImage());
        }

        public void enableComponents()
        {
            // Clears earlier rows first so that returning to this page does not add the items
            // twice.
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"),
                           _ddso.getDumpDeviceName());
            addSummaryItem(ASEUtils.getString("MSG_PATH"), _ddso.getPath());
            addSummaryItem(ASEUtils.getString("DISP_TYPE_TEXT"),
                           _ddso.getDeviceType());
            addSummaryItem(ASEUtils.getString("MSG_CAPACITY"),
                           _ddso.getCapacityText());
            setSummaryInfo(getSummary());
        }
    }
}
