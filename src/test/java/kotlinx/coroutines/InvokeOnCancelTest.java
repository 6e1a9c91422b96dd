/*
 * Calls InvokeOnCancel as a plain Function1 and checks that it passes the exact cause to the
 * wrapped lambda and returns Unit.INSTANCE.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

/**
 * InvokeOnCancel is kotlinx-coroutines-core's own class (1.6.4); the app takes it from there.
 */
public class InvokeOnCancelTest {

    @Test
    public void passesTheCauseToItsHandlerAndReturnsUnit() {
        Throwable cause = new IllegalStateException("cancelled");
        Throwable[] seen = new Throwable[1];
        Function1 handler = new InvokeOnCancel(throwable -> {
            seen[0] = throwable;
            return Unit.INSTANCE;
        });

        assertSame(Unit.INSTANCE, handler.invoke(cause));
        assertSame(cause, seen[0]);
    }
}
