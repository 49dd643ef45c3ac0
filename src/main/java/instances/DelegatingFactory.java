package instances;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.Request;

public final class DelegatingFactory implements Call.Factory {

  public final Provider provider;

  @Override
  public final Call newCall(Request request) {
    // The provider is asked on every call, and its result must be a Call.Factory.
    return ((Call.Factory) provider.get()).newCall(request);
  }

  public DelegatingFactory(Provider provider) {
    this.provider = provider;
  }
}
