// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder.internal;

/**
* Names an M-function of the component. Its counts of inputs and outputs are checked by Octave,
* which runs the function.
*/
public class MWFunctionSignature
{
    public final String name;

    public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin)
    {
        this.name = name;
    }
}
