// Stand-in for the javabuilder API, written for this project (see README.md): this MCR runs the
// component's M code with GNU Octave's octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/**
* Runs the M-functions of one component, each call in a new octave-cli in the extract location.
*/
public class MWMCR
{
    /** Printed by the script between what the function prints and its outputs. */
    private static final String OUTPUTS = "--mcr-outputs--\n";
    /** Printed by the script before Octave's error message. */
    private static final String ERROR = "--mcr-error--\n";

    private final File fDirectory;
    private volatile boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /**
    * Writes the component's M file, read from the options' source, to the extract location.
    */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        String fileName = componentName + ".m";
        // Read whole before it is written, so a source folder that is also the extract location
        // keeps the file.
        byte[] code = options.getCtfSource().read(fileName);
        File directory = new File(options.getExtractLocation().getPath());
        try {
            Files.createDirectories(directory.toPath());
            Files.write(new File(directory, fileName).toPath(), code);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return new MWMCR(directory);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
    * Calls the function with nargin rhs.size() and nargout lhs.size(), and puts each output into
    * lhs as a double[][].
    */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This MCR instance has been disposed");
        }
        StringJoiner inputs = new StringJoiner(",", "(", ")");
        for (Object arg : rhs) {
            inputs.add(toM(arg));
        }
        StringJoiner outputs = new StringJoiner(",", "[", "]=").setEmptyValue("");
        StringBuilder print = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++) {
            outputs.add("o" + i);
            print.append("printf('%d %d',size(o" + i + "));printf(' %.17g',double(o" + i + ").');printf('\\n');\n");
        }
        String script = "try\n" + outputs + signature.name + inputs + ";\nprintf('" + OUTPUTS.trim() + "\\n');\n"
            + print + "catch e\nprintf('" + ERROR.trim() + "\\n');disp(e.message);\nend\n";
        String out;
        try {
            ProcessBuilder builder = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--eval", script)
                .directory(fDirectory)
                .redirectError(ProcessBuilder.Redirect.INHERIT);
            // Else octave-cli writes a history file at exit and prints an error where its folder is missing.
            builder.environment().put("OCTAVE_HISTFILE", "/dev/null");
            Process process = builder.start();
            out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
        int error = out.indexOf(ERROR);
        int results = out.indexOf(OUTPUTS);
        if (error >= 0 || results < 0) {
            System.out.print(out.substring(0, Math.max(error, 0)));
            throw new MWException(error < 0 ? "octave-cli failed: " + out : out.substring(error + ERROR.length()).trim());
        }
        System.out.print(out.substring(0, results));
        String[] lines = out.substring(results + OUTPUTS.length()).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            lhs.set(i, toMatrix(lines[i]));
        }
    }

    /**
    * Calls the function with the command-line strings as its char inputs and no outputs.
    */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(List.of(), Arrays.asList(args), signature);
    }

    /**
    * After this the instance runs nothing.
    */
    public void dispose()
    {
        fDisposed = true;
    }

    private static String toM(Object arg) throws MWException
    {
        if (arg instanceof Number number) {
            return toM(number.doubleValue());
        }
        if (arg instanceof double[] row) {
            return toM(new double[][]{row});
        }
        if (arg instanceof double[][] matrix) {
            StringJoiner rows = new StringJoiner(";", "[", "]");
            for (double[] row : matrix) {
                StringJoiner values = new StringJoiner(" ");
                for (double value : row) {
                    values.add(toM(value));
                }
                rows.add(values.toString());
            }
            return rows.toString();
        }
        if (arg instanceof String text) {
            return "'" + text.replace("'", "''") + "'";
        }
        throw new MWException("No M value for an input of " + (arg == null ? "null" : arg.getClass().getName()));
    }

    private static String toM(double value)
    {
        return Double.isInfinite(value) ? (value > 0 ? "Inf" : "-Inf") : Double.toString(value);
    }

    /** Reads "rows columns values..." as printed by the script, values row by row. */
    private static double[][] toMatrix(String line)
    {
        String[] words = line.trim().split("\\s+");
        int rows = Integer.parseInt(words[0]);
        int columns = Integer.parseInt(words[1]);
        double[][] matrix = new double[rows][columns];
        for (int k = 0; k < rows * columns; k++) {
            matrix[k / columns][k % columns] = Double.parseDouble(words[2 + k].replace("Inf", "Infinity"));
        }
        return matrix;
    }
}
