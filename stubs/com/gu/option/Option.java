package com.gu.option;

/**
 * Stand-in for com.gu:option (not served), which dirchooser 3.2 calls: just the members it uses.
 */
public final class Option<T> {

    private static final Option<Object> NONE = new Option<>(null);

    private final T value;

    private Option(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> none() {
        return (Option<T>) NONE;
    }

    public static <T> Option<T> some(T value) {
        return new Option<>(value);
    }

    public static <T> Option<T> option(T value) {
        return value == null ? Option.<T>none() : some(value);
    }

    public T get() {
        if (this == NONE) {
            throw new java.util.NoSuchElementException("none");
        }
        return value;
    }

    public void foreach(UnitFunction<T> function) {
        if (this != NONE) {
            function.apply(value);
        }
    }
}
