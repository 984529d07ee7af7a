/*
 * Turns a Jaguar application client and its repository into an ApplicationClientDescriptor. The
 * constructor creates an empty descriptor, and getDescriptor fills that same instance with the
 * name, description and main class. It then adds the environment properties, EJB references and
 * resource references, each converted through RIConverter. A resource reference of type
 * javax.sql.DataSource also pulls its connection cache from the repository by JNDI name, and each
 * distinct cache name is attached only once.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.ConnectionCacheDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sybase.jaguar.importer.JApplicationClientProps;
import com.sybase.jaguar.management.JApplicationClient;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Build a ApplicationClientDescriptor object using the information
 * retrieved from Jaguar PDK representation of
 * ApplicationClient.
 */

public class JApplicationClientDescriptorBuilder implements JApplicationClientProps {

    JApplicationClient _appclient = null;
    /**
     * Created once by the constructor; getDescriptor adds to this instance and returns it rather
     * than building a new one.
     */
    ApplicationClientDescriptor _descriptor = null;
    JRepository _repository = null;

    public JApplicationClientDescriptorBuilder(JApplicationClient appclient, JRepository repository) {
        _descriptor = new ApplicationClientDescriptor();
        _appclient = appclient;
        _repository = repository;
    }

    /**
     * Throws JException when a DataSource reference names no connection cache in the repository,
     * which leaves the descriptor partly filled.
     */
    public ApplicationClientDescriptor getDescriptor() throws JException {

        _descriptor.setName(_appclient.getName());
        _descriptor.setDescription(_appclient.getDescription());
        _descriptor.setMainClassName(_appclient.getMainClassName());

        Enumeration envProps = _appclient.getEnvironmentProps().elements();
        while (envProps.hasMoreElements()) {
            _descriptor.addEnvironmentProperty(RIConverter.getEnvironmentProperty(envProps.nextElement()));
        }

        Enumeration enumEjbs = _appclient.getEjbRefs().elements();
        while (enumEjbs.hasMoreElements()) {
            EjbReferenceDescriptor ejbd = RIConverter.getEjbReferenceDescriptor(enumEjbs.nextElement());
            // The link name is cleared on every EJB reference before it is added, so the client
            // descriptor carries none of the converted links.
            ejbd.setLinkName(null);
            _descriptor.addEjbReferenceDescriptor(ejbd);
        }

        Vector temps = _appclient.getResourceRefs();

        // Holds the cache names already attached during this call; it is local, so each call to
        // getDescriptor starts with an empty table.
        Hashtable connectionCaches = new Hashtable();
        Enumeration enumResources = temps.elements();
        while (enumResources.hasMoreElements()) {

            ResourceReferenceDescriptor temp =
                    RIConverter.getResourceReferenceDescriptor(enumResources.nextElement());
            // When the converter returns null for a reference, that reference is skipped and the
            // loop goes on with the rest.
            if (temp == null) {
                System.out.println("temp is null: " + temp);
                continue;
            }
            System.out.println("temp jndi name is : " + temp.getJndiName());

            System.out.println("resource reference jndi name is : " + temp.getJndiName());
            System.out.println("resource reference description is : " + temp.getDescription());
            // The reference is added before the cache lookup, so it stays in the descriptor even
            // if the lookup below throws.
            _descriptor.addResourceReferenceDescriptor(temp);


            if (temp.getType().equals("javax.sql.DataSource")) {

                // Now we need to add the connectionCaches
                JConnectionCache connectionCache = _repository.getConnectionCache(temp.getJndiName());
                if (connectionCache == null) {
                    throw new JException("ConnectionCache not found with name : " + temp.getJndiName());
                }


                /**
                 * A connection cache may be used by multiple resource references.
                 * For example, the java package derived from a database might same connection cache
                 * to use for all jdbc connections.
                 */
                if (!connectionCaches.containsKey(connectionCache.getName())) {
                    // Example: references A and B both name cache "db". A adds the cache with A's
                    // container-authorization flag, and B finds "db" in the table and adds
                    // nothing, so the first reference decides the flag.
                    connectionCaches.put(connectionCache.getName(), connectionCache);
                    ConnectionCacheDescriptor cacheDescriptor = new ConnectionCacheDescriptor(connectionCache, temp.isContainerAuthorization());
                    _descriptor.addConnectionCache(cacheDescriptor);

                }
            }
        }

        return _descriptor;

    }
}
