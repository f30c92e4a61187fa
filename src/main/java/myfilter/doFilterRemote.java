package myfilter;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
* Remote interface of the myfilter component.
*/
public interface doFilterRemote extends Poolable 
{
	
    /**
    * Provides the standard interface for calling the <code>myfilter</code>
    * M-function.
    * Input arguments may be passed as control objects, which
    * will be converted to MATLAB data.     
    *
    * @param nargout Number of outputs to be returned
    * @param rhs The inputs to the M function.
    * 
    * @return  Array of outputs objects returned by the M function.
    *          Each output Object should be freed by calling its
    *          dispose() method.
    * 
    * @exception RemoteException An error has occurred during the function call.
    */
    public Object[] myfilter(int nargout,
                            Object... rhs)
            throws  RemoteException;

    /** Releases the native resources associated with this RemoteObject. */
    public void    dispose()
        throws  RemoteException;

}
