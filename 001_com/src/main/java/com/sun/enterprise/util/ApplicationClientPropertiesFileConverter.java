/*
 * Converts a flat properties description of an application client into two deployment descriptor
 * files. convert reads the client's name, its description and a count of numbered entries. It
 * turns each entry into a resource reference, an EJB reference or a plain environment property on
 * one ApplicationClientDescriptor. It then writes the standard descriptor, followed by the
 * server-specific runtime descriptor, from that same object. main loads the properties file named
 * by its first argument and passes the two output paths on.
 */
package com.sun.enterprise.util;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbExternalDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.MailConfiguration;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.xml.ApplicationClientNode;
import com.sun.enterprise.deployment.xml.ApplicationClientRuntimeDescriptorNode;
import com.sun.enterprise.deployment.xml.XMLUtils;
import com.sun.enterprise.resource.ResourcePrincipal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

public class ApplicationClientPropertiesFileConverter 
{
    /**
     * Keys are built by concatenation: client keys are appclient plus a suffix, such as
     * appclient.name, and entry keys are environmentProperty, the entry's index and a suffix, such
     * as environmentProperty0.value.
     */
    private static String   APPLICATION_CLIENT = "appclient";
    private static String   NAME = ".name";
    private static String   DESCRIPTION = ".description";
    private static String   SMALL_ICON = ".smallIcon";
    private static String   LARGE_ICON = ".largeIcon";
    private static String   ENVIRONMENT_PROPERTIES = ".#environmentProperties";
    private static String   ENVIRONMENT_PROPERTY = "environmentProperty";
    private static String   VALUE = ".value";
    private static String   TYPE = ".type";
    private static String   IS_EJB_REFERENCE = ".isEjbReference";
    private static String   EJB_NAME = ".ejbName";
    private static String   EJB_LINK = ".ejbLink";
    private static String   IS_EJB_LINK = ".isEjbLink";
    private static String   EJB_HOME = ".homeInterface";
    private static String   EJB_REMOTE = ".remoteInterface";
    private static String   IS_RESOURCE_REFERENCE = ".isResourceReference";
    private static String   AUTHORIZATION = ".authorization";
    private static String   DEFAULT_DB_ACCOUNT = ".defaultDBAccount";
    private static String   MAIL_CONFIGURATION = ".mailConfiguration";
    
    private static LocalStringManagerImpl localStrings =
        new LocalStringManagerImpl(ApplicationClientPropertiesFileConverter.class);
    
    /** public method to convert properties to DD structures
     */
    public void convert(Properties props, File applicationClientXml, File applicationClient_sun_Xml) throws java.io.IOException
    {
        ApplicationClientDescriptor applicationClient = new ApplicationClientDescriptor();
        EjbReferenceDescriptor ejbReferenceDescriptor = null;
        ResourceReferenceDescriptor resourceDescriptor = null;
        EnvironmentProperty environmentProperty = null;
         
        applicationClient.setName(props.getProperty(APPLICATION_CLIENT + NAME));
        applicationClient.setDescription(props.getProperty(APPLICATION_CLIENT + DESCRIPTION));
        // The count must be present and numeric; Integer.parseInt throws NumberFormatException on
        // a missing or malformed value, before anything is written.
        int environmentProperties = Integer.parseInt(props.getProperty(APPLICATION_CLIENT + ENVIRONMENT_PROPERTIES));
        // Entries are numbered from 0 to count-1: a count of 3 reads indices 0, 1 and 2, and any
        // higher-numbered entries are ignored.
        for (int i = 0; i < environmentProperties; i++) {
            String envPropName = props.getProperty(ENVIRONMENT_PROPERTY + i + NAME );
            String envPropValue = props.getProperty(ENVIRONMENT_PROPERTY + i + VALUE );
            // The resource test runs first, so an entry flagged as both a resource reference and
            // an EJB reference becomes a resource reference.
            if ("true".equals(props.getProperty(ENVIRONMENT_PROPERTY + i + IS_RESOURCE_REFERENCE))) {
                // The description is left empty, and the entry's value becomes the JNDI name.
                resourceDescriptor = new ResourceReferenceDescriptor(
                        envPropName,
                        "",
                        props.getProperty(ENVIRONMENT_PROPERTY + i + TYPE ));
                resourceDescriptor.setJndiName(envPropValue);
                String authorization = props.getProperty(ENVIRONMENT_PROPERTY + i + AUTHORIZATION);
                resourceDescriptor.setAuthorization(authorization);
                // The account and mail settings are read only when the authorization equals the
                // container authorization constant; otherwise they are ignored.
                if (ResourceReferenceDescriptor.CONTAINER_AUTHORIZATION.equals(authorization)) {
                    if( props.getProperty( ENVIRONMENT_PROPERTY+i+DEFAULT_DB_ACCOUNT ) != null ) {
                        // The account is read as two comma-separated tokens, passed in order to
                        // ResourcePrincipal; with fewer than two tokens, StringTokenizer throws
                        // NoSuchElementException.
                        StringTokenizer st = new StringTokenizer( props.getProperty(
                              ENVIRONMENT_PROPERTY + i + DEFAULT_DB_ACCOUNT) , ",");
                        resourceDescriptor.setResourcePrincipal( new ResourcePrincipal(st.nextToken(), st.nextToken()));
                    }
                    if( props.getProperty( ENVIRONMENT_PROPERTY+i+MAIL_CONFIGURATION ) != null) {
                        // The mail configuration needs three comma-separated tokens, used in order
                        // as the MailConfiguration constructor arguments.
                        StringTokenizer st = new StringTokenizer( props.getProperty(
                              ENVIRONMENT_PROPERTY + i + MAIL_CONFIGURATION) , ",");
                        resourceDescriptor.setMailConfiguration( new MailConfiguration(st.nextToken(), st.nextToken(), st.nextToken()));
                    }
                }
                applicationClient.addResourceReferenceDescriptor(resourceDescriptor);
            } else if ("true".equals(props.getProperty(ENVIRONMENT_PROPERTY + i + IS_EJB_REFERENCE))) {
                // The descriptor is built from the name, home, remote and type keys; any missing
                // key passes null.
                EjbExternalDescriptor ejbDescriptor = new EjbExternalDescriptor(
                    props.getProperty(ENVIRONMENT_PROPERTY + i + EJB_NAME),
                    props.getProperty(ENVIRONMENT_PROPERTY + i + EJB_HOME),
                    props.getProperty(ENVIRONMENT_PROPERTY + i + EJB_REMOTE),
                    props.getProperty(ENVIRONMENT_PROPERTY + i + TYPE ));
                // The link name is set only when the isEjbLink value is exactly "true".
                if ("true".equals(props.getProperty(ENVIRONMENT_PROPERTY + i + IS_EJB_LINK))) {
                    System.out.println("Adding internal UNRESOLVED reference ");                    
                    ejbDescriptor.setLinkName(props.getProperty(ENVIRONMENT_PROPERTY + i + EJB_LINK));                 
                }
                ejbReferenceDescriptor = new EjbReferenceDescriptor(envPropName, "", ejbDescriptor);
                ejbReferenceDescriptor.setJndiName(envPropValue);
                System.out.println("adding ejb reference descriptor " + ejbReferenceDescriptor);
                applicationClient.addEjbReferenceDescriptor(ejbReferenceDescriptor);
            } else {
                // An entry not flagged as a resource or EJB reference becomes a plain environment
                // property with an empty description.
                environmentProperty = new EnvironmentProperty(
                       envPropName, 
                       envPropValue,
                       "", props.getProperty(ENVIRONMENT_PROPERTY + i + TYPE ));
                applicationClient.addEnvironmentProperty(environmentProperty); 
            }
        }
        
        //write the application client deployment descriptor file
        XMLUtils.writeDocumentToFile( ApplicationClientNode.getDocument(applicationClient),
                applicationClientXml);
        
        //write the sun specific deployment descriptor file
        XMLUtils.writeDocumentToFile( ApplicationClientRuntimeDescriptorNode.getDocument(applicationClient),
                applicationClient_sun_Xml);
    }
    
    /** main used to invoke the application client property file converter
     */
    public static void main (String arg[]) {
        File jarPropertiesFile;
        File applicationClientXml;
        File applicationClient_sun_Xml;
        ApplicationClientPropertiesFileConverter converter = new ApplicationClientPropertiesFileConverter();
        // With fewer than three arguments, main prints the localized usage text and exits with
        // status 1.
        if (arg.length < 3) {
            System.out.println(localStrings.getLocalString("appclient.prop.converter.usage",""));
            System.exit(1);
        }
        
        jarPropertiesFile = new File(arg[0]);
        applicationClientXml = new File(arg[1]);
        applicationClient_sun_Xml = new File(arg[2]);
                
        try {
            FileInputStream fis = new FileInputStream(jarPropertiesFile);
            Properties props = new NiceProperties();
            props.load (fis); 
            converter.convert(props, applicationClientXml, applicationClient_sun_Xml);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
