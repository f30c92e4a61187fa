// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
* A component that can be called remotely.
*/
public interface Poolable extends Remote
{
}
