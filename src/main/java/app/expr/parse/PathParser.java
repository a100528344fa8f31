package app.expr.parse;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.node.KeywordNode;
import app.expr.node.PathNode;
import app.expr.engine.core.eval.scanner.ChainedScanner;
import app.expr.engine.core.eval.type.Keyword;
import app.expr.engine.core.eval.util.CharUtil;

import java.util.Deque;

/**
 * Reads identifiers and paths; input that does not start with a letter is passed to the next
 * scanner in the chain.
 */
public class PathParser extends AbstractScanner {

    /**
     * Read the full path with the scope (attribute or method)
     * 
     * @param value
     *            expression string
     * @param index
     *            start position
     * @param queue
     *            node stack the read node is pushed onto
     * @return position just past the path
     */
    private int readName(String value, int index, Deque<ExpressionNode> queue) {
        // get identifier
        for (int i = 0;; i++) {
            char ch = charAt(i + index, value);

            if (CharUtil.isLetter(ch))
                continue;
            if (CharUtil.isDigit(ch))
                continue;
            // These characters stay inside the name, so "Product[0].Country" is one token and
            // "a-b" is read as a single path, not a subtraction.
            if (('.' == ch) || ('[' == ch) || (']' == ch) || ('_' == ch) || ('-' == ch))
                continue;

            // read data,ex.Product, 0_Product, Product[0].Country
            String variableName = value.substring(index, i + index);

            // KeywordNode's constructor throws IllegalArgumentException for any name other than
            // true, false or null, in any case.
            Object op = Keyword.find(variableName);
            if (op != null) {
                KeywordNode node = new KeywordNode(variableName);
                queue.push(node);
            } else {
                PathNode node = new PathNode(variableName);
                queue.push(node);
            }

            return i + index;
        }

    }

    @Override
    public int parse(String value, int offset, Deque<ExpressionNode> stack, ChainedScanner callback) {
        char ch = charAt(offset, value);

        // A path must start with a letter; a leading digit, underscore or bracket is left to the
        // callback.
        if (CharUtil.isLetter(ch)) {
            return readName(value, offset, stack);
        } else {
            return callback.scan(value, offset, stack);
        }
    }

}
