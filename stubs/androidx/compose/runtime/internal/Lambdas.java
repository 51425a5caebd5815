// Stand-in helper of the Compose stand-in (no library class of its own): calls the app's lambdas.
// The decompiled app implements Kotlin function types under several names (kotlin.jvm.functions.*,
// readable aliases, short names with methods h/g/e); this finds the one call method an object has.
package androidx.compose.runtime.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls a function object: up to four arguments go to the matching kotlin.jvm.functions interface
 * (none also to Runnable, answering Unit); otherwise reflection picks a public instance method of
 * that arity with no primitive parameters, preferring invoke, then a bridge, cached per class and
 * arity. A null function gives null.
 */
public final class Lambdas {
    private static final ConcurrentHashMap<String, Method> CACHE = new ConcurrentHashMap<>();

    public static Object invoke(Object fn, Object... args) {
        if (fn == null) {
            return null;
        }
        switch (args.length) {
            case 0:
                if (fn instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0) fn).invoke();
                if (fn instanceof Runnable) {
                    ((Runnable) fn).run();
                    return kotlin.Unit.INSTANCE;
                }
                break;
            case 1:
                if (fn instanceof kotlin.jvm.functions.Function1) return ((kotlin.jvm.functions.Function1) fn).invoke(args[0]);
                break;
            case 2:
                if (fn instanceof kotlin.jvm.functions.Function2) return ((kotlin.jvm.functions.Function2) fn).invoke(args[0], args[1]);
                break;
            case 3:
                if (fn instanceof kotlin.jvm.functions.Function3) return ((kotlin.jvm.functions.Function3) fn).invoke(args[0], args[1], args[2]);
                break;
            case 4:
                if (fn instanceof kotlin.jvm.functions.Function4) return ((kotlin.jvm.functions.Function4) fn).invoke(args[0], args[1], args[2], args[3]);
                break;
            default:
                break;
        }
        Method m = find(fn.getClass(), args.length);
        try {
            return m.invoke(fn, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public instance method taking n Object-compatible arguments ("invoke" first). */
    private static Method find(Class<?> cls, int n) {
        String key = cls.getName() + "#" + n;
        Method cached = CACHE.get(key);
        if (cached != null) return cached;
        Method best = null;
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.getParameterCount() != n) continue;
            boolean objects = true;
            for (Class<?> p : m.getParameterTypes()) {
                if (p.isPrimitive()) objects = false;
            }
            if (!objects) continue;
            if (m.getName().equals("invoke")) {
                best = m;
                break;
            }
            if (best == null || m.isBridge()) best = m;
        }
        if (best == null) throw new IllegalArgumentException("not a function of " + n + " arguments: " + cls);
        best.setAccessible(true);
        CACHE.put(key, best);
        return best;
    }
}
