package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage2;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** This class represents the business object page for the second
*  tabbed page of the Job Scheduler Administration Dialog.  This second
*  page contains information on the space utilization of the tables.
* <br>This is in contrast to the more basic first dialog page, which
* contains general information and controls.
*/
class JobSchedulerAdminDialogBOPage2 extends ASEPageController
	implements ChangeListener
{
	public 	JobSchedulerAdminDialogBOPage2(SCDialogSupport dialogSupport,
			JobSchedulerAdminDlgGOPage2 mainPage, JobSchedulerAdminSO inSO)
	{
		super(dialogSupport, mainPage, ASEUtils.getString("MSG_JS_ADMIN_DLG_PAGE2"));
		_so = inSO;
		_go = mainPage;

		_go.setDisplayPreviewButton(false);
		_go.setDisplayScheduleButton(false);
		_go.setVisiblePreviewButton(false);
		_go.setVisibleScheduleButton(false);

		_go.historySizeSlider.addChangeListener(this);
		_go.outputSizeSlider.addChangeListener(this);
		_go.historyFreeSlider.addChangeListener(this);
		_go.outputFreeSlider.addChangeListener(this);

		// show each slider's value with "%" in its label
		_go.historySizeSlider.setLabelComponent(_go.historySizePCLabel);
		_go.historySizeSlider.setLabelTag("%");
		_go.outputSizeSlider.setLabelComponent(_go.outputSizePCLabel);
		_go.outputSizeSlider.setLabelTag("%");
		_go.historyFreeSlider.setLabelComponent(_go.historyFreePCLabel);
		_go.historyFreeSlider.setLabelTag("%");
		_go.outputFreeSlider.setLabelComponent(_go.outputFreePCLabel);
		_go.outputFreeSlider.setLabelTag("%");

		// size sliders never reach 100%
		_go.historySizeSlider.setHighStop(MAX_SPACE_TO_USE_PC);
		_go.outputSizeSlider.setHighStop(MAX_SPACE_TO_USE_PC);
	}

	public String getHelpID() {return "HELP_SJ_DLG_DATABASE_CONFIGURATION_1252";}

	// override onSetActive
	public boolean onSetActive()
	{
		// Loading the values raises stateChanged. This flag keeps those events from marking
		// settings as changed or enabling Apply.
		_updateInProgress = true;
		try
		{
			// History is set before output, so the output slider's stop already reflects the
			// loaded history size when its value is set.
			_go.historySizeSlider.setValue(_so.getHistorySize());
			_go.outputSizeSlider.setValue(_so.getOutputSize());
			_go.historyFreeSlider.setValue(_so.getHistoryFree());
			_go.outputFreeSlider.setValue(_so.getOutputFree());
		}
		catch (SQLException ex)
		{
			Support.showDetailsError(_so.getConnection(), getClass(),
				getJDialog(), ex.getMessage(), ex);
		}

		_updateInProgress = false;
		return true;
	}

	// override onOk
	public boolean onOk()
	{
		try
		{
			// Only the sliders the user moved are written.
			if (_updateHistorySize)
			{
				_so.setHistorySize(_go.historySizeSlider.getValue());
			}

			if (_updateOutputSize)
			{
				_so.setOutputSize(_go.outputSizeSlider.getValue());
			}

			if (_updateHistoryFree)
			{
				_so.setHistoryFree(_go.historyFreeSlider.getValue());
			}

			if (_updateOutputFree)
			{
				_so.setOutputFree(_go.outputFreeSlider.getValue());
			}
		}
		catch (SQLException ex)
		{
			Support.showDetailsError(_so.getConnection(), getClass(),
				getJDialog(), ex.getMessage(), ex);
		}

		return true;
	}

	// ChangeListener method
	public void stateChanged(ChangeEvent event)
	{
		// first, set threshold for size sliders - together never reach 100%
		if (event.getSource() == _go.historySizeSlider)
		{
			// Each move of the history slider narrows the output slider's stop so the two sizes
			// sum to at most 90%. For example, a history of 30 leaves output a maximum of 60. This
			// also runs during the load in onSetActive.
			_go.outputSizeSlider.setHighStop(MAX_SPACE_TO_USE_PC - _go.historySizeSlider.getValue());
		}

		if (!_updateInProgress)
		{
			if (event.getSource() == _go.historySizeSlider)
			{
				_updateHistorySize = true;
			}
			else if (event.getSource() == _go.outputSizeSlider)
			{
				_updateOutputSize = true;

			}
			else if (event.getSource() == _go.historyFreeSlider)
			{
				_updateHistoryFree = true;

			}
			else if (event.getSource() == _go.outputFreeSlider)
			{
				_updateOutputFree = true;
			}

			enableApplyButton(true);
		}
	}

	public void enableApplyButton(boolean inEnable)
	{
		// 4 is the id of the Apply button
		_dialogSupport.getStandardButtonById(4).setEnabled(inEnable);
	}

	private JobSchedulerAdminSO _so;
	private JobSchedulerAdminDlgGOPage2 _go;

	private boolean _updateInProgress;
	private boolean _updateHistorySize;
	private boolean _updateOutputSize;
	private boolean _updateHistoryFree;
	private boolean _updateOutputFree;

	/**
	 * Upper bound, in percent, for the two size sliders combined.
	 */
	private static final int MAX_SPACE_TO_USE_PC = 90;  // percent
}
