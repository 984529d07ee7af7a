// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.OrderedSet
// (absent): a set that keeps its elements in the order they were added.
package com.sun.enterprise.deployment;

import java.util.LinkedHashSet;

public class OrderedSet extends LinkedHashSet
{
}
