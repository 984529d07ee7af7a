package com.sybase.aseplugin.go;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class defines a field which can have a fixed number of characters input. The
 * limit can be set to different values depending on the requirement
 */
public class ASELimitedTextField extends JTextField 
{
	//===================================================================
	// Member Fields
   //===================================================================
	
	/** The default limiting value of the field */
	private int 		_limit = 255;
	
	/** The limited document which verifies the bounds on the document data */
	private LimitedDocument _document;
	
	//===================================================================
	// Constructors
   //===================================================================
	
	/** 
	 * The default constructor
	 */
	public ASELimitedTextField()
	{
		super();
		_document = new LimitedDocument(_limit);
		setDocument(_document);
	}
	
	/**
	 * Constructor that can be used to set the initial limit of the field
	 */
	public ASELimitedTextField(int limit)
	{
		super();
		this._limit = limit;
		_document = new LimitedDocument(_limit);
		setDocument(_document);
	}
	
	//===================================================================
	// Member Functions
   //===================================================================

	public int getLimit()
	{
		return _limit;
	}

	public void setLimit(int limit)
	{
		_limit = limit;
		_document.setLimit(_limit);
	}
	
	//===================================================================
	// Inner Classes
   //===================================================================
	
	/**
	 * The class used to define the document for the ASELimitedTextField objects
	 */
	static class LimitedDocument extends PlainDocument
	{
		int _limit;
		
		LimitedDocument(int limit)
		{
			super();
			_limit = limit;
		}
		
		/**
		 * Lowering the limit does not shorten existing text; it only blocks further inserts.
		 */
		public void setLimit(int limit)
		{
			_limit = limit;
		}
		
		/**
		 * An insert that would pass the limit is rejected whole with a beep, never cut short. With
		 * limit 255 and 250 characters present, pasting 10 characters adds nothing.
		 */
		public void insertString(int offset, String s, AttributeSet a) throws BadLocationException
		{
			// A null string inserts nothing.
			if (s == null)
			{
				return;
			}
			
			if ((getLength() + s.length()) <= _limit)
			{
				super.insertString(offset, s, a);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
}
