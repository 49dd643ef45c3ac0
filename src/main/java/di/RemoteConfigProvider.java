/*
 * Dagger factory that returns the Firebase Remote Config instance after setting it up.
 * getRemoteConfig builds a settings object, turns a map of defaults into strings and then into a
 * ConfigContainer holding them as JSON, and passes that container on as an asynchronous task. It
 * then schedules a task built from the instance and the settings through Tasks.call on
 * remoteConfig.c. The instance is returned without waiting for either task.
 */
package di;

import android.util.Log;

import com.applovin.exoplayer2.c0_2;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigProvider implements dagger.internal.Factory {
  public final RewardAdController module;

  public RemoteConfigProvider(RewardAdController module) {
	this.module = module;
  }

  @Override
  public Object get() {
	  
	  return getRemoteConfig();
  }

  
  /**
   * Providing Firebase Remote Config to the container
   * @return RemoteConfig
   */
  public FirebaseRemoteConfig getRemoteConfig() {
	
	final FirebaseRemoteConfig remoteConfig = FirebaseApp.d().b(RemoteConfigComponent.class).c();
	final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
	builder.a(1000L);
	builder.a = 10L;
	final FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder);
	 
	 final HashMap<String, Object> defaultConfigMap = new HashMap<String, Object>();

	 // Defaults are stored as strings; byte arrays are decoded first
	 final HashMap<String, String> defaults = new HashMap<String, String>();
	 for (Map.Entry<String, Object> entry : defaultConfigMap.entrySet()) {
		 Object value = entry.getValue();
		 if (value instanceof byte[]) {
			 defaults.put(entry.getKey(), new String((byte[]) value));
			 continue;
		 }
		 defaults.put(entry.getKey(), value.toString());
	 }
	 // The labeled block lets the catch skip the container hand-off below, so a JSON failure only
	 // logs and still goes on to the settings step.
	 setDefaults: {
		 ConfigContainer container;
		 try {
			 ConfigContainer.Builder containerBuilder = new ConfigContainer.Builder(0);
			 containerBuilder.a = new JSONObject(defaults);
			 container = new ConfigContainer(containerBuilder.a, containerBuilder.b, containerBuilder.c, containerBuilder.d);
		 } catch (JSONException e) {
			 // On failure the defaults are dropped rather than rethrown, so callers still receive
			 // the instance.
			 Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
			 Tasks.forResult(null);
			 break setDefaults;
		 }
		 remoteConfig.f.d(container).onSuccessTask(new c0_2(15));
	 }
	 
	 Tasks.call(remoteConfig.c, new com.google.firebase.remoteconfig.a_2(0, remoteConfig, settings));
    // Returned at once, so the scheduled tasks may still be running when callers first read
    // values.
    return remoteConfig;
  }
  
  
}
