/*
 * Declares no members of its own and relies entirely on ResultObserver's defaults.
 */
package com.zalmerix.ui.splash;

import observers.ResultObserver;

import api.ApiResponse;

public final class NoOpObserver implements ResultObserver<ApiResponse>{
}
