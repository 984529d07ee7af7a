/*
 * Builds a new engine group in a three-page wizard: a name page, a page listing engines with check
 * boxes, and a summary. The engines page fills its check list in init from the group's engine
 * selection list. It enables Next and Finish only while at least one row is checked. On deploy it
 * writes the checked engine numbers to the EngineGroupSO as one colon-separated string. The
 * summary page gets the checked rows from the wizard through getPage2SummaryInfo, which is why the
 * wizard keeps a reference to the engines page.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.EngineGroupsCtrBO;
import com.sybase.aseplugin.go.wiz.EngineGroupWizGOPage2;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;

public class EngineGroupWizard extends ASEBaseWizardDialog2
{
    /**
     * Assigned in getPages and nulled in releaseResources; getPage2SummaryInfo must be called only
     * between those two calls.
     */
    private EngineGroupWizEnginesPage _page2;
    
    public EngineGroupWizard(EngineGroupSO groupSO, EngineGroupsCtrBO parent)
    {
        super(groupSO, parent, ASEUtils.getString("MSG_ADD_ENGINEGROUP"));
    }
    
    
    public SCPageController[] getPages()
    {
        EngineGroupWizNamePage page1 = new EngineGroupWizNamePage(this);
        _page2 = new EngineGroupWizEnginesPage(this);
        EngineGroupWizSummaryPage page3 = new EngineGroupWizSummaryPage(this);
        return new SCPageController[] {page1, _page2, page3};
    }
    
    /**
     * Reads the live check state of the engines page, so the summary matches what is checked when
     * it is built.
     */
    public  ArrayList<String[]> getPage2SummaryInfo()
    {
        return _page2.getSummaryInfo();
    }
    
    public void releaseResources()
    {
        _page2 = null;
        super.releaseResources();
    }
    
    class EngineGroupWizNamePage extends NameWizBOPage 
    {
        public EngineGroupWizNamePage(EngineGroupWizard parent)
        {
            super(parent, ASEImages.getEngineGroupWizardImage(), 
                    ASEUtils.getString("ENGINE_GROUP_WIZ_SENT_WELCOME"),
                    ASEUtils.getString("ENGINE_GROUP_WIZ_SENT_INTRO"),
                    ASEUtils.getString("ENGINE_GROUP_WIZ_QUES_NAME"));
        }
    }
    class EngineGroupWizEnginesPage extends ASEBaseWizardPage2 implements
            ActionListener, ASAListCheckListener
    {
        Vector _tableVector;
        Vector _dialogVector;
        JLabelTableModel _tableModel;
        Vector _headings;
        EngineGroupWizGOPage2 _go;

        public EngineGroupWizEnginesPage(EngineGroupWizard wizard)
        {
            super(wizard, new EngineGroupWizGOPage2(),
                    ASEUtils.getString("MSG_ENGINE_GROUP_WIZ_PAGE2"));
            _headings = new Vector();
            _go = (EngineGroupWizGOPage2) getJPanel();

            _go.enginesMultiCheckList.addListCheckListener(this);
            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);
        }
        
        public void enableComponents()
        {
            // A group needs at least one engine, so both buttons stay disabled while no row is
            // checked.
            boolean enabled = (_go.enginesMultiCheckList.getCheckedRowCount() > 0);
            enableNextButton(enabled);
            enableFinishButton(enabled);
        }
        
        /**
         * Each selection row holds a JLabel with the engine number at index 0 and strings for
         * status, attached processes and start time at 1 to 3. These become the check list's four
         * columns in that order. Rows are appended without clearing existing ones.
         */
        public void init() throws SQLException
        {
            ASAIconTextData dispNumObj, dispStatObj, dispProObj, dispTimeObj;
            String dispNum, dispStat, dispProc, dispTime;
            
            EngineGroupSO groupSO = (EngineGroupSO)getSO();
            Vector vec = groupSO.getEngineSelectionList();
            
            for(int i = 0; i < vec.size(); i++)
            {
                Vector row = (Vector)vec.elementAt(i);
                dispNum = ((JLabel)row.elementAt(0)).getText();
                dispStat = (String)row.elementAt(1);
                dispProc = (String)row.elementAt(2);
                dispTime = (String)row.elementAt(3);
                
                dispNumObj = new ASAIconTextData(dispNum);
                dispStatObj = new ASAIconTextData(dispStat);
                dispProObj = new ASAIconTextData(dispProc);
                dispTimeObj = new ASAIconTextData(dispTime);                
                Object[] data = new Object[] {dispNumObj, dispStatObj, dispProObj, dispTimeObj };                
                _go.enginesMultiCheckList.addRow(data);
            }
        }
        
        private void selectAllEngines()
        {
            // enableComponents is called after the bulk change so the buttons follow the new
            // checked count.
            _go.enginesMultiCheckList.checkAllRows();
            enableComponents();
        }
        
        private void clearAllEngines()
        {
            _go.enginesMultiCheckList.uncheckAllRows();
            enableComponents();
        }
        
        public void valueChanged(ASAListCheckEvent event)
        {
            // Any single check or uncheck re-evaluates the buttons.
            enableComponents();
        }
        
        public void actionPerformed(ActionEvent event)
        {
            if(event.getSource() == _go.selectAllButton)
            {
                selectAllEngines();
            }
            else if(event.getSource() == _go.clearAllButton)
            {
                clearAllEngines();
            }
        }
        
        public boolean deploy()
        {
            // Joins column 0 of each checked row, with ":" used as the separator once the first
            // value is written. Checked engines 0, 2 and 3 give "0:2:3", a single engine gives
            // "0", and none gives an empty string.
            int[] checkedRows = _go.enginesMultiCheckList.getCheckedRows();
            String engineNumber = "";
            String separator = "";
            for(int i = 0; i < checkedRows.length; i++)
            {                
                engineNumber = engineNumber + separator +
                               _go.enginesMultiCheckList.getStringAt(checkedRows[i], 0);
                if(i==0)
                    separator = ":";
            }            
            ((EngineGroupSO)getSO()).setEngineNumber(engineNumber);            
            return true;
        } 
        
        public ArrayList<String[]> getSummaryInfo()
        {
            // Produces four label/value pairs per checked row: engine number, status, attached
            // process and start time. Two checked engines therefore yield eight entries.
            int[] checkedRows = _go.enginesMultiCheckList.getCheckedRows();
            ArrayList<String[]> list = new ArrayList<String[]>();
            for(int i = 0; i < checkedRows.length; i++)
            {                
                String engineNumberStr = _go.enginesMultiCheckList.
                                        getStringAt(checkedRows[i], 0);
                String statusStr = _go.enginesMultiCheckList.
                                    getStringAt(checkedRows[i], 1);
                String procStr = _go.enginesMultiCheckList.
                                   getStringAt(checkedRows[i], 2);
                String timeStr = _go.enginesMultiCheckList.
                                   getStringAt(checkedRows[i], 3);
                list.add(new String [] 
                  {ASEUtils.getString("DISP_ENGINE_NUMBER_TEXT"), engineNumberStr});            
                list.add(new String [] {ASEUtils.getString("DISP_STATUS_TEXT"), 
                                                              statusStr});
                list.add(new String [] {ASEUtils.getString("MSG_ATTACHED_PROCESS"), 
                                                             procStr});
                list.add(new String [] {ASEUtils.getString("MSG_ENGINE_START_TIME"), 
                                                              timeStr});                
            }            
            return list;
        }
        
        public void releaseResources()
        {
            _tableVector = null;
            _dialogVector = null;
            _tableModel = null;
            _headings = null;
            
            // Listeners are removed before the panel is released so its controls hold no
            // references back to this page.
            _go.enginesMultiCheckList.removeListCheckListener(this);
            _go.selectAllButton.removeActionListener(this);
            _go.clearAllButton.removeActionListener(this);            
            
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();            
        }
        
    }
    
    class EngineGroupWizSummaryPage extends SummaryWizBOPage 
    {
        public EngineGroupWizSummaryPage(EngineGroupWizard wizard)
        {
            super(wizard, ASEImages.getEngineGroupWizardImage()); 
        }

        public void enableComponents()
        {
            // Cleared first so repeated calls do not duplicate rows. The group name comes first,
            // followed by the engine entries in checked-row order.
            clearSummaryItems();      
            addSummaryItem(ASEUtils.getString("DISP_ENGINE_GROUP_TEXT"), 
                           ((EngineGroupSO) getSO()).getName());
            
            ArrayList<String[]> list = ((EngineGroupWizard)getParent()).getPage2SummaryInfo();
            
            for (int i = 0; i < list.size(); i++) 
            {
                addSummaryItem(list.get(i)[0],list.get(i)[1]);
            }            
            setSummaryInfo(getSummary());
        }
    }
}
