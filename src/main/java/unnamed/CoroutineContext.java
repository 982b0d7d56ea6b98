/*
 * Defines a context keyed by Key objects that supports lookup, folding, adding and removing
 * entries. An Element is itself a context holding exactly one entry, and ElementDefaults supplies
 * that single-entry behaviour after checking its arguments are non-null. get returns the element
 * only when its key equals the requested one, otherwise null. minusKey on a matching key yields
 * EmptyCoroutineContext.INSTANCE, otherwise the element unchanged.
 */
package unnamed;

public interface CoroutineContext {
    <E extends Element> E get(Key<E> key);

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key<?> key);

    public interface Key<E extends Element> {
    }

    public interface Element extends CoroutineContext {
        Key<?> getKey();

        @Override
        <E extends Element> E get(Key<E> key);

        final class ElementDefaults {
            /**
             * On a single element, fold calls the operation exactly once, with the initial value
             * and the element.
             */
            public static <R> R fold(Element $this, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                KotlinIntrinsics.checkParameterIsNotNull(operation, "operation");
                return (R) operation.invoke(initial, $this);
            }

            public static <E extends Element> E get(Element $this, Key<E> key) {
                KotlinIntrinsics.checkParameterIsNotNull(key, "key");
                if (!KotlinIntrinsics.areEqual($this.getKey(), key)) {
                    return null;
                }
                return (E) $this;
            }

            public static CoroutineContext minusKey(Element $this, Key<?> key) {
                KotlinIntrinsics.checkParameterIsNotNull(key, "key");
                return KotlinIntrinsics.areEqual($this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : $this;
            }

            public static CoroutineContext plus(Element $this, CoroutineContext context) {
                KotlinIntrinsics.checkParameterIsNotNull(context, "context");
                // Adding the empty context gives back this element; any other context folds its
                // entries onto this element through ContextPlusOperation.
                return context != EmptyCoroutineContext.INSTANCE ? context.fold($this, ContextPlusOperation.INSTANCE) : $this;
            }
        }
    }
}
