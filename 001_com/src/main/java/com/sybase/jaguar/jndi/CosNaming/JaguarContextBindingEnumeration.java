/*
 * Walks the bindings of one CORBA naming context as a JNDI enumeration. The constructor fetches
 * the listing in one list call into a holder. Then next() hands out entries by index and resolves
 * each name again, so child naming contexts come back as new JaguarContext objects sharing the
 * parent's ORB, manager, session and environment, and other entries as bare object references.
 * hasMore and the Enumeration methods all compare the same counter with the listing's length.
 */
package com.sybase.jaguar.jndi.CosNaming;

import java.util.NoSuchElementException;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 *  A NamingEnumeration used by JaguarContext to list Bindings for clients
 */
public class JaguarContextBindingEnumeration implements NamingEnumeration {
        JaguarContext _context;
        NamingContext _nc;
        BindingListHolder _blh;
        BindingIteratorHolder _bih;

        private int _howMany;
        private int _counter;

        static int MAX_BINDINGS = 999999; /* will list all bindings! */

/*
        JaguarContextBindingEnumeration is created only when
           LIST (context)
           listBindings (context)
        are invoked
      */
        JaguarContextBindingEnumeration(){}

        /**
         * Runs the remote list call at once, so building the enumeration can fail with a CORBA
         * runtime exception; the count is the length of the returned binding array.
         */
        JaguarContextBindingEnumeration(JaguarContext context) {
                _context = context;
                _nc = context.getNamingContext();
                _blh = new BindingListHolder();
                _bih = new BindingIteratorHolder();
                _nc.list(MAX_BINDINGS,_blh,_bih);
                _howMany = _blh.value.length;
                _counter = 0;
        }

        public Object next() throws NamingException {
                // Ensure there are more objects
                if (_counter >= _howMany) {
                    throw new NoSuchElementException();
                }

                try{
                    // The counter advances before resolve runs, so if resolving this entry throws,
                    // the next call moves on to the following binding rather than retrying it.
                    Binding tmp = _blh.value[_counter++];
                    String nm = JaguarContextUtils.NameComponentToString(tmp.binding_name);
                    org.omg.CORBA.Object o = _nc.resolve(tmp.binding_name);
                    NamingContext nc = NamingContextHelper.narrow(o);
                    if (nc!=null) {
                        return new javax.naming.Binding(nm,new JaguarContext(_context._orb,_context._manager,_context._session,nc,_context._jaguarEnv));
                    }
                    else {
                        //give away the object reference ...
                        return new javax.naming.Binding(nm,o);
                    }
                }
                catch(Exception e){
                    System.out.println(e.toString());
                    e.printStackTrace();
                    NamingException ne = new NamingException();
                    ne.setRootCause(e);
                    throw ne;
                }
        }

        public boolean hasMore() throws NamingException {
            if (_counter >= _howMany) return false;else return true;
        }

        public boolean hasMoreElements() {
            try{
                return hasMore();
            }
            catch(Exception e){
                return false;
            }
        }

        public void close() {}

        /**
         * Returns null instead of throwing when next fails, including past the end, where next
         * throws NoSuchElementException.
         */
        public Object nextElement(){
            try{
                return next();
            }
            catch(Exception e){
                e.printStackTrace();
                return null;
            }
        }
}
