// Stand-in for the Cardinal 3-D Secure SDK's client (relocated and R8-named; the SDK is not
// served): one instance per app. No challenge is run.
package com.solretix.challenge;

public class m_2 {
    private static final m_2 INSTANCE = new m_2();

    public static m_2 h() {
        return INSTANCE;
    }
}
