/*
 * Runs the expression engine end to end: it registers a function, builds a ternary tree by hand
 * from path, literal, equality and call nodes, and evaluates it against two JSON documents. It
 * then reads a path from text through a one-scanner chain.
 */
package app.expr;

import app.expr.engine.core.FunctionRegistry;
import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.scanner.ChainedScanner;
import app.expr.node.ConditionalNode;
import app.expr.node.EqualNode;
import app.expr.node.FunctionCallNode;
import app.expr.node.PathNode;
import app.expr.node.StringLiteralNode;
import app.expr.parse.PathParser;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

import org.json.JSONObject;

/**
 * Builds and evaluates Product[0].Country == 'CN' ? upper(name) : 'other', then scans a path.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Registered before any tree is evaluated; a null first argument gives null, so a missing
        // name does not throw inside upper.
        FunctionRegistry.register("upper", (ctx, a) -> a[0] == null ? null : a[0].toString().toUpperCase());

        EqualNode isCn = new EqualNode();
        isCn.setLeft(new PathNode("Product[0].Country"));
        isCn.setRight(new StringLiteralNode("CN"));
        FunctionCallNode upper = new FunctionCallNode("upper");
        upper.setArguments(new ExpressionNode[] {new PathNode("name")});
        ConditionalNode tree = new ConditionalNode();
        tree.setCondition(isCn);
        tree.setTrueBranch(upper);
        tree.setFalseBranch(new StringLiteralNode("other"));

        System.out.println("describe: " + tree.describe());
        for (String json : new String[] {"{\"name\":\"Li Wei\",\"Product\":[{\"Country\":\"CN\"}]}",
                "{\"name\":\"Ann\",\"Product\":[{\"Country\":\"FR\"}]}"}) {
            // PathNode reads only the context entry "default_key", so each document is wrapped
            // under that key.
            Object result = tree.evaluate(Collections.singletonMap("default_key", new JSONObject(json)));
            System.out.println(json + " -> " + result);
        }

        String text = "Product[0].Country == 'CN'";
        Deque<ExpressionNode> stack = new ArrayDeque<>();
        // PathParser is the only scanner, so its callback is an empty chain whose scan throws
        // IllegalArgumentException; end is the offset after what was read, and the node produced
        // is expected on top of the stack.
        int end = new ChainedScanner(new PathParser()).scan(text, 0, stack);
        ExpressionNode node = stack.peek();
        System.out.println("scanned \"" + text + "\" up to offset " + end + ": "
                + node.getClass().getSimpleName() + " " + node.describe());
    }
}
