package app.expr.parse;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.scanner.ChainedScanner;
import app.expr.engine.core.eval.util.CharUtil;

import java.util.Deque;

/**
 * Base for scanners that each read one token at a given offset from the expression string.
 */
public abstract class AbstractScanner {

    /**
     * An implementation either consumes a token at offset, pushes its node onto stack and returns
     * the position after it, or hands off to callback.
     */
    public abstract int parse(String value, int offset, Deque<ExpressionNode> stack, ChainedScanner callback);

    /**
     * Skip whitespace, tab, newline in Expression string
     * 
     * @param index
     *            start position
     * @param value
     *            expression string
     * @return position of the first non-whitespace character
     */
    protected int skipWhitespace(int index, String value) {
        while (CharUtil.isWhitespace(charAt(index, value)))
            index++;
        return index;
    }

    /**
     * Reading past the end never throws, so scanning loops can look ahead freely.
     */
    protected char charAt(int offset, String value) {
        // past the end of the input the SUB control character marks end of input
        if (offset >= value.length())
            return '\u001a';
        return value.charAt(offset);
    }

    /**
     * Ends at the first character that is neither a letter nor a digit.
     * 
     * @param index
     *            start position
     * @param value
     *            expression string
     * @return position just past the identifier
     */
    protected int getIdentifier(int index, String value) {
        // get identifier
        for (int i = 0;; i++) {
            // Returns index itself when the first character is neither letter nor digit;
            // getIdentifier(0, "ab1+c") returns 3.
            char ch = charAt(i + index, value);

            if (CharUtil.isLetter(ch))
                continue;
            if (CharUtil.isDigit(ch))
                continue;
            return i + index;
        }
    }
}
