/*
 * General property page for a listener: it shows the listener's name and edits its host, port and
 * protocol. Every text change or protocol selection compares the fields with the stored listener
 * values and enables Apply when one differs. deploy copies only the changed fields to the listener
 * and saves the repository only if at least one changed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBListenerPropGOPage1;
import com.sybase.aseplugin.so.EJBListenerSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBListenerPropBOPage1 extends ASEBasePropertiesPage2
        implements DocumentListener, ActionListener
{
    /**
     * The field initializer runs after the superclass constructor returns, so getSO already gives
     * the SO passed to the dialog.
     */
    private EJBListenerSO _so = (EJBListenerSO) getSO();
    private EJBListenerPropGOPage1 _go;

    public EJBListenerPropBOPage1(ASEBasePropertiesDialog2 dialog)
    {
        super(dialog, new EJBListenerPropGOPage1(), MessageText.getString("MSG_GENERAL"));
        _go = (EJBListenerPropGOPage1) getJPanel();
        // Five fixed protocol choices; init then selects the listener's stored protocol.
        _go.protocolComboBox.addItem("iiop");
        _go.protocolComboBox.addItem("http");
        _go.protocolComboBox.addItem("tds");
        _go.protocolComboBox.addItem("iiops");
        _go.protocolComboBox.addItem("https");

        // The document is replaced before the listener is added, because a listener added earlier
        // would stay on the old, discarded document.
        _go.portTextField.setDocument(new NumericsOnlyDocument(true, 0.0F,
                2147483647F));
        _go.portTextField.getDocument().addDocumentListener(this);
        _go.hostTextField.getDocument().addDocumentListener(this);
        _go.protocolComboBox.addActionListener(this);
    }


    /**
     * The setText calls fire document events, which run shouldApplyOn against the stored values.
     */
    public void init() throws SQLException
    {
        _go.nameTextLabel.setText(_so.getName());
        _go.hostTextField.setText(_so.getListener().getHost());
        _go.portTextField.setText(_so.getListener().getPort());
        _go.protocolComboBox.setSelectedItem(_so.getListener().getProtocol());
    }


    /**
     * All three document callbacks do the same thing: they re-check whether any field differs from
     * the stored listener.
     */
    public void changedUpdate(DocumentEvent e)
    {
        textValueChanged();
    }


    public void insertUpdate(DocumentEvent e)
    {
        textValueChanged();
    }


    public void removeUpdate(DocumentEvent e)
    {
        textValueChanged();
    }


    public void textValueChanged()
    {
        shouldApplyOn();
    }


    public void actionPerformed(ActionEvent e)
    {
        shouldApplyOn();
    }


    /**
     * Checks host, then port, then protocol, and enables Apply at the first difference. It never
     * disables Apply, so putting a value back does not turn Apply off. Texts are compared
     * untrimmed, so a host of "abc " differs from a stored "abc".
     */
    private void shouldApplyOn()
    {
        if (!_go.hostTextField.getText().equals(_so.getListener().getHost()))
        {
            enableApplyButton(true);
            return;
        }

        if (!_go.portTextField.getText().equals(_so.getListener().getPort()))
        {
            enableApplyButton(true);
            return;
        }

        if (!((String) _go.protocolComboBox.getSelectedItem())
                .equals(_so.getListener().getProtocol()))
        {
            enableApplyButton(true);
            return;
        }
    }


    /**
     * Writes each changed field, trimmed, to the listener. needsCommit makes saveRepository run
     * only when at least one field changed, and the method returns true with no save when nothing
     * differs. Errors are shown and give false.
     */
    public boolean deploy()
    {
        boolean needsCommit = false;
        try
        {
            if (!_go.hostTextField.getText().equals(_so.getListener().getHost()))
            {
                _so.getListener().setHost(_go.hostTextField.getText().trim());
                needsCommit = true;
            }
            if (!_go.portTextField.getText().equals(_so.getListener().getPort()))
            {
                _so.getListener().setPort(_go.portTextField.getText().trim());
                needsCommit = true;
            }
            // The protocol is written as the combo item itself, without trimming.
            String prot = (String) _go.protocolComboBox.getSelectedItem();
            if (!prot.equals(_so.getListener().getProtocol()))
            {
                _so.getListener().setProtocol(prot);
                needsCommit = true;
            }
            if (needsCommit == true)
            {
                _so.saveRepository();
            }
            return true;
        }
        catch (Exception e)
        {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
            return false;
        }
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
