/*
 * Empty marker interface that AppInjector checks for as each activity is created.
 */
package com.zalmerix.di;

public interface Injectable {
}
