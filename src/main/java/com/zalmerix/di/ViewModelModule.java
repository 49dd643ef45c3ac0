/*
 * Empty abstract class; it declares no fields or methods.
 */
package com.zalmerix.di;

public abstract class ViewModelModule {
}
