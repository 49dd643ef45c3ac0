package instances;

import zn.HttpRequest;

public final class DelegatingFactory implements zn.HttpCall.Factory {

  public final c7.InstanceProvider provider;

  @Override
  public final zn.HttpCall newCall(HttpRequest request) {
    // The provider is asked on every call, and its result must be an HttpCall.Factory.
    return ((zn.HttpCall.Factory) provider.get()).newCall(request);
  }

  public DelegatingFactory(c7.InstanceProvider provider) {
    this.provider = provider;
  }
}
