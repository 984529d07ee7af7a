package com.sybase.asa;

/**
 * ASAPropertyData is an Adaptive Server Anywhere-specific class used to
 * hold cell data for a cell in the ASAPropertyList.
 * @see ASAPropertyList
 * @see ASAPropertyDataTableCellRenderer
 * @see ASAPropertyDataTableCellEditor
 * @see ASAPropertyListTableModel
 **/
public class ASAPropertyData {


	/**
	 * Specifies that the property-value in the cell should be displayed in a non-editable field.
	 **/
	public static final int READ_ONLY = 0;
        
        /**
	 * Specifies that the property-value in the cell should be displayed in an editable text field.
	 **/
        public static final int STRING = 1;
        
        /**
	 * Specifies that the property-value in the cell should be displayed in an integer-only editable field.
	 **/
        public static final int INTEGER = 2;
        /**
	 * Specifies that the property-value in the cell should be displayed in a non-editable dropdown list.
	 **/
        public static final int LIST = 3;

	/**
	 * Specifies that the property-value in the cell should be displayed in an editable field with a dropdown list.
	 **/
        public static final int EDITABLE_LIST = 4;

	/**
	 * The type of the cell, one of READ_ONLY, STRING, INTEGER, LIST or EDITABLE_LIST.
	 **/
        public int type = STRING;
        
        /**
	 * The property-value of the cell.
	 **/
        public Object value = null;

	/**
	 * If the cell is a LIST type, then the list of property-value strings
	 **/
        public Object[] options = null;

	/**
	 * Constructs a new ASAPropertyData object with no value and type STRING.
	 **/
        public ASAPropertyData() {
	}

	/**
	 * Constructs a new ASAPropertyData object with no value and the specified type.
	 * @param type The type of the cell, one of READ_ONLY, STRING, INTEGER, LIST or EDITABLE_LIST.
	 **/
        public ASAPropertyData(int type) {
                // The value stays null. Set one before the cell is shown or edited, because
                // toString and the editor both call value.toString().
                this.type = type;
        }

	/**
	 * Constructs a new ASAPropertyData object with the specified value and type STRING.
	 * @param value The property-value of the cell.
	 **/
        public ASAPropertyData(Object value) {
                this.value = value;
        }

	/**
	 * Constructs a new ASAPropertyData object with the specified value and type.
	 * @param type The type of the cell, one of READ_ONLY, STRING, INTEGER, LIST or EDITABLE_LIST.
	 * @param value The property-value of the cell.
	 **/
        public ASAPropertyData(int type, Object value) {
                this.type = type;
                this.value = value;
        }

	/**
	 * Constructs a new ASAPropertyData object with the specified type, value, and property values to be used if the type is LIST or EDITABLE_LIST.
	 * @param type The type of the cell, one of READ_ONLY, STRING, INTEGER, LIST or EDITABLE_LIST.
	 * @param value The property-value of the cell.
	 * @param options If the cell is a LIST type, then the list of property-value strings to be used.
	 **/
        public ASAPropertyData(int type, Object value, Object[] options) {
                // Only the two list types may carry options. Any other type with a non-null array
                // is rejected. A list type with null options passes this check, but the editor
                // reads options.length when the cell is edited.
                if (type != LIST && type != EDITABLE_LIST && options != null)
                        throw new IllegalArgumentException();
                this.type = type;
                this.value = value;
                this.options = options;
        }

	/**
	 * Returns the string representation of the property-value of the cell.
	 **/
        public String toString() {
                // The value must not be null here. The no-value constructors leave it null, and
                // this call then throws NullPointerException.
                return value.toString();
        }
}
