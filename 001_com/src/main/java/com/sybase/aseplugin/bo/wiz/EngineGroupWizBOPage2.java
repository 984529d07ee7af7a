/*
 * Wizard page that lists the server's engines in a checked list and records the checked engine
 * numbers in the engine group object. init fills the list from the object's engine selection list.
 * Row checks and the Select All and Clear All buttons all end in enableComponents, which allows
 * Next and Finish only while at least one row is checked. deploy and getSummaryInfo both read the
 * currently checked rows, so they follow the latest selection.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EngineGroupWizGOPage2;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;

class EngineGroupWizBOPage2 extends ASEBaseWizardPage2  
	implements ActionListener, ASAListCheckListener {

    Vector _tableVector, _dialogVector;
    JLabelTableModel _tableModel;
    Vector _headings = new Vector();
    EngineGroupSO _so;
    EngineGroupWizGOPage2 _go;

    public EngineGroupWizBOPage2
	( EngineGroupWizard parent )
    {
	super( parent, 
	       new EngineGroupWizGOPage2(),
	       MessageText.getString ( "MSG_ENGINE_GROUP_WIZ_PAGE2" ) );

	// The object and panel are cast here, and the listeners that keep the buttons in step with the
	// checks are registered once in the constructor.
	_so = (EngineGroupSO) getSO();
	_go = (EngineGroupWizGOPage2) getJPanel();

	_go.enginesMultiCheckList.addListCheckListener( this );
	_go.selectAllButton.addActionListener( this );
	_go.clearAllButton.addActionListener( this );
    }

    public boolean onSetActive ()
    {
	enableComponents();
	return true;
    }

    /**
     * Next and Finish are enabled only when one or more rows are checked; with no rows checked,
     * both are disabled.
     */
    public void enableComponents()
    {
	boolean enu = (_go.enginesMultiCheckList.getCheckedRowCount() > 0 )
	    ? true : false;

	enableNextButton( enu );
	enableFinishButton( enu );
    }

    public void init() 
	throws SQLException 
    {
	// Each element must be a Vector whose first entry is a JLabel holding the engine number and
	// whose next three entries are Strings for status, attached process and start time; any other
	// shape fails the casts.
	Vector vector = _so.getEngineSelectionList();
	Iterator elementsVector = vector.iterator();

	while ( elementsVector.hasNext() ) {
	    Vector engineVector = (Vector) elementsVector.next();
	    JLabel jl = (JLabel) engineVector.elementAt( 0 );
	    String engineNum = jl.getText();
	    String status = (String) engineVector.elementAt( 1 );
	    String attachedProc = (String) engineVector.elementAt( 2 );
	    String startTime = (String) engineVector.elementAt( 3 );

	    ASAIconTextData engineNumColumn = new ASAIconTextData( engineNum );
	    ASAIconTextData statusColumn = new ASAIconTextData( status );
	    ASAIconTextData attachedProcColumn = 
		new ASAIconTextData( attachedProc );
	    ASAIconTextData startTimeColumn = 		
		new ASAIconTextData( startTime );

	    _go.enginesMultiCheckList.addRow( new Object[] {
		engineNumColumn, 
		statusColumn,
		attachedProcColumn,
		startTimeColumn } );
	}
    }

    private void selectAllEngines()
    {
	_go.enginesMultiCheckList.checkAllRows ();
	enableComponents();
    }

    private void clearAllEngines()
    {
	_go.enginesMultiCheckList.uncheckAllRows();
	enableComponents();
    }

    public void valueChanged ( ASAListCheckEvent evt )
    {
	enableComponents();
    } 

    /**
     * Only the two buttons are handled; actions from any other source are ignored.
     */
    public void actionPerformed ( ActionEvent evt )
    {
	Object src = evt.getSource();
	if ( src == _go.selectAllButton ) {
	    selectAllEngines ();
	} else if ( src == _go.clearAllButton ) {
	    clearAllEngines ();
	}
    }

    /**
     * Joins the engine numbers of the checked rows with colons, for example rows holding 0, 2 and
     * 3 give "0:2:3", and a single row gives just its number. The delimiter is empty for the first
     * value and ":" after it.
     */
    public boolean deploy()
    {
	int checkArray[] = _go.enginesMultiCheckList.getCheckedRows();
	String engNumbers = "";
	String delim = "";

	for ( int x=0; x<checkArray.length; x++ ) {
	    String value2 = _go.enginesMultiCheckList.getStringAt( checkArray[x], 0 );
	    engNumbers = engNumbers + delim + value2;
	    if ( x == 0 ) delim = ":";
	}

	_so.setEngineNumber( engNumbers );
	return true;
    }

    /**
     * Gives four labelled lines per checked engine, for number, status, attached process and start
     * time, with a blank line after each engine; with nothing checked, the result is an empty
     * string.
     */
    public String getSummaryInfo ()
    {
	int checkArray[] = _go.enginesMultiCheckList.getCheckedRows();
	String summary = "";

	for ( int x=0; x<checkArray.length; x++ ) {
	    String engineNum = 
		_go.enginesMultiCheckList.getStringAt( checkArray[x], 0 );
	    String status = 
		_go.enginesMultiCheckList.getStringAt( checkArray[x], 1 );
	    String attachedProc =
		_go.enginesMultiCheckList.getStringAt( checkArray[x], 2 );
	    String startTime = 
		_go.enginesMultiCheckList.getStringAt( checkArray[x], 3 );

	    summary = summary + MessageText.getString("DISP_ENGINE_NUMBER_TEXT")
		+ ": " + engineNum + "\n" +
		MessageText.getString("DISP_STATUS_TEXT") + ": " + status + "\n" +
		MessageText.getString( "MSG_ATTACHED_PROCESS") + ": " + attachedProc +
		"\n" + MessageText.getString( "MSG_ENGINE_START_TIME" ) + ": "
		+ startTime + "\n\n";

	}
	return summary;
    }
}
