package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InvokeOnCancel extends CancelHandler {

    private final Function1 handler;

    public InvokeOnCancel(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public void invoke(Throwable cause) {
        handler.invoke(cause);
    }

    /**
     * Generic Function1 entry point: casts the argument to Throwable and returns Unit, as Kotlin
     * callers expect.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugStringsKt.getClassSimpleName(handler) + "@" + DebugStringsKt.getHexAddress(this) + ']';
    }

}
