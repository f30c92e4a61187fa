// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder;

/**
* Something that holds resources until it is disposed.
*/
public interface Disposable
{
    void dispose();
}
