package com.sybase.aseplugin.go;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class provides the properties for the integer fields that are present on
 * the Sybase ASE plug-in. This field, provides properties based on the following
 * rules
 * 1) Only Integers are valid as input values
 * 2) The minimum value can be specified
 * 3) The maximum value can be specified
 */

public class ASEIntegerTextField extends ASETextField
{
	//===================================================================
   // Member Fields
   //===================================================================
	/** The minimum Value allowed in this field */
	private int minValue = 0;
	
	/** The maximum Value allowed in this field */
	private int maxValue = 1024;
	
   //===================================================================
   // Constructors
   //===================================================================
	/**
	 * Default constructor
	 */
	public ASEIntegerTextField()
	{
		init();
		setValue(minValue);
	}
	
   /**
    * Constructor having init parameters
    */
	public ASEIntegerTextField(int value, int minValue, int maxValue)
	{
		this.minValue = minValue;
		this.maxValue = maxValue;
		init();
		setValue(value);
	}
	
   //===================================================================
   // Member Functions
   //===================================================================
	private void init()
	{
		setDocument(new IntegerDocument(minValue, maxValue));
		setHorizontalAlignment(RIGHT);
	}
	
   /**
    * The following setXxxxValue methods will set the parameters For the integer textfield
    */
	public void setMinValue(int minValue)
	{
		this.minValue = minValue;
	}
	
	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}
	
	/**
	 * Empty or unparsable text reads as 0.
	 */
	public int getValue()
	{
		try
		{
			return  Integer.parseInt(getText());
		}
		catch (NumberFormatException nbfe)
		{
			return 0;
		}
	}
	
	public void setValue(int value)
	{
		if ((value < minValue) || (value > maxValue))
		{
			
		}
		setText(String.valueOf(value));
	}
	
	/**
	 * Values outside the range leave the text unchanged.
	 */
	public void setValue(Integer value)
	{
		if (isValid(value.intValue()))
			setText(String.valueOf(value));
	}
	
	/**
	 * Both bounds are inclusive.
	 */
	public boolean isValid(int value)
	{
		boolean valid = false;
		if (value >= minValue && value <= maxValue)
		{
			valid = true;
		}
		return valid;
	}
	
	
	//==================================================================
   // Sub-classes
   //==================================================================

	/**
    * This is a specialized document used by the filters in this field
    */
	private class IntegerDocument extends PlainDocument
   {
		int minValue = 0;
		int maxValue = 100;
		
		public IntegerDocument(int minValue, int maxValue)
		{
			this.minValue = minValue;
			this.maxValue = maxValue;
		}
		
		/** 
		 * This method will check the validity of an entered string. If the string
		 * is an integer not above the max value, it will be entered into the field.
		 */
		public void replace(int offset, int length, String str, AttributeSet attr) 
			throws BadLocationException
		{
			// Removal is always allowed; only inserted text is validated.
			if (length == 0 && (str == null || str.length() == 0))
			{
				return;
			}
	    
			// Remove and insert run under one write lock, so the bound check sees the combined
			// result.
			this.writeLock();
			try
			{
				if (length > 0)
					this.remove(offset, length);
				
				if (str != null && str.length() > 0)
				{
					try
					{
						if (Integer.parseInt(str) <= ASEIntegerTextField.this.maxValue)
						{
							this.insertString(offset, str, attr);
							
							String value = this.getText(0, this.getLength());
							if (value != null && value.length() != 0)
							{
								// If the whole text now exceeds the maximum, the inserted text at the
								// insert point is removed. With max 1024, typing "5" after "102"
								// gives "1025", which goes back to "102".
								if (Integer.parseInt(value) > ASEIntegerTextField.this.maxValue)
									this.remove(offset, str.length());
							}
						}
					}
					catch (NumberFormatException e)
					{
						return;
					}
				}
			}
			finally
			{
				this.writeUnlock();
			}
		}
   }
	
	/**
	 * This method will make the field length to big enough to hold Limit
	 * number of digits.
	 */
	public void setPreferredWidthToDigits(int digits)
	{
		 FontMetrics fm = getFontMetrics(getFont()); 
		 double limit = Math.pow(10,digits);
		 try
		 {
			limit--;
			int width = fm.stringWidth(String.valueOf((int)limit));
			setPreferredWidth(width,true);
			setMinimumSize(new Dimension(width, getMinimumSize().height));
		}
		catch ( java.lang.ArithmeticException ae )
		{	
		}
	}
}
