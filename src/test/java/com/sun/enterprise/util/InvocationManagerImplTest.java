/*
 * Runs the service interceptor's preInvoke and then postInvoke with all-null arguments, as for a
 * top-level request; the test passes if neither call throws.
 */
package com.sun.enterprise.util;

import org.apache.tomcat.core.ServiceInterceptor;
import org.junit.Test;

/** The web container's service interceptor around a servlet request. */
public class InvocationManagerImplTest {
    @Test
    public void topLevelRequestCompletes() throws Exception {
        ServiceInterceptor service = new InvocationManagerImpl().getServiceInterceptor();
        service.preInvoke(null, null, null, null);
        service.postInvoke(null, null, null, null);
    }
}
