/*
 * Defines the callback type for expression functions, which receives the context's default object
 * and the arguments already evaluated, plus a holder for one call's name and argument values.
 */
package app.expr.engine.core.eval;

import org.json.JSONObject;

/**
 * A function callable from an expression.
 */
@FunctionalInterface
public interface Invocation {

    /**
     * @param defaultContext
     *            the context entry "default_key", null when absent
     * @param args
     *            the evaluated arguments
     */
    Object invoke(JSONObject defaultContext, Object[] args);

    /**
     * The name and arguments of one call.
     */
    class Binder {
        private String name;
        private Object[] arguments;

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The array itself is kept, not a copy, so later changes to it are seen here.
         */
        public void setArguments(Object[] arguments) {
            this.arguments = arguments;
        }
    }
}
