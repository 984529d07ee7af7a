/*
 * Loads an XML document with JDOM, either from a file path or from raw text, and keeps it as the
 * instance's current document. Other methods query that document or an element passed in. They
 * find child elements by name or by text. They flatten subtrees into Properties keyed by dotted
 * element paths. They turn row/col markup into string tables, and they print the tree in raw or
 * pretty form. Parse errors leave the document null. Trace output goes to standard output only
 * when _traceThis is true and the call's level does not exceed _traceLevel.
 */
package com.sybase.aseplugin.util;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Attribute;
import org.jdom.CDATA;
import org.jdom.DefaultJDOMFactory;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Holds one parsed document plus the tracing switches that every method consults, so one instance
 * is usually built per document.
 */
public class XMLUtility {

	/**
	 * The current document. It is null after a failed parse or after the no-argument constructor,
	 * and every method that starts from the root needs it set.
	 */
	private Document _doc;

	/**
	 * Set only by the file constructor. It is used to reparse through readXML() and to label the
	 * display headers; it stays null for documents built from text.
	 */
	private File _xmlFile;

	private boolean _validateXML = false;
	
	/**
	 * Master switch for all trace output. While false, the trace methods print nothing, but
	 * callers still build their messages and the display methods still serialize the document.
	 */
	private boolean _traceThis = false;
	
	private int _indentLen = 4;
	
	private final String _indentStr = "    ";

	/**
	 * Threshold for leveled tracing: a line is printed only when its level is at most this value,
	 * so level 0 and 3 messages both pass at the default of 3.
	 */
	private int _traceLevel = 3;
	
	/**
	 * Fallback charset name for createXmlWriter when the caller passes no encoding.
	 */
	private String _encoding = "UTF-8";

	public XMLUtility() {
		super();
	}
	
	public XMLUtility(String fileName) {
		this(fileName, false);
	}
	
	/**
	 * Validation must be set before parsing, because readXML reads _validateXML when it creates
	 * the SAXBuilder.
	 */
	public XMLUtility(String fileName, boolean validateXML) {
	
		super();

		traceEnter(this, "Constructor (fileName) ");
		setValidateXML(validateXML);
		
		// An empty or null path skips parsing entirely and leaves _doc null, so later root-based
		// calls on such an instance fail.
		if (isNormalPath(fileName)) {
			
			 _xmlFile = new File(fileName);
			 traceLine("file path = " + _xmlFile.getAbsolutePath(), 3);
	         // readXML() parses _xmlFile, so the field must be assigned first; a parse failure
	         // returns null and becomes the current document.
	         Document	d = readXML();
	         setXMLDocument(d);
	 
			// With _traceLevel 3, both dumps run whenever a document was read and serialize the whole
			// document. The text is printed only when _traceThis is true.
			if (_traceLevel > 2 && d != null) {
				displayRawDocument();
			}
			if (_traceLevel > 1 && d != null) {
				displayFormattedDocument();
			}
		} else {
			System.out.println("The format of file path is not correct. " +
			"Please specify the correct format of file path.");
		}
	}

	public XMLUtility(StringBuffer rawXML) {
		this(rawXML, false);
	}
	
	/**
	 * Same flow as the file constructor, but _xmlFile stays null, so display headers say the text
	 * came from raw input.
	 */
	public XMLUtility(StringBuffer rawXML, boolean validateXML) {
	
		super();

		traceEnter(this, "Constructor (rawXML) ");

		setValidateXML(validateXML);
		
		// A null StringBuffer throws here, before any parse is attempted.
		Document	d = buildDoc(rawXML.toString());		         
         setXMLDocument(d);
 
			if (_traceLevel > 2 && d != null) {
				displayRawDocument();
			}
			if (_traceLevel > 1 && d != null) {
				displayFormattedDocument();
			}
		}

	
	public void displayFormattedDocument() {
		displayFormattedDocument(_doc);
	}

	
	/**
	 * Traces a nicely indented representation of an XML tree in JDOM, 
	 * using JDOM's XMLOutputter. Note that JDOM's 
	 * XMLOutputter implements several levels of output pretty-printing, 
	 * this code is just one example.
	 * @param doc the document to output.
	 */
	public void displayFormattedDocument(Document doc) {
	   
		traceEnter(this, "displayFormattedDocument");
	    
		if (_xmlFile != null) {
				traceLine("----------------------Display Formatted XML Document from File [ " + _xmlFile.getName() + " ]----------------------- ", 0);
		}
		else {
				traceLine("----------------------[ Display Formatted XML Document from Raw Text  ]----------------------- ", 0);			
		}
   

		// The document is written to an in-memory buffer and traced as one string at level 0,
		// which prints whenever _traceThis is on.
		try {
			Format pretty	= Format.getPrettyFormat();
			pretty.setIndent(_indentStr);
			XMLOutputter xout = new XMLOutputter(pretty);
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			// A null document reaching this call is not guarded here; only the constructors check
			// for null before displaying.
			xout.output(doc, b);		
			traceIt(b.toString(), 0);
		} catch (IOException e) {
			traceError(this, "displayFormattedDocument", e.toString());
			System.out.println(e);
		}
		traceExit(this, "displayFormattedDocument");		
		traceLine("---------------------- End of Display XML Document----------------------- ", 0);
	}
	
	/**
	 * Traces the raw XML tree of the current document
	 * 
	 */
	public void displayRawDocument() {
		displayRawDocument(_doc);
	}

	/**
	 * Traces the unformatted representation of an XML tree in JDOM, 
	 * using JDOM's XMLOutputter with the raw format.
	 * @param doc the document to output.
	 */
	public void displayRawDocument(Document doc) {
	   
		traceEnter(this, "displayRawDocument");
	    
		if (_xmlFile != null) {
				traceLine("----------------------Display Raw XML Document from File [ " + _xmlFile.getName() + " ]----------------------- ", 0);
		}
		else {
				traceLine("----------------------[ Display Raw XML Document from Raw Text  ]----------------------- ", 0);			
		}

		try {			
			Format raw	 = Format.getRawFormat();
			XMLOutputter xout = new XMLOutputter(raw);
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			xout.output(doc, b);		
			traceIt(b.toString(), 0);
		} catch (IOException e) {
			traceError(this, "displayRawDocument", e.toString());
			System.out.println(e);
		}
		traceLine("---------------------- End of Display XML Document ----------------------- ", 0);
		traceExit(this, "displayRawDocument");
	}
	
	/**
	 * Creates a buffered writer for XML output on the given stream,
	 * using the default encoding when none is given.
	 * 
	 */
	public Writer createXmlWriter(OutputStream oStream, String encoding)
	throws UnsupportedEncodingException {
       
              	           
    // Both null and whitespace-only names fall back to _encoding. For example, "  " becomes
    // "UTF-8", while an unknown name throws UnsupportedEncodingException.
    if (encoding == null || encoding.trim().equals(""))
    encoding = _encoding;
                   
    // Output is buffered twice, so nothing reaches oStream until the returned writer is flushed or
    // closed, and that is the caller's job.
    BufferedOutputStream bufStream = new BufferedOutputStream(oStream);
    BufferedWriter xmlWriter = new BufferedWriter(new OutputStreamWriter(bufStream, encoding));
              
    return xmlWriter;
   }

	
	/**
	 * 
	 * Iterates through the properties and builds a document
	 */
	public Document createPropsDocument(Properties props, String rootElement, String publicID) {
	
		traceEnter(this, "createPropsDocument");
		
		// The DOCTYPE names rootElement and carries publicID, so the serialized document declares
		// the same root it contains.
		DefaultJDOMFactory factory = new DefaultJDOMFactory();
		DocType dt = factory.docType(rootElement, publicID);
		Document doc = factory.document(factory.element(rootElement), dt);
		
		// Properties enumeration follows hash order, so the child elements do not keep the order
		// in which the properties were set.
		Enumeration enumeration = props.propertyNames();
		
		while (enumeration.hasMoreElements()) {
		
			String propName	= (String)enumeration.nextElement();
			String propValue = props.getProperty(propName);			
			// Each property name becomes an element name, so a key that is not a legal XML name,
			// such as one containing a space, is rejected by JDOM's Element constructor.
			Element e = new Element(propName).setText(propValue);
			
			doc.getRootElement().addContent(e);
			
		}

		traceExit(this, "createPropsDocument");
		return doc;
	}

	/**
	 * Builds a Properties object based on the parent node of the element
	 * identified by the search criteria parameters
	 * 
	 */
	public Properties searchXMLAndBuildProperties(String elemRootName, String elemValueName, String refValue) {
	        
		traceEnter(this, "searchXMLAndBuildProperties");    

         // Only direct children of the root are searched. For example, with elemRootName "server",
         // elemValueName "name" and refValue "db1", the loop looks for
         // <server><name>db1</name>…</server>.
         List l = getAllElementsByName(elemRootName);
         
         traceLine("Number of parentElements = " + l.size(), 3);
         
         Element foundRef = null;
         
         for (int count=0; count < l.size(); count++) {
         
         	traceLine("Checking Reference Element:  " + ((Element)l.get(count)).getName(), 3);
         
         	// The first matching container wins; later containers with the same value are never
         	// examined.
         	foundRef = getFirstElementByValue((Element)l.get(count), elemValueName, refValue);
         
         	if (foundRef != null) {
         		traceLine("refValue found:  " + refValue, 3);
         		break;
         	}
         }		
 		
         Properties props = new Properties();
	        	
         // The found element's parent is the matching container, so the returned keys cover that
         // whole container, such as root.server.name and root.server.port. No match yields an
         // empty Properties.
         if (foundRef != null) {
	           	Element parentElement = foundRef.getParentElement();
           	if (parentElement  != null) {
           		props = buildProperties(parentElement);
           	}	        		
         }			

		traceExit(this, "searchXMLAndBuildProperties");
		
         return props;
	}

	/**
	 * Determines the root element of the document and builds and
	 * returns a Properties object by calling buildProperties
	 * 
	 */
	public Properties buildProperties() {
	
		traceEnter(this, "buildProperties");
		 
		 // Requires a loaded document; with _doc null this dereference throws.
		 Element rootElement = _doc.getRootElement();

		 traceExit(this, "buildProperties");
		 
		 return buildProperties(rootElement);
	}

	/**
	 * Iterates through the XML document tree and builds a Properties
	 * object.  Intended to be used to build a properties object
	 * based on the element tree starting with the passed element
	 * as the root.
	 * 
	 */
	public Properties buildProperties(Element element) {
	
		traceEnter(this, "buildProperties");
		 
		 Properties props = new Properties();		
	
		 // Keys are dotted paths from the document root, not from element. Starting at a nested
		 // element therefore still gives names like config.db.host.
		 addProps(props, element);

		 traceLine("Number of Properties found = " + props.size());
		 displayPropValues(props);
	
		 traceExit(this, "buildProperties");
	
		 return props;
   	}

	/**
	 * Displays the contents of a Properties object
	 * 
	 */
	public void displayPropValues(Properties props) {

		traceLine("---------------- Display Properties --------------- ", 3);
		
		Enumeration enumeration = props.propertyNames();
		while (enumeration.hasMoreElements()) {
		
			String propName	= (String)enumeration.nextElement();		
			String propValue = props.getProperty(propName);
			traceLine(propName + " = [" + propValue + "]", 3);
		}		
		traceLine("------------ End of Display Properties ----------- ", 3);
	}
	
	/**
	 * Records element's own attributes, then each child's non-blank text, then recurses into
	 * children that have children. A leaf child's attributes are therefore not recorded, only its
	 * text.
	 */
	private void addProps(Properties props, Element element) {
	
		traceEnter(this, "addProps");
		traceLine(element.getName(), 3);
		
		List l = element.getChildren();
	
		addAttributeProps(props, element);
		
		for (int i=0;i<l.size(); i++) {
			
            Element e = ((Element)l.get(i));			
            
           	addElementProps(props, e);
           	
    		List lChildren = e.getChildren();
            
    		// Recursion is what adds a branch child's attributes and grandchildren. Without it,
    		// only one level below element would be flattened.
    		if (lChildren != null && lChildren.size() > 0) {
    	    		traceLine(e.getName() + "has children", 3);
           		addProps(props, e);
        	}
        }
        traceExit(this, "addProps");		
	}
	
	/**
	 * Each attribute becomes a key made of the element's dotted path plus the attribute name. For
	 * example, port="5000" on config/db gives config.db.port = 5000, with the value trimmed.
	 */
	private void addAttributeProps(Properties props, Element e) {
		
		traceEnter(this, "addAttributeProps");
    	traceLine(e.getName(), 3);
 				
		String propName = "";
		String propValue = "";		

       	if (hasAttributes(e)) {
		
       		traceLine(e.getName() + " has some attributes", 3);
		
       		List lAttrs = e.getAttributes();
			traceLine(lAttrs.size() + " attributes are to be added to prop list", 3);
			
			for (int count=0;count<lAttrs.size(); count++) {
		
       			Attribute a = (Attribute)lAttrs.get(count);     			
       			String shortValue = a.getValue().trim();
       			String aName = a.getName();
       			// Repeated element paths produce the same key, so a later sibling's attribute
       			// overwrites an earlier one in the Properties.
       			propName = buildPropName(e) + "." + aName;
       			props.setProperty(propName, shortValue);			
       		}   			
		}
	}
	
	/**
	 * Only the element's own trimmed text counts, so an element whose text is blank or only
	 * whitespace adds no key.
	 */
	private void addElementProps(Properties props, Element e) {
		
		traceEnter(this, "addElementProps");
    	traceLine(e.getName(), 3);
    	traceTypeName(e);
 				
		String propName = "";
		String propValue = "";		
				
						    		    	    	  
      	// getTextTrim never returns null, so an element with no text compares equal to the empty
      	// string and is skipped.
      	if (!e.getTextTrim().equals("")) {
		
       	traceLine(e.getName() + " has some text", 3);
       		traceLine(e.getName() + " = [" + e.getTextTrim() + "]", 3);
       		
    	   	propName = buildPropName(e);
    	   	propValue = e.getTextTrim();
       		props.setProperty(propName, propValue);

       		traceLine("propName = " + propName, 3);
       		traceLine("propValue = [" + propValue + "]", 3);    
		}
	}
	
	/**
	 * Flattens a parameter subtree like addProps, but every element at every depth adds its
	 * attributes and text, and guiDataType children get special handling for choice lists.
	 */
	private void addParmProps(Properties props, Element parent) {
		
		traceEnter(this, "addParmProps");
    	traceLine(parent.getName(), 3);
 				
    	addAttributeProps(props, parent);

		addElementProps(props, parent);
		
		List lChildren = parent.getChildren();

		for (int count=0; count<lChildren.size(); count++) {			
			
			Element e = (Element)lChildren.get(count);
			
			String welName = e.getName(); 
			
			// Inside a guiDataType, choice children are gathered into one list, and any other
			// child is flattened recursively as usual.
			if (welName.equals("guiDataType")) {
			
				addAttributeProps(props, e);
			
				addElementProps(props, e);				
		
				List l = e.getChildren();
				Vector vChoices = new Vector();
				String propName = "propName";
				boolean hasChoices = false;
				for (int c=0; c<l.size(); c++) {
					Element choice = (Element)l.get(c);
					if (choice.getName().trim().equals("choice")) {
						vChoices.add(choice.getTextTrim());
						// The key is taken only when the first child is a choice. For example,
						// root.parameter.guiDataType.choice is used, and if the first child is
						// something else the gathered list is dropped.
						if (c == 0) {
							propName = buildPropName(choice);
							hasChoices = true;
						}
					}
					else {
						addParmProps(props, choice);
					}
				}		
				
				if (hasChoices) {			
					// The Vector goes in with put, so getProperty returns null for this key; read
					// it with get and cast to Vector.
					props.put(propName, vChoices);	
				}
							
			}
			
			else {			
				addParmProps(props, e);			
			}
		}		
		
	    traceExit(this, "addParmProps");
	}	

	/**
	 * Builds a Properies object for each instance of <parameter> in the 
	 * document and returns them as Vector
	 * 
	 */
	public Vector buildParmPropArray() {	
		
		// One Properties per parameter element directly under the root, in document order; a
		// parameter nested deeper is not found.
		Vector props = new Vector();

		List lParms = getAllElementsByName("parameter");

		for (int z=0; z<lParms.size(); z++) {			
			props.add(buildParmProps((Element)lParms.get(z)));
		}
		
		return props;	
	}
		
	/**
	 * Builds a Properties object based on the passed parent node
	 * 
	 */
	private Properties buildParmProps(Element parent) {
		
		Properties props = new Properties();
		
		addParmProps(props, parent);
		
		return props;
	}	
	
	/**
	 * Returns an derivitive Properties name based on the current element
	 * 
	 */
	private String buildPropName(Element element) {
		
		// The name is built recursively up to the root. For example, <a><b><c/></b></a> gives
		// "a.b.c" for c and just "a" for the root itself.
		String Part = "";
		
		// A detached element is not a root but has no parent, so the recursive call would receive
		// null.
		if (element.isRootElement()) {
			Part = element.getName();
		}
		else {
			Part = buildPropName(element.getParentElement()) + "." + element.getName();
		}		
			
		return Part;
	}

	private boolean hasAttributes(Element e) {
   		
   		traceLine(e.getAttributes().size() + " attributes have been found", 3);
   		
   		if (e.getAttributes().size() > 0) 
   	   		return true;
   		else
   	   		return false;
	}
	
	/**
	 * Callers in this class pass an Element, so only the first check applies and logs the element
	 * name at level 3.
	 */
	private void traceTypeName(Object o) {
	
	    traceEnter(this, "traceTypeName");
	    
		if (o instanceof Element) {
		
			traceLine(((Element)o).getName() + " is an element", 3);
		}
		if (o instanceof String) {
		
			traceLine(((Element)o).getName() + " is a String", 3);
		}
		if (o instanceof Text) {
		
			traceLine(((Element)o).getName() + " is a Text", 3);
		}
		if (o instanceof CDATA) {
		
			traceLine(((Element)o).getName() + " is a CDATA", 3);
		}
		
	    traceExit(this, "traceTypeName");
	}

	/**
	 * Produces one String row per direct row child of e, with the row's index text in column 0 and
	 * its col texts shifted one place right.
	 */
	public String[][] buildTableData(Element e) {

	    traceEnter(this, "buildTableData");
	    
		traceLine("getting all the row elements", 3);		
		// Only direct row children are used, so rows nested deeper are ignored.
		List l = e.getChildren("row");
		int r = l.size();
		traceLine("rows found = " + r, 3);

		int max = 0;
		int c = 0;		
		
		traceLine("getting all the col elements", 3);	
		for (int i=0; i<l.size(); i++) {
	
			List cols = getAllElementsByName(((Element)l.get(i)), "col");	
			c = cols.size();
			if (c > max)
				max = c;
		}
		
		// One extra column holds the index. For example, rows with 3 and 2 col elements give max
		// 3, so c is 4 and the table is 2 by 4.
		c = max + 1;
		traceLine("cols found = " + c, 3);
		
		String[][] tblData = new String[r][c];

		
		//now get the cells
		
		for (int i=0; i<l.size(); i++) {
		
			traceLine("row = " + i, 3);
		
			// Each row must contain an index child, because get(0) on an empty list throws
			// IndexOutOfBoundsException.
			List idx = getAllElementsByName(((Element)l.get(i)), "index");
			String index = ((Element)idx.get(0)).getTextTrim().trim();
		
			tblData[i][0] = index;

			List cols = getAllElementsByName(((Element)l.get(i)), "col");
			
			for (int j=0; j<cols.size(); j++) {

				traceLine("column = " + j, 3);
			
 				String colValue = ((Element)cols.get(j)).getTextTrim().trim();
	
				// Rows shorter than the widest keep null in their trailing cells; in the 2-by-4
				// example, row 1's last cell stays null.
				tblData[i][j+1] = colValue;
			}
		}

		traceLine("----------------------Display Table Built ----------------------- ", 3);
		// traceIt ends each piece with a newline, so the row label and each cell print on separate
		// lines.
		for (int count=0; count<tblData.length; count++) {
			traceIt("Row " + count + " = ", 3);
			for (int coli=0; coli<c; coli++) {
				traceIt(tblData[count][coli] + " ", 3);
			}
			traceLine("", 3);
		}				
		traceLine("---------------------- End of Display Built----------------------- ", 3);
		traceExit(this, "buildTableData");

		return tblData;
	}
		
	/**
	 * Builds an array of Properties based on the columns of the first row of a table
	 * 
	 */
	public Properties[] buildColumnMetaData(Element e) {
	
	    traceEnter(this, "buildColumnMetaData");

	    traceLine("getting all the row elements", 3);			
		// The array is sized like the table width, from the widest row plus one.
		List l = e.getChildren("row");
		int r = l.size();
		traceLine("rows found = " + r, 3);

		traceLine("getting all the col elements", 3);	
		int c = 0;
		for (int i=0; i<l.size(); i++)
			c = Math.max(c, getAllElementsByName((Element)l.get(i), "col").size());
		c++;
		traceLine("cols found = " + c, 3);
		
		// Unlike buildTableData, entry j maps to col j with no index offset. For example, widths 2
		// and 3 give length 4, and with a 2-col first row, entries 2 and 3 stay null.
		Properties[] props = new Properties[c];

		
		//now get the cells
		for (int i=0; i<Math.min(1, l.size()); i++) {
		
			traceLine("row = " + i, 3);
		
			List cols = getAllElementsByName((Element)l.get(i), "col");

			for (int j=0; j<cols.size(); j++) {

				traceLine("column = " + j, 3);
			
				// Each column's Properties is keyed by full dotted paths from the document root,
				// through row and col.
				props[j] = buildProperties((Element)cols.get(j));
			}
		}		

	    traceExit(this, "buildColumnMetaData");
		return props;		
	}

	/**
	 * Requires a loaded document and at least one matching child of the root; otherwise a lookup
	 * or the foundElement.getName() trace throws.
	 */
	public Element getFirstElementByName(String name) {

		traceEnter(this, "getFirstElementByName");		
	    traceEnter(this, "Name requested = " + name);
	    Element rtElement = _doc.getRootElement();
	    traceEnter(this, "root element = " + rtElement.getName());
		Element foundElement = getFirstElementByName(rtElement, name);
		traceEnter(this, "found element = " + foundElement.getName());
		traceExit(this, "getFirstElementByName");		
		return foundElement;
	}
	
	//no error checking
	public Element getFirstElementByName(Element parent, String name) {

		traceEnter(this, "getFirstElementByName");		
	    traceEnter(this, "search in element = " + parent.getName());
	    
		// The match is exact on name and on the parent's namespace, so a child with the same local
		// name in a different namespace is not found.
		List l = parent.getChildren(name, parent.getNamespace());
		traceEnter(this, "list size = " + l.size());	
			
		// get(0) throws IndexOutOfBoundsException when no child matches.
		Element foundElement = (Element)l.get(0);		
		traceEnter(this, "found element = " + foundElement.getName());
		traceExit(this, "getFirstElementByName");		
		
		return foundElement;
	}

	//doesn't handle duplicate values
	public Element getFirstElementByValue(String name, String value) {

		traceEnter(this, "getFirstElementByValue");		
		
		Element rtElement = _doc.getRootElement();
	
		traceExit(this, "getFirstElementByValue");		
		
		// Searches only the root's direct children, not the whole tree.
		return getFirstElementByValue(rtElement, name, value);
	}

	//doesn't handle duplicate values
	public Element getFirstElementByValue(Element parent, String name, String value) {

		traceEnter(this, "getFirstElementByValue");		
	
		traceLine("Element Name = " + name, 3);
		traceLine("Element Value = " + value, 3);

		Element foundElement = null;
		
		// Only direct children named name are compared, in document order, and the first hit stops
		// the loop.
		List l = parent.getChildren(name, parent.getNamespace());

		traceLine("Number of Children = " + l.size(), 3);
		
		for (int count=0; count<l.size(); count++) {
		
			traceLine("Element = " + ((Element)l.get(count)).getName(), 3);
			traceLine("Value = " + ((Element)l.get(count)).getText(), 3);
			
			// Text is compared trimmed and without case. For example, " DB1 " matches "db1". A
			// null value throws here.
			if (((Element)l.get(count)).getText().trim().equalsIgnoreCase(value.trim())) {
		
				traceLine("Found Element = " + ((Element)l.get(count)).getName(), 3);
				foundElement = (Element)l.get(count);
				break;
			}
		}	
				
		traceExit(this, "getFirstElementByValue");		
		
		return foundElement;
	}
		
	public List getAllElementsByName(String name) {
		
		traceEnter(this, "getAllElementsByName(str)");		
		
		// Requires a loaded document; the search covers only the root's direct children.
		Element rtElement = _doc.getRootElement();
		
		return getAllElementsByName(rtElement, name);
	}
	
	public List getAllElementsByName(Element parent, String name) {
		
		traceEnter(this, "getAllElementsByName(Element, str)");		

		traceLine("Document name = " + parent.getName(), 3);		
		traceLine("Looking for = " + name, 3);
    
		// The first pass matches name within the parent's namespace, and a non-empty result is
		// returned as is.
		List l = parent.getChildren(name, parent.getNamespace());

		List children = new Vector();
		
		// Fallback for no namespace match: it compares local names across all children. A child
		// <x:foo> in another namespace therefore still matches "foo", and the result comes back in
		// a new Vector.
		if (l.size() == 0) {
			
			traceLine("List Size = " + l.size(), 3);
		
			List lChildren = parent.getChildren();
			for (int count=0; count<lChildren.size(); count++) {
				traceLine("Child found = [" + ((Element)lChildren.get(count)).getName() + "]");
				if (((Element)lChildren.get(count)).getName().equals(name)) {
					children.add(((Element)lChildren.get(count)));				
				}		
			}
			return children;
		}		
		else
			return l;
	}
		
	/**
	 * @return a JDOM Document created from parsing the XML file with the 
	 * 			file name you passed to the constructor
	 */
	public Document readXML() {

		// Uses the file stored by the file constructor; on instances built from text, _xmlFile is
		// null.
		return readXML(_xmlFile);
	}
	
	/**
	 * Parses an XML document based on a passed in File
	 *
	 * @return a JDOM Document object
	 */
	public Document readXML(File data) {
	       
		traceEnter(this, "readXML");
	
		Document d = null;
		SAXBuilder builder = null;
		
		// Parsing is serialized per instance, so concurrent calls on the same object do not
		// overlap.
		synchronized (this){		
			try {				
		          // A fresh builder per call picks up the current _validateXML. With validation
		          // on, a document that fails its DTD raises JDOMException and yields null.
		          builder = new SAXBuilder(_validateXML);
		          // external general entities are not resolved
		          builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		          d = builder.build( data );
		    	}
			catch  (JDOMException e ){
			          traceError(this, "readXML", "Error reading " + data);	
			          traceError(this, "readXML", "Error message: " + e.getCause() + " " + e.getMessage());
			    }
			catch (IOException e){
				          traceError(this, "readXML", "Error reading " + data);	
				          traceError(this, "readXML", "Error message: " + e.getCause() + " " + e.getMessage());
				    }
			
		    }
		
		traceExit(this, "readXML");
		
		return d ;
	}

	/**
	 * Parses an XML document based on a passed in XML string
	 *
	 * @return a JDOM Document object
	 */
	public Document buildDoc(String rawXML) {
    
		traceEnter(this, "buildDoc");
		
		Document d = null;
		SAXBuilder builder = null;

		synchronized (this){				   
			try {
		          builder = new SAXBuilder(_validateXML);
		          // external general entities are not resolved
		          builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		          // Parses from memory with the same builder settings as readXML, so validation
		          // and the entity setting match for both input paths.
		          d = builder.build( new StringReader(rawXML));
		    	}
			catch  (JDOMException e ){
			          traceError(this, "readXML", "Error parsing raw XML");	
			          traceError(this, "readXML", "Error message: " + e.getCause() + " " + e.getMessage());			          
			    }
			catch (IOException e){
			          traceError(this, "readXML", "Error parsing raw XML");	
			          traceError(this, "readXML", "Error message: " + e.getCause() + " " + e.getMessage());
			    }
		    }
		
		traceExit(this, "readXML");
		
		return d ;
	}
		
	/**
	 * Affects only later parses; a document that is already loaded is not rechecked.
	 */
	public void setValidateXML(boolean b) {
		_validateXML = b;
	}

	public boolean getValidateXML() {
		return _validateXML;
	}

	public Document getXMLDocument() {
		return _doc;
	}

	/**
	 * Replaces the current document for all root-based lookups; passing null makes them fail.
	 */
	public void setXMLDocument(Document doc) {
		_doc = doc;
	}
		
	//trace routines
	protected void traceEnter(Object o, String method) {
		// Messages are prefixed with the runtime class name, so a subclass's name shows in the
		// trace.
		if (_traceThis)
			System.out.println("Entering " + o.getClass().getName() + "." + method);
	}

	protected void traceExit(Object o, String method) {
		if (_traceThis)
			System.out.println("Exiting " + o.getClass().getName() + "." + method);	
	}

	protected void traceError(Object o, String method, String msg) {
		if (_traceThis)
			System.out.println("Error in: " + o.getClass().getName() + "." + method + ": " + msg);	
	}
		
	/**
	 * Level filtering comes first, then the _traceThis check in traceLine; both must pass for
	 * output.
	 */
	protected void traceLine(String str, int level) {
		if (level <= _traceLevel)
			traceLine(str);	
	}

	/**
	 * Behaves exactly like the leveled traceLine, including the line break after each piece.
	 */
	protected void traceIt(String str, int level) {
		if (level <= _traceLevel)
			traceLine(str);	
	}
	
	protected void traceLine(String str) {
		if (_traceThis)
			System.out.println(str);	
	}
	
	/**
	 * Prints without a newline, unlike traceLine.
	 */
	protected void trace(String str) {
		if (_traceThis)
			System.out.print(str);	
	}

	public boolean isNormalPath (String filePath) {
		// Checks only that a string is present: " " or a path to a missing file passes, and the
		// failure then surfaces in readXML as a null document.
		if (filePath != null && filePath.length() > 0)
			return true;
		else
			return false;
	}

}
