/*
 * Parses XML with JDOM from a file or a string into the shared _doc field, then turns parts of
 * that document into java.util.Properties, per-parameter property sets and string tables. Both
 * parse paths disable external entities, take their validation flag from _validateXML, and return
 * null on a parse error, so _doc may be null after construction. Every query method starts from
 * _doc or from an element taken from it, so a document must be loaded first. Property names are
 * dotted element paths from the document root, built by buildPropName. Diagnostic output goes to
 * standard output only when _traceThis is true, and leveled output also needs a level no higher
 * than _traceLevel.
 */
package com.sybase.aseplugin.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Attribute;
import org.jdom.CDATA;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Text;
import org.jdom.input.DefaultJDOMFactory;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class XMLUtility
{


	/**
	 * Master switch for all tracing; while false, no trace method prints anything, whatever the
	 * level.
	 */
	public boolean _traceThis = false;

	/**
	 * Leveled trace calls print only when their level is at most this value, so the default 0 lets
	 * through only level 0 messages.
	 */
	public int _traceLevel = 0;

		public StringBuffer output;
	/**
	 * Number of basicIndent repetitions that outputIndentation prints; the default of 1 gives two
	 * spaces.
	 */
	public int indent = 1;

	static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

	static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

	static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";

	/**
	 * The basic indentation for keeping the output readable.
	 *  Should only consist of spaces.
	 */
	private final String basicIndent = "  ";

		public Document _doc;

		/**
		 * Stays null when the document came from a string, which makes the display methods print
		 * the raw-text banner instead of a file name.
		 */
		public File _xmlFile;

	public boolean _validateXML = false;

	public XMLUtility()
	{

	}

	public XMLUtility(String fileName)
	{
		this(fileName, false);
	}

	/**
	 * Sets the validation flag before parsing because readXML reads _validateXML when it creates
	 * its SAXBuilder.
	 */
	public XMLUtility(String fileName, boolean validate)
	{
		traceEnter(this, "Constructor (fileName) ");
		setValidateXML(validate);
		_xmlFile = new File(fileName);
		traceLine("file path = " + _xmlFile.getAbsolutePath(), 3);
		setXMLDocument(readXML());
		if (_traceLevel > 2 && _doc != null)
			displayRawDocument();
		if (_traceLevel > 1 && _doc != null)
			displayFormattedDocument();
	}

	public XMLUtility(StringBuffer buffer)
	{
		this(buffer, false);
	}

	public XMLUtility(StringBuffer buffer, boolean validate)
	{
		traceEnter(this, "Constructor (rawXML) ");
		setValidateXML(validate);
		setXMLDocument(buildDoc(buffer.toString()));
		if (_traceLevel > 2 && _doc != null)
			displayRawDocument();
		if (_traceLevel > 1 && _doc != null)
			displayFormattedDocument();
	}

		public void displayFormattedDocument()
	{
		displayFormattedDocument(_doc);
	}
		public void displayFormattedDocument(Document doc)
	{
		traceEnter(this, "displayFormattedDocument");
		if (_xmlFile != null)
						traceLine("----------------------Display Formatted XML Document from File [ " + _xmlFile.getName() + " ]----------------------- ", 0);
		else
						traceLine("----------------------[ Display Formatted XML Document from Raw Text  ]----------------------- ", 0);
		try
		{
			// The second argument turns on new lines, so the two-space indent takes effect;
			// displayRawDocument passes false here.
			XMLOutputter fmt = new XMLOutputter(basicIndent, true);
			ByteArrayOutputStream str = new ByteArrayOutputStream();
			fmt.output(doc, str);
						// Converts the bytes with the platform default charset before tracing them
						// at level 0, so only _traceThis decides whether they print.
						traceIt(str.toString(), 0);
		}
		catch (IOException e)
		{
            traceError(this, "displayFormattedDocument", e.toString());
			e.printStackTrace();
		}
		traceExit(this, "displayFormattedDocument");
		traceLine("---------------------- End of Display XML Document----------------------- ", 0);
	}

		public void displayRawDocument()
	{
		displayRawDocument(_doc);
	}
		public void displayRawDocument(Document doc)
	{
		traceEnter(this, "displayRawDocument");
		if (_xmlFile != null)
						traceLine("----------------------Display Raw XML Document from File [ " + _xmlFile.getName() + " ]----------------------- ", 0);
		else
						traceLine("----------------------[ Display Raw XML Document from Raw Text  ]----------------------- ", 0);
		try
		{
						traceLine("Creating XMLOutputter");
			XMLOutputter fmt = new XMLOutputter(basicIndent, false);
						traceLine("Creating OutputStream");
			ByteArrayOutputStream str = new ByteArrayOutputStream();
						traceLine("Formatting Output");
			fmt.output(doc, str);
						traceLine("Tracing it out");
						traceIt(str.toString(), 0);
		}
		catch (IOException e)
		{
            traceError(this, "displayRawDocument", e.toString());
			e.printStackTrace();
		}
						traceLine("---------------------- End of Display XML Document----------------------- ", 0);
		traceExit(this, "displayRawDocument");
	}

		/**
		 * Builds a new document whose root is named eRoot, with a DOCTYPE naming dtd, and adds one
		 * child per property, so a key "port" with value "5000" becomes <port>5000</port>. Each
		 * key must be a legal XML element name or the Element constructor throws, and child order
		 * follows the Properties enumeration.
		 */
		public Document createPropsDocument(Properties props, String eRoot, String dtd)
	{
		traceEnter(this, "createPropsDocument");
		DefaultJDOMFactory fact = new DefaultJDOMFactory();
		DocType docT = fact.docType(eRoot, dtd);
		Document propsDocument = fact.document(fact.element(eRoot), docT);
		Enumeration e = props.propertyNames();
		while (e.hasMoreElements())
		{
			String sKey = (String) e.nextElement();
			String sField = (String) props.getProperty(sKey);
			Element dElem = new Element(sKey);
			dElem.setText(sField);

			propsDocument.getRootElement().addContent(dElem);

		}
		traceExit(this, "createPropsDocument");
		return propsDocument;
	}

		/**
		 * Looks through the root's children named parentElementName, and within each one, for a
		 * direct child named refName whose trimmed text matches refValue ignoring case. The first
		 * match's parent is flattened with buildProperties. If nothing matches, the result is an
		 * empty Properties rather than null.
		 */
		public Properties searchXMLAndBuildProperties(String parentElementName, String refValue, String refName)
	{
		traceEnter(this, "searchXMLAndBuildProperties");
		Element firstElement = null;
		List parentElements = getAllElementsByName(parentElementName);
		traceLine("Number of parentElements = " + parentElements.size(), 3);
		Element e = null;
		for (int i = 0; i < parentElements.size(); i++)
		{
			traceLine("Checking Reference Element:  " + ((Element) parentElements.get(i)).getName(), 3);
			e = getFirstElementByValue((Element) parentElements.get(i), refName, refValue);
			if (e != null)
			{
				traceLine("refValue found:  " + refName, 3);
				firstElement = e;
				break;
			}
		}
		Properties prop = new Properties();
		if (firstElement != null)
			prop = buildProperties(firstElement.getParent());
		traceExit(this, "searchXMLAndBuildProperties");
		return prop;
	}

		public Properties buildProperties()
	{
		traceEnter(this, "buildProperties");
		Element rootElement = _doc.getRootElement();
		traceExit(this, "buildProperties");
		return buildProperties(rootElement);
	}

		/**
		 * Property names still start at the document root, not at rootElement, because
		 * buildPropName walks every ancestor.
		 */
		public Properties buildProperties(Element rootElement)
	{

		traceEnter(this, "buildProperties");
		Properties prop = new Properties();
		addProps(prop, rootElement);
		traceLine("Number of Properties found = " + prop.size());
		displayPropValues(prop);
		traceExit(this, "buildProperties");
		return prop;
	}

		public void displayPropValues(Properties prop)
	{
        	traceLine("---------------- Display Properties --------------- ", 3);
		Enumeration e = prop.propertyNames();
		while (e.hasMoreElements())
		{
			String sKey = (String) e.nextElement();
			String sField = (String) prop.getProperty(sKey);
						traceLine(sKey + " = [" + sField + "]", 3);
		}
        	traceLine("------------ End of Display Properties ----------- ", 3);

	}


		/**
		 * Adds propsRoot's own attributes and then, for each child in order, the child's trimmed
		 * text, recursing into children that have children of their own. propsRoot's own text is
		 * not added. A repeated path overwrites the earlier value. Example: for <cfg><db
		 * host="h"><name>x</name></db></cfg> starting at cfg, the result is cfg.db.name=x and
		 * cfg.db.host=h.
		 */
		private void addProps(Properties prop, Element propsRoot)
	{
		traceEnter(this, "addProps");
		traceLine(propsRoot.getName(), 3);
		List children = propsRoot.getChildren();
		addAttributeProps(prop, propsRoot);

		for (int i = 0; i < children.size(); i++)
		{
			addElementProps(prop, (Element) children.get(i));
			if (((Element) children.get(i)).hasChildren())
			{
				traceLine(((Element) children.get(i)).getName() + " has Children", 3);
				addProps(prop, (Element) children.get(i));
			}
		}

		traceExit(this, "addProps");
	}

		private void addAttributeProps(Properties prop, Element e)
	{
		traceEnter(this, "addAttributeProps");
		traceLine(e.getName(), 3);
		String fieldName = "";
		String fieldValue = "";


		if (hasAttributes(e))
		{
			traceLine(e.getName() + " has some attributes", 3);
			List attributes = e.getAttributes();
			traceLine(attributes.size() + " attributes are to be added to prop list", 3);
			for (int i = 0; i < attributes.size(); i++)
			{
				Attribute att = (Attribute) attributes.get(i);

				// Attribute keys are the element's dotted path plus the attribute name, with the
				// value trimmed; an attribute named like a child element collides with that
				// child's key.
				prop.setProperty(buildPropName(e) + "." + att.getName(), att.getValue().trim());
			}
		}

	}

		private void addElementProps(Properties prop, Element e)
	{
		traceEnter(this, "addElementProps");
		traceLine(e.getName(), 3);
		traceTypeName(e);
		String fieldName = "";
		String fieldValue = "";
		// Elements whose trimmed text is empty, such as pure containers, add no entry.
		if (!e.getTextTrim().equals(""))
		{
			traceLine(e.getName() + " has some text", 3);
			traceLine(e.getName() + " = [" + e.getTextTrim() + "]", 3);
			String propName = buildPropName(e);
			String propValue = e.getTextTrim();
			prop.setProperty(propName, propValue);
			traceLine("propName = " + propName, 3);
			traceLine("propValue = [" + propValue + "]", 3);
		}
	}

		/**
		 * Flattens one parameter subtree like addProps, except that the text and attributes of
		 * propsRoot itself are included and guiDataType children get special handling. Each choice
		 * child of a guiDataType adds its text to a Vector. Every other child of guiDataType, and
		 * every child that is not a guiDataType, is handled by a recursive call.
		 */
		private void addParmProps(Properties prop, Element propsRoot)
	{
		traceEnter(this, "addParmProps");
		traceLine(propsRoot.getName(), 3);
		Element option;
		addAttributeProps(prop, propsRoot);
		addElementProps(prop, propsRoot);
		List children = propsRoot.getChildren();

		for (int i = 0; i < children.size(); i++)
		{
			option = (Element) children.get(i);
			if (option.getName().equals("guiDataType"))
			{
				addAttributeProps(prop, option);
				addElementProps(prop, option);
				List choices = option.getChildren();
				Vector values = new Vector();
				Element e;
				boolean hasProp = false;
				String dataType = "propName";
				for (int j = 0; j < choices.size(); j++)
				{
					e = (Element) choices.get(j);
					if (e.getName().trim().equals("choice"))
					{
						values.add(e.getTextTrim());
						// The Vector is stored only when the guiDataType's first child is a
						// choice, and it is keyed by that first choice's path. With
						// <guiDataType><choice>a</choice><choice>b</choice></guiDataType>, the key
						// ends in ".guiDataType.choice" and holds [a, b].
						if (j == 0)
						{
							dataType = buildPropName(e);
							hasProp = true;
						}
					}
					else
					{
						addParmProps(prop, e);
					}
				}
				if (hasProp)
					prop.put(dataType, values);
			}
			else
			{
				addParmProps(prop, option);
			}
		}
		traceExit(this, "addParmProps");
	}

		/**
		 * Returns one Properties per direct child of the root named "parameter", in document
		 * order.
		 */
		public Vector buildParmPropArray()
	{
		Vector props = new Vector();
		List children = getAllElementsByName("parameter");
		for (int i = 0; i < children.size(); i++)
		{
			props.add(buildParmProps((Element) children.get(i)));
		}
		return props;
	}

		private Properties buildParmProps(Element parm)
	{
		Properties propertySet = new Properties();
		addParmProps(propertySet, parm);
		return propertySet;
	}

		/**
		 * Recurses up to the root and joins element names with dots, so <a><b><c/></b></a> gives
		 * "a.b.c" for c. Namespace prefixes are not part of the name.
		 */
		private String buildPropName(Element e)
	{
		String parent = "";
		String propName = "";
		if (e.isRootElement())
			propName = e.getName();
		else
			propName = buildPropName(e.getParent()) + "." + e.getName();
		return propName;

	}

		private boolean hasAttributes(Element e)
	{
		traceLine(e.getAttributes().size() + " attributes have been found", 3);
		if (e.getAttributes().size() > 0)
			return true;
		else
			return false;
	}

	private void traceTypeName(Object type)
	{
		traceEnter(this, "traceTypeName");
		if (type instanceof Element)
			traceLine(((Element) type).getName() + " is an element", 3);
		if (type instanceof String)
			traceLine(((Element) type).getName() + " is a String", 3);
		if (type instanceof Text)
			traceLine(((Element) type).getName() + " is a Text", 3);
		if (type instanceof CDATA)
			traceLine(((Element) type).getName() + " is a CDATA", 3);
		traceExit(this, "traceTypeName");
	}

		/**
		 * Returns a rows-by-columns string array in which column 0 holds each row's index text and
		 * columns 1 to n hold its col texts in order. Every row needs an index child. The width is
		 * one more than the largest col count, so rows with two and three cols give four columns,
		 * and the shorter row's last cell stays null.
		 */
		public String[][] buildTableData(Element combinedTable)
	{

		traceEnter(this, "buildTableData");
		traceLine("getting all the row elements", 3);
		List rows = combinedTable.getChildren("row");
		int numberOfRows = rows.size();
		traceLine("rows found = " + numberOfRows, 3);
		traceLine("getting all the col elements", 3);
		int numberOfCols = 0;
		for (int i = 0; i < rows.size(); i++)
		{
			List columns = getAllElementsByName((Element) rows.get(i), "col");
			if (columns.size() > numberOfCols)
				numberOfCols = columns.size();
		}
		// Adds the slot for the index value ahead of the col values.
		numberOfCols++;
		traceLine("cols found = " + numberOfCols, 3);
		String[][] tabData = new String[numberOfRows][numberOfCols];
		List index;
		for (int i = 0; i < rows.size(); i++)
		{
			traceLine("row = " + i, 3);
			index = getAllElementsByName((Element) rows.get(i), "index");
			tabData[i][0] = ((Element) index.get(0)).getTextTrim().trim();
			List columns = getAllElementsByName((Element) rows.get(i), "col");
			for (int j = 0; j < columns.size(); j++)
			{
				traceLine("column = " + j, 3);
				tabData[i][1 + j] = ((Element) columns.get(j)).getTextTrim().trim();
			}
		}
		traceLine("----------------------Display Table Built ----------------------- ", 3);
		for (int i = 0; i < tabData.length; i++)
		{
			traceIt("Row " + i + " = ", 3);
			for (int j = 0; j < numberOfCols; j++)
				traceIt(tabData[i][j] + " ", 3);
            traceLine("", 3);
		}
		traceLine("---------------------- End of Display Built----------------------- ", 3);

		traceExit(this, "buildTableData");
		return tabData;
	}


		/**
		 * The array size comes from the widest row's col count plus one. Entry j holds column j of
		 * the first row.
		 */
		public Properties[] buildColumnMetaData(Element combinedTable)
	{
		traceEnter(this, "buildColumnMetaData");
		traceLine("getting all the row elements", 3);
		List rows = combinedTable.getChildren("row");
		int numberOfRows = rows.size();
		traceLine("rows found = " + numberOfRows, 3);
		traceLine("getting all the col elements", 3);
		int numberOfCols = 0;
		for (int i = 0; i < rows.size(); i++)
			numberOfCols = Math.max(numberOfCols, getAllElementsByName((Element) rows.get(i), "col").size());
		numberOfCols++;
		traceLine("cols found = " + numberOfCols, 3);
		Properties[] cols;
		cols = new Properties[numberOfCols];
		// Only the first row is read, and the loop runs zero times when there are no rows, leaving
		// every entry null.
		for (int i = 0; i < Math.min(1, rows.size()); i++)
		{
			traceLine("row = " + i, 3);
			List columns = getAllElementsByName((Element) rows.get(i), "col");
			for (int j = 0; j < columns.size(); j++)
			{
				traceLine("column = " + j, 3);
				cols[j] = buildProperties((Element) columns.get(j));
			}
		}

		traceExit(this, "buildColumnMetaData");
		return cols;
	}

		/**
		 * Needs a loaded _doc with at least one root child named name; the list lookup below
		 * throws otherwise.
		 */
		public Element getFirstElementByName(String name)
	{
		traceEnter(this, "getFirstElementByName");
		traceEnter(this, "Name requested = " + name);
		Element rootElement = _doc.getRootElement();
		traceEnter(this, "root element = " + rootElement.getName());
		Element firstElement = getFirstElementByName(rootElement, name);
		traceEnter(this, "found element = " + firstElement.getName());
		traceExit(this, "getFirstElementByName");
		return firstElement;
	}

		public Element getFirstElementByName(Element e, String name)
	{
		traceEnter(this, "getFirstElementByName");
		traceEnter(this, "search in element = " + e.getName());
		// Searches only direct children in e's namespace, and returns the first one found.
		List elements = e.getChildren(name, e.getNamespace());
		traceEnter(this, "list size = " + elements.size());
		Element element = (Element) elements.get(0);
		traceEnter(this, "found element = " + element.getName());
		traceExit(this, "getFirstElementByName");
		return element;

	}

		public Element getFirstElementByValue(String refName, String refValue)
	{
		traceEnter(this, "getFirstElementByValue");
		Element rootElement = _doc.getRootElement();
		traceExit(this, "getFirstElementByValue");
		return getFirstElementByValue(rootElement, refName, refValue);
	}

		/**
		 * Matching trims both sides and ignores case, so " Yes " matches "yes". The search covers
		 * direct children in rootElement's namespace only, and the result is null when none match.
		 */
		public Element getFirstElementByValue(Element rootElement, String refName, String refValue)
	{
		traceEnter(this, "getFirstElementByValue");
		traceLine("Element Name = " + refName, 3);
		traceLine("Element Value = " + refValue, 3);
		Element e = null;
		List elements = rootElement.getChildren(refName, rootElement.getNamespace());
		traceLine("Number of Children = " + elements.size(), 3);
		for (int i = 0; i < elements.size(); i++)
		{
			traceLine("Element = " + ((Element) elements.get(i)).getName(), 3);
			traceLine("Value = " + ((Element) elements.get(i)).getText(), 3);
			if (((Element) elements.get(i)).getText().trim().equalsIgnoreCase(refValue.trim()))
			{
				traceLine("Found Element = " + ((Element) elements.get(i)).getName(), 3);
				e = (Element) elements.get(i);
				break;
			}
		}

		traceExit(this, "getFirstElementByValue");
		return e;
	}

		public List getAllElementsByName(String name)
	{
		traceEnter(this, "getAllElementsByName(str)");
		return getAllElementsByName(_doc.getRootElement(), name);
	}

		/**
		 * Looks only at direct children, first by name within rootElement's namespace. If that
		 * finds nothing, it falls back to comparing plain names across all children, so matches in
		 * other namespaces are still returned in a new Vector.
		 */
		public List getAllElementsByName(Element rootElement, String name)
	{
		traceEnter(this, "getAllElementsByName(Element, str)");
		traceLine("Document name = " + rootElement.getName(), 3);
		traceLine("Looking for = " + name, 3);
		List elements = rootElement.getChildren(name, rootElement.getNamespace());
		List removeList;
		if (elements.size() == 0)
		{
            List foundList = new Vector();
			traceLine("List Size = " + elements.size(), 3);
			List children = rootElement.getChildren();
			for (int i = 0; i < children.size(); i++)
			{
				traceLine("Child found = [" + ((Element) children.get(i)).getName() + "]");
				if (((Element) children.get(i)).getName().equals(name))
				{
					foundList.add((Element) children.get(i));
				}
			}
			return foundList;
		}
		else
			removeList = elements;
		return elements;

	}

		public Document readXML()
	{
		return readXML(_xmlFile);
	}

		public Document readXML(File fileName)
	{
		traceEnter(this, "readXML");
		Document doc = null;
		// Locking on this serializes parsing between threads that share one instance.
		synchronized (this)
		{
			try
			{
				// Passing _validateXML turns on DTD validation during the build.
				SAXBuilder saxBuild = new SAXBuilder(_validateXML);
				// do not resolve external entities
				saxBuild.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuild.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				doc = saxBuild.build(fileName);
			}
			catch (JDOMException e)
			{
                traceError(this, "readXML", "Error reading " + fileName);
                traceError(this, "readXML", "Error message: " + e.getCause() + " " + e.getMessage());
			}
		}
		traceExit(this, "readXML");
		return doc;
	}


		/**
		 * Parses the string the same way readXML parses a file, with the same entity settings and
		 * the same null result on a parse error.
		 */
		public Document buildDoc(String raw)
	{
		traceEnter(this, "buildDoc");
		Document doc = null;
		synchronized (this)
		{
			try
			{
				SAXBuilder saxBuild = new SAXBuilder(_validateXML);
				// do not resolve external entities
				saxBuild.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuild.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
								doc = saxBuild.build(new StringReader(raw));
			}
			catch (JDOMException e)
			{
                traceError(this, "readXML", "Error parsing raw XML");
                traceError(this, "readXML", "Error message: " + e.getCause() + " " + e.getMessage());
			}
		}
		traceExit(this, "readXML");
		return doc;
	}


		public void setValidateXML(boolean validate)
	{
		_validateXML = validate;
	}

		public boolean getValidateXML()
	{
		return _validateXML;
	}
		public Document getXMLDocument()
	{
		return _doc;
	}
		/**
		 * Replaces the shared document that every later query and display call reads.
		 */
		public void setXMLDocument(Document doc)
	{
		_doc = doc;
	}

	/**
	 * <p>
	 * Prints the basic indentation as many times as <code>indent</code> specifies.
	 * </p>
	 */
	private void outputIndentation()
	{
		for (int i = 0; i < indent; i++)
			trace(basicIndent);
	}


    protected void traceEnter(Object me, String functionName)
    {
        if (_traceThis)
            System.out.println("Entering " + me.getClass().getName() + "." + functionName);
    }

    protected void traceExit(Object me, String functionName)
    {
        if (_traceThis)
            System.out.println("Exiting " + me.getClass().getName() + "." + functionName);
    }

    protected void traceError(Object me, String functionName, String error)
    {
        if (_traceThis)
            System.out.println("Error in: " + me.getClass().getName() + "." + functionName + ": " + error);
    }

    protected void traceLine(String text, int level)
    {
        if (level <= _traceLevel)
            traceLine(text);
    }
    /**
     * Prints text followed by a line break through traceLine, behaving like the two-argument
     * traceLine.
     */
    protected void traceIt(String text, int level)
    {
        if (level <= _traceLevel)
            traceLine(text);
    }
       protected void traceLine(String text)
    {
        if (_traceThis)
        System.out.println(text);
    }


    /**
     * Prints with no trailing line break, so consecutive calls stay on one line.
     */
    protected void trace(String text)
    {
        if (_traceThis)
        System.out.print(text);
    }

}
