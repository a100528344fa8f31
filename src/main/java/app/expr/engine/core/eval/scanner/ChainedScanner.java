/*
 * Runs a list of scanners as a chain. Each scan call hands the input to the scanner at this link's
 * position, along with a new link one step further on that the scanner can call to pass the input
 * along. Parsed nodes go onto the caller's shared stack, and the link past the last scanner
 * throws.
 */
package app.expr.engine.core.eval.scanner;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.parse.AbstractScanner;

import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * A chain of scanners: each is offered the input with the rest of the chain as its callback.
 */
public class ChainedScanner {
    private final List<AbstractScanner> scanners;
    /**
     * Index of the scanner this link calls. All links share the same list, which is never copied.
     */
    private final int position;

    public ChainedScanner(AbstractScanner... scanners) {
        this(Arrays.asList(scanners), 0);
    }

    private ChainedScanner(List<AbstractScanner> scanners, int position) {
        this.scanners = scanners;
        this.position = position;
    }

    /**
     * Hands the input at offset to the next scanner and returns the position after what it read.
     *
     * @throws IllegalArgumentException
     *             past the chain's end: no scanner reads the input at offset
     */
    public int scan(String value, int offset, Deque<ExpressionNode> stack) {
        if (position >= scanners.size()) {
            // Math.min keeps substring in range when offset lies past the end of the input.
            throw new IllegalArgumentException("No scanner reads the input at offset " + offset + ": "
                    + value.substring(Math.min(offset, value.length())));
        }
        return scanners.get(position).parse(value, offset, stack, new ChainedScanner(scanners, position + 1));
    }
}
