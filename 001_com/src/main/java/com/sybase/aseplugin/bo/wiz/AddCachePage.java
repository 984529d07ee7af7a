/*
 * Second page of the cache wizard, where the user enters a cache size and picks its unit: pages,
 * KB, MB or GB. Each edit of the size field recomputes the size in KB into _dActualSizeInKB, and
 * that value drives Next, Finish and the overhead button. Switching units rewrites the field and
 * the available-space label in the new unit, and the overhead button reports the memory the cache
 * needs to manage itself. deploy rejects sizes under 512 KB and stores the text, the unit and the
 * KB size in the CacheSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.CacheWizGOPage2;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AddCachePage
    extends ASEBaseWizardPage2
    implements DocumentListener, ActionListener
{
    private CacheWizGOPage2 _go;
    /**
     * Size in KB derived from the field and the unit. It holds the last computed value and is only
     * refreshed while the field is not empty.
     */
    private double _dActualSizeInKB = 0;
    /**
     * Remaining space read in init. The KB case shows it without conversion, so it is held in KB.
     */
    private int _leftSpace;
    private String MSG_PAGES, MSG_KB, MSG_MB, MSG_GB;
    private CacheSO _cacheSO;

    public AddCachePage (CacheWizard parent)
    {
        super (parent, new CacheWizGOPage2(),
               MessageText.getString ("MSG_CACHE_WIZ_PAGE2"));

        _go = (CacheWizGOPage2) getJPanel();
        _cacheSO= (CacheSO) getSO();
	    MSG_PAGES = MessageText.getString ("MSG_PAGES");
	    MSG_KB = MessageText.getString ("MSG_KB");
	    MSG_MB = MessageText.getString ("MSG_MB");
	    MSG_GB = MessageText.getString ("MSG_GB");

        Support.fillUnitList (_go.sizeUnitComboBox);
        // The document is replaced before the listener is attached, because a listener added to
        // the old document would miss later edits.
        _go.sizeTextField.setDocument (new NumericsOnlyDocument (false));
        _go.sizeTextField.getDocument().addDocumentListener (this);
        // Index 2 is MB, matching init, which shows the available space in MB. It is selected
        // before the action listener is added, so this first selection does not run the
        // unit-switch code.
        _go.sizeUnitComboBox.setSelectedIndex (2);
        _go.sizeUnitComboBox.addActionListener (this);
        _go.overheadButton.addActionListener (this);
    }

    /**
     * With an empty field all three controls are disabled. Otherwise they are enabled only when
     * the computed KB size is positive, so a typed 0 also disables them.
     */
    public void textValueChanged()
    {
        if (_go.sizeTextField.getText().length() != 0)
        {
            _dActualSizeInKB = getCacheSizeInKB();
            enableNextButton (_dActualSizeInKB > 0);
            enableFinishButton (_dActualSizeInKB > 0);
            _go.overheadButton.setEnabled( _dActualSizeInKB > 0 );
        }
        else
        {
            enableNextButton (false);
            enableFinishButton (false);
            _go.overheadButton.setEnabled (false);
        }
    }


    /**
     * Gets the cache size in kb from the TextField and Unit box.
     */
    public double getCacheSizeInKB()
    {
        // The index order is 0 pages, 1 KB, 2 MB, 3 GB, as in the switches below; for example,
        // 2048 with index 1 gives 2048.0 KB. Any other index keeps the previous KB value. The
        // result is also stored in the field and marks the page modified.
        int index = _go.sizeUnitComboBox.getSelectedIndex();
        double dEnteredValue= Double.valueOf (_go.sizeTextField.getText()
            ).doubleValue();

        if (index == 0)
        {
            _dActualSizeInKB = _cacheSO.multipleByPage (dEnteredValue);
        }
        else if (index == 1)
        {
            _dActualSizeInKB = dEnteredValue;
        }
        else if (index == 2)
        {
            _dActualSizeInKB = _cacheSO.multipleByMB (dEnteredValue);
        }
        else if (index == 3)
        {
            _dActualSizeInKB = _cacheSO.multipleByGB (dEnteredValue);
        }

        setPageModified (true);

        return _dActualSizeInKB;
    }

    public void actionPerformed (ActionEvent ae)
    {
        // Only the unit combo box and the overhead button are registered with this listener, so
        // any other source is the button.
        if (ae.getSource() != _go.sizeUnitComboBox)
        {
            // This is the overhead button.
            // Display how much memory overhead this value will
            // use to manage itself.
            try
            {
                if (_dActualSizeInKB <= 0)
                {
                    // nothing to compute without a positive size.
                    return;
                }
                else
                {
                    // Logical question:  How much memory will this cache
                    // take as an overhead to manage itself.
                    int cacheSize = (int) _dActualSizeInKB;
                    int overhead = _cacheSO.getOverheadInKB (cacheSize);

                    // units are the same as the units dropdown box.
                    double fAnswer = 0;
                    int indexOfUnitDropDown;

                    indexOfUnitDropDown = _go.sizeUnitComboBox
                        .getSelectedIndex();
                    // The overhead in KB is converted to the selected unit and rounded to 3
                    // digits, or to 4 for GB.
                    switch (indexOfUnitDropDown)
                    {
                        case 0: // Pages
                            fAnswer = Utility.getPrecision(
                                _cacheSO.dividedByPage (overhead), 3);

                            break;
                        case 1: // KB
                            fAnswer = Utility
                                .getPrecision(overhead, 3);
                            break;
                        case 2: // MB
                            fAnswer = Utility.getPrecision(
                                _cacheSO.dividedByMB (overhead), 3);
                            break;
                        case 3: // GB
                            fAnswer = Utility.getPrecision(
                                _cacheSO.dividedByGB (overhead), 4);

                            break;
                    }

                    String answer = fAnswer + " " + _go.sizeUnitComboBox
                        .getSelectedItem();
                    String questionTokens = _go.sizeTextField.getText()
                            + " "
                            + _go.sizeUnitComboBox.getSelectedItem();
                    // The message shows the size exactly as typed with its unit label, and the
                    // overhead in the same unit.
                    MessageText msg = new MessageText (MessageText
                        .getString("CACHE_OVERHEAD_DLG_ANSWER"),
                            questionTokens, answer);
                    Support.getViewerSupport().messageBoxString(_go,
                            msg.toString(), JOptionPane.INFORMATION_MESSAGE);
                }
            }
            catch (SQLException se)
            {
                Support.showDetailsError (null, getClass(), _go, se.getMessage(),
                    se);
            }
            return;
        }
        // This was a switching action between the drop down list of units.
        // Used during changing between PAGES, KB, MB, GB.
        double dVal;

        // Both labels are recomputed from the stored KB values, not from the typed text. The
        // available space gets 2 digits for pages, 3 for KB and MB and 4 for GB. Setting the field
        // text fires the document listener, so textValueChanged recomputes the KB size from the
        // rounded value in the new unit. For example, a stored 1536.0 KB shown in KB is written as
        // 1536.0 and read back as 1536.0 KB.
        switch (_go.sizeUnitComboBox.getSelectedIndex())
        {
            case 0: // Pages
                _go.availableSizeUnitLabel.setText (MSG_PAGES);
                dVal=  _cacheSO.dividedByPage (_leftSpace);
                dVal=Utility.getPrecision(dVal, 2);
                _go.availableSizeTextLabel.setText (dVal+"");
                dVal = _cacheSO.dividedByPage (_dActualSizeInKB);
                dVal=Utility.getPrecision(dVal, 3);
                _go.sizeTextField.setText (dVal+"");
                break;
            case 1: // KB
                _go.availableSizeUnitLabel.setText (MSG_KB);
                dVal=Utility.getPrecision(_leftSpace, 3);
                _go.availableSizeTextLabel.setText (dVal+"");
                dVal =  _dActualSizeInKB;
                dVal=Utility.getPrecision(dVal, 3);
                _go.sizeTextField.setText (dVal+"");
                break;
            case 2: // MB
                _go.availableSizeUnitLabel.setText (MSG_MB);
                dVal=  _cacheSO.dividedByMB (_leftSpace);
                dVal=Utility.getPrecision(dVal, 3);
                _go.availableSizeTextLabel.setText (dVal+"");
                dVal = _cacheSO.dividedByMB(_dActualSizeInKB);
                dVal=Utility.getPrecision(dVal, 3);

                _go.sizeTextField.setText (dVal+"");
                break;
            case 3: // GB
                _go.availableSizeUnitLabel.setText (MSG_GB);
                dVal=  _cacheSO.dividedByGB (_leftSpace);
                dVal=Utility.getPrecision(dVal, 4);
                _go.availableSizeTextLabel.setText (dVal+"");
                dVal  = _cacheSO.dividedByGB (_dActualSizeInKB);
                dVal=Utility.getPrecision(dVal, 4);
                _go.sizeTextField.setText (dVal+"");
                break;
        }
    }

    public boolean deploy()
    {
        // The check uses the KB value, so in any unit the size must come to at least 512 KB. For
        // example, 500 entered in KB is refused with a warning and the wizard stays on this page.
        if (_dActualSizeInKB < 512)
        {
            // a cache needs at least 512 KB
            String s1 = MessageText.getString("ERR_CACHE_LEAST_SPACE");
            String s2 = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
            JOptionPane.showMessageDialog(new JFrame(), s1, s2,
                                          JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // The text and unit are kept as displayed, while the cache size passed on is the KB value
        // as a string, such as 2048.0.
        _cacheSO.setCacheDisplaySize (_go.sizeTextField.getText());

        _cacheSO.setCacheDisplayUnit ((String)
            _go.sizeUnitComboBox.getSelectedItem()); // KB, MB, GB.

        _cacheSO.setCacheSize (String.valueOf (_dActualSizeInKB));

        return true;
    }

    /**
     * Button state is recomputed each time the page is shown, because the field may already hold
     * text.
     */
    public boolean onSetActive()
    {
        textValueChanged();
        return true;
    }

    /**
     * Shows the remaining space in MB.
     */
    public void init() throws SQLException
    {
        double dVal;

        // The value is kept in KB for later unit switches and shown in MB with 2 digits, to match
        // the default unit.
        _leftSpace = _cacheSO.getRemainingSpace();
        dVal=_cacheSO.dividedByMB(_leftSpace);
        dVal=Utility.getPrecision(dVal, 2);
        _go.availableSizeTextLabel.setText (dVal+"");
    }

    public void insertUpdate (DocumentEvent e)
    {
        textValueChanged();
    }


    public void changedUpdate (DocumentEvent e)
    {
        textValueChanged();
    }

    public void removeUpdate (DocumentEvent e)
    {
        textValueChanged();
    }
}
