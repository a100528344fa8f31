/*
 * Unit tests for an expression engine. Trees are built by hand from nodes, evaluated against a
 * JSON object and described back as text, and the scanners are checked for what they read, what
 * they push and what they return. Every evaluation passes the object in a one-entry map under
 * "default_key". Each scanner pushes its node onto the caller's stack and returns the offset where
 * it stopped.
 */
package app.expr;

import static org.junit.Assert.*;

import app.expr.engine.core.FunctionRegistry;
import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.scanner.ChainedScanner;
import app.expr.engine.core.eval.type.Keyword;
import app.expr.node.*;
import app.expr.parse.AbstractScanner;
import app.expr.parse.PathParser;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class ExprTest {

    private static Map<String, JSONObject> ctx(JSONObject o) {
        // Wraps the object as the one-entry context map that every evaluation here reads from.
        return Collections.singletonMap("default_key", o);
    }

    /**
     * Sets both operands on the node before evaluating, so one helper can test any BinaryNode.
     */
    private static Object eval(BinaryNode n, ExpressionNode l, ExpressionNode r, JSONObject o) {
        n.setLeft(l);
        n.setRight(r);
        return n.evaluate(ctx(o));
    }

    /**
     * Builds the tree for c ? t : f from its three parts.
     */
    private static ConditionalNode cond(ExpressionNode c, ExpressionNode t, ExpressionNode f) {
        ConditionalNode n = new ConditionalNode();
        n.setCondition(c);
        n.setTrueBranch(t);
        n.setFalseBranch(f);
        return n;
    }

    @Test
    public void evaluatesAndDescribesATree() throws Exception {
        // The function gets the context object and its evaluated arguments: with name "li" it
        // returns "li/" plus "LI".
        FunctionRegistry.register("upper", (c, a) -> c.opt("name") + "/" + a[0].toString().toUpperCase());
        EqualNode isCn = new EqualNode();
        isCn.setLeft(new PathNode("Product[0].Country"));
        isCn.setRight(new StringLiteralNode("CN"));
        FunctionCallNode upper = new FunctionCallNode("upper");
        upper.setArguments(new ExpressionNode[] {new PathNode("name")});
        ConditionalNode tree = cond(isCn, upper, new StringLiteralNode("other"));

        // describe writes the tree with no spaces and puts string literals in single quotes.
        assertEquals("Product[0].Country=='CN'?upper(name):'other'", tree.describe());
        assertEquals("li/LI", tree.evaluate(ctx(new JSONObject("{\"name\":\"li\",\"Product\":[{\"Country\":\"CN\"}]}"))));
        assertEquals("other", tree.evaluate(ctx(new JSONObject("{\"name\":\"li\",\"Product\":[{\"Country\":\"FR\"}]}"))));
        // A missing Product makes the comparison false rather than null, so the false branch is
        // taken.
        assertEquals("other", tree.evaluate(ctx(new JSONObject("{\"name\":\"li\"}"))));
    }

    @Test
    public void pathParserReadsAPathOrKeywordAndHandsOnTheRest() {
        Deque<ExpressionNode> stack = new ArrayDeque<>();
        // The anonymous scanner is next in the chain: it reads an identifier from offset, pushes
        // it as a NumberNode and returns where the identifier ends.
        ChainedScanner chain = new ChainedScanner(new PathParser(), new AbstractScanner() {
            @Override
            public int parse(String value, int offset, Deque<ExpressionNode> s, ChainedScanner next) {
                int end = getIdentifier(offset, value);
                s.push(new NumberNode(value.substring(offset, end)));
                return end;
            }
        });
        // PathParser reads "a.b[0].c_d", which is 10 characters, pushes one node and returns 10,
        // stopping at the space.
        assertEquals(10, chain.scan("a.b[0].c_d == 1", 0, stack));
        assertEquals("a.b[0].c_d", stack.pop().describe());
        // From offset 5 it reads the keyword TRUE to the end, offset 9, and pushes a node that
        // evaluates to Boolean.TRUE.
        assertEquals(9, chain.scan("x == TRUE", 5, stack));
        assertEquals(Boolean.TRUE, stack.pop().evaluate(null));
        // A digit does not start a path, so PathParser hands on to the next scanner, which reads
        // "12" and returns 2; its node evaluates to Integer 12.
        assertEquals(2, chain.scan("12+a", 0, stack));
        assertEquals(12, stack.pop().evaluate(null));

        // With no scanner after it, PathParser at the "=" of offset 2 throws, names the offset and
        // pushes nothing.
        Exception e = assertThrows(IllegalArgumentException.class,
                () -> new ChainedScanner(new PathParser()).scan("a == 1", 2, stack));
        assertTrue(e.getMessage(), e.getMessage().contains("offset 2"));
        assertTrue(stack.isEmpty());
    }

    @Test
    public void equalityHandlesNullsAndMixedNumbers() throws Exception {
        JSONObject o = new JSONObject().put("l", 1L).put("n", JSONObject.NULL).put("d", 0.123456789);
        ExpressionNode nul = new KeywordNode("null"), one = new NumberNode("1");
        // A JSON null and a path that does not resolve both count as null, so they are equal.
        assertEquals(true, eval(new EqualNode(), new PathNode("n"), new PathNode("missing[3]"), o));
        // The null keyword equals a JSON null, so != gives false.
        assertEquals(false, eval(new NotEqualNode(), nul, new PathNode("n"), o));
        assertEquals(false, eval(new EqualNode(), nul, one, o));
        assertEquals(true, eval(new NotEqualNode(), one, nul, o));
        // Numbers compare by value across types: int 1 equals the stored long 1 and 1.0, while
        // 3000000000 differs.
        assertEquals(true, eval(new EqualNode(), one, new PathNode("l"), o));
        assertEquals(false, eval(new NotEqualNode(), new PathNode("l"), one, o));
        assertEquals(true, eval(new EqualNode(), one, new NumberNode("1.0"), o));
        assertEquals(true, eval(new NotEqualNode(), one, new NumberNode("3000000000"), o));
        // The double literal and the stored double must come out as the same value to be equal.
        assertEquals(true, eval(new EqualNode(), new NumberNode("0.123456789"), new PathNode("d"), o));
    }

    @Test
    public void nullConditionGivesNullAndEvaluatesNoBranch() throws Exception {
        ExpressionNode unknown = new FunctionCallNode("notRegistered");
        // A condition that evaluates to null makes the whole conditional null; both branches call
        // a name that was never registered, so the test relies on neither being evaluated.
        assertNull(cond(new PathNode("missing"), unknown, unknown).evaluate(ctx(new JSONObject())));
        // A null context map also gives null rather than an exception.
        assertNull(cond(new PathNode("a"), unknown, unknown).evaluate(null));
    }

    @Test
    public void keywordsMatchInAnyCase() {
        // find ignores case and gives null for a word that is not a keyword.
        assertEquals(Keyword.TRUE, Keyword.find("TRUE"));
        assertEquals(Keyword.NULL, Keyword.find("Null"));
        assertNull(Keyword.find("nil"));
        assertEquals(true, new KeywordNode("TRUE").evaluate(null));
        assertNull(new KeywordNode("Null").evaluate(null));
    }

    @Test
    public void numbersParseAsIntLongOrDouble() {
        // assertEquals compares boxed values with equals, so each node must return exactly an
        // Integer, a Long or a Double: 7 fits an int, while 3000000000 does not and becomes a
        // Long.
        assertEquals(7, new NumberNode("7").evaluate(null));
        assertEquals(3000000000L, new NumberNode("3000000000").evaluate(null));
        assertEquals(1.5, new NumberNode("1.5").evaluate(null));
    }
}
