/*
 * Keeps one process-wide table of named functions for expressions to call. The map is concurrent,
 * so registration and lookup may happen from any thread, and a lookup that misses throws instead
 * of returning null.
 */
package app.expr.engine.core;

import app.expr.engine.core.eval.Invocation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Functions callable from expressions, by name.
 */
public final class FunctionRegistry {
    private static final Map<String, Invocation> FUNCTIONS = new ConcurrentHashMap<>();

    private FunctionRegistry() {
    }

    /** Registers fn under name, replacing any function already there. */
    public static void register(String name, Invocation fn) {
        FUNCTIONS.put(name, fn);
    }

    /**
     * @throws IllegalArgumentException
     *             when no function is registered under name
     */
    public static Invocation lookup(String name) {
        // ConcurrentHashMap rejects null keys, so a null name is turned into a miss here rather
        // than a NullPointerException.
        Invocation fn = name == null ? null : FUNCTIONS.get(name);
        if (fn == null) {
            throw new IllegalArgumentException("Unknown function: " + name);
        }
        return fn;
    }
}
