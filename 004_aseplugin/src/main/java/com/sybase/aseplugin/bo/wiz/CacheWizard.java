/*
 * Builds a four-page wizard that collects a cache's name, size and storage type into the CacheSO
 * passed to the constructor, then shows them on a summary page. The size page turns the typed
 * amount into KB through the CacheSO's per-unit helpers. It keeps that KB value in one field,
 * which the unit combo box, the overhead button and deploy all read. When the unit changes, the
 * page rewrites the text field in the new unit. The size and type pages write their results into
 * the shared CacheSO in deploy, and the summary page reads them back from it. Pages attach their
 * listeners in init and detach them in releaseResources.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.CachesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.CacheWizGOPage2;
import com.sybase.aseplugin.go.wiz.CacheWizGOPage3;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

public class CacheWizard extends ASEBaseWizardDialog2
{
    public CacheWizard(CacheSO so, CachesCtrBO bo, String title)
    {
        super(so, bo, title);
    }

    public SCPageController[] getPages()
    {
        // The array order is the order the pages appear in: name, size, type, summary.
        return new SCPageController[]
            {
                new CacheWizNamePage(this),
                new CacheWizSizePage(this),
                new CacheWizTypePage(this),
                new CacheWizSummaryPage(this)
            };
    }

    class CacheWizNamePage extends NameWizBOPage
    {
        public CacheWizNamePage(CacheWizard parent)
        {
            super(parent, ASEImages.getCacheWizardImage(),
              ASEUtils.getString("CACHE_WIZ_SENT_WELCOME"),
              ASEUtils.getString("CACHE_WIZ_SENT_INTRO"),
              ASEUtils.getString("CACHE_WIZ_QUES_NAME"));
        }
    }

    class CacheWizSizePage extends ASEBaseWizDocPage
        implements ActionListener
    {
        public CacheWizSizePage(CacheWizard parent)
        {
            super(parent, new CacheWizGOPage2(), ASEUtils.getString("MSG_CACHE_WIZ_PAGE2"));
            // The panel and the CacheSO are cast once here, and every later method uses these
            // fields.
            _go = (CacheWizGOPage2)getJPanel();
            _cacheSO = (CacheSO)super.getSO();
            Support.fillUnitList(_go.sizeUnitComboBox);
        }

        public void textValueChanged(DocumentEvent documentevent)
        {
            enableComponents();
        }

        /**
         * Reads the text and the combo index and converts the number to KB. Index 0 is pages, 1 is
         * KB, 2 is MB and 3 is GB. With KB selected, typing 1024 yields 1024. Any other index
         * leaves the previous KB value in place.
         */
        public double getCacheSizeInKB()
        {
            int index = _go.sizeUnitComboBox.getSelectedIndex();
            double value = Double.valueOf(_go.sizeTextField.getText()).doubleValue();
            if(index == 0)
                _dActualSizeInKB = _cacheSO.multipleByPage(value);
            else
            if(index == 1)
                _dActualSizeInKB = value;
            else
            if(index == 2)
                _dActualSizeInKB = _cacheSO.multipleByMB(value);
            else
            if(index == 3)
                _dActualSizeInKB = _cacheSO.multipleByGB(value);
            // Marks the page modified on every recalculation, so any edit of the size counts as a
            // change.
            setPageModified(true);
            return _dActualSizeInKB;
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            // Anything other than the unit combo box is the overhead button
            if(actionevent.getSource() != _go.sizeUnitComboBox)
            {
                try
                {
                    // Does nothing until a positive size has been computed; enableComponents keeps
                    // the button disabled in that case anyway.
                    if(_dActualSizeInKB <= 0D)
                        return;
                    // The cast drops the fraction before asking for the overhead, so 1023.7 KB is
                    // sent as 1023.
                    int overheadKB = _cacheSO.getOverheadInKB((int)_dActualSizeInKB);
                    double overheadSize = 0D;
                    int index = _go.sizeUnitComboBox.getSelectedIndex();
                    switch(index)
                    {
                    case 0:
                        overheadSize = Utility.getPrecision(_cacheSO.dividedByPage(overheadKB), 3);
                        break;

                    case 1:
                        overheadSize = Utility.getPrecision(overheadKB, 3);
                        break;

                    case 2:
                        overheadSize = Utility.getPrecision(_cacheSO.dividedByMB(overheadKB), 3);
                        break;

                    case 3:
                        // GB values are rounded to 4 decimals instead of 3 so that small overheads
                        // do not round away to 0.
                        overheadSize = Utility.getPrecision(_cacheSO.dividedByGB(overheadKB), 4);
                        break;
                    }
                    // Both strings reuse the selected combo item as their unit label, so the
                    // dialog shows the overhead in the same unit the user typed.
                    String strOverhead = overheadSize + " " + _go.sizeUnitComboBox.getSelectedItem();
                    String strCacheSize = _go.sizeTextField.getText() + " " + _go.sizeUnitComboBox.getSelectedItem();
                    ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("CACHE_OVERHEAD_DLG_ANSWER"), strCacheSize, strOverhead);
                    Support.getViewerSupport().messageBoxString(_go, messageText.toString(), JOptionPane.INFORMATION_MESSAGE);
                }
                catch(SQLException sqlexception)
                {
                    Support.showDetailsError(getConnection(), getClass(), _go, sqlexception.getMessage(), sqlexception);
                }
                return;
            }
            // Unit changed: convert the available and entered sizes to the new unit
            int index = _go.sizeUnitComboBox.getSelectedIndex();
            String strPages = ASEUtils.getString("MSG_PAGES");
            String strKB = ASEUtils.getString("MSG_KB");
            String strMB = ASEUtils.getString("MSG_MB");
            String strGB = ASEUtils.getString("MSG_GB");
            double space = 0D;
            switch(index)
            {
            case 0:
                _go.availableSizeUnitLabel.setText(strPages);
                // Both the remaining space and the current KB size are converted. Writing the size
                // back into the text field fires the document listener, which recomputes the KB
                // value with the newly selected index, so the two stay consistent apart from
                // rounding to 3 or 4 decimals.
                space = Utility.getPrecision(_cacheSO.dividedByPage(_leftSpace), 2);
                _go.availableSizeTextLabel.setText(String.valueOf(space));
                space = Utility.getPrecision(_cacheSO.dividedByPage(_dActualSizeInKB), 3);
                _go.sizeTextField.setText(String.valueOf(space));
                break;

            case 1:
                _go.availableSizeUnitLabel.setText(strKB);
                space = Utility.getPrecision(_leftSpace, 3);
                _go.availableSizeTextLabel.setText(String.valueOf(space));
                space = Utility.getPrecision(_dActualSizeInKB, 3);
                _go.sizeTextField.setText(String.valueOf(space));
                break;

            case 2:
                _go.availableSizeUnitLabel.setText(strMB);
                space = Utility.getPrecision(_cacheSO.dividedByMB(_leftSpace), 3);
                _go.availableSizeTextLabel.setText(String.valueOf(space));
                space = Utility.getPrecision(_cacheSO.dividedByMB(_dActualSizeInKB), 3);
                _go.sizeTextField.setText(String.valueOf(space));
                break;

            case 3:
                _go.availableSizeUnitLabel.setText(strGB);
                space = Utility.getPrecision(_cacheSO.dividedByGB(_leftSpace), 4);
                _go.availableSizeTextLabel.setText(String.valueOf(space));
                space = Utility.getPrecision(_cacheSO.dividedByGB(_dActualSizeInKB), 4);
                _go.sizeTextField.setText(String.valueOf(space));
                break;
            }
        }

        /**
         * Rejects sizes below 512 KB with a warning dialog.
         * Otherwise it stores the size as typed and its unit for the summary, plus the KB value as
         * a string.
         */
        public boolean deploy()
        {
            // A cache must be at least 512 KB
            if(_dActualSizeInKB < 512D)
            {
                String message = ASEUtils.getString("ERR_CACHE_LEAST_SPACE");
                String title = ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE");
                JOptionPane.showMessageDialog(new JFrame(), message, title, JOptionPane.WARNING_MESSAGE);
                return false;
            } else
            {
                // Keeps the size as typed plus its unit for the summary page, while the cache size
                // itself is stored in KB.
                _cacheSO.setCacheDisplaySize(_go.sizeTextField.getText());
                _cacheSO.setCacheDisplayUnit((String)_go.sizeUnitComboBox.getSelectedItem());
                _cacheSO.setCacheSize(String.valueOf(_dActualSizeInKB));
                return true;
            }
        }

        public void enableComponents()
        {
            // An empty field disables Next, Finish and the overhead button. Otherwise all three
            // follow whether the computed KB size is positive, so 0 or a negative number keeps
            // them off.
            if(_go.sizeTextField.getText().length() > 0)
            {
                _dActualSizeInKB = getCacheSizeInKB();
                enableNextButton(_dActualSizeInKB > 0D);
                enableFinishButton(_dActualSizeInKB > 0D);
                _go.overheadButton.setEnabled(_dActualSizeInKB > 0D);
            } else
            {
                enableNextButton(false);
                enableFinishButton(false);
                _go.overheadButton.setEnabled(false);
            }
        }

        public void init()
            throws SQLException
        {
            // The remaining space is fetched once, when the page opens, and later unit changes
            // only convert this stored value.
            _leftSpace = _cacheSO.getRemainingSpace();
            double space = Utility.getPrecision(_cacheSO.dividedByMB(_leftSpace), 2);
            _go.availableSizeTextLabel.setText(String.valueOf(space));
            _go.sizeTextField.getDocument().addDocumentListener(this);
            // The combo is set to MB before its action listener is attached, so this initial
            // selection does not run the unit conversion. It also matches the MB value just
            // written to the available-size label.
            _go.sizeUnitComboBox.setSelectedIndex(2);
            _go.sizeUnitComboBox.addActionListener(this);
            _go.overheadButton.addActionListener(this);
        }

        public void releaseResources()
        {
            // Listeners are removed before the panel is released and the field is nulled, so no
            // late event can reach a null _go.
            _go.sizeTextField.getDocument().removeDocumentListener(this);
            _go.sizeUnitComboBox.removeActionListener(this);
            _go.overheadButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            _cacheSO = null;
            super.releaseResources();
        }

        private CacheWizGOPage2 _go;
        /**
         * Remaining space in KB, as returned by getRemainingSpace.
         */
        private int _leftSpace;
        /**
         * Cache size in KB. It is written by getCacheSizeInKB and read by the overhead button, the
         * unit conversion and deploy.
         */
        private double _dActualSizeInKB = 0D;
        private CacheSO _cacheSO;
    }

    class CacheWizTypePage extends ASEBaseWizardPage2
    {
        public CacheWizTypePage(CacheWizard parent)
        {
            super(parent, new CacheWizGOPage3(), ASEUtils.getString("MSG_CACHE_WIZ_PAGE3"));
            _go = (CacheWizGOPage3)getJPanel();
        }

        public void init()
        {
            // The introduction text and the in-memory option change only when the connection
            // reports IMDB as applicable.
            if(getConnection().isIMDBApplicable())
            {
                _go.introCacheStorage.setText(ASEUtils.getString("CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE") + "\n\n" + ASEUtils.getString("CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE_POST155"));
                _go.inMemoryDBRadioButton.setVisible(true);
            }
        }

        public void enableComponents()
        {
            // Finish is always enabled here, even if no radio button is selected.
            enableFinishButton(true);
        }

        private String getCacheType()
        {
            if(_go.dataAndLogRadioButton.isSelected())
                return "mixed";
            if(_go.logOnlyRadioButton.isSelected())
                return "logonly";
            // If no button is selected, the type is the empty string, which the summary page maps
            // to no label.
            return _go.inMemoryDBRadioButton.isSelected() ? "inmemory_storage" : "";
        }

        public boolean deploy()
        {
            ((CacheSO)getSO()).setCacheType(getCacheType());
            return true;
        }

        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

        private CacheWizGOPage3 _go;
    }

    class CacheWizSummaryPage extends SummaryWizBOPage
    {
        public CacheWizSummaryPage(CacheWizard parent)
        {
            super(parent, ASEImages.getCacheWizardImage());
        }

        private String getCacheOptionValue()
        {
            CacheSO cacheso = (CacheSO)super.getSO();
            String cacheType = "";
            // Turns the type string stored by the type page into its radio-button label. Any other
            // value leaves the label empty.
            if(cacheso.getCacheType() == "mixed")
                cacheType = ASEUtils.getString("CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG");
            else
            if(cacheso.getCacheType() == "logonly")
                cacheType = ASEUtils.getString("CACHE_WIZ_PAGE3_RADB_LOG_ONLY");
            else
            if(cacheso.getCacheType() == "inmemory_storage")
                cacheType = ASEUtils.getString("CACHE_WIZ_PAGE3_RADB_IM_DATABASES");
            // Drop the parenthesized part of the radio button label
            int left = cacheType.indexOf("(");
            // Only the text before the first "(" is kept, including any trailing space. For
            // example, "Log only (x)" becomes "Log only ".
            if(left > -1)
                return cacheType.substring(0, left);
            else
                return cacheType;
        }

        public void enableComponents()
        {
            CacheSO cacheso = (CacheSO)super.getSO();
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), cacheso.getName());
            // Size and unit are joined with no separator, so the summary shows exactly the strings
            // that the size page saved.
            addSummaryItem(ASEUtils.getString("LABC_SIZE"), cacheso.getCacheDisplaySize() + cacheso.getCacheDisplayUnit());
            addSummaryItem(ASEUtils.getString("LABC_CACHE_TYPE"), getCacheOptionValue());
            // The summary items are cleared and rebuilt on each call, so revisiting the page never
            // repeats them.
            setSummaryInfo(getSummary());
        }
    }

}
