/*
 * Iterator operations; next_one and next_n fill the holder arguments and return a boolean.
 */
package com.sybase.ejb.CosNaming;

public interface BindingIteratorOperations {
    boolean next_one(BindingHolder b);
    boolean next_n(int how_many, BindingListHolder bl);
    void destroy();
}
