/*
 * Text document that accepts an edit only if the resulting text still parses as a number, integer
 * or float by mode, within fMIN_VALUE to fMAX_VALUE. Both insertString and remove build the text
 * as it would be after the edit and test it. Edits that fail the parse or the range check, or that
 * raise BadLocationException, are dropped silently.
 */
package com.sybase.aseplugin.bo;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumericsOnlyDocument extends PlainDocument
{

	/**
	 * Defaults are integer mode with a range of 0 to 999999; the constructors override them.
	 */
	private boolean blnInteger = true;
	private float fMIN_VALUE = 0;	//Minimum Value Allowed.  Can be Changed in Constructor... 
	private float fMAX_VALUE = 999999;	//Maximum Value Allowed. Can be Changed in Constructor... 
	
	//Forces Document to accept Integers only
	public NumericsOnlyDocument()
	{
	}
	
	
	/** 
	 * Determines whether or not Document will accept Float or Integer Values.
	 * @param blnInteger Make True to accept Integer or False to accept Float
	 */
	public NumericsOnlyDocument(boolean blnInteger)
	{
		this();
		this.blnInteger = blnInteger; 
	}
	
	/** Accept Numeric Floating Point or Integer Values and Set Min and Max Values
	 * @param blnInteger Make True to accept Integer or False to accept Float
	 * @param fMIN_VALUE Set Minimum Value Allowed 
	 * @param fMAX_VALUE Set Maxiumum Value Allowed
	 */
	public NumericsOnlyDocument(boolean blnInteger, float fMIN_VALUE, float fMAX_VALUE)
	{
		this(blnInteger);
		this.fMIN_VALUE = fMIN_VALUE; 
		this.fMAX_VALUE = fMAX_VALUE; 
	}
	
	public boolean isInteger()
	{
		return this.blnInteger; 
	}

	public void remove(int offset, int length) throws BadLocationException
	{
		// This is the text as it would be after the removal. For example, removing offset 1,
		// length 1 from "123" gives "13".
		String strCurVal = getText(0,offset) + getText(offset+length, getLength()-length-offset);
		float fTestValue = 0;
		try
		{
			if (isInteger())
			{
				// Appending "0" lets an empty result pass the format test, and an empty field
				// counts as 0. Clearing the field is therefore refused when the minimum is above
				// 0.
				Integer.parseInt(strCurVal+"0"); //Make sure this passes integer test. 
				fTestValue = (strCurVal.equals("")) ? 0 : Integer.parseInt(strCurVal);
			}//end
			else
			{
				Float.valueOf(strCurVal+"0").floatValue(); //Make sure this passes float test. 
				fTestValue = (strCurVal.equals("")) ? 0 : Float.valueOf(strCurVal).floatValue();
			}//end			
			// The removal is applied only if the remaining value is still within the inclusive
			// range.
			if (fTestValue >= this.fMIN_VALUE &&
				fTestValue <= this.fMAX_VALUE)
			{
				super.remove(offset, length);
			}
		}
		catch (NumberFormatException e)
		{
		}
		catch (BadLocationException b)
		{
		}
	}

	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
	{
		if (str == null) //check null
		{
			return;
		}
		else if (str.equalsIgnoreCase("e") || //$NON-NLS-1$
				str.equals("f") || //$NON-NLS-1$
				str.equals("d")) //Don't allow "e" or "f" or "d".  Anything else OK ... //$NON-NLS-1$
		{
			return; 
		}
		else if (this.fMIN_VALUE > 0 && str.equals("-")) //Min Value is Greater Than Zero therefore we shall not allow a "-".  //$NON-NLS-1$
		{
			return; 
		}
		String strCurVal = getText(0, getLength());
		//Build the String
		strCurVal = strCurVal.substring(0,offset) + str + strCurVal.substring(offset);
		//Check if the str is All Integers...
		float fTestValue = 0;
		try
		{
			if (isInteger())
			{
				// Appending "0" lets a partial entry such as "-" pass the format check ("-0"
				// parses) while text that is not a number still throws.
				Integer.parseInt(strCurVal+"0"); //Make sure this passes integer test. //$NON-NLS-1$
				// A lone "-" counts as the minimum when the minimum is negative. For example, with
				// min -10, typing "-" into an empty field is accepted with a test value of -10;
				// otherwise parseInt("-") throws and the insert is dropped.
				fTestValue = (strCurVal.equals("-") && this.fMIN_VALUE < 0) ? this.fMIN_VALUE : Integer.parseInt(strCurVal); //$NON-NLS-1$
			}//end
			else
			{
				Float.valueOf(strCurVal+"0").floatValue(); //Make sure this passes float test. //$NON-NLS-1$
				fTestValue = Float.valueOf(strCurVal).floatValue();
			}//end
			//Make Sure it's within the Allowable Range;
			if (fTestValue >= this.fMIN_VALUE &&
				fTestValue <= this.fMAX_VALUE)
			{
				super.insertString(offset,str,attr); 
			}
		}
		catch (NumberFormatException e)
		{
		}
		catch (BadLocationException b)
		{
		}
	}
}
