package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.go.ASELongSpinBoxChangeEvent;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DumpDeviceWizGOPage2;
import com.sybase.aseplugin.so.DumpDeviceSO;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Class handles the backend work for the dump device wizard's page 2.
 * <b>NOTE:</b><br>
 * This is not a base class and only used internally by the other classes in the
 * package.
 */
class DumpDeviceWizBOPage2 extends ASEBaseWizardPage2 implements ASELongSpinBoxChangeListener {

    /** The wizard go. */
    private DumpDeviceWizGOPage2 _go;

    /** This is the user data used in this wizard. */
    private DumpDeviceSO _so;

    /**
     * Constructor for this page.
     * 
     * @param wizard
     *            The wizard this page belongs to.
     */
    public DumpDeviceWizBOPage2(final DumpDeviceWizard wizard) {
        // The panel is created here so the casts below can read it back through getJPanel().
        super(wizard, new DumpDeviceWizGOPage2(), MessageText.getString("MSG_DUMP_DEVICE_WIZ_PAGE2"));

        _go = (DumpDeviceWizGOPage2)getJPanel();
        _so = (DumpDeviceSO)getSO();

        /* Add the listener */
        _go.capacitySpinBox.addSpinBoxChangeListener(this);

        /* Initialize some values */
        _go.capacityLabel.setEnabled(false);
        // The page starts in the disk state: capacity is disabled and blank until tape is chosen.
        _go.capacityLabelUnit.setEnabled(false);
        _go.capacitySpinBox.setEnabled(false);
        _go.capacitySpinBox.getTextField().setText("");

        /* Define the listener for toggle button state */
        _go.diskDumpDeviceButton.addItemListener(new ItemListener() {
            // Runs on every state change of the disk button, both selecting and deselecting it.
            public void itemStateChanged(ItemEvent event) {
                /* Initialize the tape widget area to disabled */
                _go.capacityLabel.setEnabled(false);
                _go.capacityLabelUnit.setEnabled(false);

                /* Set the spin box value to blank */
                _go.capacitySpinBox.getTextField().setText("");
                // A blank, disabled spin box is not read by deploy() for disk devices.
                _go.capacitySpinBox.setEnabled(false);
                enableFinishButton(true);
                enableNextButton(true);
            }
        });

        /* Define the listener for toggle button state */
        _go.tapeDumpDeviceButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                /* Enable the tape widget area to activated */
                _go.capacityLabel.setEnabled(true);
                _go.capacityLabelUnit.setEnabled(true);

                /* Reset the spin box value to 1 */
                _go.capacitySpinBox.setEnabled(true);
                // A value of 1 passes the greater-than-zero check in valueChanged().
                _go.capacitySpinBox.setValue(1);
                _go.capacitySpinBox.requestFocus();
            }
        });
    }

    /**
     * Called after start up.
     * 
     * @return True, all was successful.
     */
    public boolean onSetActive() {
        // Both buttons are enabled on activation, whatever the spin box currently holds.
        enableNextButton(true);
        enableFinishButton(true);

        return true; // Allow active
    }

    /**
     * valueChanged Use this method to verify that the capacity value is greater than zero.
     * Enable/disable next and finish buttons accordingly
     * 
     * @param event
     *            The event that was generated.
     */
    public void valueChanged(ASELongSpinBoxChangeEvent event) {
        // Verify capacity value before other operations.
        if (_go.capacitySpinBox.getValue() > 0) {
            enableNextButton(true);
            enableFinishButton(true);
        }
        else {
            enableNextButton(false);
            enableFinishButton(false);
        }
    }

    /**
     * Called when the finish button has been pushed. Transfers the device type
     * and capacity into the SO.
     * 
     * @return Always true.
     */
    public boolean deploy() {

        if (_go.tapeDumpDeviceButton.isSelected()) {
            // The capacity is stored as the raw spin box text, not as the int value.
            _so.setDeviceType("3");
            _so.setCapacityText(_go.capacitySpinBox.getTextField().getText());
        }
        else {
            // Disk devices store the fixed text "n/a" as their capacity.
            _so.setCapacityText("n/a");
        }
        return true;
    }
}
