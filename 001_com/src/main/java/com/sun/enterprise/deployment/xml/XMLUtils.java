/*
 * Builds, searches and saves deployment XML trees made with the com.sun.xml tree library. Static
 * helpers walk a tree with TreeWalker to find elements by tag. They read text or attributes and
 * turn nested elements into String arrays or Properties. Instance helpers create new ElementNodes
 * through the Document given to the constructor, which is the only per-instance state.
 * getNodesByType parses a stream into an XmlDocument and returns the nodes of a chosen class,
 * while writeDocument and writeDocumentToFile save a tree using the public static ENCODING;
 * validatingParse and ENCODING are mutable statics read at each call, so set them beforehand.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.xml.parser.Parser;
import com.sun.xml.parser.Resolver;
import com.sun.xml.parser.ValidatingParser;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.SimpleElementFactory;
import com.sun.xml.tree.TreeWalker;
import com.sun.xml.tree.XmlDocument;
import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.UnknownHostException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public class XMLUtils
{
    /**
     * Owner document for every element made by getNode, getTextNode, getArrayNode and
     * getPropertiesNode; the public constructor guarantees it is non-null.
     */
    private Document document;
    
    private XMLUtils()
    {
        
    }
    
    /**
     * Rejecting null here keeps the instance builders from failing later with a
     * NullPointerException when they dereference document.
     */
    public XMLUtils(Document document)
    {
        if( document == null ) {
            throw new IllegalArgumentException("Document was null");
        }
        this.document = document;
    }
    
    /**
     * Names passed to getAbsoluteFilenameURLForDTD when getNodesByType registers catalog entries.
     */
    private static String EJB_DTD = "ejb-jar_1_1.dtd";
    private static String WEB_DTD = "web-app_2_2.dtd";
    private static String APP_DTD = "application_1_2.dtd";
    private static String APP_CLIENT_DTD = "application-client_1_2.dtd";
    
    /**
     * Passed to XmlDocument.write and, in writeDocumentToFile, to the OutputStreamWriter, so the
     * declared and actual byte encodings match.
     */
    public static String ENCODING = "UTF-8"; 
    
    /**
     * When true, getNodesByType uses ValidatingParser instead of the plain Parser.
     */
    public static boolean validatingParse = false;
    
    /**
     * Created lazily on the first call and then shared by all later calls.
     */
    private static File tempDtd = null;
    
    public static String getAbsoluteFilenameURLForDTD(String dtdName) throws Exception
    {
        // The DTD name is ignored: a single temporary file stands in
        // for every DTD.
        if (tempDtd == null) {
            // createTempFile produces an empty file, so DTDs resolved to it contribute no
            // declarations.
            tempDtd = File.createTempFile("j2ee.dtd", "j2ee.dtd");
        }
        
        tempDtd.deleteOnExit();
        return tempDtd.toURL().toString();
    }
    
    
    /**
     * Takes the first rootTag element the walker finds from referenceNode, then collects the
     * "value" attribute of each arrayTag element under it in document order; e.g. <list><item
     * value="a"/><item value="b"/></list> with "list" and "item" yields {"a","b"}.
     */
    public static String[] getArray(ElementNode referenceNode, String rootTag, String arrayTag)
    {
        Vector result = new Vector();
        Properties currentNode = new Properties();
        TreeWalker w0 = new TreeWalker(referenceNode);
        Element root = w0.getNextElement(rootTag);
        TreeWalker w = new TreeWalker(root);
        ElementNode arrayContentNode = null;
        while ((arrayContentNode = (ElementNode)w.getNextElement(arrayTag)) != null){
            result.addElement(arrayContentNode.getAttribute("value"));
        }
        String[] realResult = new String[result.size()];
        for(int i = 0; i < result.size(); i++){
            realResult[i] = (String)result.elementAt(i);
        }
        return(realResult);
    }
    
    /**
     * Builds the structure getArray reads: one childTAG child per entry, holding entry.toString()
     * in "value"; a null entry throws NullPointerException.
     */
    public ElementNode getArrayNode(String arrayTAG, String childTAG, Object[] resultToDump)
    {
        ElementNode topElt = getNode(arrayTAG);
        for(int i = 0; i < resultToDump.length; i++){
            ElementNode arrayElt = getNode(childTAG, "value", resultToDump[i].toString());
            topElt.appendChild(arrayElt);
        }
        return(topElt);
    }
    
    /**
     * Returns null when the walker finds no tagName element; otherwise the match cast to
     * ElementNode.
     */
    public static ElementNode getFirstNodeUnder(Node n, String tagName) 
    {
        TreeWalker walker = new TreeWalker(n);
        Element result = walker.getNextElement(tagName);
        return (result != null ? (ElementNode)result : null);
    }
    
    /**
     * Created through document so the node can be appended into that document's tree; the cast
     * requires the document to produce ElementNode instances.
     */
    public ElementNode getNode(String tagName)
    {
        return((ElementNode)document.createElement(tagName));
    }
    
    public ElementNode getNode(String tagName, String name, String value)
    {
        ElementNode returnValue = getNode(tagName);
        // A null value leaves the attribute out rather than setting it.
        if (value!=null) 
            returnValue.setAttribute(name, value);
        return(returnValue);
    }

    /**
     * Unlike the three-argument form, both attributes are set without a null check.
     */
    public ElementNode getNode(String tagName, String name1, String value1, String name2, String value2)
    {
        ElementNode returnValue = getNode(tagName);
        returnValue.setAttribute(name1, value1);
        returnValue.setAttribute(name2, value2);
        return(returnValue);
    }
    
    public static Vector getNodesByType(Class nodeType, Dictionary dtdMapping, InputStream input) throws Throwable
    {
        
        Vector nodes = new Vector();
        SimpleElementFactory factory = new SimpleElementFactory();
        // The factory chooses the class of each element the builder creates from dtdMapping, which
        // is what lets the nodeType filter below pick out specific node classes.
        factory.addMapping(dtdMapping, null);
        XmlDocumentBuilder builder = new XmlDocumentBuilder();
        builder.setElementFactory(factory);
        Parser p = null;
        if (validatingParse) {
            p = new ValidatingParser();
        } else {
            p = new Parser(); 
        }

        
        Resolver resolver =new Resolver();
       
        // All three public ids resolve to the same empty temporary file, so documents declaring
        // them are parsed without their real DTD.
        resolver.registerCatalogEntry(EjbBundleNode.PUBLIC_DTD_ID,
                                    getAbsoluteFilenameURLForDTD(EJB_DTD));
        resolver.registerCatalogEntry(ApplicationNode.PUBLIC_DTD_ID, 
                                    getAbsoluteFilenameURLForDTD(APP_DTD));
        resolver.registerCatalogEntry(ApplicationClientNode.PUBLIC_DTD_ID, getAbsoluteFilenameURLForDTD(APP_CLIENT_DTD));
        
        // The parser feeds its events to the builder; all wiring must be done before parse is
        // called.
        p.setEntityResolver(resolver);
        p.setDocumentHandler(builder);
        
        builder.setParser((org.xml.sax.Parser)p);
        
        try{
            p.parse(new InputSource(input));
        }catch(UnknownHostException unknownHostException) {
            throw new ParseException(
              "Neither this XML document's public nor system id's could be resolved: "
               +unknownHostException+" "+unknownHostException.getMessage()+"\n" +
               " on parsing the doucment corresponding to "+nodeType);
        }


        XmlDocument doc = builder.getDocument();

        TreeWalker walker = new TreeWalker(doc);

        // Starting from doc lets the document node itself be tested, then getNext advances in
        // document order until it returns null.
        Node currentNode = doc;
        while (currentNode != null) {
            if (nodeType.isInstance(currentNode)) {
                nodes.addElement(currentNode);
            }
            currentNode = walker.getNext();
        }
        return nodes;
    }
    
    public static Enumeration getNodesUnder(Node n, String tagName) 
    {
        return (getVectorOfNodesUnder(n, tagName)).elements();
    }

    /**
     * Results are grouped per tag in array order, not merged in document order: tags {"b","a"}
     * give all b elements and then all a elements, and a tag listed twice makes its elements
     * appear twice.
     */
    public static Enumeration getNodesUnder(Node n, String[] tagNames) 
    {
        Vector result = new Vector();
        for (int i=0; i<tagNames.length; i++) {
            result.addAll(getVectorOfNodesUnder(n, tagNames[i]));
        }
        return result.elements();
    }

    /**
     * Same walk as getArray, but each propertyTag element adds its "name" attribute as key and
     * "value" as value; a repeated name keeps the last value.
     */
    public static Properties getProperties(ElementNode referenceNode, String rootTag, String propertyTag)
    {
        Properties result = new Properties();
        TreeWalker w0 = new TreeWalker(referenceNode);
        Element root = w0.getNextElement(rootTag);
        TreeWalker w = new TreeWalker(root);
        ElementNode propNode = null;
        while ((propNode = (ElementNode)w.getNextElement(propertyTag)) != null){
            result.put(propNode.getAttribute("name"), propNode.getAttribute("value"));
        }
        return(result);
    }
    
    /**
     * Inverse of getProperties; children follow the Properties enumeration order, which is hash
     * order rather than insertion order.
     */
    public ElementNode getPropertiesNode(String rootTag, String propertyTag, Properties propsToDump)
    {
        ElementNode topElt = getNode(rootTag);
        for(Enumeration e = propsToDump.propertyNames(); e.hasMoreElements(); ){
            String propName = (String)e.nextElement();
            String propValue = (String)propsToDump.get(propName);
            ElementNode propElt = getNode(propertyTag);
            propElt.setAttribute("name", propName);
            propElt.setAttribute("value", propValue);
            topElt.appendChild(propElt);
        }
        return(topElt);
    }
    
    public static String getTextFor(ElementNode parent, String elementTag)
    {
        return getTextFor_Lib(parent, elementTag);
    }
    /**
     * If parent is itself elementTag with leading text, that text is returned, e.g.
     * <desc>hi</desc> with "desc" gives "hi"; otherwise the first elementTag element the walker
     * finds is used, and only its first child node's text is returned.
     */
    private static String getTextFor_Lib(ElementNode parent, String elementTag)
    {
        if(parent.getTagName().equals(elementTag)) {
            if(parent.getFirstChild() instanceof Text){
                return ((Text)parent.getFirstChild()).getNodeValue();
            }
        }
        TreeWalker tw = new TreeWalker(parent);
        ElementNode target = (ElementNode) tw.getNextElement(elementTag);
        if(target == null) 
            throw new IllegalArgumentException("" + parent + " has no sub nodes with tag " + elementTag);
        Text result = (Text)target.getFirstChild();
        // result is null for an empty element
        return(result == null ? "" : result.getNodeValue());

    }
    
    public ElementNode getTextNode(String tagName, String text)
    {
        ElementNode result = getNode(tagName);
        result.appendChild(document.createTextNode(text));
        return result;
    }    
    
    /**
     * Uses node itself when it is an element tagged tagName, else the first match found by
     * walking; a missing attribute makes getNamedItem return null, so the return line throws
     * NullPointerException.
     */
    public static String getValueOf(Node node, String tagName, String attribute)
    {
        Node theNode = null;
        if(  (node instanceof Element) && 
            ((Element)node).getTagName().equals(tagName) ) {
            theNode = node;
        } else {
            TreeWalker tw = new TreeWalker(node);
            theNode = tw.getNextElement(tagName);
        }
        if( theNode == null ) {
            throw new RuntimeException("can't find a node under "+node+" with tag "+tagName);
        }
        
        Attr tagAttribute = (Attr)(theNode.getAttributes().getNamedItem(attribute));
        return(tagAttribute.getNodeValue());
    }
    
    /**
     * Every tagName element the walker yields from n, in document order; an empty Vector when
     * there is none.
     */
    public static Vector getVectorOfNodesUnder(Node n, String tagName) 
    {
        Vector returnValue = new Vector();
        TreeWalker walker = null;
        Element target = null;
        walker = new TreeWalker( n );
        while ((target = walker.getNextElement(tagName)) != null) {
            returnValue.addElement(target);
        }
        return returnValue;
    }

    /**
     * Looks only at direct children, unlike hasNodesUnder, which searches the whole subtree; text
     * and other non-element children are skipped.
     */
    public static boolean hasImmediateElementChildFor(ElementNode parent, String elementTag)
    {
        NodeList allChildren = parent.getChildNodes();
        for(int i = 0; i < allChildren.getLength(); i++){
            Node current = allChildren.item(i);
            if( (current instanceof ElementNode) &&
                    (((ElementNode)current).getTagName().equals(elementTag)) ) {
                return(true);
            }
        }
        return(false);
    }


    public static boolean hasNodesUnder(Node n, String tagName) 
    {
        return(getFirstNodeUnder(n, tagName) != null);
    }
    
    /**
     * Neither flushes nor closes output; the caller owns the writer.
     */
    public static void writeDocument(XmlDocument docToWrite, Writer output) throws IOException
    {
        docToWrite.write(output, ENCODING);
            
    }
    
    public static void writeDocumentToFile(XmlDocument node, File location) throws IOException
    {
        // getParent is null for a bare file name, in which case no directories are created; the
        // mkdirs result is not checked.
        if(location.getParent() != null){
            File parentDir = new File(location.getParent());
            parentDir.mkdirs();
        }
        Writer output = new OutputStreamWriter(new FileOutputStream(location), ENCODING);
        writeDocument(node, output);
        output.close();
    }
}
