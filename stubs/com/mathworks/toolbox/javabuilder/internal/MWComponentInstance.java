// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWException;

/**
* Base of a component class: it calls its M-functions through its MCR.
*/
public abstract class MWComponentInstance<T> implements Disposable
{
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) throws MWException
    {
        fMCR = mcr;
    }

    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
