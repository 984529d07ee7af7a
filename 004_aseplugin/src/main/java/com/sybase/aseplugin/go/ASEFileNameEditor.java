/*
 * Lets the user enter a file or directory name in a text field, with a browse button and, unless
 * the caller supplies its own label, a multi-line note beside or below the field. The constructor
 * records the options, and _init lays out the parts by button position, then calls
 * setConnectionLocal to show or hide the button and hook this editor to the field's document.
 * While the connection is local, each text edit recomputes the note through getMessageText, which
 * checks the typed path against the existence rule. When the connection is remote, the note only
 * says the name is relative to the server. The browse button opens a chooser from Support and
 * writes the chosen name back, with the default extension added.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ASEFileNameEditor
extends ASEMnemGridBagPanel
implements ActionListener, DocumentListener
{
    public static final int FILE = 1;
    public static final int DIRECTORY = 2;

    public static final int FILE_MUST_EXIST = 0;
    public static final int FILE_MUST_NOT_EXIST = 1;

    private static final Border BORDER = new EmptyBorder(INSETS_NONE);

    private Window _parentWindow;

    private int _type;
    private int _buttonPosition;
    private int _checkExist;
    private int _fileFilter;
    private boolean _simpleButton;
    private boolean _seperateLabel;
    private String _defaultExtension;
    private int _defaultExtensionLength;

    private boolean _isConnectionLocal = true;

    private String _initFilePath = "";

    private String _additionalNote;

    private ASETextField _textField;
    private ASAButton _button;
    private ASEMultiLineLabel _multiLineLabel;

	public ASEFileNameEditor(int buttonPosition, int fileFilter)
	{
		// Passes -1 for checkExist, which matches neither FILE_MUST_EXIST nor FILE_MUST_NOT_EXIST,
		// so no existence note is produced and _browse uses the new-file chooser for files.
		this(buttonPosition, -1, fileFilter);
	}

	public ASEFileNameEditor(int buttonPosition, int checkExist, int fileFilter)
	{
		this(buttonPosition, checkExist, fileFilter, false, false);
	}

	public ASEFileNameEditor(int buttonPosition, int checkExist, int fileFilter, boolean simpleButton, boolean seperateLabel)
	{
		this(buttonPosition, checkExist, fileFilter, simpleButton, seperateLabel, null);
	}

    public ASEFileNameEditor(int buttonPosition, int checkExist, int fileFilter, boolean simpleButton, boolean seperateLabel, String additionalNote)
    {
	// The type always starts as FILE; setType can switch it to DIRECTORY later, and the note
	// reflects that at the next text change or setConnectionLocal call.
	_type = FILE;
	_buttonPosition = buttonPosition;
	_checkExist = checkExist;
	_fileFilter = fileFilter;
	_simpleButton = simpleButton;
	_seperateLabel = seperateLabel;
	_additionalNote = additionalNote;

	_init();
    }

    private void _init()
    {
	setBorder(BORDER);

	// The text field must exist before the label is built, since getMessageText reads the file
	// name from it.
	_textField = new ASETextField();
	if (!_simpleButton) {
	    _button = new ASAButton(ASEUtils.getString("BTTN_BROWSE"));
	    _button.setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));
	} else {
	    _button = new ASAButton("...");
	}
	if (!_seperateLabel) {
	    _multiLineLabel = new ASEMultiLineLabel(getMessageText());
	}

	if (_simpleButton) {
	    _button.setMargin(new Insets(1, 1, 1, 1));
	}
	Insets buttonInsets = _simpleButton ? new Insets(1, 1, 1, 1) : INSETS;
	// Only positions 3 and 4 are laid out; any other value throws IllegalArgumentException before
	// any listener is attached. A grid width of 0 equals GridBagConstraints.REMAINDER, so that
	// cell fills the rest of its row.
	switch(_buttonPosition) {
	case 3:	// button below the text field
	    add(_textField,
		0, 0,	// grid x,y
		0, 1,	// gridwidth, height
		1, 0,	// weightx, weighty
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		INSETS, 0, 0);
	    if (!_seperateLabel) {
		add(_multiLineLabel,
		    0, 1,
		    1, 1,
		    1, 0,
		    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		    INSETS_LAST, 0, 0);
	    }
	    add(_button,
		1, 1,
		1, 1,
		0, 0,
		GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,	// anchor, fill
		buttonInsets, 0, 0);
	    break;
	case 4:	// button beside the text field
	    add(_textField,
		0, 0,
		1, 1,
		1, 0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		buttonInsets, 0, 0);
	    add(_button,
		1, 0,
		1, 1,
		0, 0,
		GridBagConstraints.EAST, GridBagConstraints.NONE,
		buttonInsets, 0, 0);
	    if (!_seperateLabel) {
		add(_multiLineLabel,
		    0, 1,
		    0, 1,
		    1, 0,
		    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		    INSETS_LAST, 0, 0);
	    }
	    break;
	default:
	    throw new IllegalArgumentException();
	}

    // Must run after the button is created because it sets the button's visibility; it also
    // refreshes the note and, while local, registers this editor as a listener on the field's
    // document.
    setConnectionLocal(_isConnectionLocal);

    _button.addActionListener(this);

    if (_isConnectionLocal) {
		// A saved directory from Support, if there is one, becomes the browse start used while the
		// field is empty.
		String savedDir = Support.getInitDirectory();
		if (savedDir != null) {
			_initFilePath = savedDir;
		}
    }
}

	/**
	 * A local but empty name yields an empty string, so blank input shows no note. Example: with
	 * FILE_MUST_NOT_EXIST and a name that is an existing directory, the directory-exists text is
	 * returned; with a remote connection the server-relative text is returned whatever the field
	 * holds.
	 */
	private String getMessageText()
	{
    	String msgText = "";

    	if (_isConnectionLocal) {
    		String fileName = getFileName();
    		if (fileName != null && fileName.length() == 0) {
    			return msgText;
    		}
			if (_checkExist == FILE_MUST_EXIST) {
				if (_type == DIRECTORY && !ASEUtils.isExistingDirectory(fileName)) {
					msgText = ASEUtils.getString("FILENAMEEDIT_NOTE_DIRECTORY_NOT_EXIST");
				} else if (_type == FILE  && !ASEUtils.isExistingFile(fileName)) {
					msgText = ASEUtils.getString("FILENAMEEDIT_NOTE_FILE_NOT_EXIST");
				}
			} else if (_checkExist == FILE_MUST_NOT_EXIST) {
				if (fileName != null && fileName.length() > 0 && ASEUtils.isExistingDirectory(fileName)) {
					msgText = ASEUtils.getString("FILENAMEEDIT_NOTE_DIRECTORY_EXISTS");
				} else if (ASEUtils.isExistingFile(fileName)) {
					msgText = ASEUtils.getString("FILENAMEEDIT_NOTE_FILE_EXISTS");
				}
			}
    	} else {
	    	switch(_type) {
			case FILE:
				msgText = ASEUtils.getString("FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER");
			    break;
			case DIRECTORY:
				msgText = ASEUtils.getString("FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER");
				break;
			default:
			    throw new IllegalArgumentException();
	    	}
    	}
    	// The extra note is appended only to a non-empty message, so it never appears on its own.
    	if (msgText.length() > 0 && _additionalNote != null) {
    		msgText = msgText + " " + _additionalNote;
    	}
    	return msgText;
	}

	/**
	 * Meant for a discarded editor: afterwards getFileName, setEnabled and the other accessors
	 * dereference the cleared fields.
	 */
	public void releaseResources()
	{
		_button.removeActionListener(this);

	    _parentWindow = null;
	    _textField = null;
	    _button = null;
	    _multiLineLabel = null;
	}

	public Window getParentWindow()
	{
		return _parentWindow;
	}

	public void setParentWindow(Window w)
	{
		_parentWindow = w;
	}

	public int getType()
	{
		return _type;
	}

	public void setType(int type)
	{
		_type = type;
	}

	public int getCheckExist()
	{
		return _checkExist;
	}

	public void setCheckExist(int checkExist)
	{
		_checkExist = checkExist;
	}

	public int getButtonPosition()
	{
		return _buttonPosition;
	}

	public void setButtonPosition(int position)
	{
		_buttonPosition = position;
	}

	public int getFileFilter()
	{
		return _fileFilter;
	}

	public void setFileFilter(int fileFilter)
	{
		_fileFilter = fileFilter;
	}

	public String getDefaultExtension()
	{
		return _defaultExtension;
	}

	public void setDefaultExtension(String ext)
	{
		_defaultExtension = ext;
		_defaultExtensionLength = (ext == null ? 0 : ext.length());
	}

	public void setAdditionalNote(String note)
	{
		_additionalNote = note;
	}

	public boolean isConnectionLocal()
	{
		return _isConnectionLocal;
	}

	public void setConnectionLocal(boolean connectionLocal)
	{
		_isConnectionLocal = connectionLocal;

		// Browsing is offered only for a local connection; switching to remote also drops the
		// browse start path.
		_button.setVisible(connectionLocal);
		if (!_seperateLabel && _multiLineLabel != null) {
			_multiLineLabel.setText(getMessageText());
		}
		if (connectionLocal) {
			addDocumentListener(this);
		} else {
			removeDocumentListener(this);
			_initFilePath = "";
		}
	}

	public ASETextField getTextField()
	{
		return _textField;
	}

	public ASAButton getButton()
	{
		return _button;
	}

	public ASEMultiLineLabel getMultiLineLabel()
	{
		return _multiLineLabel;
	}

	public String getFileName()
	{
		return _textField.getText().trim();
	}

	public void setFileName(String fileName)
	{
		_textField.setText(fileName);
	}

	public String getInitFilePath()
	{
		return _initFilePath;
	}

	public void setInitFilePath(String initFilePath)
	{
		if (initFilePath != null) {
			_initFilePath = initFilePath;
		}
	}

    public boolean isEnabled()
    {
        return _textField.isEnabled();
    }

    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        _textField.setEnabled(b);
        // The button stays disabled while the connection is remote, even when b is true.
        _button.setEnabled(b && _isConnectionLocal);
		if (_multiLineLabel != null) {
			_multiLineLabel.setEnabled(b);
		}
    }

	/**
	 * Sets an outside label's height to that of the text field for position 3 or the button for
	 * position 4, so the label lines up with the first row. It does nothing in separate-label mode
	 * and throws for any other position.
	 */
	public void alignLeftLabel(JComponent label)
	{
		if (!_seperateLabel) {
			int height;
			switch(_buttonPosition) {
			case 3:
				height = _textField.getPreferredSize().height;
				break;
			case 4:
				height = _button.getPreferredSize().height;
				break;
			default:
				throw new IllegalStateException();
			}

			// For Chinese or Japanese default locales, the label is also widened by 25 pixels.
			Locale locale = Locale.getDefault();
			if (locale.getLanguage().equals("zh")
				|| locale.getLanguage().equals("ja")) {
				label.setPreferredSize(new Dimension(label.getPreferredSize().width + 25 , height));
			} else {
				label.setPreferredSize(new Dimension(label.getPreferredSize().width , height));
			}
		}
	}

	/**
	 * Accepted only in separate-label mode; that label then receives the note text on each edit
	 * through textValueChanged.
	 */
	public void setMultiLineLabel(ASEMultiLineLabel multiLineLabel)
	{
		if (_seperateLabel) {
			_multiLineLabel = multiLineLabel;
		}
	}

    /**
     * The chooser starts at the typed name, else at _initFilePath when it is non-empty, else with
     * null.
     */
    private void _browse()
	{
    	String fileName = getFileName();
    	File current = null;
    	if (fileName.length() == 0) {
    		if (_initFilePath != null && _initFilePath.length() > 0) {
    			current = new File(_initFilePath);
    		}
    	} else {
    		current = new File(fileName);
    	}
    	String newFile = null;
    	if (_type == DIRECTORY) {
    		newFile = Support.browseForDirectory(_parentWindow, current);
    	} else {
    		if (_checkExist == FILE_MUST_EXIST) {
    			newFile = Support.browseForFile(_parentWindow, current, _fileFilter);
    		} else {
    	    	// A new-file chooser starts in the folder of an existing file rather than at the
    	    	// file itself.
    	    	if (current != null && current.isFile()) {
    	    		current = current.getParentFile();
    	    	}
    			newFile = Support.browseForNewFile(_parentWindow, current, _fileFilter);
    		}
    	}
    	// A null result leaves the field unchanged.
    	if (newFile != null) {
    		_textField.setText(getFileNameWithDefaultExtension(newFile).trim());
    	}
    }

    /**
     * Appends "." plus the extension unless the name already ends with it, ignoring case. Example
     * with "sql" (length 3): "a.SQL" has '.' at index 5-3-1=1 and the case-insensitive "SQL"
     * matches, so it is kept; "asql" has 'a' at index 0, so it becomes "asql.sql"; an empty name
     * is returned unchanged.
     */
    private String getFileNameWithDefaultExtension(String fileName)
    {
		String localFileName = fileName;
		if (_defaultExtension != null) {
			int len = localFileName.length();
			if (len > 0) {
				// The length test comes first so that the dot index len - length - 1 is never
				// negative; "sql" itself becomes "sql.sql".
				if (len <= _defaultExtensionLength
					|| localFileName.charAt(len - _defaultExtensionLength - 1) != '.'
					|| !localFileName.regionMatches(true, len - _defaultExtensionLength, _defaultExtension, 0, _defaultExtensionLength)) {
					localFileName = localFileName + '.' + _defaultExtension;
				}
			}
		}
		return localFileName;
	}

	public void addDocumentListener(DocumentListener listener)
	{
		_textField.getDocument().addDocumentListener(listener);
	}

	public void removeDocumentListener(DocumentListener listener)
	{
		_textField.getDocument().removeDocumentListener(listener);
	}

	/**
	 * All three document callbacks refresh the note the same way.
	 */
	public void insertUpdate(DocumentEvent event)
    {
        textValueChanged(event);
    }

    public void changedUpdate(DocumentEvent event)
    {
        textValueChanged(event);
    }

    public void removeUpdate(DocumentEvent event)
    {
        textValueChanged(event);
    }

	private void textValueChanged(DocumentEvent event)
	{
		if (_multiLineLabel != null) {
			_multiLineLabel.setText(getMessageText());
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Actions from any other source are ignored.
		if(e.getSource() == _button) {
		    _browse();
		}
	}

	public void selectAll()
	{
		_textField.requestFocus();
		_textField.selectAll();
	}
}
