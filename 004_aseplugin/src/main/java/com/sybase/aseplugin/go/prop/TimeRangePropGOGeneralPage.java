/*
 * Builds the general property page for a time range: a name section with a large icon, an editable
 * name field and an ID display, then a section with start and end day combo boxes and start and
 * end time fields. The constructor calls the two create methods before laying out, because the
 * getters it uses return the panels those methods assign. Callers read and write values through
 * the getter and setter pairs and register change listeners on the day combo boxes and time
 * documents through addAllListener or addDocumentListener. stateChanged has an empty body, so
 * registering this page as a ChangeListener has no effect.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;

public class TimeRangePropGOGeneralPage extends ASEBaseGridBagPanel implements ChangeListener
{
    /**
     * Values each time field stores under the document property "name", so one DocumentListener
     * attached to both fields can tell which field fired; the two day keys are not attached to any
     * document here.
     */
    public static final String TIMERANGE_START_DAY         = "startday";
    public static final String TIMERANGE_END_DAY           = "endday";
    public static final String TIMERANGE_START_TIME        = "starttime";
    public static final String TIMERANGE_END_TIME          = "endtime";

    private ASABaseGridBagPanel _namePanel;
    private ASETextField            _nameTextField; //field to display the name of the time range
    private ASETextLabel            _idTextLabel;

    private ASABaseGridBagPanel _timerangePanel;
    /**
     * Public so owning code can reach the combo boxes and time fields directly, bypassing the
     * getters and setters below.
     */
    public ASAComboBox          _startDayComboBox;
    public ASAComboBox          _endDayComboBox;
    public ASAMaskedTextField   _startTimeTextField;
    public ASAMaskedTextField   _endTimeTextField;

    public TimeRangePropGOGeneralPage()
    {
        super(BoxLayout.Y_AXIS);

        //Create the Panel for the Name
        createNamePanel();

        //Create the Panel for the Time Range
        createTimeRangePanel();

        int row = 0;
        // Arguments run component, column, row, column span, row span, horizontal weight, vertical
        // weight, anchor, fill, insets and padding; a span of 0 is GridBagConstraints.REMAINDER,
        // so the name panel fills the rest of its row.
        add(getNamePanel(),0,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        add(new ASASeparator(),0,row++,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        add(getTimeRangePanel(),0,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        // After three post-increments row is 3; the glue there takes all vertical weight, which
        // keeps the sections packed at the top when the page is taller than needed.
        add(Box.createGlue(),     0, row  ,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE,0,0);
    }
    private void createNamePanel()
    {
        _namePanel = new ASABaseGridBagPanel();
        ASALabel nameIconLabel = new ASALabel(new ImageIcon(ASEImages.getTimeRangeLargeImage()), SwingConstants.LEFT);

        _nameTextField = new ASETextField();

        ASALabel idLabel = new ASALabel(ASEUtils.getString("LABC_ID"));
        _idTextLabel = new ASETextLabel();

        // Row 0 holds the icon and the name field, row 1 the ID label and ID value, and row 2 the
        // glue; the values get horizontal weight 1 so they take the extra width.
        int row=0;
        _namePanel.add(nameIconLabel,      0, row,   1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        _namePanel.add(_nameTextField,     1, row++, 0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        _namePanel.add(idLabel,             0, row,   1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        _namePanel.add(_idTextLabel,       1, row++, 0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        _namePanel.add(Box.createGlue(),   0, row,   0,1,0,1,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE,0,0);
    }

    public ASAPanel getNamePanel()
    {
        return _namePanel;
    }
    public String getNameField()
    {
        return _nameTextField.getText();
    }

    public void setNameField(String str)
    {
        _nameTextField.setText(str);
    }

    public void setIDField(int id)
    {
        // Concatenating with an empty string gives the decimal form, for example 42 shows as "42".
        _idTextLabel.setText(id + "");
    }

    public ASETextField getNameComponent()
    {
        return _nameTextField;
    }
    /**
     * A listener implementing both interfaces is registered once through each branch; a
     * DocumentListener is passed to addDocumentListener, which attaches it to the start and end
     * time documents.
     */
    public void addNameAllListener(Object listener)
    {
        if (listener instanceof DocumentListener)
            addDocumentListener((DocumentListener)listener);
        if (listener instanceof ActionListener)
            addActionListener((ActionListener)listener);
    }

    public void removeNameAllListener(Object listener)
    {
        if (listener instanceof DocumentListener)
        {
            // A DocumentListener is detached from the start and end time documents, the same pair
            // that addDocumentListener attaches to.
            _startTimeTextField.getDocument().removeDocumentListener((DocumentListener)listener);
            _endTimeTextField.getDocument().removeDocumentListener((DocumentListener)listener);
        }
    }

    public void addNameDocumentListener(DocumentListener listener)
    {
        // Unlike addDocumentListener, this attaches to the name field's document only.
        _nameTextField.getDocument().addDocumentListener(listener);
    }
    public void addActionListener(ActionListener listener)
    {

    }
////////////////////////////////////////////////////////////////////////
////////////////////       Time Range Panel         ////////////////////
////////////////////////////////////////////////////////////////////////
    public ASAPanel getTimeRangePanel()
    {
        return _timerangePanel;
    }
    public String getStartTime()
    {
        return _startTimeTextField.getText();
    }
    public String getEndTime()
    {
        return _endTimeTextField.getText();
    }

    public void setStartTimeField(String str)
    {
        _startTimeTextField.setText(str);
    }

    public void setEndTimeField(String str)
    {
        _endTimeTextField.setText(str);
    }

    public void setStartDayField(String day)
    {
        _startDayComboBox.setSelectedItem(day);
    }

    public void setEndDayField(String day)
    {
        _endDayComboBox.setSelectedItem(day);
    }

    public String getStartDay()
    {
        return _startDayComboBox.getSelectedString();
    }

    public String getEndDay()
    {
        return _endDayComboBox.getSelectedString();
    }

    private void createTimeRangePanel()
    {
        _timerangePanel = new ASABaseGridBagPanel();

        // Index 0 is an empty string and both loops start at 1, so each combo box gets seven
        // items, Monday through Sunday.
        String[] weekdays = { "", "Monday","Tuesday","Wednesday","Thursday","Friday",
                            "Saturday","Sunday"};
        //DayOfWeek Start Day
        ASALabel startDayLabel = new ASALabel(ASEUtils.getString("LABC_TIMERANGE_START_DAY"));
        _startDayComboBox = new ASAComboBox();
        for(int i = 1 ;i<weekdays.length; i++)
        {
            _startDayComboBox.addItem(weekdays[i]);
        }
        //DayOfWeek End Day
        ASALabel endDayLabel = new ASALabel(ASEUtils.getString("LABC_TIMERANGE_END_DAY"));
        _endDayComboBox = new ASAComboBox();
        for(int i = 1 ;i<weekdays.length; i++)
        {
            _endDayComboBox.addItem(weekdays[i]);
        }

        //start Time of The Day
        ASALabel startTimeLabel = new ASALabel(ASEUtils.getString("LABC_TIMERANGE_START_TIME"));
        _startTimeTextField = new ASAMaskedTextField("##:##");
        _startTimeTextField.setPreferredWidthToFit();
        // The property name comes from TIMERANGE_START_TIME, so a shared listener reading the
        // document's "name" property gets "starttime" for this field.
        _startTimeTextField.getDocument().putProperty("name",TIMERANGE_START_TIME);

        //End Time of The Day
        ASALabel endTimeLabel = new ASALabel(ASEUtils.getString("LABC_TIMERANGE_END_TIME"));
        _endTimeTextField = new ASAMaskedTextField("##:##");
        _endTimeTextField.setPreferredWidthToFit();
        _endTimeTextField.getDocument().putProperty("name",TIMERANGE_END_TIME);

        //add all components to the panel
        int row = 1;
        _timerangePanel.add(startDayLabel   ,0,row,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        _timerangePanel.add(_startDayComboBox ,1,row,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);

        _timerangePanel.add(endDayLabel     ,2,row,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        _timerangePanel.add(_endDayComboBox   ,3,row,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        row++;
        _timerangePanel.add(new ASASeparator(), 0, row,0,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        row++;

        _timerangePanel.add(startTimeLabel       ,0, row ,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        _timerangePanel.add(_startTimeTextField  ,1, row ,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        _timerangePanel.add(endTimeLabel     ,2, row ,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        _timerangePanel.add(_endTimeTextField   ,3, row ,   1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);

        //Add Glue to the panel
        _timerangePanel.add(Box.createGlue(),1,row+1,0,1,0.0,1,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS,0,0);

    }

    public void stateChanged(ChangeEvent e)
    {
    }

    public void addAllListener(Object listener)
    {
        // Both casts are unconditional, so the argument must be an ActionListener or a
        // ClassCastException is thrown before any document listener is added.
        _startDayComboBox.addActionListener((ActionListener)listener);
        _endDayComboBox.addActionListener((ActionListener)listener);

        if (listener instanceof DocumentListener)
            addDocumentListener((DocumentListener)listener);
    }

    public void addDocumentListener(DocumentListener listener)
    {
        // The same listener goes on both time documents, and the "name" property set in
        // createTimeRangePanel tells the two apart.
        _startTimeTextField.getDocument().addDocumentListener(listener);
        _endTimeTextField.getDocument().addDocumentListener(listener);
    }
}
