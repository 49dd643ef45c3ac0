// Stand-in for AppLovin MAX's MaxError: the error a load or display reports.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
