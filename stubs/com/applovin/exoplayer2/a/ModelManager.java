// Stand-in for the private download lambdas of facebook-core's ModelManager.TaskHandler.Companion
// that AppLovin's merged holders name (the served facebook-core keeps them private, and only
// ModelManager itself builds them; no app path reaches them). Nothing is downloaded.
package com.applovin.exoplayer2.a;

import com.facebook.appevents.ml.Model;

import java.io.File;
import java.util.List;

public final class ModelManager {
    public static final class TaskHandler {
        public static final class Companion {
            public void a(List slaves, File file) {
            }

            public void b(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
