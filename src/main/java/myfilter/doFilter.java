package myfilter;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
* Component wrapper for the myfilter function.
*/
public class doFilter extends MWComponentInstance<doFilter>
{
    /**
    * Keep track of all the component instances created.
    */
    private static final Set<Disposable> sInstances = new HashSet<>();
    
 
    
    /**
    * The signature for the myfilter function.
    */
    private static final MWFunctionSignature sMyfilterSignature =
        new MWFunctionSignature(2,
                                false,
                                "myfilter",
                                1,
                                false);
    /**
    * Constructor for the repository component given a constructed {@link MWMCR}.
    */
    private doFilter(MWMCR mcr) throws MWException
    {
        // An MWException from the superclass leaves this object out of sInstances.
        super(mcr);
        // Add ourself to the list of instances
        synchronized(doFilter.class) {
            // Registered under the class lock shared with dispose and disposeAllInstances, so
            // every live instance can be reached by disposeAllInstances.
            sInstances.add(this);
        }
    }
    
    /**
    * Constructs a new instance of the <code>doFilter</code> component.
    * @exception MWException An error has occurred during the function call.
    */
    public doFilter() throws MWException 
    {
        // Uses the factory defaults, with the component's files loaded through this package's
        // class loader.
        this(MyfilterMCRFactory.newInstance());
    }
    
    
    /**
     * The same directory serves both as the place files are extracted to and as the place they are
     * read from.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(path), 
            new MWCtfDirectorySource(path)
        );
    }
    
    
    /**
    * @param path Path to the directory used both as the extraction location
    *             and as the source of the component's files.
    *
    * @exception MWException An error has occurred during the function call.
    */
    public doFilter(String path) throws MWException
    {
        this(MyfilterMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
    
    
    /**
    * Constructs a new instance of the <code>doFilter</code> component.
    * @param options Initialization options
    * @exception MWException An error has occurred during the function call.
    */
    public doFilter(MWComponentOptions options) throws MWException
    {
        this(MyfilterMCRFactory.newInstance(options));
    }
    
    
    /**
    * Disposes (frees) the native resources associated with this object
    */
    @Override
    public void dispose()
    {
        // The removal sits in finally so the instance leaves sInstances even when freeing the
        // native resources throws.
        try {
            super.dispose();
        } finally {
            synchronized(doFilter.class) {
                sInstances.remove(this);    
            }
        }
    }
    
    
    /**
    * Invokes the M main function
    * @param argsArray an array of MWArgs
    */
    public static void main(String[] argsArray)
    {
        // Any failure, from creation through the run, is caught as Throwable and printed, so main
        // never throws to its caller.
        try {
            MWMCR mcr = MyfilterMCRFactory.newInstance();
            mcr.runMain( sMyfilterSignature, argsArray);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    } 
    
    /**
    * Disposes (frees) all native resources associated with all instances of
    * this class
    *
    */
    public static void disposeAllInstances()
    {
        // The class lock is held for the whole sweep, so no other thread can register or unregister
        // while the set is walked and cleared. A copy is walked, since each dispose removes its own.
        synchronized(doFilter.class) {
            for (Disposable i : sInstances.toArray(new Disposable[0])) {
                i.dispose();
            }
            sInstances.clear();
        }
    }
    
      
    /**
    * Provides the standard interface for calling the <code>myfilter</code>
    * M-function.
    * Input arguments may be passed as control objects, which
    * will be converted to MATLAB data.
    *
    * This method enables users to specify outputs and inputs.
    * 
    * @param lhs List in which to return outputs.
                 Number of outputs (nargout) is
    *            determined by allocated size of this List. 
    *            Outputs are returned as type Object. Each output 
    *            array should be freed by calling its dispose() method.
    *
    * @param rhs List containing inputs. 
                 Number of inputs (nargin) is
    *            determined by the allocated size of this List. Input
    *            arguments may be passed as control objects, which
    *            will be converted to MATLAB data. 
    *
    * @exception MWException An error has occurred during the function call.
    */
    public void myfilter(List lhs, List rhs) throws MWException
    {
        // The sizes of the two lists set nargout and nargin, so lhs must already hold one slot per
        // wanted output.
        fMCR.invoke(lhs, rhs, sMyfilterSignature);
    }
    
    /**
    * Provides the standard interface for calling the <code>myfilter</code>
    * M-function.
    * Input arguments may be passed as control objects, which
    * will be converted to MATLAB data.
    *
    * This method enables users to specify outputs and inputs.
    * 
    * @param lhs Array in which to return outputs. Number of outputs
    *            (nargout) is determined by allocated size of this array. 
    *            Outputs are returned as type Object. Each output 
    *            array should be freed by calling its dispose() method.
    *
    * @param rhs Array containing inputs. Number of inputs (nargin)
    *            is determined by the allocated size of this array. Input
    *            arguments may be passed as control objects, which
    *            will be converted to MATLAB data. 
    *
    * @exception MWException An error has occurred during the function call.
    */
    public void myfilter(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives fixed-size views that write through to the arrays, so outputs stored
        // into the list land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sMyfilterSignature);
    }
    
    /**
    * Provides the standard interface for calling the <code>myfilter</code>
    * M-function.
    * Input arguments may be passed as control objects, which
    * will be converted to MATLAB data.
    *
    * This method requires knowing the number of outputs to be returned
    * (nargout).
    *
    *  @param nargout Number of outputs to return.
    *  @param rhs The inputs to the M function.
    *
    * @return Array of length nargout containing the function outputs. Outputs
    *         are returned as type Object. Each output array should be freed by 
    *         calling its dispose() method.
    *
    * @exception MWException An error has occurred during the function call.
    */
    public Object[] myfilter(int nargout, Object... rhs) throws MWException
    {
        // With nargout 0 this is an empty array and no outputs are asked for. With nargout 2 there
        // are two slots.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMyfilterSignature),
                    sMyfilterSignature);
        // The slots were filled through the list view passed to invoke above.
        return lhs;
    }
}
