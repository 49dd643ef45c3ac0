/*
 * Provides a single shared logger on top of AnalyticsLogger, obtained through getInstance. Every
 * overridden method first steps the static counters state and counter by fixed amounts modulo 128,
 * then checks their parity. When AnalyticsLogger.enabled is true, the log methods load the config
 * through LoggerConfigLoader, store it in AnalyticsLogger.configValue, set loggerName and then
 * call the matching superclass method. logMessage logs through the superclass logWarning with a
 * null extra. clear, getSettings and setTag call the superclass directly around the counter
 * updates.
 */
package com.solretix.challenge;

public final class CardinalLogger extends AnalyticsLogger {
    public static volatile CardinalLogger instance;
    // Rolling counters that only decide the branch checks in the methods below.
    public static int state;
    public static int counter = 1;

    /**
     * Turns AnalyticsLogger logging on for the whole process. Once instance has been set, any
     * further direct construction is refused.
     */
    public CardinalLogger() {
        if (CardinalLogger.instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        }
        AnalyticsLogger.setEnabled(true);
    }

    public static CardinalLogger getInstance() {
        if (CardinalLogger.instance == null) {
            // The unlocked read relies on instance being volatile. The second check inside the
            // lock stops two threads that both saw null from each building a logger.
            synchronized (CardinalLogger.class) {
                if (CardinalLogger.instance == null) {
                    CardinalLogger.instance = new CardinalLogger();
                }
            }
        }
        return CardinalLogger.instance;
    }

    @Override
    public final void logInfo(String tag, String message, String extra) {
        int current = state;
        int sum = current + 62;
        // (sum & ~0) is sum and (sum | 0xffffffff) is -1, so next is state + 61. From state 0,
        // counter becomes 61.
        int next = (sum & ~0) + (sum | 0xffffffff);
        counter = next % 128;
        int parity = next % 2;
        // The 18/53 choice comes down to the flag, so the branch runs only while logging is
        // enabled.
        if ((AnalyticsLogger.enabled ? 18 : 53) == 18) {
            current += 16;
            int stepped = current - 1;
            counter = stepped % 128;
            int steppedParity = stepped % 2;
            // The config and loggerName are set before delegating, so they are already in place
            // when super.logInfo runs.
            LoggerConfigLoader.initialize();
            AnalyticsLogger.configValue = LoggerConfigLoader.read(LoggerDefaults.CONFIG);
            AnalyticsLogger.loggerName = "CardinalLoggerV1";
            super.logInfo(tag, message, extra);
            int after = counter + 107;
            state = after % 128;
            int afterParity = after % 2;
        }
        int flow = counter;
        int masked = flow & 9;
        int combined = -(-(flow ^ 9 | masked));
        // (flow & 9) plus (flow | 9) equals flow + 9, so state becomes (counter + 9) % 128. From
        // counter 61 this gives 70, which is even, so the method returns.
        int result = (masked ^ combined) + ((combined & masked) << 1);
        state = result % 128;
        if ((result % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void logWarning(String tag, String message, String extra) {
        int current = state;
        int one = 1;
        int sum = current + 50 - 1;
        counter = sum % 128;
        int parity = sum % 2;
        if ((AnalyticsLogger.enabled ? 2 : 1) != 1) {
            int masked = current & 0x4b;
            // These expressions reduce to additions: mixed is state + 75, after is counter + 59
            // and result is counter + 75. From state 0, counter becomes 49, then 75 in the branch,
            // state becomes 6, and finally state 22, which is even, so the method returns.
            int mixed = ((current ^ 0x4b | masked) << 1) - ~-((current | 0x4b) & ~masked) - 1;
            counter = mixed % 128;
            int mixedParity = mixed % 2;
            LoggerConfigLoader.initialize();
            AnalyticsLogger.configValue = LoggerConfigLoader.read(LoggerDefaults.CONFIG);
            AnalyticsLogger.loggerName = "CardinalLoggerV1";
            super.logWarning(tag, message, extra);
            int innerFlow = counter;
            int after = ((innerFlow | 0x3b) << 1) - ~-(~innerFlow & 0x3b | innerFlow & ~0x3b) - 1;
            state = after % 128;
            int afterParity = after % 2;
        }
        int flow = counter;
        int masked = flow & 0x4b;
        int result = ((flow ^ 0x4b | masked) << 1) - ((flow | 0x4b) & ~masked);
        state = result % 128;
        if ((result % 2 == 0 ? 0 : one) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void logMessage(String tag, String message) {
        int flow = counter;
        int toggled = flow & ~0x35 | ~flow & 0x35;
        int carried = -(-((flow & 0x35) << 1));
        // toggled plus carried is flow + 53, so state is (counter + 53) % 128. Inside the branch,
        // next works out to counter + 55.
        int sum = (toggled & carried) + (toggled | carried);
        state = sum % 128;
        int parity = sum % 2;
        if ((AnalyticsLogger.enabled ? 51 : 75) == 51) {
            flow += 57;
            int stepped = flow - 1;
            int next = (stepped & ~0) + (stepped | 0xffffffff);
            state = next % 128;
            // Both arms log through the superclass logWarning with a null extra, and the parity of
            // next picks the arm. From counter 1, next is 56, which is even, so the else arm runs.
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                LoggerConfigLoader.initialize();
                AnalyticsLogger.configValue = LoggerConfigLoader.read(LoggerDefaults.CONFIG);
                AnalyticsLogger.loggerName = "CardinalLoggerV1";
                super.logWarning(tag, message, null);
                try {
                    int quotient = 60 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                LoggerConfigLoader.initialize();
                AnalyticsLogger.configValue = LoggerConfigLoader.read(LoggerDefaults.CONFIG);
                AnalyticsLogger.loggerName = "CardinalLoggerV1";
                super.logWarning(tag, message, null);
            }
        }
        int current = state;
        int toggledState = current & ~0x2f | ~current & 0x2f;
        int carriedState = -(-((current & 0x2f) << 1));
        // result is state + 47, and an odd result ends the method normally. For example, state 56
        // gives counter 103.
        int result = ((toggledState | carriedState) << 1) - (carriedState ^ toggledState);
        counter = result % 128;
        if ((result % 2 == 0 ? 99 : 73) != 73) {
            try {
                int quotient = 38 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void clear() {
        int current = state;
        // sum is state + 123, and super.clear() runs before its parity is tested.
        int sum = (current ^ 0x7b) + ((current & 0x7b) << 1);
        counter = sum % 128;
        int even = sum % 2 == 0 ? 1 : 0;
        super.clear();
        if (even == 1) {
            try {
                int quotient = 48 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // next is state + 87, and only its parity is used.
        int next = state + 88 - 1;
        counter = next % 128;
        if ((next % 2 == 0 ? 70 : 78) != 78) {
            try {
                int quotient = 48 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final JsonSettings getSettings() {
        int current = state;
        // sum is state + 17. An odd sum returns the superclass settings and moves state to
        // (counter + 17) % 128.
        int sum = ((current | 0x11) << 1) - (current ^ 0x11);
        counter = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 1) {
            JsonSettings settings = super.getSettings();
            int flow = counter;
            int masked = flow & 0x11;
            int result = ((flow | 0x11) & ~masked) - ~(masked << 1) - 1;
            state = result % 128;
            int parity = result % 2;
            return settings;
        }
        super.getSettings();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void setTag(String tag) {
        int flow = counter;
        // sum is counter + 87, and super.setTag runs before its parity is tested. Afterwards state
        // becomes (counter + 11) % 128, and an even value ends the method normally.
        int sum = (flow ^ 0x57) + ((flow & 0x57) << 1);
        state = sum % 128;
        int marker = sum % 2 != 0 ? 68 : 60;
        super.setTag(tag);
        if (marker != 60) {
            try {
                int quotient = 92 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextFlow = counter;
        int masked = nextFlow & 0xb;
        int result = ((nextFlow | 0xb) & ~masked) - ~(masked << 1) - 1;
        state = result % 128;
        if ((result % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 82 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
