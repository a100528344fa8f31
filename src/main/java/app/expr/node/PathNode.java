/*
 * Parses a dotted path with optional array indexes once, at construction, into a flat list of keys
 * and indexes. Each evaluation walks that list through the JSON under the context's default key. A
 * key step needs an object and an index step needs an array, and any mismatch ends the walk with
 * null.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.ValueType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A path such as a, a.b or Product[0].Country into the context entry "default_key"; a missing
 * key or index gives null, as does JSON null.
 */
public class PathNode implements ExpressionNode {
    /**
     * A segment is a key of non-bracket characters followed by zero or more indexes of one to nine
     * digits, so every index fits in an int.
     */
    private static final Pattern SEGMENT = Pattern.compile("([^\\[\\]]+)((?:\\[\\d{1,9}\\])*)");
    private static final Pattern INDEX = Pattern.compile("\\[(\\d+)\\]");

    private final String path;
    /** Keys (String) and array indexes (Integer) in order. */
    private final List<Object> steps = new ArrayList<>();

    /**
     * @throws IllegalArgumentException
     *             for a malformed path, e.g. an empty key or "a[x]"
     */
    public PathNode(String path) {
        super();
        this.path = path;
        // The limit -1 keeps empty parts, so "a..b" or a trailing dot fails the segment match
        // instead of being skipped.
        for (String part : path.split("\\.", -1)) {
            Matcher segment = SEGMENT.matcher(part);
            if (!segment.matches()) {
                throw new IllegalArgumentException("Invalid path: " + path);
            }
            steps.add(segment.group(1));
            Matcher index = INDEX.matcher(segment.group(2));
            // For example, Product[0].Country gives the steps "Product", 0, "Country".
            while (index.find()) {
                steps.add(Integer.valueOf(index.group(1)));
            }
        }
    }

    @Override
    public String describe() {
        return path;
    }

    @Override
    public NodeType getType() {
        return ValueType.VARIABLE;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object current = context == null ? null : context.get("default_key");
        for (Object step : steps) {
            if (step instanceof String && current instanceof JSONObject) {
                current = ((JSONObject) current).opt((String) step);
            } else if (step instanceof Integer && current instanceof JSONArray) {
                current = ((JSONArray) current).opt((Integer) step);
            } else {
                return null;
            }
        }
        // JSON null comes back as Java null, so callers see only one kind of absent value.
        return current == JSONObject.NULL ? null : current;
    }

    @Override
    public String toString() {
        return describe();
    }
}
