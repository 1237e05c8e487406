package com.gu.option;

/**
 * Stand-in for com.gu:option's UnitFunction (not served), as dirchooser 3.2 calls it.
 */
public interface UnitFunction<T> {
    void apply(T value);
}
